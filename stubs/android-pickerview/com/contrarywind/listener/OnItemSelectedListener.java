// Stand-in for Android-PickerView's wheel OnItemSelectedListener: told the index a user scrolled a wheel to.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
