/*
 * Stub server (test-side backend stand-in): the region house reports, computed from the houses of
 * the request's city on sale (on the shelf, not ended), grouped by area.
 */
package com.talrolin.fpy.server;

import com.talrolin.fpy.server.Store.Area;
import com.talrolin.fpy.server.Store.House;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.talrolin.fpy.server.Util.map;

public class FileApi {

    public void register(StubServer s) {
        s.route("api/housedetailed/housedetailedtable.json", this::table);
        s.route("api/city/housedetailedlist.json", this::detail);
        s.route("api/city/housedetailedareashare.json", this::areaShare);
        s.route("api/city/housedetailedcityshare.json", this::cityShare);
    }

    /** The city's areas with their houses on sale (default order). */
    static List<Object[]> byArea(Call c) {
        Store st = c.store();
        List<Object[]> out = new ArrayList<>();
        for (Area a : st.areas) {
            if (!a.city_id.equals(c.city())) continue;
            List<House> l = new ArrayList<>();
            for (House h : st.houses) if (st.areaOf(h) == a && h.shelf && HouseApi.status(h) <= 2) l.add(h);
            HouseApi.sort(l, "1");
            out.add(new Object[]{a, l});
        }
        return out;
    }

    /** Average of initial price per m² (yuan) and the lowest initial price (万). */
    static double avg(List<House> l) {
        double sum = 0;
        for (House h : l) sum += h.initial_price * 10000 / h.build_area;
        return l.isEmpty() ? 0 : sum / l.size();
    }

    @SuppressWarnings("unchecked")
    Object table(Call c) {
        List<Object> out = new ArrayList<>();
        for (Object[] x : byArea(c)) {
            Area a = (Area) x[0];
            List<House> l = (List<House>) x[1];
            out.add(map("area_code", a.id, "name", a.name, "house_number", String.valueOf(l.size()),
                    "avg_price", String.valueOf(Math.round(avg(l)))));
        }
        return out;
    }

    /** An area of the report; with its rows (children) when full, else an empty row list. */
    static Map<String, Object> area(Area a, List<House> l, boolean full, Store st) {
        List<Object> rows = new ArrayList<>();
        if (full) {
            int i = 0;
            for (House h : l)
                rows.add(map("id", String.valueOf(h.id), "sort", String.valueOf(++i), "hv_name", st.village(h.village_id).name,
                        "room", h.bedroom + "室", "area", a.name, "build_area", Util.num(h.build_area) + "㎡",
                        "initial_price", Util.num(h.initial_price) + "万", "time", Util.date(h.start, "MM-dd")));
        }
        return map("area_code", a.id, "name", a.name, "house_number", String.valueOf(l.size()), "children", rows);
    }

    /** Without area_code: every area with its count (rows empty); with it: that area with its rows. */
    @SuppressWarnings("unchecked")
    Object detail(Call c) {
        Store st = c.store();
        String code = c.str("area_code");
        List<Object> list = new ArrayList<>();
        int total = 0;
        for (Object[] x : byArea(c)) {
            Area a = (Area) x[0];
            List<House> l = (List<House>) x[1];
            total += l.size();
            if (code.isEmpty() || code.equals(a.id)) list.add(area(a, l, !code.isEmpty(), st));
        }
        if (!code.isEmpty() && list.isEmpty()) throw ApiError.bad("区域不存在");
        Store.City city = st.city(c.city());
        String name = city == null ? "" : city.name;
        return map("logo", c.server.img("logo"), "share_list_desc", name + "法拍房源清单",
                "detailed_top_desc", name + "在拍及即将开拍房源共" + total + "套", "list", list);
    }

    static Map<String, Object> agentAndCode(Call c, String what) {
        Store.Account a = c.login();
        return map("agent", HouseApi.agent(a), "wx_code", map("url", c.server.img("wxcode_" + what + a.id)));
    }

    /** The area report to share: the asked area (or every area) with its rows, the agent and a code image. */
    @SuppressWarnings("unchecked")
    Object areaShare(Call c) {
        Map<String, Object> out = agentAndCode(c, "area");
        String code = c.str("area_code");
        List<Object> list = new ArrayList<>();
        for (Object[] x : byArea(c))
            if (code.isEmpty() || code.equals(((Area) x[0]).id)) list.add(area((Area) x[0], (List<House>) x[1], true, c.store()));
        out.put("list", list);
        return out;
    }

    /** The city report to share: per area the count, the average price per m² and the lowest start price. */
    @SuppressWarnings("unchecked")
    Object cityShare(Call c) {
        Map<String, Object> out = agentAndCode(c, "city");
        List<Object> list = new ArrayList<>();
        for (Object[] x : byArea(c)) {
            Area a = (Area) x[0];
            List<House> l = (List<House>) x[1];
            double min = l.stream().mapToDouble(h -> h.initial_price).min().orElse(0);
            list.add(map("area_code", a.id, "area_name", a.name, "house_number", String.valueOf(l.size()),
                    "avg_price", String.valueOf(Math.round(avg(l))), "min_price", Util.num(min)));
        }
        out.put("list", list);
        return out;
    }
}
