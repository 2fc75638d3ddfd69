/*
 * Exercises the matching, recommendation and footprint screens as one logged-in member, in an
 * order the later steps rely on. A demand is stored first, so MyDemandActivity lists one row, and
 * opening it leads to IntelligenceActivity. Its matched-houses fragment ("ifg2") is checked, then
 * its filter bar is used to sort and narrow the houses, and then its all-houses fragment ("ifg1")
 * is checked. The footprints screen is checked as empty before any house is opened.
 * RecommendHouseActivity is then launched with three "type" extras. Finally, opening one house
 * from each of two lists makes both appear on a new ConsultActivity.
 */
package com.talrolin.fpy.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.ConsultActivity;
import com.talrolin.fpy.activity.HouseDetailsActivity;
import com.talrolin.fpy.activity.IntelligenceActivity;
import com.talrolin.fpy.activity.MyDemandActivity;
import com.talrolin.fpy.activity.RecommendHouseActivity;
import com.talrolin.fpy.server.Store;

import java.util.Arrays;

import org.junit.Test;

/** A demand's matched houses, recommended houses, footprints. */
public class MatchesTest extends ListsTestCase {

    /**
     * My demand's matches, narrowed by the demand's own filter bar (its districts only), and the all-houses
     * tab; the houses of a smart message (paged), of a choose-room message and of a customer; my footprints.
     */
    @Test
    public void matchesRecommendationsAndFootprints() {
        Store.Account me = loginMember("13800138000");
        // The demand has to be in the store before MyDemandActivity launches, because the next
        // wait expects its list to hold exactly one row.
        demand(me, "510100", "510104", "1000000-1500000,1500000-2000000", "70-90,90-120", "2,3", 2, "1"); // 春熙花园
        MyDemandActivity my = launch(MyDemandActivity.class, intent(MyDemandActivity.class));
        waitFor(() -> list(my, R.id.recycle_demand).getAdapter().getItemCount() == 1);
        tap(my, R.id.recycle_demand, 0);
        IntelligenceActivity ia = follow(my, IntelligenceActivity.class);
        // The matched-houses tab is the fragment tagged "ifg2", and its view holds the list and
        // the count line.
        View page = ia.getSupportFragmentManager().findFragmentByTag("ifg2").getView();
        // Unsorted, the two matches arrive as 102 then 101.
        waitRows(page, R.id.recycle, 102, 101);
        // If this request landed after the sort, it could reorder the rows that the sort assertion
        // below reads.
        settleNetwork(); // the page's other request in flight lands before the sort
        assertEquals("为你找到2条相关内容", text(page, R.id.house_size));
        assertTrue(ia.findViewById(R.id.house_intelligence).isSelected());

        // Opens the area dropdown of the demand's own filter bar.
        click(ia, R.id.db_area1);
        // the demand's bar offers its own districts: 不限 and 锦江区
        assertEquals(2, list(ia.findViewById(R.id.dc_area1), R.id.recycle_area).getAdapter().getItemCount());
        // Tapping the mask closes the open dropdown before the sort dropdown is opened.
        click(ia, R.id.mask);
        click(ia, R.id.db_sort1);
        tap(ia.findViewById(R.id.dc_sort1), R.id.recycle_sort, 2); // 起拍价从高到低
        // With the highest starting price first the order flips to 101, 102, so house 101 must
        // have the higher starting price.
        waitRows(page, R.id.recycle, 101, 102);
        assertEquals("已排序", text(ia, R.id.db_sort1));
        click(ia, R.id.db_price1);
        View price = ia.findViewById(R.id.dc_price1);
        tap(price, R.id.recycle_price, 0); // 100万以下
        price.findViewById(R.id.sure_price).performClick();
        // Neither match falls in the lowest price band, so the empty state replaces the list.
        waitFor(() -> page.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals("暂无推荐房源", text(page, R.id.tips_no_data));

        click(ia, R.id.house_all);
        // The all-houses fragment is looked up only after the tab is clicked, so the test waits
        // for it to exist before reading its view.
        waitFor(() -> ia.getSupportFragmentManager().findFragmentByTag("ifg1") != null);
        View all = ia.getSupportFragmentManager().findFragmentByTag("ifg1").getView();
        waitFor(() -> text(all, R.id.house_size).equals("为你找到28条相关内容"));
        assertTrue(ia.findViewById(R.id.house_all).isSelected());
        // Switching tabs hides the matched fragment instead of removing it.
        assertTrue(ia.getSupportFragmentManager().findFragmentByTag("ifg2").isHidden());
        assertTrue(shown(ia, R.id.include_all));

        // Nothing has been opened in this test yet, so the footprints list starts empty.
        ConsultActivity none = launch(ConsultActivity.class, intent(ConsultActivity.class));
        waitFor(() -> shown(none, R.id.no_data));
        assertEquals("您还没有浏览过房源哦", text(none, R.id.tips_no_data));

        // the houses the messages tab recorded for message 7
        store().messageHouses.put("7", Arrays.asList(101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112));
        RecommendHouseActivity msg = launch(RecommendHouseActivity.class, intent(RecommendHouseActivity.class)
                .putExtra("type", "message").putExtra("messageId", "7").putExtra("topTitle", "成都 · 锦江区"));
        // The message holds 12 house ids and the first page shows 10 of them, in the stored order.
        waitRows(msg, R.id.recycle, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110);
        assertEquals("成都 · 锦江区", text(msg, R.id.tv_title));
        assertEquals("为你找到12条相关内容", text(msg, R.id.house_size));
        // Paging on: the two remaining ids, 111 and 112, become rows 10 and 11.
        pull(msg, R.id.srl_house, true);
        assertEquals(houses(111, 112), titles(msg, R.id.recycle).subList(10, 12));
        RecommendHouseActivity choose = launch(RecommendHouseActivity.class, intent(RecommendHouseActivity.class)
                .putExtra("type", "chooseMessage").putExtra("messageId", "7"));
        // With no "topTitle" extra, the screen falls back to its default title.
        waitFor(() -> titles(choose, R.id.recycle).size() == 10);
        assertEquals("推荐房源", text(choose, R.id.tv_title));

        // 张女士 (customer 1): her demand's houses
        RecommendHouseActivity client = launch(RecommendHouseActivity.class, intent(RecommendHouseActivity.class)
                .putExtra("type", "agentUser").putExtra("agentUserId", "1"));
        // Customer 1's houses arrive as 127 then 123, so row 1 below is house 123.
        waitRows(client, R.id.recycle, 127, 123);
        assertEquals("匹配房源", text(client, R.id.tv_title));

        tap(client, R.id.recycle, 1);
        HouseDetailsActivity first = follow(client, HouseDetailsActivity.class);
        // Waits until the detail screen has loaded its address before the next house is opened.
        waitFor(() -> text(first, R.id.house_address).length() > 0);
        tap(msg, R.id.recycle, 0);
        HouseDetailsActivity second = follow(msg, HouseDetailsActivity.class);
        waitFor(() -> text(second, R.id.house_address).length() > 0);
        ConsultActivity seen = launch(ConsultActivity.class, intent(ConsultActivity.class));
        // The footprints list now holds exactly the two houses opened above, 101 and 123.
        waitRows(seen, R.id.recycle_consult, 101, 123);
        tap(seen, R.id.recycle_consult, 1);
        // The footprint row passes its house id on as the "id" extra of the screen it starts.
        assertEquals("123", nextStarted(seen).getStringExtra("id"));
    }
}
