/*
 * Holds a house detail response: the code, msg and time envelope and a data object. That data
 * object holds house_info, a history list, a success_history list and nearData, which reuses
 * IndexBean.DataBean.HotHouseBean entries. HouseInfoBean is the large flat record of one house,
 * and HistoryBean and SuccessHistoryBean are smaller rows for the two lists. Everything is private
 * fields with getters and setters; the only getter with logic is getHouse_village_view, which
 * trims a decimal part before returning. Prices and areas are Strings, while several counts, flags
 * and times such as enroll_num, isRemind and end_time_st are ints.
 */
package com.talrolin.fpy.model;

import android.text.TextUtils;

import java.util.List;

public class HouseDetails {

    /**
     * code, msg and time form the same envelope as the other response classes in this package;
     * code and time stay 0 until set.
     */
    private int code;
    private String msg;
    /**
     * data stays null until setData runs, so getData().getHouse_info() needs a null check first.
     */
    private DataBean data;
    private int time;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Each list stays null until it is set, so callers iterating history, success_history or
     * nearData must check for null first.
     */
    public static class DataBean {

        private HouseInfoBean house_info;
        private List<HistoryBean> history;
        private List<SuccessHistoryBean> success_history;
        /**
         * The element type comes from IndexBean, so changes there change what this list holds.
         */
        private List<IndexBean.DataBean.HotHouseBean> nearData;

        /**
         * Returns house_info as stored, or null if it was never set.
         */
        public HouseInfoBean getHouse_info() {
            return house_info;
        }

        public void setHouse_info(HouseInfoBean house_info) {
            this.house_info = house_info;
        }

        public List<HistoryBean> getHistory() {
            return history;
        }

        public void setHistory(List<HistoryBean> history) {
            this.history = history;
        }

        public List<SuccessHistoryBean> getSuccess_history() {
            return success_history;
        }

        public void setSuccess_history(List<SuccessHistoryBean> success_history) {
            this.success_history = success_history;
        }

        public List<IndexBean.DataBean.HotHouseBean> getNearData() {
            return nearData;
        }

        public void setNearData(List<IndexBean.DataBean.HotHouseBean> nearData) {
            this.nearData = nearData;
        }

        /**
         * Flat record for one house that holds price, time, location, sharing and status fields
         * side by side, with no validation between them.
         */
        public static class HouseInfoBean {

            private String address;
            /**
             * bond is a String like the price fields, so any arithmetic on it needs parsing first.
             */
            private String bond;
            /**
             * build_area is a String, while build_time and floor are ints that read 0 when never
             * set.
             */
            private String build_area;
            private int build_time;
            private String business_name;
            /**
             * Each of the four prices (consult, final, initial and market) is a String paired with
             * a separate _unit String. Display code must join the two itself, because nothing here
             * combines them.
             */
            private String consult_price;
            private String consult_price_unit;
            /**
             * diff_end_time and diff_start_time are ints. Like every int field here they default
             * to 0 when unset, so a real 0 cannot be told apart from a missing value.
             */
            private int diff_end_time;
            private int diff_start_time;
            /**
             * end_time is kept as a String, separate from the int end_time_st; setting one never
             * updates the other.
             */
            private String end_time;
            private int enroll_num;
            private String final_price;
            private String final_price_unit;
            private int floor;
            /**
             * has_cover is an int rather than a boolean and is stored independently of the cover
             * list, so the two are not kept in step.
             */
            private int has_cover;
            /**
             * house_id is an int and defaults to 0 when it has not been set.
             */
            private int house_id;
            private String initial_price;
            private String initial_price_unit;
            /**
             * isAttention and isRemind are ints, not booleans, so callers compare them to numbers.
             */
            private int isAttention;
            private int isRemind;
            /**
             * lat and lng are Strings, so they must be parsed, for example with
             * Double.parseDouble, before use as numbers.
             */
            private String lat;
            private String lng;
            private String market_price;
            private String market_price_unit;
            private String name;
            /**
             * p_codes is one String; any splitting into several codes is left to the caller.
             */
            private String p_codes;
            private String price_lower_offset;
            /**
             * share_link, share_desc and share_wechat are three independent Strings with no link
             * between them.
             */
            private String share_link;
            private String share_desc;//分享描述
            private String share_wechat;//分享到微信朋友圈

            private String start_time;//开始时间
            /**
             * title, type and type_name are all Strings, so type here is not a numeric code.
             */
            private String title;
            private String type;
            private String type_name;
            /**
             * village_id is an int and defaults to 0.
             */
            private int village_id;
            /**
             * area_name is a String stored separately from address and business_name.
             */
            private String area_name;
            private String source_url;
            /**
             * bedroom is a String, so numeric comparisons on it need parsing.
             */
            private String bedroom;//室
            /**
             * discount is a String here, while SuccessHistoryBean keeps its discount as a float.
             */
            private String discount;//折扣
            /**
             * auction_status is an int whose values are not interpreted anywhere in this class.
             */
            private int auction_status;//拍卖状态
            private String court_name;//法拍平台
            /**
             * danjia is a String, as it is in SuccessHistoryBean.
             */
            private String danjia;
            /**
             * end_time_st is an int, so it can hold values only up to Integer.MAX_VALUE
             * (2147483647).
             */
            private int end_time_st;//结束时间戳
            private String renovation_type;//装修状态
            /**
             * house_village_view is stored raw; only its getter trims it.
             */
            private String house_village_view;
            /**
             * source_type is a String, as is source_url, and neither is checked for format.
             */
            private String source_type;//来源
            /**
             * access_num and remind_num are ints and read 0 when never set.
             */
            private int access_num;//进入拍卖会场次数
            private int remind_num;//拍卖提醒多少次
            /**
             * cover is a list of Strings, and getCover returns that same list object rather than a
             * copy.
             */
            private List<String> cover;

            public String getShare_wechat() {
                return share_wechat;
            }

            public void setShare_wechat(String share_wechat) {
                this.share_wechat = share_wechat;
            }

            public String getShare_desc() {
                return share_desc;
            }

            public void setShare_desc(String share_desc) {
                this.share_desc = share_desc;
            }

            public String getSource_type() {
                return source_type;
            }

            public void setSource_type(String source_type) {
                this.source_type = source_type;
            }

            public int getHouse_id() {
                return house_id;
            }

            public void setHouse_id(int house_id) {
                this.house_id = house_id;
            }

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public List<String> getCover() {
                return cover;
            }

            public void setCover(List<String> cover) {
                this.cover = cover;
            }

            public int getRemind_num() {
                return remind_num;
            }

            public void setRemind_num(int remind_num) {
                this.remind_num = remind_num;
            }

            public int getAccess_num() {
                return access_num;
            }

            public void setAccess_num(int access_num) {
                this.access_num = access_num;
            }

            /**
             * Returns the text before the first '.', so "12.50" gives "12" and "9.99" gives "9"
             * (truncation, not rounding). "1.2.3" gives "1", ".5" gives an empty string, and null
             * or "" comes back unchanged.
             */
            public String getHouse_village_view() {
                // Cut off any decimal part
                if (!TextUtils.isEmpty(house_village_view)) {
                    // contains is checked before indexOf because indexOf returns -1 when there is
                    // no '.', and substring(0, -1) would throw.
                    if (house_village_view.contains(".")) {
                        return house_village_view.substring(0, house_village_view.indexOf("."));
                    } else {
                        return house_village_view;
                    }
                } else {
                    return house_village_view;
                }

            }

            /**
             * The setter keeps the decimal part; only reads go through the trimming in the getter
             * above.
             */
            public void setHouse_village_view(String house_village_view) {
                this.house_village_view = house_village_view;
            }

            public String getRenovation_type() {
                return renovation_type;
            }

            public void setRenovation_type(String renovation_type) {
                this.renovation_type = renovation_type;
            }

            public int getEnd_time_st() {
                return end_time_st;
            }

            public void setEnd_time_st(int end_time_st) {
                this.end_time_st = end_time_st;
            }

            public String getDanjia() {
                return danjia;
            }

            public void setDanjia(String danjia) {
                this.danjia = danjia;
            }

            public String getCourt_name() {
                return court_name;
            }

            public void setCourt_name(String court_name) {
                this.court_name = court_name;
            }

            public int getAuction_status() {
                return auction_status;
            }

            public void setAuction_status(int auction_status) {
                this.auction_status = auction_status;
            }

            public String getBedroom() {
                return bedroom;
            }

            public void setBedroom(String bedroom) {
                this.bedroom = bedroom;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getSource_url() {
                return source_url;
            }

            public void setSource_url(String source_url) {
                this.source_url = source_url;
            }

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getBond() {
                return bond;
            }

            public void setBond(String bond) {
                this.bond = bond;
            }

            public String getBuild_area() {
                return build_area;
            }

            public void setBuild_area(String build_area) {
                this.build_area = build_area;
            }

            public int getBuild_time() {
                return build_time;
            }

            public void setBuild_time(int build_time) {
                this.build_time = build_time;
            }

            public String getBusiness_name() {
                return business_name;
            }

            public void setBusiness_name(String business_name) {
                this.business_name = business_name;
            }

            public String getConsult_price() {
                return consult_price;
            }

            public void setConsult_price(String consult_price) {
                this.consult_price = consult_price;
            }

            public String getConsult_price_unit() {
                return consult_price_unit;
            }

            public void setConsult_price_unit(String consult_price_unit) {
                this.consult_price_unit = consult_price_unit;
            }


            public int getDiff_end_time() {
                return diff_end_time;
            }

            public void setDiff_end_time(int diff_end_time) {
                this.diff_end_time = diff_end_time;
            }

            public int getDiff_start_time() {
                return diff_start_time;
            }

            public void setDiff_start_time(int diff_start_time) {
                this.diff_start_time = diff_start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public int getEnroll_num() {
                return enroll_num;
            }

            public void setEnroll_num(int enroll_num) {
                this.enroll_num = enroll_num;
            }

            public String getFinal_price() {
                return final_price;
            }

            public void setFinal_price(String final_price) {
                this.final_price = final_price;
            }

            public String getFinal_price_unit() {
                return final_price_unit;
            }

            public void setFinal_price_unit(String final_price_unit) {
                this.final_price_unit = final_price_unit;
            }

            public int getFloor() {
                return floor;
            }

            public void setFloor(int floor) {
                this.floor = floor;
            }

            public int getHas_cover() {
                return has_cover;
            }

            public void setHas_cover(int has_cover) {
                this.has_cover = has_cover;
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

            public int getIsAttention() {
                return isAttention;
            }

            public void setIsAttention(int isAttention) {
                this.isAttention = isAttention;
            }

            public int getIsRemind() {
                return isRemind;
            }

            public void setIsRemind(int isRemind) {
                this.isRemind = isRemind;
            }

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getP_codes() {
                return p_codes;
            }

            public void setP_codes(String p_codes) {
                this.p_codes = p_codes;
            }

            public String getPrice_lower_offset() {
                return price_lower_offset;
            }

            public void setPrice_lower_offset(String price_lower_offset) {
                this.price_lower_offset = price_lower_offset;
            }

            public String getShare_link() {
                return share_link;
            }

            public void setShare_link(String share_link) {
                this.share_link = share_link;
            }


            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public int getVillage_id() {
                return village_id;
            }

            public void setVillage_id(int village_id) {
                this.village_id = village_id;
            }

        }

        /**
         * One row of the history list: an initial price with its unit, a type name, and start and
         * end times, all Strings.
         */
        public static class HistoryBean {

            /**
             * initial_price and initial_price_unit have the same names as the pair in
             * HouseInfoBean but are separate fields of this row.
             */
            private String initial_price;
            private String initial_price_unit;
            private String typename;
            private String start_time;
            private String end_time;

            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getInitial_price() {
                return initial_price;
            }

            public void setInitial_price(String initial_price) {
                this.initial_price = initial_price;
            }

            public String getTypename() {
                return typename;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public String getInitial_price_unit() {
                return initial_price_unit;
            }

            public void setInitial_price_unit(String initial_price_unit) {
                this.initial_price_unit = initial_price_unit;
            }
        }

        /**
         * One row of success_history: type, title, build area, final price with its unit, danjia
         * and cover as Strings, and discount as a float.
         */
        public static class SuccessHistoryBean {

            private String type;
            private String title;
            /**
             * build_area, final_price, danjia and final_price_unit have the same names and String
             * types as in HouseInfoBean, so values copy across without conversion.
             */
            private String build_area;
            private String final_price;
            private String danjia;
            private String final_price_unit;
            /**
             * cover here is a single String, unlike the List<String> cover in HouseInfoBean.
             */
            private String cover;
            /**
             * discount is a primitive float, so it reads 0.0 when never set and can never be null.
             */
            private float discount;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public float getDiscount() {
                return discount;
            }

            public void setDiscount(float discount) {
                this.discount = discount;
            }

            public String getBuild_area() {
                return build_area;
            }

            public void setBuild_area(String build_area) {
                this.build_area = build_area;
            }

            public String getFinal_price() {
                return final_price;
            }

            public void setFinal_price(String final_price) {
                this.final_price = final_price;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getDanjia() {
                return danjia;
            }

            public void setDanjia(String danjia) {
                this.danjia = danjia;
            }

            public String getFinal_price_unit() {
                return final_price_unit;
            }

            public void setFinal_price_unit(String final_price_unit) {
                this.final_price_unit = final_price_unit;
            }
        }
    }
}
