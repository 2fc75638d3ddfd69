/*
 * Mutable holder pairing a long id with a screen_json string, filled either by the two-argument
 * constructor or, after the empty one, by the setters.
 */
package com.talrolin.fpy.model;

public class LocalScreen {
    private long id;
    private String screen_json;

    public LocalScreen(long id, String screen_json) {
        this.id = id;
        this.screen_json = screen_json;
    }

    public LocalScreen() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getScreen_json() {
        return screen_json;
    }

    public void setScreen_json(String screen_json) {
        this.screen_json = screen_json;
    }
}
