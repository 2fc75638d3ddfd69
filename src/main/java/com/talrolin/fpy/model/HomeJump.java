/*
 * Carries a page index and a child page index. The one-argument constructor sets childPage to 2,
 * and the two-argument one takes it as given.
 */
package com.talrolin.fpy.model;

public class HomeJump {

    private int page;
    private int childPage;

    public HomeJump(int page ) {
        this.page = page;
        this.childPage = 2;
    }

    public HomeJump(int page, int childPage) {
        this.page = page;
        this.childPage = childPage;
    }

    public int getChildPage() {
        return childPage;
    }

    public void setChildPage(int childPage) {
        this.childPage = childPage;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
