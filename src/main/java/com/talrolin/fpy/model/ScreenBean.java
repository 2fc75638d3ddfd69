/*
 * Holds filter option lists as mutable beans: DataBean groups nine lists, one per filter kind, and
 * each list element is a small option bean with a display name, an identifier and selection flags.
 * Most option types carry two independent booleans, check and sureCheck. OrderbyBean has only
 * check and no identifier, and RegionBean nests a second level of ChildrenBean options under each
 * named region. Nothing here changes one flag when another changes, so keeping check and sureCheck
 * in step, or limiting selection to one option, falls to the code that sets them.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class ScreenBean {

    /**
     * Lists are stored by reference and stay null until their setters run. A filter kind that was
     * never set therefore reads as null, not empty, and callers walking all nine lists must guard
     * each one.
     */
    public static class DataBean {
        /**
         * a_status, a_type and bedroom hold options identified by an int id, while the interval
         * and feature lists use a String key, so code collecting selections reads a different
         * field depending on the list.
         */
        private List<AStatusBean> a_status;
        private List<ATypeBean> a_type;
        private List<BedroomBean> bedroom;
        private List<BuildAreaIntervalBean> build_area_interval;
        private List<DiscountIntervalBean> discount_interval;
        private List<FeaturesHouse> features_house;
        private List<OrderbyBean> orderby;
        private List<PriceIntervalBean> price_interval;
        private List<RegionBean> region;

        public List<AStatusBean> getA_status() {
            return a_status;
        }

        public void setA_status(List<AStatusBean> a_status) {
            this.a_status = a_status;
        }

        public List<ATypeBean> getA_type() {
            return a_type;
        }

        public void setA_type(List<ATypeBean> a_type) {
            this.a_type = a_type;
        }

        public List<BedroomBean> getBedroom() {
            return bedroom;
        }

        public void setBedroom(List<BedroomBean> bedroom) {
            this.bedroom = bedroom;
        }

        public List<BuildAreaIntervalBean> getBuild_area_interval() {
            return build_area_interval;
        }

        public void setBuild_area_interval(List<BuildAreaIntervalBean> build_area_interval) {
            this.build_area_interval = build_area_interval;
        }

        public List<DiscountIntervalBean> getDiscount_interval() {
            return discount_interval;
        }

        public void setDiscount_interval(List<DiscountIntervalBean> discount_interval) {
            this.discount_interval = discount_interval;
        }

        public List<FeaturesHouse> getFeatures_house() {
            return features_house;
        }

        public void setFeatures_house(List<FeaturesHouse> features_house) {
            this.features_house = features_house;
        }

        public List<OrderbyBean> getOrderby() {
            return orderby;
        }

        public void setOrderby(List<OrderbyBean> orderby) {
            this.orderby = orderby;
        }

        public List<PriceIntervalBean> getPrice_interval() {
            return price_interval;
        }

        public void setPrice_interval(List<PriceIntervalBean> price_interval) {
            this.price_interval = price_interval;
        }

        public List<RegionBean> getRegion() {
            return region;
        }

        public void setRegion(List<RegionBean> region) {
            this.region = region;
        }

        /**
         * Option with an int id and a name. check and sureCheck both start false and are set
         * independently; for example, calling setCheck(true) leaves isSureCheck() false until
         * setSureCheck(true) is also called.
         */
        public static class AStatusBean {
            private int id;
            private String name;
            private boolean check;
            private boolean sureCheck;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public boolean isSureCheck() {
                return sureCheck;
            }

            public void setSureCheck(boolean sureCheck) {
                this.sureCheck = sureCheck;
            }
        }

        /**
         * Same shape as AStatusBean but a separate type, so a list of one cannot be assigned to a
         * field of the other.
         */
        public static class ATypeBean {
            private int id;
            private String name;
            private boolean check;
            private boolean sureCheck;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public boolean isSureCheck() {
                return sureCheck;
            }

            public void setSureCheck(boolean sureCheck) {
                this.sureCheck = sureCheck;
            }
        }

        /**
         * Same id, name, check and sureCheck shape as the other id-keyed options, kept as its own
         * type.
         */
        public static class BedroomBean {
            private int id;
            private String name;
            private boolean check;
            private boolean sureCheck;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public boolean isSureCheck() {
                return sureCheck;
            }

            public void setSureCheck(boolean sureCheck) {
                this.sureCheck = sureCheck;
            }
        }

        /**
         * Option identified by a String key instead of an int id. The key is stored as given, is
         * not parsed or checked here, and is null until setKey runs.
         */
        public static class BuildAreaIntervalBean {
            private String key;
            private String name;
            private boolean check;
            private boolean sureCheck;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public boolean isSureCheck() {
                return sureCheck;
            }

            public void setSureCheck(boolean sureCheck) {
                this.sureCheck = sureCheck;
            }
        }

        /**
         * Same key, name, check and sureCheck shape as BuildAreaIntervalBean.
         */
        public static class DiscountIntervalBean {
            private String key;
            private String name;
            private boolean check;
            private boolean sureCheck;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public boolean isSureCheck() {
                return sureCheck;
            }

            public void setSureCheck(boolean sureCheck) {
                this.sureCheck = sureCheck;
            }
        }

        /**
         * Key-identified option like the interval beans; unlike the other option types, its name
         * has no Bean suffix.
         */
        public static class FeaturesHouse {
            private String key;
            private String name;
            private boolean check;
            private boolean sureCheck;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public boolean isSureCheck() {
                return sureCheck;
            }

            public void setSureCheck(boolean sureCheck) {
                this.sureCheck = sureCheck;
            }
        }

        /**
         * Has only name and check: there is no id or key and no sureCheck. An order option can
         * therefore be told apart only by its name or its list position, and it has no second
         * selection flag to set.
         */
        public static class OrderbyBean {
            private String name;
            private boolean check;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }

        /**
         * Same key, name, check and sureCheck shape as the other interval options.
         */
        public static class PriceIntervalBean {
            private String key;
            private String name;
            private boolean check;
            private boolean sureCheck;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public boolean isSureCheck() {
                return sureCheck;
            }

            public void setSureCheck(boolean sureCheck) {
                this.sureCheck = sureCheck;
            }
        }

        /**
         * A named region holding a list of ChildrenBean options. The region itself carries no
         * flags or id, so selection lives only on its children, and children stays null until
         * setChildren runs.
         */
        public static class RegionBean {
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

            /**
             * Sub-option of a region with name, check, sureCheck and a String id. Unlike the
             * top-level id-keyed options, its id is a String, so compare it with equals, not ==.
             */
            public static class ChildrenBean {
                private String name;
                private boolean check;
                private boolean sureCheck;
                /**
                 * Declared after the flags but set and read like the other fields; null until
                 * setId runs.
                 */
                private String id;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public boolean isCheck() {
                    return check;
                }

                public void setCheck(boolean check) {
                    this.check = check;
                }

                public boolean isSureCheck() {
                    return sureCheck;
                }

                public void setSureCheck(boolean sureCheck) {
                    this.sureCheck = sureCheck;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }
    }
}
