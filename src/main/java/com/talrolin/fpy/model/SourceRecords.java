/*
 * Models records grouped by day: DataBeanX holds a list of DataBean groups, each with a day_time
 * label and a list of ChildrenBean entries. Each entry carries a house id, a time and a type
 * description. Everything is plain getters and setters over Strings and lists, and every list is
 * null until set.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class SourceRecords {

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Nothing here checks that a child's time falls on day_time, or orders the children; they
         * stay exactly as set.
         */
        public static class DataBean {
            private List<ChildrenBean> children;
            private String day_time;

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            public String getDay_time() {
                return day_time;
            }

            public void setDay_time(String day_time) {
                this.day_time = day_time;
            }

            public static class ChildrenBean {
                private String house_id;
                /**
                 * time and day_time are both Strings, so comparing or sorting them by time needs
                 * parsing first.
                 */
                private String time;
                private String type_desc;

                public String getHouse_id() {
                    return house_id;
                }

                public void setHouse_id(String house_id) {
                    this.house_id = house_id;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getType_desc() {
                    return type_desc;
                }

                public void setType_desc(String type_desc) {
                    this.type_desc = type_desc;
                }
            }
        }
    }
}
