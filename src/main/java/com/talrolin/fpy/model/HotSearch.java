/*
 * Holds one name string in DataBean; the outer class only nests it.
 */
package com.talrolin.fpy.model;

public class HotSearch {

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
