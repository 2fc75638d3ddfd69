/*
 * Holds one int gid fixed by the constructor; it cannot change afterwards.
 */
package com.talrolin.fpy.model;

/**
 * 登录方式事件：gid 1 为微信登录，其它为手机号登录
 */
public class LoginType {
    private int gid;

    public LoginType(int gid) {
        this.gid = gid;
    }

    public int getGid() {
        return gid;
    }
}
