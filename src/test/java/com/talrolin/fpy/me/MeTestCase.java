package com.talrolin.fpy.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talrolin.fpy.AppTestCase;
import com.talrolin.fpy.R;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the "me" and messages tests. */
public abstract class MeTestCase extends AppTestCase {

    /** A tab fragment in a plain host activity, as MainActivity adds it. */
    protected static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /** Launches the activity the app started last from {@code from}, as Android would. */
    protected <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = nextStarted(from);
        if (next == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + next);
        }
        return open(type, next);
    }

    /** Starts a screen as its callers do (no extras). */
    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.put(c.get(), c);
        return c.get();
    }

    /** The user comes back to a screen that another one covered: it stops, then resumes. */
    protected void back(Activity a) {
        controllers.get(a).pause().stop().restart().start().resume();
    }

    /** The user leaves the screen (back): it stops and is destroyed. */
    protected void close(Activity a) {
        controllers.get(a).pause().stop().destroy();
    }

    /** The latest toast's text, after the delayed ones (hideLoading(msg)) have shown. */
    protected static String toast() {
        idle(300);
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tips_msg)).getText().toString();
    }

    /** Waits for a toast (a reply's message) to show, and for the step's delayed one (hideLoading(msg)). */
    protected static void waitToast(String text) {
        try {
            waitFor(() -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + text + "\" not shown; last: " + toast());
        }
        idle(300);
    }

    protected static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static int count(Activity a, int listId) {
        RecyclerView rv = a.findViewById(listId);
        return rv.getAdapter().getItemCount();
    }

    /** The row at pos of a list, laid out tall enough to hold every row. */
    protected static View row(Activity a, int listId, int pos) {
        RecyclerView rv = a.findViewById(listId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 20000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    protected static String rowText(Activity a, int listId, int pos, int viewId) {
        return ((TextView) row(a, listId, pos).findViewById(viewId)).getText().toString();
    }

    /** Pulls up for the next page, as a user's swipe does, until the reply has landed. */
    protected static void loadMore(Activity a, int refreshId) {
        SmartRefreshLayout srl = a.findViewById(refreshId);
        srl.autoLoadMore();
        waitFor(() -> {
            idle(100);
            return srl.getState() == RefreshState.None;
        });
    }

    protected static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
