/*
 * Wraps one list of news items: DataBean holds the list, and each ListBean has seven String
 * fields: avatar, content, itime, link, link_title, pic and title. Only getters and setters exist,
 * so null fields and list order are left to whoever reads the beans.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class News {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String avatar;
            private String content;
            /**
             * itime is text, not a date type, so sorting by it needs parsing unless every value
             * shares one fixed-width format.
             */
            private String itime;
            /**
             * link and link_title are separate Strings, so one can be set without the other; code
             * showing a link has to check both for null.
             */
            private String link;
            private String link_title;
            private String pic;
            private String title;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getItime() {
                return itime;
            }

            public void setItime(String itime) {
                this.itime = itime;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getLink_title() {
                return link_title;
            }

            public void setLink_title(String link_title) {
                this.link_title = link_title;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
