/*
 * Stub server (test-side backend stand-in): the web pages the app opens in its WebView.
 * cjqb.html?city=<adcode>: the city's auction results, made from the houses; house.html?id=<id>: a
 * house's share page; article.html?id=<id>: an encyclopedia article (a read counts a view); other
 * names: the seeded pages (agreement, policy, recommend, fycs…).
 */
package com.talrolin.fpy.server;

import java.util.List;
import java.util.Map;

public class WebPages {

    static String page(StubServer s, String name, Map<String, String> q) {
        Store st = s.store();
        if (name.equals("cjqb.html")) {
            Store.City city = st.city(q.getOrDefault("city", "510100"));
            if (city == null) return null;
            StringBuilder b = new StringBuilder("<table><tr><th>区域</th><th>成交</th><th>流拍</th><th>成交总额(万)</th></tr>");
            long now = Util.now();
            for (Store.Area a : st.areas) {
                if (!a.city_id.equals(city.id)) continue;
                int sold = 0, failed = 0;
                double sum = 0;
                for (Store.House h : st.houses) {
                    if (h.end > now || !a.equals(st.areaOf(h))) continue;
                    if (h.final_price > 0) { sold++; sum += h.final_price; } else failed++;
                }
                b.append("<tr><td>").append(a.name).append("</td><td>").append(sold).append("</td><td>")
                        .append(failed).append("</td><td>").append(Util.num(sum)).append("</td></tr>");
            }
            return html(city.name + "成交情报", b.append("</table>").toString());
        }
        if (name.equals("house.html")) {
            Store.House h = st.house(Integer.parseInt(q.getOrDefault("id", "0").replaceAll("\\D", "0")));
            if (h == null) return null;
            Store.Village v = st.village(h.village_id);
            return html(h.title, "<p>" + v.name + " · " + v.address + "</p><p>起拍价 " + Util.num(h.initial_price)
                    + "万，评估价 " + Util.num(h.market_price) + "万，" + Util.num(h.build_area) + "㎡，" + h.bedroom + "室</p><p>开拍 "
                    + HouseApi.time(h.start) + "，结束 " + HouseApi.time(h.end) + "</p><p>" + h.court_name + "</p>");
        }
        if (name.equals("article.html")) {
            for (Store.Article a : st.articles)
                if (String.valueOf(a.id).equals(q.get("id"))) {
                    synchronized (s) {
                        a.views++;
                    }
                    return html(a.title, "<p>" + a.time + "</p><p>" + a.content + "</p>");
                }
            return null;
        }
        List<String> p = st.pages.get(name.replace(".html", ""));
        return p == null ? null : html(p.get(0), "<p>" + p.get(1).replace("\n", "</p><p>") + "</p>");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }
}
