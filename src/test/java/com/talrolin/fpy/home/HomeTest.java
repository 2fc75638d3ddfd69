/*
 * Drives the app's entry and home screens under Robolectric against the test server that
 * AppTestCase provides: first-launch agreement and guide, splash to MainActivity, the tabs and
 * shortcuts, the house list with paging, filters and city change, the cache used while the server
 * is down, push taps, and logout of a deleted account. The tests log in with loginMember and
 * compare what the screens show with store(), the server's data. After a click they read the next
 * started intent with nextStarted, or wait with waitFor and settleNetwork for asynchronous
 * replies. The private helpers below run the main looper, start the manifest's launcher, simulate
 * push broadcasts and read rows and caches.
 */
package com.talrolin.fpy.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.talrolin.fpy.AppTestCase;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.GuideActivity;
import com.talrolin.fpy.activity.LoginTransitionActivity;
import com.talrolin.fpy.activity.MainActivity;
import com.talrolin.fpy.activity.SelectCityActivity;
import com.talrolin.fpy.activity.SplashActivity;
import com.talrolin.fpy.base.MyApplication;
import com.talrolin.fpy.model.LocalHouse;
import com.talrolin.fpy.model.LocationBean;
import com.talrolin.fpy.receiver.MyJPushReceiver;
import com.talrolin.fpy.server.Store;
import com.talrolin.fpy.utils.SpUtils;
import com.talrolin.fpy.view.AgreeDialog;
import com.youth.banner.Banner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestCase {

    /**
     * Member phone used by every test that needs a logged-in user.
     */
    private static final String PHONE = "13912345678";

    /** Guide pages, dots and agreement on the first launch; disagree asks again and can exit; later launches go on. */
    @Test
    public void firstLaunchGuideAgreementThenSplashToMain() {
        GuideActivity guide = launchApp();
        ((AgreeDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.dialog_disagree).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        again.findViewById(R.id.dialog_left).performClick(); // leave: the app exits
        assertTrue(guide.isFinishing());
        // The default passed is true, so this passes only if a false value was actually stored.
        assertFalse(SpUtils.getBoolean(app(), "isAgree", true));

        guide = launchApp(); // asked again
        ViewPager pager = guide.findViewById(R.id.guide_viwepager);
        // The guide has four pages. The first dot is selected on page 0.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(guide.findViewById(R.id.point1).isSelected());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_agree).performClick();
        // Runs the main-looper work queued by the agree click before its stored flag, the
        // quick-login object and the permission request are checked.
        idle();
        assertTrue(SpUtils.getBoolean(app(), "isAgree", false));
        assertNotNull(MyApplication.getInstance().quickLogin);
        assertTrue(Arrays.asList(shadowOf(guide).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));

        pager.setCurrentItem(1);
        idle();
        assertTrue(guide.findViewById(R.id.point2).isSelected());
        assertFalse(guide.findViewById(R.id.point1).isSelected());
        // Index 3 is the last of the four pages: there the dots are hidden and the start button is
        // shown.
        pager.setCurrentItem(3);
        idle();
        assertEquals(View.GONE, guide.findViewById(R.id.liner_point).getVisibility());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.start).getVisibility());
        click(guide, R.id.start);

        // The intent that the start button sends is launched as a GuideActivity. With the
        // agreement now stored, that guide moves straight on to SplashActivity.
        Activity next = launch(GuideActivity.class, nextStarted(guide)); // later launches: Guide → Splash → Main
        Intent splash = nextStarted(next);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Activity splashScreen = launch(SplashActivity.class, splash);
        // Two seconds of main-looper time let the splash's delayed move to MainActivity run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), nextStarted(splashScreen).getComponent().getClassName());
    }

    /** The tabs, the home tab's server content and shortcuts; messages ask a logged-out user to log in; back twice exits. */
    @Test
    public void mainTabsAndHomeShortcuts() {
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        // Logged out, MainActivity opens the login hub as soon as it starts.
        assertEquals(LoginTransitionActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(main, R.id.rb_3);
        assertEquals(LoginTransitionActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // A logged-out tap on the messages tab opens the login hub again and leaves the tab
        // unselected.
        assertFalse(main.findViewById(R.id.rb_3).isSelected());

        RecyclerView hot = main.findViewById(R.id.recycle_house);
        waitFor(() -> hot.getAdapter().getItemCount() > 0);
        assertEquals(store().banners.size(), ((Banner) main.findViewById(R.id.banner)).getRealCount());
        ViewFlipper notices = main.findViewById(R.id.vf_1);
        assertEquals(store().notices.size(), notices.getChildCount());
        assertEquals(store().notices.get(0).title, ((TextView) notices.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // The hot list shows at most 10 houses: with 25 houses on sale it shows 10, with 4 it
        // shows 4.
        assertEquals(Math.min(10, onSale("510100")), hot.getAdapter().getItemCount());

        loginMember(PHONE);
        // Each pair holds a view id name on the home tab and the simple class name of the activity
        // it must open. Several shortcuts share BaseHouseActivity or BaseWebActivity.
        String[][] shortcuts = {{"index_search", "SearchActivity"}, {"index_customer", "CustomerActivity"},
                {"index_location", "SelectCityActivity"}, {"znxf", "HouseDemandActivity"}, {"dtzf", "MapHouseTwo"},
                {"jlbk", "BaseHouseActivity"}, {"jrfy", "BaseHouseActivity"}, {"pzhz", "BaseHouseActivity"},
                {"cssj", "BaseWebActivity"}, {"fyzs", "BaseWebActivity"}, {"fpkt", "FpClassroomActivity"}};
        for (String[] s : shortcuts) {
            // The id is looked up from its name at run time, so the table can hold plain strings.
            click(main, main.getResources().getIdentifier(s[0], "id", main.getPackageName()));
            // The id name is the assertion message, so a failure says which shortcut opened the
            // wrong screen.
            assertTrue(s[0], nextStarted(main).getComponent().getClassName().endsWith("." + s[1]));
        }
        click(main, R.id.wdkh); // my customers: the workbench tab
        assertTrue(main.findViewById(R.id.image_5).isSelected());
        // Tabs are visited in the order 2, 3, 4, 1, each checked against the fragment tag it must
        // make visible. Ending on tab 1 also shows that a tab left earlier can be shown again.
        int[] tabs = {R.id.rb_2, R.id.rb_3, R.id.rb_4, R.id.rb_1};
        String[] tags = {"fg2", "fg3", "fg4", "fg1"};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertTrue(tags[i], main.getSupportFragmentManager().findFragmentByTag(tags[i]).isVisible());
        }

        // The first back press only shows the exit hint toast. A second one finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertEquals("再按一次退出法拍管家App！", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(main.isFinishing());
    }

    /** The house-list tab counts, pages, filters and opens houses; a city change reloads both tabs and the caches. */
    @Test
    public void houseListTabAndCityChange() {
        loginMember(PHONE);
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        settleNetwork(); // the filter options MainActivity caches at start, which the house-list tab reads
        click(main, R.id.rb_2);
        List<Store.House> houses = store().housesOf("510100");
        // The count text is built from all of the city's houses, not from the rows loaded so far.
        waitFor(() -> text(main, R.id.house_size).equals("为您找到" + houses.size() + "套房源"));
        RecyclerView list = main.findViewById(R.id.recycle);
        int firstPage = list.getAdapter().getItemCount();
        // Scrolls to the last row of the first page.
        list.scrollToPosition(firstPage - 1); // to the end of the page: the next one loads
        idle();
        // Reports the idle scroll state directly, the event the load of the next page is expected
        // to follow.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        // A page holds 10 houses, so a first page of 10 rows must grow to 20.
        waitFor(() -> list.getAdapter().getItemCount() == firstPage + 10);
        list.scrollToPosition(0);
        idle();

        // Row 0 after scrolling back to the top is the first house row. Children without
        // item_title are skipped by rows().
        View first = rows(list).get(0);
        first.performClick();
        Intent details = nextStarted(main);
        assertTrue(details.getComponent().getClassName().endsWith(".HouseDetailsActivity"));
        String title = ((TextView) first.findViewById(R.id.item_title)).getText().toString();
        // The detail intent carries the house id as a string. It is matched back to the store's
        // house to check that the clicked row's title belongs to that house.
        assertEquals(title, store().houses.stream().filter(h -> String.valueOf(h.id).equals(details.getStringExtra("id")))
                .findFirst().get().title);

        click(main, R.id.db_price); // price: the first range (under 1,000,000)
        ((RecyclerView) main.findViewById(R.id.recycle_price)).getChildAt(0).findViewById(R.id.item_price).performClick();
        click(main, R.id.sure_price);
        // Houses below 100 fall in the first price range, the one under 1,000,000 that the click
        // picks.
        long cheap = houses.stream().filter(h -> h.initial_price < 100).count();
        waitFor(() -> text(main, R.id.house_size).equals("为您找到" + cheap + "套房源"));
        // The price button shows how many price choices are active, here one.
        assertEquals("价格(1)", text(main, R.id.db_price));

        click(main, R.id.rb_1);
        click(main, R.id.index_location);
        SelectCityActivity cities = launch(SelectCityActivity.class, nextStarted(main));
        RecyclerView cityList = cities.findViewById(R.id.city_recycle);
        waitFor(() -> cityList.getChildCount() > 1);
        // Only the rows that are laid out are searched. The city row is found by the start of its
        // label, and every match is clicked.
        for (int i = 0; i < cityList.getChildCount(); i++) {
            TextView row = cityList.getChildAt(i).findViewById(R.id.item_sort);
            if (row.getText().toString().startsWith("重庆")) {
                cityList.getChildAt(i).performClick();
            }
        }
        idle();
        // 500100 is the store's city code behind the chosen city. Both the list tab count and the
        // home tab's hot list must switch to its houses.
        int chongqing = store().housesOf("500100").size();
        waitFor(() -> text(main, R.id.house_size).equals("为您找到" + chongqing + "套房源"));
        assertTrue(text(main, R.id.index_location).startsWith("重庆"));
        RecyclerView hot = main.findViewById(R.id.recycle_house);
        waitFor(() -> hot.getAdapter().getItemCount() == onSale("500100"));
        // After the city change the price button is back to its plain label, so the earlier price
        // choice no longer applies.
        assertEquals("价格", text(main, R.id.db_price));
        String oneOfThem = store().housesOf("500100").get(0).title;
        // The cached house JSON must come to hold a title from the new city, proving the cache was
        // rewritten after the change.
        waitFor(() -> houseCache().contains(oneOfThem));
    }

    /** A later page of the house list that fails leaves the rows already shown. */
    @Test
    public void failedHouseListPageKeepsRows() {
        loginMember(PHONE);
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        settleNetwork(); // the filter options MainActivity caches at start, which the house-list tab reads
        click(main, R.id.rb_2);
        waitFor(() -> text(main, R.id.house_size).equals("为您找到" + store().housesOf("510100").size() + "套房源"));
        RecyclerView list = main.findViewById(R.id.recycle);
        int firstPage = list.getAdapter().getItemCount();
        // Stopping the server only after the first page has loaded makes the next page's request
        // fail.
        server.stop();
        list.scrollToPosition(firstPage - 1);
        idle();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settleNetwork();
        // The row count after the failed load must equal the first page.
        assertEquals(firstPage, list.getAdapter().getItemCount());
    }

    /** Cache fallback: with the server down, the home tab shows the banners, notices and hot houses cached before. */
    @Test
    public void homeFallsBackToCacheWhenServerIsDown() {
        MainActivity online = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        RecyclerView hot = online.findViewById(R.id.recycle_house);
        // Waits until the hot list is shown and the stored hotInfo string is no longer empty, so
        // the cache exists before the server stops.
        waitFor(() -> hot.getAdapter().getItemCount() > 0 && !SpUtils.getString(app(), "hotInfo", "").isEmpty());
        int hotCount = hot.getAdapter().getItemCount();
        server.stop();

        // A fresh MainActivity with the server stopped can only fill its home tab from what the
        // first run cached.
        MainActivity offline = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        RecyclerView cachedHot = offline.findViewById(R.id.recycle_house);
        waitFor(() -> cachedHot.getAdapter().getItemCount() > 0);
        assertEquals(hotCount, cachedHot.getAdapter().getItemCount());
        assertEquals(store().banners.size(), ((Banner) offline.findViewById(R.id.banner)).getRealCount());
        ViewFlipper notices = offline.findViewById(R.id.vf_1);
        assertEquals(store().notices.size(), notices.getChildCount());
    }

    /** Tapping a push opens MainActivity on the tab it names when logged in, else the login hub. */
    @Test
    public void pushTapOpensNamedTab() {
        // Logged out, a tapped push opens the login hub whatever tab its type names.
        Intent opened = tapPush("{\"type\":2}");
        assertEquals(LoginTransitionActivity.class.getName(), opened.getComponent().getClassName());

        loginMember(PHONE);
        opened = tapPush("{\"type\":1}");
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // Type 1 names the messages tab: rb_3 selected and fragment fg3 visible.
        MainActivity main = launch(MainActivity.class, opened);
        assertTrue(main.findViewById(R.id.rb_3).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fg3").isVisible());

        main = launch(MainActivity.class, tapPush("{\"type\":2}"));
        assertTrue(main.findViewById(R.id.image_5).isSelected());
        // The customers page inside the workbench is selected only after queued main-looper work
        // runs.
        idle();
        assertTrue(main.findViewById(R.id.tab_customer).isSelected()); // the workbench's customers page
    }

    /** An account deleted on another device: the next request (the home tab's reload) logs out and opens the login hub. */
    @Test
    public void deletedAccountIsLoggedOutAtNextRequest() throws Exception {
        loginMember(PHONE);
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        settleNetwork();
        // A logout posted straight to the server with the app's token stands for the other device.
        // The app is not told, so its stored login state stays true.
        HttpURLConnection other = (HttpURLConnection) new URL(server.base() + "api/user/logout.json").openConnection();
        other.setRequestMethod("POST");
        other.setRequestProperty("token", SpUtils.getString(app(), "token", ""));
        other.getInputStream().close();
        assertTrue(SpUtils.getBoolean(app(), "loginState", false));

        // The location event makes the home tab reload, and that request is the first to meet the
        // server's refusal of the old token.
        EventBus.getDefault().post(new LocationBean("成都"));
        waitFor(() -> {
            // Each poll takes one started intent off the queue, so earlier starts are drained
            // until the login hub appears.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginTransitionActivity.class.getName());
        });
        assertFalse(SpUtils.getBoolean(app(), "loginState", true));
        // After logout the stored token is reset to the text "0".
        assertEquals("0", SpUtils.getString(app(), "token", ""));
    }

    // ---- helpers ----

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the manifest's launcher activity, as the phone's launcher does. */
    private static GuideActivity launchApp() {
        // An ACTION_MAIN, CATEGORY_LAUNCHER intent limited to this package resolves to the
        // launcher activity that the manifest declares.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ResolveInfo found = app().getPackageManager().queryIntentActivities(main, 0).get(0);
        // The first match is used and cast to GuideActivity, so the test fails if the manifest
        // names another launcher.
        return launch(GuideActivity.class, main.setClassName(app(), found.activityInfo.name));
    }

    /** The push service's part: the broadcast a tap on a notification with these extras makes; returns what it opened. */
    private static Intent tapPush(String extras) {
        new MyJPushReceiver().onReceive(app(), new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, extras)); // a new receiver each broadcast, as Android does
        idle();
        // The activity started by the receiver is read from the application's queue, because the
        // receiver starts it from the application context and no activity is open.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The house rows shown by the list (its other rows are the list's own). */
    private static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.item_title) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** The city's houses the home tab lists as hot: on the shelf and not yet ended. */
    private long onSale(String city) {
        // A house counts only when shelf is true and its end lies after the server's current time.
        return store().housesOf(city).stream().filter(h -> h.shelf && h.end > com.talrolin.fpy.server.Util.now()).count();
    }

    /** The JSON of the cached house list (MainActivity keeps one row), or "". */
    private static String houseCache() {
        // An empty table yields "", so contains() checks in waitFor simply stay false until the
        // cache is written.
        List<LocalHouse> rows = MyApplication.getDaoSession().getLocalHouseDao().loadAll();
        return rows.isEmpty() ? "" : rows.get(0).getHouse_json();
    }
}
