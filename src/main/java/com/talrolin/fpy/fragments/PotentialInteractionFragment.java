/*
 * Shows a paged list of interaction records for one agent user, grouped by day. Each day row holds
 * a nested list of timed entries whose descriptions render as HTML in WebViews. The overridden
 * initView inflates and binds the layout, then sets up pull-to-refresh, the two adapters and the
 * first request, in that order. Every request sends the current page and id; pull-to-refresh
 * resets page to 1, and load-more increments it, before calling initData again. The response
 * handler replaces or appends listData depending on page, switches between the list and the empty
 * or error view, and finishes the refresh or load-more animation.
 */
package com.talrolin.fpy.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.talrolin.fpy.model.InteractionRecord;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.MyWebViewClient;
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

public class PotentialInteractionFragment extends BaseFragment {
    /**
     * Day groups shown by the outer adapter; initData clears this list for page 1, or appends to
     * it for later pages, before calling notifyDataSetChanged.
     */
    private List<InteractionRecord.DataBeanX.DataBean> listData = new ArrayList<>();

    @BindView(R.id.interaction_recycle)
    RecyclerView interactionRecycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.image_no_data)
    ImageView imageNoData;
    @BindView(R.id.tips_no_data)
    TextView tipsNoData;
    @BindView(R.id.no_data)
    LinearLayout noData;

    private CommonAdapter adapter;
    private CommonAdapter adapterX;
    /**
     * Page number sent with each request, starting at 1; load-more raises it and a failed request
     * lowers it again.
     */
    private int page = 1;
    /**
     * Sent as agent_user_id. It stays 0 unless setId is called before the view is created, since
     * creating the view already sends the first request.
     */
    private int id;

    Unbinder unbinder;

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interaction_potential, container, false);
        // Binding must happen before the helper calls below, which all touch the bound views; the
        // Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, view);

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
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-down always restarts from page 1, so the success handler clears listData
                // instead of appending.
                page = 1;
                initData();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; if the request fails, onCodeError lowers it so the
                // next load-more asks for the same page.
                page++;
                initData();
            }
        });
    }

    private void initAdapter() {
        adapter = new CommonAdapter<InteractionRecord.DataBeanX.DataBean>(listData, R.layout.item_interaction, getActivity()) {

            @Override
            public CommonViewHolder setViewHolder(View v, int viewType) {
                return new ViewHolder(v);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, int positionD, InteractionRecord.DataBeanX.DataBean item) {
                ViewHolder vw = (ViewHolder) viewHolder;
                vw.itemDate.setText(item.getDay_time());

                // A new child adapter is built on every bind from this day's children, so a
                // recycled row shows the list of the item just bound.
                adapterX = new CommonAdapter<InteractionRecord.DataBeanX.DataBean.ChildrenBean>(item.getChildren(), R.layout.item_interaction_x, getActivity()) {

                    @Override
                    public CommonViewHolder setViewHolder(View v, int viewType) {
                        return new ViewHolderX(v);
                    }

                    @Override
                    public void onBindItem(RecyclerView.ViewHolder viewHolder, int position, InteractionRecord.DataBeanX.DataBean.ChildrenBean item2) {
                        ViewHolderX vwX = (ViewHolderX) viewHolder;

                        vwX.itemTime.setText(item2.getTime());

                        // The description is HTML; with a null base URL it is rendered as given,
                        // in UTF-8.
                        vwX.itemDesc.loadDataWithBaseURL(null, item2.getType_desc(), "text/html", "utf-8", null);

                        // The house id is turned into a string by joining it with an empty string
                        // before it reaches the client.
                        vwX.itemDesc.setWebViewClient(new MyWebViewClient(getContext(), item2.getHouse_id()+""));
                        vwX.itemDesc.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

                        // Hides the divider under the last child of the day: with 3 children,
                        // position 2 gives 2+1 == 3. positionD indexes listData, so it picks the
                        // same group as item.
                        if( position+1 == PotentialInteractionFragment.this.listData.get(positionD).getChildren().size()){
                            vwX.itemLine.setVisibility(View.GONE);
                        }
                    }
                };

                // Vertical scrolling is turned off for the nested list, so it does not scroll on
                // its own inside the outer list.
                LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                manager.setReverseLayout(false);
                vw.itemRecycle.setLayoutManager(manager);
                vw.itemRecycle.setAdapter(adapterX);
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                /*
                 * 是否支持竖向滚动
                 */
                return true;
            }
        };
        layoutManager.setReverseLayout(false);
        interactionRecycle.setLayoutManager(layoutManager);
        interactionRecycle.setAdapter(adapter);
    }

    private void initData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("agent_user_id", String.valueOf(id));
        // The request runs on the IO scheduler and its result arrives on the main thread, where
        // the handlers below update views.
        BaseRequest.getInstance(getActivity()).getApiServise(Url.CUSTOMER_URL)
                .getInteraction(BaseRequestEntity.newInstance(getContext()).getDatas(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<InteractionRecord.DataBeanX>(getContext()){

                    @Override
                    public void onSuccess(MReponse<InteractionRecord.DataBeanX> interactionRecord) {
                        // After onDestroy the unbinder has nulled the bound views, so a response
                        // that arrives later is ignored.
                        if (refresh == null) {
                            return;
                        }
                        interactionRecord.setClassOfT(InteractionRecord.DataBeanX.class);
                        // A non-empty page replaces the list when page is 1 and is appended
                        // otherwise; either way the list is shown and the adapter redrawn.
                        if (interactionRecord.getData().getData().size() > 0){
                            if (page == 1){
                                listData.clear();
                                listData.addAll(interactionRecord.getData().getData());
                                refresh.finishRefresh(true);
                            }else {
                                listData.addAll(interactionRecord.getData().getData());
                                refresh.finishLoadMore(true);
                            }

                            interactionRecycle.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);

                            adapter.notifyDataSetChanged();
                        }else {
                            // An empty first page shows the empty-state view; an empty later page
                            // only ends the load-more and keeps the rows already shown.
                            if (page == 1){
                                refresh.finishRefresh(true);

                                interactionRecycle.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                                tipsNoData.setText("没有互动记录");
                                imageNoData.setImageResource(R.mipmap.no_radar);
                            }else {
                                refresh.finishLoadMore(true);
                            }
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        if (refresh == null) {
                            return;
                        }
                        if (isShowMsg) {
                            showToast(msg);
                        }

                        // Both animations are finished because the failed request may have come
                        // from either a refresh or a load-more.
                        refresh.finishRefresh(false);
                        refresh.finishLoadMore(false);
                        // Undoes the load-more increment: a failure on page 3 sets page back to 2,
                        // so the next load-more asks for page 3 again. Page 1 stays 1.
                        if (page > 1) {
                            page--;
                        }

                        // A failure on any page hides the list and shows the error view with the
                        // network image.
                        interactionRecycle.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        tipsNoData.setText("网络错误，请稍后再试！");
                        imageNoData.setImageResource(R.mipmap.no_net);
                    }

                });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound views after the base class's onDestroy; pending callbacks detect this
        // through the refresh check.
        unbinder.unbind();
    }

    /**
     * Holder for one day row; its views are bound in the constructor, so onBindItem can use them
     * directly.
     */
    static class ViewHolder extends CommonViewHolder {
        @BindView(R.id.item_date)
        TextView itemDate;
        @BindView(R.id.item_recycle)
        RecyclerView itemRecycle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderX extends CommonViewHolder {
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_desc)
        WebView itemDesc;
        @BindView(R.id.item_line)
        ImageView itemLine;

        ViewHolderX(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
