/*
 * Tests the reminder and follow lists reached from the me tab by seeding the Store's collection
 * sets for the logged-in account. It then checks the rows shown, paging, the detail screens
 * opened, the recommendation editor and deletes. Store.collect returns the set the server reads
 * and changes, keyed by a pair of codes: "1","1" for followed recommended houses, and "2","1" and
 * "2","2" for reminded houses and villages. The same set later shows what a delete removed. Rows
 * list the highest id first: reminder row 0 opens house 104, and follow row 0 opens 112.
 */
package com.talrolin.fpy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.EditRecommendActivity;
import com.talrolin.fpy.activity.HouseDetailsActivity;
import com.talrolin.fpy.activity.MyFollowActivity;
import com.talrolin.fpy.activity.MyRemindActivity;
import com.talrolin.fpy.activity.VillageDetailsActivity;
import com.talrolin.fpy.activity.tab.Fragment4;
import com.talrolin.fpy.server.Store;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class RemindFollowTest extends MeTestCase {

    private static String title(Activity a, int pos) {
        // The title is read from the row's include_not_selves part, the same text the editor must
        // start with and later show changed.
        View shelved = row(a, R.id.recycle_follow, pos).findViewById(R.id.include_not_selves);
        return ((TextView) shelved.findViewById(R.id.item_title)).getText().toString();
    }

    /**
     * The next started intent must target the given class and carry the row's id as the "id"
     * string extra.
     */
    private static void assertOpens(Activity a, Class<?> type, String id) {
        Intent next = nextStarted(a);
        assertEquals(type.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
    }

    /** Follows (recommended houses) 101…112, the latest last. */
    private Set<Integer> follows(Store.Account a) {
        // Twelve ids make a first page of ten and a second page of two.
        Set<Integer> f = Store.collect(a, "1", "1");
        for (int id = 101; id <= 112; id++) f.add(id);
        return f;
    }

    /** Reminders (houses, villages: open, edit, select, delete); recommended houses (pages, open, edit, delete). */
    @Test
    public void remindersAndRecommendedHouses() {
        Store.Account a = loginMember("13800138000");
        Set<Integer> houses = Store.collect(a, "2", "1"), villages = Store.collect(a, "2", "2");
        houses.addAll(Arrays.asList(101, 102, 104));
        villages.addAll(Arrays.asList(1, 2));
        FragmentActivity tab = host(new Fragment4());

        click(tab, R.id.mine_remind);
        MyRemindActivity remind = follow(tab, MyRemindActivity.class);
        // Both lists load on opening: three houses and two villages.
        waitFor(() -> count(remind, R.id.recycle_remind) == 3 && count(remind, R.id.recycle_remind_village) == 2);
        row(remind, R.id.recycle_remind, 0).performClick();
        assertOpens(remind, HouseDetailsActivity.class, "104");
        // In edit mode a tap selects the row, marking xzk, instead of opening details.
        click(remind, R.id.edit);
        assertTrue(shown(remind, R.id.delete));
        row(remind, R.id.recycle_remind, 0).performClick();
        assertTrue(row(remind, R.id.recycle_remind, 0).findViewById(R.id.xzk).isSelected());
        click(remind, R.id.delete);
        waitFor(() -> count(remind, R.id.recycle_remind) == 2);
        // Deleting the selected row 0, house 104, removed it from the server's set.
        assertEquals(Set.of(101, 102), houses);

        // result_xq switches to the village list and leaves edit mode, so the delete bar hides.
        click(remind, R.id.result_xq);
        assertFalse(shown(remind, R.id.delete));
        row(remind, R.id.recycle_remind_village, 1).performClick();
        // Village row 1 is id 1, because id 2 sorts first; deleting it leaves only 2.
        assertOpens(remind, VillageDetailsActivity.class, "1");
        click(remind, R.id.edit);
        row(remind, R.id.recycle_remind_village, 1).performClick();
        click(remind, R.id.delete_village);
        waitFor(() -> count(remind, R.id.recycle_remind_village) == 1);
        assertEquals(Set.of(2), villages);

        Set<Integer> follows = follows(a);
        click(tab, R.id.mine_follow);
        MyFollowActivity follow = follow(tab, MyFollowActivity.class);
        // The first page shows ten rows; loadMore brings the other two.
        waitFor(() -> count(follow, R.id.recycle_follow) == 10);
        loadMore(follow, R.id.follow_refresh);
        assertEquals(12, count(follow, R.id.recycle_follow));
        row(follow, R.id.recycle_follow, 0).performClick();
        assertOpens(follow, HouseDetailsActivity.class, "112");

        row(follow, R.id.recycle_follow, 0).findViewById(R.id.item_edit).performClick();
        EditRecommendActivity edit = follow(follow, EditRecommendActivity.class);
        assertEquals(title(follow, 0), text(edit, R.id.recommend_title));
        ((TextView) edit.findViewById(R.id.recommend_title)).setText("地铁口三居");
        ((TextView) edit.findViewById(R.id.recommend_desc)).setText("业主急售");
        click(edit, R.id.recommend_save);
        waitFor(edit::isFinishing);
        // recommends maps the house id to its title and description, in that order.
        assertEquals(Arrays.asList("地铁口三居", "业主急售"), store().card(a).recommends.get(112));
        close(edit);
        back(follow);
        // Going back to the list reloads it, so row 0 shows the saved title.
        waitFor(() -> title(follow, 0).equals("地铁口三居"));

        click(follow, R.id.edit);
        assertTrue(shown(follow, R.id.liner_delete));
        click(follow, R.id.select_all);
        click(follow, R.id.tv_delete);
        waitFor(() -> count(follow, R.id.recycle_follow) == 2);
        // After the delete, only 101 and 102 are left, both in the list and in the Store.
        assertEquals(Set.of(101, 102), follows);
    }

    /** Delete and paging rules: a later empty page keeps the list; a delete sends only what is selected now. */
    /** A recreated reminders screen keeps one house list and one village list, the house list shown. */
    @Test
    public void recreatedRemindersKeepOneListEach() {
        loginMember("13800138000");
        // setup runs the activity to resumed; recreate rebuilds it from saved state, where the
        // fragment manager restores the fragments it already had.
        ActivityController<MyRemindActivity> remind = Robolectric.buildActivity(MyRemindActivity.class).setup();
        remind.recreate();
        settleNetwork();
        List<Fragment> lists = remind.get().getSupportFragmentManager().getFragments();
        assertEquals(2, lists.size());
        // Of the two restored lists, exactly one is visible.
        assertEquals(1, lists.stream().filter(f -> !f.isHidden()).count());
    }

    @Test
    public void deleteAndPagingRules() {
        Store.Account a = loginMember("13800138000");
        Set<Integer> follows = follows(a);
        MyFollowActivity follow = open(MyFollowActivity.class);
        waitFor(() -> count(follow, R.id.recycle_follow) == 10);
        loadMore(follow, R.id.follow_refresh);
        loadMore(follow, R.id.follow_refresh);   // page 3 is empty: the list stays
        assertEquals(12, count(follow, R.id.recycle_follow));
        // The empty third page neither clears the list nor hides rel_follow.
        assertTrue(shown(follow, R.id.rel_follow));

        click(follow, R.id.edit);
        click(follow, R.id.tv_delete);   // nothing selected: nothing sent
        // Selects row 0, house 112.
        row(follow, R.id.recycle_follow, 0).performClick();
        click(follow, R.id.tv_delete);
        // After the delete, the list reloads its first page: ten of the eleven left.
        waitFor(() -> !follows.contains(112) && count(follow, R.id.recycle_follow) == 10);
        follows.add(112);   // followed again, elsewhere
        row(follow, R.id.recycle_follow, 0).performClick();
        click(follow, R.id.tv_delete);
        // The list now holds 101–111, so row 0 was 111; after deleting, the reload puts 112 back
        // on top.
        waitFor(() -> title(follow, 0).equals(store().house(112).title));   // reloaded
        assertFalse(follows.contains(111));
        // Only the row selected now, 111, was sent; the earlier selection of 112 was not sent
        // again.
        assertTrue(follows.contains(112));

        // leaving edit mode drops the selection (reminders too)
        click(follow, R.id.select_all);
        click(follow, R.id.edit);
        click(follow, R.id.edit);
        click(follow, R.id.tv_delete);
        idle(500);
        // Leaving edit mode cleared select_all, so nothing was deleted: 101–110 plus 112 make
        // eleven.
        assertEquals(11, follows.size());

        // Seeds a single reminded house for the same check on the reminders screen.
        Store.collect(a, "2", "1").add(101);
        MyRemindActivity remind = open(MyRemindActivity.class);
        waitFor(() -> count(remind, R.id.recycle_remind) == 1);
        click(remind, R.id.edit);
        row(remind, R.id.recycle_remind, 0).performClick();
        click(remind, R.id.edit);
        click(remind, R.id.edit);
        click(remind, R.id.delete);
        // With the selection dropped on leaving edit mode, the delete only shows a toast and 101
        // stays.
        assertEquals("请选择要删除的房源", toast());
        assertEquals(Set.of(101), Store.collect(a, "2", "1"));
    }
}
