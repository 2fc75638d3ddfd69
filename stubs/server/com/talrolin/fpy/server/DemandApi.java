/*
 * Stub server (test-side backend stand-in): house demands (an agent's own, at most 3, and those an
 * agent fills in for a client) and the houses matched to them: by city, districts, budget, size,
 * layout and a chosen community or business district.
 */
package com.talrolin.fpy.server;

import com.talrolin.fpy.server.Store.Account;
import com.talrolin.fpy.server.Store.Demand;
import com.talrolin.fpy.server.Store.House;
import com.talrolin.fpy.server.Store.Village;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.talrolin.fpy.server.Util.map;

public class DemandApi {

    static final String[][] PRICES = {{"0-1000000", "100万以下"}, {"1000000-1500000", "100-150万"},
            {"1500000-2000000", "150-200万"}, {"2000000-3000000", "200-300万"}, {"3000000-5000000", "300-500万"}, {"5000000-", "500万以上"}};
    static final String[][] SIZES = {{"0-50", "50㎡以下"}, {"50-70", "50-70㎡"}, {"70-90", "70-90㎡"},
            {"90-120", "90-120㎡"}, {"120-150", "120-150㎡"}, {"150-", "150㎡以上"}};
    static final String[][] DOORS = {{"1", "一室"}, {"2", "二室"}, {"3", "三室"}, {"4", "四室"}, {"5", "五室及以上"}};

    public void register(StubServer s) {
        s.route("api/u/demandbeforeunlimited.json", this::before);
        s.route("api/demand/editdemandunlimited.json", c -> save(c, null));
        s.route("api/demand/addhelpuserdemandunlimited.json", c -> save(c, c.str("user_id")));
        s.route("api/demand/newshowdemand.json", c -> list(c, null));
        s.route("api/demand/gethelpdemand.json", c -> list(c, c.str("user_id")));
        s.route("api/demand/delDemand.json", this::delete);
        s.route("api/push/editpushstatus.json", this::push);
        s.route("api/demand/getdemandwhere.json", this::where);
        s.route("api/demand/getdemandhouse.json", this::houses);
        s.route("api/city/getrecommend.json", c -> message(c, false));
        s.route("api/agentmessage/getagentuserhouselist.json", c -> message(c, true));
        s.route("api/customer/gettimerechouse.json", this::forClient);
    }

    static List<Object> options(String[][] o) {
        List<Object> l = new ArrayList<>();
        for (String[] x : o) l.add(map("key", x[0], "id", x[0], "name", x[1]));
        return l;
    }

    static String name(String[][] o, String key) {
        for (String[] x : o) if (x[0].equals(key)) return x[1];
        return key;
    }

    /** The form's options for a city: its districts ("all" first), budgets, sizes, layouts. */
    Object before(Call c) {
        c.login();
        Store st = c.store();
        String city = c.has("city_code") ? c.str("city_code") : c.city();
        if (st.city(city) == null) throw ApiError.bad("暂未开通该城市");
        List<Object> areas = Util.of(map("city_code", "all", "name", "不限"));
        for (Store.Area a : st.areas) if (a.city_id.equals(city)) areas.add(map("city_code", a.id, "name", a.name));
        return map("city_code", city, "city_name", st.city(city).name, "area_list", areas,
                "price_arr", options(PRICES), "area_arr", options(SIZES), "door_arr", options(DOORS));
    }

    /** Adds or edits (id) a demand: the agent's own, or one for the client user_id. */
    Object save(Call c, String client) {
        Account a = c.login();
        Store st = c.store();
        if (client != null && client.isEmpty()) throw ApiError.bad("请选择客户");
        String city = c.str("city_code");
        if (st.city(city) == null) throw ApiError.bad("请选择城市");
        List<String> areas = Util.list(c.str("area_code"));
        if (areas.isEmpty()) throw ApiError.bad("请选择区域");
        if (areas.size() > 5) throw ApiError.bad("最多选择5个区域");
        for (String x : areas) if (!x.equals("all") && (st.area(x) == null || !st.area(x).city_id.equals(city)))
            throw ApiError.bad("区域不属于所选城市");
        List<String> p = Util.list(c.str("p_key")), s = Util.list(c.str("a_key")), h = Util.list(c.str("h_key"));
        if (p.isEmpty() || s.isEmpty() || h.isEmpty()) throw ApiError.bad("请完善购房需求");
        String type = c.has("type") ? c.str("type") : "1";
        String typeId = c.str("type_id");
        if (type.equals("2") && (st.village(c.num("type_id", 0)) == null)) throw ApiError.bad("请选择小区");
        if (type.equals("3") && st.business(typeId) == null) throw ApiError.bad("请选择商圈");
        Demand d = null;
        if (c.has("id")) {
            d = own(c, a, c.num("id", 0));
        } else if (client == null) {
            int n = 0;
            for (Demand x : st.demands) if (x.agent_id == a.id && x.user_id == null) n++;
            if (n >= 3) throw ApiError.bad("最多添加3条购房需求");
        } else {
            // A client has one demand; filling it again replaces it.
            for (Demand x : st.demands) if (x.agent_id == a.id && client.equals(x.user_id)) d = x;
        }
        if (d == null) {
            d = new Demand();
            d.id = ++st.nextId;
            d.agent_id = a.id;
            d.user_id = client;
            st.demands.add(d);
        }
        d.city_code = city;
        d.areas = areas;
        d.p_keys = p;
        d.a_keys = s;
        d.h_keys = h;
        d.type = Integer.parseInt(type);
        d.type_id = d.type == 1 ? "0" : typeId;
        d.time = Util.now();
        return map("id", d.id);
    }

    static Demand own(Call c, Account a, int id) {
        for (Demand d : c.store().demands) if (d.id == id && d.agent_id == a.id) return d;
        throw ApiError.bad("需求不存在");
    }

    /** The agent's own demands (client null), or those filled in for a client; latest first. */
    Object list(Call c, String client) {
        Account a = c.login();
        List<Object> out = new ArrayList<>();
        for (Demand d : c.store().demands)
            if (d.agent_id == a.id && (client == null ? d.user_id == null : client.equals(d.user_id))) out.add(0, details(c, d));
        return out;
    }

    static Map<String, Object> details(Call c, Demand d) {
        Store st = c.store();
        Store.City city = st.city(d.city_code);
        List<Object> areas = new ArrayList<>();
        List<String> areaNames = new ArrayList<>(), pn = new ArrayList<>(), an = new ArrayList<>(), hn = new ArrayList<>();
        for (String x : d.areas) {
            String n = x.equals("all") ? "不限" : st.area(x).name;
            areas.add(map("city_code", x, "name", n));
            areaNames.add(n);
        }
        for (String k : d.p_keys) pn.add(name(PRICES, k));
        for (String k : d.a_keys) an.add(name(SIZES, k));
        for (String k : d.h_keys) hn.add(name(DOORS, k));
        String place = d.type == 2 ? st.village(Integer.parseInt(d.type_id)).name : d.type == 3 ? st.business(d.type_id).name : "";
        return map("id", d.id, "user_id", d.user_id, "list_title", city.name + " · " + String.join("/", areaNames),
                "list_typename", (d.type == 2 ? "小区：" + place : d.type == 3 ? "商圈：" + place : "不限") + " "
                        + String.join("/", an) + " " + String.join("/", hn),
                "info_type", d.type, "info_business_or_community", place, "info_business_or_community_id", d.type_id,
                "info_city_info", map("city_code", city.id, "name", city.name), "info_area_info", areas,
                "info_price_section", d.p_keys, "info_price_section_name", pn, "info_area_section", d.a_keys,
                "info_area_section_name", an, "info_door_section", d.h_keys, "info_door_section_name", hn);
    }

    Object delete(Call c) {
        Account a = c.login();
        c.store().demands.remove(own(c, a, c.num("id", 0)));
        return null;
    }

    /** Push of smart recommendations on (type 1) or off (0), for the account. */
    Object push(Call c) {
        Account a = c.login();
        if (!c.str("type").matches("[01]")) throw ApiError.bad("参数错误");
        a.is_push = c.num("type", 1);
        return null;
    }

    /** Whether a house meets a demand (only houses still on sale are matched). */
    public static boolean matches(Store st, Demand d, House h) {
        Village v = st.village(h.village_id);
        Store.Area a = st.area(v.area_id);
        if (!h.shelf || HouseApi.status(h) > 2 || !a.city_id.equals(d.city_code)) return false;
        if (!d.areas.contains("all") && !d.areas.contains(a.id)) return false;
        if (!Util.inRanges(h.initial_price, HouseApi.priceRanges(String.join(",", d.p_keys)))) return false;
        if (!Util.inRanges(h.build_area, d.a_keys)) return false;
        int bed = Integer.parseInt(h.bedroom);
        if (!d.h_keys.contains(String.valueOf(bed)) && !(bed >= 5 && d.h_keys.contains("5"))) return false;
        if (d.type == 2) return String.valueOf(v.id).equals(d.type_id);
        if (d.type == 3) return v.business_id.equals(d.type_id);
        return true;
    }

    public static List<House> matches(Store st, Demand d) {
        List<House> l = new ArrayList<>();
        for (House h : st.houses) if (matches(st, d, h)) l.add(h);
        return l;
    }

    /** The filter options narrowed to a demand: its city and districts. */
    Object where(Call c) {
        Account a = c.login();
        Demand d = own(c, a, c.num("id", 0));
        Map<String, Object> o = HouseApi.options(c, d.city_code);
        if (!d.areas.contains("all")) {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> region = (List<Map<String, Object>>) o.get("region");
            region.removeIf(r -> !r.get("id").equals(d.city_code) && !d.areas.contains(r.get("id")));
        }
        return o;
    }

    /** The houses matched to a demand, narrowed by the list filters, paged. */
    Object houses(Call c) {
        Account a = c.login();
        Demand d = own(c, a, c.num("id", 0));
        Map<String, Object> p = HouseApi.paged(c, HouseApi.filter(c, matches(c.store(), d)), 10);
        p.put("list", p.remove("data"));
        return p;
    }

    /** The houses a message recommended (house list shape; choose-room messages: {count, list}). */
    Object message(Call c, boolean chooseRoom) {
        c.login();
        List<Integer> ids = c.store().messageHouses.get(c.str("message_id"));
        if (ids == null) throw ApiError.bad("消息不存在");
        List<House> l = new ArrayList<>();
        for (int id : ids) l.add(c.store().house(id));
        Map<String, Object> p = HouseApi.paged(c, l, 10);
        if (chooseRoom) p.put("list", p.remove("data"));
        return p;
    }

    /** The houses matched to the demands the agent filled in for a client (agent_user_id: the customer). */
    Object forClient(Call c) {
        Account a = c.login();
        Store.Customer cu = c.store().customer(c.num("agent_user_id", 0));
        String user = cu == null ? c.str("agent_user_id") : cu.user_id;
        List<House> l = new ArrayList<>();
        for (Demand d : c.store().demands)
            if (d.agent_id == a.id && user.equals(d.user_id))
                for (House h : matches(c.store(), d)) if (!l.contains(h)) l.add(h);
        HouseApi.sort(l, "1");
        Map<String, Object> p = HouseApi.paged(c, l, 10);
        p.put("list", p.remove("data"));
        return p;
    }
}
