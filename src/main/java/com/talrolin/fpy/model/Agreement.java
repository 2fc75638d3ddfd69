/*
 * Holds a flat set of strings and one integer in a nested DataBean: several URL strings, customer
 * contact strings, an advert string, a map-house string and a distance, each with a plain getter
 * and setter. No field is validated, converted or derived.
 */
package com.talrolin.fpy.model;

/**
 * The outer class has no members; the data sits in the static nested DataBean, which can be
 * created without an outer instance.
 */
public class Agreement {

    public static class DataBean {
        private String agreement_url;
        private String customer_name;
        private String customer_num;
        private String customer_phone;
        private String customer_url;
        /**
         * This is the only numeric field. It starts at 0, so an unset distance reads as 0, while
         * every string field starts as null.
         */
        private int distance;
        private String house_advert;
        private String map_house;
        private String policy_url;
        private String recommend_url;
        private String service_num;
        private String service_url;

        public String getAgreement_url() {
            return agreement_url;
        }

        public void setAgreement_url(String agreement_url) {
            this.agreement_url = agreement_url;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getCustomer_num() {
            return customer_num;
        }

        public void setCustomer_num(String customer_num) {
            this.customer_num = customer_num;
        }

        public String getCustomer_phone() {
            return customer_phone;
        }

        public void setCustomer_phone(String customer_phone) {
            this.customer_phone = customer_phone;
        }

        public String getCustomer_url() {
            return customer_url;
        }

        public void setCustomer_url(String customer_url) {
            this.customer_url = customer_url;
        }

        /**
         * Returns the raw int; no unit is applied or checked here.
         */
        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public String getHouse_advert() {
            return house_advert;
        }

        public void setHouse_advert(String house_advert) {
            this.house_advert = house_advert;
        }

        /**
         * Kept as raw text; nothing here parses it.
         */
        public String getMap_house() {
            return map_house;
        }

        public void setMap_house(String map_house) {
            this.map_house = map_house;
        }

        public String getPolicy_url() {
            return policy_url;
        }

        public void setPolicy_url(String policy_url) {
            this.policy_url = policy_url;
        }

        public String getRecommend_url() {
            return recommend_url;
        }

        public void setRecommend_url(String recommend_url) {
            this.recommend_url = recommend_url;
        }

        public String getService_num() {
            return service_num;
        }

        public void setService_num(String service_num) {
            this.service_num = service_num;
        }

        /**
         * Like the other getters, returns whatever was last set, or null if nothing was.
         */
        public String getService_url() {
            return service_url;
        }

        public void setService_url(String service_url) {
            this.service_url = service_url;
        }
    }
}
