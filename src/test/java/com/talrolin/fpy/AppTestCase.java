package com.talrolin.fpy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.server.StubServer;
import com.talrolin.fpy.server.Store;
import com.talrolin.fpy.utils.SpUtils;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.plugins.RxJavaHooks;

/**
 * Base of the app's tests: the stub server runs in-process (seeded afresh for each test), and the
 * app's process-wide singletons start clean, as they would in a new process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public abstract class AppTestCase {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.get().start(URI.create(System.getProperty("fpy.server")).getPort());
        server.reset();
        clearStatic("com.talrolin.fpy.okhttpUtils.BaseRequest", "instance");
        clearStatic("org.greenrobot.eventbus.EventBus", "defaultInstance");
        EventBus.getDefault();
    }

    /**
     * The test's requests still in flight finish before the next test resets the server, so that a
     * late one of this test's screens can't land in the next test's data.
     */
    @After
    public void quietNetwork() throws Exception {
        Field f = BaseRequest.class.getDeclaredField("instance");
        f.setAccessible(true);
        if (f.get(null) == null) {
            return;
        }
        OkHttpClient client = client();
        long end = System.currentTimeMillis() + 5000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            Thread.sleep(30);
            quiet = client.dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
        }
    }

    private static OkHttpClient client() throws ReflectiveOperationException {
        Field f = BaseRequest.class.getDeclaredField("client");
        f.setAccessible(true);
        return (OkHttpClient) f.get(BaseRequest.getInstance(RuntimeEnvironment.getApplication()));
    }

    private static void clearStatic(String className, String field) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    protected Store store() {
        return server.store();
    }

    /** Test-side only: the account of this phone becomes a member (a purchase in real life). */
    protected Store.Account member(String phone) {
        Store.Account a = store().accountOrNew(phone);
        a.member = true;
        return a;
    }

    /** Logs a member in as LoginActivity would leave it: a server session and the saved keys. */
    protected Store.Account loginMember(String phone) {
        Store.Account a = member(phone);
        String token = "t" + phone;
        store().sessions.put(token, a);
        android.content.Context c = RuntimeEnvironment.getApplication();
        SpUtils.saveString(token, c, "token");
        SpUtils.saveBoolean(true, c, "loginState");
        SpUtils.saveString(String.valueOf(a.id), c, "AgentId");
        SpUtils.saveString(phone, c, "phone");
        return a;
    }

    /** Runs the main looper until the condition holds (replies arrive from the IO threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /**
     * Lets every request in flight land, in the order the app gets them, before the test goes on. A
     * screen sometimes has two requests out at once (e.g. a list and its filter options, whose answer
     * sends the list again); the main looper is held until both answers are in, so the later request's
     * answer is the one that stays.
     */
    protected static void settleNetwork() {
        try {
            OkHttpClient client = client();
            long end = System.currentTimeMillis() + 10000;
            do {
                while (client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                    Thread.sleep(10);
                }
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            } while (client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end);
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * What the reply handlers threw while the step ran. RxJava hands it to the thread's
     * uncaught-exception handler, which ends the app on a phone but only prints here.
     */
    protected static List<Throwable> crashesOf(Runnable step) {
        List<Throwable> thrown = new ArrayList<>();
        RxJavaHooks.setOnError(thrown::add);
        try {
            step.run();
        } finally {
            RxJavaHooks.reset();
        }
        return thrown;
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app started, as Android would receive it. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
