/*
 * Models one page of feed items: DataBeanX holds the item list together with count, page and
 * pageNum, and each DataBean item carries text, a pics list and integer counters. No method
 * computes paging; the numbers are stored as given, so callers work out paging from them
 * themselves.
 */
package com.talrolin.fpy.model;

import java.util.ArrayList;
import java.util.List;

public class Dynamic {

    public static class DataBeanX {
        /**
         * count, page and pageNum read 0 when unset, and nothing keeps count consistent with
         * data.size().
         */
        private int count;
        private List<DataBean> data;
        private int page;
        private int pageNum;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public static class DataBean {
            private String content;
            private String cover;
            /**
             * give_num and see_num are ints that read 0 when unset, and nothing stops negative
             * values.
             */
            private int give_num;
            /**
             * itime is a plain string; nothing here orders items by it.
             */
            private String itime;
            private String name;
            /**
             * pics is declared as ArrayList rather than List, so setPics needs an ArrayList
             * instance. A List such as one from Arrays.asList will not compile here without
             * copying it into a new ArrayList.
             */
            private ArrayList<String> pics;
            private int see_num;
            private int trends_id;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getGive_num() {
                return give_num;
            }

            public void setGive_num(int give_num) {
                this.give_num = give_num;
            }

            public String getItime() {
                return itime;
            }

            public void setItime(String itime) {
                this.itime = itime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public ArrayList<String> getPics() {
                return pics;
            }

            public void setPics(ArrayList<String> pics) {
                this.pics = pics;
            }

            public int getSee_num() {
                return see_num;
            }

            public void setSee_num(int see_num) {
                this.see_num = see_num;
            }

            public int getTrends_id() {
                return trends_id;
            }

            public void setTrends_id(int trends_id) {
                this.trends_id = trends_id;
            }
        }
    }
}
