/*
 * Pairs the isDiyLabel flag with a label string. Both are set only through setters and start as
 * false and null.
 */
package com.talrolin.fpy.model;

public class EventbusLabel {

    private boolean isDiyLabel;
    private String labelString;

    public boolean isDiyLabel() {
        return isDiyLabel;
    }

    public void setDiyLabel(boolean diyLabel) {
        isDiyLabel = diyLabel;
    }

    public String getLabelString() {
        return labelString;
    }

    public void setLabelString(String labelString) {
        this.labelString = labelString;
    }
}
