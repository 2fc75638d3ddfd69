/*
 * Immutable event: both flags are fixed by the constructor and exposed only through getters.
 */
package com.talrolin.fpy.model;

/**
 * 消息页刷新事件：refresh 为 false 时不处理，load 传给消息页的 initView
 */
public class RefreshFt {
    private boolean refresh;
    private boolean load;

    public RefreshFt(boolean refresh, boolean load) {
        this.refresh = refresh;
        this.load = load;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public boolean isLoad() {
        return load;
    }
}
