/*
 * Drives the classroom screen against the fake server's Store. A logged-in member plays a
 * teacher's lecture, then pages, filters, opens and likes encyclopedia articles, while a guest who
 * taps like is sent to log in. Each step acts on the screen through the MeTestCase helpers and
 * waits for the reply. It then checks both the rows shown and the Store records the server
 * changed.
 */
package com.talrolin.fpy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.FpClassroomActivity;
import com.talrolin.fpy.activity.LoginTransitionActivity;
import com.talrolin.fpy.activity.PlayActivity;
import com.talrolin.fpy.base.BaseWebActivity;
import com.talrolin.fpy.server.Store;

import org.junit.Test;

public class ClassroomTest extends MeTestCase {

    /** Five more info articles (type 3), older than the seeded ones: twelve in all. */
    private void moreArticles() {
        // The type is 3 and every day comes before the seeded ones. The info tab later counts 7,
        // and with novice 3 and strategy 2 that makes all twelve articles.
        for (int i = 0; i < 5; i++) {
            Store.Article x = new Store.Article();
            x.id = 100 + i;
            x.type = 3;
            x.title = "法拍资讯" + i;
            // The day is a fixed "0" followed by i + 1, so it stays a two-digit day only while the
            // loop stops below nine.
            x.time = "2026-10-0" + (i + 1);
            store().articles.add(x);
        }
    }

    /**
     * The article row's like control is a TextView: its text is the like count, and it is selected
     * once the member has liked.
     */
    private static View like(FpClassroomActivity a, int pos) {
        return row(a, R.id.recycle_encyclopedias, pos).findViewById(R.id.item_fabulous_num);
    }

    /** The teachers tab plays a lecture; the encyclopedia tabs page, open articles and like them. */
    @Test
    public void teachersAndEncyclopedias() {
        // The account's id is what the server puts into likedBy when this member likes.
        Store.Account a = loginMember("13800138000");
        moreArticles();
        FpClassroomActivity room = open(FpClassroomActivity.class);
        // The Store holds three teachers; the first row shows the first teacher.
        waitFor(() -> count(room, R.id.recycle_teacher) == 3);
        Store.Teacher t = store().teachers.get(0);
        assertEquals(t.name, rowText(room, R.id.recycle_teacher, 0, R.id.item_name));
        row(room, R.id.recycle_teacher, 0).performClick();
        PlayActivity play = follow(room, PlayActivity.class);
        // The url extra is the server's absolute url built from the teacher's relative video path.
        assertEquals(server.url(t.video), play.getIntent().getStringExtra("url"));
        // The play count is bumped server-side when the lecture is asked for, so the wait is on
        // the Store record.
        waitFor(() -> t.plays == 1);

        click(room, R.id.encyclopedias);
        // The first page holds ten of the twelve articles.
        waitFor(() -> count(room, R.id.recycle_encyclopedias) == 10);
        settleNetwork(); // the first page is asked twice (create and resume): both land before the next page
        // Page two brings the last two, so the list grows to twelve rather than being replaced.
        loadMore(room, R.id.refreshLayout);
        assertEquals(12, count(room, R.id.recycle_encyclopedias));
        back(room); // coming back asks for page 1 again, and shows it alone
        settleNetwork();
        assertEquals(10, count(room, R.id.recycle_encyclopedias));
        // Each pair is a tab id and the rows it should show; the all tab shows only its first page
        // of ten.
        int[][] tabs = {{R.id.ct_novice, 3}, {R.id.ct_strategy, 2}, {R.id.ct_info, 7}, {R.id.ct_all, 10}};
        for (int[] tab : tabs) {
            click(room, tab[0]);
            waitFor(() -> count(room, R.id.recycle_encyclopedias) == tab[1]);
        }

        Store.Article top = store().articles.get(6);   // the latest
        // Row 0 of the all tab is the latest article.
        assertEquals(top.title, rowText(room, R.id.recycle_encyclopedias, 0, R.id.item_title));
        row(room, R.id.recycle_encyclopedias, 0).performClick();
        Intent web = nextStarted(room);
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        // Articles open as a web page whose query carries the article id.
        assertEquals(server.url("h5/article.html?id=" + top.id), web.getStringExtra("url"));
        assertEquals(top.title, web.getStringExtra("title"));

        int likes = top.likes;
        like(room, 0).performClick();
        // The like goes to the server asynchronously, so the wait is on the Store record.
        waitFor(() -> top.likedBy.contains(a.id));
        assertEquals(likes + 1, top.likes);
        assertTrue(like(room, 0).isSelected());
        assertEquals(String.valueOf(likes + 1), ((android.widget.TextView) like(room, 0)).getText().toString());
        // A second click on the selected control unlikes, bringing the count back to where it
        // started.
        like(room, 0).performClick();
        waitFor(() -> top.likes == likes);
        assertFalse(top.likedBy.contains(a.id));
        assertFalse(like(room, 0).isSelected());

        // the tab's view goes while its list is asked for: the reply touches no view
        assertEquals("[]", crashesOf(() -> {
            click(room, R.id.ct_novice);
            // commitNow removes the fragment's view at once, before settleNetwork delivers the
            // reply it was waiting for.
            room.getSupportFragmentManager().beginTransaction()
                    .detach(room.getSupportFragmentManager().findFragmentByTag("EncyclopediasFragment")).commitNow();
            settleNetwork();
        }).toString());
    }

    /** Liking needs a login: a guest is sent to log in and nothing changes. */
    @Test
    public void likeNeedsLogin() {
        FpClassroomActivity room = open(FpClassroomActivity.class);
        click(room, R.id.encyclopedias);
        // No articles are added here, so a guest sees only the seven seeded ones.
        waitFor(() -> count(room, R.id.recycle_encyclopedias) == 7);
        Store.Article top = store().articles.get(6);
        int likes = top.likes;
        like(room, 0).performClick();
        assertEquals(LoginTransitionActivity.class.getName(), nextStarted(room).getComponent().getClassName());
        // Half a second lets any stray like request land before checking that nothing changed.
        idle(500);
        assertEquals(likes, top.likes);
        assertFalse(like(room, 0).isSelected());
    }
}
