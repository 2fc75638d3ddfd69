/*
 * Drives the two poster screens under Robolectric: the house poster reached from the house page's
 * share sheet, and the demand poster, which gets its agent details from the fake server. Each test
 * logs a member in first, and that account's nickname and phone are what the poster must show.
 * Both tests then hand the screen to savesAndShares. That helper grants storage, saves once, and
 * checks the share button with and without the messaging package installed. The saved-image count
 * read through HouseDetailsTest.saved persists across these steps, so the demand test confirms it
 * is zero before the grant.
 */
package com.talrolin.fpy.house;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.EditText;

import com.talrolin.fpy.AppTestCase;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.DemandPosterActivity;
import com.talrolin.fpy.activity.HouseDetailsActivity;
import com.talrolin.fpy.activity.SharePostenterActivity;
import com.talrolin.fpy.server.Store;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PosterTest extends AppTestCase {

    /** The house poster (as the share sheet opens it): description (30 chars), save, share. */
    @Test
    public void housePosterEditsSavesAndShares() {
        Store.Account me = loginMember("13800000004");
        HouseDetailsActivity h = HouseDetailsTest.open(105);
        HouseDetailsTest.share(h, R.id.share_hb);
        // Sharing starts the poster activity asynchronously, so wait until an intent is queued
        // before reading it.
        waitFor(() -> shadowOf(h).peekNextStartedActivity() != null);
        // Launching with the queued intent gives the poster the same extras the house page sent.
        SharePostenterActivity a = launch(SharePostenterActivity.class, nextStarted(h));
        assertEquals("东大街壹号", text(a, R.id.tv_community_name));
        assertEquals("292.2", text(a, R.id.tv_price));
        assertEquals("经纪人：" + me.nickname, text(a, R.id.tv_agent_name));
        assertEquals(me.phone, text(a, R.id.tv_agent_phone));
        // Before any edit the counter already reads 30/30, so the prefilled description fills the
        // limit.
        assertEquals("30/30", text(a, R.id.tv_number));

        EditText describe = a.findViewById(R.id.et_describe);
        describe.setText("近地铁，满五唯一");
        // The preview follows the edit box as it changes: eight characters give 8/30.
        assertEquals("近地铁，满五唯一", text(a, R.id.tv_describe));
        assertEquals("8/30", text(a, R.id.tv_number));
        // Thirty-two characters go in; only the first 30 reach the preview, and the counter stays
        // at the limit.
        describe.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多出");
        assertEquals(30, text(a, R.id.tv_describe).length());
        assertEquals("30/30", text(a, R.id.tv_number));

        savesAndShares(a);
    }

    /** The agent's demand poster from the server (as the demand-share dialog opens it), saved and shared. */
    @Test
    public void demandPosterShowsAgentSavesAndShares() {
        Store.Account me = loginMember("13800000005");
        // The bundle is empty, so the agent fields can only come from the server reply for the
        // logged-in account.
        DemandPosterActivity a = launch(DemandPosterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DemandPosterActivity.class).putExtras(new android.os.Bundle()));
        // The agent's details land after launch, so wait for the phone before asserting.
        waitFor(() -> text(a, R.id.tv_agent_phone).equals(me.phone));
        assertEquals("经纪人：" + me.nickname, text(a, R.id.tv_agent_name));
        // Without storage permission, a save tap only requests the permission, so no image is
        // written yet.
        click(a, R.id.tv_save_card);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, HouseDetailsTest.saved().length);
        savesAndShares(a);
    }

    /** Save (storage granted) writes one image; share: no WeChat is reported, else the share board opens. */
    static void savesAndShares(android.app.Activity a) {
        // Granting first makes the next save tap write the image instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(a, R.id.tv_save_card);
        assertEquals(1, HouseDetailsTest.saved().length);
        assertEquals("保存成功", HouseDetailsTest.toast());
        // With no package of that name installed, the share tap only shows the toast.
        click(a, R.id.tv_share_card_poster);
        assertEquals("当前未安装微信", HouseDetailsTest.toast());
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature("00")};
        // Installing a package under that name makes the second tap open the share board instead
        // of the toast.
        shadowOf(a.getPackageManager()).installPackage(wx);
        click(a, R.id.tv_share_card_poster);
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        // The board offers exactly two entries.
        assertEquals(2, board.getListView().getAdapter().getCount());
    }
}
