/*
 * Shows a list of orders in a RecyclerView and swaps in an empty-state panel when there are none.
 * onCreate fixes the order of steps: views are bound first, then initAdapter attaches an adapter
 * over dataList, then initData refills that same list and notifies the adapter. If the last two
 * ran the other way round, initData would call notifyDataSetChanged on a null adapter. Each row is
 * a ViewHolder whose views are bound when it is created, and onBindItem copies one TestOrder's
 * fields into it.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.CommonAdapter;
import com.talrolin.fpy.adapter.CommonViewHolder;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.model.TestOrder;
import com.talrolin.fpy.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.recycle_order)
    RecyclerView recycleOrder;
    @BindView(R.id.rel_order)
    RelativeLayout relOrder;
    @BindView(R.id.no_order_data)
    LinearLayout noOrderData;
    //测试数据
    private List<TestOrder> dataList=new ArrayList<>();
    private CommonAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order);
        ButterKnife.bind(this);
        initAdapter();
        initData();
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        // Only the back view is routed here by the binding, so the switch has a single case.
        switch (view.getId()){
            case R.id.back:
                //返回
                finishThis();
                break;
        }
    }

    private void initAdapter(){
        adapter =new CommonAdapter<TestOrder>(dataList,R.layout.item_order,this) {
            @Override
            public CommonViewHolder setViewHolder(View v, int viewType) {
                ViewHolder holder=new ViewHolder(v);
                return holder;
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder holder, int postion, final TestOrder data) {
                // The cast assumes every holder passed in was built by setViewHolder above.
                final ViewHolder h = (ViewHolder) holder;
                h.orderNumber.setText(data.getId());
                GlideUtils.loadImageViewYuanJ(MyOrderActivity.this,data.getUrl(),h.orderImage,3);
                h.orderName.setText(data.getTitle());
                h.orderPrice.setText(data.getPrice());
                h.orderTime.setText(data.getTime());
            }
        };
        LinearLayoutManager lm=new LinearLayoutManager(this);
        // Passing false keeps the default top-to-bottom order, so the first entry in dataList is
        // drawn at the top.
        lm.setReverseLayout(false);
        recycleOrder.setLayoutManager(lm);
        recycleOrder.setAdapter(adapter);
    }

    private void initData(){
        // Clearing first means a second call to initData replaces the rows rather than appending
        // duplicates.
        dataList.clear();
        dataList.add(new TestOrder("订单编号：123345456778888","成都市成华区槐柳一路","https://pic1.ajkimg.com/display/ajk/2c97887656e1ffaf3f60bb96c6c12db1/214x156c.jpg?t=1","￥99.99","2020-08-20 10:00"));
        dataList.add(new TestOrder("订单编号：123345456778888","成都市成华区槐柳一路","https://pic1.ajkimg.com/display/ajk/2c97887656e1ffaf3f60bb96c6c12db1/214x156c.jpg?t=1","￥99.99","2020-08-20 10:00"));
        dataList.add(new TestOrder("订单编号：123345456778888","成都市成华区槐柳一路","https://pic1.ajkimg.com/display/ajk/2c97887656e1ffaf3f60bb96c6c12db1/214x156c.jpg?t=1","￥99.99","2020-08-20 10:00"));
        dataList.add(new TestOrder("订单编号：123345456778888","成都市成华区槐柳一路","https://pic1.ajkimg.com/display/ajk/2c97887656e1ffaf3f60bb96c6c12db1/214x156c.jpg?t=1","￥99.99","2020-08-20 10:00"));
        dataList.add(new TestOrder("订单编号：123345456778888","成都市成华区槐柳一路","https://pic1.ajkimg.com/display/ajk/2c97887656e1ffaf3f60bb96c6c12db1/214x156c.jpg?t=1","￥99.99","2020-08-20 10:00"));
        // Exactly five entries were just added, so here the list panel is always the one shown and
        // the empty-state panel is hidden.
        if (dataList.size()>0){
            relOrder.setVisibility(View.VISIBLE);
            noOrderData.setVisibility(View.GONE);
        }else {
            relOrder.setVisibility(View.GONE);
            noOrderData.setVisibility(View.VISIBLE);
        }
        // This call is needed because the rows changed after setAdapter; without it the
        // RecyclerView keeps showing the earlier contents.
        adapter.notifyDataSetChanged();
    }

    static class ViewHolder extends CommonViewHolder {
        @BindView(R.id.order_number)
        TextView orderNumber;
        @BindView(R.id.order_image)
        ImageView orderImage;
        @BindView(R.id.order_name)
        TextView orderName;
        @BindView(R.id.order_price)
        TextView orderPrice;
        @BindView(R.id.order_time)
        TextView orderTime;

        /**
         * Binding in the constructor fills the five view fields before onBindItem can use them.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
