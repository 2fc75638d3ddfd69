/*
 * Shows a dialog anchored to the bottom of the screen that offers three choices: take a photo,
 * pick from the album, or cancel. onCreate inflates the layout, gives it a transparent, full-width
 * bottom window, then binds the three text views and registers this dialog as their click handler.
 * A click on the photo or album choice calls the matching ReturnListener method and then closes
 * the dialog.
 */
package com.talrolin.fpy.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrolin.fpy.R;

public class PhotoDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private ReturnListener listener;
    private TextView shot,album,cancel;


    public PhotoDialog(Context context, ReturnListener returnListener) {
        super(context, R.style.NormalDialogStyle);
        this.mContext = context;
        // Never null-checked: a null listener throws on the first tap of shot or album.
        listener = returnListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_photo, null);
        // initDialog must run first so the window holds the content, and initView must run before
        // setOnCliListeners, which uses the bound views.
        initDialog(view);
        initView(view);
        setOnCliListeners();

        // Tapping outside cancels the dialog without calling either listener method, just like the
        // cancel choice does.
        setCanceledOnTouchOutside(true);
    }

    /**
     * 初始化各控件
     * @param view
     */
    public void initView(View view) {
        shot=(TextView)view.findViewById(R.id.shot);
        album=(TextView)view.findViewById(R.id.album);
        cancel=(TextView)view.findViewById(R.id.cancel);
    }

    /**
     * 设置各个控件的回调监听事件
     */
    public void setOnCliListeners() {
        shot.setOnClickListener(this);
        album.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * 对话框样式初始化方法
     * @param view
     */
    public void initDialog(View view) {
        setContentView(view);
        Window dialogWindow = this.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Full width combined with BOTTOM gravity makes the dialog appear as a sheet along the
        // bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // The listener is called before dismiss, so its work starts while the dialog is still
        // showing; clicks on any other view id do nothing.
        switch (v.getId()) {
            case R.id.shot://打开相机拍照选择
               listener.openShot();
               dismiss();
                break;
            case R.id.album://打开相册选择
                listener.openAlbum();
                dismiss();
                break;
            case R.id.cancel://取消
                dismiss();
                break;
        }
    }
    /**
     * 回调选择事件
     */
    public interface ReturnListener{
        //打开相机
        void openShot();

        //打开相册
        void openAlbum();
    }
}
