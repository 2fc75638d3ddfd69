// Stand-in for Android-PickerView's OptionsPickerView: one or two linked wheels; confirm reports the chosen indices.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView wheel1;
    private final WheelView wheel2;
    private List<List<T>> items2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel1.setOnItemSelectedListener(index -> showChildren(options.restoreItem ? 0 : wheel2.getCurrentItem()));
    }

    public void setPicker(List<T> items) {
        setPicker(items, null);
    }

    /** items2.get(i) holds the second-column items under first-column item i. */
    public void setPicker(List<T> items1, List<List<T>> items2) {
        this.items2 = items2;
        wheel1.setAdapter(new ArrayWheelAdapter<>(items1));
        wheel2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        showChildren(0);
    }

    public void setSelectOptions(int option1, int option2) {
        wheel1.setCurrentItem(option1);
        showChildren(option2);
    }

    private void showChildren(int index) {
        if (items2 == null) {
            return;
        }
        int option1 = wheel1.getCurrentItem();
        wheel2.setAdapter(new ArrayWheelAdapter<>(option1 < items2.size() ? items2.get(option1) : new ArrayList<T>()));
        wheel2.setCurrentItem(index);
    }

    @Override
    void onConfirm(View v) {
        // The third index is always 0: this stub has only two columns, where the library's
        // OptionsPickerView supports a third, linked to the second.
        options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), items2 == null ? 0 : wheel2.getCurrentItem(), 0, v);
    }
}
