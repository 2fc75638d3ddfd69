package com.talrolin.fpy.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.BaseHouseActivity;
import com.talrolin.fpy.activity.HouseDetailsActivity;
import com.talrolin.fpy.base.MyApplication;
import com.talrolin.fpy.model.LocalScreen;

import java.util.List;

import org.junit.Test;

/** The themed house lists (BaseHouseActivity) and the filter bar (BaseScreenUtil). */
public class HouseListTest extends ListsTestCase {

    /**
     * Opens a themed list. Its first request doesn't wait for the filter options (BaseHouseActivity says
     * so), so which of the two first answers shows depends on timing: a pull to refresh once both are in
     * shows the list the preselected feature gives.
     */
    static BaseHouseActivity open(String type) {
        BaseHouseActivity a = launch(BaseHouseActivity.class, intent(BaseHouseActivity.class).putExtra("type", type));
        settleNetwork();
        pull(a, R.id.refreshLayout, false);
        return a;
    }

    /** Pick_up houses; price, sort, area and more filters; paging and refresh; the options cached. */
    @Test
    public void themedListFiltersPagesAndCachesOptions() {
        BaseHouseActivity a = open("pick_up");
        // Chengdu's houses under 70% of the market price: at auction, to begin by start, ended latest first
        waitRows(a, R.id.recycle, 105, 124, 102, 118, 127, 109, 114, 113, 122, 106);
        assertEquals("为你找到10条相关内容", text(a, R.id.house_size));
        assertEquals("更多(1)", text(a, R.id.db_more));
        List<LocalScreen> cached = MyApplication.getDaoSession().getLocalScreenDao().loadAll();
        assertEquals(1, cached.size());
        assertTrue(cached.get(0).getScreen_json().contains("锦江区"));

        click(a, R.id.db_price);
        assertEquals("100-200万", rowText(a, R.id.recycle_price, 1));
        tap(a, R.id.recycle_price, 1);
        click(a, R.id.sure_price);
        waitRows(a, R.id.recycle, 102, 118, 109, 113, 122, 106);
        assertEquals("价格(1)", text(a, R.id.db_price));
        assertFalse(shown(a, R.id.dc_price));

        click(a, R.id.db_sort);
        tap(a, R.id.recycle_sort, 1); // 起拍价从低到高
        waitRows(a, R.id.recycle, 113, 118, 102, 109, 106, 122);
        assertEquals("已排序", text(a, R.id.db_sort));

        click(a, R.id.db_area);
        tap(a, R.id.recycle_area, 1); // 锦江区: 不限, 春熙路, 东大街
        tap(a, R.id.recycle_village, 1);
        tap(a, R.id.recycle_village, 2);
        click(a, R.id.area_sure);
        waitRows(a, R.id.recycle, 102, 106);
        assertEquals("区域(2)", text(a, R.id.db_area));

        click(a, R.id.db_more);
        click(a, R.id.more_reset);
        waitRows(a, R.id.recycle, 102, 106, 101);
        assertEquals("更多", text(a, R.id.db_more));

        // the whole city: 28 houses, 10 a page
        click(a, R.id.db_area);
        click(a, R.id.area_reset);
        settleNetwork(); // each confirm sends the list again: let the first answer land before the next
        click(a, R.id.db_price);
        click(a, R.id.unlimited_price);
        waitFor(() -> text(a, R.id.house_size).equals("为你找到28条相关内容")
                && titles(a, R.id.recycle).size() == 10);
        assertEquals("区域", text(a, R.id.db_area));
        assertEquals(houses(114, 119, 108), titles(a, R.id.recycle).subList(0, 3));
        pull(a, R.id.refreshLayout, true);
        assertEquals(20, titles(a, R.id.recycle).size());
        pull(a, R.id.refreshLayout, true);
        pull(a, R.id.refreshLayout, true); // page 4 is empty: the rows stay
        assertEquals(28, titles(a, R.id.recycle).size());
        assertEquals(houses(121), titles(a, R.id.recycle).subList(27, 28));
        pull(a, R.id.refreshLayout, false);
        assertEquals(10, titles(a, R.id.recycle).size());

        tap(a, R.id.recycle, 0);
        assertEquals("114", nextStarted(a).getStringExtra("id"));

        // a later list reads the cached options: the server's renamed district does not show
        store().area("510104").name = "锦江新区";
        BaseHouseActivity b = open("today");
        waitRows(b, R.id.recycle, 102, 110, 118, 127);
        click(b, R.id.db_area);
        assertEquals("锦江区", rowText(b, R.id.recycle_area, 1));
        assertEquals(1, MyApplication.getDaoSession().getLocalScreenDao().loadAll().size());

        server.stop(); // no network: a refresh gives way to the error state
        click(b, R.id.mask);
        pull(b, R.id.refreshLayout, false);
        assertTrue(shown(b, R.id.no_data));
        assertFalse(shown(b, R.id.refreshLayout));
        assertEquals("网络连接失败，请检查网络", text(b, R.id.tips_no_data));
    }

    /**
     * The filter bar's rules: a typed price (万) is sent in yuan and must be whole and ordered; typing drops the
     * chips; a dismissed panel forgets its unconfirmed taps; a district pick replaces the region's 不限 and the
     * region switch drops the old region; more's chips add up; the label counts follow.
     */
    @Test
    public void filterBarRules() {
        BaseHouseActivity a = launch(BaseHouseActivity.class, intent(BaseHouseActivity.class));
        waitFor(() -> text(a, R.id.house_size).equals("为你找到28条相关内容"));

        click(a, R.id.db_price);
        EditText min = a.findViewById(R.id.minimum_price), max = a.findViewById(R.id.highest_price);
        min.setText("100");
        click(a, R.id.sure_price);
        assertEquals("请填写完整，或选择其他条件", toast());
        assertTrue(shown(a, R.id.dc_price));
        max.setText("100");
        click(a, R.id.sure_price);
        assertEquals("最大值必须大于最小值", toast());
        max.setText("200");
        click(a, R.id.sure_price);
        waitFor(() -> text(a, R.id.house_size).equals("为你找到13条相关内容"));
        assertEquals("价格(1)", text(a, R.id.db_price));

        // a chip tap then the mask: nothing sent, the typed range is still the price
        click(a, R.id.db_price);
        tap(a, R.id.recycle_price, 0);
        assertTrue(row(a, R.id.recycle_price, 0).isSelected());
        assertEquals("", min.getText().toString());
        click(a, R.id.mask);
        click(a, R.id.db_price);
        assertFalse(row(a, R.id.recycle_price, 0).isSelected());
        assertEquals("100", min.getText().toString());
        click(a, R.id.mask);

        // 锦江区's 春熙路, then 青羊区 looked at but not confirmed, then 光华 (青羊区) confirmed
        click(a, R.id.db_area);
        tap(a, R.id.recycle_area, 1);
        assertTrue(row(a, R.id.recycle_village, 0).isSelected());
        tap(a, R.id.recycle_village, 1);
        assertFalse(row(a, R.id.recycle_village, 0).isSelected());
        click(a, R.id.area_sure);
        waitRows(a, R.id.recycle, 102, 101);
        click(a, R.id.db_area);
        tap(a, R.id.recycle_area, 2);
        click(a, R.id.mask);
        click(a, R.id.db_area);
        assertTrue(row(a, R.id.recycle_area, 1).isSelected());
        assertTrue(row(a, R.id.recycle_village, 1).isSelected());
        tap(a, R.id.recycle_area, 2); // 青羊区: 不限, 宽窄巷子, 光华
        tap(a, R.id.recycle_village, 2);
        click(a, R.id.area_sure);
        waitRows(a, R.id.recycle, 110, 109, 111);
        click(a, R.id.db_area);
        tap(a, R.id.recycle_area, 1);
        assertFalse(row(a, R.id.recycle_village, 1).isSelected());
        click(a, R.id.mask);

        // more: 即将开拍 + 三室 (two chips, one label count each)
        click(a, R.id.db_more);
        tap(a, R.id.recycle_state, 0);
        tap(a, R.id.recycle_door_model, 2);
        click(a, R.id.more_sure);
        waitRows(a, R.id.recycle, 109);
        assertEquals("更多(2)", text(a, R.id.db_more));
        assertEquals("区域(1)", text(a, R.id.db_area));
    }
}
