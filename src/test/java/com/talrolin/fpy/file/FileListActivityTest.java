package com.talrolin.fpy.file;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolin.fpy.AppTestCase;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.FileListActivity;
import com.talrolin.fpy.activity.ShareFileListAreaActivity;
import com.talrolin.fpy.activity.ShareFileListCityActivity;
import com.talrolin.fpy.server.Store;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FileListActivityTest extends AppTestCase {

    static List<View> views(View root, Class<?> type) {
        List<View> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), type));
        return out;
    }

    private static List<String> tabs(Activity a) {
        List<String> out = new ArrayList<>();
        for (View v : views(a.findViewById(R.id.magic_indicator2), SimplePagerTitleView.class)) out.add(((TextView) v).getText().toString());
        return out;
    }

    /** The rows shown under each area of the report. */
    private static List<Integer> rows(Activity a) {
        RecyclerView areas = a.findViewById(R.id.rec_area);
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < areas.getChildCount(); i++) out.add(((RecyclerView) areas.getChildAt(i).findViewById(R.id.rec_house)).getAdapter().getItemCount());
        return out;
    }

    static RecyclerView areas0(Activity a) { return a.findViewById(R.id.rec_area); }

    private static void print(String s) {
        System.out.println(s);
    }

    @Test
    public void f1() {
        loginMember("13900000021");
        Store.House model = store().house(120);
        for (int i = 0; i < 12; i++) {
            Store.House h = server.gson.fromJson(server.gson.toJson(model), Store.House.class);
            h.id = 900 + i;
            store().houses.add(h);
        }
        FileListActivity a = launch(FileListActivity.class, new Intent(RuntimeEnvironment.getApplication(), FileListActivity.class));
        waitFor(() -> tabs(a).size() > 0);
        waitFor(() -> true);
        for (int i = 0; i < areas0(a).getChildCount(); i++) { View ch = areas0(a).getChildAt(i); RecyclerView in = ch.findViewById(R.id.rec_house); print(" area " + i + " top " + ch.getTop() + " h " + ch.getHeight() + " inner h " + in.getHeight() + " kids " + in.getChildCount() + " measuredH " + in.getMeasuredHeight()); }
        print("tabs " + tabs(a) + " vice " + text(a, R.id.tv_vice_title) + " rows " + rows(a));
        ScrollView osv = a.findViewById(R.id.osv_file);
        RecyclerView areas = a.findViewById(R.id.rec_area);
        for (int i = 1; i < 4; i++) {
            int k = i;
            int to = a.findViewById(R.id.view_logo).getHeight() + areas.getChildAt(i).getTop();
            for (int y = osv.getScrollY(); y != to; y += Integer.signum(to - y) * Math.min(20, Math.abs(to - y))) {
                osv.scrollTo(0, y);
                waitFor(() -> true);
            }
            osv.scrollTo(0, to);
            print("to " + to + " at " + osv.getScrollY() + " content " + osv.getChildAt(0).getHeight() + " osv " + osv.getHeight());
            waitFor(() -> rows(a).get(k) > 0);
            print("rows " + rows(a));
        }
        click(a, R.id.share);
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.shot).performClick();
        Intent city = nextStarted(a);
        print("city " + city);
        ShareFileListCityActivity c = launch(ShareFileListCityActivity.class, city);
        waitFor(() -> ((RecyclerView) c.findViewById(R.id.rec_city)).getAdapter().getItemCount() > 0);
        print("vice " + text(c, R.id.tv_vice_title) + " agent " + text(c, R.id.tv_agent_name));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(c, R.id.tv_save_card);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FaPai");
        print("saved " + java.util.Arrays.toString(dir.list()));
        click(c, R.id.tv_share_card_poster);
        print("toast " + ShadowToast.getLatestToast() + " dialog " + ShadowDialog.getLatestDialog());
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        click(c, R.id.tv_share_card_poster);
        print("dialog " + ShadowDialog.getLatestDialog());
        click(a, R.id.share);
        ShadowDialog.getLatestDialog().findViewById(R.id.share).performClick();
        print("after mini " + nextStarted(a) + " " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(a, R.id.share);
        ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
        Intent area = nextStarted(a);
        print("area " + area + " " + area.getExtras());
        ShareFileListAreaActivity s = launch(ShareFileListAreaActivity.class, area);
        waitFor(() -> ((RecyclerView) s.findViewById(R.id.rec_area)).getAdapter().getItemCount() > 0);
        print("area tabs " + tabs(s) + " rows " + rows(s));
    }
}
