/*
 * Holds the callback interfaces used by the map house-search popups and two static helpers for a
 * loading dialog. createLoadingDialog inflates dialog_loading, puts the message in it, shows it
 * and returns it. The caller keeps that instance and later passes it to closeDialog.
 */
package com.talrolin.fpy.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talrolin.fpy.R;
import com.talrolin.fpy.mapMode.RegionItem;

/**
 * 加载中对话框，以及地图找房弹窗用到的回调
 */
public class LoadingView {

    /**
     * 地图找房：刷新楼盘房源、关闭弹窗
     */
    public interface RefreshHousing {
        void refresh(RegionItem item, boolean isOnePoint);

        void dismiss();
    }

    /**
     * 是否显示加载
     */
    public interface ShowLoading {
        void isShowLoad(Boolean isShow);
    }

    public static Dialog createLoadingDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        TextView tvMsg = view.findViewById(R.id.tv_loading);
        tvMsg.setText(msg);
        Dialog dialog = new Dialog(context, R.style.LoadingDialog);
        // The back key may cancel the dialog, but a touch outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }

    public static void closeDialog(Dialog dialog) {
        // A null or already dismissed dialog is skipped, so closeDialog can be called more than
        // once.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
