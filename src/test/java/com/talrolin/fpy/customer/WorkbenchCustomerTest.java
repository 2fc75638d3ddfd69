/*
 * Robolectric tests drive the workbench screens against the test server's store: the radar feed,
 * the customer list with its drop-down modes, sort, filters and search, the customer details with
 * its tabs, edit and follow-up screens, and the follow-up form's checks. Each test logs in as the
 * seed agent and opens screens through MainActivity or a direct launch. It then taps views and
 * checks the started intents, toasts and the store's saved data. The helpers waitLoaded, loadMore
 * and waitToast poll while advancing the main looper's clock, because replies and toasts land
 * after short delays. workbench sets the main field and started(Class) reads it, so workbench must
 * run before any started(Class) call.
 */
package com.talrolin.fpy.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.talrolin.fpy.AppTestCase;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.DemandPosterActivity;
import com.talrolin.fpy.activity.EditCustomerInfoActivity;
import com.talrolin.fpy.activity.ExclusiveCustomerInfoActivity;
import com.talrolin.fpy.activity.HouseDemandActivity;
import com.talrolin.fpy.activity.HouseDetailsActivity;
import com.talrolin.fpy.activity.MainActivity;
import com.talrolin.fpy.activity.RecommendHouseActivity;
import com.talrolin.fpy.activity.WriteFollowUpActivity;
import com.talrolin.fpy.fragments.FragmentCustomer;
import com.talrolin.fpy.fragments.FragmentRadar;
import com.talrolin.fpy.model.UpDataCustomer;
import com.talrolin.fpy.server.Store;
import com.talrolin.fpy.view.OptionDialog;
import com.talrolin.fpy.view.dropDownView.DropDownMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The workbench's radar and customers, as agent 1001 of the seed (13800138000). */
public class WorkbenchCustomerTest extends AppTestCase {

    /**
     * Set by workbench on each call; started(Class) and the crash checks read it, so it is null
     * until a test has opened the workbench.
     */
    private MainActivity main;

    /** The radar shows the server's interactions and stats; a row opens its customer. */
    @Test
    public void radarShowsFeedAndOpensCustomers() {
        loginMember("13800138000");
        FragmentRadar radar = workbench(R.id.tab_radar, FragmentRadar.class);
        RecyclerView rv = radar.getView().findViewById(R.id.radar_recycle);
        // More than one child is needed because the test reads both row 0 and row 1.
        waitFor(() -> rv.getChildCount() > 1);
        View first = rv.getChildAt(0);
        // seed: exclusive 张/李/孙 (only 张's first visit within 7 days), potential 陈/刘/赵 (陈, 刘 new)
        assertEquals(Arrays.asList("1", "3", "2", "3"), Arrays.asList(text(first, R.id.new_number),
                text(first, R.id.total_num), text(first, R.id.new_number_potential), text(first, R.id.total_num_potential)));
        // latest first: 张女士 viewed house 127 twice
        assertEquals("张女士", text(first, R.id.item_name));
        assertEquals("2", text(first, R.id.item_lll));
        TextView desc = first.findViewById(R.id.item_desc);
        assertEquals("浏览了房源" + store().house(127).title, desc.getText().toString());
        ((Spanned) desc.getText()).getSpans(0, desc.length(), ClickableSpan.class)[0].onClick(desc);
        assertEquals("127", started(HouseDetailsActivity.class).getStringExtra("id"));

        // The card opens the customer with an int id and an isExclusive flag: the first row gives
        // id 1 and true, and the second row, a potential customer, gives id 4 and false.
        first.findViewById(R.id.srl_card).performClick();
        Intent open = started(ExclusiveCustomerInfoActivity.class);
        assertEquals(1, open.getIntExtra("id", 0));
        assertTrue(open.getBooleanExtra("isExclusive", false));
        View second = rv.getChildAt(1);
        assertEquals("刘女士", text(second, R.id.item_name));
        // INVISIBLE rather than GONE keeps the row's layout in place while hiding the count.
        assertEquals(View.INVISIBLE, second.findViewById(R.id.item_lll).getVisibility());
        second.findViewById(R.id.srl_card).performClick();
        open = started(ExclusiveCustomerInfoActivity.class);
        assertEquals(4, open.getIntExtra("id", 0));
        assertFalse(open.getBooleanExtra("isExclusive", true));
    }

    /** A customer change reloads the radar from page 1, also after page 2; a reply after the radar is gone touches no view. */
    @Test
    public void radarReloadsFromFirstPage() {
        Store.Account agent = loginMember("13800138000");
        // Only the first customer owned by the agent gets the rows, because the loop breaks after
        // it. Ref values run 900 to 909 and times 0 to 9, older than any seed row, so these rows
        // sort to the end of the feed.
        for (Store.Customer c : store().customers) {
            if (c.agent_id == agent.id) {
                for (int i = 0; i < 10; i++) { // ten articles read long ago: ten more rows, last
                    Store.Interaction x = new Store.Interaction();
                    x.type = 4;
                    x.ref = 900 + i;
                    x.time = i;
                    c.interactions.add(x);
                }
                break;
            }
        }
        FragmentRadar radar = workbench(R.id.tab_radar, FragmentRadar.class);
        RecyclerView rv = radar.getView().findViewById(R.id.radar_recycle);
        // The first page holds 10 rows; the extra ten rows push the total past one page, so a
        // second page exists.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        // Lets any pending request finish, so the load-more below starts from a settled list.
        settleNetwork();
        // After page 2 the adapter holds 20 rows. The refresh below must bring that back to 10,
        // not 30 and not a page 3.
        loadMore(radar.getView().findViewById(R.id.radar_refresh), rv, 20);
        UpDataCustomer changed = new UpDataCustomer();
        changed.setRefreshFollow(true);
        // An UpDataCustomer with refreshFollow set makes the radar reload.
        EventBus.getDefault().post(changed);
        settleNetwork();
        // 10 rows shows the reload replaced the list from page 1 rather than appending to the 20
        // already shown.
        assertEquals(10, rv.getAdapter().getItemCount());

        // crashesOf collects what the block throws, and "[]" means nothing was thrown. The event
        // is posted, then the fragment is removed before the network settles, so the reply arrives
        // with no view to bind.
        assertEquals("[]", crashesOf(() -> {
            EventBus.getDefault().post(changed);
            main.getSupportFragmentManager().beginTransaction().remove(radar).commitNow();
            settleNetwork();
        }).toString());
    }

    /** The list's modes, sort, search and paging; a row's actions; assign to me; the demand-form share. */
    @Test
    public void customerListModesAndRowActions() {
        Store.Account agent = loginMember("13800138000");
        // Ten customers with ids 100 to 109 and user ids "30" to "39", none with interactions.
        // With the six seed customers that makes 16, so the all-customers mode shows 10 and then
        // 16 after a load-more.
        for (int i = 0; i < 10; i++) { // customers without visits come last
            Store.Customer c = new Store.Customer();
            c.id = 100 + i;
            c.agent_id = agent.id;
            c.user_id = "3" + i;
            c.nickname = "新客" + i;
            store().customers.add(c);
        }
        FragmentCustomer list = workbench(R.id.tab_customer, FragmentCustomer.class);
        RecyclerView rv = list.getView().findViewById(R.id.customer_recycle);
        waitFor(() -> rv.getChildCount() > 0);
        // rows binds every adapter position, so the names hold even for rows off screen.
        assertEquals(Arrays.asList("张女士", "李先生", "孙女士"), rows(rv, R.id.exclusive_name));
        View row = rv.getChildAt(0);
        assertEquals("最后记录：已带看大源锦苑，客户满意", text(row, R.id.exclusive_desc));

        row.findViewById(R.id.exclusive_recommend).performClick();
        Intent houses = started(RecommendHouseActivity.class);
        assertEquals("1", houses.getStringExtra("agentUserId"));
        assertEquals("agentUser", houses.getStringExtra("type"));
        row.findViewById(R.id.exclusive_phone).performClick();
        // The phone dialog lists the customer's numbers and fills in asynchronously, so the test
        // waits for the single row.
        RecyclerView phones = ShadowDialog.getLatestDialog().findViewById(R.id.rec_phone);
        waitFor(() -> phones.getChildCount() == 1);
        phones.getChildAt(0).performClick();
        // ACTION_DIAL only opens the dialer with the number, so no call permission is involved.
        Intent dial = nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001111", dial.getDataString());
        row.findViewById(R.id.exclusive_write).performClick();
        assertEquals(1, started(WriteFollowUpActivity.class).getIntExtra("id", 0));
        // Tapping the second exclusive row as a whole, not one of its buttons, opens details with
        // id 2.
        rv.getChildAt(1).performClick();
        Intent details = started(ExclusiveCustomerInfoActivity.class);
        assertEquals(2, details.getIntExtra("id", 0));
        assertTrue(details.getBooleanExtra("isExclusive", false));

        // all customers, latest visit first, then by interactions; 16 in two pages
        pick(list, 0, R.id.item_potential);
        // The first page of the 16 customers.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals(Arrays.asList("张女士", "刘女士", "陈先生", "李先生", "赵先生", "孙女士"),
                rows(rv, R.id.potential_name).subList(0, 6));
        loadMore(list.getView().findViewById(R.id.customer_refresh), rv, 16);
        pick(list, 1, R.id.item_interaction_times);
        assertEquals(Arrays.asList("张女士", "李先生", "陈先生", "孙女士", "刘女士", "赵先生"),
                rows(rv, R.id.potential_name).subList(0, 6));
        // The search box filters by keyword; one match is left.
        search(list, "陈", EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Arrays.asList("陈先生"), rows(rv, R.id.potential_name));
        // This block is what holds the assign-to-me button used next.
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.rel_customer_potential).getVisibility());

        // a potential row: assign to me opens the demand form filled in for that client
        rv.getChildAt(0).findViewById(R.id.potential_set_customer).performClick();
        // dialog_right is the confirming button of the dialog that assign-to-me shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right).performClick();
        Intent assign = started(HouseDemandActivity.class);
        assertTrue(assign.getBooleanExtra("is_help_fill", false));
        fillDemand(assign);
        // An empty keyword restores the full list before the mode switch.
        search(list, "", EditorInfo.IME_ACTION_SEARCH);
        pick(list, 0, R.id.item_exclusive); // 陈先生 is now exclusive (still by interactions)
        assertEquals(Arrays.asList("张女士", "李先生", "陈先生", "孙女士"), rows(rv, R.id.exclusive_name));

        // the demand-form share: WeChat (not installed here) or the poster
        click(main, R.id.tv_talk);
        ((OptionDialog) ShadowDialog.getLatestDialog()).getShot().performClick();
        // WeChat is not installed in this environment, so the screenshot entry stops with this
        // toast and starts nothing.
        assertEquals("当前未安装微信", toast());
        ((OptionDialog) ShadowDialog.getLatestDialog()).getAlbum().performClick();
        started(DemandPosterActivity.class);
    }

    /** An exclusive customer's four tabs, editing, a new follow-up, copying the nickname; a potential one's two tabs. */
    @Test
    public void customerDetailsTabsEditAndFollowUp() {
        loginMember("13800138000");
        // details(1, …) builds the intent; customer_nick_name shows the remark when one is given.
        // For customer 3 below, the remark is "" and the nickname shows.
        ExclusiveCustomerInfoActivity a = launch(ExclusiveCustomerInfoActivity.class, details(1, "张女士", "想买高新区两三居", true));
        assertEquals("想买高新区两三居", text(a, R.id.customer_nick_name));
        // Tab tags: fg1 follow-ups, fg2 info, fg3 interactions, fg4 houses; tab asserts that the
        // clicked tab becomes selected.
        View info = tab(a, R.id.customer_tab_khxx, "fg2");
        waitFor(() -> text(info, R.id.info_company).equals("天府软件园"));
        assertEquals("四川省-成都市-高新区", text(info, R.id.info_area));
        assertEquals("高新区", text(info, R.id.demand_area));
        RecyclerView follows = list(a, R.id.customer_tab_gjjl, "fg1");
        waitFor(() -> follows.getChildCount() == 2);
        assertEquals("已带看大源锦苑，客户满意", text(follows.getChildAt(0), R.id.item_desc));
        RecyclerView days = list(a, R.id.customer_tab_hdjl, "fg3");
        // Interaction entries render as html in a WebView; the anchor's href carries the house id.
        assertTrue(shadowOf(entry(days)).getLastLoadDataWithBaseURL().data.startsWith("浏览了房源<a href='127'>"));
        RecyclerView houses = list(a, R.id.customer_tab_fyjl, "fg4");
        WebView link = entry(houses);
        // The url passed is not the house link, yet house 127 opens, so the target comes from the
        // entry and not from the url.
        shadowOf(link).getWebViewClient().shouldOverrideUrlLoading(link, "http://www.baidu.com");
        assertEquals("127", started(a, HouseDetailsActivity.class).getStringExtra("id"));

        // edit: area province → city → district, birthday, remarks
        click(a, R.id.customer_edit);
        // started consumes the intent the edit button fired, and launch runs it as a new activity.
        EditCustomerInfoActivity edit = launch(EditCustomerInfoActivity.class, started(a, EditCustomerInfoActivity.class));
        assertEquals("工程师", text(edit, R.id.info_position));
        ((EditText) edit.findViewById(R.id.info_company)).setText("新公司");
        ((EditText) edit.findViewById(R.id.info_remarks)).setText("周末看房");
        click(edit, R.id.info_area);
        // The area dialog fills its lists asynchronously, so the test waits until the province
        // list exists.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.province_recycle) != null);
        Dialog area = ShadowDialog.getLatestDialog();
        pickIn(area, R.id.province_recycle, 0); // 四川省
        pickIn(area, R.id.province_city, 1); // 绵阳市
        pickIn(area, R.id.province_area, 1); // 游仙区
        // The field joins the three picks with hyphens.
        assertEquals("四川省-绵阳市-游仙区", text(edit, R.id.info_area));
        click(edit, R.id.info_birthday);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<WheelView> wheels = all(picker, WheelView.class, new ArrayList<>());
        // Wheel indexes: year 1990 is index 90 when the wheel starts at 1900, month index 4 is 05,
        // and day index 0 is 01, which gives "1990-05-01".
        wheels.get(0).setCurrentItem(1990 - 1900);
        wheels.get(1).setCurrentItem(4);
        wheels.get(2).setCurrentItem(0);
        // The confirm button is found by its text, since the picker's views have no ids used here.
        for (TextView t : all(picker, TextView.class, new ArrayList<>())) {
            if (t.getText().toString().equals("确定")) {
                t.performClick();
            }
        }
        assertEquals("1990-05-01", text(edit, R.id.info_birthday));
        click(edit, R.id.head_sure);
        // The edit screen closes once the server accepts the save, so the store can be read right
        // after.
        waitFor(edit::isFinishing);
        Store.Customer saved = store().customer(1);
        assertEquals(Arrays.asList("新公司", "工程师", "绵阳市", "游仙区", "1990-05-01", "周末看房"),
                Arrays.asList(saved.company_name, saved.position, saved.city, saved.area, saved.birthday, saved.remark));
        // The details page shows the saved remark in the nickname view without being relaunched.
        assertEquals("周末看房", text(a, R.id.customer_nick_name));
        // The info tab reloads the area asynchronously after the edit.
        waitFor(() -> text(info, R.id.info_area).equals("四川省-绵阳市-游仙区"));
        assertEquals("新公司", text(info, R.id.info_company));

        // a follow-up is written and listed first
        click(a, R.id.customer_write);
        WriteFollowUpActivity write = launch(WriteFollowUpActivity.class, started(a, WriteFollowUpActivity.class));
        ((EditText) write.findViewById(R.id.edit_content)).setText("约了周六看房");
        click(write, R.id.head_sure);
        waitFor(write::isFinishing);
        // Reopening the follow-up tab reuses the same fragment, so the follows list captured
        // earlier still applies.
        list(a, R.id.customer_tab_gjjl, "fg1");
        // Three rows with the new text first show the list is sorted newest first.
        waitFor(() -> follows.getChildCount() == 3 && text(follows.getChildAt(0), R.id.item_desc).equals("约了周六看房"));

        // The button copies the nickname to the clipboard, toasts, then starts WeChat's package.
        click(a, R.id.customer_send_wx);
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("张女士", cm.getText().toString());
        assertEquals("复制昵称成功", toast());
        assertEquals("com.tencent.mm", nextStarted(a).getComponent().getPackageName());

        // the follow-up tab goes while its list is asked for again: the reply touches no view
        UpDataCustomer written = new UpDataCustomer();
        written.setRefresh(true);
        written.setRefreshFollow(true);
        assertEquals("[]", crashesOf(() -> {
            EventBus.getDefault().post(written);
            a.getSupportFragmentManager().beginTransaction().remove(a.getSupportFragmentManager().findFragmentByTag("fg1")).commitNow();
            settleNetwork();
        }).toString());

        // potential: info and interactions only, no demand block, "assign" in place of writing
        ExclusiveCustomerInfoActivity p = launch(ExclusiveCustomerInfoActivity.class, details(3, "陈先生", "", false));
        assertEquals("陈先生", text(p, R.id.customer_nick_name));
        // GONE removes the follow-up tab, while the houses tab is only INVISIBLE.
        assertEquals(View.GONE, p.findViewById(R.id.customer_tab_gjjl).getVisibility());
        assertEquals(View.INVISIBLE, p.findViewById(R.id.customer_tab_fyjl).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.rl_customer_write).getVisibility());
        View pInfo = p.getSupportFragmentManager().findFragmentByTag("fg2").getView();
        // The phone field fills from the server, so the test waits for it before reading the
        // demand block.
        waitFor(() -> text(pInfo, R.id.info_phone_sq).equals("13700002222"));
        assertEquals(View.GONE, pInfo.findViewById(R.id.ll_need_customers).getVisibility());
        entry(list(p, R.id.customer_tab_hdjl, "fg3"));
        click(p, R.id.tv_customer_service);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right).performClick();
        // After the demand form is submitted the details page switches to exclusive in place.
        fillDemand(started(p, HouseDemandActivity.class)); // assigned: the page turns exclusive
        assertEquals(View.VISIBLE, p.findViewById(R.id.customer_tab_gjjl).getVisibility());
        assertEquals(View.VISIBLE, p.findViewById(R.id.rl_customer_write).getVisibility());
        waitFor(() -> pInfo.findViewById(R.id.ll_need_customers).getVisibility() == View.VISIBLE);
        // After the switch only the info tab shows, so the interactions fragment is hidden.
        assertTrue(p.getSupportFragmentManager().findFragmentByTag("fg3").isHidden()); // the info tab alone
    }

    /** The list's filters as the request takes them: phone / demand / source pairs, toggles, reset, keyword check. */
    @Test
    public void listFiltersNarrowTheRequest() {
        loginMember("13800138000");
        FragmentCustomer list = workbench(R.id.tab_customer, FragmentCustomer.class);
        RecyclerView rv = list.getView().findViewById(R.id.customer_recycle);
        waitFor(() -> rv.getChildCount() > 0);
        pick(list, 0, R.id.item_potential);

        // Each filter call confirms at once, and the menu tab's label counts the active options.
        filter(list, R.id.item_have_phone);
        assertEquals(Arrays.asList("张女士", "陈先生", "李先生", "孙女士"), rows(rv, R.id.potential_name));
        assertEquals("筛选(1)", menuTab(list, 2).getText().toString());
        // Three options are active now: phone, no demand and article, so the label reads "(3)".
        filter(list, R.id.item_no_demand, R.id.item_article);
        assertEquals(Arrays.asList("李先生"), rows(rv, R.id.potential_name));
        assertEquals("筛选(3)", menuTab(list, 2).getText().toString());
        // have_phone and no_phone are a pair: tapping no_phone replaces have_phone, so the count
        // stays at 3.
        filter(list, R.id.item_no_phone); // the pair switches over
        assertEquals(Arrays.asList("刘女士"), rows(rv, R.id.potential_name));
        filter(list, R.id.item_no_phone); // a second tap turns it off
        // With the phone pair off, two options remain and the label reads "(2)".
        assertEquals(Arrays.asList("刘女士", "李先生"), rows(rv, R.id.potential_name));
        assertEquals("筛选(2)", menuTab(list, 2).getText().toString());

        // a toggle left unconfirmed is dropped when the panel closes
        menuTab(list, 2).performClick();
        list.getView().findViewById(R.id.item_card).performClick();
        menuTab(list, 2).performClick();
        // The unconfirmed card toggle is gone while the confirmed article toggle survives.
        assertFalse(list.getView().findViewById(R.id.item_card).isSelected());
        assertTrue(list.getView().findViewById(R.id.item_article).isSelected());

        // Reset alone applies without a confirm, because filter skips screen_sure when reset comes
        // last, and all six customers return.
        filter(list, R.id.screen_reset);
        assertEquals(6, rows(rv, R.id.potential_name).size());
        assertEquals("筛选", menuTab(list, 2).getText().toString());
        filter(list, R.id.item_have_demand);
        assertEquals(Arrays.asList("张女士", "孙女士"), rows(rv, R.id.potential_name));

        // the Enter key refuses a keyword with emoji before any request; a plain one searches
        filter(list, R.id.screen_reset);
        // IME_NULL is what the Enter key sends. The keyword holds an emoji surrogate pair, which
        // the screen refuses with a toast and sends no request.
        search(list, "张\uD83D\uDE00", EditorInfo.IME_NULL);
        assertEquals("关键词输入格式错误", toast());
        // Still six rows, so the refused keyword sent no request.
        assertEquals(6, rows(rv, R.id.potential_name).size());
        search(list, "孙", EditorInfo.IME_NULL);
        assertEquals(Arrays.asList("孙女士"), rows(rv, R.id.potential_name));
    }

    /** Follow-up rules: empty and emoji text refused by the screen, blank text by the server; the counter trims. */
    @Test
    public void followUpValidation() {
        loginMember("13800138000");
        WriteFollowUpActivity w = launch(WriteFollowUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WriteFollowUpActivity.class).putExtra("id", 1));
        EditText content = w.findViewById(R.id.edit_content);
        // With empty text the screen refuses at once, with no request.
        click(w, R.id.head_sure);
        assertEquals("请先书写跟进，再保存", toast());
        content.setText("看房\uD83D\uDE00");
        click(w, R.id.head_sure);
        assertEquals("备注输入格式错误", toast());
        // Only spaces: the counter trims, giving 0/50, but the screen sends the request and the
        // server's reply refuses it.
        content.setText("   ");
        assertEquals("0/50", text(w, R.id.title_size));
        click(w, R.id.head_sure);
        // The server's reply toast follows a short delay, so waitToast advances time until it
        // shows.
        waitToast("请先书写跟进，再保存");
        assertFalse(w.isFinishing());
        // Customer 1 still has its two seed follow-ups.
        assertEquals(2, store().customer(1).follows.size());

        WriteFollowUpActivity other = launch(WriteFollowUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WriteFollowUpActivity.class).putExtra("id", 7));
        ((EditText) other.findViewById(R.id.edit_content)).setText("别人的客户");
        click(other, R.id.head_sure);
        // For customer 7 the server answers that the customer does not exist, and the page stays
        // open.
        waitToast("客户不存在");
        assertFalse(other.isFinishing());
    }

    // ---- helpers ----

    /** MainActivity's workbench tab on the page of the given tab; returns that page. */
    private <T extends Fragment> T workbench(int tab, Class<T> page) {
        // The activity launches fresh on each call and replaces main.
        main = launch(MainActivity.class, null);
        // tv_5 opens the workbench, and the second click picks its radar or customer page.
        click(main, R.id.tv_5);
        click(main, tab);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return page.cast(f);
            }
        }
        // Fails with the page class when no fragment of that type exists.
        throw new AssertionError(page);
    }

    private static Intent details(int id, String nickname, String remark, boolean exclusive) {
        // user_id is 2000 plus the id as a string, so id 1 gives "2001"; cover is left empty.
        return new Intent(RuntimeEnvironment.getApplication(), ExclusiveCustomerInfoActivity.class).putExtra("id", id)
                .putExtra("nickname", nickname).putExtra("remark", remark).putExtra("cover", "")
                .putExtra("user_id", String.valueOf(2000 + id)).putExtra("isExclusive", exclusive);
    }

    /** The demand form filled in for a client as "assign to me" opens it: first option of each grid, submitted. */
    private static void fillDemand(Intent assign) {
        // The form is launched from the assign intent, so it keeps the is_help_fill extra.
        HouseDemandActivity form = launch(HouseDemandActivity.class, assign);
        // Each option grid fills asynchronously, so each one is awaited before its first option is
        // tapped.
        for (int grid : new int[]{R.id.recycle_total_budget, R.id.recycle_ideal_area, R.id.recycle_door_model}) {
            RecyclerView options = form.findViewById(grid);
            waitFor(() -> options.getChildCount() > 0);
            options.getChildAt(0).performClick();
        }
        click(form, R.id.demand_submit);
        // The form closes only after the server accepts the demand.
        waitFor(form::isFinishing);
    }

    /** Clicks a details tab; returns the view of that tab's fragment. */
    private static View tab(ExclusiveCustomerInfoActivity a, int tab, String tag) {
        click(a, tab);
        assertTrue(a.findViewById(tab).isSelected());
        // The tag finds the fragment that the details activity added for that tab.
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static RecyclerView list(ExclusiveCustomerInfoActivity a, int tab, String tag) {
        // Every details tab fragment keeps its list under the same interaction_recycle id.
        return tab(a, tab, tag).findViewById(R.id.interaction_recycle);
    }

    /** The text of view id in every row, each bound as the list binds it. */
    private static List<String> rows(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        // The raw cast lets bindViewHolder accept the holder it created. A fresh holder per
        // position reads every row, including those the RecyclerView never laid out.
        RecyclerView.Adapter<RecyclerView.ViewHolder> ad = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        for (int i = 0; i < ad.getItemCount(); i++) {
            RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
            ad.bindViewHolder(h, i);
            out.add(text(h.itemView, id));
        }
        return out;
    }

    /** The first entry (an html WebView) of the first day of interaction records. */
    private static WebView entry(RecyclerView days) {
        // Both the outer day list and the first day's inner list fill asynchronously, so both must
        // have a child.
        waitFor(() -> days.getChildCount() > 0 && ((RecyclerView) days.getChildAt(0).findViewById(R.id.item_recycle)).getChildCount() > 0);
        return ((RecyclerView) days.getChildAt(0).findViewById(R.id.item_recycle)).getChildAt(0).findViewById(R.id.item_desc);
    }

    /** Opens drop-down tab i, taps an option and waits for the reloaded list. */
    private void pick(FragmentCustomer list, int tab, int option) {
        // The menu is open between the tab click and the option click, and closed after the
        // option.
        DropDownMenu menu = list.getView().findViewById(R.id.dropDownMenu);
        menuTab(list, tab).performClick();
        assertTrue(menu.isShowing());
        list.getView().findViewById(option).performClick();
        assertFalse(menu.isShowing());
        waitLoaded();
    }

    /** The filter panel: taps the options (or reset), confirms, waits for the list. */
    private void filter(FragmentCustomer list, int... options) {
        // Tab 2 of the drop-down menu is the filter panel.
        menuTab(list, 2).performClick();
        for (int o : options) {
            list.getView().findViewById(o).performClick();
        }
        // options needs at least one entry, since its last entry decides whether to confirm; reset
        // applies without screen_sure.
        if (options[options.length - 1] != R.id.screen_reset) {
            list.getView().findViewById(R.id.screen_sure).performClick();
        }
        waitLoaded();
    }

    private void search(FragmentCustomer list, String word, int action) {
        EditText box = list.getView().findViewById(R.id.customer_search);
        box.setText(word);
        // onEditorAction passes the given action code, IME_ACTION_SEARCH or IME_NULL, to the box's
        // listener.
        box.onEditorAction(action);
        waitLoaded();
    }

    private static TextView menuTab(FragmentCustomer list, int i) {
        DropDownMenu menu = list.getView().findViewById(R.id.dropDownMenu);
        // The menu's first child holds the tab labels: 0 mode, 1 sort, 2 filter.
        return (TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(i);
    }

    /** Waits until the loading dialog a reload shows has closed (the reply has landed). */
    private static void waitLoaded() {
        // Each poll moves the clock 250 ms. The wait ends when no dialog was ever shown or the
        // latest one has closed, so another dialog still open would hold it up.
        waitFor(() -> {
            later();
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null || !d.isShowing();
        });
    }

    private static void loadMore(com.scwang.smart.refresh.layout.SmartRefreshLayout refresh, RecyclerView rv, int count) {
        // Starts the layout's load-more. The wait needs the exact count, so an overshoot keeps
        // polling.
        refresh.autoLoadMore();
        waitFor(() -> {
            later();
            return rv.getAdapter().getItemCount() == count;
        });
    }

    private static void pickIn(Dialog d, int listId, int row) {
        RecyclerView rv = d.findViewById(listId);
        waitFor(() -> rv.getChildCount() > row);
        // Idling lets the tap fill the next level's list before the following pickIn waits on it.
        rv.getChildAt(row).performClick();
        idle();
    }

    private static <V extends View> List<V> all(View v, Class<V> type, List<V> out) {
        // A match is collected without searching inside it, so views nested in a matching view are
        // skipped.
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
        return out;
    }

    /**
     * Relies on main being set by workbench.
     */
    private Intent started(Class<?> type) {
        return started(main, type);
    }

    private static Intent started(android.app.Activity from, Class<?> type) {
        // nextStarted consumes intents in order, so each call checks the next activity started.
        Intent i = nextStarted(from);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    private static String text(View parent, int id) {
        // Fails with a cast error or a null pointer if the id is not a TextView under the parent.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The text of the latest TipsToast. */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Null when no toast was shown; otherwise it reads the custom view's tips_msg.
        return t == null ? null : text(t.getView(), R.id.tips_msg);
    }

    private static void waitToast(String msg) {
        waitFor(() -> {
            // Advances time on each poll, so a delayed toast shows up.
            later();
            return msg.equals(toast());
        });
    }

    private static void idle() {
        // Runs the main looper's tasks that are due now without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the clock run past the screens' short delays (the 200 ms before a reply's toast). */
    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }
}
