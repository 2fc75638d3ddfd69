/*
 * Shows a list of viewed houses fetched from the track endpoint. onCreate builds the adapter over
 * the shared dataList before making the one request, so the callback only has to fill the list and
 * call notifyDataSetChanged. The response decides whether the list or the no-data panel is
 * visible. On an error the panel switches to a no-network image and text. Tapping a row opens
 * HouseDetailsActivity with that house's id.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.util.Log;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.HouseAdapter;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.IndexBean;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.JsonUtils;
import com.talrolin.fpy.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConsultActivity extends BaseActivity {

    @BindView(R.id.recycle_consult)
    RecyclerView recycleConsult;
    @BindView(R.id.rel_consult)
    RelativeLayout relConsult;
    @BindView(R.id.image_no_data)
    ImageView imageNoData;
    @BindView(R.id.tips_no_data)
    TextView tipsNoData;
    @BindView(R.id.no_data)
    LinearLayout noData;
    private HouseAdapter adapter;
    /**
     * The adapter and the click handler share this list. Rows are looked up by adapter position,
     * so the list must change only together with a notify call.
     */
    private List<IndexBean.DataBean.HotHouseBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult);
        ButterKnife.bind(this);
        initAdapter();
        initData();
        // Logs whether a token other than the default "0" is stored. A missing token reads as "0"
        // and logs false.
        Log.e("toaken", String.valueOf(!"0".equals(SpUtils.getString(this, "token", "0"))));

    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
        }
    }


    private void initAdapter() {
        // The adapter gets this same list reference, so the later addAll plus notifyDataSetChanged
        // is enough to show new rows.
        adapter = new HouseAdapter(R.layout.item_index_house, dataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setReverseLayout(false);
        recycleConsult.setLayoutManager(linearLayoutManager);
        recycleConsult.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The house id goes to the details screen as a String under the key "id".
                bundle.putString("id", String.valueOf(dataList.get(position).getId()));
                goToActivity(HouseDetailsActivity.class, bundle);
            }
        });
    }

    private void initData() {
        // Every path through the callbacks below hides this loading indicator.
        showLoading(getString(R.string.loading));
        BaseRequest.getInstance(this).getApiServise(Url.TRACK_URL)
                .getFootPrint(BaseRequestEntity.newInstance(this).getDatas(new HashMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<List<IndexBean.DataBean.HotHouseBean>>(ConsultActivity.this) {
                    @Override
                    public void onSuccess(MReponse<List<IndexBean.DataBean.HotHouseBean>> footPrint) {
                        // The response data is turned back into JSON and parsed again into
                        // HotHouseBean objects. That gives typed items whatever shape getData()
                        // returns.
                        List<IndexBean.DataBean.HotHouseBean> dataBeanList = JsonUtils.jsonToArrayList(JsonUtils.setJson(footPrint.getData()), IndexBean.DataBean.HotHouseBean.class);
                        hideLoadingSleep();
                        // Rows are appended, not replaced. initData runs once per onCreate, so the
                        // list starts empty here.
                        dataList.addAll(dataBeanList);
                        // An empty result shows the no-footprint image and message instead of the
                        // list.
                        if (dataList.size() > 0) {
                            relConsult.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                        } else {
                            relConsult.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                            imageNoData.setImageResource(R.mipmap.no_footprint);
                            tipsNoData.setText("您还没有浏览过房源哦");
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // When isShowMsg is true the server message is shown as loading ends. The
                        // panel switches to the no-network state whatever the error code is.
                        if (isShowMsg)
                            hideLoading(msg);
                        else
                            hideLoadingSleep();
                        relConsult.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        imageNoData.setImageResource(R.mipmap.no_net);
                        tipsNoData.setText("网络开了小差");
                    }
                });
    }
}
