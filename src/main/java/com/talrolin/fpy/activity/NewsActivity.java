/*
 * Shows a news list from the message service in a non-scrolling RecyclerView of cards. Each card
 * has an avatar, title, time and text, plus an optional link block that opens a web page. onCreate
 * binds the views, registers on EventBus, builds the adapter over the dataBeans list and then
 * starts the request. A successful response refills that same list in place and notifies the
 * adapter, while an error shows the no-data panel instead. The activity posts a RefreshFt event
 * each time it stops, and it unregisters from EventBus in onDestroy.
 */
package com.talrolin.fpy.activity;

import android.content.Intent;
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

import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.CommonAdapter;
import com.talrolin.fpy.adapter.CommonViewHolder;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.base.BaseWebActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.News;
import com.talrolin.fpy.model.RefreshFt;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsActivity extends BaseActivity {
    @BindView(R.id.recycle_news)
    RecyclerView recycleNews;
    @BindView(R.id.no_data)
    LinearLayout noData;
    @BindView(R.id.tips_no_data)
    TextView tipsNoData;
    @BindView(R.id.image_no_data)
    ImageView imageNoData;
    /**
     * This list is handed to the adapter when the adapter is built. initData clears and refills
     * this same object before notifying the adapter, rather than assigning a new list.
     */
    private List<News.DataBean.ListBean> dataBeans = new ArrayList<>();
    private CommonAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The adapter is created before the request starts, so it already exists when the success
        // callback notifies it.
        initAdapter();
        initData();
    }

    private void initAdapter() {
        adapter = new CommonAdapter<News.DataBean.ListBean>(dataBeans, R.layout.item_news, NewsActivity.this) {
            @Override
            public CommonViewHolder setViewHolder(View inflate, int t) {
                return new ViewHolder(inflate);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, News.DataBean.ListBean item) {
                ViewHolder vw = (ViewHolder) holder;
                vw.itemName.setText(item.getTitle());
                vw.itemTime.setText(item.getItime());
                vw.itemContent.setText(item.getContent());
                vw.itemLinkContent.setText(item.getLink_title());
                // The link block is hidden only when there is neither a picture nor a link title.
                // If either one is present, it is shown.
                if (TextUtils.isEmpty(item.getPic()) && TextUtils.isEmpty(item.getLink_title())) {
                    vw.itemLinerLink.setVisibility(View.GONE);
                } else {
                    vw.itemLinerLink.setVisibility(View.VISIBLE);
                }

                // A new listener is set on every bind because rows are recycled, and it captures
                // the item for this position. A tap does nothing when that item has no link;
                // otherwise the link opens in BaseWebActivity as url, with an empty title.
                vw.itemLinerLink.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       if(!TextUtils.isEmpty(item.getLink())){
                           Intent intent = new Intent(NewsActivity.this, BaseWebActivity.class);
                           intent.putExtra("url", item.getLink());
                           intent.putExtra("title", "");
                           startActivity(intent);
                       }
                    }
                });

                if (!TextUtils.isEmpty(item.getPic())) {
                    GlideUtils.loadImageViewYuanJ(NewsActivity.this, item.getPic(), vw.itemLinkPhoto, 3);
                } else {
                    // The picture is cleared here because a recycled row could still show the
                    // previous item's image.
                    vw.itemLinkPhoto.setImageDrawable(null);
                }
                GlideUtils.loadImageViewYuanJ(NewsActivity.this, item.getAvatar(), vw.itemHeadImage, 3);

            }
        };
        // canScrollVertically returns false, so the list never scrolls vertically on its own. With
        // reverse layout off, items are laid out from the top down.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setReverseLayout(false);
        recycleNews.setLayoutManager(layoutManager);
        recycleNews.setAdapter(adapter);
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
        }
    }

    private void initData() {
        // The request sends an empty parameter map through BaseRequestEntity. It runs on an IO
        // thread and delivers its result on the main thread, where the views can be changed.
        showLoading(getString(R.string.loading));
        BaseRequest.getInstance(this).getApiServise(Url.MESSAGE_URL)
                .getNews(BaseRequestEntity.newInstance(this).getDatas(new HashMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<News.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<News.DataBean> news) {
                        news.setClassOfT(News.DataBean.class);
                        hideLoadingSleep();
                        // Clearing first makes a repeated load replace the rows instead of
                        // appending to them. For example, 5 old rows followed by a response of 3
                        // items leaves 3 rows.
                        dataBeans.clear();
                        dataBeans.addAll(news.getData().getList());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // On failure the no-data panel shows the no-network picture. The loading
                        // dialog closes with the server's message when isShowMsg is true, and with
                        // the generic net_error text otherwise.
                        noData.setVisibility(View.VISIBLE);
                        imageNoData.setImageResource(R.mipmap.no_net);
                        tipsNoData.setText("网络开了小差");
                        if (isShowMsg) {
                            hideLoading(msg);
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This is posted on every stop, including when another screen covers this one, not only
        // when the activity finishes.
        EventBus.getDefault().post(new RefreshFt(true, false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNews(RefreshFt mess) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ButterKnife.bind fills these fields through NewsActivity$ViewHolder_ViewBinding, so
     * item_news must contain each of these ids.
     */
    static class ViewHolder extends CommonViewHolder {
        @BindView(R.id.item_head_image)
        ImageView itemHeadImage;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_link_content)
        TextView itemLinkContent;
        @BindView(R.id.item_link_photo)
        ImageView itemLinkPhoto;
        @BindView(R.id.item_liner_link)
        LinearLayout itemLinerLink;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
