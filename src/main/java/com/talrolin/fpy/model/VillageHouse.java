package com.talrolin.fpy.model;

public class VillageHouse {

    public static class DataBean {
    }
}
