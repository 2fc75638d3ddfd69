/*
 * Two end-to-end tests of a member agent's business card against the stub server's Store. The
 * first follows the workbench card through its stored template, a WeChat share, the info and style
 * screens, and the poster screen; on the style screen a new head picture is picked, cropped and
 * uploaded. The second covers the style screen alone: saving without a new head, retaking one with
 * the camera, and retrying an upload after the server went down. Assertions read both the screens
 * and the Store records that the app's requests changed.
 */
package com.talrolin.fpy.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.BusinessCardStyleActivity;
import com.talrolin.fpy.activity.CardInformationActivity;
import com.talrolin.fpy.activity.CardPosterActivity;
import com.talrolin.fpy.activity.MainActivity;
import com.talrolin.fpy.activity.MyFollowActivity;
import com.talrolin.fpy.server.Store;
import com.talrolin.fpy.utils.SpUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class BusinessCardTest extends CardTestCase {

    /** The card in its stored template, its share, info, style (a new head uploaded) and poster. */
    @Test
    public void cardShowsServerDataAndRestylesWithNewHead() throws Exception {
        // The Store is changed before the workbench opens, so its first fetch already sees
        // template 4 and house 101 in the list filled through Store.collect.
        Store.Account agent = loginMember(PHONE);
        Store.Card card = store().card(agent);
        card.template_id = 4;
        Store.collect(agent, "1", "1").add(101);
        MainActivity main = workbench();
        // The card arrives asynchronously, so the test waits for the name before checking that
        // only the template-4 layout is shown.
        waitFor(() -> text(main, R.id.card4_name).equals("王磊"));
        assertTrue(shown(main, R.id.liner_card4) && !shown(main, R.id.liner_card2));
        assertEquals("13800138000 置业顾问 蓉城房产经纪(春熙路店) 锦江区红星路三段1号", text(main, R.id.card4_phone) + " "
                + text(main, R.id.card4_position) + " " + text(main, R.id.card4_company) + " " + text(main, R.id.card4_address));
        assertEquals("四川省-成都市|四川大学 本科|" + card.describe, text(main, R.id.my_hometown) + "|"
                + text(main, R.id.my_education) + "|" + text(main, R.id.my_describe));
        assertEquals(2, ((TagFlowLayout) main.findViewById(R.id.my_label)).getChildCount());
        assertEquals(2, ((BGASortableNinePhotoLayout) main.findViewById(R.id.bg_photos)).getItemCount());
        // Tapping the first row of the card's house list starts a screen with id 101, the house
        // added to the Store above.
        row(main.findViewById(R.id.card_recycle_house), 0).performClick();
        assertEquals("101", nextStarted(main).getStringExtra("id"));
        click(main, R.id.house_more);
        assertEquals(MyFollowActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // share: refused without WeChat; with it, the agent's mini-program page
        click(main, R.id.share_card);
        // Before wechat(...) is called, the share click only yields the not-installed toast. After
        // it, the same click produces the request read from sent.
        assertEquals("当前未安装微信", toast());
        List<BaseReq> sent = wechat(654314752);
        click(main, R.id.share_card);
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals("pages/index/index?agent_id=1001", ((WXMiniProgramObject) req.message.mediaObject).path);
        assertEquals("你好，我是蓉城房产经纪的置业顾问王磊。这是我的名片请惠存", req.message.title);
        // A non-empty thumbnail shows that an image was attached to the shared page.
        assertTrue(req.message.thumbData.length > 0);

        // info → style: template 3, a head picked from the album and cropped, uploaded and saved
        click(main, R.id.card_information);
        CardInformationActivity info = follow(main, CardInformationActivity.class);
        assertEquals("蓉城房产经纪|春熙路店|仰望版", text(info, R.id.info_company) + "|" + text(info, R.id.info_store)
                + "|" + text(info, R.id.tv_card_style));
        click(info, R.id.card_style);
        BusinessCardStyleActivity style = follow(info, BusinessCardStyleActivity.class);
        assertEquals("王磊 13800138000", text(style, R.id.card4_name) + " " + text(style, R.id.card4_phone));
        // Template 3 is chosen and the current head removed, so saving needs the new picture
        // uploaded below.
        click(style, R.id.rel_card_style3);
        click(style, R.id.item_delete);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(style, R.id.upload_photo);
        dialog().findViewById(R.id.album).performClick();
        // The album pick and then the crop are started for result. The test answers each with
        // receiveResult, first handing back a picked file and then writing the crop's output file
        // itself.
        ShadowActivity.IntentForResult pick = shadowOf(style).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(style).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("gallery.jpg"))));
        ShadowActivity.IntentForResult crop = shadowOf(style).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop's output path comes from the app's own EXTRA_OUTPUT uri, and a 200 by 200
        // picture is written there before the crop result is delivered.
        photo(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 200, 200);
        shadowOf(style).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        click(style, R.id.head_sure);
        // Saving uploads the head and then finishes the screen, so the wait covers the network
        // round trip.
        waitFor(style::isFinishing);
        // The stored cover must be a url under the server's fpy/head/ path that decodes as an
        // image when fetched.
        assertTrue(card.cover, card.cover.startsWith(server.base() + "fpy/head/"));
        try (InputStream in = new URL(card.cover).openStream()) { // served back as stored
            assertNotNull(BitmapFactory.decodeStream(in));
        }
        assertEquals(3, card.template_id);
        // The new cover is also saved locally as userHead, and the workbench redraws itself in
        // template 3.
        assertEquals(card.cover, SpUtils.getString(main, "userHead", ""));
        waitFor(() -> shown(main, R.id.liner_card3) && text(main, R.id.card3_name).equals("王磊"));

        // poster in the new template: a long press saves it, the button shares it to WeChat
        click(main, R.id.card_poster);
        CardPosterActivity poster = follow(main, CardPosterActivity.class);
        assertTrue(shown(poster, R.id.liner_card3));
        assertEquals("王磊 置业顾问", text(poster, R.id.card3_poster_name) + " " + text(poster, R.id.card3_poster_position));
        assertEquals("您好， \n我是蓉城房产经纪(春熙路店) 置业顾问 王磊 这是我的名片，请惠存。 \n谢谢。", text(poster, R.id.poster_desc));
        // A long press saves exactly one file into the FaPai folder of the public Pictures
        // directory.
        poster.findViewById(R.id.save_photo_poster).performLongClick();
        assertEquals("保存成功", toast());
        assertEquals(1, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FaPai").list().length);
        click(poster, R.id.save_poster);
        // The second request in sent carries the poster as a content uri under the app's
        // wechatprovider authority.
        String image = ((WXImageObject) ((SendMessageToWX.Req) sent.get(1)).message.mediaObject).imagePath;
        assertTrue(image, image.startsWith("content://com.talrolin.fpy.wechatprovider/"));
    }

    /** The style screen: a save without a new head keeps the current one; a camera shot is cropped in place. */
    @Test
    public void styleKeepsOrRetakesTheHead() throws Exception {
        Store.Card card = store().card(loginMember(PHONE));
        // The current userHead is set, so a save without a new picture must keep it as the cover.
        String head = server.img("avatar");
        SpUtils.saveString(head, RuntimeEnvironment.getApplication(), "userHead");
        Intent open = intent(BusinessCardStyleActivity.class).putExtra("name", "王磊");
        BusinessCardStyleActivity style = launch(BusinessCardStyleActivity.class, open);
        assertTrue(style.findViewById(R.id.rel_card_style1).isSelected());
        click(style, R.id.rel_card_style5);
        click(style, R.id.head_sure);
        waitFor(style::isFinishing);
        assertEquals(5, card.template_id);
        assertEquals(head, card.cover);
        // The server holds no uploaded objects, so the kept head was not sent again.
        assertEquals(0, server.objects().size());

        BusinessCardStyleActivity again = launch(BusinessCardStyleActivity.class, open);
        // Reopening the screen shows the saved template 5 as selected.
        assertTrue(again.findViewById(R.id.rel_card_style5).isSelected());
        click(again, R.id.item_delete);
        click(again, R.id.head_sure);
        // Once the head is removed, saving is refused with a toast and nothing is sent.
        assertEquals("请先选择图片再保存！", toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(again, R.id.upload_photo);
        dialog().findViewById(R.id.shot).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(again).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri taken = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera gets a FileProvider uri. The test writes an 80 by 60 shot to the file behind
        // it: the /external/ prefix is stripped and the rest is resolved under external storage.
        assertEquals("com.talrolin.fpy.fileprovider", taken.getAuthority());
        // the camera writes the file behind the shared uri (the provider's "external" root)
        File file = photo(new File(Environment.getExternalStorageDirectory(), taken.getPath().substring("/external/".length())), 80, 60);
        shadowOf(again).receiveResult(shot.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(again).getNextStartedActivityForResult();
        // The crop reads the camera's shared uri and writes back over the same file, so the shot
        // is cropped in place.
        assertEquals(taken, crop.intent.getData());
        assertEquals(Uri.fromFile(file), crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(again).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        // the server down: the upload fails, the screen stays for another try
        server.stop();
        // With the server stopped, the upload fails. The test settles until the failure toast
        // appears, and the screen stays open for another try.
        click(again, R.id.head_sure);
        settle(() -> "上传失败".equals(toast()));
        assertFalse(again.isFinishing());
        // The server restarts on the same port from fpy.server, so the app's base url reaches it
        // again.
        server.start(URI.create(System.getProperty("fpy.server")).getPort());
        click(again, R.id.head_sure);
        waitFor(again::isFinishing);
        assertTrue(card.cover.startsWith(server.base() + "fpy/head/"));
        // Only the successful retry stored an object; the failed try left none.
        assertEquals(1, server.objects().size());
    }
}
