/*
 * Bottom-sheet dialog for picking a start year and an end year on two wheels that share one list
 * of years. Each wheel's listener writes its chosen string into startTime or endTime. The confirm
 * button compares them as integers and, only when the start is earlier, posts an EventbusEducation
 * carrying both years with the refresh flag set, then closes. onCreate runs setData before
 * initView because both adapters are built from the filled list.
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
import android.widget.Toast;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.talrolin.fpy.R;
import com.talrolin.fpy.model.EventbusEducation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SchoolHoursDialog extends Dialog {
    private Context context;
    /**
     * Filled once in onCreate, shared by both adapters and read back by index in both listeners.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Both start at 1970 and change only when a wheel's listener fires, so confirming with neither
     * wheel moved compares 1970 with 1970 and shows the toast.
     */
    private String startTime = "1970";
    private String endTime = "1970";

    public SchoolHoursDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setData();
        initView();
    }

    private void setData() {
        // The upper bound is exclusive, giving 61 entries from 1970 through 2030.
        for (int i = 1970; i < 2031; i++) {
            list.add(String.valueOf(i));
        }
    }


    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_school_hours, null);
        final WheelView wheelview1 = (WheelView) view.findViewById(R.id.wheelview1);
        final WheelView wheelview2 = (WheelView) view.findViewById(R.id.wheelview2);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView determine = (TextView) view.findViewById(R.id.determine);
        setContentView(view);
        setCanceledOnTouchOutside(true);

        wheelview1.setCyclic(false);
        wheelview1.setDividerColor(context.getResources().getColor(R.color.transparent));
        final ArrayWheelAdapter adapter1 = new ArrayWheelAdapter<String>(list);
        wheelview1.setLineSpacingMultiplier(1.6f);
        wheelview1.setAdapter(adapter1);
        wheelview1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The index maps straight into list because adapter1 was built from the same list.
                startTime = list.get(index);


            }
        });

        wheelview2.setCyclic(false);
        wheelview2.setDividerColor(context.getResources().getColor(R.color.transparent));
        final ArrayWheelAdapter adapter2 = new ArrayWheelAdapter<String>(list);
        wheelview2.setAdapter(adapter2);
        wheelview2.setLineSpacingMultiplier(1.6f);
        wheelview2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                endTime = list.get(index);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Strict comparison rejects equal years: 2010 to 2010 shows the toast, while 2010
                // to 2014 posts the event. On rejection the dialog stays open so the user can
                // adjust a wheel.
                if (Integer.parseInt(startTime) < Integer.parseInt(endTime)) {
                    EventbusEducation education = new EventbusEducation();
                    education.setRefreshTime(true);
                    education.setSchoolStartTime(startTime);
                    education.setSchoolEndTime(endTime);
                    EventBus.getDefault().post(education);
                    dismiss();
                } else {
                    Toast.makeText(context, "结束时间必须大于开始时间", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Applied after setContentView, these attributes make the window full width, as tall as
        // its content and anchored to the bottom.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);


    }
}
