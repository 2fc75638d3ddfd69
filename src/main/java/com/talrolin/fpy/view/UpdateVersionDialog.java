/*
 * Centred dialog announcing a new version string, 80% of the screen wide. newInstance sets the
 * version, context and outside-touch flag, which initView reads in onCreate; the public
 * constructor sets none of them.
 */
package com.talrolin.fpy.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrolin.fpy.R;

public class UpdateVersionDialog extends Dialog {
    private String version;
    private Context context;
    private boolean touchOutside;


    private TextView tvVersion;



    public static UpdateVersionDialog newInstance(Context context, String version, boolean touchOutside){
        UpdateVersionDialog updateVersionDialog = new UpdateVersionDialog(context);
        updateVersionDialog.version = version;
        updateVersionDialog.context = context;
        updateVersionDialog.touchOutside = touchOutside;
        return updateVersionDialog;
    }



    /**
     * Built this way alone, context stays null and initView inflates with it, so instances should
     * come from newInstance.
     */
    public UpdateVersionDialog(Context context) {
        super(context,R.style.MyDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.update_version_dialog, null);
        this.setContentView(view);
        findViewId(view);

        // The version is concatenated as given, so a null version prints as the text null.
        tvVersion.setText("我们已更新到"+version+"版本，");

        Window dialogWindow = this.getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // For example, a 720-pixel-wide screen gives 576.
        lp.width = dm.widthPixels * 8 / 10;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialogWindow.setAttributes(lp);

        // Only outside touches follow touchOutside; back-press cancelling keeps the Dialog
        // default.
        setCanceledOnTouchOutside(touchOutside);


    }

    private void findViewId(View view) {
        tvVersion = view.findViewById(R.id.tv_version);

    }
}
