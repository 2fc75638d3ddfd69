/*
 * Serializable key paired with either an int value or a String values. Each constructor sets only
 * one of the two and leaves the other at 0 or null, so readers must know which constructor built
 * the instance.
 */
package com.talrolin.fpy.model;

import java.io.Serializable;

public class DataBean implements Serializable {
    private int value;
    private String values;
    private String key;

    public DataBean(String key,int value) {
        this.key = key;
        this.value = value;
    }

    public DataBean(String key, String values) {
        this.key = key;
        this.values = values;
    }

    public String getValues() {
        return values;
    }

    public String getKey() {
        return key;
    }

    public int getValue() {
        return value;
    }
}
