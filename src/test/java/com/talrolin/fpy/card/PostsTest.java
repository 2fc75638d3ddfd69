/*
 * Tests the posts tab of the workbench and the post editor. The first test covers the seeded list
 * and its photo preview, a new post with picked photos that ends up listed first, and a delete
 * that needs a confirm. It then pages twenty posts ten at a time, sees a new post refused, and
 * removes the page while its list is being requested. The second test posts directly from the
 * editor: an empty post is refused, and photos are uploaded as compressed copies in grid order
 * with the compress cache emptied. fillPosts raises the card's posts to twenty so that both the
 * page's limit and the server's limit can be reached.
 */
package com.talrolin.fpy.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.EditDynamicActivity;
import com.talrolin.fpy.activity.MainActivity;
import com.talrolin.fpy.fragments.FragmentDynamic;
import com.talrolin.fpy.model.EventbusDynamic;
import com.talrolin.fpy.server.Store;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class PostsTest extends CardTestCase {

    /** The posts with their photos, a new post with uploaded photos, a delete after confirming, the limit of 20. */
    @Test
    public void postsListAddDeleteAndLimit() throws Exception {
        Store.Card card = store().card(loginMember(PHONE));
        MainActivity main = workbench();
        click(main, R.id.tab_dynamic);
        ViewGroup list = main.findViewById(R.id.dynamic_recycle);
        // The card starts with two seeded posts.
        waitFor(() -> list.getChildCount() == 2);
        View latest = list.getChildAt(0);
        // Row 0 is expected to show the seeded post's text, author, view count and like count.
        assertEquals("带客户看了春熙花园，采光很好。|王磊|12|2", text(latest, R.id.item_content) + "|"
                + text(latest, R.id.item_name) + "|" + text(latest, R.id.item_lll) + "|" + text(latest, R.id.item_znum));
        BGANinePhotoLayout grid = list.getChildAt(1).findViewById(R.id.item_bg_photos);
        assertEquals(2, grid.getItemCount());
        // Tapping the second photo of the second post opens the preview at position 1.
        grid.getChildAt(1).performClick();
        Intent preview = nextStarted(main);
        assertEquals(BGAPhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("EXTRA_CURRENT_POSITION", -1));

        // a new post: text and two photos from the picker, uploaded, then listed first
        click(main, R.id.add_dynamic);
        EditDynamicActivity edit = follow(main, EditDynamicActivity.class);
        // The spaces at both ends are not counted, so the counter shows 7/300, and the post is
        // saved as the 7 characters without them.
        type(edit, R.id.dynamic_ed, " 今天带看三套房 ");
        assertEquals("7/300", text(edit, R.id.tv_size));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((ViewGroup) edit.findViewById(R.id.add_photos)).getChildAt(0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // With no photos yet, the picker may choose all 9.
        assertEquals(9, pick.intent.getIntExtra("EXTRA_MAX_CHOOSE_COUNT", 0));
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS",
                new ArrayList<>(Arrays.asList(photo("a.jpg").getPath(), photo("b.jpg").getPath()))));
        click(edit, R.id.head_sure);
        waitFor(edit::isFinishing);
        // The new post is appended after the two seeded ones in the card but shown first in the
        // list.
        Store.Post post = card.posts.get(2);
        assertEquals("今天带看三套房", post.content);
        assertEquals(2, post.pics.size());
        waitFor(() -> list.getChildCount() == 3 && text(list.getChildAt(0), R.id.item_content).equals("今天带看三套房"));
        assertEquals(post.pics, ((BGANinePhotoLayout) list.getChildAt(0).findViewById(R.id.item_bg_photos)).getData());

        // delete: "no" keeps it, "yes" deletes it
        list.getChildAt(0).findViewById(R.id.item_delete).performClick();
        assertEquals("是否删除这条动态？", text(dialog().getWindow().getDecorView(), R.id.dialog_title));
        // The left button of the confirm dialog cancels, so the card still has three posts.
        dialog().findViewById(R.id.dialog_left).performClick();
        assertEquals(3, card.posts.size());
        list.getChildAt(0).findViewById(R.id.item_delete).performClick();
        // The right button confirms, and the list drops back to two rows.
        dialog().findViewById(R.id.dialog_right).performClick();
        waitFor(() -> list.getChildCount() == 2);
        assertFalse(card.posts.contains(post));

        // twenty posts (made elsewhere): pulled in ten a page, and the page refuses a new one
        fillPosts(card);
        SmartRefreshLayout refresh = main.findViewById(R.id.dynamic_refresh);
        refresh.autoRefresh();
        // A refresh loads only the first page of 10; settle() also runs the refresh layout's
        // animations.
        settle(() -> list.getChildCount() == 10);
        refresh.autoLoadMore();
        // Loading more brings the second page, for 20 in all.
        settle(() -> list.getChildCount() == 20);
        // Cleared so that a null next activity proves the add button started nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main, R.id.add_dynamic);
        assertEquals("动态最多添加20条", toast());
        assertNull(nextStarted(main));

        // the page goes while its list is asked for again: the reply touches no view
        for (Fragment posts : main.getSupportFragmentManager().getFragments()) {
            if (posts instanceof FragmentDynamic) {
                // crashesOf collects what is thrown, and "[]" means nothing was.
                assertEquals("[]", crashesOf(() -> {
                    // The event makes the page ask for its list again. The fragment is then
                    // removed before settleNetwork delivers the reply.
                    EventBus.getDefault().post(new EventbusDynamic(true));
                    main.getSupportFragmentManager().beginTransaction().remove(posts).commitNow();
                    settleNetwork();
                }).toString());
            }
        }
    }

    /** Posting: nothing to post is refused; photos are uploaded as compressed copies, in the grid's order; the server's limit. */
    @Test
    public void postRulesAndUploads() throws Exception {
        Store.Card card = store().card(loginMember(PHONE));
        EditDynamicActivity edit = launch(EditDynamicActivity.class, intent(EditDynamicActivity.class));
        // With no text and no photos, the save is refused before any request.
        click(edit, R.id.head_sure);
        assertEquals("必须填写这一刻的想法或选择照片！", toast());
        List<String> picked = Arrays.asList(photo("x.jpg").getPath(), photo("y.jpg").getPath(), photo("z.jpg").getPath());
        ((BGASortableNinePhotoLayout) edit.findViewById(R.id.add_photos)).addMoreData(new ArrayList<>(picked));
        click(edit, R.id.head_sure);
        waitFor(edit::isFinishing);
        List<String> pics = card.posts.get(2).pics;
        // A post with photos but no text is saved with empty content.
        assertEquals("", card.posts.get(2).content);
        assertEquals(3, pics.size());
        long last = 0;
        for (int i = 0; i < 3; i++) {
            assertTrue(pics.get(i).startsWith(server.base() + "fpy/dynamic/"));
            // The picked originals are still on disk, so compressed copies are what get uploaded.
            assertTrue(new File(picked.get(i)).exists());
            // the copies are named as made (nanoTime), which is the grid's order
            long made = Long.parseLong(pics.get(i).replaceAll(".*_(\\d+)\\.jpg", "$1"));
            // Each URL's digits before .jpg are the copy's creation time. The values must strictly
            // increase, following the grid's x, y, z order.
            assertTrue(made > last);
            last = made;
        }
        // The compress cache directory is empty after the upload.
        assertEquals(0, new File(RuntimeEnvironment.getApplication().getCacheDir(), "compress").list().length);

        // twenty already (the page counted fewer): the server refuses, the editor stays
        fillPosts(card);
        EditDynamicActivity more = launch(EditDynamicActivity.class, intent(EditDynamicActivity.class));
        type(more, R.id.dynamic_ed, "第21条");
        click(more, R.id.head_sure);
        // The page had counted fewer than 20, so it is the server's reply that refuses; settle()
        // runs the clock until that toast appears.
        settle(() -> "动态最多添加20条".equals(toast()));
        // After the refusal, the editor stays open.
        assertFalse(more.isFinishing());
    }

    /** Posts made elsewhere until the card has twenty. */
    static void fillPosts(Store.Card card) {
        // New posts are inserted at index 0 until there are twenty. With the two seeded posts, the
        // first added is numbered 2 and the last, numbered 19, ends up first.
        while (card.posts.size() < 20) {
            Store.Post p = new Store.Post();
            p.content = "动态" + card.posts.size();
            card.posts.add(0, p);
        }
    }
}
