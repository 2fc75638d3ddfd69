/*
 * Shows a paged list of records for one agent user, grouped by day, where each day row holds a
 * non-scrolling nested list of timed entries whose HTML description is rendered in a WebView.
 * initView ties pull-to-refresh and load-more to the page counter. initAdapter builds the outer
 * adapter over listData, plus a new inner adapter each time a day row is bound. initData sends the
 * page and id on an IO thread and merges the reply into listData on the main thread. setId has to
 * be called before the view is created, because the first request goes out from initView.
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
import com.talrolin.fpy.model.SourceRecords;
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

public class ExclusiveHouseFragment extends BaseFragment {
    @BindView(R.id.interaction_recycle)
    RecyclerView interactionRecycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Set from ButterKnife.bind in initView and released in onDestroy; after that the bound fields
     * are null, which the request callbacks detect through refresh.
     */
    Unbinder unbinder;
    @BindView(R.id.image_no_data)
    ImageView imageNoData;
    @BindView(R.id.tips_no_data)
    TextView tipsNoData;
    @BindView(R.id.no_data)
    LinearLayout noData;
    /**
     * Day rows shown by the outer adapter. Page 1 replaces the contents and later pages append, so
     * the adapter keeps holding the same list instance.
     */
    private List<SourceRecords.DataBeanX.DataBean> listData = new ArrayList<>();
    private CommonAdapter adapterX;
    private CommonAdapter adapter;
    /**
     * 1-based page sent with the next request. The listeners set or step it before calling
     * initData, and onCodeError steps it back.
     */
    private int page = 1;
    /**
     * Sent as agent_user_id; it stays 0 if setId is not called before the first request.
     */
    private int id;

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interaction_potential, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Views must be bound before initView and initAdapter use them, and the adapter is created
        // before the first request so the reply has an adapter to notify.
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
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 so that the reply replaces listData instead of
                // appending to it.
                page = 1;
                initData();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. It is moved back if the request
                // fails, but not if it comes back empty.
                page++;
                initData();
            }
        });
    }

    private void initAdapter() {
        // Outer list with one row per day, holding its date and a nested list of that day's
        // children.
        adapter = new CommonAdapter<SourceRecords.DataBeanX.DataBean>(listData, R.layout.item_interaction, getActivity()) {
            @Override
            public CommonViewHolder setViewHolder(View v, int viewType) {
                return new ViewHolder(v);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int dayPosition, SourceRecords.DataBeanX.DataBean item) {
                ViewHolder vw = (ViewHolder) holder;
                vw.itemDate.setText(item.getDay_time());
                // A new inner adapter is built on every bind of a day row, so the nested list
                // shows the children of the day being bound; adapterX only keeps the most recent
                // one.
                adapterX = new CommonAdapter<SourceRecords.DataBeanX.DataBean.ChildrenBean>(item.getChildren(), R.layout.item_interaction_x, getActivity()) {
                    @Override
                    public CommonViewHolder setViewHolder(View v, int viewType) {
                        return new ViewHolderX(v);
                    }

                    @Override
                    public void onBindItem(RecyclerView.ViewHolder holder, int position, SourceRecords.DataBeanX.DataBean.ChildrenBean item) {

                        ViewHolderX vwX = (ViewHolderX) holder;
                        vwX.itemTime.setText(item.getTime());
                        // Links in the description that point at the house id are rewritten to a
                        // fixed external address before rendering. The item is changed in place,
                        // so a later bind finds nothing left to replace.
                        if (item.getType_desc() != null && item.getType_desc().contains("href")) {
                            item.setType_desc(item.getType_desc().replace("href='" + item.getHouse_id() + "'", "href='http://www.baidu.com'"));
                        }
                        // A null base URL loads the HTML as a data page; link handling goes to
                        // MyWebViewClient, which is given the house id as a string.
                        vwX.itemDesc.loadDataWithBaseURL(null, item.getType_desc(), "text/html", "utf-8", null);
                        vwX.itemDesc.setWebViewClient(new MyWebViewClient(getContext(), item.getHouse_id() + ""));
                        // dayPosition comes from the outer bind and position from the inner one,
                        // so this hides the divider under the last child of that day; for example,
                        // with 3 children, position 2 gives 2 + 1 == 3.
                        if (position + 1 == listData.get(dayPosition).getChildren().size()) {
                            vwX.itemLine.setVisibility(View.GONE);
                        }
                    }
                };
                // The nested list never scrolls on its own, so vertical drags go to the outer
                // list.
                LinearLayoutManager layoutManagerX = new LinearLayoutManager(getActivity()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                layoutManagerX.setReverseLayout(false);
                vw.itemRecycle.setLayoutManager(layoutManagerX);
                vw.itemRecycle.setAdapter(adapterX);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        layoutManager.setReverseLayout(false);
        interactionRecycle.setLayoutManager(layoutManager);
        interactionRecycle.setAdapter(adapter);
    }

    private void initData() {
        HashMap<String, String> param = new HashMap<>();
        // Both values are sent as strings; BaseRequestEntity wraps this map into the request's
        // data.
        param.put("page", String.valueOf(page));
        param.put("agent_user_id", String.valueOf(id));
        // The network call runs on an IO thread and both callbacks run on the main thread, so they
        // can touch views directly.
        BaseRequest.getInstance(getActivity()).getApiServise(Url.CUSTOMER_URL).
                getSourceRecords(BaseRequestEntity.newInstance(getContext()).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<SourceRecords.DataBeanX>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<SourceRecords.DataBeanX> sourceRecords) {
                        // A reply that arrives after onDestroy finds the bound views already
                        // cleared to null, so it does nothing.
                        if (refresh == null) {
                            return;
                        }
                        sourceRecords.setClassOfT(SourceRecords.DataBeanX.class);
                        // For a non-empty page, page 1 replaces listData and later pages append.
                        // For example, 10 days loaded followed by 10 more on page 2 gives 20 rows.
                        if (sourceRecords.getData().getData().size() > 0) {
                            if (page == 1) {
                                listData.clear();
                                listData.addAll(sourceRecords.getData().getData());
                                refresh.finishRefresh(true);
                            } else {
                                listData.addAll(sourceRecords.getData().getData());
                                refresh.finishLoadMore(true);
                            }
                            interactionRecycle.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty page 1 means there are no records, so the empty panel is
                            // shown. An empty later page only ends the load-more spinner and
                            // leaves page advanced: an empty page 3 keeps page at 3, so the next
                            // pull asks for 4.
                            if (page == 1) {
                                refresh.finishRefresh(true);
                                interactionRecycle.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                                tipsNoData.setText("该客户还没有查看过房源");
                                imageNoData.setImageResource(R.mipmap.no_radar);
                            } else {
                                refresh.finishLoadMore(true);
                            }
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // Undoes the step made by onLoadMore; for example, a failed page 3 leaves
                        // page at 2, so the next pull retries 3. Page 1 is never lowered. This
                        // runs before the null check, so the counter is corrected even when the
                        // view is gone.
                        if (page > 1) {
                            page--;
                        }
                        if (refresh == null) {
                            return;
                        }
                        if (isShowMsg) {
                            showToast(msg);
                        }
                        // Both spinners are ended as failed because the request may have come from
                        // either a refresh or a load-more. The list is replaced by the
                        // network-error panel even when earlier pages were showing.
                        refresh.finishRefresh(false);
                        refresh.finishLoadMore(false);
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
        // Clears the bound view fields; replies still in flight then see refresh as null and
        // return early.
        unbinder.unbind();
    }

    /**
     * Day row holding the date label and the nested RecyclerView that initAdapter fills on each
     * bind.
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

    /**
     * Child row holding the time label, a WebView for the HTML description and a divider line that
     * is hidden on the last child.
     */
    static class ViewHolderX extends CommonViewHolder {
        @BindView(R.id.item_desc)
        WebView itemDesc;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_line)
        ImageView itemLine;

        ViewHolderX(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
