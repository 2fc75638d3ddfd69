/*
 * Drives each section of the agent's card through its editing screen under Robolectric, then
 * checks both the saved Store.Card fields and what the card page shows afterwards. The first test
 * starts from the workbench card page. It opens each section with follow(), which checks the
 * started intent's class and then launches it. It works through each screen's dialogs and pickers,
 * then saves with head_sure. The second test launches the section screens directly to check
 * refusals and limits, a save retried after the server was down, and an upload that keeps running
 * after its screen is destroyed. Both tests read the same card object from store() after each
 * save.
 */
package com.talrolin.fpy.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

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

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class CardSectionsTest extends CardTestCase {

    /** Each section opened from the card, edited, saved, and shown by the card. */
    @Test
    public void sectionsEditAndTheCardShowsThem() throws Exception {
        // The card is taken before any screen opens, so each later assertion reads the same object
        // that a section's save is expected to change.
        Store.Card card = store().card(loginMember(PHONE));
        // The voice is set before the workbench opens, so the card page loads with a voice; the
        // voice checks near the end depend on it.
        card.voice = server.url("voice/1001.mp3");
        card.voice_time = 15;
        MainActivity main = workbench();
        // Clicks on section entries only mean something once the card page has loaded the member's
        // data; the name appearing marks that.
        waitFor(() -> text(main, R.id.card2_name).equals("王磊"));

        // hometown: a province, then its city
        click(main, R.id.liner_my_hometown);
        // The hometown screen is launched with the intent the card page started, so its first text
        // is the card's current hometown.
        MyHometownActivity home = follow(main, MyHometownActivity.class);
        assertEquals("四川省-成都市", text(home, R.id.choose_hometown));
        click(home, R.id.choose_hometown);
        waitFor(() -> dialog() instanceof MyHometownDialog);
        // row() waits until the list has laid out that many children. Province row 2 and then city
        // row 1 give the pair asserted next, and the text changes before anything is saved.
        row(dialog().findViewById(R.id.province_recycle), 2).performClick();
        row(dialog().findViewById(R.id.province_city), 1).performClick();
        assertEquals("陕西省-宝鸡市", text(home, R.id.choose_hometown));
        click(home, R.id.head_sure);
        waitFor(home::isFinishing);
        // The save stores a city code rather than the displayed names, and the card page then
        // shows the names again.
        assertEquals("610300", card.city_code);
        waitFor(() -> text(main, R.id.my_hometown).equals("陕西省-宝鸡市"));

        // education: a school found by name, a degree, the years
        click(main, R.id.liner_my_education);
        MyEducationActivity edu = follow(main, MyEducationActivity.class);
        // The years arrive after the screen opens, so the test waits for them before asserting the
        // school and the degree.
        waitFor(() -> text(edu, R.id.school_hours).equals("2010至2014"));
        assertEquals("四川大学 本科", text(edu, R.id.school_name) + " " + text(edu, R.id.education));
        click(edu, R.id.liner_school_name);
        // The school picker is started for a result. The test launches that intent itself and
        // later hands the result back with receiveResult, because nothing else carries the result
        // across here.
        ShadowActivity.IntentForResult search = shadowOf(edu).getNextStartedActivityForResult();
        MyEducationSchoolActivity school = launch(MyEducationSchoolActivity.class, search.intent);
        // Lets the school screen's startup requests complete before the search is typed.
        settleNetwork();
        type(school, R.id.school_search_ed, "电子");
        click(school, R.id.school_search);
        // The typed name is expected to match exactly one school.
        waitFor(() -> ((ViewGroup) school.findViewById(R.id.school_recycle)).getChildCount() == 1);
        row(school.findViewById(R.id.school_recycle), 0).findViewById(R.id.item_name).performClick();
        // Passes the school screen's result code and intent back to the education screen, as the
        // system would on return.
        shadowOf(edu).receiveResult(search.intent, shadowOf(school).getResultCode(), shadowOf(school).getResultIntent());
        click(edu, R.id.liner_education);
        ((WheelView) find(dialog().getWindow().getDecorView(), WheelView.class, new ArrayList<>()).get(0)).setCurrentItem(3);
        // The degree dialog's confirm button is found by its text, since it is searched for rather
        // than looked up by id.
        find(dialog().getWindow().getDecorView(), "确定", new ArrayList<>()).get(0).performClick();
        click(edu, R.id.liner_school_hours);
        // The year wheels start at 1970, so index 2012 - 1970 = 42 selects 2012, and 45 selects
        // 2015 on the second wheel.
        scroll(dialog().findViewById(R.id.wheelview1), 2012 - 1970);
        scroll(dialog().findViewById(R.id.wheelview2), 2015 - 1970);
        dialog().findViewById(R.id.determine).performClick();
        assertEquals("电子科技大学|硕士|2012至2015", text(edu, R.id.school_name) + "|" + text(edu, R.id.education)
                + "|" + text(edu, R.id.school_hours));
        click(edu, R.id.head_sure);
        waitFor(edu::isFinishing);
        // Degree wheel item 3 is expected to be saved as education_id 4, and the chosen school as
        // school_id 2, together with both years.
        assertEquals(Arrays.asList(2, 4, 2012, 2015), Arrays.asList(card.school_id, card.education_id, card.school_s_time, card.school_e_time));
        waitFor(() -> text(main, R.id.my_education).equals("电子科技大学 硕士"));

        // description
        click(main, R.id.liner_my_describe);
        MyDescribeActivity describe = follow(main, MyDescribeActivity.class);
        // The counter shows the current length over the limit of 100.
        assertEquals(card.describe.length() + "/100", text(describe, R.id.tv_size));
        type(describe, R.id.describe_ed, "专注锦江区法拍房");
        click(describe, R.id.head_sure);
        waitFor(describe::isFinishing);
        waitFor(() -> text(main, R.id.my_describe).equals("专注锦江区法拍房"));

        // photos: delete one, preview, add one from the picker (8 places left), upload and save
        click(main, R.id.add_my_photos);
        MyPhotoActivity photos = follow(main, MyPhotoActivity.class);
        BGASortableNinePhotoLayout grid = photos.findViewById(R.id.add_photos);
        // The second photo is remembered because deleting the first one moves it to position 0,
        // and the save must keep it unchanged.
        String kept = grid.getData().get(1);
        ((ViewGroup) grid.getChildAt(0)).getChildAt(1).performClick();
        // Two photos minus the deleted one leaves 1 of 9 places used.
        assertEquals("1/9", text(photos, R.id.photo_size));
        // Tapping a photo cell opens a preview, not the picker.
        grid.getChildAt(0).performClick();
        assertEquals(BGAPhotoPreviewActivity.class.getName(), nextStarted(photos).getComponent().getClassName());
        // With the storage permission granted, the add cell opens the picker directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // After the one remaining photo, child 1 is the add cell.
        grid.getChildAt(1).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(photos).getNextStartedActivityForResult();
        // Nine places minus the one kept photo gives the picker a maximum of 8.
        assertEquals(8, pick.intent.getIntExtra("EXTRA_MAX_CHOOSE_COUNT", 0));
        // The picker's result is a local file path, as the gallery would return one.
        shadowOf(photos).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                "EXTRA_SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo("shop.jpg").getPath()))));
        assertEquals("2/9", text(photos, R.id.photo_size));
        click(photos, R.id.head_sure);
        waitFor(photos::isFinishing);
        assertEquals(kept, card.photos.get(0));
        // The newly added local file is uploaded and saved as a server URL under fpy/photo/, while
        // the kept photo stays first as it was.
        assertTrue(card.photos.get(1).startsWith(server.base() + "fpy/photo/"));
        // The uploaded object is looked up by the URL with the server base stripped off.
        assertNotNull(server.object(card.photos.get(1).substring(server.base().length())));
        waitFor(() -> ((BGASortableNinePhotoLayout) main.findViewById(R.id.bg_photos)).getData().equals(card.photos));

        // labels: a suggested one, a custom one; a repeat and a fifth refused; one removed
        click(main, R.id.liner_my_label);
        // Starting from the card's own labels, adding one suggested label and one custom label
        // reaches the limit of four, so suggested row 3 is refused. Removing one chosen label then
        // leaves the three expected at the save.
        MyLabelActivity labels = follow(main, MyLabelActivity.class);
        TagFlowLayout suggested = labels.findViewById(R.id.reference_label), chosen = labels.findViewById(R.id.select_label);
        waitFor(() -> suggested.getChildCount() == 8);
        suggested.getChildAt(1).performClick();
        // Suggested row 0 is already among the chosen labels, so tapping it only brings up the
        // repeat toast.
        suggested.getChildAt(0).performClick();
        assertEquals("不能添加相同标签", toast());
        click(labels, R.id.add_label);
        type(dialog(), R.id.label_ed, "学区专家");
        dialog().findViewById(R.id.determine).performClick();
        suggested.getChildAt(3).performClick();
        assertEquals("最多添加4个标签", toast());
        // Tapping a chosen label removes it.
        chosen.getChildAt(0).performClick();
        click(labels, R.id.head_sure);
        waitFor(labels::isFinishing);
        assertEquals(Arrays.asList("法拍专家", "认真负责", "学区专家"), card.labels);
        waitFor(() -> ((TagFlowLayout) main.findViewById(R.id.my_label)).getChildCount() == 3);

        // voice: the entry opens MyRecordingActivity with the card's voice
        assertTrue(shown(main, R.id.rel_voice));
        click(main, R.id.liner_my_voice);
        MyRecordingActivity voice = follow(main, MyRecordingActivity.class);
        waitFor(() -> shown(voice, R.id.voice_play));
        // The stored voice_time of 15 is shown as seconds with the ″ mark.
        assertEquals("15″", text(voice, R.id.voice_time));

        // video: the card's video plays without counting; a classroom video (type 1) counts its play
        click(main, R.id.play_video);
        PlayActivity play = follow(main, PlayActivity.class);
        assertEquals("我的视频", ((StandardGSYVideoPlayer) play.findViewById(R.id.video_player)).getTitleTextView().getText().toString());
        // This launch carries type 1 and id 2, which makes the screen report the play. Only the
        // teacher at index 1 gains a play; the card's own video above counted none.
        launch(PlayActivity.class, intent(PlayActivity.class).putExtra("url", server.url("video/teacher2.mp4"))
                .putExtra("title", "刘老师").putExtra("type", 1).putExtra("id", 2));
        waitFor(() -> store().teachers.get(1).plays == 1);
        assertEquals(0, store().teachers.get(0).plays);
    }

    /** What the sections refuse or limit, before the server. */
    @Test
    public void sectionsRefuseBadInput() throws Exception {
        // Logs in again and reads the card that the directly launched screens save into.
        Store.Card card = store().card(loginMember(PHONE));
        // description: blank and emoji refused; typing past 100 stops at 100
        MyDescribeActivity describe = launch(MyDescribeActivity.class, intent(MyDescribeActivity.class).putExtra("describe", ""));
        // Each pair holds an input and the toast expected for it; neither input is saved, so the
        // loop can reuse the same screen.
        for (String[] t : new String[][]{{"   ", "自我描述内容不能为空"}, {"专业😀", "自我描述格式输入错误"}}) {
            type(describe, R.id.describe_ed, t[0]);
            click(describe, R.id.head_sure);
            assertEquals(t[1], toast());
        }
        // Typing 120 characters leaves only 100 in the field, so the counter reads 100/100 and the
        // save stores exactly 100.
        type(describe, R.id.describe_ed, String.join("", Collections.nCopies(120, "房")));
        assertEquals("100/100", text(describe, R.id.tv_size));
        click(describe, R.id.head_sure);
        waitFor(describe::isFinishing);
        assertEquals(100, card.describe.length());

        // education: the end year must follow the start (the dialog stays)
        MyEducationActivity edu = launch(MyEducationActivity.class, intent(MyEducationActivity.class));
        // Waits for the screen's data to load before the dialog is opened.
        waitFor(() -> text(edu, R.id.major_name).equals("工商管理"));
        click(edu, R.id.liner_school_hours);
        Dialog years = dialog();
        scroll(years.findViewById(R.id.wheelview1), 2014 - 1970);
        // Both wheels are on 2014 (index 44), so the end year does not follow the start.
        scroll(years.findViewById(R.id.wheelview2), 2014 - 1970);
        years.findViewById(R.id.determine).performClick();
        // The latest plain toast's text is read directly here, not through toast().
        assertEquals("结束时间必须大于开始时间", ShadowToast.getTextOfLatestToast());
        // The refused years leave the dialog open for another choice.
        assertTrue(years.isShowing());

        // labels: none chosen is refused
        MyLabelActivity labels = launch(MyLabelActivity.class, intent(MyLabelActivity.class)
                .putStringArrayListExtra("myLabel", new ArrayList<>(Arrays.asList("专业靠谱"))));
        TagFlowLayout chosen = labels.findViewById(R.id.select_label);
        waitFor(() -> ((TagFlowLayout) labels.findViewById(R.id.reference_label)).getChildCount() == 8);
        // Removing the only chosen label leaves none, which the save then refuses.
        chosen.getChildAt(0).performClick();
        click(labels, R.id.head_sure);
        assertEquals("请先选择标签再确认", toast());

        // photos: nine leave no place to add; all deleted saves none
        ArrayList<String> nine = new ArrayList<>(Collections.nCopies(9, server.img("card_photo1")));
        // Nine photos fill every place.
        MyPhotoActivity photos = launch(MyPhotoActivity.class, intent(MyPhotoActivity.class).putStringArrayListExtra("myPhoto", nine));
        BGASortableNinePhotoLayout grid = photos.findViewById(R.id.add_photos);
        assertEquals("9/9", text(photos, R.id.photo_size));
        // A full grid has no add cell, so there are as many children as photos.
        assertEquals(9, grid.getChildCount());
        while (grid.getItemCount() > 0) ((ViewGroup) grid.getChildAt(0)).getChildAt(1).performClick();
        click(photos, R.id.head_sure);
        waitFor(photos::isFinishing);
        // Deleting every photo and saving stores an empty list.
        assertEquals(0, card.photos.size());

        // photos: a save that failed (server down) is saved when tried again
        String one = server.img("card_photo1");
        MyPhotoActivity retry = launch(MyPhotoActivity.class, intent(MyPhotoActivity.class)
                .putStringArrayListExtra("myPhoto", new ArrayList<>(Collections.singletonList(one))));
        // The port is kept so the server can restart on the same base, keeping the photo URL
        // valid.
        int port = URI.create(server.base()).getPort();
        server.stop();
        click(retry, R.id.head_sure);
        // Lets the failed request finish while the server is down.
        settleNetwork();
        server.start(port);
        // The same screen saves once the server is back.
        click(retry, R.id.head_sure);
        waitFor(retry::isFinishing);
        assertEquals(Collections.singletonList(one), card.photos);

        // photos: the screen is left while a photo uploads; the upload still reports and ends
        ActivityController<MyPhotoActivity> left = Robolectric.buildActivity(MyPhotoActivity.class, intent(MyPhotoActivity.class)
                .putStringArrayListExtra("myPhoto", new ArrayList<>(Collections.singletonList(photo("left.jpg").getPath())))).setup();
        click(left.get(), R.id.head_sure);
        // The activity is destroyed right after the save starts, while the photo is still
        // uploading.
        left.pause().stop().destroy();
        // The upload still reaches the server after its screen is gone.
        waitFor(() -> !server.objects().isEmpty());
        // Drains the remaining network work so the rest of the save runs against the destroyed
        // activity.
        settleNetwork();
    }
}
