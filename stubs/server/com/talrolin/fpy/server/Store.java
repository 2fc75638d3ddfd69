/*
 * Stub server (test-side backend stand-in): the state, in memory. The seeded lists come from
 * seed.json (Seed); the rest is made at run time by the requests. Modules may add their own lists.
 */
package com.talrolin.fpy.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {

    // ---- seeded ----
    public List<City> cities = new ArrayList<>();
    public List<Area> areas = new ArrayList<>();
    public List<Business> businesses = new ArrayList<>();
    public List<Line> metros = new ArrayList<>();
    public List<Village> villages = new ArrayList<>();
    public List<House> houses = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Notice> notices = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<Teacher> teachers = new ArrayList<>();
    public List<String> hotWords = new ArrayList<>();
    public List<Account> accounts = new ArrayList<>();
    /** Agents' customers (clients met through the card or shared articles), with their interactions. */
    public List<Customer> customers = new ArrayList<>();
    /** Provinces → cities → districts (customer address and hometown pickers). */
    public List<Province> regions = new ArrayList<>();
    public List<School> schools = new ArrayList<>();
    /** The card's suggested labels. */
    public List<String> tags = new ArrayList<>();
    /** Business cards by agent id (made on first use). */
    public Map<Integer, Card> cards = new HashMap<>();
    /** Service settings: service phone/WeChat, mini-program id, … */
    public Map<String, String> settings = new HashMap<>();
    /** Plain web pages served at /h5/<name>.html: name → [title, text]. */
    public Map<String, List<String>> pages = new HashMap<>();

    // ---- made at run time ----
    /** SMS codes sent, by phone (the last one; the SMS gateway's log line stands for the message). */
    public transient Map<String, String> smsCodes = new HashMap<>();
    public transient Map<String, Long> smsSentAt = new HashMap<>();
    /** Sessions: token → account; tokens replaced by a newer login of the same account. */
    public transient Map<String, Account> sessions = new HashMap<>();
    public transient Set<String> replaced = new HashSet<>();
    /** One-tap login: the carrier's answer, token → phone (empty: no carrier number). */
    public transient Map<String, String> oneTap = new HashMap<>();
    /** WeChat users met by a login who have no account yet: mark → openid. */
    public transient Map<String, String> wxPending = new HashMap<>();
    public transient List<Demand> demands = new ArrayList<>();
    /** Houses recommended by a message (message id → house ids), filled by the messages module. */
    public transient Map<String, List<Integer>> messageHouses = new HashMap<>();
    public transient int nextId = 1000;
    /** Messages an account has seen (keys "h<id>" smart, "c<id>" choose-room, "s<id>" system), by account id. */
    public transient Map<Integer, Set<String>> read = new HashMap<>();
    /** Feedback sent: [account id, content, picture URL, time]. */
    public transient List<List<Object>> feedbacks = new ArrayList<>();
    /** Codes proving an account passed the old-phone check: edit_auth → account id. */
    public transient Map<String, Integer> editAuth = new HashMap<>();

    public static class City {
        public String id, name, pinyin;
        public double lat, lng;
        public boolean hot;
    }

    public static class Area {
        public String id, city_id, name;
        public double lat, lng;
    }

    public static class Business {
        public String id, area_id, name;
        public double lat, lng;
    }

    public static class Line {
        public String id, city_id, name;
        public List<Station> stations = new ArrayList<>();
    }

    public static class Station {
        public String id, name;
        public double lat, lng;
    }

    public static class Village {
        public int id;
        public String name, area_id, business_id, address, cover, developers, tenement, cost, greening_rate,
                plot_ratio, parking_space, related_school, heating_type, water_type, electricity_type, gas_fee,
                trading_ownership;
        public double lat, lng, acreage;
        public int years, total_build, households, average_price;
    }

    public static class House {
        public int id, village_id, floor, total_floor, build_time, access_num, enroll_num, remind_num;
        /** type: stage 1 一拍, 2 二拍, 3 变卖. */
        public String title, type, bedroom, renovation_type, court_name, source_type, p_codes, source_url;
        public double build_area, initial_price, market_price, consult_price, bond, final_price;
        /** Seeded as days from today (start) and auction length in days; made into dates by Seed. */
        public int start_day, days = 1;
        public long start, end;
        public boolean shelf = true, best;
        public List<String> cover = new ArrayList<>();
        /** Earlier rounds of this house: [stage, initial_price, days before this start]. */
        public List<List<String>> rounds = new ArrayList<>();
    }

    public static class Banner {
        public int id;
        public String title, img, url, type;
    }

    public static class Notice {
        public int id;
        /** content, pic and time: the notice as a system message. */
        public String title, url, content, pic, time;
    }

    public static class Article {
        public int id, type, likes, views;
        public String title, content, cover, time;
        public Set<Integer> likedBy = new HashSet<>();
    }

    public static class Teacher {
        public int id;
        public String name, avatar, title, intro, video;
        public int plays;
    }

    public static class Account {
        public int id, company_id;
        public String phone, nickname, avatar, wx_openid, company, store, position, address, city_code = "510100";
        /** Membership is bought; nothing in the server sets it (tests set it from test code). */
        public boolean member;
        public int is_push = 1;
        /**
         * Collections, keyed "c_type/r_type": c_type 1 follow (recommend), 2 remind; r_type 1 house,
         * 2 village. Ids in the order added.
         */
        public Map<String, Set<Integer>> collects = new HashMap<>();
        /** Footprints: houses opened, latest last. */
        public LinkedHashMap<Integer, Long> track = new LinkedHashMap<>();
    }

    /** A house demand: an agent's own (user_id null) or one filled in for a client (user_id). */
    public static class Demand {
        public int id, agent_id, type = 1;
        public String user_id, city_code, type_id;
        /** Area codes ("all": the whole city) and the option keys of budget, size and layout. */
        public List<String> areas = new ArrayList<>(), p_keys = new ArrayList<>(), a_keys = new ArrayList<>(),
                h_keys = new ArrayList<>();
        public long time;
    }

    /** A customer of an agent; exclusive when seeded so or when the agent filled in a demand for them. */
    public static class Customer {
        public int id, agent_id, source;
        public String user_id, nickname, avatar, phone = "", remark_phone = "", company_name = "", position = "",
                province = "", city = "", area = "", birthday = "", remark = "";
        public boolean exclusive;
        public Map<String, String> loan = new HashMap<>();
        /** Seeded: a demand filled in for this customer (Seed moves it to demands). */
        public Demand demand;
        public List<Interaction> interactions = new ArrayList<>();
        public List<Follow> follows = new ArrayList<>();
    }

    /** type 1 viewed the card, 2 viewed a house (ref), 3 shared a house (ref), 4 read an article (ref). */
    public static class Interaction {
        public int type, ref;
        /** Seeded as minutes ago; made into a time by Seed. */
        public int ago;
        public long time;
    }

    public static class Follow {
        public String remark;
        public int ago;
        public long time;
    }

    public static class Province {
        public String code, name;
        public List<RegionCity> cities = new ArrayList<>();
    }

    public static class RegionCity {
        public String code, name;
        public List<String> areas = new ArrayList<>();
    }

    public static class School {
        public int id;
        public String name;
    }

    /** An agent's business card and its sections; name, phone and company come from the account. */
    public static class Card {
        public int template_id = 1, voice_time, education_id, school_id, school_s_time, school_e_time;
        public String cover, wechat_code = "", city_code = "", describe = "", voice = "", video_url = "", video_cover = "",
                school_name = "", major = "";
        public List<String> labels = new ArrayList<>(), photos = new ArrayList<>();
        public List<Post> posts = new ArrayList<>();
        /** Recommended (followed) houses' texts: house id → [title, description]. */
        public Map<Integer, List<String>> recommends = new HashMap<>();
    }

    public static class Post {
        public int id, see_num, give_num, ago;
        public String content;
        public List<String> pics = new ArrayList<>();
        public long time;
    }

    // ---- look-ups ----

    /** An account's collection (c_type 1 follow, 2 remind; r_type 1 house, 2 village). */
    public static Set<Integer> collect(Account a, String cType, String rType) {
        return a.collects.computeIfAbsent(cType + "/" + rType, k -> new java.util.LinkedHashSet<>());
    }

    public Account account(String phone) {
        for (Account a : accounts) if (phone.equals(a.phone)) return a;
        return null;
    }

    /** The account of a phone, made on first use (a phone's first login registers it). */
    public Account accountOrNew(String phone) {
        Account a = account(phone);
        if (a == null) {
            a = new Account();
            a.id = ++nextId;
            a.phone = phone;
            a.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
            accounts.add(a);
        }
        return a;
    }

    public Account accountById(int id) {
        for (Account a : accounts) if (a.id == id) return a;
        return null;
    }

    public Card card(Account a) {
        return cards.computeIfAbsent(a.id, k -> new Card());
    }

    public Customer customer(int id) {
        for (Customer c : customers) if (c.id == id) return c;
        return null;
    }

    public House house(int id) {
        for (House h : houses) if (h.id == id) return h;
        return null;
    }

    public Village village(int id) {
        for (Village v : villages) if (v.id == id) return v;
        return null;
    }

    public City city(String id) {
        for (City c : cities) if (c.id.equals(id)) return c;
        return null;
    }

    public Area area(String id) {
        for (Area a : areas) if (a.id.equals(id)) return a;
        return null;
    }

    public Business business(String id) {
        for (Business b : businesses) if (b.id.equals(id)) return b;
        return null;
    }

    /** The area of a house (through its village). */
    public Area areaOf(House h) {
        Village v = village(h.village_id);
        return v == null ? null : area(v.area_id);
    }

    public String cityOf(House h) {
        Area a = areaOf(h);
        return a == null ? "" : a.city_id;
    }

    /** The houses of a city (adcode), on the shelf or not. */
    public List<House> housesOf(String city) {
        List<House> l = new ArrayList<>();
        for (House h : houses) if (city.equals(cityOf(h))) l.add(h);
        return l;
    }
}
