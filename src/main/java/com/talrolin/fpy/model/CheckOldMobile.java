/*
 * Holds a single edit_auth string inside the nested DataBean; the outer class declares no fields
 * or methods of its own.
 */
package com.talrolin.fpy.model;

public class CheckOldMobile {

    public static class DataBean {
        private String edit_auth;

        public String getEdit_auth() {
            return edit_auth;
        }

        public void setEdit_auth(String edit_auth) {
            this.edit_auth = edit_auth;
        }
    }
}
