package com.talrolin.fpy.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.FileListActivity;
import com.talrolin.fpy.activity.MainActivity;
import com.talrolin.fpy.model.HomeJump;
import com.talrolin.fpy.server.Store;
import com.talrolin.fpy.utils.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class WorkbenchTest extends CardTestCase {

    static final int[] TABS = {R.id.tab_radar, R.id.tab_customer, R.id.tab_business_card, R.id.tab_dynamic, R.id.tab_file};

    /** The page a HomeJump opens, the five pages by their tabs, the card's way to the house list, the files page. */
    @Test
    public void pagesSwitchJumpAndFilesList() {
        loginMember(PHONE);
        MainActivity main = launch(MainActivity.class, null);
        EventBus.getDefault().post(new HomeJump(4, 4));
        waitFor(() -> main.findViewById(R.id.workbench_viewpager) != null);
        assertPage(main, 4);
        for (int i = 0; i < TABS.length; i++) {
            click(main, TABS[i]);
            assertPage(main, i);
        }
        EventBus.getDefault().post(new HomeJump(4, 3));
        assertPage(main, 3);

        // the card without recommended houses leads to the house list tab
        click(main, R.id.tab_business_card);
        waitFor(() -> text(main, R.id.card2_name).equals("王磊"));
        click(main, R.id.card_no_house);
        assertTrue(main.findViewById(R.id.rb_2).isSelected());
        assertFalse(main.findViewById(R.id.tv_5).isSelected());

        // files page: a report per area of the city; an area opens its report, the top entry the city's
        click(main, R.id.tv_5);
        click(main, R.id.tab_file);
        ViewGroup files = main.findViewById(R.id.file_recycle);
        List<Store.Area> areas = store().areas.stream().filter(a -> a.city_id.equals("510100")).collect(Collectors.toList());
        waitFor(() -> files.getChildCount() == areas.size());
        assertFalse(shown(main, R.id.no_data));
        assertEquals(areas.get(1).name, text(files.getChildAt(1), R.id.tv_area));
        files.getChildAt(1).performClick();
        Intent area = nextStarted(main);
        assertEquals(FileListActivity.class.getName(), area.getComponent().getClassName());
        assertEquals(areas.get(1).id, area.getStringExtra("code"));
        click(main, R.id.tv_house_list);
        assertNull(nextStarted(main).getExtras());

        // a city without reports: pulled to refresh, the page shows its empty state
        SpUtils.saveString("610100", main, "CacheCityId");
        ((SmartRefreshLayout) main.findViewById(R.id.file_refresh)).autoRefresh();
        settle(() -> shown(main, R.id.no_data));
        assertEquals("暂无报告", text(main, R.id.tips_no_data));
        assertEquals(View.GONE, files.getVisibility());
    }

    static void assertPage(MainActivity main, int page) {
        assertEquals(page, ((ViewPager) main.findViewById(R.id.workbench_viewpager)).getCurrentItem());
        for (int i = 0; i < TABS.length; i++) assertEquals(i == page, main.findViewById(TABS[i]).isSelected());
    }
}
