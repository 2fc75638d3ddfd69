/*
 * Declares an empty nested DataBeanX with no fields, so an instance holds no data.
 */
package com.talrolin.fpy.model;

public class FileBean {

    public static class DataBeanX {
    }
}
