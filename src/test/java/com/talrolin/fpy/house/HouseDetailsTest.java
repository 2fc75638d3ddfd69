/*
 * Tests the house detail screen against the test server's store: the shown fields and countdown,
 * follow and remind, share options, address copy, village and map links, houses taken off the
 * shelf, and a reload after login. The static helpers (open, later, toast, share, saved) are also
 * used from the map test. Follow and remind are checked on both sides: the screen's selected state
 * or label, and the sets that Store.collect returns for an account. Store.collect gives back the
 * live set the server changes, so a set taken before a click shows that click's effect.
 */
package com.talrolin.fpy.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolin.fpy.AppTestCase;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.HouseDetailsActivity;
import com.talrolin.fpy.activity.HouseDetailsMapActivity;
import com.talrolin.fpy.activity.LoginTransitionActivity;
import com.talrolin.fpy.activity.SharePostenterActivity;
import com.talrolin.fpy.activity.VillageDetailsActivity;
import com.talrolin.fpy.model.LoginState;
import com.talrolin.fpy.server.Store;
import com.talrolin.fpy.server.Util;
import com.youth.banner.Banner;

import java.io.File;
import java.time.Duration;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HouseDetailsTest extends AppTestCase {

    /** Opens a house as the lists and the nearby rows do (extra "id") and waits for its details. */
    static HouseDetailsActivity open(int id) {
        // The id goes as a string extra, as the lists send it. Waiting for a non-empty address
        // means the details reply has been applied.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HouseDetailsActivity.class).putExtra("id", "" + id);
        HouseDetailsActivity a = launch(HouseDetailsActivity.class, i);
        waitFor(() -> text(a, R.id.house_address).length() > 0);
        return a;
    }

    /** Lets delayed posts (hideLoading's 200 ms toast) run. */
    static void later() {
        // 300 ms of main-looper time covers the 200 ms delay before the toast is posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static String toast() {
        later();
        // The app's toast uses its own layout, so its text is read from tips_msg. No toast at all
        // reads as "".
        return ShadowToast.getLatestToast() == null ? ""
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tips_msg)).getText().toString();
    }

    static void share(HouseDetailsActivity a, int option) {
        click(a, R.id.house_share);
        Dialog d = ShadowDialog.getLatestDialog();
        // The posters row must be visible before the chosen option is clicked.
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_posters).getVisibility());
        d.findViewById(option).performClick();
    }

    static File[] saved() {
        // listFiles returns null when the Pictures/FaPai directory does not exist yet, which is
        // turned into an empty array here.
        File[] f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FaPai").listFiles();
        return f == null ? new File[0] : f;
    }

    /** The server's house, collect/remind, the share sheet, address, village, map; off the shelf refused. */
    @Test
    public void showsHouseAndItsActions() {
        Store.Account me = loginMember("13800000001");
        Store.House h = store().house(105);
        HouseDetailsActivity a = open(105);
        assertEquals(h.title, text(a, R.id.house_address));
        // The start time is formatted with the same pattern as the label, so the test does not
        // depend on the time zone or the clock.
        assertEquals("开拍时间 " + Util.date(h.start, "yyyy-MM-dd HH:mm"), text(a, R.id.house_state));
        assertEquals("292.2万", text(a, R.id.house_start_price));
        assertEquals("变卖预缴款：", text(a, R.id.house_ty));
        assertEquals("东大街壹号", text(a, R.id.house_xq));
        // The countdown's first tick comes after 1 s, so 2 s of looper time lets it set the
        // auction state label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the countdown ticks from 1 s on
        assertEquals("结束倒计时", text(a, R.id.auction_type));
        assertEquals(3, ((Banner<?, ?>) a.findViewById(R.id.house_banner)).getRealCount());
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recycle_history)).getAdapter().getItemCount());
        assertTrue(((RecyclerView) a.findViewById(R.id.recycle_nearby)).getAdapter().getItemCount() > 0);

        Set<Integer> followed = Store.collect(me, "1", "1"), reminded = Store.collect(me, "2", "1");
        click(a, R.id.house_collect);
        waitFor(() -> a.findViewById(R.id.image_collect).isSelected());
        // The set was fetched before the click, so this shows the click changed the server's
        // follow set for house 105.
        assertTrue(followed.contains(105));
        click(a, R.id.house_collect);
        waitFor(() -> !a.findViewById(R.id.image_collect).isSelected());
        assertFalse(followed.contains(105));
        click(a, R.id.house_remind);
        waitFor(() -> text(a, R.id.house_remind).equals("取消提醒"));
        assertTrue(reminded.contains(105));
        // The remind count on the store's house rises when the remind is set.
        assertEquals(18, h.remind_num);
        click(a, R.id.house_remind);
        waitFor(() -> text(a, R.id.house_remind).equals("设置提醒"));
        assertFalse(reminded.contains(105));

        share(a, R.id.share_hb);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent poster = nextStarted(a);
        assertEquals(SharePostenterActivity.class.getName(), poster.getComponent().getClassName());
        assertTrue(poster.getStringExtra("data").contains(h.title));
        share(a, R.id.share_wx);
        // toast() idles 300 ms on each poll, so waitFor moves the clock until the delayed toast
        // appears.
        waitFor(() -> toast().equals("当前未安装微信"));
        share(a, R.id.share_code);
        // Saving the code image must leave exactly one file in the pictures folder and show the
        // success toast.
        waitFor(() -> saved().length == 1 && toast().equals("下载成功"));
        share(a, R.id.share_pyq);
        assertEquals("当前未安装微信", toast());

        click(a, R.id.house_details_address);
        ClipboardManager cb = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(store().village(2).address, cb.getText().toString());
        assertEquals("复制地址成功", toast());
        click(a, R.id.house_xq);
        Intent village = nextStarted(a);
        assertEquals(VillageDetailsActivity.class.getName(), village.getComponent().getClassName());
        assertEquals("2", village.getStringExtra("id"));
        click(a, R.id.tv_bg);
        Intent map = nextStarted(a);
        assertEquals(HouseDetailsMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("东大街壹号", map.getStringExtra("name"));
        assertEquals(String.valueOf(store().village(2).lat), map.getStringExtra("lat"));
        click(a, R.id.house_jypt); // the house's page on its trading platform, in the browser
        // The trading-platform button opens the house's source_url as the intent's data.
        assertEquals(h.source_url, nextStarted(a).getDataString());

        HouseDetailsActivity off = launch(HouseDetailsActivity.class,
                new Intent(a, HouseDetailsActivity.class).putExtra("id", "111"));
        // House 111 is off the shelf: a toast reports it and the address field stays empty.
        waitFor(() -> toast().equals("房源已下架"));
        assertEquals("", text(off, R.id.house_address));
    }

    /** A login while the page is open reloads it, and its countdown still drops one second a second. */
    @Test
    public void countdownKeepsPaceAfterLoginReload() {
        loginMember("13800000001");
        HouseDetailsActivity a = open(105);
        EventBus.getDefault().post(new LoginState(true));
        settleNetwork();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The reading is taken after the reload and a 2 s wait, so the new countdown is already
        // ticking.
        int before = seconds(text(a, R.id.house_count_down));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Both values are widened to double with a tolerance of 1: a drop of 9 to 11 s passes,
        // while 20 (twice the pace) or 0 (stopped) fails.
        assertEquals(10, before - seconds(text(a, R.id.house_count_down)), 1);
    }

    /** The whole seconds of a countdown reading such as 1天02时03分04.5秒. */
    private static int seconds(String reading) {
        // The day group is optional and only whole seconds are captured. The tenths digit must be
        // present but is dropped.
        Matcher m = Pattern.compile("(?:(\\d+)天)?(\\d+)时(\\d+)分(\\d+)\\.\\d秒").matcher(reading);
        assertTrue(reading, m.matches());
        int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(1));
        // For 1天02时03分04.5秒: ((1·24+2)·60+3)·60+4 = 93784 seconds.
        return ((days * 24 + Integer.parseInt(m.group(2))) * 60 + Integer.parseInt(m.group(3))) * 60 + Integer.parseInt(m.group(4));
    }

    /**
     * Collect/remind rules: login needed (nothing sent without it); follow (c_type 1) and remind (2) are kept
     * apart, and a house's remind apart from its village's; the server keeps them (a login reloads the page);
     * a finished auction offers neither.
     */
    @Test
    public void collectAndRemindRules() {
        HouseDetailsActivity a = open(101);
        click(a, R.id.house_collect);
        // Logged out, both buttons open the login hub. The server sets are not checked here.
        assertEquals(LoginTransitionActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        click(a, R.id.house_remind);
        assertEquals(LoginTransitionActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        Store.Account me = loginMember("13800000002");
        // The remind is seeded straight into the server's set, so only the reload triggered by
        // LoginState can make the screen show it.
        Store.collect(me, "2", "1").add(101);
        EventBus.getDefault().post(new LoginState(true));
        waitFor(() -> text(a, R.id.house_remind).equals("取消提醒"));
        // Only the remind was seeded, so the follow button stays unselected.
        assertFalse(a.findViewById(R.id.image_collect).isSelected());
        click(a, R.id.house_collect);
        waitFor(() -> a.findViewById(R.id.image_collect).isSelected());
        assertEquals(Set.of(101), Store.collect(me, "1", "1"));
        assertEquals(Set.of(101), Store.collect(me, "2", "1"));
        // Following adds house 101 to the follow set alone. The house's remind set keeps its one
        // entry, and the village remind set (second argument "2") stays empty.
        assertTrue(Store.collect(me, "2", "2").isEmpty());

        // A fresh screen for the same house shows both states, so they come from the server and
        // not from the first screen.
        HouseDetailsActivity again = open(101);
        assertTrue(again.findViewById(R.id.image_collect).isSelected());
        assertEquals("取消提醒", text(again, R.id.house_remind));

        HouseDetailsActivity ended = open(103);
        assertEquals(View.GONE, ended.findViewById(R.id.house_collect).getVisibility());
        assertEquals(View.GONE, ended.findViewById(R.id.house_remind).getVisibility());
        // For finished house 103 both buttons are hidden, and the auction state shows the ended
        // label instead of a countdown.
        assertEquals("拍卖结束", text(ended, R.id.auction_type));
    }
}
