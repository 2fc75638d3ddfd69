/*
 * Lists the cities returned by the city endpoint and handles a tap in one of two ways, chosen by
 * the launching intent's "type" extra. onCreate sets up the header, the current-city label and a
 * RecyclerView over cityList, then calls getCity. getCity fills that list on the main thread once
 * the request succeeds. selectCity either forwards the chosen city to HouseDemandActivity, or
 * stores it in SpUtils and posts a LocationBean on the default EventBus, and both branches finish
 * the screen. The adapter and the click handler share the list field, so its contents are replaced
 * in place.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.City;
import com.talrolin.fpy.model.LocationBean;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择城市。type 1（首页）：存为当前城市并通知首页；type 2（购房需求）：带着城市重新打开需求页，
 * 客户的需求带 user_id，自己的需求带 editId。
 */
public class SelectCityActivity extends BaseActivity {
    /**
     * Backing list for the adapter. Tapped positions index straight into it, so it must hold the
     * same items, in the same order, as the adapter shows.
     */
    private List<City.DataBean.ListBean> cityList = new ArrayList<>();
    private BaseQuickAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ((TextView) findViewById(R.id.head_title)).setText("选择城市");
        ((TextView) findViewById(R.id.current_city)).setText("当前城市：" + SpUtils.getString(this, "city", "成都市"));
        findViewById(R.id.head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishThis();
            }
        });
        // Read once here, so the highlighted row reflects the code stored when the screen opened.
        // When nothing is stored, the fallback code is used, just as the label above falls back to
        // its own default name.
        final String cityCode = SpUtils.getString(this, "CacheCityId", "510100");
        adapter = new BaseQuickAdapter<City.DataBean.ListBean, BaseViewHolder>(R.layout.item_sort, cityList) {
            @Override
            protected void convert(BaseViewHolder helper, City.DataBean.ListBean item) {
                helper.setText(R.id.item_sort, item.getCity_name());
                // Only a row whose city_code equals the stored code is marked selected, so at most
                // the stored city's rows are highlighted.
                helper.getView(R.id.item_sort).setSelected(cityCode.equals(item.getCity_code()));
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectCity(cityList.get(position));
            }
        });
        RecyclerView recyclerView = findViewById(R.id.city_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getCity();
    }

    private void selectCity(City.DataBean.ListBean city) {
        Bundle extras = getIntent().getExtras();
        // A missing extras bundle and a missing "type" key (getInt then gives 0) both fall to the
        // else branch, which treats the pick as a change of the app's current city.
        if (extras != null && extras.getInt("type") == 2) {
            Bundle bundle = new Bundle();
            bundle.putString("city", city.getCity_name());
            bundle.putString("city_code", city.getCity_code());
            // A user_id extra marks filling in a demand for a customer and sets is_help_fill.
            // Without it, the editId extra, possibly null, is passed on as "id".
            if (extras.getString("user_id") != null) {
                bundle.putBoolean("is_help_fill", true);
                bundle.putString("user_id", extras.getString("user_id"));
            } else {
                bundle.putString("id", extras.getString("editId"));
            }
            goToActivity(HouseDemandActivity.class, bundle);
        } else {
            // Name, code and coordinates are written under the same keys onCreate reads, and they
            // are stored before the LocationBean event is posted.
            SpUtils.saveString(city.getCity_name(), this, "city");
            SpUtils.saveString(city.getCity_code(), this, "CacheCityId");
            SpUtils.saveString(city.getLat(), this, "CacheLatitude");
            SpUtils.saveString(city.getLng(), this, "CacheLongitude");
            EventBus.getDefault().post(new LocationBean(city.getCity_name()));
        }
        finishThis();
    }

    private void getCity() {
        showLoading(R.string.loading);
        BaseRequest.getInstance(this).getApiServise(Url.CITY_URL)
                .getCity(BaseRequestEntity.newInstance(this).getDatas(new HashMap<String, String>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<City.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<City.DataBean> city) {
                        // Sets the class of the response data before getData is read below.
                        city.setClassOfT(City.DataBean.class);
                        hideLoading();
                        // clear then addAll replaces the contents without swapping the list object
                        // the adapter and click handler read, and notifyDataSetChanged then
                        // redraws every row.
                        cityList.clear();
                        cityList.addAll(city.getData().getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // Shows the server's message only when isShowMsg is true; otherwise it
                        // shows the generic network-error string.
                        hideLoading(isShowMsg ? msg : getString(R.string.net_error));
                    }
                });
    }
}
