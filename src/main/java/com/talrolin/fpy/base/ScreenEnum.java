/*
 * Identifies which filter panel a screen update refers to.
 */
package com.talrolin.fpy.base;

/**
 * 筛选面板：区域、价格、更多、排序，all 表示四个面板一起确认
 */
public enum ScreenEnum {
    area, price, more, sorting, all
}
