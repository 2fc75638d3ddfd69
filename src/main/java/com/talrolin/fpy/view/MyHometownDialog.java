/*
 * Shows a bottom sheet where the user picks a province and then one of its cities from the
 * HometownCity data passed in, and broadcasts the choice. onCreate inflates the view, looks up the
 * widgets and then builds both adapters. Tapping a province refills the shared sonBeanList with
 * its cities, shows the province name and swaps the province list for the city list. Tapping a
 * city posts an EventbusBean on the default EventBus with the city code and a "province-city"
 * name, then dismisses the dialog.
 */
package com.talrolin.fpy.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.CommonAdapter;
import com.talrolin.fpy.adapter.CommonViewHolder;
import com.talrolin.fpy.model.EventbusBean;
import com.talrolin.fpy.model.HometownCity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 我的家乡弹窗
 */
public class MyHometownDialog extends Dialog {

    private Context context;
    private TextView dialogProvince;
    private TextView dialogCity;
    private RelativeLayout relClose;
    private RecyclerView provinceRecycle;
    private RecyclerView cityRecycle;
    private CommonAdapter adapterProvince;
    private CommonAdapter adapterCity;
    /**
     * Provinces from the caller, shown by the province adapter; a tapped province is read back
     * from here by its position.
     */
    private List<HometownCity.DataBean> list;
    /**
     * Cities of the currently chosen province, built over by the city adapter; it is refilled in
     * place and the adapter is then notified.
     */
    private List<HometownCity.DataBean.SonBean> sonBeanList = new ArrayList<>();

    public MyHometownDialog(Context context, List<HometownCity.DataBean> list) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {

        View view = View.inflate(context, R.layout.dialog_my_hometown, null);

        setContentView(view);
        setCanceledOnTouchOutside(true);

        // Widget lookup must come first: initAdapter attaches adapters to provinceRecycle and
        // cityRecycle, which are still null until this call.
        findViewId(view);

        initAdapter();

        relClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        Window dialogWindow = this.getWindow();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // 宽度铺满屏幕，高度设置为屏幕的6/10
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Integer math multiplies before dividing: a 2000-pixel-tall screen gives 2000 * 6 / 10 =
        // 1200 pixels.
        p.height = d.heightPixels * 6 / 10;
        p.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(p);
    }

    private void initAdapter() {

        adapterProvince = new CommonAdapter<HometownCity.DataBean>(list, R.layout.item_hometown_city, context) {


            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderCity(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, final HometownCity.DataBean item) {
                final ViewHolderCity viewHolder = (ViewHolderCity) holder;
                viewHolder.itemName.setText(item.getName());
                viewHolder.itemName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing first keeps cities from an earlier province tap from staying
                        // next to the new ones.
                        sonBeanList.clear();
                        sonBeanList.addAll(list.get(position).getSon());
                        adapterCity.notifyDataSetChanged();
                        // The province title is kept here because the city click later reads it
                        // back to build the posted hometown name.
                        dialogProvince.setText(list.get(position).getName());
                        dialogCity.setVisibility(View.VISIBLE);
                        provinceRecycle.setVisibility(View.GONE);
                        cityRecycle.setVisibility(View.VISIBLE);
                    }
                });

            }
        };

        // Returning true keeps vertical scrolling on, so a long province list scrolls inside the
        // dialog's fixed height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        provinceRecycle.setLayoutManager(layoutManager);
        provinceRecycle.setAdapter(adapterProvince);


        adapterCity = new CommonAdapter<HometownCity.DataBean.SonBean>(sonBeanList, R.layout.item_hometown_city, context) {



            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderCity(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, final HometownCity.DataBean.SonBean item) {
                final ViewHolderCity viewHolder = (ViewHolderCity) holder;
                viewHolder.itemName.setText(item.getName());
                viewHolder.itemName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The city title is set before the bean is built, because the posted name
                        // is read from both header TextViews.
                        dialogCity.setText(sonBeanList.get(position).getName());

                        // 把选择的城市发送出去(展示在页面展示)
                        EventbusBean bean = new EventbusBean();
                        bean.setChooseCity(true);
                        bean.setHometownCode(sonBeanList.get(position).getCity_code());
                        // For example, province text A and city text B give the name "A-B".
                        bean.setHometownName(dialogProvince.getText().toString() + "-" + dialogCity.getText().toString());

                        // The choice reaches its receivers only through the default EventBus;
                        // nothing is returned to the code that opened the dialog.
                        EventBus.getDefault().post(bean);

                        dismiss();
                    }
                });
            }

        };

        // A second manager is needed because a LayoutManager can be attached to only one
        // RecyclerView.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        cityRecycle.setLayoutManager(layoutManager2);
        cityRecycle.setAdapter(adapterCity);
    }

    private void findViewId(View view) {
        dialogProvince = view.findViewById(R.id.dialog_province);
        dialogCity = view.findViewById(R.id.dialog_city);
        provinceRecycle = view.findViewById(R.id.province_recycle);
        cityRecycle = view.findViewById(R.id.province_city);
        relClose = view.findViewById(R.id.rel_close);

    }

    /**
     * Row holder used by both adapters, since both inflate item_hometown_city; ButterKnife fills
     * itemName from item_name.
     */
    static class ViewHolderCity extends CommonViewHolder {

        @BindView(R.id.item_name)
        TextView itemName;

        ViewHolderCity(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }
}
