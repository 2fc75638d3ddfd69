/* Stub server (test-side backend stand-in): one API request as a handler sees it. */
package com.talrolin.fpy.server;

import java.util.Map;

public class Call {
    public final StubServer server;
    public final String path;
    public final Map<String, String> q;
    /** The token header ("0" or null when logged out) and the adcode header (the app's city). */
    public final String token, adcode;
    /** The session's account, or null. */
    public final Store.Account account;

    Call(StubServer server, String path, Map<String, String> q, String token, String adcode) {
        this.server = server;
        this.path = path;
        this.q = q;
        this.token = token;
        this.adcode = adcode;
        this.account = token == null ? null : server.store().sessions.get(token);
    }

    public Store store() {
        return server.store();
    }

    /** A parameter, or "" when absent. */
    public String str(String k) {
        String v = q.get(k);
        return v == null ? "" : v.trim();
    }

    public boolean has(String k) {
        return !str(k).isEmpty();
    }

    public int num(String k, int def) {
        try {
            return has(k) ? (int) Double.parseDouble(str(k)) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double dbl(String k, double def) {
        try {
            return has(k) ? Double.parseDouble(str(k)) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The page asked for (1-based), under "page" or "start" (the app's page number; 0 counts as 1). */
    public int page() {
        return Math.max(1, num("page", num("start", 1)));
    }

    /** The page size asked for, under "limit" or "long". */
    public int limit(int def) {
        return Math.max(1, num("limit", num("long", def)));
    }

    /** The city of the request: its city parameter, else the adcode header, else Chengdu. */
    public String city() {
        for (String k : new String[]{"adcode", "city_code", "city_id", "city"}) {
            String v = str(k);
            if (v.matches("\\d{6}")) return v;
        }
        return adcode != null && adcode.matches("\\d{6}") ? adcode : "510100";
    }

    /** The session's account; without one: 40001 (no token), 40003 (replaced by a newer login), 40004 (expired). */
    public Store.Account login() {
        if (account != null) return account;
        if (token == null || token.isEmpty() || token.equals("0")) throw new ApiError(40001, "请先登录");
        if (store().replaced.contains(token)) throw new ApiError(40003, "账号已在其他设备登录");
        throw new ApiError(40004, "登录已过期，请重新登录");
    }

    /** The session's account if it is a member, else 90001. */
    public Store.Account member() {
        Store.Account a = login();
        if (!a.member) throw new ApiError(90001, "您还不是会员");
        return a;
    }
}
