/*
 * Carries one city String fixed by the constructor; with no setter, each change needs a new
 * instance.
 */
package com.talrolin.fpy.model;

/**
 * 城市切换事件：选好城市后 post，首页和列表页收到后按新城市重新加载
 */
public class LocationBean {
    private String city;

    public LocationBean(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
