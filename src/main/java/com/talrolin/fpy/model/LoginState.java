/*
 * Wraps one boolean fixed by the constructor; with no setter, each new state needs a new object.
 */
package com.talrolin.fpy.model;

/**
 * 登录状态事件：登录、绑定或资料变更成功后 post(new LoginState(true))
 */
public class LoginState {
    private boolean login;

    public LoginState(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
