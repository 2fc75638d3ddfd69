package com.talrolin.fpy.activity;

/**
 * description：周边枚举
 */
enum SurroundingEnum {
    /**
     * Nearby-facility categories. Declaration order fixes each constant's ordinal.
     */
    bus,//公交
    subway,//地铁
    education,//教育
    food,//餐饮
    shopping,//购物
    hospital//医院
}
