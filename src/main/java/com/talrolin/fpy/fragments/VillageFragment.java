/*
 * Lists the communities the user has reminders for, with an edit mode switched by RemindEdit
 * events in which rows are checked and then deleted. Unlike HouseFragment, checks are kept as ids
 * in selectIds, not on the list items. The adapter is defined inline, and its convert reads isEdit
 * and selectIds, so each change to either is followed by notifyDataSetChanged. The delete button
 * sends selectIds to deleteCollect, clears them on success and reloads without a dialog. initData
 * switches between the list block and the no-data panel.
 */
package com.talrolin.fpy.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.VillageDetailsActivity;
import com.talrolin.fpy.base.BaseFragment;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.OftenBean;
import com.talrolin.fpy.model.RemindEdit;
import com.talrolin.fpy.model.VillageHouse;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.JsonUtils;
import com.talrolin.fpy.utils.OftenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的提醒 - 小区（c_type 2 提醒，r_type 2 小区）；MyRemindActivity 通过 RemindEdit 切换编辑，编辑时勾选后删除
 */
public class VillageFragment extends BaseFragment {

    @BindView(R.id.recycle_remind_village)
    RecyclerView recycleRemind;
    @BindView(R.id.rel_remind_village)
    RelativeLayout relRemind;
    @BindView(R.id.delete_village)
    TextView delete;
    @BindView(R.id.image_no_data)
    ImageView imageNoData;
    @BindView(R.id.tips_no_data)
    TextView tipsNoData;
    @BindView(R.id.no_data)
    LinearLayout noData;
    Unbinder unbinder;
    /**
     * Shared with the adapter and refilled in place. Click positions index into it.
     */
    private List<VillageHouse.DataBean> dataBeans = new ArrayList<>();
    /**
     * Ids of checked communities. They are cleared after a successful delete and whenever edit
     * mode ends.
     */
    private Set<Integer> selectIds = new HashSet<>();
    private BaseQuickAdapter<VillageHouse.DataBean, BaseViewHolder> adapter;
    /**
     * Read by convert to show or hide rel_xzk, and by the row click to choose between toggling a
     * check and opening details.
     */
    private boolean isEdit = false;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remind_village, container, false);
        // Must run before initAdapter, which uses recycleRemind.
        unbinder = ButterKnife.bind(this, view);
        // Unregistered in onDestroyView, so edit events reach this fragment only while its view
        // exists.
        EventBus.getDefault().register(this);
        initAdapter();
        initData(true);
        return view;
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<VillageHouse.DataBean, BaseViewHolder>(R.layout.item_village, dataBeans) {
            @Override
            protected void convert(BaseViewHolder helper, VillageHouse.DataBean item) {
                // For total_num 12, the count line is the fixed prefix, then 12, then the
                // R.string.set text. Area name and average price use "" as the fallback given to
                // isNull.
                helper.setText(R.id.item_title, item.getName())
                        .setText(R.id.item_num, "拍卖房源 " + item.getTotal_num() + getString(R.string.set))
                        .setText(R.id.item_village, OftenUtils.isNull(item.getArea_name(), ""))
                        .setText(R.id.item_year, item.getAddress())
                        .setText(R.id.item_price, OftenUtils.isNull(item.getAverage_price(), ""));
                // TextUtils.isEmpty treats null and "" alike, so tv_line shows only when there is
                // address text.
                helper.getView(R.id.tv_line).setVisibility(TextUtils.isEmpty(item.getAddress()) ? View.GONE : View.VISIBLE);
                helper.getView(R.id.rel_xzk).setVisibility(isEdit ? View.VISIBLE : View.GONE);
                // The selected state is recomputed from selectIds on every bind, so
                // notifyDataSetChanged is enough to redraw the checks.
                helper.getView(R.id.xzk).setSelected(selectIds.contains(item.getId()));
                GlideUtils.loadImageViewYuanJ(getActivity(), item.getCover(), (ImageView) helper.getView(R.id.item_image), 3);
            }
        };
        recycleRemind.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleRemind.setAdapter(adapter);
        // 编辑时点一行切换勾选，否则打开小区详情
        adapter.setOnItemClickListener((a, view, position) -> {
            int id = dataBeans.get(position).getId();
            if (isEdit) {
                // remove returns false when the id was not checked, and only then is it added. So
                // each tap flips the state: id 7 goes in on the first tap and out on the second.
                if (!selectIds.remove(id)) {
                    selectIds.add(id);
                }
                adapter.notifyDataSetChanged();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(id));
                goToActivity(VillageDetailsActivity.class, bundle);
            }
        });
    }

    @OnClick(R.id.delete_village)
    public void onClick(View view) {
        // An empty selection sends nothing and only shows a toast.
        if (selectIds.isEmpty()) {
            showToast("请选择要删除的小区");
            return;
        }
        showLoading(getString(R.string.deleting));
        HashMap<String, String> param = new HashMap<>();
        // The set is copied into a list for listToString. HashSet order is unspecified, so the ids
        // may be joined in any order.
        param.put("ids", OftenUtils.listToString(new ArrayList<>(selectIds)));
        param.put("c_type", "2");
        // Matches initData's c_type and r_type, so the delete acts on the listed collection.
        param.put("r_type", "2");
        BaseRequest.getInstance(getActivity()).getApiServise(Url.USER_URL)
                .deleteCollect(BaseRequestEntity.newInstance(getContext()).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> result) {
                        result.setClassOfT(OftenBean.DataBean.class);
                        hideLoading();
                        // Cleared before the reload so ids of deleted rows do not stay checked.
                        selectIds.clear();
                        // false, so no second loading dialog follows the deleting one.
                        initData(false);
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // On failure selectIds is kept, so the same selection can be sent again.
                        hideLoading(isShowMsg ? msg : getString(R.string.net_error));
                    }
                });
    }

    /**
     * isLoad only decides whether a loading dialog is opened and closed: true from initView, false
     * after a delete.
     */
    private void initData(boolean isLoad) {
        if (isLoad) {
            showLoading(getString(R.string.loading));
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("c_type", "2");
        param.put("r_type", "2");
        BaseRequest.getInstance(getActivity()).getApiServise(Url.USER_URL)
                .showCollectVillage(BaseRequestEntity.newInstance(getContext()).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<List<VillageHouse.DataBean>>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<List<VillageHouse.DataBean>> result) {
                        if (isLoad) {
                            hideLoadingSleep();
                        }
                        dataBeans.clear();
                        dataBeans.addAll(JsonUtils.jsonToArrayList(JsonUtils.setJson(result.getData()), VillageHouse.DataBean.class));
                        adapter.notifyDataSetChanged();
                        if (dataBeans.size() > 0) {
                            relRemind.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                        } else {
                            relRemind.setVisibility(View.GONE);
                            noData.setVisibility(View.VISIBLE);
                            imageNoData.setImageResource(R.mipmap.no_remid);
                            tipsNoData.setText("您还没有提醒的小区哦");
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // Without isLoad no dialog is open, so the error shows only through the
                        // no-data panel.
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
        // Reads isEditVillage, while HouseFragment reads isEditHouse, so one RemindEdit event can
        // set the two lists independently.
        isEdit = remindEdit.isEditVillage();
        if (!isEdit) {
            // Leaving edit mode drops all checks, so the next edit starts empty.
            selectIds.clear();
        }
        delete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // Redraws every row so convert shows or hides rel_xzk and updates each check.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering first stops onEventEdit, which uses delete and adapter, before unbind
        // nulls the bound views.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
