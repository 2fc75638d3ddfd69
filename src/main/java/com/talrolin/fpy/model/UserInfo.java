/*
 * Plain bean for a user profile. DataBean holds address, avatar, company and shop names, id,
 * nickname, phone, position and two int flags. Each is exposed through a getter and a setter that
 * store the value as given.
 */
package com.talrolin.fpy.model;

public class UserInfo {

    public static class DataBean {
        private String address;
        private String avatar;
        private String company_name;
        private String company_shop_name;
        /**
         * id is a String here, unlike the int ids in several other beans of this package, so
         * compare it with equals.
         */
        private String id;
        /**
         * is_demand and is_push are ints, not booleans. Nothing here limits them to 0 or 1, and
         * they read 0 when unset.
         */
        private int is_demand;
        private int is_push;
        private String nickname;
        /**
         * phone is a String, so leading zeros and a leading plus sign are kept as given.
         */
        private String phone;
        private String position;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCompany_shop_name() {
            return company_shop_name;
        }

        public void setCompany_shop_name(String company_shop_name) {
            this.company_shop_name = company_shop_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIs_demand() {
            return is_demand;
        }

        public void setIs_demand(int is_demand) {
            this.is_demand = is_demand;
        }

        public int getIs_push() {
            return is_push;
        }

        public void setIs_push(int is_push) {
            this.is_push = is_push;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }
    }
}
