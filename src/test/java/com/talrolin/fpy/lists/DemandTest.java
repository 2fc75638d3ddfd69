/*
 * Tests house demands end to end under Robolectric: creating one on HouseDemandActivity, then
 * listing, editing, sharing and deleting it on MyDemandActivity. Further cases cover an agent
 * filling one in for a client in another city, and which houses the fake server matches to each
 * demand. The helpers form and myDemands wait for data the screens fetch before handing them back.
 * Results are read from store().demands, the server's in-memory list, so a saved demand is checked
 * field by field and not only on screen. Extra demands are written straight into the store through
 * the inherited demand helper to reach the three-demand limit and to set up the matching cases.
 */
package com.talrolin.fpy.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.DemandPosterActivity;
import com.talrolin.fpy.activity.HouseDemandActivity;
import com.talrolin.fpy.activity.IntelligenceActivity;
import com.talrolin.fpy.activity.MyDemandActivity;
import com.talrolin.fpy.activity.MyEducationSchoolActivity;
import com.talrolin.fpy.activity.SelectCityActivity;
import com.talrolin.fpy.server.Store;
import com.talrolin.fpy.utils.SpUtils;
import com.talrolin.fpy.view.OptionDialog;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** House demands (HouseDemandActivity, MyDemandActivity) and the server's matching of houses to them. */
public class DemandTest extends ListsTestCase {

    /**
     * The district chips arrive over the network, so wait for them; a tap before then would find
     * no rows.
     */
    static HouseDemandActivity form(Intent intent) {
        HouseDemandActivity h = launch(HouseDemandActivity.class, intent);
        waitFor(() -> list(h, R.id.recycle_demand_area).getAdapter().getItemCount() > 0);
        return h;
    }

    /**
     * Reads the selected state of the chip view inside the grid row at adapter position pos.
     */
    static boolean chip(Activity a, int grid, int pos) {
        return row(a, grid, pos).findViewById(R.id.item_demand).isSelected();
    }

    /**
     * The wait is on an exact row count, so n must equal the number of demands the store holds for
     * the account.
     */
    static MyDemandActivity myDemands(int n) {
        MyDemandActivity my = launch(MyDemandActivity.class, intent(MyDemandActivity.class));
        waitFor(() -> list(my, R.id.recycle_demand).getAdapter().getItemCount() == n);
        return my;
    }

    /**
     * My demand made on the form (a district, budget, size, layout, a community), listed, edited, deleted;
     * push on/off; the share; at most 3.
     */
    @Test
    public void myDemandIsMadeListedEditedAndDeleted() {
        Store.Account me = loginMember("13800138000");
        HouseDemandActivity h = form(intent(HouseDemandActivity.class));
        assertEquals("成都市", text(h, R.id.location_city));
        assertEquals("不限", text(row(h, R.id.recycle_demand_area, 0), R.id.item_demand));
        assertTrue(chip(h, R.id.recycle_demand_area, 0));
        // Only the default district (the first chip, selected at start) is set, so submitting is
        // refused with a price-range prompt.
        click(h, R.id.demand_submit);
        assertEquals("请选择价格区间", toast());
        tap(h, R.id.recycle_demand_area, 1); // 锦江区 replaces 不限
        assertFalse(chip(h, R.id.recycle_demand_area, 0));
        // Each grid keeps several chips selected, which is why the saved demand holds two keys per
        // list.
        tap(h, R.id.recycle_total_budget, 1); // 100-150万
        tap(h, R.id.recycle_total_budget, 2); // 150-200万
        tap(h, R.id.recycle_ideal_area, 2); // 70-90㎡
        tap(h, R.id.recycle_ideal_area, 3); // 90-120㎡
        tap(h, R.id.recycle_door_model, 1); // 二室
        tap(h, R.id.recycle_door_model, 2); // 三室
        // Switching to community mode makes a community required, so the next submit is refused.
        click(h, R.id.rel_village);
        click(h, R.id.demand_submit);
        assertEquals("请选择小区或商圈", toast());
        click(h, R.id.village_spinner);
        // The picker is started for a result, and it is the same intent as the last one started.
        Intent pick = shadowOf(h).getNextStartedActivityForResult().intent;
        assertEquals(pick, nextStarted(h));
        MyEducationSchoolActivity m = launch(MyEducationSchoolActivity.class, pick);
        assertEquals("只看小区", text(m, R.id.head_title));
        waitFor(() -> list(m, R.id.school_recycle).getAdapter().getItemCount() == 2); // 锦江区's communities
        tap(m, R.id.school_recycle, 0);
        // Picking a row finishes the picker; its result intent is handed to the form by hand, as
        // Android would deliver it.
        assertTrue(m.isFinishing());
        shadowOf(h).receiveResult(pick, Activity.RESULT_OK, shadowOf(m).getResultIntent());
        assertEquals("春熙花园", text(h, R.id.village_spinner));
        click(h, R.id.demand_submit);
        waitFor(h::isFinishing);
        // The newly saved demand is the last entry of the store's list.
        Store.Demand d = store().demands.get(store().demands.size() - 1);
        // A community pick saves type 2 with the community id as type_id; user_id stays null
        // because there is no client.
        assertEquals(Arrays.asList(me.id, 2, "1"), Arrays.asList(d.agent_id, d.type, d.type_id));
        assertNull(d.user_id);
        // Budget keys are in yuan, so 100-150万 is stored as "1000000-1500000"; the district is
        // stored by its code.
        assertEquals(Arrays.asList(Arrays.asList("510104"), Arrays.asList("1000000-1500000", "1500000-2000000"),
                Arrays.asList("70-90", "90-120"), Arrays.asList("2", "3")),
                Arrays.asList(d.areas, d.p_keys, d.a_keys, d.h_keys));

        MyDemandActivity my = follow(h, MyDemandActivity.class);
        waitFor(() -> list(my, R.id.recycle_demand).getAdapter().getItemCount() == 1);
        View row = row(my, R.id.recycle_demand, 0);
        assertEquals("成都 · 锦江区", text(row, R.id.item_name));
        // The row rebuilds the 万 labels from the stored yuan keys.
        assertEquals("100-150万 150-200万", text(row, R.id.item_price));
        assertEquals("小区：春熙花园 70-90㎡/90-120㎡ 二室/三室", text(row, R.id.item_desc));
        // Push is toggled on and off, and each change is waited for; ending off leaves the
        // account's is_push at 0.
        click(my, R.id.rel_ck1);
        waitFor(() -> my.findViewById(R.id.ck1).isSelected());
        click(my, R.id.rel_ck1);
        waitFor(() -> !my.findViewById(R.id.ck1).isSelected());
        assertEquals(0, me.is_push);
        click(my, R.id.share);
        ((OptionDialog) ShadowDialog.getLatestDialog()).getAlbum().performClick();
        assertEquals(DemandPosterActivity.class.getName(), nextStarted(my).getComponent().getClassName());

        // edit: the form opens filled in; dropping 三室 saves the same demand
        row.findViewById(R.id.item_edit).performClick();
        HouseDemandActivity edit = form(nextStarted(my));
        assertTrue(chip(edit, R.id.recycle_demand_area, 1));
        assertTrue(chip(edit, R.id.recycle_total_budget, 2));
        assertEquals("春熙花园", text(edit, R.id.village_spinner));
        // Tapping a selected chip clears it, so only the two-room layout remains.
        tap(edit, R.id.recycle_door_model, 2);
        click(edit, R.id.demand_submit);
        waitFor(edit::isFinishing);
        assertEquals("提交成功", toast());
        // The same Demand object is updated in place: h_keys shrinks to "2" and type_id keeps the
        // community.
        assertEquals(Arrays.asList("2"), d.h_keys);
        assertEquals("1", d.type_id);
        // Saving an edit finishes the form without opening the list again.
        assertNull(nextStarted(edit));

        // two more make three: no fourth; a delete frees a place
        demand(me, "510100", "all", "0-1000000", "0-50", "1", 1, "0");
        demand(me, "510100", "510109", "5000000-", "150-", "5", 1, "0");
        // Together with d, the two demands written straight into the store make three.
        MyDemandActivity three = myDemands(3);
        // At three demands, add is refused with a toast and opens nothing.
        click(three, R.id.add_demand);
        assertEquals("最多保存3条需求", toast());
        // The list shows the latest first, so row 2 is d, the oldest; deleting it frees a place
        // for add.
        row(three, R.id.recycle_demand, 2).findViewById(R.id.item_delete).performClick();
        waitFor(() -> list(three, R.id.recycle_demand).getAdapter().getItemCount() == 2);
        assertFalse(store().demands.contains(d));
        click(three, R.id.add_demand);
        assertEquals(HouseDemandActivity.class.getName(), nextStarted(three).getComponent().getClassName());
        tap(three, R.id.recycle_demand, 0);
        Intent matches = nextStarted(three);
        assertEquals(IntelligenceActivity.class.getName(), matches.getComponent().getClassName());
        // Tapping a demand row opens the match page with type 2 as an int extra.
        assertEquals(2, matches.getIntExtra("type", 0));
    }

    /** An agent fills in a client's demand (is_help_fill), in another city picked on the form. */
    @Test
    public void agentFillsClientDemandInAnotherCity() {
        loginMember("13800138000");
        // The helper extras mark the form as filled in for a client, and user_id "2002" becomes
        // the saved demand's user_id.
        HouseDemandActivity h = form(intent(HouseDemandActivity.class)
                .putExtra("is_help_fill", true).putExtra("user_id", "2002"));
        // Choosing another city finishes the form; the city picker starts a fresh form for the
        // chosen city.
        click(h, R.id.more_city);
        assertTrue(h.isFinishing());
        SelectCityActivity c = follow(h, SelectCityActivity.class);
        waitFor(() -> list(c, R.id.city_recycle).getAdapter().getItemCount() == 3);
        tap(c, R.id.city_recycle, 1); // 重庆
        HouseDemandActivity cq = form(nextStarted(c));
        assertEquals("重庆", text(cq, R.id.location_city));
        assertEquals(2, list(cq, R.id.recycle_demand_area).getAdapter().getItemCount()); // 不限, 渝中区
        // With no district tapped, the default chip stays selected and the demand saves areas as
        // "all".
        tap(cq, R.id.recycle_total_budget, 2);
        tap(cq, R.id.recycle_ideal_area, 3);
        tap(cq, R.id.recycle_door_model, 2);
        click(cq, R.id.demand_submit);
        waitFor(cq::isFinishing);
        Store.Demand d = store().demands.get(store().demands.size() - 1);
        assertEquals(Arrays.asList("2002", "500100", Arrays.asList("all")),
                Arrays.asList(d.user_id, d.city_code, d.areas));
        // The city picked here applies only to this demand; the cached app city is left as before.
        assertEquals("510100", SpUtils.getString(cq, "CacheCityId", "510100")); // the app's city stays
    }

    /** The houses a demand's page lists (my demands' row pos → IntelligenceActivity's matches tab). */
    List<String> matched(MyDemandActivity my, int pos) {
        // Opens the demand's match page and reads the fragment tagged "ifg2". The wait ends on
        // rows or on the no-data view, so a demand with no matches returns an empty list instead
        // of waiting forever.
        tap(my, R.id.recycle_demand, pos);
        IntelligenceActivity ia = follow(my, IntelligenceActivity.class);
        Fragment page = ia.getSupportFragmentManager().findFragmentByTag("ifg2");
        waitFor(() -> page.getView() != null
                && (shown(ia, R.id.no_data) || !titles(page.getView(), R.id.recycle).isEmpty()));
        return titles(page.getView(), R.id.recycle);
    }

    /**
     * The server's matching: city, districts ("all"), budget (keys in yuan, prices in 万), size, layout, the business
     * district picked, and only houses still on sale (128 fits all but has ended).
     */
    @Test
    public void serverMatchesHousesToDemands() {
        Store.Account me = loginMember("13800138000");
        // The first two demands are identical except that the second adds business district
        // 5101091; the third is in city 500100.
        demand(me, "510100", "all", "3000000-5000000", "120-150,150-", "3,4,5", 1, "0");
        demand(me, "510100", "all", "3000000-5000000", "120-150,150-", "3,4,5", 3, "5101091"); // 金融城
        demand(me, "500100", "all", "1500000-2000000", "90-120", "3", 1, "0");
        // Rows run latest first, so row 2 is the first demand and row 0 the one in city 500100.
        MyDemandActivity my = myDemands(3); // latest first
        // Adding the business district narrows the four matches to 120 and 121.
        assertEquals(houses(120, 104, 121, 125), matched(my, 2));
        assertEquals(houses(120, 121), matched(my, 1));
        assertEquals(houses(129), matched(my, 0));
    }
}
