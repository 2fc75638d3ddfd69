package com.talrolin.fpy.model;

public class City {

    public static class DataBean {
    }
}
