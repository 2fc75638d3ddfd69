/*
 * Holds two int values, state and areaState; with only the two-argument constructor, every
 * instance must be created with both given.
 */
package com.talrolin.fpy.model;

public class ScreenState {
    private int state;
    private int areaState;

    public ScreenState(int state, int areaState) {
        this.state = state;
        this.areaState = areaState;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getAreaState() {
        return areaState;
    }

    public void setAreaState(int areaState) {
        this.areaState = areaState;
    }
}
