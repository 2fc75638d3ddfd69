/*
 * Shows a centered prompt for users without membership, whose contact link opens the phone dialer
 * on the customer service number stored in preferences. initView inflates the layout, wires the
 * link to goPhone and sizes the window. goPhone hands the number to the dialer and closes the
 * prompt. Back and an outside touch both close the prompt.
 */
package com.talrolin.fpy.view;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.talrolin.fpy.R;
import com.talrolin.fpy.utils.PermissionUtilSetting;
import com.talrolin.fpy.utils.SpUtils;

/**
 * Describe: 不是会员的错误
 */
public class NoVipDialog extends Dialog {

    private FragmentActivity context;
    private PermissionDialog permissionDialog;

    public NoVipDialog(FragmentActivity context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {

        View view = View.inflate(context, R.layout.dialog_no_vip, null);
        TextView contactUs = view.findViewById(R.id.contact_us);

        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        contactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the CustomerPhone preference and falls back to the literal default when
                // nothing is stored under that key.
                goPhone(SpUtils.getString(context,"CustomerPhone","00000000000"));

            }
        });


        Window dialogWindow = this.getWindow();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        //设置宽度
        // 宽度设置为屏幕的8/10
        p.width = d.widthPixels * 8 / 10;
        // Height is set to fill the screen while the width stays limited, and the window sits
        // centered.
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);

    }

    private void goPhone(String phoneNum) {

        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to start
        // the call there.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        context.startActivity(intent);
        // The prompt closes once the dialer has been launched.
        dismiss();
    }

    private void openSetDialog() {

        permissionDialog = new PermissionDialog(context, "建议您开启电话权限，否则将影响该功能的使用", "暂不", "去开启");
        permissionDialog.show();
        permissionDialog.setDialogListener(new PermissionDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                permissionDialog.dismiss();
            }

            @Override
            public void onRight() {
                PermissionUtilSetting.GoToSetting(context);
            }
        });

    }
}
