/*
 * Models a response with a status code, a msg string, a time value and a nested data block. The
 * data block, DataBeanX, carries page, pageNum and count integers, a list of
 * IndexBean.DataBean.HotHouseBean entries and an InfoBean of 27 string attributes. All members are
 * plain stored values except getTotal_num, getSale_num and getFinish_num in InfoBean, which drop
 * everything from the first '.' and turn null into an empty string.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class VillageDetails {

    /**
     * Kept as given; nothing here checks it before data is read, so data may be null whatever code
     * holds.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called; callers reach info and the list through it, so they must check
     * it first.
     */
    private DataBeanX data;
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

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Paging wrapper; page, pageNum and count are stored as given, with no check that they agree
     * with each other or with the size of data.
     */
    public static class DataBeanX {

        private InfoBean info;
        private int page;
        private int pageNum;
        private int count;
        /**
         * Element type is borrowed from IndexBean.DataBean.HotHouseBean, so a change to that
         * nested class changes what this list holds too.
         */
        private List<IndexBean.DataBean.HotHouseBean> data;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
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

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Returns the stored list itself, not a copy, so edits through it change this object; it
         * is null until setData runs.
         */
        public List<IndexBean.DataBean.HotHouseBean> getData() {
            return data;
        }

        public void setData(List<IndexBean.DataBean.HotHouseBean> data) {
            this.data = data;
        }

        /**
         * Every attribute, including average_price, greening_rate and total_num, is kept as a
         * String; only getTotal_num, getSale_num and getFinish_num reshape their value, and every
         * other getter returns the stored string, which may be null.
         */
        public static class InfoBean {

            private String acreage;
            private String average_price;
            private String total_build;
            private String cost;
            private String years;
            private String parking_space;
            private String developers;
            private String hv_name;
            private String cover;
            private String htname;
            /**
             * sale_num, finish_num and total_num are read back through getters that drop any
             * fractional part, while their setters store the raw string.
             */
            private String sale_num;
            private String finish_num;
            private String city_code;
            private String tenement;
            private String greening_rate;
            private String plot_ratio;
            private String total_num;
            private String business_name;
            private String related_school;
            private String city_area;
            private String gas_fee;
            private String heating_type;
            private String electricity_type;
            private String water_type;
            private String trading_ownership;
            private String person_num;
            /**
             * A String, not a boolean, so callers compare its text rather than test it directly.
             */
            private String isRemind;

            /**
             * Returned as stored, with no trimming of a decimal part, unlike getTotal_num and its
             * two siblings.
             */
            public String getAverage_price() {
                return average_price;
            }

            public void setAverage_price(String average_price) {
                this.average_price = average_price;
            }

            public String getTotal_build() {
                return total_build;
            }

            public void setTotal_build(String total_build) {
                this.total_build = total_build;
            }

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            public String getYears() {
                return years;
            }

            public void setYears(String years) {
                this.years = years;
            }

            public String getParking_space() {
                return parking_space;
            }

            public void setParking_space(String parking_space) {
                this.parking_space = parking_space;
            }

            public String getPlot_ratio() {
                return plot_ratio;
            }

            public void setPlot_ratio(String plot_ratio) {
                this.plot_ratio = plot_ratio;
            }

            public String getDevelopers() {
                return developers;
            }

            public void setDevelopers(String developers) {
                this.developers = developers;
            }

            public String getGreening_rate() {
                return greening_rate;
            }

            public void setGreening_rate(String greening_rate) {
                this.greening_rate = greening_rate;
            }

            public String getTenement() {
                return tenement;
            }

            public void setTenement(String tenement) {
                this.tenement = tenement;
            }

            public String getHv_name() {
                return hv_name;
            }

            public void setHv_name(String hv_name) {
                this.hv_name = hv_name;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getHtname() {
                return htname;
            }

            public void setHtname(String htname) {
                this.htname = htname;
            }

            public String getPerson_num() {
                return person_num;
            }

            public void setPerson_num(String person_num) {
                this.person_num = person_num;
            }

            public String getTrading_ownership() {
                return trading_ownership;
            }

            public void setTrading_ownership(String trading_ownership) {
                this.trading_ownership = trading_ownership;
            }

            public String getWater_type() {
                return water_type;
            }

            public void setWater_type(String water_type) {
                this.water_type = water_type;
            }

            public String getElectricity_type() {
                return electricity_type;
            }

            public void setElectricity_type(String electricity_type) {
                this.electricity_type = electricity_type;
            }

            public String getHeating_type() {
                return heating_type;
            }

            public void setHeating_type(String heating_type) {
                this.heating_type = heating_type;
            }

            public String getGas_fee() {
                return gas_fee;
            }

            public void setGas_fee(String gas_fee) {
                this.gas_fee = gas_fee;
            }

            public String getCity_area() {
                return city_area;
            }

            public void setCity_area(String city_area) {
                this.city_area = city_area;
            }

            public String getRelated_school() {
                return related_school;
            }

            public void setRelated_school(String related_school) {
                this.related_school = related_school;
            }

            public String getBusiness_name() {
                return business_name;
            }

            public void setBusiness_name(String business_name) {
                this.business_name = business_name;
            }

            /**
             * Truncates at the first dot rather than rounding: "12.50" gives "12", "9.99" gives
             * "9", "1.2.3" gives "1", and ".5" gives an empty string because indexOf returns 0. A
             * value with no dot, such as "7", comes back unchanged.
             */
            public String getTotal_num() {
                // A null total_num falls through to the empty string, so this getter never returns
                // null.
                if (total_num != null) {
                    if (total_num.contains(".")) {
                        // contains has already confirmed a dot, so indexOf is at least 0 and
                        // substring cannot throw.
                        return total_num.substring(0, total_num.indexOf("."));
                    } else {
                        return total_num;
                    }
                }
                return "";
            }

            public void setTotal_num(String total_num) {
                this.total_num = total_num;
            }

            /**
             * Same rule as getTotal_num: null becomes "", and anything from the first dot on is
             * dropped, so "-3.7" gives "-3" and "40" stays "40".
             */
            public String getSale_num() {
                if (sale_num != null) {
                    if (sale_num.contains(".")) {
                        return sale_num.substring(0, sale_num.indexOf("."));
                    } else {
                        return sale_num;
                    }
                }
                // Returning "" instead of null lets callers show the value without a null check,
                // but a missing value and an empty string then read back the same.
                return "";
            }

            public void setSale_num(String sale_num) {
                this.sale_num = sale_num;
            }

            /**
             * Same truncation as getTotal_num and getSale_num; for example "305.0" gives "305" and
             * null gives "".
             */
            public String getFinish_num() {
                if (finish_num != null) {
                    if (finish_num.contains(".")) {
                        return finish_num.substring(0, finish_num.indexOf("."));
                    } else {
                        return finish_num;
                    }
                }
                return "";
            }

            /**
             * Stores the raw string; the truncation happens only on read, so the field keeps any
             * decimal part it was given.
             */
            public void setFinish_num(String finish_num) {
                this.finish_num = finish_num;
            }

            public String getCity_code() {
                return city_code;
            }

            public void setCity_code(String city_code) {
                this.city_code = city_code;
            }

            public String getAcreage() {
                return acreage;
            }

            public void setAcreage(String acreage) {
                this.acreage = acreage;
            }

            /**
             * Returns the raw string, which may be null, unlike the three truncating getters,
             * which never return null.
             */
            public String getIsRemind() {
                return isRemind;
            }

            public void setIsRemind(String isRemind) {
                this.isRemind = isRemind;
            }
        }
    }
}
