/*
 * Models a nested payload as mutable beans: DataBeanX gathers a list of Bannerer link and url
 * pairs, a list of DataBean records and one StatisticalBean of four integer counters. Every field
 * is reached only through plain getters and setters that store and return the given reference
 * without copying or validation. A list handed to a setter and later changed by the caller
 * therefore changes here too, and each list stays null until its setter runs.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class Radar {

    /**
     * Top-level container whose three parts are independent: nothing links the DataBean list to
     * the StatisticalBean counters, so a counter need not equal the list size.
     */
    public static class DataBeanX {
        /**
         * Null until setBannerer runs, so callers that iterate it must handle null as well as an
         * empty list.
         */
        private List<Bannerer> bannerer;
        private List<DataBean> data;
        private StatisticalBean statistical;

        public List<Bannerer> getBannerer() {
            return bannerer;
        }

        public void setBannerer(List<Bannerer> bannerer) {
            this.bannerer = bannerer;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public StatisticalBean getStatistical() {
            return statistical;
        }

        public void setStatistical(StatisticalBean statistical) {
            this.statistical = statistical;
        }

        /**
         * Two String fields, link and url, stored as given; neither is parsed or checked for form
         * here.
         */
        public static class Bannerer {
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
         * One record of the list. agent_user_id is an int while user_id and house_id are Strings,
         * so matching an agent against a user id needs an explicit conversion, and an unset
         * agent_user_id reads 0.
         */
        public static class DataBean {
            private int agent_user_id;
            private String cover;
            private String house_id;
            private String itime;
            private String nickname;
            /**
             * num, itime and status are kept as Strings, so arithmetic, time or status comparisons
             * on them must parse the text first.
             */
            private String num;
            private String remark;
            private String status;
            private String type_desc;
            private String user_id;

            /**
             * Accessor names keep the field's underscore, as in getAgent_user_id, rather than
             * switching to camel case.
             */
            public int getAgent_user_id() {
                return agent_user_id;
            }

            public void setAgent_user_id(int agent_user_id) {
                this.agent_user_id = agent_user_id;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getHouse_id() {
                return house_id;
            }

            public void setHouse_id(String house_id) {
                this.house_id = house_id;
            }

            public String getItime() {
                return itime;
            }

            public void setItime(String itime) {
                this.itime = itime;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getType_desc() {
                return type_desc;
            }

            public void setType_desc(String type_desc) {
                this.type_desc = type_desc;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * Four int counters set independently; none is derived from another or from the DataBean
         * list. Each reads 0 until its setter runs, which looks the same as a real count of zero.
         */
        public static class StatisticalBean {
            private int customer_seven_number;
            private int customer_total_number;
            private int exclusive_customer_seven_number;
            private int exclusive_customer_total_number;

            public int getCustomer_seven_number() {
                return customer_seven_number;
            }

            public void setCustomer_seven_number(int customer_seven_number) {
                this.customer_seven_number = customer_seven_number;
            }

            public int getCustomer_total_number() {
                return customer_total_number;
            }

            public void setCustomer_total_number(int customer_total_number) {
                this.customer_total_number = customer_total_number;
            }

            public int getExclusive_customer_seven_number() {
                return exclusive_customer_seven_number;
            }

            public void setExclusive_customer_seven_number(int exclusive_customer_seven_number) {
                this.exclusive_customer_seven_number = exclusive_customer_seven_number;
            }

            public int getExclusive_customer_total_number() {
                return exclusive_customer_total_number;
            }

            public void setExclusive_customer_total_number(int exclusive_customer_total_number) {
                this.exclusive_customer_total_number = exclusive_customer_total_number;
            }
        }
    }
}
