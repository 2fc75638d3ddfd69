/*
 * Stub server (test-side backend stand-in): SMS codes, login (phone + code, one-tap, WeChat),
 * binding a phone to a WeChat user, logging out and deleting the account.
 * A login of an account that is not a member answers 90001 and opens no session.
 */
package com.talrolin.fpy.server;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class LoginApi {

    private final Random random = new Random();

    public void register(StubServer s) {
        s.route("api/login/sendLoginCode.json", this::sendCode);
        s.route("api/login/Login.json", this::login);
        s.route("api/binding/createTripartiteAccount", this::bind);
        s.route("api/user/loginout.json", this::loginOut);
        s.route("api/user/logout.json", this::cancel);
    }

    /** Makes a 6-digit code for the phone and "sends" it: the SMS gateway's log line. */
    Object sendCode(Call c) {
        String phone = c.str("phone");
        if (!phone.matches("1\\d{10}")) throw ApiError.bad("手机号格式不正确");
        Long last = c.store().smsSentAt.get(phone);
        if (last != null && Util.now() - last < 60_000) throw ApiError.bad("发送太频繁，请稍后再试");
        String code = String.format("%06d", random.nextInt(1_000_000));
        c.store().smsCodes.put(phone, code);
        c.store().smsSentAt.put(phone, Util.now());
        System.out.println("[SMS] to " + phone + ": 验证码 " + code + " (type " + c.str("type") + ")");
        return null;
    }

    /** Checks and uses up the phone's code. */
    static void checkCode(Call c, String phone, String code) {
        if (phone.isEmpty()) throw ApiError.bad("请输入手机号");
        String sent = c.store().smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) throw ApiError.bad("验证码错误");
        c.store().smsCodes.remove(phone);
    }

    Object login(Call c) {
        Store st = c.store();
        switch (c.str("type")) {
            case "4": {
                checkCode(c, c.str("phone"), c.str("code"));
                return session(c, st.accountOrNew(c.str("phone")));
            }
            case "5": {
                String phone = st.oneTap.get(c.str("token"));
                if (phone == null || phone.isEmpty()) throw ApiError.bad("一键登录校验失败，请使用其他方式登录");
                return session(c, st.accountOrNew(phone));
            }
            case "2": {
                if (!c.has("code")) throw ApiError.bad("微信授权失败");
                // The WeChat user of an auth code; the stand-in's code names the user.
                String openid = "wx-" + c.str("code");
                for (Store.Account a : st.accounts) if (openid.equals(a.wx_openid)) return session(c, a);
                // Not known yet: no session. The WeChat user is kept under a mark, which the phone
                // binding (BindingPhoneActivity, started by its host with extra "mark") sends back.
                String mark = UUID.randomUUID().toString().replace("-", "");
                st.wxPending.put(mark, openid);
                throw ApiError.bad("该微信尚未绑定手机号");
            }
            default:
                throw ApiError.bad("不支持的登录方式");
        }
    }

    /** Binds a phone (checked by its SMS code) to the WeChat user of `mark`, then logs in. */
    Object bind(Call c) {
        String openid = c.store().wxPending.get(c.str("mark"));
        if (openid == null) throw ApiError.bad("微信授权已失效，请重新登录");
        checkCode(c, c.str("phone"), c.str("code"));
        Store.Account a = c.store().accountOrNew(c.str("phone"));
        a.wx_openid = openid;
        c.store().wxPending.remove(c.str("mark"));
        return session(c, a);
    }

    /** A new session for a member (the account's earlier session is replaced), else 90001. */
    static Map<String, Object> session(Call c, Store.Account a) {
        if (!a.member) throw new ApiError(90001, "您还不是会员，请开通会员后登录");
        Store st = c.store();
        st.sessions.entrySet().removeIf(e -> {
            if (e.getValue() != a) return false;
            st.replaced.add(e.getKey());
            return true;
        });
        String token = UUID.randomUUID().toString().replace("-", "");
        st.sessions.put(token, a);
        Store.City city = st.city(a.city_code);
        if (city == null) city = st.cities.get(0);
        return Util.map("agent_id", a.id, "company_id", a.company_id, "token", token,
                "phone", a.phone, "nickname", a.nickname, "avatar", c.server.img(a.avatar == null ? "avatar" : a.avatar),
                "city_name", city.name, "city_code", city.id, "lat", city.lat, "lng", city.lng,
                "applets_id", st.settings.get("applets_id"), "com_id", String.valueOf(a.company_id),
                "com_key", Util.md5(("company" + a.company_id).getBytes()).substring(0, 16),
                "en_key", token.substring(0, 16), "app_logo", c.server.img("logo"),
                "wechat_version", st.settings.get("wechat_version"));
    }

    /** Ends the request's session (a session already gone is no error). */
    Object loginOut(Call c) {
        if (c.token != null) c.store().sessions.remove(c.token);
        return null;
    }

    /** Deletes the account: its phone may register afresh; a later request with one of its sessions gets 90004. */
    Object cancel(Call c) {
        Store.Account a = c.login();
        c.store().accounts.remove(a);
        return null;
    }
}
