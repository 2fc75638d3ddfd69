// Stand-in for Umeng's ShareAction (a share service that can't run here): open() shows the share board as a list
// dialog; share() reports to the listener on the main looper — onStart, then onResult, or onError when the
// platform's app is not installed.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = {};
    private BaseMediaObject media;
    private UMShareListener listener;
    private ShareBoardlistener boardListener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    /**
     * The media is only stored here and share() never reads it, so no content reaches the
     * platform's app, unlike Umeng, which hands it over for sharing.
     */
    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener boardListener) {
        this.boardListener = boardListener;
        return this;
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].showWord;
        }
        new AlertDialog.Builder(activity).setItems(names, (dialog, which) -> {
            SHARE_MEDIA chosen = displayList[which];
            if (boardListener != null) {
                boardListener.onclick(new SnsPlatform(chosen), chosen);
            } else {
                setPlatform(chosen).share();
            }
        }).show();
    }

    public void share() {
        final SHARE_MEDIA p = platform;
        final UMShareListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l == null) {
                return;
            }
            l.onStart(p);
            try {
                activity.getPackageManager().getPackageInfo(p.packageName, 0);
                // Success is reported as soon as the app is found installed, without opening it,
                // so onCancel is never called.
                l.onResult(p);
            } catch (PackageManager.NameNotFoundException e) {
                l.onError(p, new Throwable("没有安装应用: " + p.packageName + " (" + p.showWord + ")"));
            }
        });
    }
}
