/*
 * Shows a paged, pull-to-refresh list of houses drawn from one of three sources, chosen by the
 * "type" intent extra: "message", "chooseMessage" or "agentUser". onCreate reads the extras
 * through initView, wires the adapter, then calls the matching loader with isLoad true so a
 * loading dialog covers the first request. The refresh and load-more listeners call the same
 * loaders with isLoad false. All three loaders share the page counter and the houseDataBeans list
 * the adapter displays: non-empty page 1 results replace the list, later pages append to it, and a
 * failed request after page 1 steps page back. Tapping an item opens HouseDetailsActivity unless
 * the house is marked as off the shelf.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.talrolin.fpy.model.HouseList;
import com.talrolin.fpy.model.IndexBean;
import com.talrolin.fpy.model.RecommendHouse;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendHouseActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.house_size)
    TextView houseSize;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * The same list instance is handed to HouseAdapter in initAdapterHouse, so loaders change it
     * in place and then call notifyDataSetChanged; assigning a new list here would leave the
     * adapter showing the old one.
     */
    private List<IndexBean.DataBean.HotHouseBean> houseDataBeans = new ArrayList<>();
    private HouseAdapter adapterHouse;
    /**
     * 1-based page sent with every request; refresh resets it to 1, load-more increments it before
     * the request, and an error after page 1 decrements it again.
     */
    private int page = 1;
    /**
     * Read from the "type" extra; onCreate and both listeners call equals on it, so the extra must
     * be present.
     */
    private String type;
    @BindView(R.id.srl_house)
    SmartRefreshLayout srlHouse;
    private String messageId;
    private String agentUserId;
    @BindView(R.id.image_no_data)
    ImageView imageNoData;
    @BindView(R.id.tips_no_data)
    TextView tipsNoData;
    @BindView(R.id.no_data)
    LinearLayout noData;
    /**
     * Optional title for the two message modes; when empty or absent the default title is shown
     * instead.
     */
    private String topTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_recommend_house);
        ButterKnife.bind(this);
        // initView must run before the type checks below, because it fills type, messageId,
        // agentUserId and topTitle from the intent.
        initView();
        initAdapterHouse();
        // A type matching none of the three strings loads nothing and leaves the title unset.
        if (type.equals("message")) {
            initDataMsg(true);
            if(!TextUtils.isEmpty(topTitle)) {
                tvTitle.setText(topTitle);
            }else{
                tvTitle.setText("推荐房源");
            }
        } else if (type.equals("chooseMessage")) {
            initDataChooseMsg(true);
            if(!TextUtils.isEmpty(topTitle)) {
                tvTitle.setText(topTitle);
            }else{
                tvTitle.setText("推荐房源");
            }
        } else if (type.equals("agentUser")) {
            initDataAgentUser(true);
            tvTitle.setText("匹配房源");
        }

    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
        }
    }

    /**
     * Requires the intent to carry an extras bundle, since getString is called on it directly.
     */
    private void initView() {
        Bundle bundle = getIntent().getExtras();
        type = bundle.getString("type");
        messageId = bundle.getString("messageId");
        agentUserId = bundle.getString("agentUserId");
        topTitle = bundle.getString("topTitle");
        srlHouse.setRefreshHeader(new ClassicsHeader(this));
        srlHouse.setRefreshFooter(new ClassicsFooter(this));
        // Refresh and load-more send every type other than the two message types to the agent-user
        // loader, whereas onCreate loads nothing for an unknown type.
        srlHouse.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes the loader treat the response as a first page, so the list
                // is cleared or replaced instead of appended to.
                page = 1;
                if(type.equals("message")){
                    initDataMsg(false);
                }else if(type.equals("chooseMessage")){
                    initDataChooseMsg(false);
                }else {
                    initDataAgentUser(false);
                }
            }
        });
        srlHouse.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; if it fails, onCodeError decrements it so the
                // next load-more asks for the same page again.
                page++;
                if(type.equals("message")){
                    initDataMsg(false);
                }else if(type.equals("chooseMessage")){
                    initDataChooseMsg(false);
                }else {
                    initDataAgentUser(false);
                }
            }
        });
    }

    private void initAdapterHouse() {
        adapterHouse = new HouseAdapter(R.layout.item_index_house, houseDataBeans);
        // The override always returns true, so vertical scrolling stays enabled.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(adapterHouse);
        adapterHouse.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes houseDataBeans directly because the adapter displays that
                // list; only an is_shelf of "0" blocks navigation, and an empty or any other value
                // opens the detail screen.
                if(!TextUtils.isEmpty(houseDataBeans.get(position).getIs_shelf()) && houseDataBeans.get(position).getIs_shelf().equals("0")){
                    showToast("当前房源已下架");
                }else{
                    Bundle bundle = new Bundle();
                    // The numeric id is passed to the detail screen as a string under the "id"
                    // key.
                    bundle.putString("id", String.valueOf(houseDataBeans.get(position).getId()));
                    goToActivity(HouseDetailsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Loads recommended houses for messageId; isLoad is true only for the first call from
     * onCreate, and it decides between a blocking dialog and a silent request.
     */
    private void initDataMsg(Boolean isLoad) {
        if(isLoad){
            showLoading(R.string.loading);
        }

        HashMap<String, String> param = new HashMap<>();
        param.put("message_id", messageId);
        // This endpoint receives the page number under "start", while the other two loaders send
        // it under "page".
        param.put("start", String.valueOf(page));
        BaseRequest.getInstance(this)
                .getApiServise(Url.CITY_URL)
                .getRecommend(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<HouseList.DataBeanX>(this) {
                    @Override
                    public void onSuccess(MReponse<HouseList.DataBeanX> houseList) {
                        houseList.setClassOfT(HouseList.DataBeanX.class);
                        if(isLoad){
                            hideLoading();
                        }
                        // On page 1 the list is cleared before adding, even when the response
                        // turns out to be empty.
                        if (page == 1) {
                            houseDataBeans.clear();
                        }
                        // Example: if load-more asks for page 3 and gets 0 items, only
                        // finishLoadMore runs and the rows already shown stay as they are.
                        if (houseList.getData().getData().size() > 0) {
                            houseSize.setVisibility(View.VISIBLE);
                            // The count shown is the total the server reports, not the number of
                            // items in this page.
                            houseSize.setText("为你找到" + houseList.getData().getCount() + "条相关内容");
                            houseDataBeans.addAll(houseList.getData().getData());
                            adapterHouse.notifyDataSetChanged();
                            recycle.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            srlHouse.finishRefresh(true);
                            srlHouse.finishLoadMore(true);
                        } else {
                            // Only an empty first page switches to the empty-state view; an empty
                            // later page just ends the load-more animation.
                            if (page == 1) {
                                houseSize.setVisibility(View.GONE);
                                srlHouse.finishRefresh(true);
                                recycle.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                                imageNoData.setImageResource(R.mipmap.no_intelligent_choice_room);
                                tipsNoData.setText("暂无推荐房源");
                            } else {
                                srlHouse.finishLoadMore(true);
                            }

                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // Errors close the dialog only for the initial load; during refresh or
                        // load-more the message appears as a toast, and only when isShowMsg is
                        // true.
                        houseSize.setVisibility(View.GONE);
                        if(isLoad){
                            if (isShowMsg) {
                                hideLoading(msg);
                            } else {
                                hideLoadingSleep();
                            }
                        }else{
                            if (isShowMsg) {
                                showToast(msg);
                            }
                        }

                        srlHouse.finishRefresh(false);
                        srlHouse.finishLoadMore(false);
                        // Example: load-more raises page to 2, the request fails, and page returns
                        // to 1, so the next pull asks for page 2 again; a failed page 1 is left
                        // unchanged.
                        if (page > 1) {
                            page--;
                        }
                        recycle.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * Same flow as initDataMsg, but it calls the agent-user-message service, sends "page" instead
     * of "start", and reads items from getList of RecommendHouse.DataBean.
     */
    private void initDataChooseMsg(Boolean isLoad) {
        if(isLoad){
            showLoading(R.string.loading);
        }

        HashMap<String, String> param = new HashMap<>();
        param.put("message_id", messageId);
        param.put("page", String.valueOf(page));
        BaseRequest.getInstance(this)
                .getApiServise(Url.AGENT_USER_MESSAGE)
                .getAgentUserHouseList(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<RecommendHouse.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<RecommendHouse.DataBean> houseList) {
                        houseList.setClassOfT(RecommendHouse.DataBean.class);
                        if(isLoad){
                            hideLoading();
                        }
                        // Clearing before the size check means a refreshed first page that comes
                        // back empty also empties the backing list.
                        if (page == 1) {
                            houseDataBeans.clear();
                        }
                        if (houseList.getData().getList().size() > 0) {
                            houseSize.setVisibility(View.VISIBLE);
                            houseSize.setText("为你找到" + houseList.getData().getCount() + "条相关内容");
                            houseDataBeans.addAll(houseList.getData().getList());
                            adapterHouse.notifyDataSetChanged();
                            recycle.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                            srlHouse.finishRefresh(true);
                            srlHouse.finishLoadMore(true);
                        } else {
                            // An empty first page shows the no-data image and the
                            // recommended-houses text; an empty later page only finishes the
                            // load-more.
                            if (page == 1) {
                                houseSize.setVisibility(View.GONE);
                                srlHouse.finishRefresh(true);
                                recycle.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                                imageNoData.setImageResource(R.mipmap.no_intelligent_choice_room);
                                tipsNoData.setText("暂无推荐房源");
                            } else {
                                srlHouse.finishLoadMore(true);
                            }

                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        houseSize.setVisibility(View.GONE);
                        if(isLoad){
                            if (isShowMsg) {
                                hideLoading(msg);
                            } else {
                                hideLoadingSleep();
                            }
                        }else{
                            if (isShowMsg) {
                                showToast(msg);
                            }
                        }

                        srlHouse.finishRefresh(false);
                        srlHouse.finishLoadMore(false);
                        // The step-back rule matches initDataMsg, so a failed load-more does not
                        // skip a page.
                        if (page > 1) {
                            page--;
                        }
                        recycle.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * Loads houses matched to agentUserId; unlike the message loaders it treats a null item list
     * like an empty one, and clears the list only once non-empty results arrive.
     */
    private void initDataAgentUser(Boolean isLoad) {
        if(isLoad) {
            showLoading(R.string.loading);
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("page", String.valueOf(page));
        param.put("agent_user_id", agentUserId);
        BaseRequest.getInstance(this)
                .getApiServise(Url.CUSTOMER_URL)
                .getTimerecHouse(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<RecommendHouse.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<RecommendHouse.DataBean> recommendHouse) {
                        recommendHouse.setClassOfT(RecommendHouse.DataBean.class);
                        if (isLoad){
                            hideLoading();
                        }
                        // A null list falls into the same first-page and later-page handling as an
                        // empty list in the else branch below.
                        if (recommendHouse.getData().getList() != null) {
                            if (recommendHouse.getData().getList().size() > 0) {
                                if (page == 1) {
                                    houseDataBeans.clear();
                                }
                                houseDataBeans.addAll(recommendHouse.getData().getList());
                                // After a refresh the view returns to the top so the newly loaded
                                // first page is visible from its first row.
                                if (page == 1) {
                                    recycle.scrollToPosition(0);
                                }
                                houseSize.setVisibility(View.VISIBLE);
                                houseSize.setText("为你找到" + recommendHouse.getData().getCount() + "条相关内容");
                                srlHouse.finishRefresh(true);
                                srlHouse.finishLoadMore(true);
                                adapterHouse.notifyDataSetChanged();
                                recycle.setVisibility(View.VISIBLE);
                                // Like the message loaders, this loader hides the empty-state view
                                // again once results arrive.
                                noData.setVisibility(View.GONE);
                            } else {
                                // An empty first page here keeps the old entries in
                                // houseDataBeans, because the clear above runs only when results
                                // arrive, but the recycler is hidden so they are not shown.
                                if (page == 1) {
                                    houseSize.setVisibility(View.GONE);
                                    srlHouse.finishRefresh(true);
                                    recycle.setVisibility(View.GONE);
                                    noData.setVisibility(View.VISIBLE);
                                    imageNoData.setImageResource(R.mipmap.no_intelligent_choice_room);
                                    tipsNoData.setText("暂无推荐房源");
                                } else {
                                    srlHouse.finishLoadMore(true);
                                }

                            }

                        } else {
                            if (page == 1) {
                                houseSize.setVisibility(View.GONE);
                                srlHouse.finishRefresh(true);
                                recycle.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                                imageNoData.setImageResource(R.mipmap.no_intelligent_choice_room);
                                tipsNoData.setText("暂无推荐房源");
                            } else {
                                srlHouse.finishLoadMore(true);
                            }

                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // On error this loader shows the empty-state view with the network-error
                        // image and text, whereas the message loaders only hide the recycler.
                        recycle.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        houseSize.setVisibility(View.GONE);
                        if (isLoad) {
                            if (isShowMsg) {
                                hideLoading(msg);
                            } else {
                                hideLoadingSleep();
                            }
                        } else {
                            if (isShowMsg) {
                                showToast(msg);
                            }
                        }

                        imageNoData.setImageResource(R.mipmap.no_net);
                        tipsNoData.setText(R.string.net_error);
                        srlHouse.finishRefresh(false);
                        srlHouse.finishLoadMore(false);
                        // Same rollback as the other loaders: only pages above 1 are decremented,
                        // so page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });

    }


}
