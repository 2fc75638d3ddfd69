/*
 * Plain mutable holder for the extra fields of a push message, filled through setters, with only
 * type readable back.
 */
package com.talrolin.fpy.receiver;

/**
 * 推送的附加字段（JSON）。type 决定打开哪一页：1 消息，2 工作台的客户；标题和内容取自通知
 */
public class ReceiverEntity {
    private int type;
    private String title;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
