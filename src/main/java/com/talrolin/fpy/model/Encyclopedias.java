/*
 * Wraps a list of entries in DataBeanX. Each DataBean holds a title, a cover and a detail_url
 * string alongside several int fields. Lists and strings are returned as stored, with no copies or
 * defaults, so data stays null until setData runs.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class Encyclopedias {

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String cover;
            /**
             * detail_url is stored verbatim and is not checked to be a well-formed URL here.
             */
            private String detail_url;
            private int give_num;
            private int id;
            /**
             * is_zan is an int rather than a boolean, so callers test it by value. An unset field
             * reads 0.
             */
            private int is_zan;
            /**
             * give_num and play_num are independent counters; setting one never updates the other.
             */
            private int play_num;
            /**
             * release_time is kept as text, and any date handling is left to callers.
             */
            private String release_time;
            private String title;

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getDetail_url() {
                return detail_url;
            }

            public void setDetail_url(String detail_url) {
                this.detail_url = detail_url;
            }

            public int getGive_num() {
                return give_num;
            }

            public void setGive_num(int give_num) {
                this.give_num = give_num;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIs_zan() {
                return is_zan;
            }

            public void setIs_zan(int is_zan) {
                this.is_zan = is_zan;
            }

            public int getPlay_num() {
                return play_num;
            }

            public void setPlay_num(int play_num) {
                this.play_num = play_num;
            }

            public String getRelease_time() {
                return release_time;
            }

            public void setRelease_time(String release_time) {
                this.release_time = release_time;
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
