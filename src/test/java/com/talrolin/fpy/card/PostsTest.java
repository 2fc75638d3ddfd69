package com.talrolin.fpy.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.EditDynamicActivity;
import com.talrolin.fpy.activity.MainActivity;
import com.talrolin.fpy.server.Store;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class PostsTest extends CardTestCase {

    /** C3: the posts with their photos, a new post with uploaded photos, a delete after confirming. */
    @Test
    public void postsListAddAndDelete() throws Exception {
        Store.Account agent = loginMember(PHONE);
        Store.Card card = store().card(agent);
        MainActivity main = workbench();
        click(main, R.id.tab_dynamic);
        RecyclerView list = main.findViewById(R.id.dynamic_recycle);
        waitFor(() -> list.getChildCount() == 2);
        View latest = list.getChildAt(0);
        assertEquals("带客户看了春熙花园，采光很好。|王磊|12|2", text(latest, R.id.item_content) + "|"
                + text(latest, R.id.item_name) + "|" + text(latest, R.id.item_lll) + "|" + text(latest, R.id.item_znum));
        BGANinePhotoLayout grid = list.getChildAt(1).findViewById(R.id.item_bg_photos);
        assertEquals(2, grid.getItemCount());
        grid.getChildAt(1).performClick();
        Intent preview = nextStarted(main);
        assertEquals(BGAPhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("EXTRA_CURRENT_POSITION", -1));

        // a new post: text and two photos from the picker, uploaded, then listed first
        click(main, R.id.add_dynamic);
        EditDynamicActivity edit = follow(main, EditDynamicActivity.class);
        ((EditText) edit.findViewById(R.id.dynamic_ed)).setText(" 今天带看三套房 ");
        assertEquals("7/300", text(edit, R.id.tv_size));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((android.view.ViewGroup) edit.findViewById(R.id.add_photos)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(9, pick.intent.getIntExtra("EXTRA_MAX_CHOOSE_COUNT", 0));
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS",
                new ArrayList<>(Arrays.asList(photo("a.jpg").getPath(), photo("b.jpg").getPath()))));
        click(edit, R.id.head_sure);
        waitFor(edit::isFinishing);
        Store.Post post = card.posts.get(2);
        assertEquals("今天带看三套房", post.content);
        assertEquals(2, post.pics.size());
        for (String pic : post.pics) {
            assertTrue(pic, pic.startsWith(server.base() + "fpy/dynamic/"));
            assertTrue(server.object(pic.substring(server.base().length())) != null);
        }
        waitFor(() -> list.getChildCount() == 3 && text(list.getChildAt(0), R.id.item_content).equals("今天带看三套房"));
        assertEquals(post.pics, ((BGANinePhotoLayout) list.getChildAt(0).findViewById(R.id.item_bg_photos)).getData());

        // delete: "no" keeps it, "yes" deletes it
        list.getChildAt(0).findViewById(R.id.item_delete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否删除这条动态？", text(ask.getWindow().getDecorView(), R.id.dialog_title));
        ask.findViewById(R.id.dialog_left).performClick();
        assertEquals(3, card.posts.size());
        list.getChildAt(0).findViewById(R.id.item_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right).performClick();
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(2, card.posts.size());
        assertNull(card.posts.stream().filter(p -> p == post).findAny().orElse(null));

        // twenty posts: the page refuses a new one
        fillPosts(card);
        ((SmartRefreshLayout) main.findViewById(R.id.dynamic_refresh)).autoRefresh();
        waitFor(() -> {
            later();
            return list.getChildCount() == 10;
        });
        click(main, R.id.add_dynamic);
        assertEquals("动态最多添加20条", toast());
        assertNull(nextStarted(main));
    }
}
