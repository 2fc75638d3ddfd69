/*
 * Plain bean for a search history entry with a long id and a String content, filled either by the
 * two-argument constructor or by setters.
 */
package com.talrolin.fpy.model;

/**
 * 搜索历史：id 是写入时的时间戳，content 是搜索的关键字。
 */
public class SearchHistory {
    private long id;
    private String content;

    public SearchHistory(long id, String content) {
        this.id = id;
        this.content = content;
    }

    /**
     * Leaves id at 0 and content null.
     */
    public SearchHistory() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
