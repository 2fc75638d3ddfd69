/*
 * Gathers one customer's full record in DataBean as three parts: CustBean holds contact and
 * location fields, DemandBean holds location names and lists of section strings, and LoanBean
 * holds finance fields. Each part is reached through its getter on DataBean and stays null until
 * set, so readers must null-check cust, demand and loan separately. Every value is a String or a
 * List<String>, and no method parses, validates or converts anything. Numbers and dates therefore
 * arrive as text, and callers convert them.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class CustomerInfo {

    public static class DataBean {
        /**
         * Null until setCust is called; DataBean never creates any of its three parts itself.
         */
        private CustBean cust;
        private DemandBean demand;
        private LoanBean loan;

        /**
         * Returns the stored CustBean reference, so edits made through it change this DataBean's
         * data.
         */
        public CustBean getCust() {
            return cust;
        }

        public void setCust(CustBean cust) {
            this.cust = cust;
        }

        public DemandBean getDemand() {
            return demand;
        }

        public void setDemand(DemandBean demand) {
            this.demand = demand;
        }

        public LoanBean getLoan() {
            return loan;
        }

        public void setLoan(LoanBean loan) {
            this.loan = loan;
        }

        /**
         * province, city and area are three separate strings, so a full location must be joined by
         * the caller. Any of the three may be null.
         */
        public static class CustBean {
            private String area;
            /**
             * birthday is text; any date parsing happens outside this bean.
             */
            private String birthday;
            private String city;
            private String company_name;
            /**
             * phone and remark_phone are independent fields, and setting one never touches the
             * other.
             */
            private String phone;
            private String position;
            private String province;
            private String remark;
            private String remark_phone;
            /**
             * user_id is a String, as in Customer.ListBean, so the two can be compared with equals
             * without conversion.
             */
            private String user_id;

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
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

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getRemark_phone() {
                return remark_phone;
            }

            public void setRemark_phone(String remark_phone) {
                this.remark_phone = remark_phone;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * area_name, area_section, door_section and price_section can each hold several entries.
         * business_name, city_name and village_name hold one value each.
         */
        public static class DemandBean {
            private List<String> area_name;
            private List<String> area_section;
            private String business_name;
            private String city_name;
            private List<String> door_section;
            /**
             * Entries in the _section lists are opaque strings; nothing here splits or parses
             * them.
             */
            private List<String> price_section;
            private String village_name;

            /**
             * Returns the live list, not a copy, so edits through it change this bean.
             */
            public List<String> getArea_name() {
                return area_name;
            }

            public void setArea_name(List<String> area_name) {
                this.area_name = area_name;
            }

            public List<String> getArea_section() {
                return area_section;
            }

            public void setArea_section(List<String> area_section) {
                this.area_section = area_section;
            }

            public String getBusiness_name() {
                return business_name;
            }

            public void setBusiness_name(String business_name) {
                this.business_name = business_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public void setCity_name(String city_name) {
                this.city_name = city_name;
            }

            public List<String> getDoor_section() {
                return door_section;
            }

            public void setDoor_section(List<String> door_section) {
                this.door_section = door_section;
            }

            public List<String> getPrice_section() {
                return price_section;
            }

            public void setPrice_section(List<String> price_section) {
                this.price_section = price_section;
            }

            public String getVillage_name() {
                return village_name;
            }

            public void setVillage_name(String village_name) {
                this.village_name = village_name;
            }
        }

        /**
         * Every field here is a String, including the *_money ones, so arithmetic on them needs
         * parsing first. An empty or non-numeric value fails in that parse, not in this bean.
         */
        public static class LoanBean {
            private String balance_money;
            private String car_money;
            private String education_type;
            private String guarantee_money;
            private String loan_company_name;
            private String loan_money;
            private String marriage_type;
            /**
             * money, loan_money and month_money are separate fields; this bean never derives one
             * from another.
             */
            private String money;
            private String month_money;
            /**
             * nation is free text like the rest, and no fixed list of values restricts it.
             */
            private String nation;
            private String number;
            private String post;

            public String getBalance_money() {
                return balance_money;
            }

            public void setBalance_money(String balance_money) {
                this.balance_money = balance_money;
            }

            public String getCar_money() {
                return car_money;
            }

            public void setCar_money(String car_money) {
                this.car_money = car_money;
            }

            public String getEducation_type() {
                return education_type;
            }

            public void setEducation_type(String education_type) {
                this.education_type = education_type;
            }

            public String getGuarantee_money() {
                return guarantee_money;
            }

            public void setGuarantee_money(String guarantee_money) {
                this.guarantee_money = guarantee_money;
            }

            public String getLoan_company_name() {
                return loan_company_name;
            }

            public void setLoan_company_name(String loan_company_name) {
                this.loan_company_name = loan_company_name;
            }

            public String getLoan_money() {
                return loan_money;
            }

            public void setLoan_money(String loan_money) {
                this.loan_money = loan_money;
            }

            public String getMarriage_type() {
                return marriage_type;
            }

            public void setMarriage_type(String marriage_type) {
                this.marriage_type = marriage_type;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getMonth_money() {
                return month_money;
            }

            public void setMonth_money(String month_money) {
                this.month_money = month_money;
            }

            public String getNation() {
                return nation;
            }

            public void setNation(String nation) {
                this.nation = nation;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getPost() {
                return post;
            }

            public void setPost(String post) {
                this.post = post;
            }
        }
    }
}
