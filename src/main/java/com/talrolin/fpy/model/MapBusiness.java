/*
 * Groups named points in two levels: each DataBean has a name and a list of ChildrenBean entries,
 * each with its own name and String lat and lng. Metro repeats this exact shape as separate types,
 * so code taking one cannot take the other without copying.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class MapBusiness {

    public static class DataBean {
        private List<ChildrenBean> children;
        private String name;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class ChildrenBean {
            /**
             * Coordinates are Strings and must go through Double.parseDouble before any distance
             * or map use; null or blank values throw there.
             */
            private String lat;
            private String lng;
            private String name;

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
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
