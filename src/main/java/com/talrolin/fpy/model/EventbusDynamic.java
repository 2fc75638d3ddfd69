/*
 * Wraps one isDynamic boolean that is set at construction and can still be changed through
 * setDynamic.
 */
package com.talrolin.fpy.model;

public class EventbusDynamic {

    private boolean isDynamic;

    public EventbusDynamic(boolean isDynamic) {
        this.isDynamic = isDynamic;
    }

    public boolean isDynamic() {
        return isDynamic;
    }

    public void setDynamic(boolean dynamic) {
        isDynamic = dynamic;
    }
}
