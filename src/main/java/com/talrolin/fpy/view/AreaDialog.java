/*
 * Shows a bottom-sheet picker that walks from province to city to area, with one RecyclerView per
 * level. Tapping a province calls getProvince, which fetches that province's cities. On success it
 * stores the province name and switches to the city list. Tapping a city calls getArea in the same
 * way, storing the city name and showing the area list. Tapping an area posts an EditCustomer
 * event with province, city and area through EventBus, then dismisses. The province and city
 * fields are only set inside successful responses, so the event carries the names from the last
 * successful fetches.
 */
package com.talrolin.fpy.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.AreaInfo;
import com.talrolin.fpy.model.EditCustomer;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AreaDialog extends Dialog {
    private RecyclerView provinceRecycle;
    private RecyclerView cityRecycle;
    private RecyclerView areaRecycle;
    /**
     * Supplied by the caller and shown as the first level; it is used as-is and not reloaded here.
     */
    private List<AreaInfo.DataBean> listProvince;
    /**
     * Starts empty so the city adapter can be built before any request. Responses clear and refill
     * this same list rather than replacing it, so the adapter keeps seeing it.
     */
    private List<AreaInfo.DataBean> listCity = new ArrayList<>();
    private List<AreaInfo.DataBean> listArea = new ArrayList<>();
    private CommonAdapter adapterCity;
    private CommonAdapter adapterArea;
    private Context context;
    private Dialog dialogLoad;
    private String province;
    private String city;
    private RelativeLayout relClose;
    private TextView dialogProvince;
    private TextView dialogCity;
    private TextView dialogArea;

    public AreaDialog(Context context, List<AreaInfo.DataBean> listProvince) {
        super(context,R.style.MyDialogStyle);
        this.context = context;
        this.listProvince = listProvince;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_area, null);
        setContentView(view);
        // Unlike the consent dialog, this one closes on an outside tap as well as on the close
        // button.
        setCanceledOnTouchOutside(true);
        findViewId(view);
        initAdapter();
        relClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        Window dialogWindow = getWindow();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        // Sixty percent of the screen height in integer pixels; for example, 1920 × 6 / 10 = 1152.
        // The dialog is full width and anchored to the bottom.
        lp.height = d.heightPixels * 6 / 10;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    private void initAdapter() {
        CommonAdapter<AreaInfo.DataBean> adapterProvince = new CommonAdapter<AreaInfo.DataBean>(listProvince, R.layout.item_hometown_city, context) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderCity(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, AreaInfo.DataBean item) {
                ViewHolderCity viewHolder = (ViewHolderCity) holder;
                viewHolder.itemName.setText(item.getName());
                viewHolder.itemName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Looks up the name by the bound position in listProvince, which is the
                        // same list the adapter displays.
                        getProvince(listProvince.get(position).getName());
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
        provinceRecycle.setLayoutManager(linearLayoutManager);
        provinceRecycle.setAdapter(adapterProvince);

        adapterCity = new CommonAdapter<AreaInfo.DataBean>(listCity, R.layout.item_hometown_city, context) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderCity(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, AreaInfo.DataBean item) {
                ViewHolderCity viewHolder = (ViewHolderCity) holder;
                viewHolder.itemName.setText(item.getName());
                viewHolder.itemName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads from listCity, which getProvince refills in place. The position
                        // therefore refers to the currently shown cities.
                        getArea(listCity.get(position).getName());
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        cityRecycle.setLayoutManager(linearLayoutManager1);
        cityRecycle.setAdapter(adapterCity);

        adapterArea = new CommonAdapter<AreaInfo.DataBean>(listArea, R.layout.item_hometown_city, context) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderCity(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, AreaInfo.DataBean item) {
                ViewHolderCity viewHolder = (ViewHolderCity) holder;
                viewHolder.itemName.setText(item.getName());
                viewHolder.itemName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This is the final step: it bundles the saved province and city with the
                        // tapped area and sets refresh to true. Listeners of the default EventBus
                        // receive the result, and the dialog then closes.
                        EditCustomer editCustomer = new EditCustomer();
                        editCustomer.setRefresh(true);
                        editCustomer.setProvince(province);
                        editCustomer.setCity(city);
                        editCustomer.setArea(listArea.get(position).getName());
                        EventBus.getDefault().post(editCustomer);
                        dismiss();
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        areaRecycle.setLayoutManager(linearLayoutManager2);
        areaRecycle.setAdapter(adapterArea);
    }

    private void findViewId(View view) {
        dialogProvince = view.findViewById(R.id.dialog_province);
        dialogCity = view.findViewById(R.id.dialog_city);
        // The city header starts selected. getArea later moves the selection to the area header,
        // so the selected state marks the current step.
        dialogCity.setSelected(true);
        dialogArea = view.findViewById(R.id.dialog_area);
        provinceRecycle = view.findViewById(R.id.province_recycle);
        cityRecycle = view.findViewById(R.id.province_city);
        areaRecycle = view.findViewById(R.id.province_area);
        relClose = view.findViewById(R.id.rel_close);
    }

    /**
     * 地区信息
     */
    private void getProvince(String name) {
        HashMap<String, String> param = new HashMap<>();
        param.put("name", name);

        // The request runs on an IO thread and delivers results on the main thread. This lets the
        // callbacks touch views and adapters directly.
        BaseRequest.getInstance(context).getApiServise(Url.CUSTOMER_URL).getCityInfo(BaseRequestEntity.newInstance(context).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<List<AreaInfo.DataBean>>(context) {
                    @Override
                    public void onSuccess(MReponse<List<AreaInfo.DataBean>> areaInfo) {
                        // Re-serialises the response data to JSON and parses it back as a typed
                        // list of AreaInfo.DataBean.
                        List<AreaInfo.DataBean> cityInfo = JsonUtils.jsonToArrayList(JsonUtils.setJson(areaInfo.getData()), AreaInfo.DataBean.class);
                        hideLoading();
                        // The province is recorded only once cities arrive. A failed request
                        // leaves the previous selection and the province list visible.
                        province = name;
                        listCity.clear();
                        listCity.addAll(cityInfo);
                        adapterCity.notifyDataSetChanged();
                        dialogProvince.setText(name);
                        dialogCity.setVisibility(View.VISIBLE);
                        // Only the city list stays visible. The province list is hidden rather
                        // than cleared, and this dialog offers no way back to it.
                        provinceRecycle.setVisibility(View.GONE);
                        cityRecycle.setVisibility(View.VISIBLE);
                        areaRecycle.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        hideLoading();
                        // Uses the server message when isShowMsg is true; otherwise it shows the
                        // generic net_error string.
                        if (isShowMsg) {
                            TipsToast.newInstance(context).setText(msg);
                        } else {
                            TipsToast.newInstance(context).setText(context.getString(R.string.net_error));
                        }
                    }
                });
    }

    /**
     * 地区信息
     */
    private void getArea(String name) {
        HashMap<String, String> param = new HashMap<>();
        param.put("name", name);

        BaseRequest.getInstance(context).getApiServise(Url.CUSTOMER_URL).getArea(BaseRequestEntity.newInstance(context).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<List<AreaInfo.DataBean>>(context) {
                    @Override
                    public void onSuccess(MReponse<List<AreaInfo.DataBean>> areaInfo) {
                        List<AreaInfo.DataBean> areaInfos = JsonUtils.jsonToArrayList(JsonUtils.setJson(areaInfo.getData()), AreaInfo.DataBean.class);
                        hideLoading();
                        // Mirrors getProvince: the city name is kept only on success, and the area
                        // list is refilled in place for adapterArea.
                        city = name;
                        listArea.clear();
                        listArea.addAll(areaInfos);
                        adapterArea.notifyDataSetChanged();
                        dialogCity.setText(name);
                        dialogCity.setSelected(false);
                        dialogArea.setSelected(true);
                        dialogArea.setVisibility(View.VISIBLE);
                        provinceRecycle.setVisibility(View.GONE);
                        cityRecycle.setVisibility(View.GONE);
                        areaRecycle.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        hideLoading();
                        if (isShowMsg) {
                            TipsToast.newInstance(context).setText(msg);
                        } else {
                            TipsToast.newInstance(context).setText(context.getString(R.string.net_error));
                        }
                    }
                });
    }

    /**
     * Creates the loading dialog only if none is held, so repeated calls never stack a second one.
     */
    private void showLoading() {
        if (dialogLoad == null) {
            dialogLoad = LoadingView.createLoadingDialog(context, context.getString(R.string.loading));
        }
    }

    /**
     * Safe to call when no loading dialog exists. The reference is cleared after closing, so a
     * later showLoading creates a fresh one.
     */
    private void hideLoading() {
        if (dialogLoad != null) {
            LoadingView.closeDialog(dialogLoad);
            dialogLoad = null;
        }
    }

    /**
     * Shared by all three lists; each row exposes a single name TextView bound by ButterKnife in
     * the constructor.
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
