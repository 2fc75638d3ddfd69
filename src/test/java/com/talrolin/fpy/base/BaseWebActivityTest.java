/*
 * Checks that the Robolectric run uses the app's MyApplication. It also checks that
 * BaseWebActivity, opened with url and title extras, shows the title in its header, loads that url
 * in its WebView and finishes when the header's back button is clicked.
 */
package com.talrolin.fpy.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.talrolin.fpy.AppTestCase;
import com.talrolin.fpy.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BaseWebActivityTest extends AppTestCase {

    /** The Application starts; the page shows its title, loads its url, and back closes it. */
    @Test
    public void showsTitleLoadsUrlAndCloses() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        String url = server.url("h5/fycs.html");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class)
                .putExtra("url", url).putExtra("title", "法拍流程");
        BaseWebActivity activity = launch(BaseWebActivity.class, intent);

        assertEquals("法拍流程", text(activity, R.id.head_title));
        WebView web = activity.findViewById(R.id.web_view);
        // The WebView shadow records the last url requested, and it must be the url extra
        // unchanged.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        click(activity, R.id.head_back);
        assertTrue(activity.isFinishing());
    }
}
