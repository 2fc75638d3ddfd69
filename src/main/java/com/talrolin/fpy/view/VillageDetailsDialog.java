/*
 * Shows a bottom dialog over a Baidu map that lists houses found for a set of filters, with
 * pull-to-refresh and paged load-more. A caller first passes the filters and the first page of
 * results through getDateString. After that, the refresh and load-more gestures call initData,
 * which sends the stored filters with the current page and merges the reply into listHouse, the
 * list the adapter shows. Tapping a row or its image builds a RegionItem for the refreshHousing
 * callback and animates the map to that house, and tapping the details text opens
 * HouseDetailsActivity. All of these paths share the page counter, which is reset to 1 whenever a
 * fresh result set begins.
 */
package com.talrolin.fpy.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.HouseDetailsActivity;
import com.talrolin.fpy.adapter.CommonAdapter;
import com.talrolin.fpy.adapter.CommonViewHolder;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.mapMode.RegionItem;
import com.talrolin.fpy.model.MapScreenHouse;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.OftenUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VillageDetailsDialog extends Dialog {
    private LinearLayout llBack;
    private TextView tvNum;
    SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CommonAdapter commonAdapter;
    private List<MapScreenHouse.DataBeanX.DataBean> listHouse = new ArrayList<>();
    /**
     * Page number sent as "start". It begins at 1 and load-more increments it. onStart, refresh
     * and getDateString reset it, and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Filter values copied in by getDateString and sent unchanged with every initData request;
     * they stay null until getDateString has run.
     */
    private String initial_price, build_area, discount, au_type, door_model,lng,lat;
    /**
     * Callback told when a house is picked and asked to close the dialog; every use checks it for
     * null, so it is optional.
     */
    public LoadingView.RefreshHousing refreshHousing;

    private Context context;
    private BaiduMap baiduMap;
    /**
     * Picks the map zoom in location: 2 gives 16, any other value gives 18.
     */
    private int pattern;

    public void setRefreshHousing(LoadingView.RefreshHousing refreshHousing) {
        this.refreshHousing = refreshHousing;
    }

    public VillageDetailsDialog(@NonNull Context context, BaiduMap baiduMap,int pattern) {
        super(context, R.style.map_dialog);
        this.context = context;
        this.baiduMap = baiduMap;
        this.pattern = pattern;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the dialog is shown, paging restarts, so the next load-more asks for page 2.
        page = 1;
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_house, null);
        findById(view);
        setContentView(view);
        // Neither the back key nor an outside tap dismisses the dialog; closing goes only through
        // llBack.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initAdapter();
        refreshLayout.setRefreshHeader(new ClassicsHeader(context));
        ClassicsFooter classicsFooter=new ClassicsFooter(context);
        classicsFooter.getResources().getColor(R.color.white);
        refreshLayout.setRefreshFooter(classicsFooter);
        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh reloads page 1, which onSuccess uses to replace the list rather than
                // append to it.
                page = 1;
                initData();
            }
        });
        // 加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request; if the request fails, onCodeError
                // decrements it again so the next load-more retries the same page.
                page++;
                initData();
            }
        });
        // 关闭
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog does not dismiss itself here; closing is left to the refreshHousing
                // callback, so without one set the tap has no effect.
                if(refreshHousing!=null){
                    refreshHousing.dismiss();
                }
            }
        });
        //设置宽高
        final Window dialogWindow = getWindow();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸(x,y)

        //获取对话框当前布局，重新设置宽度
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 40% of the screen height in integer pixels, e.g. 2340 px gives 2340 * 4 / 10 =
        // 936 px.
        lp.height = displayMetrics.heightPixels * 4 / 10;
        // The assignment replaces any flags already set. A not-focusable window takes no key
        // input, and touches outside it pass to the windows behind, such as the map.
        lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Looks up the four views the dialog itself uses; rows use ViewHolder instead. It must run
     * before initAdapter and the listener setup, which dereference these fields.
     */
    private void findById(View view) {
        tvNum = view.findViewById(R.id.tv_num);
        llBack = view.findViewById(R.id.ll_back);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recycle_house);
    }

    /*设置数据*/
    private void initAdapter() {
        // The adapter holds listHouse itself, so later code changes that list in place and calls
        // notifyDataSetChanged instead of assigning a new list.
        commonAdapter = new CommonAdapter<MapScreenHouse.DataBeanX.DataBean>(listHouse, R.layout.item_dialog_house, context) {
            @Override
            public CommonViewHolder setViewHolder(View v, int viewType) {
                return new ViewHolder(v);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, MapScreenHouse.DataBeanX.DataBean dataBean) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.itemTitle.setText(dataBean.getTitle());
                GlideUtils.loadImageViewYuanJ(context,dataBean.getCover(),viewHolder.itemImage,3);
                OftenUtils.isNullDiscount(dataBean.getDiscount() + "", viewHolder.itemDiscount, context.getString(R.string.fracture), 0);
                OftenUtils.isNullB(dataBean.getAuction_type(), viewHolder.itemNum, "");
                OftenUtils.isNullB(dataBean.getType_name(), viewHolder.itemType, "");
                viewHolder.itemPrice.setText(dataBean.getInitial_price() + "");
                viewHolder.itemDanwei.setText(dataBean.getInitial_price_unit());
                // An area of "0" or "" hides both the area text and its separator line; any other
                // value is shown with the square-meter suffix. Both branches set visibility
                // because a recycled holder keeps the state left by its previous row.
                if (dataBean.getBuild_area().equals("0") || dataBean.getBuild_area().equals("")) {
                    viewHolder.itemArea.setVisibility(View.GONE);
                    viewHolder.tvLine.setVisibility(View.GONE);
                } else {
                    viewHolder.itemArea.setText(dataBean.getBuild_area() + context.getString(R.string.square_meter));
                    viewHolder.itemArea.setVisibility(View.VISIBLE);
                    viewHolder.tvLine.setVisibility(View.VISIBLE);
                }

                viewHolder.itemImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads listHouse at click time, using the position captured when the row
                        // was bound.
                        location(baiduMap,listHouse.get(position));
                    }
                });
                viewHolder.itemDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The detail screen receives the house id as a string extra under the key
                        // "id".
                        bundle.putString("id", dataBean.getId() + "");
                        Intent intent = new Intent(context, HouseDetailsActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                });

            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        linearLayoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(commonAdapter);
        // A tap on the whole row does the same as a tap on the image: it selects the house and
        // moves the map to it.
        commonAdapter.onItemClick(new CommonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                location(baiduMap,listHouse.get(position));
            }
        });
    }

    /**
     * Starts a new result set: it stores the filters for later requests, resets paging, shows the
     * total count, and replaces the list with the first page the caller already fetched. No
     * network request is made here.
     */
    public void getDateString(String initial_price, String build_area, String discount, String au_type, String door_model,String lng,String lat, MapScreenHouse.DataBeanX dataBeanX) {
        this.initial_price = initial_price;
        this.build_area = build_area;
        this.discount = discount;
        this.au_type = au_type;
        this.door_model = door_model;
        this.lng=lng;
        this.lat=lat;
        page = 1;
        String s = "为你找到" + dataBeanX.getCount() + "套房";
        // Colors only the count: "为你找到" is 4 characters and "套房" is 2, so for a count of 12 the
        // text "为你找到12套房" has length 8 and the span 4..6 covers "12".
        setColorText(s,tvNum, 4, s.length() - 2, "#F41311");
        listHouse.clear();
        listHouse.addAll(dataBeanX.getData());
        commonAdapter.notifyDataSetChanged();
    }


    /**
     * Sends the current page and the stored filters on an io thread and handles the reply on the
     * main thread. Which of refresh or load-more is finished depends on whether page is 1 when the
     * reply arrives.
     */
    public void initData() {
        HashMap<String, String> object = new HashMap<>();
        object.put("start", page + "");
        object.put("initial_price", initial_price);
        object.put("build_area", build_area);
        object.put("discount", discount);
        object.put("au_type", au_type);
        // door_model is sent under the key "bedroom".
        object.put("bedroom", door_model);
        object.put("lng", lng);
        object.put("lat", lat);
        BaseRequest.getInstance(context)
                .getApiServise(Url.CITY_URL)
                .getMapScreenHouse(BaseRequestEntity.newInstance(context).getDatas(object))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<MapScreenHouse.DataBeanX>(context) {
                    @Override
                    public void onSuccess(MReponse<MapScreenHouse.DataBeanX> response) {
                        response.setClassOfT(MapScreenHouse.DataBeanX.class);
                        // Page 1 replaces the list and ends the refresh animation; later pages are
                        // appended and end the load-more animation.
                        if (page == 1) {
                            listHouse.clear();
                            listHouse.addAll(response.getData().getData());
                            refreshLayout.finishRefresh(true);
                        } else {
                            listHouse.addAll(response.getData().getData());
                            refreshLayout.finishLoadMore(true);
                        }
                        commonAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // A failed page 1 leaves the current list as it is; a failed later page
                        // rolls page back so the counter again matches the data shown.
                        if (page == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                            page--;
                        }
                        // The error message is shown only when isShowMsg is true.
                        if (isShowMsg) {
                            TipsToast.newInstance(context).setText(msg);
                        }
                    }
                });
    }

    /* 定位*/
    private void location(BaiduMap baiduMap, MapScreenHouse.DataBeanX.DataBean dataBean) {
        //创建RegionItem对象 设置bean
        RegionItem  regionItem = new RegionItem(
                new LatLng(dataBean.getLat(), dataBean.getLng()),
                "",
                "",
                dataBean.getTitle(),
                "" + dataBean.getId(),
                "",
                dataBean.getBuild_area(),
                dataBean.getInitial_price(),
                dataBean.getCover(), 1,
                dataBean.getInitial_price_unit(),
                1,
                dataBean.getDiscount(),
                dataBean.getAuction_type(),
                dataBean.getType_name()
        );
        // The callback gets the new RegionItem with false as its second argument before the map
        // starts to move.
        if (refreshHousing != null) {
            refreshHousing.refresh(regionItem,false);
        }
        // The map is centered on the house's own coordinates, with the same lat/lng order used for
        // the RegionItem.
        LatLng ll = new LatLng(dataBean.getLat(),dataBean.getLng());
        MapStatus.Builder builder = new MapStatus.Builder();
        if(pattern==2){
            builder.target(ll).zoom(16.0f);
        }else {
            builder.target(ll).zoom(18.0f);
        }
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }
    /*替换颜色*/
    private void setColorText(String dayStr, TextView textView, int start, int size, String color) {
        SpannableString span1 = new SpannableString(dayStr);
        // Colors the characters from start (inclusive) to size (exclusive); size is an end index,
        // not a length.
        span1.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, size, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(span1);
    }

    /**
     * Row views filled by ButterKnife.bind through the generated binding class; each field is
     * bound to the view id in its annotation.
     */
    static class ViewHolder extends CommonViewHolder {
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_price)
        TextView itemPrice;
        @BindView(R.id.item_details)
        TextView itemDetails;
        @BindView(R.id.item_area)
        TextView itemArea;
        @BindView(R.id.item_danwei)
        TextView itemDanwei;
        @BindView(R.id.item_discount)
        TextView itemDiscount;
        @BindView(R.id.item_num)
        TextView itemNum;
        @BindView(R.id.item_type)
        TextView itemType;
        @BindView(R.id.tv_line)
        TextView tvLine;

        ViewHolder(View view) {
            super(view);
            // Binding throws if any annotated view is missing from the row layout, so each id must
            // exist in item_dialog_house.
            ButterKnife.bind(this, view);
        }
    }
}
