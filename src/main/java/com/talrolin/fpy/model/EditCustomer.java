/*
 * Carries a refresh flag and three region strings. The setters fill them one at a time, so a
 * receiver can see refresh true while any of the names is still null.
 */
package com.talrolin.fpy.model;

/**
 * 地区选择结果事件（省-市-区）
 */
public class EditCustomer {
    /**
     * refresh reads false until setRefresh(true) is called.
     */
    private boolean refresh;
    private String province;
    private String city;
    private String area;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
