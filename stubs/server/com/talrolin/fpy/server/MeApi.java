/*
 * Stub server (test-side backend stand-in): the "me" pages. Avatar and nickname, changing the
 * phone (old phone's SMS code → edit_auth → new phone's code), feedback, the recommended (followed)
 * houses and their texts, the classroom's teachers and the encyclopedia articles with likes.
 */
package com.talrolin.fpy.server;

import com.talrolin.fpy.server.Store.Account;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static com.talrolin.fpy.server.Util.map;

public class MeApi {

    private final Random random = new Random();

    public void register(StubServer s) {
        s.route("api/user/editAvatar.json", this::avatar);
        s.route("api/user/editNickname.json", this::nickname);
        s.route("api/login/sendOldOrNewMobile.json", this::sendCode);
        s.route("api/user/checkOldMobile.json", this::checkOld);
        s.route("api/user/checkNewMobile.json", this::checkNew);
        s.route("api/feedback/problemSubmit.json", this::feedback);
        s.route("api/user/getrecommendhouse.json", this::recommended);
        s.route("api/user/recommendhousemodify.json", this::editRecommend);
        s.route("api/class/getlist.json", this::teachers);
        s.route("api/class/addplaynum.json", this::play);
        s.route("api/encyclopedias/getlist.json", this::articles);
        s.route("api/encyclopedias/dianzan.json", this::like);
    }

    /** avatar: the uploaded picture's URL. */
    Object avatar(Call c) {
        Account a = c.login();
        if (!c.has("avatar")) throw ApiError.bad("请上传头像");
        a.avatar = c.str("avatar");
        return null;
    }

    Object nickname(Call c) {
        Account a = c.login();
        String n = c.str("nickname");
        if (n.isEmpty()) throw ApiError.bad("请输入昵称");
        if (n.length() > 10) throw ApiError.bad("昵称最多10个字");
        a.nickname = n;
        return null;
    }

    // ---- phone change ----

    /** type 1: a code to the account's phone; type 2: a code to the new phone (not another account's). */
    Object sendCode(Call c) {
        Account a = c.login();
        Store st = c.store();
        String phone = c.str("type").equals("1") ? a.phone : c.str("phone");
        if (!phone.matches("1\\d{10}")) throw ApiError.bad("手机号格式不正确");
        if (c.str("type").equals("2") && st.account(phone) != null) throw ApiError.bad("该手机号已注册");
        Long last = st.smsSentAt.get(phone);
        if (last != null && Util.now() - last < 60_000) throw ApiError.bad("发送太频繁，请稍后再试");
        String code = String.format("%06d", random.nextInt(1_000_000));
        st.smsCodes.put(phone, code);
        st.smsSentAt.put(phone, Util.now());
        // Nothing is sent to the phone here; the code only goes to standard output, and it stays
        // in smsCodes until checkCode accepts it.
        System.out.println("[SMS] to " + phone + ": 验证码 " + code + " (type " + c.str("type") + ")");
        return null;
    }

    Object checkOld(Call c) {
        Account a = c.login();
        LoginApi.checkCode(c, a.phone, c.str("code"));
        String auth = UUID.randomUUID().toString().replace("-", "");
        c.store().editAuth.put(auth, a.id);
        return map("edit_auth", auth);
    }

    Object checkNew(Call c) {
        Account a = c.login();
        Store st = c.store();
        Integer id = st.editAuth.get(c.str("edit_auth"));
        if (id == null || id != a.id) throw ApiError.bad("请先验证原手机号");
        String phone = c.str("new_phone");
        if (st.account(phone) != null) throw ApiError.bad("该手机号已注册");
        LoginApi.checkCode(c, phone, c.str("code"));
        st.editAuth.remove(c.str("edit_auth"));
        a.phone = phone;
        return null;
    }

    /** content, and pic: the uploaded picture's URL (optional). */
    Object feedback(Call c) {
        Account a = c.login();
        if (c.str("content").isEmpty()) throw ApiError.bad("请输入反馈内容");
        c.store().feedbacks.add(Util.of(a.id, c.str("content"), c.str("pic"), Util.now()));
        return null;
    }

    // ---- recommended houses ----

    /** The followed houses (c_type 1), latest first, with the agent's title and description. */
    Object recommended(Call c) {
        Account a = c.login();
        Store.Card card = c.store().card(a);
        List<Integer> ids = new ArrayList<>(Store.collect(a, "1", "1"));
        Collections.reverse(ids);
        List<Object> out = new ArrayList<>();
        for (int id : Util.page(ids, c.page(), c.limit(10))) {
            Store.House h = c.store().house(id);
            List<String> r = CardApi.recommend(card, h);
            Map<String, Object> m = HouseApi.item(c, h);
            m.putAll(map("house_name", r.get(0), "house_desc", r.get(1), "recommend_id", String.valueOf(h.id)));
            out.add(m);
        }
        return map("list", out);
    }

    /** id: the recommend_id; title and content: the texts. */
    Object editRecommend(Call c) {
        Account a = c.login();
        int id = c.num("id", 0);
        if (!Store.collect(a, "1", "1").contains(id)) throw ApiError.bad("推荐房源不存在");
        if (c.str("title").isEmpty()) throw ApiError.bad("请输入标题");
        c.store().card(a).recommends.put(id, Util.of(c.str("title"), c.str("content")));
        return null;
    }

    // ---- classroom ----

    Object teachers(Call c) {
        List<Object> l = new ArrayList<>();
        for (Store.Teacher t : c.store().teachers)
            l.add(map("id", t.id, "name", t.name, "avatar", c.server.img(t.avatar), "title", t.title, "intro", t.intro,
                    "video", c.server.url(t.video), "play_num", t.plays));
        int lim = c.limit(10);
        return map("count", l.size(), "page", c.page(), "list", Util.page(l, c.page(), lim));
    }

    Object play(Call c) {
        for (Store.Teacher t : c.store().teachers)
            if (t.id == c.num("id", 0)) {
                t.plays++;
                return null;
            }
        throw ApiError.bad("视频不存在");
    }

    /** type 0 all, else one category; latest first, paged by start. */
    Object articles(Call c) {
        int type = c.num("type", 0);
        List<Store.Article> l = new ArrayList<>();
        for (Store.Article x : c.store().articles) if (type == 0 || x.type == type) l.add(x);
        l.sort(Comparator.comparing((Store.Article x) -> x.time).reversed());
        List<Object> out = new ArrayList<>();
        for (Store.Article x : Util.page(l, c.page(), c.limit(10)))
            out.add(map("id", x.id, "title", x.title, "cover", c.server.img(x.cover), "release_time", x.time,
                    "detail_url", c.server.url("h5/article.html?id=" + x.id), "play_num", x.views, "give_num", x.likes,
                    "is_zan", c.account != null && x.likedBy.contains(c.account.id) ? 1 : 0));
        return map("data", out);
    }

    /** Likes wiki_id, or takes the like back when already liked. */
    Object like(Call c) {
        Account a = c.login();
        for (Store.Article x : c.store().articles)
            if (x.id == c.num("wiki_id", 0)) {
                if (x.likedBy.remove(a.id)) x.likes--;
                else if (x.likedBy.add(a.id)) x.likes++;
                return null;
            }
        throw ApiError.bad("文章不存在");
    }
}
