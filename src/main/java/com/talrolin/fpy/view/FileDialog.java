/*
 * Shows a full-width dialog pinned to the bottom of the screen with three action buttons and a
 * cancel button. onCreate inflates the layout, sets up the window, binds and relabels the views,
 * then wires clicks. Each click forwards to the ReturnListener passed in at construction and then
 * closes the dialog. Tapping outside the dialog also closes it.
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

public class FileDialog extends Dialog implements View.OnClickListener {

    private ReturnListener listener;
    private Context mContext;
    private TextView shot, album, cancel, share;

    /**
     * The listener is only called from onClick. Album, shot and share clicks need it to be
     * non-null, while cancel never touches it.
     */
    public FileDialog(Context context, ReturnListener listener) {
        super(context, R.style.NormalDialogStyle);
        this.mContext = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent, so its root layout params are not used. Width and
        // position come from the window settings in initDialog instead.
        View view = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_photo, null);
        initDialog(view);
        initView(view);
        // This must run after initView, because it uses the four fields that initView assigns.
        setOnCliListeners();
        setCanceledOnTouchOutside(true);
    }

    public void initView(View view) {
        shot = (TextView) view.findViewById(R.id.shot);
        album = (TextView) view.findViewById(R.id.album);
        share = (TextView) view.findViewById(R.id.share);
        cancel = (TextView) view.findViewById(R.id.cancel);
        share.setVisibility(View.VISIBLE);
        // Passing 0 for the left, right and bottom slots means the shot and album buttons keep
        // only a new top icon, and each gets a listing label.
        shot.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.file_city_list, 0, 0);
        shot.setText("城市房源清单");
        album.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.file_area_list, 0, 0);
        album.setText("区域房源清单");
        share.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.house_list_weixin, 0, 0);
        share.setText("微信好友");


    }

    public void setOnCliListeners() {
        shot.setOnClickListener(this);
        album.setOnClickListener(this);
        share.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    public void initDialog(View view) {
        setContentView(view);
        Window dialogWindow = getWindow();
        // A transparent window background leaves only the layout's own background visible, without
        // the default dialog frame.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Full-parent width together with bottom gravity makes the dialog span the screen width
        // along the bottom edge.
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // An action button calls its listener method before dismissing. An id that matches no case
        // does nothing.
        switch (v.getId()) {
            case R.id.album:
                listener.openAlbum();
                dismiss();
                break;
            case R.id.shot:
                listener.openShot();
                dismiss();
                break;
            case R.id.share:
                listener.openShare();
                dismiss();
                break;
            case R.id.cancel:
                dismiss();
                break;

        }
    }

    /**
     * ReturnListener inherits openShare, so one implementer supplies all three callbacks.
     */
    public interface ReturnListener extends ShareListener {
        void openAlbum();

        void openShot();

    }
    public interface ShareListener {
        void openShare();
    }

}
