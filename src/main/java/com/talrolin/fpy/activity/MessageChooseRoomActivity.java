/*
 * A single page counter drives every request: refresh resets it to 1, load-more increments it, and
 * onResume resets it whenever the user is logged in. initData sends that page to the
 * Url.AGENT_USER_MESSAGE endpoint off the main thread and, back on the main thread, either
 * replaces dataBeans for page 1 or appends to it, then updates the empty-state views and ends the
 * refresh or load-more indicator. A failed request shows the network error state and steps the
 * page back.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.ChooseRoomBean;
import com.talrolin.fpy.model.RefreshFt;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 客户选房消息：分页列表，点一条打开它推荐的房源（RecommendHouseActivity 的 chooseMessage 模式）
 */
public class MessageChooseRoomActivity extends BaseActivity {

    @BindView(R.id.rec_message)
    RecyclerView recMessage;
    @BindView(R.id.srl_msg)
    SmartRefreshLayout srlMsg;
    @BindView(R.id.image_no_data)
    ImageView imageNoData;
    @BindView(R.id.tips_no_data)
    TextView tipsNoData;
    @BindView(R.id.no_login)
    TextView noLogin;
    @BindView(R.id.no_data)
    LinearLayout noData;
    /**
     * Rows shown by adapter; item clicks read this list by position, so it must stay in the same
     * order as the adapter's rows.
     */
    private List<ChooseRoomBean.DataBean.ListBean> dataBeans = new ArrayList<>();
    private BaseQuickAdapter<ChooseRoomBean.DataBean.ListBean, BaseViewHolder> adapter;
    /**
     * 1-based page number sent as the page parameter; changed by refresh, load-more, onResume and
     * failed loads.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_choose_room);
        ButterKnife.bind(this);
        initAdapter();
        srlMsg.setRefreshHeader(new ClassicsHeader(this));
        srlMsg.setRefreshFooter(new ClassicsFooter(this));
        // Refresh and load-more pass false so no loading dialog covers the gesture's own header or
        // footer indicator.
        srlMsg.setOnRefreshListener(refreshLayout -> {
            page = 1;
            initData(false);
        });
        srlMsg.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request: e.g. after page 2 has loaded, load-more asks for 3;
            // if that fails onCodeError sets it back to 2, and the next load-more asks for 3
            // again.
            page++;
            initData(false);
        });
        noLogin.setOnClickListener(v -> goToActivity(LoginTransitionActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 未登录时只显示登录提示；登录回来后重新加载第一页
        if (SpUtils.getBoolean(this, "loginState", false)) {
            noLogin.setVisibility(View.GONE);
            page = 1;
            // The loading dialog is shown only when nothing is listed yet, so returning to a
            // filled list reloads page 1 without it.
            initData(dataBeans.isEmpty());
        } else {
            noLogin.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only back is bound to this handler, so any other id does nothing.
        if (view.getId() == R.id.back) {
            finishThis();
        }
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<ChooseRoomBean.DataBean.ListBean, BaseViewHolder>(R.layout.item_choose_room_message, dataBeans) {
            @Override
            protected void convert(BaseViewHolder helper, ChooseRoomBean.DataBean.ListBean item) {
                helper.setText(R.id.item_time, item.itime)
                        .setText(R.id.item_top_title, item.topTitle)
                        .setText(R.id.item_content, item.title)
                        .setText(R.id.item_name, "客户：" + item.nickname);
                GlideUtils.loadImageViewYuanJ(MessageChooseRoomActivity.this, item.cover, (ImageView) helper.getView(R.id.item_cover), 3);
            }
        };
        recMessage.setLayoutManager(new LinearLayoutManager(this));
        recMessage.setAdapter(adapter);
        // Sends the tapped message's id and topTitle with type "chooseMessage", reading the row
        // from dataBeans at the clicked position.
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("type", "chooseMessage");
            bundle.putString("messageId", dataBeans.get(position).id);
            bundle.putString("topTitle", dataBeans.get(position).topTitle);
            goToActivity(RecommendHouseActivity.class, bundle);
        });
    }

    private void initData(boolean isLoad) {
        if (isLoad) {
            showLoading(getString(R.string.loading));
        }
        // Only the page number is sent; the map goes through BaseRequestEntity.getDatas before the
        // call.
        HashMap<String, String> param = new HashMap<>();
        param.put("page", String.valueOf(page));
        BaseRequest.getInstance(this).getApiServise(Url.AGENT_USER_MESSAGE)
                .getAgentUserHouseMessage(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<ChooseRoomBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<ChooseRoomBean.DataBean> response) {
                        response.setClassOfT(ChooseRoomBean.DataBean.class);
                        hideLoadingSleep();
                        List<ChooseRoomBean.DataBean.ListBean> list = response.getData().list;
                        // Page 1 replaces the list and later pages append, so a refresh after
                        // three loaded pages leaves only page 1's rows; a null list adds nothing
                        // but the list is still redrawn.
                        if (page == 1) {
                            dataBeans.clear();
                        }
                        if (list != null) {
                            dataBeans.addAll(list);
                        }
                        adapter.notifyDataSetChanged();
                        // 第一页为空时显示“暂无消息”
                        if (dataBeans.isEmpty()) {
                            noData.setVisibility(View.VISIBLE);
                            imageNoData.setImageResource(R.mipmap.no_intelligent_choice_room);
                            tipsNoData.setText("还没有客户选房消息哟~");
                        } else {
                            noData.setVisibility(View.GONE);
                        }
                        // Both finish calls are made because initData does not record whether a
                        // refresh or a load-more started it.
                        srlMsg.finishRefresh(true);
                        srlMsg.finishLoadMore(true);
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        if (isShowMsg) {
                            hideLoading(msg);
                        } else {
                            hideLoadingSleep();
                        }
                        // On any error the network-error empty state is shown, even while rows
                        // from earlier pages are listed.
                        noData.setVisibility(View.VISIBLE);
                        imageNoData.setImageResource(R.mipmap.no_net);
                        tipsNoData.setText("网络开了小差");
                        // Stepping back undoes load-more's increment; page 1 stays as it is, so a
                        // failed refresh retries page 1.
                        if (page > 1) {
                            page--;
                        }
                        srlMsg.finishRefresh(false);
                        srlMsg.finishLoadMore(false);
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 和另外两类消息页一样，离开时让消息页刷新未读数
        EventBus.getDefault().post(new RefreshFt(true, false));
    }
}
