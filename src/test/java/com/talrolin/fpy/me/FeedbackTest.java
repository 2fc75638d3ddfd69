/*
 * Covers the feedback, orders and share-app entries of the "me" tab, opened from a Fragment4
 * hosted in a plain activity. A feedback with one picture is sent end to end: the picture is
 * picked through the album dialog and uploaded. The Store's record then holds the text at index 1
 * and the picture url at index 2. The rules test checks login first, then empty text, then emoji.
 * It also checks that nothing reaches the Store until a valid text is sent.
 */
package com.talrolin.fpy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.FeedbackActivity;
import com.talrolin.fpy.activity.LoginTransitionActivity;
import com.talrolin.fpy.activity.MyOrderActivity;
import com.talrolin.fpy.activity.ShareAppActivity;
import com.talrolin.fpy.activity.tab.Fragment4;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class FeedbackTest extends MeTestCase {

    /** Picks a picture from the album (the option dialog, then the picker's answer). */
    private void addPicture(Activity a) throws Exception {
        click(a, R.id.upload_photo);
        // The upload button opens an option dialog; its album entry starts the picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, request.getAction());
        // A real image from the test server is saved into the app's files dir, so the activity
        // reads actual picture bytes.
        File f = new File(a.getFilesDir(), "shot.png");
        try (InputStream in = new URL(server.img("shot")).openStream()) {
            Files.write(f.toPath(), in.readAllBytes());
        }
        // Answers the pick request with a file uri, as the picker would.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** Feedback with text and one picture (uploaded); orders; sharing the app. */
    @Test
    public void feedbackOrdersAndShare() throws Exception {
        loginMember("13800138000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity tab = host(new Fragment4());

        click(tab, R.id.mine_feedback);
        FeedbackActivity feedback = follow(tab, FeedbackActivity.class);
        addPicture(feedback);
        assertTrue(shown(feedback, R.id.rel_image));
        assertFalse(shown(feedback, R.id.upload_photo));   // one picture at most
        // Deleting the only picture empties the list and brings the upload button back.
        row(feedback, R.id.recycle_image, 0).findViewById(R.id.item_delete).performClick();
        assertTrue(shown(feedback, R.id.upload_photo));
        assertEquals(0, count(feedback, R.id.recycle_image));
        addPicture(feedback);
        assertEquals(1, count(feedback, R.id.recycle_image));
        ((TextView) feedback.findViewById(R.id.feedback_content)).setText("希望增加更多城市");
        click(feedback, R.id.feedback_submit);
        // The activity finishes only after the server has accepted the feedback.
        waitFor(feedback::isFinishing);
        // Each feedback is a list of fields: index 1 is the text and index 2 is the picture url.
        List<Object> sent = store().feedbacks.get(0);
        assertEquals("希望增加更多城市", sent.get(1));
        String pic = (String) sent.get(2);
        // The picture url lies under the server base in the feedback folder, and the server holds
        // the uploaded object at that path.
        assertTrue(pic.startsWith(server.base() + "fpy/feedback/"));
        assertNotNull(server.object(pic.substring(server.base().length())));

        click(tab, R.id.mine_order);
        MyOrderActivity orders = follow(tab, MyOrderActivity.class);
        // The seeded member has five orders.
        assertEquals(5, count(orders, R.id.recycle_order));
        assertTrue(rowText(orders, R.id.recycle_order, 0, R.id.order_number).startsWith("订单编号："));

        click(tab, R.id.mine_share);
        ShareAppActivity share = follow(tab, ShareAppActivity.class);
        // A long press on the app image starts sharing; with no messenger package installed, only
        // a toast shows.
        share.findViewById(R.id.app_image).performLongClick();
        assertEquals("当前未安装微信", toast());
        // Installs a package under the name the share code checks, with one signature, so the
        // share board can open.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("00")};
        shadowOf(share.getPackageManager()).installPackage(wechat);
        share.findViewById(R.id.app_image).performLongClick();
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        assertEquals("微信", board.getListView().getAdapter().getItem(0));   // the share board
        shadowOf(board.getListView()).performItemClick(0);
        // Choosing the first share target must not raise the failure toast.
        assertNotEquals("分享失败", toast());
    }

    /** Feedback needs a login and a text without emoji; nothing is sent otherwise. */
    @Test
    public void feedbackRules() {
        FeedbackActivity guest = open(FeedbackActivity.class);
        ((TextView) guest.findViewById(R.id.feedback_content)).setText("好用");
        click(guest, R.id.feedback_submit);
        // A guest's submit goes to login before the text is checked.
        assertEquals(LoginTransitionActivity.class.getName(), nextStarted(guest).getComponent().getClassName());

        loginMember("13800138000");
        FeedbackActivity feedback = open(FeedbackActivity.class);
        // An empty text is rejected with its own toast before the format check runs.
        click(feedback, R.id.feedback_submit);
        assertEquals("反馈内容不能为空", toast());
        ((TextView) feedback.findViewById(R.id.feedback_content)).setText("很好\uD83D\uDC4D");
        click(feedback, R.id.feedback_submit);
        assertEquals("反馈格式输入错误", toast());
        // Neither rejected submit reached the server.
        assertTrue(store().feedbacks.isEmpty());
        ((TextView) feedback.findViewById(R.id.feedback_content)).setText("很好");
        click(feedback, R.id.feedback_submit);
        waitFor(feedback::isFinishing);
        // With no picture picked, the picture field is sent as an empty string.
        assertEquals("", store().feedbacks.get(0).get(2));
    }
}
