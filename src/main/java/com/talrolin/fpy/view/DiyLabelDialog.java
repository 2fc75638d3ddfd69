/*
 * A dialog with a text field for a custom label. Cancel dismisses it. Confirm posts an
 * EventbusLabel marked as custom, with the trimmed input, on the default EventBus and leaves the
 * dialog open, so the subscriber must dismiss it. The layout is inflated in onCreate and the
 * window is stretched to full width.
 */
package com.talrolin.fpy.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.talrolin.fpy.R;
import com.talrolin.fpy.model.EventbusLabel;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 自定义标签弹窗。确定时把输入的标签发出去（EventbusLabel），由页面决定是否关闭
 */
public class DiyLabelDialog extends Dialog {

    private Context context;

    public DiyLabelDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent drops the root's layout params, which is why the window
        // size is set explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_diy_label, null);
        final EditText labelEd = view.findViewById(R.id.label_ed);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView determine = view.findViewById(R.id.determine);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        // This must come after setContentView; the width fills the screen and the height follows
        // the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventbusLabel label = new EventbusLabel();
                label.setDiyLabel(true);
                // Trimmed input may be empty and is posted anyway, so checking for empty input is
                // left to the subscriber.
                label.setLabelString(labelEd.getText().toString().trim());
                EventBus.getDefault().post(label);
            }
        });
    }
}
