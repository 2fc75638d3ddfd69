package com.talrolin.fpy.card;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talrolin.fpy.AppTestCase;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.MainActivity;
import com.talrolin.fpy.base.MyApplication;
import com.talrolin.fpy.server.Store;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Issue 9's tests: agent 1001 of the seed (13800138000, a card in template 2) on the workbench. */
abstract class CardTestCase extends AppTestCase {

    static final String PHONE = "13800138000";

    /** MainActivity with the workbench tab open (its card page first), as a user opens it. */
    static MainActivity workbench() {
        MainActivity main = launch(MainActivity.class, null);
        click(main, R.id.tv_5);
        return main;
    }

    /** The activity the screen started, checked for its class and launched as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent i = nextStarted(from);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return launch(type, i);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The text of the latest TipsToast (or plain toast). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        View tips = t.getView() == null ? null : t.getView().findViewById(R.id.tips_msg);
        return tips != null ? ((TextView) tips).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Lets the clock run past the screens' short delays (200 ms before a reply's toast). */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    static void waitToast(String msg) {
        waitFor(() -> {
            later();
            return msg.equals(toast());
        });
    }

    /** A w×h JPEG file, as a camera or the gallery holds one. */
    static File photo(File file, int w, int h) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    static File photo(String name) throws Exception {
        return photo(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name), 60, 40);
    }

    /** Posts added elsewhere until the card has twenty. */
    static void fillPosts(Store.Card card) {
        while (card.posts.size() < 20) {
            Store.Post p = new Store.Post();
            p.content = "动态" + card.posts.size();
            card.posts.add(0, p);
        }
    }

    /** Plays the WeChat app: installed, and it receives what the app sends it. */
    static List<BaseReq> wechat() {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        List<BaseReq> sent = new ArrayList<>();
        IWXAPI api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (p, m, args) -> {
                    if (m.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
                    return m.getReturnType() == boolean.class ? Boolean.TRUE : m.getReturnType() == int.class ? 0 : null;
                });
        ReflectionHelpers.setField(MyApplication.getInstance(), "wxApi", api);
        return sent;
    }
}
