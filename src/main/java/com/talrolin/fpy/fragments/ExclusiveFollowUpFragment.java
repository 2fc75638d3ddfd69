/*
 * Shows a paged, pull-to-refresh list of follow-up records for the id passed to setId, with an
 * empty-state view for no records or a failed request. initView inflates and binds the views,
 * registers for EventBus events, wires the refresh listeners and the adapter, and then requests
 * the first page. Each request is built from page and id, and its callback replaces or extends
 * listData and switches between the list and the empty view. The refresh listeners, the request
 * callbacks and onFollow all share page and listData.
 */
package com.talrolin.fpy.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.CommonAdapter;
import com.talrolin.fpy.adapter.CommonViewHolder;
import com.talrolin.fpy.base.BaseFragment;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.FollowUp;
import com.talrolin.fpy.model.UpDataCustomer;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExclusiveFollowUpFragment extends BaseFragment {
    @BindView(R.id.image_no_data)
    ImageView imageNoData;
    @BindView(R.id.tips_no_data)
    TextView tipsNoData;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.interaction_recycle)
    RecyclerView interactionRecycle;
    Unbinder unbinder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Backing list held by the adapter; callbacks change it in place and then notify, so it must
     * stay the same instance.
     */
    private List<FollowUp.DataBeanX.DataBean> listData = new ArrayList<>();
    /**
     * 1-based page number sent with each request; refresh resets it to 1, load-more increments it,
     * and a failed load rolls it back.
     */
    private int page = 1;
    private CommonAdapter adapter;

    private int id;

    /**
     * Must be called before the view is created, because the first request is sent from initView
     * and reads id; if it is never set, agent_user_id is sent as "0".
     */
    public void setId(int id) {
        this.id = id;
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interaction_potential, container, false);
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws when an already registered subscriber registers again, so this check
        // lets the view be created a second time without crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initAdapter();
        initData();
        return view;
    }

    private void initView() {
        imageNoData.setVisibility(View.GONE);
        refresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-down restarts from the first page, and the success callback then replaces
                // listData instead of appending to it.
                page = 1;
                initData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request is made; onCodeError undoes this, so a failed page
                // is requested again on the next load-more.
                page += 1;
                initData();
            }
        });
    }


    private void initAdapter() {
        adapter = new CommonAdapter<FollowUp.DataBeanX.DataBean>(listData, R.layout.item_follow_up, getActivity()) {


            @Override
            public CommonViewHolder setViewHolder(View view, int position) {
                return new ExclusiveFollowUpFragment.ViewHolder(view);
            }


            @Override
            public void onBindItem(RecyclerView.ViewHolder viewholder, int position, FollowUp.DataBeanX.DataBean dataBean) {
                ExclusiveFollowUpFragment.ViewHolder mViewHolder = (ExclusiveFollowUpFragment.ViewHolder) viewholder;
                // Every row shows the same fixed label as the name; only the time and the remark
                // come from the record.
                mViewHolder.itemName.setText("我");
                mViewHolder.itemTime.setText(dataBean.getItime());
                mViewHolder.itemDesc.setText(dataBean.getRemark());


            }
        };
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        linearlayoutManager.setReverseLayout(false);
        interactionRecycle.setLayoutManager(linearlayoutManager);
        interactionRecycle.setAdapter(adapter);
    }

    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        // Both values are sent as strings; for example, page 2 and id 15 give page="2" and
        // agent_user_id="15".
        params.put("page", String.valueOf(page));
        params.put("agent_user_id", String.valueOf(id));
        // The request runs on the io scheduler and its result is observed on the main thread, so
        // the callbacks below can touch views directly.
        BaseRequest.getInstance(getActivity()).getApiServise(Url.FOLLOW_URL)
                .getFollowUpInfo(BaseRequestEntity.newInstance(getContext()).getDatas(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<FollowUp.DataBeanX>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<FollowUp.DataBeanX> data) {
                        // refresh becomes null once onDestroy has unbound the views, so a response
                        // that arrives after that is dropped instead of touching cleared fields.
                        if (refresh == null) {
                            return;
                        }
                        data.setClassOfT(FollowUp.DataBeanX.class);
                        // A non-empty result replaces the list on page 1 and appends on later
                        // pages; for example, 10 rows followed by 5 more leave 15 rows.
                        if (data.getData().getData().size() > 0) {
                            if (page == 1) {
                                listData.clear();
                                listData.addAll(data.getData().getData());
                                refresh.finishRefresh(true);
                            } else {
                                listData.addAll(data.getData().getData());
                                refresh.finishLoadMore(true);
                            }
                            interactionRecycle.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty first page means there are no records, so the empty-state
                            // tip and image replace the list; an empty later page only stops the
                            // load-more spinner and keeps the rows already shown.
                            if (page == 1) {
                                refresh.finishRefresh(true);
                                interactionRecycle.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                                tipsNoData.setText("没有跟进记录，快去写跟进吧~");
                                imageNoData.setImageResource(R.mipmap.no_radar);
                            } else {
                                refresh.finishLoadMore(true);
                            }
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowLongToast, String message, int code) {
                        if (refresh == null) {
                            return;
                        }
                        if (isShowLongToast) {
                            ExclusiveFollowUpFragment.this.showToast(message);
                        }
                        // Both spinners are stopped because the failing request may have come from
                        // either refresh or load-more.
                        refresh.finishRefresh(false);
                        refresh.finishLoadMore(false);
                        // Rolls back the load-more increment: failing on page 3 sets page to 2, so
                        // the next load-more asks for page 3 again, while page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        // Any error hides the list, even after earlier pages loaded, and shows the
                        // network error tip and image.
                        interactionRecycle.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        tipsNoData.setText("网络错误，请稍后再试！");
                        imageNoData.setImageResource(R.mipmap.no_net);


                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollow(UpDataCustomer upDataCustomer) {
        // Reloads from page 1 only when the event has both refresh flags set; ThreadMode.MAIN
        // delivers it on the main thread, where the paging state is also changed.
        if (upDataCustomer.isRefresh() && upDataCustomer.isRefreshFollow()) {
            page = 1;
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        unbinder.unbind();
    }

    /**
     * Row holder for item_follow_up; ButterKnife.bind finds its binder by the holder's class name,
     * and that binder fills the three text views.
     */
    static class ViewHolder extends CommonViewHolder {

        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_desc)
        TextView itemDesc;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
