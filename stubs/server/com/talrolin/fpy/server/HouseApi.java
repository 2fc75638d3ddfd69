/*
 * Stub server (test-side backend stand-in): the home page, house lists and their filters, house and
 * village details, collections (follow/remind), footprints, posters, cities, the user's profile and
 * the agreement links. Everything is computed from the Store and the request.
 */
package com.talrolin.fpy.server;

import com.talrolin.fpy.server.Store.Account;
import com.talrolin.fpy.server.Store.Area;
import com.talrolin.fpy.server.Store.House;
import com.talrolin.fpy.server.Store.Village;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.talrolin.fpy.server.Util.map;

public class HouseApi {

    static final String[] STAGES = {"", "一拍", "二拍", "变卖"};

    public void register(StubServer s) {
        s.route("api/index/Index.json", this::index);
        s.route("api/banner/gethousebanner.json", c -> banners(c));
        s.route("api/city/houseList.json", this::houseList);
        s.route("api/city/houselist.json", this::houseList);
        s.route("api/city/interval.json", c -> options(c, c.city()));
        s.route("api/city/villageList.json", this::villageList);
        s.route("api/city/getHotSearch.json", this::hotSearch);
        s.route("api/city/CityHome.json", this::cities);
        s.route("api/city/getcity.json", c -> {
            List<Object> l = new ArrayList<>();
            for (Store.City x : sortedCities(c)) l.add(city(x));
            return l;
        });
        s.route("api/city/getHouseInfo.json", this::houseInfo);
        s.route("api/city/houseposter.json", this::poster);
        s.route("api/city/getVillageInfo.json", this::villageInfo);
        s.route("api/user/addCollect.json", c -> collect(c, true));
        s.route("api/user/delCollect.json", c -> collect(c, false));
        s.route("api/user/showCollect.json", this::showCollect);
        s.route("api/push/sharedemandposter.json", this::demandPoster);
        s.route("api/track/getlist.json", this::track);
        s.route("api/u/getvillagelist.json", c -> picker(c, true));
        s.route("api/u/getbusinesslist.json", c -> picker(c, false));
        s.route("api/user/personalHomePage.json", this::userInfo);
        s.route("api/index/getlist.json", this::agreement);
    }

    // ---- the shape of a house in lists ----

    /** Auction status: 1 to begin, 2 at auction, 3 sold, 4 ended unsold. */
    static int status(House h) {
        long now = Util.now();
        return now < h.start ? 1 : now < h.end ? 2 : h.final_price > 0 ? 3 : 4;
    }

    static double discount(House h) {
        return h.market_price == 0 ? 10 : h.initial_price / h.market_price * 10;
    }

    static String time(long t) {
        return Util.date(t, "yyyy-MM-dd HH:mm");
    }

    /** A house as list rows show it (the fields of IndexBean's HotHouseBean and its kin). */
    static Map<String, Object> item(Call c, House h) {
        Store st = c.store();
        Village v = st.village(h.village_id);
        Area a = st.areaOf(h);
        Store.Business b = st.business(v.business_id);
        return map("id", h.id, "house_id", h.id, "title", h.title, "cover", c.server.img(h.cover.get(0)),
                "discount", Util.num(discount(h)), "auction_type", STAGES[Integer.parseInt(h.type)],
                "au_type", h.type, "type_name", "住宅", "initial_price", Util.num(h.initial_price),
                "initial_price_unit", "万", "market_price", Util.num(h.market_price), "market_price_unit", "万",
                "consult_price", Util.num(h.consult_price), "consult_price_unit", "万",
                "final_price", h.final_price > 0 ? Util.num(h.final_price) : "", "final_price_unit", "万",
                "build_area", Util.num(h.build_area), "bedroom", h.bedroom + "室", "floor", h.floor,
                "danjia", Util.num(h.initial_price * 10000 / h.build_area),
                "area_name", a.name, "business_name", b == null ? "" : b.name,
                "village_id", v.id, "village_name", v.name, "address", v.address,
                "auction_status", String.valueOf(status(h)), "is_shelf", h.shelf ? "1" : "0",
                "start_time", time(h.start), "end_time", time(h.end), "lat", String.valueOf(v.lat), "lng", String.valueOf(v.lng));
    }

    static List<Object> items(Call c, List<House> l) {
        List<Object> out = new ArrayList<>();
        for (House h : l) out.add(item(c, h));
        return out;
    }

    // ---- filters ----

    /** Price ranges come in yuan (option keys and typed bounds alike); houses are priced in 万. */
    static List<String> priceRanges(String s) {
        List<String> out = new ArrayList<>();
        for (String r : Util.list(s)) {
            String[] p = r.split("-", -1);
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < p.length; i++) {
                if (i > 0) b.append('-');
                if (!p[i].isEmpty()) b.append(Double.parseDouble(p[i]) / 10000);
            }
            out.add(b.toString());
        }
        return out;
    }

    static boolean nearMetro(Store st, Village v) {
        for (Store.Line l : st.metros)
            for (Store.Station s : l.stations) if (Util.distance(v.lat, v.lng, s.lat, s.lng) < 1000) return true;
        return false;
    }

    static boolean feature(Store st, House h, String key) {
        switch (key) {
            case "pick_up": return discount(h) < 7;
            case "today": return Util.date(h.start, "yyyyMMdd").equals(Util.date(Util.now(), "yyyyMMdd"));
            case "best": return h.best;
            case "metro": return nearMetro(st, st.village(h.village_id));
            default: return false;
        }
    }

    /** Whether a house lies in one of the places: the city, an area or a business district. */
    static boolean inPlaces(Store st, House h, List<String> places) {
        if (places.isEmpty()) return true;
        Village v = st.village(h.village_id);
        Area a = st.area(v.area_id);
        for (String p : places) if (p.equals(a.city_id) || p.equals(a.id) || p.equals(v.business_id)) return true;
        return false;
    }

    /** The houses of the request's city that pass the list filters, in the asked order. */
    static List<House> filter(Call c, List<House> from) {
        Store st = c.store();
        List<String> places = Util.list(c.str("area_id")), prices = priceRanges(c.str("initial_price")),
                discounts = Util.list(c.str("discount")), states = Util.list(c.str("auction_status")),
                stages = Util.list(c.str("au_type")), sizes = Util.list(c.str("build_area")),
                rooms = Util.list(c.str("bedroom")), features = Util.list(c.str("type"));
        String word = c.str("house_name").isEmpty() ? c.str("keywords") : c.str("house_name");
        List<House> out = new ArrayList<>();
        for (House h : from) {
            Village v = st.village(h.village_id);
            if (!inPlaces(st, h, places) || !Util.inRanges(h.initial_price, prices)
                    || !Util.inRanges(discount(h), discounts) || !Util.inRanges(h.build_area, sizes)) continue;
            if (!states.isEmpty() && !states.contains(String.valueOf(status(h)))) continue;
            if (!stages.isEmpty() && !stages.contains(h.type)) continue;
            int bed = Integer.parseInt(h.bedroom);
            if (!rooms.isEmpty() && !rooms.contains(String.valueOf(bed)) && !(bed >= 5 && rooms.contains("5"))) continue;
            if (!features.isEmpty() && features.stream().noneMatch(f -> feature(st, h, f))) continue;
            if (!word.isEmpty() && !(h.title.contains(word) || v.name.contains(word) || v.address.contains(word)
                    || st.areaOf(h).name.contains(word))) continue;
            out.add(h);
        }
        sort(out, c.str("orderby"));
        return out;
    }

    /** 1 default (at auction, then to begin by start, then ended latest first), 2/3 price up/down,
     *  4 discount up, 5 start time nearest, 6 area down. */
    static void sort(List<House> l, String orderby) {
        Comparator<House> byDefault = Comparator.<House>comparingInt(h -> status(h) == 2 ? 0 : status(h) == 1 ? 1 : 2)
                .thenComparingLong(h -> status(h) <= 2 ? h.start : -h.end);
        switch (orderby) {
            case "2": l.sort(Comparator.comparingDouble(h -> h.initial_price)); break;
            case "3": l.sort(Comparator.comparingDouble(h -> -h.initial_price)); break;
            case "4": l.sort(Comparator.comparingDouble(HouseApi::discount)); break;
            case "5": l.sort(Comparator.comparingLong(h -> Math.abs(h.start - Util.now()))); break;
            case "6": l.sort(Comparator.comparingDouble(h -> -h.build_area)); break;
            default: l.sort(byDefault);
        }
    }

    /** A page of houses as {page, pageNum, count, data}. */
    static Map<String, Object> paged(Call c, List<House> all, int limit) {
        int lim = c.limit(limit), page = c.page();
        return map("page", page, "pageNum", Util.pages(all.size(), lim), "count", all.size(),
                "data", items(c, Util.page(all, page, lim)));
    }

    Object houseList(Call c) {
        return paged(c, filter(c, c.store().housesOf(c.city())), 10);
    }

    // ---- home ----

    Object index(Call c) {
        Store st = c.store();
        String city = c.city();
        List<House> hot = new ArrayList<>();
        for (House h : st.housesOf(city)) if (h.shelf && status(h) <= 2) hot.add(h);
        hot.sort(Comparator.comparingInt(h -> -h.access_num));
        boolean business = false, metro = false;
        for (Store.Business b : st.businesses) business |= city.equals(st.area(b.area_id).city_id);
        for (Store.Line l : st.metros) metro |= city.equals(l.city_id);
        List<Object> notices = new ArrayList<>();
        for (Store.Notice n : st.notices) notices.add(map("id", n.id, "title", n.title, "link", c.server.url(n.url)));
        return map("hasBusinessArea", business ? 1 : 0, "hasMetro", metro ? 1 : 0, "indexBanner", banners(c),
                "indexNotice", notices, "hotHouse", items(c, Util.page(hot, 1, c.limit(10))));
    }

    static List<Object> banners(Call c) {
        List<Object> l = new ArrayList<>();
        for (Store.Banner b : c.store().banners)
            l.add(map("id", b.id, "title", b.title, "url", c.server.img(b.img), "link", c.server.url(b.url)));
        return l;
    }

    /** The filter options of a city (its areas with their business districts first). */
    static Map<String, Object> options(Call c, String city) {
        Store st = c.store();
        List<Object> region = new ArrayList<>();
        region.add(map("id", city, "name", "不限", "children", Util.of(opt(city, "不限"))));
        for (Area a : st.areas) {
            if (!a.city_id.equals(city)) continue;
            List<Object> children = Util.of(opt(a.id, "不限"));
            for (Store.Business b : st.businesses) if (b.area_id.equals(a.id)) children.add(opt(b.id, b.name));
            region.add(map("id", a.id, "name", a.name, "children", children));
        }
        return map("region", region,
                "price_interval", Util.of(opt("0-1000000", "100万以下"), opt("1000000-2000000", "100-200万"),
                        opt("2000000-3000000", "200-300万"), opt("3000000-5000000", "300-500万"), opt("5000000-", "500万以上")),
                "a_status", Util.of(opt("1", "即将开拍"), opt("2", "正在拍卖"), opt("3", "已成交"), opt("4", "已流拍")),
                "features_house", Util.of(opt("pick_up", "捡漏房"), opt("today", "今日开拍"), opt("best", "精选好房"), opt("metro", "近地铁")),
                "discount_interval", Util.of(opt("0-7", "7折以下"), opt("7-8", "7-8折"), opt("8-9", "8-9折"), opt("9-10", "9折以上")),
                "a_type", Util.of(opt("1", "一拍"), opt("2", "二拍"), opt("3", "变卖")),
                "build_area_interval", Util.of(opt("0-50", "50㎡以下"), opt("50-70", "50-70㎡"), opt("70-90", "70-90㎡"),
                        opt("90-120", "90-120㎡"), opt("120-150", "120-150㎡"), opt("150-", "150㎡以上")),
                "bedroom", Util.of(opt("1", "一室"), opt("2", "二室"), opt("3", "三室"), opt("4", "四室"), opt("5", "五室及以上")),
                "orderby", Util.of(opt("1", "默认排序"), opt("2", "起拍价从低到高"), opt("3", "起拍价从高到低"),
                        opt("4", "折扣从低到高"), opt("5", "开拍时间最近"), opt("6", "面积从大到小")));
    }

    /** An option, under the names its lists read (id or key, and name). */
    static Map<String, Object> opt(String id, String name) {
        return map("id", id, "key", id, "name", name);
    }

    Object hotSearch(Call c) {
        List<Object> l = new ArrayList<>();
        int i = 0;
        for (String w : c.store().hotWords) l.add(map("id", ++i, "name", w, "title", w, "keyword", w));
        return l;
    }

    /** The city list: {hot: [...], list: [...] (by pinyin), current: the request's city}. */
    Object cities(Call c) {
        List<Object> hot = new ArrayList<>(), all = new ArrayList<>();
        for (Store.City x : sortedCities(c)) {
            if (x.hot) hot.add(city(x));
            all.add(city(x));
        }
        Store.City cur = c.store().city(c.city());
        return map("hot", hot, "list", all, "current", cur == null ? null : cur.name);
    }

    static List<Store.City> sortedCities(Call c) {
        List<Store.City> sorted = new ArrayList<>(c.store().cities);
        sorted.sort(Comparator.comparing(x -> x.pinyin));
        return sorted;
    }

    static Map<String, Object> city(Store.City x) {
        return map("id", x.id, "code", x.id, "city_code", x.id, "name", x.name, "city_name", x.name, "pinyin", x.pinyin,
                "letter", x.pinyin.substring(0, 1).toUpperCase(), "lat", String.valueOf(x.lat), "lng", String.valueOf(x.lng));
    }

    Object villageList(Call c) {
        Store st = c.store();
        String word = c.str("vname");
        List<Village> found = new ArrayList<>();
        for (Village v : st.villages)
            if (st.area(v.area_id).city_id.equals(c.city()) && (word.isEmpty() || v.name.contains(word) || v.address.contains(word)))
                found.add(v);
        int lim = c.limit(10);
        List<Object> data = new ArrayList<>();
        for (Village v : Util.page(found, c.page(), lim)) {
            int n = 0;
            for (House h : st.houses) if (h.village_id == v.id) n++;
            Store.Business b = st.business(v.business_id);
            data.add(map("id", v.id, "name", v.name, "cover", c.server.img(v.cover), "total_num", n,
                    "city_area", st.area(v.area_id).name + (b == null ? "" : " " + b.name), "years", v.years + "年",
                    "average_price", v.average_price + "元/㎡", "address", v.address));
        }
        return map("page", c.page(), "pageNum", Util.pages(found.size(), lim), "count", found.size(), "data", data);
    }

    // ---- details ----

    Object houseInfo(Call c) {
        Store st = c.store();
        House h = st.house(c.num("id", 0));
        if (h == null || !h.shelf) throw ApiError.bad("房源已下架");
        Account a = c.account;
        if (a != null) {
            a.track.remove(h.id);
            a.track.put(h.id, Util.now());
        }
        h.access_num++;
        Map<String, Object> info = item(c, h);
        Village v = st.village(h.village_id);
        long now = Util.now();
        List<String> covers = new ArrayList<>();
        for (String img : h.cover) covers.add(c.server.img(img));
        info.putAll(map("cover", covers, "has_cover", covers.isEmpty() ? 0 : 1, "auction_status", status(h),
                "type", STAGES[Integer.parseInt(h.type)], "name", v.name, "bond", Util.num(h.bond * 10000),
                "build_time", h.build_time, "diff_start_time", (int) (Math.max(0, h.start - now) / 1000),
                "diff_end_time", (int) (Math.max(0, h.end - now) / 1000), "end_time_st", (int) (h.end / 1000),
                "enroll_num", h.enroll_num, "access_num", h.access_num, "remind_num", h.remind_num,
                "isAttention", a != null && Store.collect(a, "1", "1").contains(h.id) ? 1 : 0,
                "isRemind", a != null && Store.collect(a, "2", "1").contains(h.id) ? 1 : 0,
                "court_name", h.court_name, "source_type", h.source_type, "renovation_type", h.renovation_type,
                "price_lower_offset", Util.num(Math.max(1, Math.round(h.initial_price * 0.01)) * 10000),
                "p_codes", h.p_codes, "source_url", h.source_url,
                "share_link", c.server.url("h5/house.html?id=" + h.id), "share_desc", h.title,
                "share_wechat", h.title + " 起拍价" + Util.num(h.initial_price) + "万",
                "house_village_view", "1"));
        List<Object> history = new ArrayList<>();
        for (List<String> r : h.rounds)
            history.add(map("typename", STAGES[Integer.parseInt(r.get(0))], "initial_price", r.get(1), "initial_price_unit", "万",
                    "start_time", time(h.start - Long.parseLong(r.get(2)) * 86400000L),
                    "end_time", time(h.start - (Long.parseLong(r.get(2)) - 1) * 86400000L)));
        List<Object> sold = new ArrayList<>(), near = new ArrayList<>();
        for (House o : st.houses) {
            if (o == h) continue;
            if (o.village_id == h.village_id && status(o) == 3)
                sold.add(map("type", STAGES[Integer.parseInt(o.type)], "title", o.title, "build_area", Util.num(o.build_area),
                        "final_price", Util.num(o.final_price), "final_price_unit", "万", "cover", c.server.img(o.cover.get(0)),
                        "danjia", Util.num(o.final_price * 10000 / o.build_area), "discount", Util.num(o.final_price / o.market_price * 10)));
            Village ov = st.village(o.village_id);
            if (o.shelf && status(o) <= 2 && Util.distance(v.lat, v.lng, ov.lat, ov.lng) < 3000 && near.size() < 5)
                near.add(item(c, o));
        }
        return map("house_info", info, "history", history, "success_history", sold, "nearData", near);
    }

    Object villageInfo(Call c) {
        Store st = c.store();
        Village v = st.village(c.num("village_id", c.num("id", 0)));
        if (v == null) throw ApiError.bad("小区不存在");
        List<House> hs = new ArrayList<>();
        int selling = 0, ended = 0;
        for (House h : st.houses)
            if (h.village_id == v.id) {
                hs.add(h);
                if (status(h) > 2) ended++; else if (h.shelf) selling++;
            }
        sort(hs, "1");
        Area a = st.area(v.area_id);
        Store.Business b = st.business(v.business_id);
        Account acc = c.account;
        Map<String, Object> info = map("id", v.id, "hv_name", v.name, "cover", c.server.img(v.cover),
                "city_area", a.name + " " + v.address, "city_code", a.city_id, "average_price", v.average_price + "元/㎡",
                "total_num", String.valueOf(hs.size()), "sale_num", String.valueOf(selling), "finish_num", String.valueOf(ended),
                "htname", "住宅", "total_build", v.total_build + "栋", "parking_space", v.parking_space,
                "plot_ratio", v.plot_ratio, "acreage", Util.num(v.acreage) + "㎡", "person_num", v.households + "户",
                "cost", v.cost, "years", v.years + "年", "greening_rate", v.greening_rate, "developers", v.developers,
                "tenement", v.tenement, "trading_ownership", v.trading_ownership, "water_type", v.water_type,
                "electricity_type", v.electricity_type, "heating_type", v.heating_type, "gas_fee", v.gas_fee,
                "related_school", v.related_school, "business_name", b == null ? "" : b.name,
                "isRemind", acc != null && Store.collect(acc, "2", "2").contains(v.id) ? "1" : "0");
        Map<String, Object> out = paged(c, hs, 20);
        out.put("info", info);
        return out;
    }

    /** Posters carry the agent, the house and a mini-program code image. */
    Object poster(Call c) {
        Account a = c.login();
        House h = c.store().house(c.num("id", 0));
        if (h == null || !h.shelf) return map("agent", null, "house", null, "wx_code", null);
        Map<String, Object> house = item(c, h);
        house.put("house_desc", h.title + "，起拍价" + Util.num(h.initial_price) + "万，" + Util.num(discount(h)) + "折");
        return map("agent", agent(a), "house", house, "wx_code", map("url", c.server.img("wxcode_house" + h.id)));
    }

    static Map<String, Object> agent(Account a) {
        return map("id", a.id, "name", a.nickname, "phone", a.phone, "company", a.company);
    }

    Object demandPoster(Call c) {
        Account a = c.login();
        return map("demand", map("cover", c.server.img("demand_poster")), "agent", agent(a),
                "wx_code", map("url", c.server.img("wxcode_demand" + a.id)));
    }

    // ---- per user ----

    /** c_type 1 follow (recommend), 2 remind; r_type 1 house (default), 2 village; id or ids. */
    Object collect(Call c, boolean add) {
        Account a = c.login();
        String cType = c.has("c_type") ? c.str("c_type") : "1", rType = c.has("r_type") ? c.str("r_type") : "1";
        List<String> ids = Util.list(add ? c.str("id") : c.has("ids") ? c.str("ids") : c.str("id"));
        if (ids.isEmpty()) throw ApiError.bad("参数错误");
        for (String s : ids) {
            int id = Integer.parseInt(s);
            if (rType.equals("1") ? c.store().house(id) == null : c.store().village(id) == null) throw ApiError.bad("内容不存在");
            if (add) Store.collect(a, cType, rType).add(id);
            else Store.collect(a, cType, rType).remove(id);
        }
        if (add && rType.equals("1") && cType.equals("2")) c.store().house(Integer.parseInt(ids.get(0))).remind_num++;
        return null;
    }

    /**
     * The user's collection of c_type (1 follow, 2 remind) and r_type (1 houses, 2 villages), latest
     * first; paged when a page is asked for (the reminder tabs ask for none and show the whole list).
     */
    Object showCollect(Call c) {
        Account a = c.login();
        String cType = c.has("c_type") ? c.str("c_type") : "1", rType = c.has("r_type") ? c.str("r_type") : "1";
        List<Integer> ids = new ArrayList<>(Store.collect(a, cType, rType));
        java.util.Collections.reverse(ids);
        List<Object> out = new ArrayList<>();
        boolean paged = c.has("page") || c.has("start");
        for (int id : paged ? Util.page(ids, c.page(), c.limit(20)) : ids) {
            if (rType.equals("1")) {
                out.add(item(c, c.store().house(id)));
            } else {
                Village v = c.store().village(id);
                int n = 0;
                for (House h : c.store().houses) if (h.village_id == v.id) n++;
                out.add(map("id", v.id, "village_id", v.id, "name", v.name, "cover", c.server.img(v.cover),
                        "address", v.address, "area_name", c.store().area(v.area_id).name, "total_num", n,
                        "average_price", v.average_price + "元/㎡"));
            }
        }
        return out;
    }

    /** Footprints: the houses this user opened, latest first. */
    Object track(Call c) {
        Account a = c.login();
        List<House> l = new ArrayList<>();
        for (int id : a.track.keySet()) l.add(0, c.store().house(id));
        return items(c, Util.page(l, c.page(), c.limit(50)));
    }

    /** Villages (or business districts) of a city for the pickers: area_code lists areas, "all" or empty: every area. */
    Object picker(Call c, boolean villages) {
        Store st = c.store();
        String city = c.has("city_code") ? c.str("city_code") : c.city();
        List<String> areas = Util.list(c.str("area_code"));
        boolean all = c.str("area_all").equals("1") || areas.isEmpty() || areas.contains("all");
        String word = c.str("keywords");
        List<Object> found = new ArrayList<>();
        if (villages) {
            for (Village v : st.villages)
                if (st.area(v.area_id).city_id.equals(city) && (all || areas.contains(v.area_id)) && v.name.contains(word))
                    found.add(map("id", v.id, "name", v.name, "area_code", v.area_id));
        } else {
            for (Store.Business b : st.businesses)
                if (st.area(b.area_id).city_id.equals(city) && (all || areas.contains(b.area_id)) && b.name.contains(word))
                    found.add(map("id", b.id, "name", b.name, "area_code", b.area_id));
        }
        int lim = c.limit(20);
        return map("page", c.page(), "pageNum", Util.pages(found.size(), lim), "count", found.size(),
                "list", Util.page(found, c.page(), lim));
    }

    Object userInfo(Call c) {
        Account a = c.login();
        boolean demand = false;
        for (Store.Demand d : c.store().demands) demand |= d.agent_id == a.id && d.user_id == null;
        return map("id", String.valueOf(a.id), "phone", a.phone, "nickname", a.nickname,
                "avatar", c.server.img(a.avatar == null ? "avatar" : a.avatar), "company_name", a.company,
                "company_shop_name", a.store, "position", a.position, "address", a.address,
                "is_push", a.is_push, "is_demand", demand ? 1 : 0);
    }

    /** The agreement and policy pages, the recommend poster, the service contacts and map settings. */
    Object agreement(Call c) {
        Map<String, String> s = c.store().settings;
        return map("agreement_url", c.server.url("h5/agreement.html"), "policy_url", c.server.url("h5/policy.html"),
                "recommend_url", c.server.img("recommend"), "customer_url", c.server.img(s.get("customer_qr")),
                "service_url", c.server.img(s.get("service_qr")), "customer_name", s.get("service_name"),
                "customer_phone", s.get("service_phone"), "customer_num", s.get("service_wechat"),
                "service_num", s.get("service_phone"), "map_house", s.get("map_house"),
                "house_advert", s.get("house_advert"), "distance", Integer.parseInt(s.get("distance")));
    }
}
