/*
 * Models a two-level name tree: each DataBean has a name and a son list of SonBean children, and
 * each child has its own name and city_code.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class HometownCity {

    public static class DataBean {
        private String name;
        private List<SonBean> son;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<SonBean> getSon() {
            return son;
        }

        public void setSon(List<SonBean> son) {
            this.son = son;
        }

        public static class SonBean {
            /**
             * city_code is an int here while City.ListBean keeps city_code as a String, so
             * matching the two needs conversion. An unset value reads 0.
             */
            private int city_code;
            private String name;

            public int getCity_code() {
                return city_code;
            }

            public void setCity_code(int city_code) {
                this.city_code = city_code;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
