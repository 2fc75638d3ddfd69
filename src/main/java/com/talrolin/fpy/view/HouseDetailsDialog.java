/*
 * Shows a bottom sheet over a Baidu map for a chosen house marker, in one of two modes picked by
 * isRepeat. In mode 0 it shows one house built from the constructor arguments. In mode 1 it lists
 * the houses the server returns for the marker's coordinates. In mode 1 the constructor starts the
 * request at once, but onCreate builds the views later, so the rows and their count line are set
 * by whichever of the two runs second. A tap on the single card or on a list row turns the house
 * into a RegionItem, hands it to the refreshHousing callback and animates the map to that point. A
 * loading dialog, closed after a 200 ms delay, and a toast report request progress and errors.
 */
package com.talrolin.fpy.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.talrolin.fpy.model.RepeatMapHouse;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.OftenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HouseDetailsDialog extends Dialog {
    private LinearLayout dialogLiner;
    private ImageView cover;
    private TextView tvTitle, tvPrice, tvDetails, tvNumber, tvArea, tvCompany, tvDiscount, tvNum, tvType, tvLine;
    /**
     * Loading dialog for the mode 1 request. It is non-null only from showLoading until the first
     * hide, and both hide methods test that before acting.
     */
    private Dialog dialog;
    private TipsToast toast;
    private Context context;
    private String url, title, price, id, area, company, discount, num, type;
    private BaiduMap baiduMap;
    private LatLng latLng;
    private int isRepeat;//0单个1多个
    /**
     * Rows for mode 1. Each response clears and refills this list in place, and the item click
     * handler reads rows from it by position.
     */
    private List<RepeatMapHouse.DataBeanX.DataBean> listHouse = new ArrayList<>();
    private CommonAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayout linerDetails;
    private RelativeLayout relList;
    private LinearLayout llBack;

    /**
     * Called with refresh when a house is chosen and with dismiss when the back row is tapped. If
     * it is left null, both actions skip it.
     */
    public LoadingView.RefreshHousing refreshHousing;

    public void setRefreshHousing(LoadingView.RefreshHousing refreshHousing) {
        this.refreshHousing = refreshHousing;
    }

    /**
     * Given isShowLoad(false) when the loading dialog closes.
     */
    public LoadingView.ShowLoading loading;

    public void setLoading(LoadingView.ShowLoading loading) {
        this.loading = loading;
    }

    /**
     * Stores the values for the single-house card. With isRepeat 1 it also starts the server
     * request here, before any view exists, using latLng as the query point.
     */
    public HouseDetailsDialog(Context context, String url, String title, String price, String id, String area, String company, String discount, String num, String type, BaiduMap baiduMap, LatLng latLng, int isRepeat) {
        super(context, R.style.map_dialog);
        this.context = context;
        this.url = url;
        this.title = title;
        this.price = price;
        this.id = id;
        this.area = area;
        this.company = company;
        this.discount = discount;
        this.num = num;
        this.type = type;
        this.baiduMap = baiduMap;
        this.latLng = latLng;
        this.isRepeat = isRepeat;
        if (isRepeat == 1) {
            initData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // findById must run before any widget is touched below, because each widget field starts
        // out null.
        View view = View.inflate(context, R.layout.dialog_map_house, null);
        findById(view);
        setContentView(view);
        // The back key and outside taps do not close the sheet.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (isRepeat == 0) {
            linerDetails.setVisibility(View.VISIBLE);
            relList.setVisibility(View.GONE);
            GlideUtils.loadImageViewYuanJ(context, url, cover, 4);
            tvTitle.setText(title);
            tvPrice.setText(price);
            tvCompany.setText(company);
            // The span covers the count between the four leading characters and the two trailing
            // ones. Here the string is 7 characters long, so indexes 4 to 5 colour just the "1".
            String dayStr = "为你找到1套房";
            setColorText(dayStr, tvNumber, 4, dayStr.length() - 2, "#F41311");
            OftenUtils.isNullDiscount(discount + "", tvDiscount, context.getString(R.string.fracture), 0);
            OftenUtils.isNullB(num, tvNum, "");
            OftenUtils.isNullB(type, tvType, "");
            // Area shows with the square-metre suffix unless it is "0" or empty. The divider
            // tvLine follows the same test, so no stray separator is left when the area is hidden.
            if (!(area.equals("0") || area.equals(""))) {
                tvArea.setText(area + context.getString(R.string.square_meter));
                tvLine.setVisibility(View.VISIBLE);
            } else {
                tvArea.setVisibility(View.GONE);
                tvLine.setVisibility(View.GONE);
            }
            // Opens the full detail screen, passing the house id as a string extra under "id".
            tvDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundles = new Bundle();
                    bundles.putString("id", id);
                    Intent intent = new Intent(context, HouseDetailsActivity.class);
                    intent.putExtras(bundles);
                    context.startActivity(intent);
                }
            });
            dialogLiner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rebuilds a map item from the constructor strings. An empty or null discount
                    // or id becomes 0; otherwise they are parsed as float and int. It is passed
                    // with ispitch false and isList 0.
                    MapScreenHouse.DataBeanX.DataBean dataBean = new MapScreenHouse.DataBeanX.DataBean();
                    dataBean.setBuild_area(area);
                    dataBean.setCover(url + "");
                    dataBean.setInitial_price(price);
                    dataBean.setInitial_price_unit(company);
                    dataBean.setLat(latLng.latitude);
                    dataBean.setLng(latLng.longitude);
                    dataBean.setType_name(type);
                    dataBean.setDiscount(TextUtils.isEmpty(discount) ? 0 : Float.parseFloat(discount));
                    dataBean.setAuction_type(num);
                    dataBean.setId(TextUtils.isEmpty(id) ? 0 : Integer.parseInt(id));
                    dataBean.setTitle(title);
                    location(baiduMap, dataBean, false, 0);
                }
            });
        } else if (isRepeat == 1) {
            linerDetails.setVisibility(View.GONE);
            relList.setVisibility(View.VISIBLE);
            // The list is set up even if the response has not arrived yet. The count line then
            // reads the size listHouse has at this moment.
            initAdapter();
        }
        // Set in both modes. Closing the sheet depends on refreshHousing being set.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (refreshHousing != null) {
                    refreshHousing.dismiss();
                }
            }
        });
        // Sizes the window as a full-width strip along the bottom edge.
        Window dialogWindow = getWindow();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Multiplying before dividing keeps integer precision: a 1920-pixel screen gives 1920*4/10
        // = 768 pixels.
        p.height = d.heightPixels * 4 / 10; //高度设置为屏幕的4/10
        // Assigning replaces any flags already set. A non-focusable window lets touches outside
        // the sheet reach the map behind it, and a dim amount of 0 leaves the map undimmed.
        p.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        p.gravity = Gravity.BOTTOM;
        dialogWindow.setDimAmount(0f);
        dialogWindow.setAttributes(p);//将属性设置给窗体
    }

    /**
     * Every widget of both modes is looked up whatever isRepeat is. Visibility alone decides which
     * group is shown.
     */
    private void findById(View view) {
        llBack = view.findViewById(R.id.ll_back);
        cover = view.findViewById(R.id.dialog_image);
        tvTitle = view.findViewById(R.id.dialog_title);
        tvPrice = view.findViewById(R.id.dialog_price);
        tvDetails = view.findViewById(R.id.dialog_details);
        tvArea = view.findViewById(R.id.dialog_area);
        tvCompany = view.findViewById(R.id.dialog_company);
        tvDiscount = view.findViewById(R.id.item_discount);
        tvNum = view.findViewById(R.id.item_num);
        tvType = view.findViewById(R.id.item_type);
        tvLine = view.findViewById(R.id.tv_line);
        dialogLiner = view.findViewById(R.id.dialog_liner);
        tvNumber = view.findViewById(R.id.tv_number);
        linerDetails = view.findViewById(R.id.liner_details);
        relList = view.findViewById(R.id.rel_list);
        recyclerView = view.findViewById(R.id.details_recycle);
    }

    /**
     * Builds the list adapter over listHouse, wires row clicks to the map, and writes the current
     * count into tvNumber.
     */
    private void initAdapter() {
        (adapter = new CommonAdapter<RepeatMapHouse.DataBeanX.DataBean>(listHouse, R.layout.item_dialog_house, context) {
            @Override
            public CommonViewHolder setViewHolder(View view, int i) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, final RepeatMapHouse.DataBeanX.DataBean item) {
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.itemTitle.setText(item.getTitle());
                GlideUtils.loadImageViewYuanJ(context, item.getCover(), viewHolder.itemImage, 3);
                OftenUtils.isNullDiscount(item.getDiscount() + "", viewHolder.itemDiscount, context.getString(R.string.fracture), 0);
                OftenUtils.isNullB(item.getAuction_type(), viewHolder.itemNum, "");
                OftenUtils.isNullB(item.getType_name(), viewHolder.itemType, "");
                viewHolder.itemPrice.setText(item.getInitial_price()+"");
                viewHolder.itemDanwei.setText(item.getInitial_price_unit());
                viewHolder.itemDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundles = new Bundle();
                        bundles.putString("id", item.getId() + "");
                        Intent intent = new Intent(context, HouseDetailsActivity.class);
                        intent.putExtras(bundles);
                        context.startActivity(intent);
                    }
                });
                // Same area rule as the single card. itemArea is also made visible again here
                // because a reused row may have been hidden for an earlier item.
                if (!(item.getBuild_area().equals("0") || item.getBuild_area().equals(""))) {
                    viewHolder.itemArea.setText(item.getBuild_area() + context.getString(R.string.square_meter));
                    viewHolder.itemArea.setVisibility(View.VISIBLE);
                    viewHolder.tvLine.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.itemArea.setVisibility(View.GONE);
                    viewHolder.tvLine.setVisibility(View.GONE);
                }
            }
        }).onItemClick(new CommonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int i, View view) {
                MapScreenHouse.DataBeanX.DataBean dataBean = new MapScreenHouse.DataBeanX.DataBean();
                dataBean.setBuild_area(listHouse.get(i).getBuild_area());
                dataBean.setCover(listHouse.get(i).getCover());
                dataBean.setId(listHouse.get(i).getId());
                dataBean.setInitial_price(listHouse.get(i).getInitial_price());
                dataBean.setInitial_price_unit(listHouse.get(i).getInitial_price_unit());
                dataBean.setLat(listHouse.get(i).getLat());
                dataBean.setLng(listHouse.get(i).getLng());
                dataBean.setTitle(listHouse.get(i).getTitle());
                dataBean.setType_name(listHouse.get(i).getType_name());
                dataBean.setAuction_type(listHouse.get(i).getAuction_type());
                dataBean.setDiscount(listHouse.get(i).getDiscount());
                if (i == 0) {
                    location(baiduMap, dataBean, true, 1);
                } else {
                    location(baiduMap, dataBean, false, 1);
                }
            }
        });
        // Vertical scrolling stays enabled whatever the parent class would decide.
        LinearLayoutManager linear = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        linear.setReverseLayout(false);
        recyclerView.setLayoutManager(linear);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // With three houses the text is "为你找到3套房", length 7, so indexes 4 to 5 colour the "3". A
        // two-digit count such as 12 gives length 8 and colours indexes 4 to 6.
        String dayStr = "为你找到" + listHouse.size() + "套房";
        setColorText(dayStr, tvNumber, 4, dayStr.length() - 2, "#F41311");
    }

    /**
     * Sends the marker's latitude and longitude as strings to the repeat-house endpoint. The call
     * runs on an io thread and its callbacks on the main thread.
     */
    private void initData() {
        showLoading(context.getString(R.string.loading));
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("lat", String.valueOf(latLng.latitude));
        paramsMap.put("lng", String.valueOf(latLng.longitude));
        BaseRequest.getInstance(context)
                .getApiServise(Url.CITY_URL)
                .getRepeatHouse(BaseRequestEntity.newInstance(context).getDatas(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<RepeatMapHouse.DataBeanX>(context) {
                    @Override
                    public void onSuccess(MReponse<RepeatMapHouse.DataBeanX> model) {
                        model.setClassOfT(RepeatMapHouse.DataBeanX.class);
                        hideLoadingSleep();
                        // Clearing before addAll replaces the earlier rows rather than appending
                        // to them.
                        listHouse.clear();
                        listHouse.addAll(model.getData().getData());
                        // adapter stays null until onCreate has run, and initAdapter then shows
                        // the rows already stored. So the refresh here is needed only for a
                        // response that arrives after the views exist.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                            String dayStr = "为你找到" + listHouse.size() + "套房";
                            setColorText(dayStr, tvNumber, 4, dayStr.length() - 2, "#F41311");
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsgs, String error, int code) {
                        // When the server asks for its message to be shown, that error text is
                        // used. Otherwise the generic network error string is used.
                        if (isShowMsgs) {
                            hideLoading(error);
                        } else {
                            hideLoading(context.getString(R.string.net_error));
                        }
                    }
                });
    }

    /**
     * Colours the characters of dayStr from start up to, but not including, size. color is any
     * string Color.parseColor accepts, such as "#F41311".
     */
    private void setColorText(String dayStr, TextView homeShotCount, int start, int size, String color) {
        SpannableString spannableString = new SpannableString(dayStr);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        homeShotCount.setText(spannableString);
    }

    /**
     * Builds the RegionItem handed to refreshHousing, then animates the map to the house's point
     * at zoom 16. ispitch and isList are passed through unchanged.
     */
    private void location(BaiduMap baiduMapview, MapScreenHouse.DataBeanX.DataBean item, boolean ispitch, int isList) {
        RegionItem mRegion = new RegionItem(new LatLng(item.getLat(), item.getLng()), "", "", item.getTitle(), item.getId() + "", "", item.getBuild_area(), item.getInitial_price(), item.getCover(), 1, item.getInitial_price_unit(), isList, item.getDiscount(), item.getAuction_type(), item.getType_name());
        if (refreshHousing != null) {
            refreshHousing.refresh(mRegion, ispitch);
        }
        LatLng cenpt = new LatLng(item.getLat(), item.getLng());
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(cenpt).zoom(16.0f);
        baiduMapview.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Makes the dialog only if none is open, so repeated calls keep a single loading dialog.
     */
    private void showLoading(String msg) {
        if (dialog == null) {
            dialog = LoadingView.createLoadingDialog(context, msg);
        }
    }

    /**
     * After 200 ms it closes the dialog, shows mes as a toast and clears the loading flag. If no
     * dialog is open by then, nothing happens, not even the toast.
     */
    private void hideLoading(final String mes) {
        // Runs on the main thread, so the toast made there has a Looper.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    LoadingView.closeDialog(dialog);
                    dialog = null;
                    showToast(mes);
                    if (loading != null) {
                        loading.isShowLoad(false);
                    }
                }
            }
        }, 200);
    }

    /**
     * Runs the same closing steps as hideLoading but shows no toast. It waits 200 ms by sleeping
     * on a new thread instead of posting to the main looper.
     */
    private void hideLoadingSleep() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (dialog != null) {
                    LoadingView.closeDialog(dialog);
                    dialog = null;
                    if (loading != null) {
                        loading.isShowLoad(false);
                    }
                }
            }
        }).start();
    }

    /**
     * Cancels any toast still showing and makes a fresh one, so a new message replaces the old one
     * rather than waiting behind it.
     */
    private void showToast(String msg) {
        if (toast == null) {
            toast = TipsToast.newInstance(context);
        } else {
            toast.cancel();
            toast = null;
            toast = TipsToast.newInstance(context);
        }
        toast.setText(msg);
        toast.show();
    }

    /**
     * Row holder for list mode. ButterKnife.bind in the constructor fills the annotated fields
     * from the row view by id.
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

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
