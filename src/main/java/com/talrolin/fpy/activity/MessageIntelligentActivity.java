/*
 * Shows a paged list of recommendation messages fetched from the server, with pull to refresh and
 * load more, and opens RecommendHouseActivity for a tapped message. The page counter is the shared
 * state: the refresh and load-more listeners set or raise it, and initData sends it as the page
 * parameter. The response handler then uses it to decide whether to replace or extend dataBeans
 * and which empty state to show. dataBeans is changed in place and notifyDataSetChanged is called
 * afterwards. The activity stays registered with EventBus from onCreate to onDestroy and posts a
 * RefreshFt event each time it stops.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.CommonAdapter;
import com.talrolin.fpy.adapter.CommonViewHolder;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.MessageZnxf;
import com.talrolin.fpy.model.RefreshFt;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageIntelligentActivity extends BaseActivity {

    @BindView(R.id.recycle_message)
    RecyclerView recycleMessage;
    @BindView(R.id.image_no_data)
    ImageView imageNoData;
    @BindView(R.id.tips_no_data)
    TextView tipsNoData;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.srl_msg)
    SmartRefreshLayout srlMsg;
    /**
     * 1-based page sent with each request. Refresh resets it to 1, load more raises it, and it is
     * lowered again when a request for a page above 1 fails.
     */
    private int page = 1;
    private CommonAdapter adapter;
    /**
     * Passed to the adapter and read by the item click handler. Responses refresh it in place
     * rather than replacing it.
     */
    private List<MessageZnxf.DataBeanX.DataBean> dataBeans = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up each annotated view in it
        // and throws if one is missing.
        setContentView(R.layout.activity_message_zbxf);
        ButterKnife.bind(this);
        noData.setBackgroundColor(getResources().getColor(R.color.white));
        // initAdapter runs before initData so the adapter and layout manager exist when the first
        // response arrives.
        initAdapter();
        initView();
        initData();
        EventBus.getDefault().register(this);
    }

    private void initView() {
        srlMsg.setRefreshHeader(new ClassicsHeader(this));
        srlMsg.setRefreshFooter(new ClassicsFooter(this));
        srlMsg.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts at page 1, which makes the success handler clear
                // dataBeans before adding the new rows.
                page = 1;
                initData();
            }
        });
        srlMsg.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more asks for the next page. onCodeError steps page back on failure, so a
                // failed load of page 3 leaves page at 2 and the next attempt requests 3 again.
                page++;
                initData();
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // The id check is the only filter, so a click from any other view bound to this handler
        // does nothing.
        if (view.getId() == R.id.back) {
            finishThis();
        }
    }

    private void initAdapter() {

        adapter = new CommonAdapter<MessageZnxf.DataBeanX.DataBean>(dataBeans, R.layout.item_message_znfy, this) {
            @Override
            public CommonViewHolder setViewHolder(View itemView, int viewType) {
                return new ViewHolder(itemView);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, MessageZnxf.DataBeanX.DataBean bean) {
                MessageIntelligentActivity.ViewHolder vw = (MessageIntelligentActivity.ViewHolder) holder;
                vw.itemTime.setText(bean.getItime());
                vw.itemContent.setText(bean.getTitle());
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        layoutManager.setReverseLayout(false);
        recycleMessage.setLayoutManager(layoutManager);
        recycleMessage.setAdapter(adapter);

        adapter.onItemClick(new CommonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int postion, View v) {
                Bundle bundle = new Bundle();
                // The id is sent as a string and the top title as given. Both are read from
                // dataBeans at the clicked position.
                bundle.putString("messageId", String.valueOf(dataBeans.get(postion).getId()));
                bundle.putString("type", "message");
                bundle.putString("topTitle", dataBeans.get(postion).getTop_title());
                goToActivity(RecommendHouseActivity.class, bundle);
            }
        });
    }


    private void initData() {
        // A loading indicator is shown for every request, including refresh and load more, and
        // both callbacks below hide it.
        showLoading(getString(R.string.loading));
        Map<String, String> param = new HashMap<String, String>();
        param.put("page", page + "");
        // The page goes into the parameter map as a string, for example page 2 becomes "2". The
        // call runs on an IO thread and its result is delivered on the main thread, which the
        // callbacks need because they change views.
        BaseRequest.getInstance(this).getApiServise(Url.MESSAGE_URL).getMessageZnxfNewall(BaseRequestEntity.newInstance(MessageIntelligentActivity.this).getDatas(param))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<MessageZnxf.DataBeanX>(this) {

                    @Override
                    public void onSuccess(MReponse<MessageZnxf.DataBeanX> messageZnxf) {
                        messageZnxf.setClassOfT(MessageZnxf.DataBeanX.class);
                        List<MessageZnxf.DataBeanX.DataBean> list = messageZnxf.getData().getList();
                        hideLoadingSleep();
                        // Page 1 replaces the list and later pages append to it. For example, 10
                        // rows from page 1 followed by 10 from page 2 give 20 rows.
                        if (page == 1) {
                            dataBeans.clear();
                        }
                        // An empty page 1 switches to the no-recommendation view, while an empty
                        // later page leaves the rows already shown.
                        if (list.size() > 0) {
                            dataBeans.addAll(list);
                            adapter.notifyDataSetChanged();
                            recycleMessage.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);
                        } else {
                            if (page == 1) {
                                srlMsg.finishRefresh(true);
                                recycleMessage.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                                imageNoData.setImageResource(R.mipmap.no_intelligent_choice_room);
                                tipsNoData.setText("还没有推荐房源哟~");
                            } else {
                                srlMsg.finishLoadMore(true);
                            }
                        }
                        // Both the refresh and the load-more indicators are finished on every
                        // success, whichever gesture started the request.
                        srlMsg.finishRefresh(true);
                        srlMsg.finishLoadMore(true);
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // isShowMsg decides whether the error message is shown when the loading
                        // indicator is hidden.
                        if (isShowMsg) {
                            hideLoading(msg);
                        } else {
                            hideLoadingSleep();
                        }
                        // Any failure, even on a load-more page, hides the list and shows the
                        // no-network view.
                        recycleMessage.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        imageNoData.setImageResource(R.mipmap.no_net);
                        tipsNoData.setText("网络开了小差");
                        // Undoes the increment from load more so the failed page is requested
                        // again; page 1 stays as it is.
                        if (page > 1) {
                            page--;
                        }
                        // Passing false marks both the refresh and the load-more as failed.
                        srlMsg.finishRefresh(false);
                        srlMsg.finishLoadMore(false);
                    }


                });

    }

    /**
     * Row holder for item_message_znfy. ButterKnife.bind(this, itemView) fills its fields through
     * MessageIntelligentActivity$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends CommonViewHolder {
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_content)
        TextView itemContent;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNews(RefreshFt RefreshFt) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Posted on every stop, including when a row opens RecommendHouseActivity. Subscribers,
        // this activity among them, receive RefreshFt(true, false) each time the screen leaves the
        // foreground.
        EventBus.getDefault().post(new RefreshFt(true, false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in onCreate. Without it, the bus would keep a
        // reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }


}
