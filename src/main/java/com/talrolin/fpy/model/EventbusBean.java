/*
 * Mutable holder of a choose-city flag, a hometown code and name, and a refresh-card flag, each
 * set independently. A fresh instance reads false, 0, null and false, so a hometown code of 0
 * looks the same as one that was never set.
 */
package com.talrolin.fpy.model;

public class EventbusBean {

    private boolean isChooseCity;
    private int hometownCode;
    private String hometownName;
    private boolean refreshCard;

    public boolean isChooseCity() {
        return isChooseCity;
    }

    public void setChooseCity(boolean chooseCity) {
        isChooseCity = chooseCity;
    }

    public int getHometownCode() {
        return hometownCode;
    }

    public void setHometownCode(int hometownCode) {
        this.hometownCode = hometownCode;
    }

    public String getHometownName() {
        return hometownName;
    }

    public void setHometownName(String hometownName) {
        this.hometownName = hometownName;
    }

    public boolean isRefreshCard() {
        return refreshCard;
    }

    public void setRefreshCard(boolean refreshCard) {
        this.refreshCard = refreshCard;
    }
}
