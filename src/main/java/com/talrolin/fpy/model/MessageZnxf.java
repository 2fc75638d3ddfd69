/*
 * Wraps one list of message entries: DataBeanX holds the list, and each DataBean has an int id, an
 * itime String, a title and a top_title. Nothing sorts or checks the list, so entries keep the
 * order they were set in.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class MessageZnxf {

    public static class DataBeanX {
        private List<DataBean> list;

        public List<DataBean> getList() {
            return list;
        }

        public void setList(List<DataBean> list) {
            this.list = list;
        }

        public static class DataBean {
            /**
             * The only numeric field; two entries with the same id are both kept, as nothing here
             * checks for duplicates.
             */
            private int id;
            private String itime;
            private String title;
            private String top_title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getItime() {
                return itime;
            }

            public void setItime(String itime) {
                this.itime = itime;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTop_title() {
                return top_title;
            }

            public void setTop_title(String top_title) {
                this.top_title = top_title;
            }
        }
    }
}
