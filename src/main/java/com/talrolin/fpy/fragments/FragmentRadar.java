/*
 * Shows a paged feed of interaction records, and the first row also carries a header with an image
 * banner and four counters. initView inflates the layout, binds views, registers with EventBus,
 * wires pull-to-refresh and load-more, builds the adapter and requests page 1 through getCustomer.
 * Each response fills the shared fields listRadar, statisticalBean and banner, which the adapter
 * reads when it binds row 0. Page 1 replaces the data and later pages append to it.
 * Pull-to-refresh and an UpDataCustomer event both restart at page 1. onDestroy unbinds views and
 * unregisters, and after that late responses are ignored.
 */
package com.talrolin.fpy.fragments;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.ExclusiveCustomerInfoActivity;
import com.talrolin.fpy.adapter.CommonAdapter;
import com.talrolin.fpy.adapter.CommonViewHolder;
import com.talrolin.fpy.base.BaseFragment;
import com.talrolin.fpy.base.BaseWebActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.Radar.DataBeanX;
import com.talrolin.fpy.model.Radar.DataBeanX.Bannerer;
import com.talrolin.fpy.model.Radar.DataBeanX.DataBean;
import com.talrolin.fpy.model.Radar.DataBeanX.StatisticalBean;
import com.talrolin.fpy.model.UpDataCustomer;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.utils.Utils;
import com.talrolin.fpy.view.ShadowRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 雷达
 */
public class FragmentRadar extends BaseFragment {


    @BindView(R.id.radar_recycle)
    RecyclerView radarRecycle;
    @BindView(R.id.radar_refresh)
    SmartRefreshLayout radarRefresh;
    @BindView(R.id.image_no_data)
    ImageView imageNoData;
    @BindView(R.id.tips_no_data)
    TextView tipsNoData;
    @BindView(R.id.no_data)
    LinearLayout noData;

    /**
     * Built over listRadar. getCustomer changes that list in place and then calls
     * notifyDataSetChanged.
     */
    private CommonAdapter adapter;
    /**
     * Rows gathered across pages. Row 0 doubles as the header slot, so the header appears only
     * once at least one record exists.
     */
    private List<DataBean> listRadar = new ArrayList<>();
    /**
     * 1-based page to request next. Refresh and a customer change reset it to 1, and load-more
     * increments it. Response handling treats page 1 as "replace list and statistics".
     */
    private int page = 1;
    Unbinder unbinder;
    /**
     * Banner slides from the latest successful response. It is null until the first one arrives
     * and is never null after that, because an absent or empty list is replaced by a new empty
     * list.
     */
    private List<Bannerer> banner;
    /**
     * Counters from the last page-1 response. While it is null, the header's counter texts are
     * left unchanged.
     */
    private StatisticalBean statisticalBean;

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_radar, container, false);
        // Binding must come before initView and initAdapter, because both use radarRefresh and
        // radarRecycle.
        unbinder = ButterKnife.bind(this, view);

        // EventBus rejects registering the same subscriber twice, so this check keeps a repeated
        // call of this method from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initAdapter();
        getCustomer();
        return view;
    }


    private void initView() {
        radarRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        radarRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        radarRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getCustomer();
            }
        });
        radarRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request. A failed page rolls it back; an empty one does not.
                page++;
                getCustomer();
            }
        });
    }

    private void initAdapter() {
        // Every row inflates item_radar, which holds both the header views and the record card.
        // onBindItem decides for each position which parts are shown.
        adapter = new CommonAdapter<DataBean>(listRadar, R.layout.item_radar, getActivity()) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, DataBean dataBean) {
                ViewHolder vw = (ViewHolder) holder;


                // Header views are shown for position 0 and hidden for every other row. Both
                // branches are needed because a recycled holder may come from either kind of row.
                if (position == 0) {
                    vw.srlView.setVisibility(View.VISIBLE);
                    vw.cvView.setVisibility(View.VISIBLE);
                    // Runs on every bind of row 0 and builds a new banner adapter from the current
                    // banner list.
                    initBanner(banner, vw);

                    if (statisticalBean != null) {
                        vw.newNumber.setText(statisticalBean.getExclusive_customer_seven_number() + "");
                        vw.totalNum.setText(statisticalBean.getExclusive_customer_total_number() + "");
                        vw.newNumberPotential.setText(statisticalBean.getCustomer_seven_number() + "");
                        vw.totalNumPotential.setText(statisticalBean.getCustomer_total_number() + "");
                    }

                } else {
                    vw.srlView.setVisibility(View.GONE);
                    vw.cvView.setVisibility(View.GONE);
                }


                // The listener reads listRadar at the position captured at bind time, not the
                // dataBean passed in.
                vw.srlCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", listRadar.get(position).getAgent_user_id());
                        bundle.putString("nickname", listRadar.get(position).getNickname());
                        bundle.putString("remark", listRadar.get(position).getRemark());
                        bundle.putString("cover", listRadar.get(position).getCover());
                        bundle.putString("user_id", listRadar.get(position).getUser_id());
                        // Status "2" or "2.0" marks an exclusive customer. For example, "2.0"
                        // sends isExclusive true, while "1" or a null status sends false. Both
                        // cases open the same activity and differ only in that flag.
                        if (listRadar.get(position).getStatus() != null && (listRadar.get(position).getStatus().equals("2")
                                || listRadar.get(position).getStatus().equals("2.0"))) {
                            bundle.putBoolean("isExclusive", true);
                            goToActivity(ExclusiveCustomerInfoActivity.class, bundle);
                        } else {
                            bundle.putBoolean("isExclusive", false);
                            goToActivity(ExclusiveCustomerInfoActivity.class, bundle);
                        }
                    }
                });

                GlideUtils.loadImageView(getActivity(), dataBean.getCover(), vw.itemHead, R.mipmap.wx_def_head);

                vw.itemName.setText(dataBean.getNickname());
                vw.itemTime.setText(dataBean.getItime() + " 来自");

                // The count badge appears only for counts above one: "3" shows the badge with 3,
                // while "1", "0" or an empty value hide it. INVISIBLE keeps the badge's space, so
                // the row layout does not shift.
                if (!TextUtils.isEmpty(dataBean.getNum()) && Integer.parseInt(dataBean.getNum()) > 1) {
                    vw.itemLll.setVisibility(View.VISIBLE);
                    vw.itemLll.setText(dataBean.getNum());
                } else {
                    vw.itemLll.setVisibility(View.INVISIBLE);
                }

                vw.itemDesc.setText(Utils.getClickableHtml(dataBean.getType_desc(), vw.itemDesc, dataBean.getHouse_id(), FragmentRadar.this));
                vw.itemSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        copy(listRadar.get(position).getNickname());
                    }
                });
            }
        };
        // Vertical scrolling is always allowed, and the non-reversed order keeps row 0 and its
        // header at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        layoutManager.setReverseLayout(false);
        radarRecycle.setLayoutManager(layoutManager);
        radarRecycle.setAdapter(adapter);
    }

    /**
     * Builds the header banner from bannerBeans. An empty list gets one blank Bannerer added so
     * the banner still has one slide. The list is changed in place, so the shared banner field
     * changes too.
     */
    private void initBanner(final List<Bannerer> bannerBeans, ViewHolder vw) {
        if (bannerBeans.size() <= 0) {
            bannerBeans.add(new Bannerer());
        }

        // Each slide stretches its image to fill the view, shows banner_ld while loading and
        // banner_error if loading fails.
        vw.banner.setAdapter(new BannerImageAdapter<Bannerer>(bannerBeans) {
            @Override
            public void onBindView(BannerImageHolder holder, Bannerer data, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(holder.imageView)
                        .load(data.getUrl())
                        .thumbnail(Glide.with(holder.itemView).load(R.mipmap.banner_ld))
                        .error(R.mipmap.banner_error)
                        .into(holder.imageView);
            }
        }).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // A slide without a link does nothing on click. Any other slide opens its link in
                // BaseWebActivity with an empty title.
                if (!TextUtils.isEmpty(bannerBeans.get(position).getLink())) {
                    Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                    intent.putExtra("url", bannerBeans.get(position).getLink());
                    intent.putExtra("title", "");
                    startActivity(intent);
                }
            }
        });

        vw.banner.setBannerRound(13);
        vw.banner.setIndicator(new RoundLinesIndicator(getActivity()));
        // The selected indicator width of 15 is converted from dp to pixels by BannerUtils.dp2px.
        vw.banner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(15f));
    }

    /**
     * Row holder for item_radar. ButterKnife.bind in the constructor fills these fields through
     * FragmentRadar$ViewHolder_ViewBinding, so every field listed here must exist in that layout.
     */
    class ViewHolder extends CommonViewHolder {
        @BindView(R.id.new_number)
        TextView newNumber;
        @BindView(R.id.total_num)
        TextView totalNum;
        @BindView(R.id.new_number_potential)
        TextView newNumberPotential;
        @BindView(R.id.total_num_potential)
        TextView totalNumPotential;
        @BindView(R.id.house_banner)
        Banner<Bannerer, BannerAdapter<Bannerer, ?>> banner;
        @BindView(R.id.item_head)
        CircleImageView itemHead;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_desc)
        TextView itemDesc;
        @BindView(R.id.item_send)
        TextView itemSend;
        @BindView(R.id.item_lll)
        TextView itemLll;
        @BindView(R.id.srl_card)
        ShadowRelativeLayout srlCard;
        @BindView(R.id.srl_view)
        ShadowRelativeLayout srlView;
        @BindView(R.id.cv_view)
        CardView cvView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Puts the nickname on the clipboard, confirms with a toast, then calls OftenUtils.goWeChat
     * with the host activity.
     */
    private void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(content);
        showToast("复制昵称成功");
        OftenUtils.goWeChat(getActivity());

    }

    /**
     * Delivered on the main thread, so it can reset page and start a request the same way the
     * refresh listener does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollow(UpDataCustomer upDataCustomer) {
        // Any of the three flags triggers a reload from page 1.
        if (upDataCustomer.isRefresh() || upDataCustomer.isRefreshInfo() || upDataCustomer.isRefreshFollow()) {
            page = 1;
            getCustomer();
        }
    }

    /**
     * 获取雷达
     */
    private void getCustomer() {
        Map<String, String> param = new HashMap<String, String>();
        // The page number is the only parameter the request carries.
        param.put("page", String.valueOf(page));

        // The request runs on the IO scheduler and its result is delivered on the main thread,
        // where the callbacks touch views and shared fields.
        BaseRequest.getInstance(getActivity()).getApiServise(Url.RADAR_URL).getRadar(BaseRequestEntity.newInstance(getContext()).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<DataBeanX>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<DataBeanX> reponse) {
                        // unbind in onDestroy nulls radarRefresh, so a response that arrives after
                        // the view is torn down returns here without touching any view.
                        if (radarRefresh == null) {
                            return;
                        }
                        reponse.setClassOfT(DataBeanX.class);


                        // Statistics are taken only for page 1, even when that page has no
                        // records, so loading more pages keeps the counters from the first page.
                        if (page == 1) {
                            statisticalBean = reponse.getData().getStatistical();
                        }

                        // With records, page 1 replaces the list and later pages append to it.
                        // Both the refresh and load-more indicators are closed because either one
                        // could have started the request.
                        if (reponse.getData().getData().size() > 0) {
                            if (page == 1) {
                                listRadar.clear();
                            }
                            listRadar.addAll(reponse.getData().getData());

                            radarRefresh.finishRefresh(true);
                            radarRefresh.finishLoadMore(true);

                            radarRecycle.setVisibility(View.VISIBLE);
                            noData.setVisibility(View.GONE);


                            // notifyDataSetChanged only schedules a layout pass, so row 0 is bound
                            // after the banner field below has been updated.
                            adapter.notifyDataSetChanged();
                        } else {

                            // An empty page 1 swaps the list for the empty-state view. An empty
                            // later page only closes load-more and leaves page advanced: after an
                            // empty page 3, the next load-more asks for page 4.
                            if (page == 1) {
                                radarRefresh.finishRefresh(true);

                                radarRecycle.setVisibility(View.GONE);
                                noData.setVisibility(View.VISIBLE);
                                imageNoData.setImageResource(R.mipmap.no_radar);
                                tipsNoData.setText("您还没有名片互动数据哦~");

                            } else
                                radarRefresh.finishLoadMore(true);
                        }

                        // The banner is replaced on every successful response, including later
                        // pages. A missing or empty list becomes a new empty list, so initBanner
                        // never receives null from here.
                        if (reponse.getData().getBannerer() != null && reponse.getData().getBannerer().size() > 0) {
                            banner = reponse.getData().getBannerer();
                        } else {
                            banner = new ArrayList<Bannerer>();
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        if (radarRefresh == null) {
                            return;
                        }
                        // The server message is shown only when isShowMsg is true. Otherwise the
                        // generic network error string is shown.
                        if (isShowMsg)
                            showToast(msg);
                        else
                            showToast(getString(R.string.net_error));

                        radarRefresh.finishRefresh(false);
                        radarRefresh.finishLoadMore(false);
                        // Undoes the load-more increment. If the request for page 2 fails, page
                        // goes back to 1 and the next load-more asks for page 2 again. Page 1
                        // stays 1.
                        if (page > 1) {
                            page--;
                        }

                        // Any failure, including one on a later page, hides the list and shows the
                        // no-network state, while listRadar keeps its rows.
                        radarRecycle.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        imageNoData.setImageResource(R.mipmap.no_net);
                        tipsNoData.setText(getString(R.string.net_error));
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, so the early-return checks in the callbacks stop
        // responses that arrive later. Unregistering ends onFollow deliveries.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
