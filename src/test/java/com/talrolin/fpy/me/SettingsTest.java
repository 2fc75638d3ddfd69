/*
 * Tests the settings, about, service and customer-service screens reached from the me tab. They
 * use values the test server hands the app at start. appStarted has MyApplication fetch these and
 * waits until they are stored in SpUtils; the screens then read the stored URLs and contacts. The
 * checks cover web pages opened with url and title extras, the cache size and clearing it, a dial
 * intent, copying the WeChat id, and saving a QR image under Pictures/Download on external
 * storage.
 */
package com.talrolin.fpy.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.AboutUsActivity;
import com.talrolin.fpy.activity.CustomerActivity;
import com.talrolin.fpy.activity.RecommendActivity;
import com.talrolin.fpy.activity.ServiceActivity;
import com.talrolin.fpy.activity.SetActivity;
import com.talrolin.fpy.activity.tab.Fragment4;
import com.talrolin.fpy.base.BaseWebActivity;
import com.talrolin.fpy.base.MyApplication;
import com.talrolin.fpy.utils.SpUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingsTest extends MeTestCase {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** What the app's start fetches: agreement, policy, recommend poster and service contacts. */
    private static void appStarted() {
        MyApplication.getInstance().saveAgreement();
        // Only AgreementUrl is polled; savesTheQrShown's wait on CustomerUrl shows that the same
        // call stores the customer QR URL too.
        waitFor(() -> !SpUtils.getString(app(), "AgreementUrl", "").isEmpty());
    }

    private static void assertWeb(Activity a, String url, String title) {
        Intent web = nextStarted(a);
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("url"));
        assertEquals(title, web.getStringExtra("title"));
    }

    private static File[] saved() {
        File[] f = new File(Environment.getExternalStorageDirectory(), "Pictures/Download").listFiles();
        // listFiles gives null when the folder does not exist, so it becomes an empty array and
        // saved().length is 0 before any save.
        return f == null ? new File[0] : f;
    }

    /** Taps the "copy WeChat id" link at the end of the text. */
    private static void copyWechat(Activity a) {
        TextView t = a.findViewById(R.id.copy_wechat_num);
        ((Spanned) t.getText()).getSpans(0, t.length(), ClickableSpan.class)[0].onClick(t);
    }

    /** Settings (pages, recommend, cache), about, service and the customer-service QR, from the me tab. */
    @Test
    public void settingsAboutServiceAndCustomer() throws Exception {
        appStarted();
        File old = new File(app().getCacheDir(), "old.tmp");
        // 3 << 20 is 3,145,728 bytes, which the settings screen must show as "3.00MB", two
        // decimals in 1024-based units.
        Files.write(old.toPath(), new byte[3 << 20]);
        FragmentActivity tab = host(new Fragment4());

        click(tab, R.id.mine_set);
        SetActivity set = follow(tab, SetActivity.class);
        assertEquals("3.00MB", text(set, R.id.cache_size));
        click(set, R.id.user_agreement);
        assertWeb(set, server.url("h5/agreement.html"), "用户协议");
        click(set, R.id.privacy_policy);
        assertWeb(set, server.url("h5/policy.html"), "隐私政策");
        click(set, R.id.recommend);
        assertEquals(RecommendActivity.class.getName(), nextStarted(set).getComponent().getClassName());
        click(set, R.id.clear_cache);
        waitFor(() -> text(set, R.id.cache_size).isEmpty());
        assertEquals("清空成功", toast());
        assertFalse(old.exists());
        // A second clear finds nothing and reports there is no cache.
        click(set, R.id.clear_cache);
        assertEquals("暂无缓存", toast());

        click(tab, R.id.mine_about);
        AboutUsActivity about = follow(tab, AboutUsActivity.class);
        assertEquals("版本号 1.0", text(about, R.id.about_version));
        click(about, R.id.user_agreement);
        assertWeb(about, server.url("h5/agreement.html"), "用户协议");

        click(tab, R.id.mine_service);
        ServiceActivity service = follow(tab, ServiceActivity.class);
        assertEquals("028-80000000", text(service, R.id.service_num));
        click(service, R.id.service_phone);
        Intent dial = nextStarted(service);
        // ACTION_DIAL only fills in the dialer, so the screen places no call itself.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:028-80000000", dial.getDataString());

        click(tab, R.id.mine_customer);
        CustomerActivity customer = follow(tab, CustomerActivity.class);
        assertTrue(text(customer, R.id.copy_wechat_num).contains("“fpy_service”（客服小蓉）"));
        copyWechat(customer);
        // Only the id between the quotes reaches the clipboard, not the name after it.
        assertEquals("fpy_service", ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("复制成功", toast());
        // The Pictures folder is made first; the saved image is looked for in its Download
        // subfolder.
        new File(Environment.getExternalStorageDirectory(), "Pictures").mkdirs();
        click(customer, R.id.save_image);
        waitFor(() -> saved().length == 1);
        assertEquals("保存成功", toast());
    }

    /** The QR saved is the one shown (the customer-service one), whether or not a service QR exists. */
    @Test
    public void savesTheQrShown() {
        // An empty service QR is set before app start, yet the shown customer QR is still the one
        // saved.
        store().settings.put("service_qr", "");
        appStarted();
        new File(Environment.getExternalStorageDirectory(), "Pictures").mkdirs();
        CustomerActivity customer = open(CustomerActivity.class);
        click(customer, R.id.save_image);
        waitFor(() -> saved().length == 1);

        store().settings.put("customer_qr", "");
        MyApplication.getInstance().saveAgreement();
        // Runs the fetch again and waits until CustomerUrl is empty, so the next screen opened has
        // no URL to download.
        waitFor(() -> SpUtils.getString(app(), "CustomerUrl", "").isEmpty());
        CustomerActivity none = open(CustomerActivity.class);
        click(none, R.id.save_image);
        assertEquals("获取下载链接异常，保存失败", toast());
        // The failed save adds no file; only the first one remains.
        assertEquals(1, saved().length);
    }
}
