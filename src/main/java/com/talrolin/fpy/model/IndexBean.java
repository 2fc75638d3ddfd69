/*
 * Holds one response's data as plain mutable beans. The outer IndexBean is only a namespace:
 * DataBean carries two int flags and three lists, and each list element is one of the nested
 * HotHouseBean, IndexBannerBean or IndexNoticeBean types. No method does more than read or write
 * its own field, so nothing here validates, copies or orders data. Callers must handle the Java
 * defaults (0, false, null) for anything never set.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class IndexBean {

    /**
     * Top-level container whose fields start at their Java defaults until a setter runs, so a
     * reader that runs before filling sees 0 flags and null lists, not empty lists.
     */
    public static class DataBean {
        /**
         * Stored as an int rather than a boolean, so any value besides 0 and 1 passes through
         * unchanged; a caller testing it must pick its own rule, such as treating nonzero as set.
         */
        private int hasBusinessArea;
        private int hasMetro;
        /**
         * The getter hands back this same List object, so adding or removing through it changes
         * the bean's contents; null means the list was never set, which code iterating it must
         * check first.
         */
        private List<HotHouseBean> hotHouse;
        private List<IndexBannerBean> indexBanner;
        private List<IndexNoticeBean> indexNotice;

        public int getHasBusinessArea() {
            return hasBusinessArea;
        }

        public void setHasBusinessArea(int hasBusinessArea) {
            this.hasBusinessArea = hasBusinessArea;
        }

        public int getHasMetro() {
            return hasMetro;
        }

        public void setHasMetro(int hasMetro) {
            this.hasMetro = hasMetro;
        }

        public List<HotHouseBean> getHotHouse() {
            return hotHouse;
        }

        public void setHotHouse(List<HotHouseBean> hotHouse) {
            this.hotHouse = hotHouse;
        }

        public List<IndexBannerBean> getIndexBanner() {
            return indexBanner;
        }

        public void setIndexBanner(List<IndexBannerBean> indexBanner) {
            this.indexBanner = indexBanner;
        }

        public List<IndexNoticeBean> getIndexNotice() {
            return indexNotice;
        }

        public void setIndexNotice(List<IndexNoticeBean> indexNotice) {
            this.indexNotice = indexNotice;
        }

        /**
         * One listing entry where every field except id (int) and select (boolean) is a String,
         * including prices, areas, discount and times; numeric work needs parsing first, e.g.
         * Double.parseDouble("85.5") gives 85.5, while blank or non-numeric text throws
         * NumberFormatException.
         */
        public static class HotHouseBean {
            private String area_name;
            private String auction_status;
            private String auction_type;
            private String build_area;
            private String business_name;
            private String cover;
            private String discount;
            private String end_time;
            private String house_desc;
            private String house_name;
            private int id;
            /**
             * Price and unit are split into two Strings, so a full price display means joining
             * them; sorting by price must compare parsed numbers, since as text "120" sorts before
             * "95".
             */
            private String initial_price;
            private String initial_price_unit;
            /**
             * A String, not a boolean, so a check against it is a string comparison and any
             * spelling variant will not match.
             */
            private String is_shelf;
            private String market_price;
            private String market_price_unit;
            private String recommend_id;
            private String title;
            private String type_name;
            /**
             * The only primitive boolean in this bean; it starts false for each new instance and
             * changes only through setSelect, independently of the listing fields.
             */
            private boolean select;

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public String getAuction_status() {
                return auction_status;
            }

            public void setAuction_status(String auction_status) {
                this.auction_status = auction_status;
            }

            public String getAuction_type() {
                return auction_type;
            }

            public void setAuction_type(String auction_type) {
                this.auction_type = auction_type;
            }

            public String getBuild_area() {
                return build_area;
            }

            public void setBuild_area(String build_area) {
                this.build_area = build_area;
            }

            public String getBusiness_name() {
                return business_name;
            }

            public void setBusiness_name(String business_name) {
                this.business_name = business_name;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getHouse_desc() {
                return house_desc;
            }

            public void setHouse_desc(String house_desc) {
                this.house_desc = house_desc;
            }

            public String getHouse_name() {
                return house_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getInitial_price() {
                return initial_price;
            }

            public void setInitial_price(String initial_price) {
                this.initial_price = initial_price;
            }

            public String getInitial_price_unit() {
                return initial_price_unit;
            }

            public void setInitial_price_unit(String initial_price_unit) {
                this.initial_price_unit = initial_price_unit;
            }

            public String getIs_shelf() {
                return is_shelf;
            }

            public void setIs_shelf(String is_shelf) {
                this.is_shelf = is_shelf;
            }

            public String getMarket_price() {
                return market_price;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public String getMarket_price_unit() {
                return market_price_unit;
            }

            public void setMarket_price_unit(String market_price_unit) {
                this.market_price_unit = market_price_unit;
            }

            public String getRecommend_id() {
                return recommend_id;
            }

            public void setRecommend_id(String recommend_id) {
                this.recommend_id = recommend_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            /**
             * Uses the is- prefix while the other accessors use get-, which the JavaBeans naming
             * rule still maps to a property named select.
             */
            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        /**
         * Two Strings, link and url, with nothing here tying one to the other; either reads null
         * if never set.
         */
        public static class IndexBannerBean {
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

        /**
         * Holds only a title String, so a list of these yields the notice texts in list order.
         */
        public static class IndexNoticeBean {
            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
