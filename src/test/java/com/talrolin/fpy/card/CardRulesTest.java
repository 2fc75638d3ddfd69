package com.talrolin.fpy.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.BusinessCardStyleActivity;
import com.talrolin.fpy.activity.EditDynamicActivity;
import com.talrolin.fpy.activity.MyDescribeActivity;
import com.talrolin.fpy.activity.MyEducationActivity;
import com.talrolin.fpy.activity.MyHometownActivity;
import com.talrolin.fpy.activity.MyLabelActivity;
import com.talrolin.fpy.activity.MyPhotoActivity;
import com.talrolin.fpy.ossUtils.ALiUploadManager;
import com.talrolin.fpy.server.Store;
import com.zhy.view.flowlayout.TagFlowLayout;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CardRulesTest extends CardTestCase {

    /** What the sections refuse, before the server or from it. */
    @Test
    public void sectionsRefuseBadInput() {
        Store.Card card = store().card(loginMember(PHONE));
        Context c = RuntimeEnvironment.getApplication();

        // hometown: nothing chosen is refused; the current one closes without a save
        MyHometownActivity home = launch(MyHometownActivity.class, new Intent(c, MyHometownActivity.class));
        click(home, R.id.head_sure);
        assertEquals("请先选择后再确认", toast());
        home = launch(MyHometownActivity.class, new Intent(c, MyHometownActivity.class).putExtra("cityCode", "510700"));
        click(home, R.id.head_sure);
        assertTrue(home.isFinishing());
        assertEquals("510100", card.city_code);

        // description: blank and emoji refused; typing past 100 stops at 100
        MyDescribeActivity describe = launch(MyDescribeActivity.class, new Intent(c, MyDescribeActivity.class).putExtra("describe", ""));
        for (String[] t : new String[][]{{"   ", "自我描述内容不能为空"}, {"专业😀", "自我描述格式输入错误"}}) {
            type(describe, R.id.describe_ed, t[0]);
            click(describe, R.id.head_sure);
            assertEquals(t[1], toast());
        }
        type(describe, R.id.describe_ed, new String(new char[120]).replace('\0', '房'));
        assertEquals("100/100", text(describe, R.id.tv_size));
        click(describe, R.id.head_sure);
        waitFor(describe::isFinishing);
        assertEquals(100, card.describe.length());

        // education: the end year must follow the start (the dialog stays); an emoji major is refused
        MyEducationActivity edu = launch(MyEducationActivity.class, new Intent(c, MyEducationActivity.class));
        waitFor(() -> text(edu, R.id.major_name).equals("工商管理"));
        click(edu, R.id.liner_school_hours);
        Dialog years = ShadowDialog.getLatestDialog();
        CardSectionsTest.scroll(years.findViewById(R.id.wheelview1), 2014 - 1970);
        CardSectionsTest.scroll(years.findViewById(R.id.wheelview2), 2014 - 1970);
        years.findViewById(R.id.determine).performClick();
        assertEquals("结束时间必须大于开始时间", ShadowToast.getTextOfLatestToast());
        assertTrue(years.isShowing());
        years.dismiss();
        type(edu, R.id.major_name, "金融😀");
        click(edu, R.id.head_sure);
        assertEquals("专业输入格式错误", toast());
        assertEquals("工商管理", card.major);

        // labels: none chosen is refused; an empty custom label is not taken, a repeated one refused
        MyLabelActivity labels = launch(MyLabelActivity.class, new Intent(c, MyLabelActivity.class)
                .putStringArrayListExtra("myLabel", new ArrayList<>(Arrays.asList("专业靠谱"))));
        TagFlowLayout chosen = labels.findViewById(R.id.select_label);
        waitFor(() -> ((TagFlowLayout) labels.findViewById(R.id.reference_label)).getChildCount() == 8);
        chosen.getChildAt(0).performClick();
        click(labels, R.id.head_sure);
        assertEquals("请先选择标签再确认", toast());
        click(labels, R.id.add_label);
        Dialog diy = ShadowDialog.getLatestDialog();
        diy.findViewById(R.id.determine).performClick();
        assertEquals(0, chosen.getChildCount());
        ((EditText) diy.findViewById(R.id.label_ed)).setText("业主直租");
        diy.findViewById(R.id.determine).performClick();
        click(labels, R.id.add_label);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.label_ed)).setText("业主直租");
        ShadowDialog.getLatestDialog().findViewById(R.id.determine).performClick();
        assertEquals("不能添加相同标签", toast());
        assertEquals(1, chosen.getChildCount());

        // posts: neither text nor photo is refused; the server refuses a 21st post, the editor stays
        EditDynamicActivity post = launch(EditDynamicActivity.class, new Intent(c, EditDynamicActivity.class));
        click(post, R.id.head_sure);
        assertEquals("必须填写这一刻的想法或选择照片！", toast());
        fillPosts(card);
        type(post, R.id.dynamic_ed, "第21条");
        click(post, R.id.head_sure);
        waitToast("动态最多添加20条");
        assertFalse(post.isFinishing());

        // style: no head photo, no save
        BusinessCardStyleActivity style = launch(BusinessCardStyleActivity.class, new Intent(c, BusinessCardStyleActivity.class)
                .putExtra("name", "王磊"));
        click(style, R.id.head_sure);
        assertEquals("请先选择图片再保存！", toast());
    }

    /** Uploads: each kind in its folder and served back as stored; a failure reports both errors; screens upload compressed copies in the grid's order. */
    @Test
    public void uploadsStoreServeAndFail() throws Exception {
        Store.Card card = store().card(loginMember(PHONE));
        Context c = RuntimeEnvironment.getApplication();
        File file = photo("a.jpg");
        Object[] r = upload(4, file.getPath());
        String url = (String) r[0];
        assertTrue(url, url.startsWith(server.base() + "fpy/dynamic/") && url.endsWith("_a.jpg"));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(Arrays.equals(Files.readAllBytes(file.toPath()), in.readAllBytes()));
        }
        assertTrue(((String) upload(9, file.getPath())[0]).startsWith(server.base() + "fpy/other/"));
        r = upload(1, new File(file.getParent(), "gone.jpg").getPath());
        assertEquals(null, r[0]);
        assertNotNull(r[1]);
        assertNotNull(r[2]);
        assertEquals(2, server.objects().size());

        // photos already uploaded are saved as they are, nothing uploaded again
        MyPhotoActivity photos = launch(MyPhotoActivity.class, new Intent(c, MyPhotoActivity.class)
                .putStringArrayListExtra("myPhoto", new ArrayList<>(Arrays.asList(url, server.img("p2")))));
        click(photos, R.id.head_sure);
        waitFor(photos::isFinishing);
        assertEquals(Arrays.asList(url, server.img("p2")), card.photos);
        assertEquals(2, server.objects().size());

        // a post's photos: compressed copies uploaded in the grid's order and then removed, the originals kept
        EditDynamicActivity post = launch(EditDynamicActivity.class, new Intent(c, EditDynamicActivity.class));
        List<String> picked = Arrays.asList(photo("x.jpg").getPath(), photo("y.jpg").getPath(), photo("z.jpg").getPath());
        ((BGASortableNinePhotoLayout) post.findViewById(R.id.add_photos)).addMoreData(new ArrayList<>(picked));
        click(post, R.id.head_sure);
        waitFor(post::isFinishing);
        List<String> pics = card.posts.get(card.posts.size() - 1).pics;
        assertEquals(3, pics.size());
        long last = 0;
        for (int i = 0; i < 3; i++) {
            assertTrue(pics.get(i).startsWith(server.base() + "fpy/dynamic/"));
            assertTrue(new File(picked.get(i)).exists());
            // copies are named by when they were made, in the grid's order
            long made = Long.parseLong(pics.get(i).replaceAll(".*_(\\d+)\\.jpg", "$1"));
            assertTrue(made > last);
            last = made;
        }
        assertEquals(0, new File(c.getCacheDir(), "compress").list().length);
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Uploads through the app's uploader; returns {url, client error, service error}. */
    static Object[] upload(int type, String path) {
        Object[] out = new Object[4];
        ALiUploadManager.getInstance().uploadFile(type, path, RuntimeEnvironment.getApplication(), new ALiUploadManager.ALiCallBack() {
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String url) {
                out[0] = url;
                out[3] = true;
            }

            public void onError(PutObjectRequest request, ClientException client, ServiceException service) {
                out[1] = client;
                out[2] = service;
                out[3] = true;
            }

            public void process(long currentSize, long totalSize) {
            }
        });
        waitFor(() -> out[3] != null);
        return out;
    }
}
