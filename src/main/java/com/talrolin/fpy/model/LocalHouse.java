/*
 * Pairs a long id with a house_json string. The no-argument constructor leaves id at 0 and
 * house_json null for later setters.
 */
package com.talrolin.fpy.model;

public class LocalHouse {
    private long id;
    private String house_json;

    public LocalHouse(long id,String house_json) {
        this.id = id;
        this.house_json = house_json;
    }

    public LocalHouse() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getHouse_json() {
        return house_json;
    }

    public void setHouse_json(String house_json) {
        this.house_json = house_json;
    }
}
