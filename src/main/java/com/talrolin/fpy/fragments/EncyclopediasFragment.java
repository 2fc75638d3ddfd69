/*
 * Shows a paged list of encyclopedia entries filtered by one of four tabs (type 0 to 3), with
 * pull-to-refresh, load-more and a like toggle on each row. initView binds the views, builds the
 * adapter over dataBeans, selects tab 0, which sends the first request, and wires the refresh
 * listeners. Every list request goes through initData: it sends "start" = page and "type", then
 * either replaces or extends dataBeans, or shows the no-data panel. Tab clicks, refresh, load-more
 * and onResume set the shared fields page and type before calling initData. The reply callbacks
 * read page when they run, not the value it had when the request went out.
 */
package com.talrolin.fpy.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.LoginTransitionActivity;
import com.talrolin.fpy.adapter.CommonAdapter;
import com.talrolin.fpy.adapter.CommonViewHolder;
import com.talrolin.fpy.base.BaseFragment;
import com.talrolin.fpy.base.BaseWebActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.Encyclopedias;
import com.talrolin.fpy.model.OftenBean;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.SpUtils;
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

public class EncyclopediasFragment extends BaseFragment {
    @BindView(R.id.ct_all)
    CheckedTextView ctAll;
    @BindView(R.id.ct_novice)
    CheckedTextView ctNovice;
    @BindView(R.id.ct_strategy)
    CheckedTextView ctStrategy;
    @BindView(R.id.ct_info)
    CheckedTextView ctInfo;
    @BindView(R.id.recycle_encyclopedias)
    RecyclerView recycleEncyclopedias;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.liner_data)
    LinearLayout linerData;
    @BindView(R.id.image_no_data)
    ImageView imageNoData;
    @BindView(R.id.tips_no_data)
    TextView tipsNoData;
    @BindView(R.id.no_data)
    LinearLayout noData;
    Unbinder unbinder;
    /**
     * Backing list shared by the adapter, the row click listener and the like handler; initData's
     * success callback clears or extends it and then notifies the adapter.
     */
    private List<Encyclopedias.DataBeanX.DataBean> dataBeans = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Current tab index 0..3, sent as "type"; setView writes it, and refresh, load-more and
     * onResume reread it.
     */
    private int type = 0;
    /**
     * One-based page number sent as "start". Load-more raises it before the request goes out, and
     * a tab change, refresh or resume sets it back to 1.
     */
    private int page = 1;
    /**
     * True only until the first onResume ends, so only that resume passes isOne = true to initData
     * and gets the loading prompt.
     */
    private boolean first = true;
    /**
     * Type of the most recent request. Starting at -1 guarantees that setView(0) from initView
     * sends a request; after that, tapping the tab already loaded only scrolls to the top.
     */
    private int lastPosition = -1;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_encyclopedias, container, false);
        // Binding must come before initAdapter, setView and refresh, because all three use the
        // bound RecyclerView, tabs or refreshLayout.
        unbinder = ButterKnife.bind(this, v);
        initAdapter();
        // Selects "all" and, because lastPosition is still -1, sends the first request with isOne
        // = true.
        setView(0);
        refresh();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume re-requests the current type from page 1. On the first resume this
        // repeats the request already sent by setView(0), with the loading dialog shown.
        page = 1;
        initData(type, first);
        first = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings. The view fields are cleared after this, and
        // the list callbacks then only close the loading dialog.
        unbinder.unbind();
    }

    /**
     * Maps each tab id to its type: all 0, novice 1, strategy 2, info 3; any other id does
     * nothing.
     */
    @OnClick({R.id.ct_info, R.id.ct_novice, R.id.ct_strategy, R.id.ct_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ct_all:
                setView(0);
                break;
            case R.id.ct_novice:
                setView(1);
                break;
            case R.id.ct_strategy:
                setView(2);
                break;
            case R.id.ct_info:
                setView(3);
                break;
        }
    }

    /**
     * Expects position 0..3: each case resets page to 1 and leaves exactly one tab selected.
     * Another value would still be stored in type but would change no tab and keep the old page.
     */
    private void setView(int position) {
        type = position;
        switch (position) {
            case 0:
                page = 1;
                ctAll.setSelected(true);
                ctNovice.setSelected(false);
                ctStrategy.setSelected(false);
                ctInfo.setSelected(false);
                break;
            case 1:
                page = 1;
                ctAll.setSelected(false);
                ctNovice.setSelected(true);
                ctStrategy.setSelected(false);
                ctInfo.setSelected(false);
                break;
            case 2:
                page = 1;
                ctAll.setSelected(false);
                ctNovice.setSelected(false);
                ctStrategy.setSelected(true);
                ctInfo.setSelected(false);
                break;
            case 3:
                page = 1;
                ctAll.setSelected(false);
                ctNovice.setSelected(false);
                ctStrategy.setSelected(false);
                ctInfo.setSelected(true);
                break;
        }
        // Compares against the last requested type, e.g. tapping "novice" while type 1 is loaded
        // sends no request.
        if (lastPosition != type) {
            initData(type, true);
        }
        // Runs whether or not a request was sent, so every tab tap returns the list to its first
        // row.
        recycleEncyclopedias.scrollToPosition(0);
    }

    private void initAdapter() {
        // Rows are inflated from item_encyclopedias, wrapped in ViewHolder, and filled from the
        // DataBean at that position.
        adapter = new CommonAdapter<Encyclopedias.DataBeanX.DataBean>(dataBeans, R.layout.item_encyclopedias, getActivity()) {
            @Override
            public CommonViewHolder setViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, Encyclopedias.DataBeanX.DataBean item) {
                ViewHolder vw = (ViewHolder) holder;
                GlideUtils.loadImageViewYuanJ(getActivity(), item.getCover(), vw.itemCover, 4);
                // The like count's selected state mirrors is_zan: 1 selects it, and any other
                // value clears it.
                if (item.getIs_zan() == 1) {
                    vw.itemFabulousNum.setSelected(true);
                } else {
                    vw.itemFabulousNum.setSelected(false);
                }
                vw.itemTitle.setText(item.getTitle());
                vw.itemTime.setText(item.getRelease_time());
                // The "" prefix makes a String; setText with a plain int would be read as a string
                // resource id.
                vw.itemBrowseNum.setText("" + item.getPlay_num());
                vw.itemFabulousNum.setText("" + item.getGive_num());

                // A cover tap opens BaseWebActivity with the entry's detail url and title, the
                // same extras the row click sends below.
                vw.itemCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                        intent.putExtra("url", item.getDetail_url());
                        intent.putExtra("title", item.getTitle());
                        startActivity(intent);
                    }
                });

                vw.itemFabulousNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The like only toggles when "loginState" is true in SpUtils; otherwise
                        // goToActivity opens LoginTransitionActivity.
                        if (SpUtils.getBoolean(getActivity(), "loginState", false)) {
                            // The toggle changes the view and dataBeans before the server answers,
                            // e.g. give_num 5 unselected becomes 6 selected, so a later rebind
                            // shows the new count. Only the entry id is sent afterwards.
                            int num = dataBeans.get(position).getGive_num();
                            if (vw.itemFabulousNum.isSelected()) {
                                vw.itemFabulousNum.setSelected(false);
                                dataBeans.get(position).setIs_zan(0);
                                vw.itemFabulousNum.setText("" + (num - 1));
                                dataBeans.get(position).setGive_num(num - 1);
                            } else {
                                vw.itemFabulousNum.setSelected(true);
                                dataBeans.get(position).setIs_zan(1);
                                dataBeans.get(position).setGive_num(num + 1);
                                vw.itemFabulousNum.setText("" + (num + 1));
                            }
                            initDianZan("" + dataBeans.get(position).getId());
                        } else {
                            goToActivity(LoginTransitionActivity.class);
                        }
                    }
                });
            }
        };

        // Plain vertical list that runs top to bottom, since reverse layout is off.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setReverseLayout(false);
        recycleEncyclopedias.setLayoutManager(linearLayoutManager);
        recycleEncyclopedias.setAdapter(adapter);
        // A row click reads the entry by adapter position from dataBeans and opens its detail
        // page.
        adapter.onItemClick(new CommonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View itemView) {
                Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                intent.putExtra("url", dataBeans.get(position).getDetail_url());
                intent.putExtra("title", dataBeans.get(position).getTitle());
                startActivity(intent);
            }
        });

    }

    /**
     * isOne controls feedback. True shows the loading prompt first and reports an error through
     * hideLoading. False, used by refresh and load-more, reports an error as a toast.
     */
    private void initData(int type, boolean isOne) {
        if (isOne) {
            showLoading(getString(R.string.loading));
        }
        // Set when the request is sent, not when it succeeds, so setView skips re-requesting a
        // type whose request failed or is still pending.
        lastPosition = type;
        HashMap<String, String> params = new HashMap<>();
        Log.e("111", String.valueOf(page));
        // page goes out unchanged as "start", e.g. the second load-more after a refresh sends "3".
        params.put("start", String.valueOf(page));
        params.put("type", String.valueOf(type));
        BaseRequest.getInstance(getActivity()).getApiServise(Url.ENCYCLOPEDIAS_URL)
                .getEncyclopedias(BaseRequestEntity.newInstance(getContext()).getDatas(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<Encyclopedias.DataBeanX>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<Encyclopedias.DataBeanX> response) {
                        response.setClassOfT(Encyclopedias.DataBeanX.class);
                        hideLoadingSleep();
                        // refreshLayout is null once unbind has cleared the views, so a reply
                        // arriving after onDestroyView only closes the loading prompt.
                        if (refreshLayout == null) {
                            return;
                        }
                        // A non-empty reply on page 1 replaces the list and ends the refresh. On a
                        // later page it appends and ends load-more, e.g. 10 rows plus a 10-item
                        // page 2 gives 20.
                        if (response.getData().getData().size() > 0) {
                            linerData.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            if (page == 1) {
                                dataBeans.clear();
                                dataBeans.addAll(response.getData().getData());
                                adapter.notifyDataSetChanged();
                                refreshLayout.finishRefresh(true);
                            } else {
                                dataBeans.addAll(response.getData().getData());
                                adapter.notifyDataSetChanged();
                                refreshLayout.finishLoadMore(true);
                            }
                        } else {
                            // An empty later page only ends load-more, keeping the rows and the
                            // page number. An empty page 1 swaps the list for the no-data panel.
                            if (page != 1) {
                                refreshLayout.finishLoadMore(true);
                            } else {
                                linerData.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                                tipsNoData.setText("暂无数据");
                            }
                        }
                    }

                    @Override
                    public void onCodeError(Boolean b, String message, int errorCode) {
                        if (refreshLayout == null) {
                            hideLoadingSleep();
                            return;
                        }
                        // Any error, on any page, hides the list, shows the no-data panel with the
                        // network image, and ends both refresh and load-more as failed.
                        linerData.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                        // Undoes the load-more increment so the next load-more asks for the same
                        // page again; page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        // b chooses between the server's message and the generic net_error string.
                        if (isOne) {
                            if (b)
                                hideLoading(message);
                            else
                                hideLoading(getString(R.string.net_error));
                        } else {
                            if (b)
                                showToast(message);
                            else
                                showToast(getString(R.string.net_error));
                        }
                        tipsNoData.setText("网络开了小差");
                        imageNoData.setImageResource(R.mipmap.no_net);
                    }
                });
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Header and footer are installed before the listeners that drive them.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 without the loading prompt.
                page = 1;
                initData(type, false);
            }
        });
        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request; onCodeError lowers it back if the request
                // fails.
                page++;
                initData(type, false);
            }
        });
    }

    /**
     * 点赞
     */
    private void initDianZan(String wiki_id) {

        // Every like tap shows the loading prompt until this request answers.
        showLoading(getString(R.string.loading));

        HashMap<String, String> params = new HashMap<>();
        params.put("wiki_id", wiki_id);


        BaseRequest.getInstance(getActivity()).getApiServise(Url.ENCYCLOPEDIAS_URL)
                .getDianZan(BaseRequestEntity.newInstance(getContext()).getDatas(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> RE_postAdd) {
                        RE_postAdd.setClassOfT(OftenBean.DataBean.class);
                        hideLoading();
                        // A reply with a code other than 200 is shown as a toast of its message.
                        if (RE_postAdd.getCode() != 200)
                            showToast(RE_postAdd.getMsg());
                    }

                    @Override
                    public void onCodeError(Boolean b, String message, int errorCode) {
                        // A detached fragment has no host for getString, so an error that arrives
                        // after detach is dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        if (b) {
                            hideLoading(message);
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }
                    }
                });

    }


    /**
     * Row holder; ButterKnife.bind fills the five fields through
     * EncyclopediasFragment$ViewHolder_ViewBinding, and the adapter casts rows back to this type
     * in onBindItem.
     */
    static class ViewHolder extends CommonViewHolder {

        @BindView(R.id.item_cover)
        ImageView itemCover;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_browse_num)
        TextView itemBrowseNum;
        @BindView(R.id.item_fabulous_num)
        TextView itemFabulousNum;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
