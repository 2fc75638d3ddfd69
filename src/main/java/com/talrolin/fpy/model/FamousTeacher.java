package com.talrolin.fpy.model;

public class FamousTeacher {

    public static class DataBean {
    }
}
