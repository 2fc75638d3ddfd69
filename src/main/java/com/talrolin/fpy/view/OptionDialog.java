/*
 * Shows a bottom sheet with three choices, shot, album and cancel, and reports the first two to
 * the ReturnListener given at construction. onCreate inflates the layout. initDialog then sets it
 * as content and pins the window full width to the bottom. initView finds the three TextViews, and
 * setOnCliListeners routes their clicks to onClick. That last call must follow initView, because
 * it uses the fields initView fills. Each of the three choices closes the dialog.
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

public class OptionDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView shot,album,cancel;
    private ReturnListener listener;
    public OptionDialog(Context context,ReturnListener listener){
        super(context,R.style.NormalDialogStyle);
        mContext = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_photo, null);

        initDialog(view);
        initView(view);
        setOnCliListeners();
        setCanceledOnTouchOutside(true);
    }

    public void initView(View view) {
        shot = view.findViewById(R.id.shot);
        album = view.findViewById(R.id.album);
        cancel = view.findViewById(R.id.cancel);
    }

    public void setOnCliListeners(){
        shot.setOnClickListener(this);
        album.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * getShot and getAlbum return null until onCreate has run, since the fields are filled only
     * there.
     */
    public TextView getShot() {
        return shot;
    }

    public TextView getAlbum(){
        return album;
    }

    public void initDialog(View view) {

        setContentView(view);

        Window dialogWindow = getWindow();

        // A transparent window background lets only the layout's own background show.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.shot:
                // The listener is called before dismiss; a listener passed in as null makes this
                // call throw.
                listener.openShot();
                dismiss();
                break;
            case R.id.album:
                listener.openAlbum();
                dismiss();
                break;
            // Cancel only closes the dialog and tells the listener nothing.
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    public interface ReturnListener{
        void openShot();
        void openAlbum();
    }

}
