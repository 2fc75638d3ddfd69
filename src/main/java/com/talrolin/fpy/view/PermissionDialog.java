/*
 * Shows a centered two-button prompt with a message and forwards each button press to an
 * OnDialogListener before closing itself. The constructors only store texts; the view is built in
 * onCreate. So setDialogListener may be called after show, as long as it is called before a button
 * is pressed. Back and outside touches are ignored, so the user has to press one of the buttons.
 */
package com.talrolin.fpy.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrolin.fpy.R;

public class PermissionDialog extends Dialog {

    private Context context;
    private String title, leftString, rightString;
    private boolean isShowLeftBtn;
    private OnDialogListener dialogListener;

    /**
     * Leaves the title and both labels null, so the three TextViews show empty text.
     */
    public PermissionDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    /**
     * Sets only the right label, so the left label stays null; passing true hides the left button.
     */
    public PermissionDialog(Context context, String title, String btnRightString, boolean isShowLeftBtn) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.title = title;
        this.isShowLeftBtn = isShowLeftBtn;
        this.rightString = btnRightString;
    }

    public PermissionDialog(Context context, String title, String leftString, String rightString) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.leftString = leftString;
        this.rightString = rightString;
        this.title = title;
    }

    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null);
        TextView tvLeft = view.findViewById(R.id.dialog_left);
        TextView tvRight = view.findViewById(R.id.dialog_right);
        TextView tvTitle = view.findViewById(R.id.dialog_content);

        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        tvLeft.setText(leftString);
        tvRight.setText(rightString);
        tvTitle.setText(title);

        // Each button calls the listener first and then dismisses, so the listener sees the dialog
        // still showing.
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before either button is tapped; this call throws while
                // it is still null.
                dialogListener.onLeft();
                dismiss();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.onRight();
                dismiss();
            }
        });

        // A true flag hides the left button, leaving the right one alone under the message.
        if (isShowLeftBtn) {
            tvLeft.setVisibility(View.GONE);
        }


        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        //设置宽度
        // 宽度设置为屏幕的8/10
        p.width = d.widthPixels * 8 / 10;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().setAttributes(p);

    }

    public interface OnDialogListener {
        void onLeft();

        void onRight();
    }
}
