/*
 * Stub server (test-side backend stand-in): the logged-in agent's own customers. The radar feed of
 * their interactions, the customer list (exclusive or all, sorted, filtered, searched, paged), a
 * customer's details, follow-ups and interaction records, and the region pickers. A customer is
 * exclusive when seeded so or once the agent has filled in a demand for them ("assign to me").
 */
package com.talrolin.fpy.server;

import com.talrolin.fpy.server.Store.Account;
import com.talrolin.fpy.server.Store.Customer;
import com.talrolin.fpy.server.Store.Demand;
import com.talrolin.fpy.server.Store.Interaction;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.talrolin.fpy.server.Util.map;

public class CustomerApi {

    public void register(StubServer s) {
        s.route("api/radar/getradarlist.json", this::radar);
        s.route("api/customer/getcustomerlist.json", this::list);
        s.route("api/customer/getcustomerinfo.json", this::info);
        s.route("api/customer/savecustomerinfo.json", this::save);
        s.route("api/customer/getinteractionlist.json", c -> records(c, false));
        s.route("api/customer/gethouseinteractionlist.json", c -> records(c, true));
        s.route("api/follow/getFollowList.json", this::follows);
        s.route("api/follow/savefollow.json", this::saveFollow);
        s.route("api/customer/getProvince.json", c -> names(c, null, null));
        s.route("api/customer/getcity.json", c -> names(c, c.str("name"), null));
        s.route("api/customer/getarea.json", c -> names(c, null, c.str("name")));
    }

    // ---- shared ----

    static List<Customer> mine(Call c, Account a) {
        List<Customer> l = new ArrayList<>();
        for (Customer cu : c.store().customers) if (cu.agent_id == a.id) l.add(cu);
        return l;
    }

    /** The agent's customer agent_user_id, else a refusal. */
    static Customer own(Call c, Account a) {
        Customer cu = c.store().customer(c.num("agent_user_id", 0));
        if (cu == null || cu.agent_id != a.id) throw ApiError.bad("客户不存在");
        return cu;
    }

    /** The demands the agent filled in for the customer (latest last). */
    static List<Demand> demands(Store st, Customer cu) {
        List<Demand> l = new ArrayList<>();
        for (Demand d : st.demands) if (d.agent_id == cu.agent_id && cu.user_id.equals(d.user_id)) l.add(d);
        return l;
    }

    static boolean exclusive(Store st, Customer cu) {
        return cu.exclusive || !demands(st, cu).isEmpty();
    }

    /** Since when the customer counts as the agent's: first interaction; exclusive: the first demand if later filled in. */
    static long since(Store st, Customer cu, boolean exclusive) {
        long t = Long.MAX_VALUE;
        for (Interaction i : cu.interactions) t = Math.min(t, i.time);
        if (exclusive && !cu.exclusive) for (Demand d : demands(st, cu)) t = Math.min(t, d.time);
        return t;
    }

    static Interaction last(Customer cu) {
        Interaction l = null;
        for (Interaction i : cu.interactions) if (l == null || i.time > l.time) l = i;
        return l;
    }

    static int houseCount(Store st, Customer cu) {
        List<Integer> ids = new ArrayList<>();
        for (Demand d : demands(st, cu))
            for (Store.House h : DemandApi.matches(st, d)) if (!ids.contains(h.id)) ids.add(h.id);
        return ids.size();
    }

    /** An interaction as text; houses are links (href = the house id) that open the house. */
    static String desc(Store st, Interaction i) {
        switch (i.type) {
            case 1: return "查看了您的名片";
            case 2:
            case 3: {
                Store.House h = st.house(i.ref);
                return (i.type == 2 ? "浏览了房源" : "分享了房源") + "<a href='" + i.ref + "'>" + (h == null ? "" : h.title) + "</a>";
            }
            default: {
                String title = "";
                for (Store.Article a : st.articles) if (a.id == i.ref) title = a.title;
                return "阅读了您分享的文章《" + title + "》";
            }
        }
    }

    static String houseId(Interaction i) {
        return i != null && (i.type == 2 || i.type == 3) ? String.valueOf(i.ref) : "";
    }

    // ---- radar ----

    /** The interactions of the agent's customers, one row per customer and action (num: how often), latest first. */
    Object radar(Call c) {
        Account a = c.login();
        Store st = c.store();
        Map<String, Object[]> rows = new LinkedHashMap<>();
        for (Customer cu : mine(c, a))
            for (Interaction i : cu.interactions) {
                Object[] r = rows.computeIfAbsent(cu.id + "/" + i.type + "/" + i.ref, k -> new Object[]{cu, i, 0});
                if (i.time > ((Interaction) r[1]).time) r[1] = i;
                r[2] = (int) r[2] + 1;
            }
        List<Object[]> sorted = new ArrayList<>(rows.values());
        sorted.sort(Comparator.comparingLong(r -> -((Interaction) r[1]).time));
        List<Object> data = new ArrayList<>();
        for (Object[] r : Util.page(sorted, c.page(), c.limit(10))) {
            Customer cu = (Customer) r[0];
            Interaction i = (Interaction) r[1];
            data.add(map("agent_user_id", cu.id, "user_id", cu.user_id, "nickname", cu.nickname,
                    "cover", c.server.img(cu.avatar), "remark", cu.remark, "itime", HouseApi.time(i.time),
                    "num", String.valueOf(r[2]), "type_desc", desc(st, i), "house_id", houseId(i),
                    "status", exclusive(st, cu) ? "2" : "1"));
        }
        long week = Util.now() - 7 * 86400000L;
        int ex = 0, exNew = 0, pot = 0, potNew = 0;
        for (Customer cu : mine(c, a)) {
            boolean e = exclusive(st, cu), isNew = since(st, cu, e) >= week;
            if (e) { ex++; if (isNew) exNew++; } else { pot++; if (isNew) potNew++; }
        }
        List<Object> banner = new ArrayList<>();
        for (Store.Banner b : st.banners) banner.add(map("url", c.server.img(b.img), "link", c.server.url(b.url)));
        return map("bannerer", banner, "data", data, "statistical", map("exclusive_customer_total_number", ex,
                "exclusive_customer_seven_number", exNew, "customer_total_number", pot, "customer_seven_number", potNew));
    }

    // ---- the list ----

    static List<String> phones(Customer cu) {
        List<String> l = new ArrayList<>();
        if (!cu.phone.isEmpty()) l.add(cu.phone);
        if (!cu.remark_phone.isEmpty() && !cu.remark_phone.equals(cu.phone)) l.add(cu.remark_phone);
        return l;
    }

    /**
     * cus_type 2 exclusive, 1 all; order_type 1 last visit, 2 interactions; is_phone / is_demand
     * 1 with, 2 without; source 1 card, 2 article; keywords in nickname, remark or phones.
     */
    Object list(Call c) {
        Account a = c.login();
        Store st = c.store();
        String word = c.str("keywords");
        List<Customer> found = new ArrayList<>();
        for (Customer cu : mine(c, a)) {
            if (c.str("cus_type").equals("2") && !exclusive(st, cu)) continue;
            if (c.has("is_phone") && phones(cu).isEmpty() == c.str("is_phone").equals("1")) continue;
            if (c.has("is_demand") && demands(st, cu).isEmpty() == c.str("is_demand").equals("1")) continue;
            if (c.has("source") && !c.str("source").equals(String.valueOf(cu.source))) continue;
            if (!word.isEmpty() && !(cu.nickname.contains(word) || cu.remark.contains(word) || cu.phone.contains(word)
                    || cu.remark_phone.contains(word))) continue;
            found.add(cu);
        }
        if (c.str("order_type").equals("2")) found.sort(Comparator.comparingInt(cu -> -cu.interactions.size()));
        else found.sort(Comparator.comparingLong(cu -> last(cu) == null ? Long.MAX_VALUE : -last(cu).time));
        List<Object> out = new ArrayList<>();
        for (Customer cu : Util.page(found, c.page(), c.limit(10))) {
            Interaction i = last(cu);
            Store.Follow f = cu.follows.isEmpty() ? null : cu.follows.get(cu.follows.size() - 1);
            out.add(map("agent_user_id", cu.id, "user_id", cu.user_id, "nickname", cu.nickname,
                    "cover", c.server.img(cu.avatar), "remark", cu.remark, "all_phone", phones(cu),
                    "house_count", houseCount(st, cu), "house_id", houseId(i),
                    "inter_desc", i == null ? "" : desc(st, i), "last_follow", f == null ? "" : f.remark,
                    "last_time", i == null ? "" : HouseApi.time(i.time)));
        }
        return map("list", out);
    }

    // ---- one customer ----

    Object info(Call c) {
        Account a = c.login();
        Store st = c.store();
        Customer cu = own(c, a);
        List<Demand> ds = demands(st, cu);
        Map<String, Object> demand = map("city_name", "", "area_name", Util.of(), "price_section", Util.of(),
                "area_section", Util.of(), "door_section", Util.of(), "village_name", "", "business_name", "");
        if (!ds.isEmpty()) {
            Demand d = ds.get(ds.size() - 1);
            List<String> areas = new ArrayList<>(), p = new ArrayList<>(), s = new ArrayList<>(), h = new ArrayList<>();
            for (String x : d.areas) areas.add(x.equals("all") ? "不限" : st.area(x).name);
            for (String k : d.p_keys) p.add(DemandApi.name(DemandApi.PRICES, k));
            for (String k : d.a_keys) s.add(DemandApi.name(DemandApi.SIZES, k));
            for (String k : d.h_keys) h.add(DemandApi.name(DemandApi.DOORS, k));
            demand = map("city_name", st.city(d.city_code).name, "area_name", areas, "price_section", p,
                    "area_section", s, "door_section", h,
                    "village_name", d.type == 2 ? st.village(Integer.parseInt(d.type_id)).name : "",
                    "business_name", d.type == 3 ? st.business(d.type_id).name : "");
        }
        Map<String, Object> loan = new LinkedHashMap<>();
        for (String k : new String[]{"money", "marriage_type", "education_type", "loan_company_name", "post", "month_money",
                "number", "loan_money", "balance_money", "car_money", "guarantee_money", "nation"})
            loan.put(k, cu.loan.getOrDefault(k, ""));
        return map("cust", map("user_id", cu.user_id, "phone", cu.phone, "remark_phone", cu.remark_phone,
                "company_name", cu.company_name, "position", cu.position, "province", cu.province, "city", cu.city,
                "area", cu.area, "birthday", cu.birthday, "remark", cu.remark), "demand", demand, "loan", loan);
    }

    /** Saves the fields sent (the customer's own phone stays theirs). */
    Object save(Call c) {
        Account a = c.login();
        Customer cu = own(c, a);
        String rp = c.str("remark_phone");
        if (!rp.isEmpty() && !rp.matches("1[3-9]\\d{9}")) throw ApiError.bad("备注电话格式不正确");
        cu.remark_phone = rp;
        cu.remark = c.str("remark");
        cu.company_name = c.str("company_name");
        cu.position = c.str("position");
        cu.province = c.str("province");
        cu.city = c.str("city");
        cu.area = c.str("area");
        cu.birthday = c.str("birthday");
        return null;
    }

    /** A customer's interactions (only those with houses: house), grouped by day, latest first; paged by days. */
    Object records(Call c, boolean house) {
        Account a = c.login();
        Customer cu = own(c, a);
        List<Interaction> l = new ArrayList<>();
        for (Interaction i : cu.interactions) if (!house || i.type == 2 || i.type == 3) l.add(i);
        l.sort(Comparator.comparingLong(i -> -i.time));
        Map<String, List<Object>> days = new LinkedHashMap<>();
        for (Interaction i : l)
            days.computeIfAbsent(Util.date(i.time, "yyyy-MM-dd"), k -> new ArrayList<>())
                    .add(map("time", Util.date(i.time, "HH:mm"), "type_desc", desc(c.store(), i), "house_id", houseId(i)));
        List<Object> data = new ArrayList<>();
        for (String day : Util.page(new ArrayList<>(days.keySet()), c.page(), c.limit(10)))
            data.add(map("day_time", day, "children", days.get(day)));
        return map("data", data);
    }

    Object follows(Call c) {
        Account a = c.login();
        Customer cu = own(c, a);
        List<Object> l = new ArrayList<>();
        for (Store.Follow f : cu.follows) l.add(0, map("itime", HouseApi.time(f.time), "remark", f.remark));
        return map("data", Util.page(l, c.page(), c.limit(10)));
    }

    Object saveFollow(Call c) {
        Account a = c.login();
        Customer cu = own(c, a);
        String remark = c.str("remark");
        if (remark.isEmpty()) throw ApiError.bad("请先书写跟进，再保存");
        Store.Follow f = new Store.Follow();
        f.remark = remark;
        f.time = Util.now();
        cu.follows.add(f);
        return null;
    }

    /** Region names: provinces; the cities of a province (name); the districts of a city (name). */
    Object names(Call c, String province, String city) {
        List<Object> out = new ArrayList<>();
        for (Store.Province p : c.store().regions) {
            if (province == null && city == null) out.add(map("name", p.name, "code", p.code));
            for (Store.RegionCity x : p.cities) {
                if (p.name.equals(province)) out.add(map("name", x.name, "code", x.code));
                if (x.name.equals(city) && out.isEmpty()) for (String n : x.areas) out.add(map("name", n));
            }
        }
        return out;
    }
}
