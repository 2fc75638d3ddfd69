/*
 * Models a customer list: DataBean wraps a list of ListBean entries, and each entry combines ids,
 * phone numbers, a cover string, a house count and follow-up text. Getters return the stored
 * values unchanged and setters replace them with no checks or defaults, so nulls pass straight
 * through to callers.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class Customer {

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * agent_user_id is an int while user_id and house_id are strings, so comparing ids
             * across these fields needs a conversion first.
             */
            private int agent_user_id;
            /**
             * all_phone holds every number for one customer as a list. It is null when never set,
             * so check it before iterating.
             */
            private List<String> all_phone;
            private String cover;
            /**
             * house_count reads 0 when never set, which cannot be told apart from a real count of
             * zero.
             */
            private int house_count;
            private String house_id;
            private String inter_desc;
            /**
             * last_follow and last_time are plain strings; this class does no date parsing or
             * ordering.
             */
            private String last_follow;
            private String last_time;
            private String nickname;
            private String remark;
            private String user_id;

            public int getAgent_user_id() {
                return agent_user_id;
            }

            public void setAgent_user_id(int agent_user_id) {
                this.agent_user_id = agent_user_id;
            }

            /**
             * Returns the stored list itself, not a copy, so adding to it changes this bean.
             */
            public List<String> getAll_phone() {
                return all_phone;
            }

            public void setAll_phone(List<String> all_phone) {
                this.all_phone = all_phone;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public int getHouse_count() {
                return house_count;
            }

            public void setHouse_count(int house_count) {
                this.house_count = house_count;
            }

            public String getHouse_id() {
                return house_id;
            }

            public void setHouse_id(String house_id) {
                this.house_id = house_id;
            }

            public String getInter_desc() {
                return inter_desc;
            }

            public void setInter_desc(String inter_desc) {
                this.inter_desc = inter_desc;
            }

            public String getLast_follow() {
                return last_follow;
            }

            public void setLast_follow(String last_follow) {
                this.last_follow = last_follow;
            }

            public String getLast_time() {
                return last_time;
            }

            public void setLast_time(String last_time) {
                this.last_time = last_time;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
