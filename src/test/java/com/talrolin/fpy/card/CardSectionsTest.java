package com.talrolin.fpy.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.MainActivity;
import com.talrolin.fpy.activity.MyDescribeActivity;
import com.talrolin.fpy.activity.MyEducationActivity;
import com.talrolin.fpy.activity.MyEducationSchoolActivity;
import com.talrolin.fpy.activity.MyHometownActivity;
import com.talrolin.fpy.activity.MyLabelActivity;
import com.talrolin.fpy.activity.MyPhotoActivity;
import com.talrolin.fpy.activity.MyRecordingActivity;
import com.talrolin.fpy.activity.PlayActivity;
import com.talrolin.fpy.server.Store;
import com.talrolin.fpy.view.MyHometownDialog;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhy.view.flowlayout.TagFlowLayout;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class CardSectionsTest extends CardTestCase {

    /** C2: each section of the card opened from it, edited, saved, and shown by the card. */
    @Test
    public void sectionsEditAndTheCardShowsThem() throws Exception {
        Store.Account agent = loginMember(PHONE);
        Store.Card card = store().card(agent);
        card.voice = server.url("voice/1001.mp3");
        card.voice_time = 15;
        MainActivity main = workbench();
        waitFor(() -> text(main, R.id.card2_name).equals("王磊"));

        // hometown: province, then city
        click(main, R.id.liner_my_hometown);
        MyHometownActivity home = follow(main, MyHometownActivity.class);
        assertEquals("四川省-成都市", text(home, R.id.choose_hometown));
        click(home, R.id.choose_hometown);
        Dialog picker = waitDialog(MyHometownDialog.class);
        row(picker.findViewById(R.id.province_recycle), 2).performClick();
        row(picker.findViewById(R.id.province_city), 1).performClick();
        assertEquals("陕西省-宝鸡市", text(home, R.id.choose_hometown));
        click(home, R.id.head_sure);
        waitFor(home::isFinishing);
        assertEquals("610300", card.city_code);
        waitFor(() -> text(main, R.id.my_hometown).equals("陕西省-宝鸡市"));

        // education: search a school, a degree, the years
        click(main, R.id.liner_my_education);
        MyEducationActivity edu = follow(main, MyEducationActivity.class);
        waitFor(() -> text(edu, R.id.school_hours).equals("2010至2014"));
        assertEquals("四川大学 本科", text(edu, R.id.school_name) + " " + text(edu, R.id.education));
        click(edu, R.id.liner_school_name);
        ShadowActivity.IntentForResult search = shadowOf(edu).getNextStartedActivityForResult();
        MyEducationSchoolActivity school = launch(MyEducationSchoolActivity.class, search.intent);
        ((EditText) school.findViewById(R.id.school_search_ed)).setText("电子");
        click(school, R.id.school_search);
        RecyclerView schools = school.findViewById(R.id.school_recycle);
        waitFor(() -> schools.getChildCount() == 1);
        row(schools, 0).findViewById(R.id.item_name).performClick();
        shadowOf(edu).receiveResult(search.intent, shadowOf(school).getResultCode(), shadowOf(school).getResultIntent());
        click(edu, R.id.liner_education);
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).get(0).setCurrentItem(3);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        click(edu, R.id.liner_school_hours);
        Dialog years = ShadowDialog.getLatestDialog();
        scroll(years.findViewById(R.id.wheelview1), 2012 - 1970);
        scroll(years.findViewById(R.id.wheelview2), 2015 - 1970);
        years.findViewById(R.id.determine).performClick();
        assertEquals("电子科技大学|硕士|2012至2015", text(edu, R.id.school_name) + "|" + text(edu, R.id.education)
                + "|" + text(edu, R.id.school_hours));
        click(edu, R.id.head_sure);
        waitFor(edu::isFinishing);
        assertEquals(Arrays.asList(2, 4, 2012, 2015), Arrays.asList(card.school_id, card.education_id, card.school_s_time, card.school_e_time));
        waitFor(() -> text(main, R.id.my_education).equals("电子科技大学 硕士"));

        // description
        click(main, R.id.liner_my_describe);
        MyDescribeActivity describe = follow(main, MyDescribeActivity.class);
        assertEquals(card.describe.length() + "/100", text(describe, R.id.tv_size));
        ((EditText) describe.findViewById(R.id.describe_ed)).setText("专注锦江区法拍房");
        click(describe, R.id.head_sure);
        waitFor(describe::isFinishing);
        waitFor(() -> text(main, R.id.my_describe).equals("专注锦江区法拍房"));

        // photos: delete one, preview, add one from the picker, upload and save
        click(main, R.id.add_my_photos);
        MyPhotoActivity photos = follow(main, MyPhotoActivity.class);
        BGASortableNinePhotoLayout grid = photos.findViewById(R.id.add_photos);
        String kept = grid.getData().get(1);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(1).performClick();
        assertEquals("1/9", text(photos, R.id.photo_size));
        grid.getChildAt(0).performClick();
        assertEquals(BGAPhotoPreviewActivity.class.getName(), nextStarted(photos).getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        grid.getChildAt(1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(photos).getNextStartedActivityForResult();
        assertEquals(8, pick.intent.getIntExtra("EXTRA_MAX_CHOOSE_COUNT", 0));
        shadowOf(photos).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "EXTRA_SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo("shop.jpg").getPath()))));
        assertEquals("2/9", text(photos, R.id.photo_size));
        click(photos, R.id.head_sure);
        waitFor(photos::isFinishing);
        assertEquals(kept, card.photos.get(0));
        assertTrue(card.photos.get(1).startsWith(server.base() + "fpy/photo/"));
        assertTrue(server.object(card.photos.get(1).substring(server.base().length())) != null);
        waitFor(() -> ((BGASortableNinePhotoLayout) main.findViewById(R.id.bg_photos)).getData().equals(card.photos));

        // labels: a suggested one, a custom one, a repeat and a fifth refused, one removed
        click(main, R.id.liner_my_label);
        MyLabelActivity labels = follow(main, MyLabelActivity.class);
        TagFlowLayout suggested = labels.findViewById(R.id.reference_label), chosen = labels.findViewById(R.id.select_label);
        waitFor(() -> suggested.getChildCount() == 8);
        suggested.getChildAt(1).performClick();
        suggested.getChildAt(0).performClick();
        assertEquals("不能添加相同标签", toast());
        click(labels, R.id.add_label);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.label_ed)).setText("学区专家");
        ShadowDialog.getLatestDialog().findViewById(R.id.determine).performClick();
        suggested.getChildAt(3).performClick();
        assertEquals("最多添加4个标签", toast());
        chosen.getChildAt(0).performClick();
        assertEquals(3, chosen.getChildCount());
        click(labels, R.id.head_sure);
        waitFor(labels::isFinishing);
        assertEquals(Arrays.asList("法拍专家", "认真负责", "学区专家"), card.labels);
        waitFor(() -> ((TagFlowLayout) main.findViewById(R.id.my_label)).getChildCount() == 3);

        // voice: the entry opens MyRecordingActivity with the card's voice
        assertTrue(shown(main, R.id.rel_voice));
        click(main, R.id.liner_my_voice);
        MyRecordingActivity voice = follow(main, MyRecordingActivity.class);
        waitFor(() -> shown(voice, R.id.voice_play));
        assertEquals("15″", text(voice, R.id.voice_time));

        // video: the card's video plays without counting; a classroom video counts its play
        click(main, R.id.play_video);
        PlayActivity play = follow(main, PlayActivity.class);
        assertEquals("我的视频", ((StandardGSYVideoPlayer) play.findViewById(R.id.video_player)).getTitleTextView().getText().toString());
        Intent lesson = new Intent(main, PlayActivity.class).putExtra("url", server.url("video/teacher2.mp4"))
                .putExtra("title", "刘老师").putExtra("type", 1).putExtra("id", 2);
        launch(PlayActivity.class, lesson);
        waitFor(() -> store().teachers.get(1).plays == 1);
        assertEquals(0, store().teachers.get(0).plays);
    }

    static Dialog waitDialog(Class<? extends Dialog> type) {
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Row i of a list, once it is laid out. */
    static View row(RecyclerView list, int i) {
        waitFor(() -> list.getChildCount() > i);
        return list.getChildAt(i);
    }

    /** Turns a wheel to an item as a user's scroll does (the wheel reports the change). */
    static void scroll(WheelView wheel, int index) {
        ReflectionHelpers.callInstanceMethod(android.widget.NumberPicker.class, wheel, "setValueInternal",
                ClassParameter.from(int.class, index), ClassParameter.from(boolean.class, true));
    }

    static java.util.List<WheelView> wheels(View v, java.util.List<WheelView> out) {
        if (v instanceof WheelView) out.add((WheelView) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    static void clickText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) v.performClick();
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickText(((ViewGroup) v).getChildAt(i), text);
    }
}
