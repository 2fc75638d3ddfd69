/*
 * Drives a home tab screen. On creation it checks a stored login flag and either copies the user's
 * profile into preferences or opens the login transition screen. Building the view binds the
 * widgets, subscribes to EventBus, prepares the house list and requests index data. A successful
 * response records feature flags in preferences and saves JSON copies of banners, notices and hot
 * houses there, then fills the banner, the notice flipper and the list. A failed or non-200
 * response falls back to those saved copies. A LocationBean event repeats the request with type 1
 * and updates the city label, while the shortcut buttons open other screens or post HomeJump
 * events.
 */
package com.talrolin.fpy.activity.tab;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.BaseHouseActivity;
import com.talrolin.fpy.activity.CustomerActivity;
import com.talrolin.fpy.activity.FpClassroomActivity;
import com.talrolin.fpy.activity.HouseDemandActivity;
import com.talrolin.fpy.activity.HouseDetailsActivity;
import com.talrolin.fpy.activity.LoginTransitionActivity;
import com.talrolin.fpy.activity.MapHouseTwo;
import com.talrolin.fpy.activity.MyDemandActivity;
import com.talrolin.fpy.activity.SearchActivity;
import com.talrolin.fpy.activity.SelectCityActivity;
import com.talrolin.fpy.adapter.CommonViewHolder;
import com.talrolin.fpy.adapter.HouseAdapter;
import com.talrolin.fpy.base.BaseFragment;
import com.talrolin.fpy.base.BaseWebActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.HomeJump;
import com.talrolin.fpy.model.IndexBean;
import com.talrolin.fpy.model.LocationBean;
import com.talrolin.fpy.model.UserInfo;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.JsonUtils;
import com.talrolin.fpy.utils.SpUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RoundLinesIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Fragment1 extends BaseFragment {
    @BindView(R.id.index_location)
    TextView indexLocation;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.vf_1)
    ViewFlipper vf1;
    @BindView(R.id.index_hot_tj)
    TextView indexHotTj;
    @BindView(R.id.recycle_house)
    RecyclerView recycleHouse;
    Unbinder unbinder;
    /**
     * The adapter is built over this same list. Updates change it in place with clear and addAll
     * followed by notifyDataSetChanged, rather than assigning a new list.
     */
    private List<IndexBean.DataBean.HotHouseBean> dataList = new ArrayList<>();
    private HouseAdapter adapter;
    /**
     * Replaced by the response's notice list, then by the list read back from preferences in
     * loadNotice. addItem reads it to build the flipper rows.
     */
    private List<IndexBean.DataBean.IndexNoticeBean> indexNoticeBeans = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag defaults to false, so when nothing is stored the login transition screen opens
        // instead of the profile request.
        if (SpUtils.getBoolean(getActivity(), "loginState", false)) {
            getUserInfo();
        } else {
            goToActivity(LoginTransitionActivity.class);
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment1, container, false);
        // The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Registered with the first created view and released only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //绑定生命周期
        banner.addBannerLifecycleObserver(this);
        initAdapter();
        // Type 0 lets a failed load restore cached hot houses. The location event passes 1, which
        // hides the list on failure instead (see noNetHot).
        getIndex(0);
        // Shows the stored city, or the fixed default when none has been saved.
        indexLocation.setText(SpUtils.getString(getActivity(), "city", "成都市"));
        return view;
    }

    @OnClick({2131231259, 2131231260, 2131231257, 2131232108, 2131231069, 2131231146, 2131230974, 2131232112,
            2131231373, 2131232078, 2131232107, 2131230881, 2131231798, 2131231139, 2131231361, 2131231360, 2131231616})
    public void onClick(View view) {
        Bundle bundle;
        // Dispatches on the clicked view's id. An id with no matching case does nothing.
        switch (view.getId()) {
            case R.id.index_search:
                goToActivity(SearchActivity.class);
                break;
            case R.id.index_customer:
                goToActivity(CustomerActivity.class);
                break;
            case R.id.index_location:
                bundle = new Bundle();
                bundle.putInt("type", 1);
                goToActivity(SelectCityActivity.class, bundle);
                break;
            case R.id.znxf:
                // Requires the stored login flag. The isDemand flag, written by getUserInfo, then
                // chooses between MyDemandActivity and HouseDemandActivity.
                if (SpUtils.getBoolean(getActivity(), "loginState", false)) {
                    if (SpUtils.getBoolean(getActivity(), "isDemand", false)) {
                        goToActivity(MyDemandActivity.class);
                    } else {
                        goToActivity(HouseDemandActivity.class);
                    }
                } else {
                    goToActivity(LoginTransitionActivity.class);
                }
                break;
            case R.id.jlbk:
                bundle = new Bundle();
                bundle.putString("type", "pick_up");
                goToActivity(BaseHouseActivity.class, bundle);
                break;
            case R.id.dtzf:
                bundle = new Bundle();
                // Coordinates are read from preferences as strings, with fixed defaults when
                // nothing is cached, and passed on as strings.
                bundle.putString("Lat",SpUtils.getString(getActivity(),"CacheLatitude","30.6499"));
                bundle.putString("Lon",SpUtils.getString(getActivity(),"CacheLongitude","104.075"));
                goToActivity(MapHouseTwo.class, bundle);
                break;
            case R.id.cssj:
                // The page URL is Url.CJQB_URL with the cached city id appended as text. A fixed
                // default id is used when none is cached.
                String url = Url.CJQB_URL + SpUtils.getString(getContext(), "CacheCityId", "510100");
                Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", "成交情报");
                startActivity(intent);
                break;
            case R.id.fyzs:
                Intent intent1 = new Intent(getActivity(), BaseWebActivity.class);
                intent1.putExtra("url", Url.FYCS_URL);
                intent1.putExtra("title", getString(R.string.cost_estimation));
                startActivity(intent1);
                break;
            case R.id.fpkt:
                goToActivity(FpClassroomActivity.class);
                break;
            case R.id.wdkh:
                // These three cases start no screen here. Each posts a HomeJump on the default
                // EventBus with first value 4 and a second value of 1, 2 or 0.
                EventBus.getDefault().post(new HomeJump(4, 1));
                break;
            case R.id.znmp:
                EventBus.getDefault().post(new HomeJump(4, 2));
                break;
            case R.id.ldtj:
                EventBus.getDefault().post(new HomeJump(4, 0));
                break;
            case R.id.jrfy:
                bundle = new Bundle();
                bundle.putString("type", "today");
                goToActivity(BaseHouseActivity.class, bundle);
                break;
            case R.id.pzhz:
                bundle = new Bundle();
                bundle.putString("type", "best");
                goToActivity(BaseHouseActivity.class, bundle);
                break;
        }
    }

    /**
     * Sends an empty parameter map, runs the call on the IO scheduler and delivers the result on
     * the main thread. onSuccess then copies the profile fields into preferences.
     */
    public void getUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        BaseRequest.getInstance(getActivity()).
                getApiServise(Url.USER_URL).
                getUserInfo(BaseRequestEntity.newInstance(getContext()).
                        getDatas(map)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver1<UserInfo.DataBean>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<UserInfo.DataBean> response) {
                        response.setClassOfT(UserInfo.DataBean.class);
                        SpUtils.saveString(response.getData().getPhone(), getActivity(), "phone");
                        SpUtils.saveString(response.getData().getNickname(), getActivity(), "nickName");
                        SpUtils.saveString(response.getData().getAvatar(), getActivity(), "userHead");
                        SpUtils.saveString(response.getData().getId(), getActivity(), "userId");
                        // Integer flags become booleans here as 0 → false and any other value →
                        // true, so an is_demand of 2 stores true.
                        if (response.getData().getIs_push() == 0) {
                            SpUtils.saveBoolean(false, getActivity(), "isPush");
                        } else {
                            SpUtils.saveBoolean(true, getActivity(), "isPush");
                        }
                        if (response.getData().getIs_demand() == 0) {
                            SpUtils.saveBoolean(false, getActivity(), "isDemand");
                        } else {
                            SpUtils.saveBoolean(true, getActivity(), "isDemand");
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String errorMsg, int code) {
                    }

                });
    }

    //写入一条新闻公告
    private void setDate() {
        // Fallback content for the notice flipper, built from a fixed one-element title array.
        String[] title = {"测试数据"};
        if (vf1 != null) {
            vf1.removeAllViews();
        }
        // isOrDestroy returns true only for a present activity that is neither finishing nor
        // destroyed. Otherwise no rows are inflated, but flipping still starts on whatever
        // children vf1 already has.
        if (isOrDestroy(getActivity())) {
            for (int i = 0; i < title.length; i++) {
                final View item1 = View.inflate(getActivity(), R.layout.item_gundong, null);
                TextView tvTitle = item1.findViewById(R.id.title);
                if (tvTitle != null) {
                    tvTitle.setText(title[i]);
                }
                if (vf1 != null){
                    vf1.addView(item1);
                }
            }
        }
        if (vf1 != null){
            vf1.startFlipping();
        }
    }

    /**
     * Appends one row per notice without removing existing children. loadNotice empties the
     * flipper before calling it.
     */
    private void addItem() {
        if (isOrDestroy(getActivity())) {
            for (int i = 0; i < indexNoticeBeans.size(); i++) {
                final View item = View.inflate(getActivity(), R.layout.item_gundong, null);
                TextView tvTitle = item.findViewById(R.id.title);
                if (tvTitle != null) {
                    tvTitle.setText(indexNoticeBeans.get(i).getTitle());
                }
                if (vf1 != null){
                    vf1.addView(item);
                }
            }
        }
        if (vf1 != null){
            vf1.startFlipping();
        }
    }

    private boolean isOrDestroy(Activity mActivity) {
        // The SDK check keeps isDestroyed, available only from API 17, off older devices. There
        // only isFinishing decides.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner starts in both onStart and onResume and stops in onStop. The null checks
        // cover calls made while the banner field is unset.
        if (banner != null)
            banner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (banner != null)
            banner.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null)
            banner.start();
    }


    private void initAdapter() {
        adapter = new HouseAdapter(R.layout.item_index_house, dataList);
        // Vertical scrolling is turned off in this layout manager, so the RecyclerView does not
        // scroll its rows itself.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setReverseLayout(false);
        recycleHouse.setLayoutManager(manager);
        recycleHouse.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // TextUtils.isEmpty also covers null. A null or empty is_shelf and any value other
                // than "0" both open the details screen with the id as a string. "0" only shows a
                // toast.
                if (!TextUtils.isEmpty(dataList.get(position).getIs_shelf())) {
                    if (dataList.get(position).getIs_shelf().equals("0")) {
                        showToast("当前房源已下架");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", String.valueOf(dataList.get(position).getId()));
                        goToActivity(HouseDetailsActivity.class, bundle);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(dataList.get(position).getId()));
                    goToActivity(HouseDetailsActivity.class, bundle);
                }
            }
        });
    }

    //首页集合数据
    private void getIndex(int type) {
        // The loading indicator is hidden in both onSuccess and onCodeError.
        showLoading(getString(R.string.loading));
        HashMap<String, String> map = new HashMap<>();
        // The same fixed parameters, start 0 and long 10, are sent on every call.
        map.put("start", "0");
        map.put("long", "10");
        BaseRequest.getInstance(getActivity()).getApiServise(Url.INDEX_URL)
                .getHot(BaseRequestEntity.newInstance(getContext()).getDatas(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<IndexBean.DataBean>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<IndexBean.DataBean> response) {
                        response.setClassOfT(IndexBean.DataBean.class);
                        hideLoading();
                        // A delivered response can still carry a non-200 code. That case goes to
                        // the fallback branch below.
                        if (response.getCode() == 200) {
                            // Unlike getUserInfo, only a value of exactly 1 stores true here. A
                            // value of 2 stores false.
                            if (response.getData().getHasBusinessArea() == 1) {
                                SpUtils.saveBoolean(true, getActivity(), "haveBusiness");
                            } else {
                                SpUtils.saveBoolean(false, getActivity(), "haveBusiness");
                            }
                            if (response.getData().getHasMetro() == 1) {
                                SpUtils.saveBoolean(true, getActivity(), "haveMetro");
                            } else {
                                SpUtils.saveBoolean(false, getActivity(), "haveMetro");
                            }
                            // Banners are saved only when the list is non-empty, so an empty
                            // response keeps the earlier cached copy. initBanner is still called
                            // with the empty list.
                            if (response.getData().getIndexBanner().size() > 0) {
                                //保存服务器成功数据
                                String s2 = JsonUtils.setJson(response.getData().getIndexBanner());
                                SpUtils.saveString(s2, getActivity(), "bannerInfo");
                            }
                            //初始化轮播图
                            initBanner(response.getData().getIndexBanner());
                            //加载公告
                            if (response.getData().getIndexNotice().size() > 0) {
                                // The notices are saved first because loadNotice reads them back
                                // from preferences and replaces indexNoticeBeans with that copy.
                                String s = JsonUtils.setJson(response.getData().getIndexNotice());
                                SpUtils.saveString(s, getActivity(), "noticeInfo");
                                indexNoticeBeans = response.getData().getIndexNotice();
                                loadNotice();
                            } else {
                                setDate();
                            }
                            //房源
                            if (response.getData().getHotHouse().size() > 0) {
                                if (indexHotTj != null && recycleHouse != null) {
                                    indexHotTj.setVisibility(View.VISIBLE);
                                    recycleHouse.setVisibility(View.VISIBLE);
                                }
                                dataList.clear();
                                dataList.addAll(response.getData().getHotHouse());
                                adapter.notifyDataSetChanged();
                                //保存服务器成功数据
                                String s1 = JsonUtils.setJson(response.getData().getHotHouse());
                                SpUtils.saveString(s1, getActivity(), "hotInfo");
                            } else {
                                if (indexHotTj != null && recycleHouse != null) {
                                    indexHotTj.setVisibility(View.GONE);
                                    recycleHouse.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // Non-200 path: the fixed placeholder notice is shown, and hot houses
                            // and banners are restored from preferences.
                            setDate();
                            noNetHot(type);
                            noNetBanner();
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String errorMsg, int code) {
                        // Unlike the non-200 path, this calls loadNotice, which uses cached
                        // notices. It shows the placeholder only when the cached list is empty,
                        // and nothing when it is null.
                        if (isShowMsg) {
                            hideLoading(errorMsg);
                        } else {
                            hideLoading();
                        }
                        loadNotice();
                        noNetHot(type);
                        noNetBanner();
                        Log.e("e", errorMsg);
                    }
                });
    }

    /**
     * For type 0, a non-empty cached list refills the adapter, an empty one hides the header and
     * list, and a null result changes nothing. Any other type hides them directly, so a failed
     * getIndex(1) never shows cached houses.
     */
    private void noNetHot(int type) {
        if (type==0){
            // Each getHot call reads preferences again, so up to three reads occur for one check.
            if (SpUtils.getHot(getActivity(), "hotInfo", "") != null) {
                if (SpUtils.getHot(getActivity(), "hotInfo", "").size() > 0) {
                    dataList.clear();
                    dataList.addAll(SpUtils.getHot(getActivity(), "hotInfo", ""));
                    adapter.notifyDataSetChanged();
                } else {
                    if (indexHotTj != null && recycleHouse != null) {
                        indexHotTj.setVisibility(View.GONE);
                        recycleHouse.setVisibility(View.GONE);
                    }
                }
            }
        }else{
            if (indexHotTj != null && recycleHouse != null) {
                indexHotTj.setVisibility(View.GONE);
                recycleHouse.setVisibility(View.GONE);
            }
        }

    }

    private void noNetBanner() {
        // Only a non-empty cached list rebuilds the banner. Otherwise the banner keeps its current
        // pages.
        if (SpUtils.getBanner(getActivity(), "bannerInfo", "") != null) {
            if (SpUtils.getBanner(getActivity(), "bannerInfo", "").size() > 0) {
                initBanner(SpUtils.getBanner(getActivity(), "bannerInfo", ""));
            }
        }

    }

    /**
     * An empty list gets one blank bean added to it, which changes the caller's list. The banner
     * therefore always has at least one page.
     */
    private void initBanner(final List<IndexBean.DataBean.IndexBannerBean> indexBeans) {
        if (indexBeans.size() <= 0) {
            indexBeans.add(new IndexBean.DataBean.IndexBannerBean());
        }
        if (banner != null) {
            // The adapter and the click listener both use indexBeans, so a click position indexes
            // the same list that was displayed.
            banner.setAdapter(new BannerImageAdapter<IndexBean.DataBean.IndexBannerBean>(indexBeans) {
                        @Override
                        public void onBindView(BannerImageHolder holder, IndexBean.DataBean.IndexBannerBean data, int position, int size) {
                            // Images are stretched to fill the holder. The Glide request below
                            // shows the banner_error resource as the thumbnail while loading and
                            // as the image on failure.
                            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            //图片加载
                            Glide.with(holder.imageView)
                                    .load(data.getUrl())
                                    .thumbnail(Glide.with(holder.itemView)
                                            .load(R.mipmap.banner_error))
                                    .error(R.mipmap.banner_error)
                                    .into(holder.imageView);
                        }
                    })
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            // Pages with an empty or null link ignore clicks, including the blank
                            // placeholder bean. Others open the link in BaseWebActivity with an
                            // empty title.
                            if (!TextUtils.isEmpty(indexBeans.get(position).getLink())) {
                                Intent intent = new Intent(getActivity(), BaseWebActivity.class);
                                intent.putExtra("url", indexBeans.get(position).getLink());
                                intent.putExtra("title", "");
                                startActivity(intent);
                            }
                        }
                    });
            banner.setBannerRound(15);
            //指示器
            banner.setIndicator(new RoundLinesIndicator(getActivity()));
            // The selected indicator width is given as 15 dp and converted to pixels.
            banner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(15));
        }
    }

    //加载公告
    private void loadNotice() {
        // Stops the flipper and removes its children first, because addItem only appends rows.
        if (vf1 != null) {
            vf1.stopFlipping();
            vf1.removeAllViews();
        }
        // Reads the saved copy even when called right after the response stored it. A null result
        // leaves the flipper empty and stopped.
        indexNoticeBeans = SpUtils.getNotice(getActivity(), "noticeInfo", "");
        if (indexNoticeBeans != null) {
            if (indexNoticeBeans.size() > 0) {
                addItem();
            } else {
                setDate();
            }
        }
    }

    /**
     * Delivered on the main thread. The label takes the new city right away, without waiting for
     * the index request started just before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLevel(LocationBean bean) {
        getIndex(1);
        if (indexLocation != null) {
            indexLocation.setText(bean.getCity());
        }
    }

    @Override
    public void onDestroy() {
        // Stops the notice flipper and ends the EventBus subscription made in initView.
        super.onDestroy();
        if (vf1 != null) {
            vf1.stopFlipping();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in initView, and then destroys the banner.
        unbinder.unbind();
        //销毁轮播图
        if (banner!=null)
        banner.destroy();
    }

    /**
     * Row holder for the house item layout. ButterKnife.bind in the constructor fills its fields
     * through Fragment1$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends CommonViewHolder {
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_discount)
        TextView itemDiscount;
        @BindView(R.id.item_num)
        TextView itemNum;
        @BindView(R.id.item_type)
        TextView itemType;
        @BindView(R.id.item_start_price)
        TextView itemStartPrice;
        @BindView(R.id.item_assessment_price)
        TextView itemAssessmentPrice;
        @BindView(R.id.item_size)
        TextView itemSize;
        @BindView(R.id.item_floor)
        TextView itemFloor;
        @BindView(R.id.item_cell_name)
        TextView itemCellName;
        @BindView(R.id.item_state)
        TextView itemState;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_last_line)
        TextView itemLastLine;
        @BindView(R.id.tv_unit)
        TextView tvUnit;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
