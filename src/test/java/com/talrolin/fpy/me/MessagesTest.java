/*
 * Drives the messages tab (Fragment3) and the three lists it opens against the Store: smart
 * recommendations, system notices and customer choose-room messages. demand() seeds one
 * recommendation message per demand for the logged-in agent, spaced a minute apart. The first test
 * checks the tab's badges, latest texts and times. It then follows each list into what its rows
 * open, and finally checks that reading them clears every badge. The second test checks the
 * logged-out, empty and no-further-page states.
 */
package com.talrolin.fpy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.LoginTransitionActivity;
import com.talrolin.fpy.activity.MessageChooseRoomActivity;
import com.talrolin.fpy.activity.MessageIntelligentActivity;
import com.talrolin.fpy.activity.NewsActivity;
import com.talrolin.fpy.activity.RecommendHouseActivity;
import com.talrolin.fpy.activity.tab.Fragment3;
import com.talrolin.fpy.base.BaseWebActivity;
import com.talrolin.fpy.server.DemandApi;
import com.talrolin.fpy.server.Store;

import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;

public class MessagesTest extends MeTestCase {

    /** An own house demand of the agent (the whole city, any size): a smart-recommendation message. */
    private Store.Demand demand(Store.Account a, int minutesAgo) {
        Store.Demand d = new Store.Demand();
        // Pre-incrementing nextId gives each demand a fresh id.
        d.id = ++store().nextId;
        d.agent_id = a.id;
        d.city_code = "510100";
        d.areas.add("all");
        d.h_keys.addAll(Arrays.asList("1", "2", "3", "4", "5"));
        // Multiplying by a long keeps the product in long arithmetic; minutesAgo 11 sets the time
        // 660000 ms earlier.
        d.time = com.talrolin.fpy.server.Util.now() - minutesAgo * 60000L;
        store().demands.add(d);
        return d;
    }

    /** Three categories with unread counts, times and texts; each message opens what it links to. */
    @Test
    public void tabShowsCategoriesAndOpensMessages() {
        Store.Account a = loginMember("13800138000");   // seeded agent: his customers have demands
        // Twelve demands, 0 to 11 minutes old, so the badge reads 12 and the one made with 0 is
        // the latest.
        for (int i = 0; i < 12; i++) demand(a, i);
        FragmentActivity tab = host(new Fragment3());
        // The badge appears only once the tab's replies have landed.
        waitFor(() -> shown(tab, R.id.znfy_num));
        assertEquals("12", text(tab, R.id.znfy_num));
        assertTrue(text(tab, R.id.znxf_content).startsWith("根据您的购房需求，为您推荐"));
        assertFalse(text(tab, R.id.znxf_time).isEmpty());
        // The latest notice is chosen by comparing the time strings.
        Store.Notice latest = store().notices.stream().max(Comparator.comparing((Store.Notice n) -> n.time)).get();
        // Three notices and two choose-room messages are seeded, all unread.
        assertEquals("3", text(tab, R.id.xtxx_num));
        assertEquals(latest.content, text(tab, R.id.xtxx_content));
        assertEquals(latest.time, text(tab, R.id.xtxx_time));
        assertEquals("2", text(tab, R.id.tv_choose_room_message_num));
        assertTrue(text(tab, R.id.tv_choose_room_message_content).startsWith("为客户"));

        // smart recommendations: ten a page; the latest opens its matched houses
        click(tab, R.id.znxf);
        MessageIntelligentActivity smart = follow(tab, MessageIntelligentActivity.class);
        // Ten a page, so the first page leaves two of the twelve.
        waitFor(() -> count(smart, R.id.recycle_message) == 10);
        loadMore(smart, R.id.srl_msg);
        waitFor(() -> count(smart, R.id.recycle_message) == 12);
        row(smart, R.id.recycle_message, 0).performClick();
        RecommendHouseActivity houses = follow(smart, RecommendHouseActivity.class);
        // The loop appended twelve demands, so size minus 12 is the first one added, the newest,
        // whose message is row 0; DemandApi.matches gives the expected count from the server's own
        // rule.
        int matched = DemandApi.matches(store(), store().demands.get(store().demands.size() - 12)).size();
        // The house list shows at most one page of ten, whatever the match count.
        waitFor(() -> count(houses, R.id.recycle) == Math.min(10, matched));
        assertEquals("为你找到" + matched + "条相关内容", text(houses, R.id.house_size));
        // Closing both screens brings the user back to the tab before the next category.
        close(houses);
        close(smart);

        // system news: the link opens its page
        click(tab, R.id.xtxx);
        NewsActivity news = follow(tab, NewsActivity.class);
        waitFor(() -> count(news, R.id.recycle_news) == 3);
        assertEquals(latest.content, rowText(news, R.id.recycle_news, 0, R.id.item_content));
        // The link view opens the notice's relative url, made absolute, in a web page.
        row(news, R.id.recycle_news, 0).findViewById(R.id.item_liner_link).performClick();
        Intent web = nextStarted(news);
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url(latest.url), web.getStringExtra("url"));
        close(news);

        // choose-room messages open the customer's matched houses
        click(tab, R.id.view_choose_room_message);
        MessageChooseRoomActivity rooms = follow(tab, MessageChooseRoomActivity.class);
        // Two choose-room messages; row 0's title is carried over as the house screen's title.
        waitFor(() -> count(rooms, R.id.rec_message) == 2);
        String title = rowText(rooms, R.id.rec_message, 0, R.id.item_top_title);
        row(rooms, R.id.rec_message, 0).performClick();
        RecommendHouseActivity chosen = follow(rooms, RecommendHouseActivity.class);
        waitFor(() -> count(chosen, R.id.recycle) > 0);
        // The house screen must show the same title as the message row that opened it.
        assertEquals(title, text(chosen, R.id.tv_title));
        close(chosen);
        close(rooms);

        // everything was read: the tab, refreshed on the way back, shows no badge
        waitFor(() -> !shown(tab, R.id.znfy_num) && !shown(tab, R.id.xtxx_num)
                && !shown(tab, R.id.tv_choose_room_message_num));
    }

    /** The lists' states: logged out, no messages, and a last page that brings nothing. */
    @Test
    public void listStates() {
        MessageChooseRoomActivity rooms = open(MessageChooseRoomActivity.class);
        // Logged out, the list shows only the login prompt, and tapping it opens login.
        assertTrue(shown(rooms, R.id.no_login));
        click(rooms, R.id.no_login);
        assertEquals(LoginTransitionActivity.class.getName(), nextStarted(rooms).getComponent().getClassName());

        // This account starts with no messages in either list, so both show their empty state.
        Store.Account a = loginMember("13900000001");
        MessageChooseRoomActivity none = open(MessageChooseRoomActivity.class);
        waitFor(() -> shown(none, R.id.no_data));
        assertFalse(shown(none, R.id.no_login));
        assertEquals("还没有客户选房消息哟~", text(none, R.id.tips_no_data));
        MessageIntelligentActivity empty = open(MessageIntelligentActivity.class);
        waitFor(() -> shown(empty, R.id.no_data));
        assertEquals("还没有推荐房源哟~", text(empty, R.id.tips_no_data));

        // Exactly ten demands fill one page, so the next page brings nothing.
        for (int i = 0; i < 10; i++) demand(a, i);
        MessageIntelligentActivity smart = open(MessageIntelligentActivity.class);
        waitFor(() -> count(smart, R.id.recycle_message) == 10);
        loadMore(smart, R.id.srl_msg);
        // An empty further page keeps the ten rows and leaves the empty view hidden.
        assertEquals(10, count(smart, R.id.recycle_message));
        assertTrue(shown(smart, R.id.recycle_message));
        assertFalse(shown(smart, R.id.no_data));
    }
}
