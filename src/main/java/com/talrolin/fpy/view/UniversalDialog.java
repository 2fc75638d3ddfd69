/*
 * Confirm dialog with a title and left and right buttons whose texts come from the constructor and
 * whose taps go to an OnDialogListener. Back and outside touches are disabled, so a button tap is
 * the only way out, and each tap calls the listener first and then dismisses. The window is sized
 * to 80% of the screen width.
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

/**
 * 定制的Dialog
 */
public class UniversalDialog extends Dialog {
    private Context context;
    private String title;
    private String leftString;
    private String rightString;
    private OnDialogListener dialogListener;
    private boolean isShowLeftBtn;
    public interface OnDialogListener {
        void onLeft();
        void onRight();
    }


    /**
     * Uses the default dialog theme rather than MyDialogStyle and leaves the title and both texts
     * null, so the views show empty text.
     */
    public UniversalDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Sets only the right text, leaving leftString null; passing true for isShowLeftBtn hides the
     * left button.
     */
    public UniversalDialog(Context context,String title,String btnRightString,boolean isShowLeftBtn) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.title = title;
        this.isShowLeftBtn = isShowLeftBtn;
        this.rightString = btnRightString;
    }

    public UniversalDialog(Context context,String title,String leftString,String rightString) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.leftString = leftString;
        this.rightString = rightString;
        this.title = title;
    }

    /**
     * Must be set before a button is tapped, since both handlers call it directly.
     */
    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.universal_dialog, null);
        TextView tvLeft = (TextView) view.findViewById(R.id.dialog_left);
        TextView tvRight = (TextView) view.findViewById(R.id.dialog_right);
        TextView tvTitle = view.findViewById(R.id.dialog_title);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvLeft.setText(leftString);
        tvRight.setText(rightString);
        tvTitle.setText(title);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // True hides the left button; false, or the four-argument constructor, keeps it.
        if (isShowLeftBtn){
            tvLeft.setVisibility(View.GONE);
        }

        //获取屏幕宽高
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        //获取对话框当前的参数值
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Integer arithmetic: a 1080-pixel-wide screen gives 1080 * 8 / 10 = 864 pixels.
        p.width = dm.widthPixels * 8 / 10;    //宽度设置为屏幕的0.8
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置生效
        getWindow().setAttributes((android.view.WindowManager.LayoutParams) p);

    }



}
