/*
 * Stub server (test-side backend stand-in): the messages tab. Three categories, per account:
 * smart recommendations (one per own demand with houses matched to it), choose-room messages (one
 * per demand the agent filled in for a customer, with that customer's matched houses) and system
 * messages (the notices). Listing a category marks the listed messages read; the houses of each
 * message go to Store.messageHouses, where getrecommend/getagentuserhouselist read them.
 */
package com.talrolin.fpy.server;

import com.talrolin.fpy.server.Store.Account;
import com.talrolin.fpy.server.Store.Demand;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.talrolin.fpy.server.Util.map;

public class MessageApi {

    public void register(StubServer s) {
        s.route("api/message/getMessage.json", this::index);
        s.route("api/message/getnewallhousemessage.json", c -> list(c, smart(c, c.login())));
        s.route("api/message/getallsystemmessage.json", this::system);
        s.route("api/agentmessage/getagentuserhousemessage.json", this::chooseRoom);
    }

    static Set<String> read(Call c, Account a) {
        return c.store().read.computeIfAbsent(a.id, k -> new HashSet<>());
    }

    /** The demand's message: its matched houses are recorded under its id; null when nothing matches. */
    static Map<String, Object> message(Call c, Demand d, String key) {
        List<Integer> ids = new ArrayList<>();
        for (Store.House h : DemandApi.matches(c.store(), d)) ids.add(h.id);
        if (ids.isEmpty()) return null;
        c.store().messageHouses.put(String.valueOf(d.id), ids);
        return map("key", key + d.id, "id", d.id, "t", d.time, "itime", HouseApi.time(d.time),
                "top_title", DemandApi.details(c, d).get("list_title"));
    }

    /** Smart recommendations: the account's own demands that have houses, latest first. */
    static List<Map<String, Object>> smart(Call c, Account a) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Demand d : c.store().demands) {
            if (d.agent_id != a.id || d.user_id != null) continue;
            Map<String, Object> m = message(c, d, "h");
            if (m == null) continue;
            m.put("title", "根据您的购房需求，为您推荐" + c.store().messageHouses.get(String.valueOf(d.id)).size() + "套房源");
            l.add(m);
        }
        l.sort(Comparator.comparingLong(m -> -(long) m.get("t")));
        return l;
    }

    /** Choose-room messages: the demands filled in for the agent's customers that have houses, latest first. */
    static List<Map<String, Object>> chooseRooms(Call c, Account a) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Store.Customer cu : CustomerApi.mine(c, a))
            for (Demand d : CustomerApi.demands(c.store(), cu)) {
                Map<String, Object> m = message(c, d, "c");
                if (m == null) continue;
                int n = c.store().messageHouses.get(String.valueOf(d.id)).size();
                m.put("id", String.valueOf(d.id));
                m.put("top_title", cu.nickname + "的选房推荐");
                m.put("title", "为客户" + cu.nickname + "匹配到" + n + "套房源");
                m.put("nickname", cu.nickname);
                m.put("cover", c.server.img(cu.avatar));
                l.add(m);
            }
        l.sort(Comparator.comparingLong(m -> -(long) m.get("t")));
        return l;
    }

    static List<Map<String, Object>> systems(Call c) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Store.Notice n : c.store().notices)
            l.add(map("key", "s" + n.id, "title", "系统通知", "content", n.content, "itime", n.time,
                    "link", c.server.url(n.url), "link_title", n.title, "pic", c.server.img(n.pic),
                    "avatar", c.server.img("logo")));
        l.sort(Comparator.comparing(m -> "" + m.get("itime"), Comparator.reverseOrder()));
        return l;
    }

    /** A category's summary: unread count, latest time and text. */
    static Map<String, Object> summary(Set<String> read, List<Map<String, Object>> l, String textKey) {
        int unread = 0;
        for (Map<String, Object> m : l) if (!read.contains(m.get("key"))) unread++;
        return map("notReadnum", unread, "itime", l.isEmpty() ? "" : l.get(0).get("itime"),
                "message", l.isEmpty() ? "" : l.get(0).get(textKey));
    }

    Object index(Call c) {
        Account a = c.login();
        Set<String> read = read(c, a);
        return map("messageUserHouse", summary(read, smart(c, a), "title"),
                "messageUserSystem", summary(read, systems(c), "content"),
                "messageAgentUserHouse", summary(read, chooseRooms(c, a), "title"));
    }

    /** A page of a category; its messages count as read. */
    static List<Map<String, Object>> page(Call c, List<Map<String, Object>> all, int limit) {
        List<Map<String, Object>> p = Util.page(all, c.page(), c.limit(limit));
        for (Map<String, Object> m : p) {
            read(c, c.account).add((String) m.remove("key"));
            m.remove("t");
        }
        return p;
    }

    Object list(Call c, List<Map<String, Object>> all) {
        return map("list", page(c, all, 10));
    }

    Object system(Call c) {
        c.login();
        return map("list", page(c, systems(c), 50));
    }

    Object chooseRoom(Call c) {
        List<Map<String, Object>> all = chooseRooms(c, c.login());
        int lim = c.limit(10);
        return map("count", String.valueOf(all.size()), "page", String.valueOf(c.page()),
                "pageNum", String.valueOf(Util.pages(all.size(), lim)), "pageSize", String.valueOf(lim), "list", page(c, all, lim));
    }
}
