/* Stub server (test-side backend stand-in): loads the seeded state from seed.json (classpath). */
package com.talrolin.fpy.server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

public class Seed {

    public static Store load() {
        try (Reader r = new InputStreamReader(Seed.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            Store s = new Gson().fromJson(r, Store.class);
            // Auction dates are seeded relative to today: 10:00 on day start_day, ending `days` later.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, 10);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            long today10 = c.getTimeInMillis();
            for (Store.House h : s.houses) {
                h.start = today10 + h.start_day * 86400000L;
                h.end = h.start + h.days * 86400000L;
            }
            for (Store.Account a : s.accounts) s.nextId = Math.max(s.nextId, a.id);
            // Customers' interactions, follow-ups and posts are seeded as minutes ago; seeded demands join the demands.
            long now = Util.now();
            for (Store.Customer cu : s.customers) {
                for (Store.Interaction i : cu.interactions) i.time = now - i.ago * 60000L;
                for (Store.Follow f : cu.follows) f.time = now - f.ago * 60000L;
                if (cu.demand != null) {
                    Store.Demand d = cu.demand;
                    d.id = ++s.nextId;
                    d.agent_id = cu.agent_id;
                    d.user_id = cu.user_id;
                    d.time = now - 3 * 86400000L;
                    if (d.type_id == null) d.type_id = "0";
                    s.demands.add(d);
                    cu.demand = null;
                }
            }
            for (Store.Card card : s.cards.values())
                for (Store.Post p : card.posts) {
                    p.id = ++s.nextId;
                    p.time = now - p.ago * 60000L;
                }
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }
}
