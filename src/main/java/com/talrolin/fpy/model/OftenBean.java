/*
 * Holds an empty nested DataBean that has no fields or methods.
 */
package com.talrolin.fpy.model;

public class OftenBean {

    public static class DataBean {
    }
}
