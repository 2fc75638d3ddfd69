package com.talrolin.fpy.model;

public class HotSearch {

    public static class DataBean {
    }
}
