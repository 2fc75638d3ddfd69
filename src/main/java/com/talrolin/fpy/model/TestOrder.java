/*
 * Immutable order sample: five String fields are set once by the constructor and read through
 * getters, with no setters.
 */
package com.talrolin.fpy.model;

/**
 * 订单页的本地示例数据
 */
public class TestOrder {
    private String id;
    private String title;
    private String url;
    /**
     * price is a String, so totals or comparisons need it parsed first.
     */
    private String price;
    private String time;

    public TestOrder(String id, String title, String url, String price, String time) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.price = price;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getPrice() {
        return price;
    }

    public String getTime() {
        return time;
    }
}
