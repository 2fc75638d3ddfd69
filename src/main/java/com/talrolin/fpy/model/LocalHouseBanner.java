/*
 * Mutable holder pairing a long id with a banner_json string; the empty constructor leaves id at 0
 * and banner_json null until the setters fill them.
 */
package com.talrolin.fpy.model;

public class LocalHouseBanner {
    private long id;
    private String banner_json;

    public LocalHouseBanner(long id, String banner_json) {
        this.id = id;
        this.banner_json = banner_json;
    }
    public LocalHouseBanner() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBanner_json() {
        return banner_json;
    }

    public void setBanner_json(String banner_json) {
        this.banner_json = banner_json;
    }
}
