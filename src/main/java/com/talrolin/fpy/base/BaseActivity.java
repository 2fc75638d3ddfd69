/*
 * Common base for the app's activities. It registers each instance with AppManager on create and
 * removes it on destroy, and it reports resume and pause to Umeng analytics. It also offers
 * navigation, one loading dialog, one toast, keyboard hiding, a permission prompt and browser
 * opening. The dialog and toast fields each hold at most one live instance, and the show and hide
 * methods keep that state. onDestroy cancels network requests tagged with this activity and then
 * closes both. The back key finishes the page through AppManager.
 */
package com.talrolin.fpy.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.utils.AppManager;
import com.talrolin.fpy.utils.PermissionUtilSetting;
import com.talrolin.fpy.view.LoadingView;
import com.talrolin.fpy.view.PermissionDialog;
import com.talrolin.fpy.view.TipsToast;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * 所有页面的基类：页面跳转、加载框、提示、沉浸式状态栏、键盘和第三方初始化
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Null means no loading dialog, so showLoading never opens a second one.
     */
    private Dialog dialog;
    /**
     * The current tip toast, or null when none is held; showImageToast reuses it and showToast
     * replaces it.
     */
    private TipsToast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This pairs with removeActivity in onDestroy, so that finishOther and finishThis can find
        // this page in AppManager.
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);     //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 沉浸式状态栏：内容延伸到透明的状态栏下，状态栏文字为深色
     */
    public void fullScreen(Activity activity) {
        Window window = activity.getWindow();
        // Clearing the translucent flag and drawing the bar background lets setStatusBarColor
        // apply. The transparent colour plus LAYOUT_FULLSCREEN puts content under the bar, and
        // LAYOUT_STABLE keeps the insets steady.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // LIGHT_STATUS_BAR, which gives dark status bar icons, exists from API 23; older devices
        // keep the default icons.
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * 初始化友盟（微信分享的 appId 和 secret）
     */
    public void initUmeng(String appId, String appSecret) {
        // Initialises Umeng with channel "umeng", the phone device type and an empty push secret,
        // then sets the WeChat credentials.
        UMConfigure.init(getApplicationContext(), null, "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(appId, appSecret);
    }

    /**
     * 将 appId 注册到微信
     */
    public void initWeChat(String appId) {
        MyApplication.getInstance().registerWeChat(appId);
    }

    /**
     * activity跳转
     */
    public void goToActivity(Class clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }

    public void goToActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // With a null bundle, the activity starts with no extras.
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 带返回值的界面跳转
     */
    public void goToActivity(Class clazz, Bundle bundle, int requestcode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null)
            intent.putExtras(bundle);
        // The result returns to onActivityResult carrying this request code.
        startActivityForResult(intent, requestcode);
    }

    public void showLoading(String msg) {
        // While a dialog is open, later calls are ignored, including any new msg; call hideLoading
        // first to show different text.
        if (dialog == null)
            dialog = LoadingView.createLoadingDialog(this, msg);
    }

    public void showLoading(int msgId) {
        showLoading(getString(msgId));
    }

    public void hideLoading() {
        if (dialog != null) {
            LoadingView.closeDialog(dialog);
            // Resetting to null lets the next showLoading create a fresh dialog.
            dialog = null;
        }
    }

    /**
     * 关闭加载框（延迟 200 ms），并显示提示
     */
    public void hideLoading(final String mes) {
        // This is posted on the decor view, so it runs on the UI thread 200 ms later, and the
        // toast appears only after the dialog has closed.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                showToast(mes);
            }
        }, 200);
    }

    public void hideLoadingSleep() {
        hideLoadingSleep(200);
    }

    /**
     * 延迟 delay 毫秒关闭加载框
     */
    public void hideLoadingSleep(int delay) {
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, delay);
    }

    /**
     * Any previous toast is cancelled, so only one is visible.
     */
    public void showToast(String str) {
        hideToast();
        toast = TipsToast.newInstance(this);
        toast.setText(str);
        toast.show();
    }

    /**
     * @param isToastNull 如果是true  关闭上一个toast
     */
    public void showToast(String str, boolean isToastNull) {
        // Without isToastNull, an existing toast is reused and only gets new text. With it, or
        // when no toast exists, the old one is cancelled and a new one is made.
        if (toast != null && !isToastNull) {
            toast.setText(str);
            toast.show();
        } else {
            showToast(str);
        }
    }

    public void showImageToast(String str, int ig) {
        // Unlike showToast, this overwrites the existing toast's text and image in place.
        if (toast == null) {
            toast = TipsToast.newInstance(this);
        }
        toast.setText(str);
        toast.setImage(ig);
        toast.show();
    }

    public void hideToast() {
        if (toast != null) {
            toast.cancel();
        }
        // The field is cleared even when it was already null, so a later showToast(str, false)
        // builds a new toast.
        toast = null;
    }

    /**
     * 隐藏软键盘
     */
    public void hiddenSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // There is nothing to hide when no view has focus, because the window token comes from the
        // focused view.
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * 打开权限设置框：去开启 打开本应用的系统设置页
     */
    public void openSetDialog(final Activity activity) {
        final PermissionDialog permissionDialog = new PermissionDialog(activity, "建议您开启存储权限，否则将影响该功能的使用", "暂不", "去开启");
        permissionDialog.show();
        permissionDialog.setDialogListener(new PermissionDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                permissionDialog.dismiss();
            }

            @Override
            public void onRight() {
                permissionDialog.dismiss();
                PermissionUtilSetting.GoToSetting(activity);
            }
        });
    }

    /**
     * 用浏览器打开网页
     */
    public void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * 关闭除 activity 以外的所有页面
     */
    public void finishOther(Activity activity) {
        AppManager.getAppManager().finishOther(activity);
    }

    public void finishThis() {
        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the page through AppManager and returns false, so super.onKeyDown never
        // sees this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishThis();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
        // Requests tagged with this activity are cancelled so their callbacks don't reach a
        // destroyed page; the dialog and toast are closed afterwards.
        BaseRequest.getInstance(this).cancelTag(this);
        hideLoading();
        hideToast();
    }
}
