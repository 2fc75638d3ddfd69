/*
 * Base for the app's fragments. onCreateView hands the arguments bundle to the subclass's
 * initView, and the class adds navigation, one loading dialog, one toast and keyboard hiding on
 * the host activity. Delayed closes go through a private postDelayed, which waits 200 ms on the
 * fragment's view or runs at once when there is no view. onDestroy cancels requests tagged with
 * this fragment and closes the dialog and toast.
 */
package com.talrolin.fpy.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.view.LoadingView;
import com.talrolin.fpy.view.TipsToast;

/**
 * 所有 Fragment 的基类：子类在 initView 里创建界面，参数是 Fragment 的 arguments
 */
public abstract class BaseFragment extends Fragment {

    private Dialog dialog;
    private TipsToast toast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is passed in the savedInstanceState slot, so subclasses read their
        // arguments, not saved state, from that parameter. It is null when no arguments were set.
        return initView(inflater, container, getArguments());
    }

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Fragment跳转新的Activity
     */
    public void goToActivity(Class activity) {
        // Relies on getActivity, so the fragment must be attached.
        startActivity(new Intent(getActivity(), activity));
    }

    public void goToActivity(Class activity, Bundle bundle) {
        Intent intent = new Intent(getContext(), activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * @param RequstCode 跳转页面等待返回码
     */
    public void goToActivity(Class activity, Bundle bundle, int RequstCode) {
        Intent intent = new Intent(getContext(), activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // This is the fragment's own startActivityForResult, so the result is delivered to this
        // fragment's onActivityResult.
        startActivityForResult(intent, RequstCode);
    }

    /**
     * 跳转到半透明的弹出页面（淡入淡出）
     */
    public void goToActivityA(Class activity) {
        startActivity(new Intent(getActivity(), activity));
        // Replaces the default transition with a fade; it has to follow startActivity to apply to
        // that start.
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 隐藏软键盘
     */
    public void hiddenSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getActivity().getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void showLoading(String message) {
        if (dialog == null) {
            // Ignored while a dialog is already open; the message is used only when a dialog is
            // created.
            dialog = LoadingView.createLoadingDialog(getActivity(), message);
        }
    }

    public void showLoading(@StringRes int msgResId) {
        showLoading(getString(msgResId));
    }

    public void hideLoading() {
        if (dialog != null) {
            LoadingView.closeDialog(dialog);
            dialog = null;
        }
    }

    /**
     * 关闭加载框（延迟 200 ms），并显示提示
     */
    public void hideLoading(final String message) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                showToast(message);
            }
        });
    }

    public void hideLoadingSleep() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        });
    }

    private void postDelayed(Runnable runnable) {
        if (getView() != null) {
            // With a view, the runnable runs 200 ms later on the UI thread. Before onCreateView,
            // or after the view is gone, getView is null and the runnable runs immediately
            // instead.
            getView().postDelayed(runnable, 200);
        } else {
            runnable.run();
        }
    }

    /**
     * Each call replaces the previous toast, so messages never queue.
     */
    public void showToast(String toastStr) {
        hideToast();
        toast = TipsToast.newInstance(getContext());
        toast.setText(toastStr);
        toast.show();
    }

    public void showToast(String toastStr, boolean isNull) {
        // The existing toast is reused unless isNull is true or there is no toast.
        if (toast != null && !isNull) {
            toast.setText(toastStr);
            toast.show();
        } else {
            showToast(toastStr);
        }
    }

    public void hideToast() {
        if (toast != null) {
            toast.cancel();
        }
        toast = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this fragment, then closes the dialog and toast so nothing
        // stays on screen after destruction.
        BaseRequest.getInstance(getActivity()).cancelTag(this);
        hideLoading();
        hideToast();
    }
}
