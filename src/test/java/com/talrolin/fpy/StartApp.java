/*
 * A single Robolectric test that acts as a launcher. It starts the stub server on the port from
 * the fpy.server property and creates the chosen activity. It then repeatedly runs the main looper
 * and follows the next started intent, until none is left or ten hops have passed. The visible
 * non-empty texts of the last activity reached are printed, and its window is drawn to a PNG under
 * target/screens. launchClass picks the activity, and launchIntent builds the intent from the
 * activity and extras properties. The server is stopped in finally, even when a step throws.
 */
package com.talrolin.fpy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrolin.fpy.server.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): mvn -B test -Dtest=StartApp [-Dactivity=CLASS] [-Dextras=key=value,…]
 * Starts the stub server, then does a launcher's part: starts the LAUNCHER activity (or the one
 * named), follows each activity the app starts, prints the top screen's texts and writes its
 * screenshot to target/screens/<Activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.get().start(URI.create(System.getProperty("fpy.server")).getPort());
        try {
            Activity top = Robolectric.buildActivity(launchClass(), launchIntent()).setup().get();
            // The cap of ten hops ends the run even if screens keep starting one another.
            for (int i = 0; i < 10; i++) {
                // Advances the main looper five seconds, so tasks posted with a delay run before
                // the started intents are checked.
                ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
                Intent next = shadowOf(top).getNextStartedActivity();
                if (next == null) {
                    // Starts made through the application context are recorded on the application
                    // rather than on the activity, so both places are checked.
                    next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
                // An intent without a component cannot be mapped to a class, so following stops
                // there.
                if (next == null || next.getComponent() == null) {
                    break;
                }
                System.out.println("started: " + next.getComponent().getClassName());
                top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
            // A final two seconds lets the top screen's delayed work run before its texts and
            // pixels are read.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            String name = top.getClass().getSimpleName();
            System.out.println("top screen: " + name);
            printTexts(top.getWindow().getDecorView());
            View decor = top.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File out = new File("target/screens/" + name + ".png");
            // Creates target/screens when it does not exist yet.
            out.getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("screenshot: " + out.getAbsolutePath());
        } finally {
            StubServer.get().stop();
        }
    }

    private static Class<? extends Activity> launchClass() throws ClassNotFoundException {
        // A non-empty activity property takes precedence over the manifest's launcher entry.
        String named = System.getProperty("activity", "");
        if (!named.isEmpty()) {
            return Class.forName(named).asSubclass(Activity.class);
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(BuildConfig.APPLICATION_ID);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // The first resolved launcher activity is used; an empty result would throw on get(0).
        return Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
    }

    private static Intent launchIntent() throws ClassNotFoundException {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(new ComponentName(BuildConfig.APPLICATION_ID, launchClass().getName()));
        // Extras are comma-separated key=value pairs, all put as strings, split at the first '='.
        // E.g. id=7,q=a=b gives id "7" and q "a=b". A pair with no '=' or starting with '=' is
        // skipped, and an empty property yields one empty pair, which is skipped too.
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return intent;
    }

    private static void printTexts(View view) {
        // Views that are not visible are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
