/*
 * Holds one int fixed at construction, and the class has no setter, so a new instance is needed
 * for each value.
 */
package com.talrolin.fpy.model;

/**
 * 下拉筛选栏收起事件，state 为该栏的序号
 */
public class DropDownState {
    private int state;

    public DropDownState(int state) {
        this.state = state;
    }
}
