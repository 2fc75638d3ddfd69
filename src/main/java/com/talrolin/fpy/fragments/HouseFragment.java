/*
 * Lists the houses the user has reminders for, with an edit mode switched from outside by
 * RemindEdit events. initView finds its views by hand, registers with EventBus, builds the adapter
 * over dataBeans and loads the list. In edit mode, taps flip a select flag kept on each
 * HotHouseBean. delete sends the ids of flagged beans to deleteCollect and, on success, reloads
 * the list without a loading dialog. After every load the view shows either the list block or the
 * no-data panel.
 */
package com.talrolin.fpy.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.HouseDetailsActivity;
import com.talrolin.fpy.adapter.HouseAdapter;
import com.talrolin.fpy.base.BaseFragment;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.IndexBean;
import com.talrolin.fpy.model.OftenBean;
import com.talrolin.fpy.model.RemindEdit;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.JsonUtils;
import com.talrolin.fpy.utils.OftenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的提醒 - 法拍房源（c_type 2 提醒，r_type 1 房源）；MyRemindActivity 通过 RemindEdit 切换编辑，编辑时勾选后删除
 */
public class HouseFragment extends BaseFragment {

    private RelativeLayout relRemind;
    private TextView delete;
    private ImageView imageNoData;
    private TextView tipsNoData;
    private LinearLayout noData;
    /**
     * Shared with the adapter and refilled in place. Click positions index straight into it, and
     * each bean carries its own select flag.
     */
    private List<IndexBean.DataBean.HotHouseBean> dataBeans = new ArrayList<>();
    private HouseAdapter adapter;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remind_house, container, false);
        relRemind = view.findViewById(R.id.rel_remind);
        delete = view.findViewById(R.id.delete);
        imageNoData = view.findViewById(R.id.image_no_data);
        tipsNoData = view.findViewById(R.id.tips_no_data);
        noData = view.findViewById(R.id.no_data);
        delete.setOnClickListener(v -> delete());
        // Paired with the unregister in onDestroyView, so edit events are handled only while this
        // view exists.
        EventBus.getDefault().register(this);
        initAdapter(view.findViewById(R.id.recycle_remind));
        initData(true);
        return view;
    }

    private void initAdapter(RecyclerView recycleRemind) {
        adapter = new HouseAdapter(R.layout.item_index_house, dataBeans);
        recycleRemind.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleRemind.setAdapter(adapter);
        // 编辑时点选择框或封面切换勾选（不编辑时封面由 HouseAdapter 自己打开详情）
        adapter.setOnItemChildClickListener((a, view, position) -> toggle(position));
        // In edit mode a row tap toggles its check. Otherwise is_shelf equal to "0" only shows a
        // toast, and any other value, null included, opens HouseDetailsActivity with the id as a
        // string.
        adapter.setOnItemClickListener((a, view, position) -> {
            IndexBean.DataBean.HotHouseBean house = dataBeans.get(position);
            if (adapter.isShowSelectBtn) {
                toggle(position);
            } else if ("0".equals(house.getIs_shelf())) {
                showToast("当前房源已下架");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(house.getId()));
                goToActivity(HouseDetailsActivity.class, bundle);
            }
        });
    }

    /**
     * Guarded because the child-click listener calls this in every mode; outside edit mode a tap
     * changes nothing. The whole list is redrawn, not one row.
     */
    private void toggle(int position) {
        if (adapter.isShowSelectBtn) {
            dataBeans.get(position).setSelect(!dataBeans.get(position).isSelect());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Collects the ids of flagged beans in list order. For example, flagged houses 12 and 40 give
     * ["12", "40"], which listToString joins into the ids parameter.
     */
    private void delete() {
        List<String> ids = new ArrayList<>();
        for (IndexBean.DataBean.HotHouseBean house : dataBeans) {
            if (house.isSelect()) {
                ids.add(String.valueOf(house.getId()));
            }
        }
        // With nothing flagged, no request is made and only a toast is shown.
        if (ids.isEmpty()) {
            showToast("请选择要删除的房源");
            return;
        }
        showLoading(getString(R.string.deleting));
        HashMap<String, String> param = new HashMap<>();
        param.put("ids", OftenUtils.listToString(ids));
        // The same c_type and r_type as initData, so the delete targets the collection that was
        // listed.
        param.put("c_type", "2");
        param.put("r_type", "1");
        BaseRequest.getInstance(getActivity()).getApiServise(Url.USER_URL)
                .deleteCollect(BaseRequestEntity.newInstance(getContext()).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> result) {
                        result.setClassOfT(OftenBean.DataBean.class);
                        hideLoading();
                        // false, so no second loading dialog opens after hideLoading closed the
                        // deleting one.
                        initData(false);
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // Closes the deleting dialog with the server text when isShowMsg is true,
                        // else with the generic network error. The list and its flags stay as they
                        // were, so the user can retry.
                        hideLoading(isShowMsg ? msg : getString(R.string.net_error));
                    }
                });
    }

    /**
     * isLoad only controls the loading dialog: true for the first load from initView, false for
     * the reload after a delete.
     */
    private void initData(boolean isLoad) {
        if (isLoad) {
            showLoading(getString(R.string.loading));
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("c_type", "2");
        param.put("r_type", "1");
        BaseRequest.getInstance(getActivity()).getApiServise(Url.USER_URL)
                .showCollect(BaseRequestEntity.newInstance(getContext()).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<List<IndexBean.DataBean.HotHouseBean>>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<List<IndexBean.DataBean.HotHouseBean>> result) {
                        if (isLoad) {
                            hideLoadingSleep();
                        }
                        // Refilled in place, because the adapter holds this list instance.
                        dataBeans.clear();
                        dataBeans.addAll(JsonUtils.jsonToArrayList(JsonUtils.setJson(result.getData()), IndexBean.DataBean.HotHouseBean.class));
                        adapter.notifyDataSetChanged();
                        // Non-empty results show the relRemind block. Empty results hide it and
                        // show the panel with the no-reminder picture and text.
                        if (dataBeans.size() > 0) {
                            relRemind.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                        } else {
                            relRemind.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                            imageNoData.setImageResource(R.mipmap.no_remid);
                            tipsNoData.setText("您还没有提醒的房源哦");
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // When isLoad is false no dialog is open, so a failed reload after a
                        // delete shows only the error panel.
                        if (isLoad) {
                            hideLoading(isShowMsg ? msg : getString(R.string.net_error));
                        }
                        relRemind.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        imageNoData.setImageResource(R.mipmap.no_net);
                        tipsNoData.setText("网络开了小差");
                    }
                });
    }

    /**
     * 进入或退出编辑：退出时清空勾选
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEdit(RemindEdit remindEdit) {
        // Leaving edit mode clears every bean's flag, so the next edit starts with nothing
        // checked. Entering edit mode keeps existing flags.
        if (!remindEdit.isEditHouse()) {
            for (IndexBean.DataBean.HotHouseBean house : dataBeans) {
                house.setSelect(false);
            }
        }
        delete.setVisibility(remindEdit.isEditHouse() ? View.VISIBLE : View.GONE);
        // toggle and the row click read this setting back through isShowSelectBtn.
        adapter.setShowSelectBtn(remindEdit.isEditHouse());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
