/*
 * Checks the community page against the fake server's store: the counts and figures shown for
 * community "2", opening one of its houses, and the remind toggle. While signed out, a tap on the
 * toggle only opens the login screen. After login, the posted LoginState event makes the page
 * reload, and the test lets that reload land so the next tap acts on the logged-in page. Each
 * toggle result is checked on screen, in the toast, and in the store's collect list for the
 * account.
 */
package com.talrolin.fpy.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolin.fpy.AppTestCase;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.HouseDetailsActivity;
import com.talrolin.fpy.activity.LoginTransitionActivity;
import com.talrolin.fpy.activity.VillageDetailsActivity;
import com.talrolin.fpy.model.LoginState;
import com.talrolin.fpy.server.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class VillageDetailsTest extends AppTestCase {

    /** The village (as the house page opens it) with its houses; remind on/off needs a login. */
    @Test
    public void showsVillageAndReminds() {
        // House 104 goes off shelf before launch, yet it is still one of the three houses the page
        // lists.
        store().house(104).shelf = false; // listed, but not on sale
        Intent i = new Intent(RuntimeEnvironment.getApplication(), VillageDetailsActivity.class).putExtra("id", "2");
        VillageDetailsActivity a = launch(VillageDetailsActivity.class, i);
        // The name is empty until the server reply lands, so a non-empty name means the page is
        // filled.
        waitFor(() -> text(a, R.id.village_name).length() > 0);
        assertEquals("东大街壹号", text(a, R.id.village_name));
        assertEquals("3套", text(a, R.id.village_all_num));
        assertEquals("1套", text(a, R.id.village_pm_num));
        assertEquals("1套", text(a, R.id.village_end_num));
        assertEquals("820户", text(a, R.id.village_zhs));
        assertEquals("3", text(a, R.id.village_fwzs));
        RecyclerView houses = a.findViewById(R.id.recycle_house);
        assertEquals(3, houses.getAdapter().getItemCount());
        // The first row is house 105; the house page receives its id as a string extra.
        houses.getChildAt(0).performClick();
        Intent open = nextStarted(a);
        assertEquals(HouseDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("105", open.getStringExtra("id"));

        click(a, R.id.village_demand);
        // While signed out, the tap only starts the login transition screen and changes nothing.
        assertEquals(LoginTransitionActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        Store.Account me = loginMember("13800000003");
        EventBus.getDefault().post(new LoginState(true));
        settleNetwork(); // the login reloads the village: let it land before the tap
        click(a, R.id.village_demand);
        waitFor(() -> a.findViewById(R.id.village_demand).isSelected());
        assertEquals("添加成功", HouseDetailsTest.toast());
        // The reminder is recorded server-side: Store.collect for this account now contains 2, and
        // the next tap removes it.
        assertTrue(Store.collect(me, "2", "2").contains(2));
        click(a, R.id.village_demand);
        waitFor(() -> !a.findViewById(R.id.village_demand).isSelected());
        assertEquals("删除成功", HouseDetailsTest.toast());
        assertFalse(Store.collect(me, "2", "2").contains(2));
    }
}
