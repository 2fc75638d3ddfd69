/*
 * Bottom-sheet share menu with a cancel text and five icons, each forwarding to one
 * OnDialogListener callback. The isPosters flag, fixed at construction and read in findById during
 * onCreate, decides whether the poster and code rows are shown. Icon taps close the dialog and
 * then call the listener; the cancel tap only calls onCancel and leaves closing to the listener.
 */
package com.talrolin.fpy.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrolin.fpy.R;

public class ShareDialog extends Dialog {
    private OnDialogListener dialogListener;
    private Context context;
    private TextView cancel;
    private ImageView wx;
    private ImageView hb;
    private ImageView pyq;
    private ImageView code;
    private LinearLayout llPosters;
    private LinearLayout llCode;
    //是否用于海报使用
    private Boolean isPosters = false;

    public ShareDialog(Context context) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
    }
    public ShareDialog(Context context,Boolean isPosters) {
        super(context, R.style.NormalDialogStyle);
        this.context = context;
        this.isPosters = isPosters;
    }

    /**
     * Must be called before the user taps anything, because every click handler calls the listener
     * directly.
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
        View view = View.inflate(context, R.layout.dialog_share, null);
        // Views are found before setContentView and before viewOnclick, which needs the fields
        // findById assigns.
        findById(view);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        viewOnclick();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void findById(View view) {
        cancel = (TextView) view.findViewById(R.id.share_qx);
        wx = (ImageView) view.findViewById(R.id.share_wx);
        hb = (ImageView) view.findViewById(R.id.share_hb);
        pyq = (ImageView) view.findViewById(R.id.share_pyq);
        code = (ImageView)view.findViewById(R.id.share_code);
        llPosters = (LinearLayout)view.findViewById(R.id.ll_posters);
        llCode = (LinearLayout)view.findViewById(R.id.ll_code);

        // Both rows are toggled together, so they always share the same visibility.
        if (isPosters){
            llPosters.setVisibility(View.VISIBLE);
            llCode.setVisibility(View.VISIBLE);
        }
        else{
            llPosters.setVisibility(View.GONE);
            llCode.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks map to views: onLeft to share_wx, onMiddle to share_hb, onRight to share_pyq,
     * onCode to share_code and onCancel to share_qx.
     */
    public interface OnDialogListener {
        void onCancel();
        void onLeft();
        void onMiddle();
        void onRight();
        void onCode();
    }

    private void viewOnclick() {
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.onCancel();

            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing first means the dialog is already dismissed when onLeft runs; the other
                // three icons keep the same order.
                dismiss();
                dialogListener.onLeft();
            }
        });
        hb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                dialogListener.onMiddle();
            }
        });
        pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                dialogListener.onRight();
            }
        });
        code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                dialogListener.onCode();
            }
        });
    }

}
