/*
 * Tests the report screen that lists a city's houses on sale by area: a tab per area, rows loaded
 * as each area scrolls into view, a row opening its house, the three share entries, jumping to an
 * area given as an extra, and a city with no houses. Expected values come from the store: areas()
 * picks the areas with city code 510100, and onSale counts an area's houses that are on the shelf
 * and whose end lies ahead. weChat() installs a fake WeChat package and replaces the app's API
 * field with a proxy that records each sendReq request into sentToWeChat, which the share test
 * reads back.
 */
package com.talrolin.fpy.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolin.fpy.AppTestCase;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.FileListActivity;
import com.talrolin.fpy.activity.HouseDetailsActivity;
import com.talrolin.fpy.activity.ShareFileListAreaActivity;
import com.talrolin.fpy.activity.ShareFileListCityActivity;
import com.talrolin.fpy.base.MyApplication;
import com.talrolin.fpy.server.Store;
import com.talrolin.fpy.utils.SpUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FileListActivityTest extends AppTestCase {

    /**
     * Filled by the proxy that weChat() installs, one request per sendReq call.
     */
    private final List<Object> sentToWeChat = new ArrayList<>();

    private static List<View> views(View root, Class<?> type) {
        List<View> out = new ArrayList<>();
        // Unlike a pure either-or walk, this one also searches inside a matching view.
        if (type.isInstance(root)) out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        return out;
    }

    private static List<TextView> tabs(Activity a) {
        List<TextView> out = new ArrayList<>();
        // The tab titles are the SimplePagerTitleView instances under the indicator.
        for (View v : views(a.findViewById(R.id.magic_indicator2), SimplePagerTitleView.class)) out.add((TextView) v);
        return out;
    }

    private static List<String> names(List<TextView> tabs) {
        List<String> out = new ArrayList<>();
        for (TextView t : tabs) out.add(t.getText().toString());
        return out;
    }

    /** The house rows shown under each area of a report. */
    private static List<Integer> rows(Activity a) {
        RecyclerView areas = a.findViewById(R.id.rec_area);
        List<Integer> out = new ArrayList<>();
        // Counts each area's laid-out house rows, so an area not loaded yet counts 0.
        for (int i = 0; i < areas.getChildCount(); i++) out.add(((RecyclerView) areas.getChildAt(i).findViewById(R.id.rec_house)).getChildCount());
        return out;
    }

    private List<Store.Area> areas() {
        List<Store.Area> out = new ArrayList<>();
        for (Store.Area a : store().areas) if (a.city_id.equals("510100")) out.add(a);
        return out;
    }

    private List<String> areaNames() {
        List<String> out = new ArrayList<>();
        for (Store.Area a : areas()) out.add(a.name);
        return out;
    }

    /** An area's houses on sale (on the shelf, not ended): the rows its report shows. */
    private int onSale(Store.Area area) {
        int n = 0;
        // Areas are compared by identity, so areaOf must return the same Area objects that the
        // store holds.
        for (Store.House h : store().houses) if (store().areaOf(h) == area && h.shelf && com.talrolin.fpy.server.Util.now() < h.end) n++;
        return n;
    }

    /** A longer report than the screen: the last area gets twelve more houses, so every area can scroll to the top. */
    private void longReport() {
        Store.House model = store().house(120);
        for (int i = 0; i < 12; i++) {
            // A gson round trip makes an independent copy, so setting the id leaves house 120
            // unchanged; ids run 900 to 911.
            Store.House h = server.gson.fromJson(server.gson.toJson(model), Store.House.class);
            h.id = 900 + i;
            store().houses.add(h);
        }
    }

    private static int top(Activity a, int area) {
        // The scroll offset where an area starts: the logo's height plus the area's top inside the
        // area list.
        return a.findViewById(R.id.view_logo).getHeight() + ((RecyclerView) a.findViewById(R.id.rec_area)).getChildAt(area).getTop();
    }

    /** Scrolls the report down to the area, in small steps as a finger does. */
    private static void scrollTo(Activity a, int area) {
        ScrollView osv = a.findViewById(R.id.osv_file);
        // The target is computed once at the start.
        for (int y = osv.getScrollY(), to = top(a, area); y != to; ) {
            // Steps are at most 20 px: from 0 to 45 the scroll goes 20, 40, then 45.
            y += Integer.signum(to - y) * Math.min(20, Math.abs(to - y));
            osv.scrollTo(0, y);
            // An always-true wait just lets posted work run after each step.
            waitFor(() -> true);
        }
    }

    private static FileListActivity openReport(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileListActivity.class);
        // Without a code the report opens on the cached city; with one it jumps to that area.
        return launch(FileListActivity.class, code == null ? intent : intent.putExtra("code", code));
    }

    /** Picks an entry of the report's share dialog. */
    private static void share(FileListActivity a, int entry) {
        click(a, R.id.share);
        // Entries are shot (city image), album (area image) and share (WeChat mini program).
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
        waitFor(() -> true);
    }

    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        TextView msg = t.getView() == null ? null : t.getView().findViewById(R.id.tips_msg);
        // Falls back to the plain toast text when the toast has no view or no tips_msg.
        return msg != null ? msg.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static int saved() {
        // Counts the images saved in the app's folder under Pictures; a missing folder counts 0.
        String[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FaPai").list();
        return files == null ? 0 : files.length;
    }

    /** WeChat on the phone (test side): the package is there, and the app's WeChat API records what it sends. */
    private void weChat() throws Exception {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        // Reflection sets the private wxApi field on the app instance.
        Field api = MyApplication.class.getDeclaredField("wxApi");
        api.setAccessible(true);
        api.set(MyApplication.getInstance(), Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            if (m.getName().equals("sendReq")) sentToWeChat.add(args[0]);
            // Calls that return boolean get true and calls that return int get 0; all others get
            // null.
            return m.getReturnType() == boolean.class ? (Object) true : m.getReturnType() == int.class ? (Object) 0 : null;
        }));
    }

    /** Saves the share page as an image, then shares it through the share board to WeChat. */
    private void saveAndShare(Activity page) {
        int before = saved();
        click(page, R.id.tv_save_card);
        // Exactly one new file shows that the save wrote the image.
        assertEquals(before + 1, saved());
        assertEquals("保存成功", toast());
        click(page, R.id.tv_share_card_poster);
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("微信", board.getListView().getAdapter().getItem(0).toString());
        // Picks the first entry of the share board, which the line above shows is WeChat.
        shadowOf(board).clickOnItem(0);
        waitFor(() -> true);
        assertNotEquals("分享失败", toast());
    }

    /** The city's report, a tab per area, rows loaded as areas scroll in; a row opens its house; the shares. */
    @Test
    public void showsAndSharesTheCityReport() throws Exception {
        loginMember("13900000021");
        longReport();
        FileListActivity a = openReport(null);
        List<Store.Area> areas = areas();
        int last = areas.size() - 1;
        // Only the first and last areas load at first; the middle areas still show 0 rows.
        waitFor(() -> names(tabs(a)).equals(areaNames()) && rows(a).get(0) == onSale(areas.get(0)) && rows(a).get(last) == onSale(areas.get(last)));
        int total = 0;
        for (Store.Area area : areas) total += onSale(area);
        assertEquals("成都在拍及即将开拍房源共" + total + "套", text(a, R.id.tv_vice_title));
        // Scrolling to each middle area in turn must load it; before its scroll it has 0 rows.
        for (int i = 1; i < last; i++) {
            int k = i;
            assertEquals(0, (int) rows(a).get(k));
            scrollTo(a, k);
            waitFor(() -> rows(a).get(k) == onSale(areas.get(k)));
        }
        // a house row opens its house
        View row = ((RecyclerView) ((RecyclerView) a.findViewById(R.id.rec_area)).getChildAt(2).findViewById(R.id.rec_house)).getChildAt(0);
        row.performClick();
        Intent house = nextStarted(a);
        assertEquals(HouseDetailsActivity.class.getName(), house.getComponent().getClassName());
        Store.House h = store().house(Integer.parseInt(house.getStringExtra("id")));
        assertEquals(store().village(h.village_id).name, ((TextView) row.findViewById(R.id.tv_village_name)).getText().toString());
        assertEquals(areas.get(2), store().areaOf(h));

        // the city report: one line per area, saved and shared as an image
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        weChat();
        share(a, R.id.shot);
        ShareFileListCityActivity city = launch(ShareFileListCityActivity.class, nextStarted(a));
        RecyclerView lines = city.findViewById(R.id.rec_city);
        // One line per area of the city.
        waitFor(() -> lines.getChildCount() == areas.size());
        assertEquals(areas.get(0).name, ((TextView) lines.getChildAt(0).findViewById(R.id.tv_area)).getText().toString());
        assertEquals(onSale(areas.get(0)) + "套", ((TextView) lines.getChildAt(0).findViewById(R.id.tv_house_num)).getText().toString());
        assertEquals(text(a, R.id.tv_vice_title), text(city, R.id.tv_vice_title));
        // The agent name comes from the logged-in member's account.
        assertEquals("经纪人：用户0021", text(city, R.id.tv_agent_name));
        saveAndShare(city);

        // the area report: the first area, another by its tab
        share(a, R.id.album);
        ShareFileListAreaActivity area = launch(ShareFileListAreaActivity.class, nextStarted(a));
        // The area report shows one area at a time, the first one at the start.
        waitFor(() -> rows(area).size() == 1 && rows(area).get(0) == onSale(areas.get(0)));
        assertEquals(areaNames(), names(tabs(area)));
        tabs(area).get(last).performClick();
        waitFor(() -> rows(area).size() == 1 && rows(area).get(0) == onSale(areas.get(last)));
        saveAndShare(area);

        // the WeChat entry sends the report as a mini program
        share(a, R.id.share);
        SendMessageToWX.Req req = (SendMessageToWX.Req) sentToWeChat.get(0);
        assertEquals("成都法拍房源清单", req.message.title);
        // The thumbnail must stay within 128 KiB.
        assertTrue(req.message.thumbData.length <= 128 * 1024);
        WXMiniProgramObject mini = (WXMiniProgramObject) req.message.mediaObject;
        // The mini program path carries the agent id saved in preferences.
        assertTrue(mini.path, mini.path.startsWith("pages/allList/houses?agent_id=" + SpUtils.getString(a, "AgentId", "")));
    }

    /** Started with an area's code (the list tab's area grid), the report selects that area and loads it first;
     *  the last one it also scrolls to, once the page has grown. */
    @Test
    public void jumpsToTheArea() {
        longReport();
        List<Store.Area> areas = areas();
        for (int i : new int[]{2, areas.size() - 1}) {
            FileListActivity a = openReport(areas.get(i).id);
            // Only the requested area loads first, so the first area still has 0 rows.
            waitFor(() -> rows(a).size() == areas.size() && rows(a).get(i) == onSale(areas.get(i)));
            // The selected tab gets the highlight color.
            assertEquals(Color.parseColor("#FF7E00"), tabs(a).get(i).getCurrentTextColor());
            assertEquals(0, (int) rows(a).get(0));
            if (i == areas.size() - 1) {
                ScrollView osv = a.findViewById(R.id.osv_file);
                // The last area is scrolled to only once the page has grown tall enough to reach
                // it.
                waitFor(() -> osv.getScrollY() == top(a, i));
            }
        }
    }

    /** A city without houses: the report says so, and its shares are refused. */
    @Test
    public void emptyReport() {
        // Caches a city code under CacheCityId so that the report opens a city with no houses.
        SpUtils.saveString("610100", RuntimeEnvironment.getApplication(), "CacheCityId");
        FileListActivity a = openReport(null);
        waitFor(() -> a.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        assertEquals("没有房源数据哟~", text(a, R.id.tips_no_data));
        assertEquals(View.GONE, a.findViewById(R.id.osv_file).getVisibility());
        for (int entry : new int[]{R.id.shot, R.id.album, R.id.share}) {
            share(a, entry);
            assertEquals("暂无房源数据", toast());
            // Each share entry starts nothing, so nextStarted has no intent to return.
            assertNull(nextStarted(a));
        }
    }
}
