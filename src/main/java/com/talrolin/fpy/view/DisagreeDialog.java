/*
 * Wraps a plain Dialog that asks the user to confirm or withdraw agreement, recording the choice
 * under the isAgree preference. Each showDialog call inflates a fresh view and builds a new
 * Dialog, replacing the stored ones, then wires the two buttons before showing. Choosing leave
 * stores false and exits the app through AppManager. Choosing agree stores true and then notifies
 * the optional AgreeDialog.AgreeClick callback. Either choice dismisses the dialog.
 */
package com.talrolin.fpy.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrolin.fpy.R;
import com.talrolin.fpy.utils.AppManager;
import com.talrolin.fpy.utils.SpUtils;

public class DisagreeDialog {

    private TextView agree;
    private View view;
    private Dialog dialog;
    private TextView leave;
    /**
     * Optional; when it is null, agreeing still saves the preference and dismisses.
     */
    public AgreeDialog.AgreeClick agreeClick;

    public DisagreeDialog() {
    }

    public void setAgreeClick(AgreeDialog.AgreeClick agreeClick) {
        this.agreeClick = agreeClick;
    }

    public void showDialog(Context context) {
        dialog = new Dialog(context, R.style.MyDialogStyle);
        view = View.inflate(context, R.layout.dialog_disagree, null);
        // findView must run before viewOnclick, since the listeners are attached to the views it
        // looks up.
        findView();
        // Back key and outside taps are both disabled, so the dialog closes only through one of
        // its two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        viewOnclick(context);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The same 80% rule applies here, so a 720 px wide screen gives 720 * 8 / 10 = 576 px.
        lp.width = d.widthPixels * 8 / 10; // 宽度设置为屏幕的8/10
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    private void findView() {
        leave = (TextView) view.findViewById(R.id.dialog_left);
        agree = (TextView) view.findViewById(R.id.dialog_right);
    }

    private void viewOnclick(final Context context) {
        leave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                SpUtils.saveBoolean(false, context, "isAgree");
                AppManager.getAppManager().AppExit(context);
                dialog.dismiss();
            }
        });

        agree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                SpUtils.saveBoolean(true, context, "isAgree");
                if (agreeClick != null)
                    agreeClick.sure();
                dialog.dismiss();
            }
        });
    }

}
