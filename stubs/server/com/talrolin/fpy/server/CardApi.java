/*
 * Stub server (test-side backend stand-in): the agent's business card (template, head photo,
 * hometown, education, description, photos, labels, recommended houses, video) and posts.
 * Name, phone and company come from the account; the card's own parts are kept per agent.
 */
package com.talrolin.fpy.server;

import com.talrolin.fpy.server.Store.Account;
import com.talrolin.fpy.server.Store.Card;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.talrolin.fpy.server.Util.map;

public class CardApi {

    static final String[] DEGREES = {"", "高中", "大专", "本科", "硕士", "博士", "其他"};

    public void register(StubServer s) {
        s.route("api/user/getcardinfo.json", this::info);
        s.route("api/user/templatesave.json", this::template);
        s.route("api/user/getaddre.json", this::regions);
        s.route("api/user/homesave.json", this::hometown);
        s.route("api/user/geteducationinfo.json", this::education);
        s.route("api/user/educationsave.json", this::saveEducation);
        s.route("api/user/getschool.json", this::schools);
        s.route("api/user/describesave.json", this::describe);
        s.route("api/user/picssave.json", this::photos);
        s.route("api/user/gettag.json", this::tags);
        s.route("api/user/tagsave.json", this::saveTags);
        s.route("api/dynamic/getdynamiclist.json", this::posts);
        s.route("api/dynamic/savedynamic.json", this::savePost);
        s.route("api/dynamic/deldynamic.json", this::deletePost);
    }

    /** [province, city] of a city code, or null. */
    static Object[] place(Store st, String cityCode) {
        for (Store.Province p : st.regions)
            for (Store.RegionCity x : p.cities) if (x.code.equals(cityCode)) return new Object[]{p, x};
        return null;
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String cover(Call c, Account a, Card card) {
        return c.server.img(card.cover != null ? card.cover : a.avatar == null ? "avatar" : a.avatar);
    }

    /** A recommended (followed) house's title and description: the agent's own texts, else the house's title. */
    static List<String> recommend(Card card, Store.House h) {
        List<String> t = card.recommends.get(h.id);
        return t != null ? t : Util.of(h.title, "");
    }

    Object info(Call c) {
        Account a = c.login();
        Store st = c.store();
        Card card = st.card(a);
        Object[] home = place(st, card.city_code);
        String edu = (card.school_name + " " + DEGREES[card.education_id]).trim();
        List<Object> photos = new ArrayList<>(), houses = new ArrayList<>();
        for (String p : card.photos) photos.add(c.server.img(p));
        List<Integer> ids = new ArrayList<>(Store.collect(a, "1", "1"));
        Collections.reverse(ids);
        for (int id : Util.page(ids, 1, 5)) {
            Store.House h = st.house(id);
            List<String> r = recommend(card, h);
            houses.add(map("house_id", h.id, "name", r.get(0), "desc", r.get(1), "cover", c.server.img(h.cover.get(0)),
                    "initial_price", Util.num(h.initial_price), "initial_price_unit", "万",
                    "end_time", HouseApi.time(h.end), "is_shelf", h.shelf ? "1" : "0"));
        }
        return map("card", map("agent_id", a.id, "name", a.nickname, "phone", a.phone, "position", nz(a.position),
                        "company_name", nz(a.company), "company_shop_name", nz(a.store), "company_address", nz(a.address), "cover", cover(c, a, card), "template_id", card.template_id,
                        "wechat_code", card.wechat_code.isEmpty() ? "" : c.server.img(card.wechat_code)),
                "agent", map("province", home == null ? "" : ((Store.Province) home[0]).name,
                        "city", home == null ? "" : ((Store.RegionCity) home[1]).name,
                        "city_codes", home == null ? "" : card.city_code, "describe", card.describe, "education_name", edu,
                        "label", card.labels, "voice", card.voice, "voice_time", card.voice_time),
                "photo", photos, "recommend_house", houses,
                "video", map("video_url", card.video_url.isEmpty() ? "" : c.server.url(card.video_url),
                        "video_cover", card.video_cover.isEmpty() ? "" : c.server.img(card.video_cover)));
    }

    /** The card's template (1–5) and head photo (cover: an uploaded URL; empty keeps the current one). */
    Object template(Call c) {
        Card card = c.store().card(c.login());
        int t = c.num("template_id", 0);
        if (t < 1 || t > 5) throw ApiError.bad("请选择名片模板");
        card.template_id = t;
        if (c.has("cover")) card.cover = c.str("cover");
        return null;
    }

    Object regions(Call c) {
        c.login();
        List<Object> out = new ArrayList<>();
        for (Store.Province p : c.store().regions) {
            List<Object> son = new ArrayList<>();
            for (Store.RegionCity x : p.cities) son.add(map("city_code", Integer.parseInt(x.code), "name", x.name));
            out.add(map("name", p.name, "son", son));
        }
        return out;
    }

    Object hometown(Call c) {
        Card card = c.store().card(c.login());
        if (place(c.store(), c.str("city_code")) == null) throw ApiError.bad("请选择家乡");
        card.city_code = c.str("city_code");
        return null;
    }

    Object education(Call c) {
        Card card = c.store().card(c.login());
        return map("school_id", card.school_id, "school_name", card.school_name, "education_id", card.education_id,
                "education_name", DEGREES[card.education_id], "major", card.major,
                "school_s_time", card.school_s_time, "school_e_time", card.school_e_time);
    }

    Object saveEducation(Call c) {
        Card card = c.store().card(c.login());
        int degree = c.num("education_id", 0), from = c.num("school_s_time", 0), to = c.num("school_e_time", 0);
        if (degree < 0 || degree >= DEGREES.length) throw ApiError.bad("请选择学历");
        if (from != 0 && to != 0 && from >= to) throw ApiError.bad("入学时间须早于毕业时间");
        card.school_id = c.num("school_id", 0);
        card.school_name = c.str("school_name");
        card.education_id = degree;
        card.major = c.str("major");
        card.school_s_time = from;
        card.school_e_time = to;
        return null;
    }

    /** Schools whose name contains `name`, paged. */
    Object schools(Call c) {
        c.login();
        List<Object> l = new ArrayList<>();
        for (Store.School s : c.store().schools) if (s.name.contains(c.str("name"))) l.add(map("id", s.id, "name", s.name));
        return Util.page(l, c.page(), c.limit(10));
    }

    Object describe(Call c) {
        Card card = c.store().card(c.login());
        if (c.str("describe").length() > 100) throw ApiError.bad("自我描述最多100字");
        card.describe = c.str("describe");
        return null;
    }

    Object photos(Call c) {
        Card card = c.store().card(c.login());
        List<String> pics = Util.list(c.str("pics"));
        if (pics.size() > 9) throw ApiError.bad("最多上传9张图片");
        card.photos = pics;
        return null;
    }

    /** The suggested labels and the agent's own, each marked when the agent has it. */
    Object tags(Call c) {
        Card card = c.store().card(c.login());
        List<String> names = new ArrayList<>(c.store().tags);
        for (String l : card.labels) if (!names.contains(l)) names.add(l);
        List<Object> out = new ArrayList<>();
        for (String n : names) out.add(map("name", n, "select", card.labels.contains(n)));
        return out;
    }

    Object saveTags(Call c) {
        Card card = c.store().card(c.login());
        List<String> labels = Util.list(c.str("label"));
        if (labels.size() > 4) throw ApiError.bad("最多选择4个标签");
        card.labels = labels;
        return null;
    }

    // ---- posts ----

    /** The agent's posts, latest first: {count, page, pageNum (the page size, as the app reads it), data}. */
    Object posts(Call c) {
        Account a = c.login();
        Card card = c.store().card(a);
        List<Object> all = new ArrayList<>();
        for (Store.Post p : card.posts) {
            List<String> pics = new ArrayList<>();
            for (String x : p.pics) pics.add(c.server.img(x));
            all.add(0, map("trends_id", p.id, "content", p.content, "pics", pics, "itime", HouseApi.time(p.time),
                    "name", a.nickname, "cover", cover(c, a, card), "see_num", p.see_num, "give_num", p.give_num));
        }
        int lim = c.limit(10);
        return map("count", all.size(), "page", c.page(), "pageNum", lim, "data", Util.page(all, c.page(), lim));
    }

    Object savePost(Call c) {
        Store st = c.store();
        Card card = st.card(c.login());
        List<String> pics = Util.list(c.str("pics"));
        if (card.posts.size() >= 20) throw ApiError.bad("动态最多添加20条");
        if (c.str("content").isEmpty() && pics.isEmpty()) throw ApiError.bad("请输入动态内容或添加图片");
        if (pics.size() > 9) throw ApiError.bad("最多上传9张图片");
        Store.Post p = new Store.Post();
        p.id = ++st.nextId;
        p.content = c.str("content");
        p.pics = pics;
        p.time = Util.now();
        card.posts.add(p);
        return null;
    }

    Object deletePost(Call c) {
        Card card = c.store().card(c.login());
        if (!card.posts.removeIf(p -> p.id == c.num("trends_id", 0))) throw ApiError.bad("动态不存在");
        return null;
    }
}
