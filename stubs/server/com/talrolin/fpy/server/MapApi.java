/*
 * Stub server (test-side backend stand-in): map search. House counts per area, the buildings around
 * a point (radius: setting map_house, km) with the houses at one place, filtered map lists, metro
 * lines and business districts. Only houses on the shelf and not yet ended are on the map.
 */
package com.talrolin.fpy.server;

import com.talrolin.fpy.server.Store.House;
import com.talrolin.fpy.server.Store.Village;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.talrolin.fpy.server.Util.map;

public class MapApi {

    public void register(StubServer s) {
        s.route("api/city/housemap.json", this::areas);
        s.route("api/city/housemaplist.json", this::buildings);
        s.route("api/city/housemaplist2.json", this::screen);
        s.route("api/city/getRepeatHouse.json", this::repeat);
        s.route("api/metro/getlist.json", this::metro);
        s.route("api/business/getlist.json", this::business);
    }

    /** The houses of the request's city that are on the map. */
    static List<House> onMap(Call c) {
        List<House> l = new ArrayList<>();
        for (House h : c.store().housesOf(c.city())) if (h.shelf && HouseApi.status(h) <= 2) l.add(h);
        return l;
    }

    /** A map house: the list shape with numeric coordinates. */
    static Map<String, Object> item(Call c, House h) {
        Village v = c.store().village(h.village_id);
        Map<String, Object> m = HouseApi.item(c, h);
        m.put("lat", v.lat);
        m.put("lng", v.lng);
        return m;
    }

    /** Houses within the map radius of the request's point. */
    static List<House> near(Call c, List<House> from) {
        double lat = c.dbl("lat", 0), lng = c.dbl("lng", 0);
        double radius = Double.parseDouble(c.store().settings.getOrDefault("map_house", "3")) * 1000;
        List<House> l = new ArrayList<>();
        for (House h : from) {
            Village v = c.store().village(h.village_id);
            if (Util.distance(lat, lng, v.lat, v.lng) <= radius) l.add(h);
        }
        return l;
    }

    /** Per area of the city: its centre, house count and the lowest discount there. */
    Object areas(Call c) {
        Store st = c.store();
        List<House> all = onMap(c);
        List<Object> out = new ArrayList<>();
        for (Store.Area a : st.areas) {
            if (!a.city_id.equals(c.city())) continue;
            int n = 0;
            double low = 10;
            for (House h : all)
                if (st.areaOf(h) == a) {
                    n++;
                    low = Math.min(low, HouseApi.discount(h));
                }
            out.add(map("id", a.id, "name", a.name, "lat", a.lat, "lng", a.lng, "house_num", n,
                    "discount", n == 0 ? 0 : Double.parseDouble(Util.num(low)), "auction_type", "", "type_name", ""));
        }
        return out;
    }

    /** One marker per place within the radius; is_repeat 1 where several houses share the place. */
    Object buildings(Call c) {
        Map<Integer, List<House>> byVillage = new LinkedHashMap<>();
        for (House h : near(c, onMap(c))) byVillage.computeIfAbsent(h.village_id, k -> new ArrayList<>()).add(h);
        List<Object> data = new ArrayList<>();
        for (List<House> l : byVillage.values()) {
            HouseApi.sort(l, "1");
            Map<String, Object> m = item(c, l.get(0));
            m.put("is_repeat", l.size() > 1 ? 1 : 0);
            m.put("house_num", l.size());
            data.add(m);
        }
        return map("count", data.size(), "data", data);
    }

    /** The houses within the radius that pass the map filter, paged. */
    Object screen(Call c) {
        List<House> l = HouseApi.filter(c, near(c, onMap(c)));
        int lim = c.limit(10), page = c.page();
        List<Object> data = new ArrayList<>();
        for (House h : Util.page(l, page, lim)) data.add(item(c, h));
        return map("page", page, "pageNum", Util.pages(l.size(), lim), "count", l.size(), "data", data);
    }

    /** The houses at one place (within 20 m of the point). */
    Object repeat(Call c) {
        List<Object> data = new ArrayList<>();
        for (House h : onMap(c)) {
            Village v = c.store().village(h.village_id);
            if (Util.distance(c.dbl("lat", 0), c.dbl("lng", 0), v.lat, v.lng) <= 20) data.add(item(c, h));
        }
        return map("count", data.size(), "data", data);
    }

    Object metro(Call c) {
        List<Object> out = new ArrayList<>();
        for (Store.Line l : c.store().metros) {
            if (!l.city_id.equals(c.city())) continue;
            List<Object> stations = new ArrayList<>();
            for (Store.Station s : l.stations)
                stations.add(map("id", s.id, "name", s.name, "lat", String.valueOf(s.lat), "lng", String.valueOf(s.lng)));
            out.add(map("id", l.id, "name", l.name, "children", stations));
        }
        return out;
    }

    /** The city's areas that have business districts, each with them as children. */
    Object business(Call c) {
        Store st = c.store();
        List<Object> out = new ArrayList<>();
        for (Store.Area a : st.areas) {
            if (!a.city_id.equals(c.city())) continue;
            List<Object> children = new ArrayList<>();
            for (Store.Business b : st.businesses)
                if (b.area_id.equals(a.id))
                    children.add(map("id", b.id, "name", b.name, "lat", String.valueOf(b.lat), "lng", String.valueOf(b.lng)));
            if (!children.isEmpty()) out.add(map("id", a.id, "name", a.name, "lat", String.valueOf(a.lat),
                    "lng", String.valueOf(a.lng), "children", children));
        }
        return out;
    }
}
