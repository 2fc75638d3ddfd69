// Stand-in for Android-PickerView's TimePickerView: year / month / day wheels starting on today; confirm reports the date.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private final WheelView year;
    private final WheelView month;
    private final WheelView day;

    /**
     * This stub always shows exactly the year, month and day wheels over 1900 to 2100; the
     * library's TimePickerView takes its columns from the builder's type flags and its range from
     * the builder's start and end dates.
     */
    public TimePickerView(PickerOptions options) {
        super(options);
        year = addWheel();
        month = addWheel();
        day = addWheel();
        year.setAdapter(new ArrayWheelAdapter<>(range(START_YEAR, END_YEAR, "年")));
        month.setAdapter(new ArrayWheelAdapter<>(range(1, 12, "月")));
        Calendar today = Calendar.getInstance();
        year.setCurrentItem(today.get(Calendar.YEAR) - START_YEAR);
        month.setCurrentItem(today.get(Calendar.MONTH));
        showDays(today.get(Calendar.DAY_OF_MONTH) - 1);
        OnItemSelectedListener monthChanged = index -> showDays(day.getCurrentItem());
        year.setOnItemSelectedListener(monthChanged);
        month.setOnItemSelectedListener(monthChanged);
    }

    /** Fills the day wheel for the chosen month; a day past its end becomes the last day. */
    private void showDays(int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + year.getCurrentItem(), month.getCurrentItem(), 1);
        day.setAdapter(new ArrayWheelAdapter<>(range(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "日")));
        day.setCurrentItem(index);
    }

    private static List<String> range(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i + unit);
        }
        return list;
    }

    @Override
    void onConfirm(View v) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + year.getCurrentItem(), month.getCurrentItem(), day.getCurrentItem() + 1);
        options.timeSelectListener.onTimeSelect(calendar.getTime(), v);
    }
}
