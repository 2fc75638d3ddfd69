/*
 * Holds two strings per DataBean, link and url, each set on its own. Either may be null, so
 * callers check each one.
 */
package com.talrolin.fpy.model;

public class HouseBanner {

    public static class DataBean {
        private String link;
        private String url;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
