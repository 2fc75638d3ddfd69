/*
 * Models a business card record. A nested DataBean groups an agent profile, the card itself, a
 * list of photo strings, a list of recommended houses and a video entry, each behind a plain
 * getter and setter. All nested types are static, so each can be built on its own, and none of
 * them validates what it holds. Unset objects and strings read as null and unset ints as 0.
 */
package com.talrolin.fpy.model;

import java.util.List;

public class BusinessCardInformation {

    /**
     * Any of its five parts may be null when it was never set, so agent, card and video need a
     * null check before their fields are read.
     */
    public static class DataBean {
        private AgentBean agent;
        private CardBean card;
        /**
         * Photos are plain strings kept in list order; nothing here checks their form.
         */
        private List<String> photo;
        private List<RecommendHouseBean> recommend_house;
        private VideoBean video;

        /**
         * Returns the held AgentBean itself, so edits to it change this bean's agent.
         */
        public AgentBean getAgent() {
            return agent;
        }

        public void setAgent(AgentBean agent) {
            this.agent = agent;
        }

        public CardBean getCard() {
            return card;
        }

        public void setCard(CardBean card) {
            this.card = card;
        }

        public List<String> getPhoto() {
            return photo;
        }

        public void setPhoto(List<String> photo) {
            this.photo = photo;
        }

        /**
         * Returns the stored list, not a copy, so adding or removing items through it changes this
         * bean.
         */
        public List<RecommendHouseBean> getRecommend_house() {
            return recommend_house;
        }

        public void setRecommend_house(List<RecommendHouseBean> recommend_house) {
            this.recommend_house = recommend_house;
        }

        public VideoBean getVideo() {
            return video;
        }

        public void setVideo(VideoBean video) {
            this.video = video;
        }

        /**
         * Agent profile text plus a voice entry; voice is a string and voice_time a separate int,
         * and nothing checks that the two agree.
         */
        public static class AgentBean {
            private String city;
            private String city_codes;
            private String describe;
            private String education_name;
            /**
             * The labels list may be null or empty and keeps the order in which it was set.
             */
            private List<String> label;
            private String province;
            private String voice;
            /**
             * Starts at 0 when unset; no unit is fixed here.
             */
            private int voice_time;

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCity_codes() {
                return city_codes;
            }

            public void setCity_codes(String city_codes) {
                this.city_codes = city_codes;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getEducation_name() {
                return education_name;
            }

            public void setEducation_name(String education_name) {
                this.education_name = education_name;
            }

            public List<String> getLabel() {
                return label;
            }

            public void setLabel(List<String> label) {
                this.label = label;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getVoice() {
                return voice;
            }

            public void setVoice(String voice) {
                this.voice = voice;
            }

            public int getVoice_time() {
                return voice_time;
            }

            public void setVoice_time(int voice_time) {
                this.voice_time = voice_time;
            }
        }

        /**
         * The card's own fields. agent_id and template_id are ints that read 0 when never set,
         * which cannot be told apart from a real 0.
         */
        public static class CardBean {
            private int agent_id;
            private String company_address;
            private String company_name;
            private String company_shop_name;
            private String cover;
            private String name;
            private String phone;
            private String position;
            /**
             * A plain int with no range check; any value set is returned unchanged.
             */
            private int template_id;
            private String wechat_code;

            public int getAgent_id() {
                return agent_id;
            }

            public void setAgent_id(int agent_id) {
                this.agent_id = agent_id;
            }

            public String getCompany_address() {
                return company_address;
            }

            public void setCompany_address(String company_address) {
                this.company_address = company_address;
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

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public int getTemplate_id() {
                return template_id;
            }

            public void setTemplate_id(int template_id) {
                this.template_id = template_id;
            }

            public String getWechat_code() {
                return wechat_code;
            }

            public void setWechat_code(String wechat_code) {
                this.wechat_code = wechat_code;
            }
        }

        /**
         * One recommended house. The price is split into initial_price and initial_price_unit
         * strings, so showing a price means joining both, and nothing here converts them to
         * numbers.
         */
        public static class RecommendHouseBean {
            private String cover;
            private String desc;
            /**
             * end_time is kept as raw text; no date parsing happens here.
             */
            private String end_time;
            private int house_id;
            private String initial_price;
            private String initial_price_unit;
            /**
             * is_shelf is a String, not a boolean, so any test on it compares text.
             */
            private String is_shelf;
            private String name;

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            /**
             * house_id is the only numeric field in this type and reads 0 when unset.
             */
            public int getHouse_id() {
                return house_id;
            }

            public void setHouse_id(int house_id) {
                this.house_id = house_id;
            }

            /**
             * Returns the price text as set; a null or empty price passes through unchanged.
             */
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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Holds a cover string and a URL string for one video; either may be null independently of
         * the other.
         */
        public static class VideoBean {
            private String video_cover;
            private String video_url;

            public String getVideo_cover() {
                return video_cover;
            }

            public void setVideo_cover(String video_cover) {
                this.video_cover = video_cover;
            }

            public String getVideo_url() {
                return video_url;
            }

            /**
             * Stores the given string as is, with no trimming or checking.
             */
            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }
        }
    }
}
