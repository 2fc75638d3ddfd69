/*
 * Checks that choosing a city on the home tab's picker is stored and followed by the rest of the
 * app. cachedOptions() joins the filter-option JSON of all LocalScreen rows cached in the app's
 * database. This lets the test watch 成都's districts being replaced by 重庆's. The picked city's
 * name, id and latitude are read back from SpUtils. A list launched afterwards then shows 重庆's
 * house and districts.
 */
package com.talrolin.fpy.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.BaseHouseActivity;
import com.talrolin.fpy.activity.MainActivity;
import com.talrolin.fpy.activity.SelectCityActivity;
import com.talrolin.fpy.base.MyApplication;
import com.talrolin.fpy.model.LocalScreen;
import com.talrolin.fpy.utils.SpUtils;

import org.junit.Test;

/** Choosing the city from the home tab. */
public class SelectCityTest extends ListsTestCase {

    /**
     * Joins the filter JSON of every cached LocalScreen row, so a district name can be found
     * whichever row holds it; with no rows the result is empty.
     */
    static String cachedOptions() {
        StringBuilder b = new StringBuilder();
        for (LocalScreen s : MyApplication.getDaoSession().getLocalScreenDao().loadAll()) {
            b.append(s.getScreen_json());
        }
        return b.toString();
    }

    /** Picking 重庆 stores it, the home shows it and re-caches the filter options, the lists load 重庆's houses. */
    @Test
    public void pickedCityIsStoredAndListsFollowIt() {
        MainActivity main = launch(MainActivity.class, null);
        // Waits until the starting city's options are cached, so the later check can tell that
        // they were replaced.
        waitFor(() -> cachedOptions().contains("锦江区"));
        click(main, R.id.index_location);
        SelectCityActivity c = follow(main, SelectCityActivity.class);
        assertEquals("当前城市：成都市", text(c, R.id.current_city));
        // Three cities are offered, with the current one, 成都, first and selected.
        waitFor(() -> list(c, R.id.city_recycle).getAdapter().getItemCount() == 3);
        assertEquals("成都", rowText(c, R.id.city_recycle, 0));
        assertTrue(row(c, R.id.city_recycle, 0).isSelected());
        assertEquals("重庆", rowText(c, R.id.city_recycle, 1));
        tap(c, R.id.city_recycle, 1);
        // Tapping a city closes the picker.
        assertTrue(c.isFinishing());

        assertEquals("重庆", SpUtils.getString(c, "city", ""));
        assertEquals("500100", SpUtils.getString(c, "CacheCityId", ""));
        assertEquals(String.valueOf(store().city("500100").lat), SpUtils.getString(c, "CacheLatitude", ""));
        assertEquals("重庆", text(main, R.id.index_location));
        // The new options must contain 重庆's district and no longer contain 成都's, so the cache is
        // replaced rather than added to.
        waitFor(() -> cachedOptions().contains("渝中区") && !cachedOptions().contains("锦江区"));

        BaseHouseActivity best = launch(BaseHouseActivity.class, intent(BaseHouseActivity.class).putExtra("type", "best"));
        // The "best" list now holds only house 129, the one returned for 重庆.
        waitRows(best, R.id.recycle, 129);
        click(best, R.id.db_area);
        assertEquals("渝中区", rowText(best, R.id.recycle_area, 1));
    }
}
