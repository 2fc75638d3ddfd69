package com.talrolin.fpy.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.BusinessCardStyleActivity;
import com.talrolin.fpy.activity.CardInformationActivity;
import com.talrolin.fpy.activity.CardPosterActivity;
import com.talrolin.fpy.activity.MainActivity;
import com.talrolin.fpy.server.Store;
import com.talrolin.fpy.utils.SpUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class BusinessCardTest extends CardTestCase {

    /** C1: the card in its stored template, its share, info, style (new head uploaded) and poster. */
    @Test
    public void cardShowsServerDataAndRestylesWithNewHead() throws Exception {
        Store.Account agent = loginMember(PHONE);
        store().card(agent).template_id = 4;
        Store.collect(agent, "1", "1").add(101);
        MainActivity main = workbench();
        waitFor(() -> text(main, R.id.card4_name).equals("王磊"));
        assertTrue(shown(main, R.id.liner_card4) && !shown(main, R.id.liner_card2));
        assertEquals("13800138000 置业顾问 蓉城房产经纪(春熙路店) 锦江区红星路三段1号", text(main, R.id.card4_phone) + " "
                + text(main, R.id.card4_position) + " " + text(main, R.id.card4_company) + " " + text(main, R.id.card4_address));
        assertEquals("四川省-成都市|四川大学 本科|" + store().card(agent).describe, text(main, R.id.my_hometown) + "|"
                + text(main, R.id.my_education) + "|" + text(main, R.id.my_describe));
        assertEquals(2, ((TagFlowLayout) main.findViewById(R.id.my_label)).getChildCount());
        assertEquals(2, ((BGASortableNinePhotoLayout) main.findViewById(R.id.bg_photos)).getItemCount());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.card_recycle_house)).getAdapter().getItemCount());

        // share: refused without WeChat; with it, the agent's mini-program page
        click(main, R.id.share_card);
        assertEquals("当前未安装微信", toast());
        List<BaseReq> sent = wechat();
        click(main, R.id.share_card);
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals("pages/index/index?agent_id=1001", ((WXMiniProgramObject) req.message.mediaObject).path);
        assertEquals("你好，我是蓉城房产经纪的置业顾问王磊。这是我的名片请惠存", req.message.title);
        assertTrue(req.message.thumbData.length > 0);

        // info → style: template 3, a head picked from the album and cropped, saved
        click(main, R.id.card_information);
        CardInformationActivity info = follow(main, CardInformationActivity.class);
        assertEquals("蓉城房产经纪|春熙路店|仰望版", text(info, R.id.info_company) + "|" + text(info, R.id.info_store)
                + "|" + text(info, R.id.tv_card_style));
        click(info, R.id.card_style);
        BusinessCardStyleActivity style = follow(info, BusinessCardStyleActivity.class);
        assertEquals("王磊 13800138000", text(style, R.id.card4_name) + " " + text(style, R.id.card4_phone));
        click(style, R.id.rel_card_style3);
        click(style, R.id.item_delete);
        assertTrue(shown(style, R.id.upload_photo));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(style, R.id.upload_photo);
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(style).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(style).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("gallery.jpg"))));
        ShadowActivity.IntentForResult crop = shadowOf(style).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        photo(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 200, 200);
        shadowOf(style).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        click(style, R.id.head_sure);
        waitFor(style::isFinishing);
        String head = store().card(agent).cover;
        assertTrue(head, head.startsWith(server.base() + "fpy/head/"));
        assertTrue(server.object(head.substring(server.base().length())).length > 0);
        assertEquals(3, store().card(agent).template_id);
        assertEquals(head, SpUtils.getString(main, "userHead", ""));
        waitFor(() -> shown(main, R.id.liner_card3) && text(main, R.id.card3_name).equals("王磊"));

        // poster in the new template: long press saves it, the button shares it
        click(main, R.id.card_poster);
        CardPosterActivity poster = follow(main, CardPosterActivity.class);
        assertTrue(shown(poster, R.id.liner_card3));
        assertEquals("王磊 置业顾问", text(poster, R.id.card3_poster_name) + " " + text(poster, R.id.card3_poster_position));
        assertEquals("您好， \n我是蓉城房产经纪(春熙路店) 置业顾问 王磊 这是我的名片，请惠存。 \n谢谢。", text(poster, R.id.poster_desc));
        poster.findViewById(R.id.save_photo_poster).performLongClick();
        assertEquals("保存成功", toast());
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FaPai").listFiles();
        assertEquals(1, saved.length);
        click(poster, R.id.save_poster);
        assertEquals(2, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
    }
}
