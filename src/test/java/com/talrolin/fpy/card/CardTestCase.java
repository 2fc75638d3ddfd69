package com.talrolin.fpy.card;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.talrolin.fpy.AppTestCase;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.MainActivity;
import com.talrolin.fpy.base.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Agent 1001 of the seed (13800138000, a card in template 2) and the workbench. */
abstract class CardTestCase extends AppTestCase {

    static final String PHONE = "13800138000";

    /** MainActivity with the workbench tab open (on its card page), as a user opens it. */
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

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void type(Object screen, int id, String s) {
        View v = screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((Dialog) screen).findViewById(id);
        ((EditText) v).setText(s);
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Row i of a list, once it is laid out. */
    static View row(View list, int i) {
        waitFor(() -> ((ViewGroup) list).getChildCount() > i);
        return ((ViewGroup) list).getChildAt(i);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the latest TipsToast (else of a plain toast). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        View tips = t == null || t.getView() == null ? null : t.getView().findViewById(R.id.tips_msg);
        return tips != null ? ((TextView) tips).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Runs the clock too (the screens' short delays, the refresh layout's animations) until the condition holds. */
    static void settle(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return condition.getAsBoolean();
        });
    }

    /** A w×h JPEG, as a camera or the gallery holds one. */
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

    /** Turns a wheel to an item as a user's scroll does (the wheel reports the change). */
    static void scroll(View wheel, int index) {
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "setValueInternal",
                ClassParameter.from(int.class, index), ClassParameter.from(boolean.class, true));
    }

    /** Views of a type (in order) or with a text, under v. */
    static List<View> find(View v, Object typeOrText, List<View> out) {
        if (typeOrText instanceof Class ? ((Class<?>) typeOrText).isInstance(v)
                : v instanceof TextView && ((TextView) v).getText().toString().equals(typeOrText)) out.add(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), typeOrText, out);
        return out;
    }

    /** Plays the WeChat app (of this API level): installed, it receives what the app sends it. */
    static List<BaseReq> wechat(int api) {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        List<BaseReq> sent = new ArrayList<>();
        IWXAPI app = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            if (m.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
            return m.getReturnType() == boolean.class ? Boolean.TRUE : m.getReturnType() == int.class ? api : null;
        });
        ReflectionHelpers.setField(MyApplication.getInstance(), "wxApi", app);
        return sent;
    }
}
