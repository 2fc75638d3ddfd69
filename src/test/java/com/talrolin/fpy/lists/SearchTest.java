/*
 * Covers the search screen and its results screen: hot words, house and village tabs, sorting,
 * empty states and the kept history. search() types a keyword and follows the results screen that
 * the search button starts. history() opens a fresh SearchActivity and reads the history rows from
 * top to bottom. The first test depends on its own order: the hot-word search enters "金融城" in the
 * history before the typed searches are checked.
 */
package com.talrolin.fpy.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.SearchActivity;
import com.talrolin.fpy.activity.SearchResultActivity;
import com.talrolin.fpy.activity.VillageDetailsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** SearchActivity → SearchResultActivity. */
public class SearchTest extends ListsTestCase {

    /** Types a keyword and searches; returns the result screen the app starts. */
    static SearchResultActivity search(SearchActivity s, String key) {
        ((TextView) s.findViewById(R.id.search_ed)).setText(key);
        // Reuses the same SearchActivity each time, so several searches can be run from one
        // launch.
        click(s, R.id.search);
        return follow(s, SearchResultActivity.class);
    }

    /**
     * Returns the history rows top to bottom, and also checks that the history title shows exactly
     * when there is at least one row.
     */
    static List<String> history() {
        SearchActivity s = launch(SearchActivity.class, intent(SearchActivity.class));
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list(s, R.id.search_history).getAdapter().getItemCount(); i++) {
            out.add(rowText(s, R.id.search_history, i));
        }
        assertEquals(!out.isEmpty(), shown(s, R.id.history_title));
        return out;
    }

    /** Hot words, a search's houses (filtered, opened) and villages (opened), the history kept and cleared. */
    @Test
    public void hotWordsResultsAndHistory() {
        SearchActivity s = launch(SearchActivity.class, intent(SearchActivity.class));
        // The hot words load from the server, so the test waits for all five rows.
        waitFor(() -> list(s, R.id.hot_search).getAdapter().getItemCount() == 5);
        assertEquals("金融城", rowText(s, R.id.hot_search, 1));
        assertFalse(shown(s, R.id.history_title));
        // With the box still empty, the search button only shows a prompt toast.
        click(s, R.id.search);
        assertEquals("请输入搜索内容", toast());

        tap(s, R.id.hot_search, 1);
        SearchResultActivity r = follow(s, SearchResultActivity.class);
        // like the themed lists, the first request doesn't wait for the filter options: refresh once both are in
        settleNetwork();
        pull(r, R.id.refreshLayout, false);
        assertEquals("金融城", text(r, R.id.search_ed));
        // Unsorted results for 金融城 come back as 120, 121, 122; sorting by starting price high to
        // low gives 121, 120, 122.
        waitRows(r, R.id.recycle_fpfy, 120, 121, 122);
        assertEquals("为你找到3条相关内容", text(r, R.id.house_size));
        click(r, R.id.db_sort);
        tap(r, R.id.recycle_sort, 2); // 起拍价从高到低
        waitRows(r, R.id.recycle_fpfy, 121, 120, 122);
        tap(r, R.id.recycle_fpfy, 0);
        assertEquals("121", nextStarted(r).getStringExtra("id"));

        // The village tab shows its own panel, hides the house panel and rewrites the count line
        // for one village.
        click(r, R.id.result_xq);
        assertTrue(shown(r, R.id.rel_xq));
        assertFalse(shown(r, R.id.house_center));
        assertEquals("为你找到1条相关内容", text(r, R.id.house_size));
        assertEquals("金融城南苑", text(row(r, R.id.recycle_xq, 0), R.id.item_title));
        tap(r, R.id.recycle_xq, 0);
        assertEquals("8", follow(r, VillageDetailsActivity.class).getIntent().getStringExtra("id"));

        // The hot-word search above already put 金融城 in the history, so this search adds 玉林 above
        // it.
        search(s, "玉林");
        assertEquals(Arrays.asList("玉林", "金融城"), history());
        search(s, "金融城"); // searched again: back on top, once
        assertEquals(Arrays.asList("金融城", "玉林"), history());
        SearchActivity again = launch(SearchActivity.class, intent(SearchActivity.class));
        // Clearing works on a fresh screen, and the check through history() below confirms the
        // emptied list holds on another launch.
        click(again, R.id.clear_history);
        assertEquals(0, list(again, R.id.search_history).getAdapter().getItemCount());
        assertEquals(Arrays.asList(), history());
    }

    /** The village shortcut (sType 1) opens the results on villages; a keyword nothing has shows both empty states. */
    @Test
    public void villageTabFirstAndEmptyResults() {
        SearchActivity s = launch(SearchActivity.class, intent(SearchActivity.class).putExtra("sType", 1));
        SearchResultActivity r = search(s, "玉林");
        waitFor(() -> list(r, R.id.recycle_xq).getAdapter().getItemCount() == 1);
        assertTrue(r.findViewById(R.id.result_xq).isSelected());
        assertTrue(shown(r, R.id.rel_xq));
        assertFalse(shown(r, R.id.rel_fpfy));
        click(r, R.id.result_fpfy);
        // Switching to the house tab loads the 玉林 houses, 116 then 115.
        waitRows(r, R.id.recycle_fpfy, 116, 115);

        SearchResultActivity none = search(s, "无此小区");
        // Each empty message embeds the keyword and names the tab, so the village and house tabs
        // give different texts.
        waitFor(() -> text(none, R.id.tips_no_data).equals("暂无无此小区的相关小区"));
        assertTrue(shown(none, R.id.no_data));
        click(none, R.id.result_fpfy);
        assertEquals("暂无无此小区的相关房源", text(none, R.id.tips_no_data));
        assertFalse(shown(none, R.id.rel_fpfy));
    }
}
