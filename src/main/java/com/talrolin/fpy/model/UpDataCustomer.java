/*
 * Mutable event bean with three independent refresh flags plus a remark and an isExclusive string;
 * the flags start false and the strings start null.
 */
package com.talrolin.fpy.model;

/**
 * 客户资料/跟进/需求变更事件；isExclusive 为 "yes" 表示客户转为专属客户
 */
public class UpDataCustomer {
    private boolean refresh;
    /**
     * Each refresh flag is set separately, and setting one leaves the others unchanged.
     */
    private boolean refreshInfo;
    private boolean refreshFollow;
    private String remark;
    /**
     * A String rather than a boolean, so test it with "yes".equals(isExclusive), which also
     * handles null; == would compare references.
     */
    private String isExclusive;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isRefreshInfo() {
        return refreshInfo;
    }

    public void setRefreshInfo(boolean refreshInfo) {
        this.refreshInfo = refreshInfo;
    }

    public boolean isRefreshFollow() {
        return refreshFollow;
    }

    public void setRefreshFollow(boolean refreshFollow) {
        this.refreshFollow = refreshFollow;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIsExclusive() {
        return isExclusive;
    }

    public void setIsExclusive(String isExclusive) {
        this.isExclusive = isExclusive;
    }
}
