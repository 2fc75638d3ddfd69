package com.talrolin.fpy.lists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talrolin.fpy.AppTestCase;
import com.talrolin.fpy.R;
import com.talrolin.fpy.server.Store;
import com.talrolin.fpy.server.Util;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the house list, search, city and demand tests. */
public abstract class ListsTestCase extends AppTestCase {

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Launches the activity the app started last from {@code from}, as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return launch(type, next);
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The latest toast's text (TipsToast or a plain one), after the delayed ones (hideLoading(msg)) have shown. */
    static String toast() {
        idle(300);
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) t.getView().findViewById(R.id.tips_msg)).getText().toString();
    }

    /** A list laid out tall enough to hold all its rows (filter panels, grids, results). */
    static RecyclerView list(View root, int id) {
        idle(50); // the frames after a change lay the screen out (a panel's lists rebind each other)
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 40000);
        return rv;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static RecyclerView list(Activity a, int id) {
        return list(root(a), id);
    }

    static View row(View root, int listId, int pos) {
        return list(root, listId).findViewHolderForAdapterPosition(pos).itemView;
    }

    static View row(Activity a, int listId, int pos) {
        return row(root(a), listId, pos);
    }

    static void tap(View root, int listId, int pos) {
        row(root, listId, pos).performClick();
        idle(100);
    }

    static void tap(Activity a, int listId, int pos) {
        tap(root(a), listId, pos);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String rowText(Activity a, int listId, int pos) {
        return ((TextView) row(a, listId, pos)).getText().toString();
    }

    /** The titles of the house rows a list shows. */
    static List<String> titles(View root, int listId) {
        RecyclerView rv = list(root, listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView, card = row.findViewById(R.id.include_not_selves);
            card = card.getVisibility() == View.VISIBLE ? card : row.findViewById(R.id.include_selves);
            out.add(((TextView) card.findViewById(R.id.item_title)).getText().toString());
        }
        return out;
    }

    static List<String> titles(Activity a, int listId) {
        return titles(root(a), listId);
    }

    List<String> houses(int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) {
            out.add(store().house(id).title);
        }
        return out;
    }

    /** Waits until the list shows these houses, in this order. */
    void waitRows(View root, int listId, int... ids) {
        List<String> want = houses(ids);
        try {
            waitFor(() -> titles(root, listId).equals(want));
        } catch (AssertionError e) {
            assertEquals(want, titles(root, listId));
        }
    }

    void waitRows(Activity a, int listId, int... ids) {
        waitRows(root(a), listId, ids);
    }

    /** A demand of the account's own (client null), as the demand form saves one (lists comma-separated). */
    Store.Demand demand(Store.Account a, String city, String areas, String prices, String sizes, String layouts,
                        int type, String typeId) {
        Store.Demand d = new Store.Demand();
        d.id = ++store().nextId;
        d.agent_id = a.id;
        d.city_code = city;
        d.areas = Util.list(areas);
        d.p_keys = Util.list(prices);
        d.a_keys = Util.list(sizes);
        d.h_keys = Util.list(layouts);
        d.type = type;
        d.type_id = typeId;
        d.time = Util.now();
        store().demands.add(d);
        return d;
    }

    /** Pulls down (refresh) or up (next page), as a user's swipe does, until the reply has landed. */
    static void pull(Activity a, int refreshId, boolean more) {
        SmartRefreshLayout srl = a.findViewById(refreshId);
        if (more) {
            srl.autoLoadMore();
        } else {
            srl.autoRefresh();
        }
        waitFor(() -> {
            idle(100);
            return srl.getState() == RefreshState.None;
        });
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
