/*
 * Shows a two-thumb slider and writes the selected range into the priceRange label each time the
 * listener reports new thumb values.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.view.DoubleSlideSeekBar;

public class DoubleSideBarActivity extends BaseActivity {
    @BindView(R.id.price_range)
    TextView priceRange;
    @BindView(R.id.doubleslide_withoutrule)
    DoubleSlideSeekBar doubleslideWithoutrule;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_sidebar);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        // The label is only rewritten from this callback, so it keeps its layout text until the
        // first change.
        doubleslideWithoutrule.setOnRangeListener(new DoubleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(int low, int big) {
                // 0 and 100 are treated as the open ends: both thumbs at the ends shows 不限 (no
                // limit).
                if(low == 0 && big == 100){
                    priceRange.setText("不限");
                }
               else if(low == 0&big != 100 ){
                    // Each printed bound is followed by a literal that begins with "0", so for low
                    // 0 and big 30 the text starts "0 - 300".
                    priceRange.setText(0+" - " +big+"0com.pfgj.fpy.view.DropDownMenu");
                }else if(low != 0 &big == 100 ){
                    // Only a lower bound is set: for low 30 the text starts "300" and ends with 以上
                    // (and above).
                    priceRange.setText(low+"0com.pfgj.fpy.view.DropDownMenu"+"以上");
                }else if(low != 0 &big != 100 ){
                    priceRange.setText(low+"0"+" - " +big+"0com.pfgj.fpy.view.DropDownMenu");
                }
            }
        });
    }


}
