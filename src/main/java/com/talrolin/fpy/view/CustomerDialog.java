/*
 * Shows a centered prompt that lets a customer either share a house-demand form or open it for
 * filling. The constructor only stores the context and the two ids. Views are inflated and wired
 * in onCreate, so the buttons and the window sizing exist only once the dialog is first shown. The
 * left view shares the form through ShareUtils keyed by agentId, the right view opens
 * HouseDemandActivity for userId, and the back view only closes; all three dismiss the dialog
 * afterwards.
 */
package com.talrolin.fpy.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.HouseDemandActivity;
import com.talrolin.fpy.utils.ShareUtils;

public class CustomerDialog extends Dialog {
    private TextView left;
    private TextView right;
    private TextView back;
    private Context context;
    private String agentId;
    private String userId;

    /**
     * agentId feeds the share action and userId the fill action; neither is checked for null here,
     * both are passed on as given.
     */
    public CustomerDialog(Context context, String agentId, String userId) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.agentId = agentId;
        this.userId = userId;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.customer_dialog, null);
        setContentView(view);
        // Tapping outside closes the dialog without running either action, the same as the back
        // view.
        setCanceledOnTouchOutside(true);
        findViewId(view);
        left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ShareUtils.shareDemand(getContext(), agentId, "填写购房需求，经纪人会为您推荐好房~");
                dismiss();
            }
        });

        right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HouseDemandActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_help_fill", true);
                bundle.putString("user_id", userId);
                intent.putExtras(bundle);
                context.startActivity(intent);
                dismiss();
            }
        });

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // Sizing runs after setContentView inside onCreate, so the attributes apply to the
        // inflated layout; integer math multiplies before dividing, so a 1080 px wide screen gives
        // 1080 * 8 / 10 = 864 px.
        Window dialogWindow = getWindow();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = d.widthPixels * 8 / 10; // 宽度设置为屏幕的8/10
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    private void findViewId(View view) {
        left = (TextView) view.findViewById(R.id.dialog_left);
        right = (TextView) view.findViewById(R.id.dialog_right);
        back = (TextView) view.findViewById(R.id.back);
    }
}
