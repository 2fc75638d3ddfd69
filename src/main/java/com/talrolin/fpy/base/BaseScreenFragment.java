/*
 * Base fragment that builds four dropdown filter panels (a region list with child areas, price, a
 * "more" panel of six option grids, and sort) and reports the committed choices to subclasses
 * through onChangeScreenInfo. Each option bean carries two flags: check is the pending pick while
 * a panel is open, and sureCheck is what the last confirm committed. Confirm copies check into
 * sureCheck and into string lists, while binding in most grids rebuilds check from sureCheck.
 * Every confirm, reset and sort tap packs the same committed lists, plus indexSort + 1, into a
 * ScreenString and then hides the dropdown. A ScreenState event with state 0, delivered through
 * EventBus, redraws all panels from committed state, and the class also offers navigation, loading
 * dialog and toast helpers.
 */
package com.talrolin.fpy.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.CommonAdapter;
import com.talrolin.fpy.adapter.CommonViewHolder;
import com.talrolin.fpy.model.LocationBean;
import com.talrolin.fpy.model.ScreenBean;
import com.talrolin.fpy.model.ScreenState;
import com.talrolin.fpy.model.ScreenString;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.view.DropDownMenu.concat.DropdownI;
import com.talrolin.fpy.view.DropDownMenu.ion.ViewUtils;
import com.talrolin.fpy.view.DropDownMenu.utils.DropdownUtils;
import com.talrolin.fpy.view.DropDownMenu.view.DropdownButton;
import com.talrolin.fpy.view.DropDownMenu.view.DropdownColumnView;
import com.talrolin.fpy.view.LoadingView;
import com.talrolin.fpy.view.TipsToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The four DropdownI callbacks (onRandom, onRandom1, onRandom2 and onRandom3) each receive the
 * view for the panel layout set in initScreen and build that panel's adapters. Subclasses supply
 * the page layout through initView and receive results by overriding onChangeScreenInfo.
 */
public abstract class BaseScreenFragment extends Fragment implements DropdownI.RandomView, DropdownI.RandomView1, DropdownI.RandomView2, DropdownI.RandomView3 {
    /**
     * At most one TipsToast is kept here; showToast cancels the previous one before it creates the
     * next.
     */
    private TipsToast toast;
    /**
     * Non-null while a loading dialog is open; showLoading does not create a second dialog while
     * this is set.
     */
    private Dialog dialog;
    /**
     * Filter options passed in through initData. The init*Data methods copy its lists into the
     * adapter-backed lists, and the region adapter also reads its regions directly on every bind.
     */
    private ScreenBean.DataBean dataBean;


    //筛选
    ViewHolder_area v_area;
    /**
     * Assigned in onRandom2, so it stays null until the more panel is built; onScreenState and
     * IsFeaturesVis check for that.
     */
    ViewHolder_more viewHolderMore;
    /**
     * Found in onRandom1. onScreenState writes minp and maxp back into these fields without a null
     * check, so the price panel must exist before that event arrives.
     */
    private EditText minimumPrice;
    private EditText highestPrice;
    //地区筛选
    public CommonAdapter adapter_area;
    /**
     * Top-level regions copied from dataBean; the region rows and the confirm logic index it by
     * adapter position.
     */
    private List<ScreenBean.DataBean.RegionBean> listArea = new ArrayList<>();
    public CommonAdapter adapter_village;
    /**
     * Children of the region at indexArea. The region adapter clears and refills this list on each
     * bind, so its contents always follow indexArea.
     */
    private List<ScreenBean.DataBean.RegionBean.ChildrenBean> listVillage = new ArrayList<>();
    /**
     * Region row highlighted in the open panel. Until a confirm succeeds it can differ from
     * selectIndexArea, which holds the committed region.
     */
    public int indexArea = 0;
    /**
     * Sent as the last ScreenString argument. A confirm sets it from the last checked child in its
     * loop, so it is true only when that child is child 0 of region 0. Reset sets it to true when
     * region 0 has children.
     */
    public boolean isSelectDefault = false;
    /**
     * Region whose children hold the committed sureCheck picks. onScreenState copies it back into
     * indexArea to drop an uncommitted region change.
     */
    public int selectIndexArea = 0;
    /**
     * Working list of child ids built during a confirm; it is copied into areaSureList only when
     * it is non-empty.
     */
    public List<String> areaList = new ArrayList<>();
    public List<String> areaSureList = new ArrayList<>();

    /**
     * Controls how village rows are drawn. With 1, selection comes from sureCheck, with the first
     * child as a fallback; with 2, it comes from check alone. Region taps and onScreenState set 1,
     * and village taps set 2.
     */
    private int state;//区域小区箭头页面
    /**
     * 房价自定义筛选
     **/
    public CommonAdapter adapter_price;
    private List<ScreenBean.DataBean.PriceIntervalBean> listPrice = new ArrayList<>();
    /**
     * Rebuilt on each price confirm. It holds either the keys of the checked presets or a single
     * typed "min-max" entry.
     */
    public List<String> priceString = new ArrayList<>();
    /**
     * True while the typed range is in use. Any inserted character sets it and unchecks every
     * preset, and a preset tap clears it through closeInput.
     */
    private boolean isEditPrice = false;
    /**
     * Committed form of isEditPrice. onScreenState restores isEditPrice from it when the panel is
     * reopened without confirming.
     */
    private boolean isSureEditPrice = false;
    /**
     * Committed typed bounds, written back into the inputs by onScreenState. They are empty after
     * a preset confirm or an unlimited tap.
     */
    public String minp = "";
    public String maxp = "";
    public List<String> priceSureList = new ArrayList<>();
    /**
     * 更多筛选
     **/
    private List<ScreenBean.DataBean.AStatusBean> listState = new ArrayList<>();
    public CommonAdapter adapter_state;
    private List<ScreenBean.DataBean.FeaturesHouse> listFeatures = new ArrayList<>();
    public CommonAdapter adapter_features;
    private List<ScreenBean.DataBean.DiscountIntervalBean> listDiscount = new ArrayList<>();
    public CommonAdapter adapter_discount;
    private List<ScreenBean.DataBean.ATypeBean> listStage = new ArrayList<>();
    public CommonAdapter adapter_stage;
    private List<ScreenBean.DataBean.BuildAreaIntervalBean> listType = new ArrayList<>();
    public CommonAdapter adapter_type;
    private List<ScreenBean.DataBean.BedroomBean> listDoorModel = new ArrayList<>();
    public CommonAdapter adapter_door_model;

    /**
     * Committed values for each more group, filled on confirm and cleared on reset. The state,
     * stage and door model lists take ids; the features, discount and type lists take keys.
     */
    public List<String> stateList = new ArrayList<>();
    public List<String> featuresList = new ArrayList<>();
    public List<String> discountList = new ArrayList<>();
    public List<String> stageList = new ArrayList<>();
    public List<String> typeList = new ArrayList<>();
    public List<String> doorModelList = new ArrayList<>();
    /**
     * 排序
     **/
    private List<ScreenBean.DataBean.OrderbyBean> listSort = new ArrayList<>();
    private CommonAdapter adapter_sort;
    /**
     * Zero-based row of the active sort. It is sent as indexSort + 1, so row 0 goes out as "1".
     */
    public int indexSort = 0;
    /**
     * Collects checked child ids during a confirm on the unchanged region; its size decides
     * whether that confirm goes ahead.
     */
    public List<String> haveList = new ArrayList<>();

    /**
     * Receives LocationBean events on the main thread; this class does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLevel(LocationBean locationBean) {
    }

    /**
     * For state 0, drops uncommitted picks in every panel and redraws them from committed values.
     * It calls every adapter and both price inputs without null checks, so all four panels must
     * already be built when the event arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenState(ScreenState screenStr){
        if(screenStr.getState()==0) {
            /*地区*/
            state = 1;//箭头地区筛选
            // Returns to the committed region; the region rebind below then refills listVillage
            // with that region's children.
            indexArea = selectIndexArea;
            areaList.clear();
            // With state now 1, the village rows re-derive check from sureCheck during this
            // rebind.
            adapter_area.notifyDataSetChanged();
            /*价格*/
            adapter_price.notifyDataSetChanged();
            // Restores the committed price mode. With isEditPrice false, the price bind resets
            // every preset's check from sureCheck.
            isEditPrice = isSureEditPrice;
            // setText fires the TextWatcher. A non-empty minp inserts characters, so isEditPrice
            // becomes true again and the preset checks are cleared, which matches a committed
            // typed range.
            minimumPrice.setText(minp);
            highestPrice.setText(maxp);
            minimumPrice.clearFocus();
            highestPrice.clearFocus();
            // Focus was just cleared from the inputs, so the keyboard is closed explicitly through
            // the decor view's window token.
            InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
            /*更多*/
            adapter_state.notifyDataSetChanged();
            adapter_features.notifyDataSetChanged();
            adapter_discount.notifyDataSetChanged();
            adapter_stage.notifyDataSetChanged();
            adapter_type.notifyDataSetChanged();
            /*排序*/
            adapter_sort.notifyDataSetChanged();
            /*户型*/
            adapter_door_model.notifyDataSetChanged();
            /*滚动到顶部*/
            if (v_area != null) {
                v_area.svArea.scrollTo(0, 0);
                v_area.svVillage.scrollTo(0, 0);
            }
            if (viewHolderMore != null) {
                viewHolderMore.svView.scrollTo(0, 0);
            }
            Log.e("123","回调成功"+areaSureList.size());
        }
    }

    /**
     * Passes the fragment arguments to initView, not the saved instance state, even though the
     * parameter is named savedInstanceState there.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        return initView(inflater, container, bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册eventbus
        EventBus.getDefault().register(this);
    }

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Must run before the panel callbacks, because initAreaData, initPriceData, initMoreData and
     * initSortData read dataBean without a null check.
     */
    public void initData(ScreenBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    /**
     * Configures the four button/column pairs in the order region, price, more, sort. Each column
     * gets this fragment as its callback, a panel layout, and its button together with the app bar
     * layout.
     */
    public void initScreen(View maskView, DropdownButton ddbMenu1, DropdownColumnView ddcvMenu1, DropdownButton ddbMenu2, DropdownColumnView ddcvMenu2, DropdownButton ddbMenu3, DropdownColumnView ddcvMenu3, DropdownButton ddbMenu4, DropdownColumnView ddcvMenu4, View view, AppBarLayout ablLayout) {
        // Hands the activity, this fragment, the root view and the mask view to the dropdown
        // helpers before any column is configured.
        DropdownUtils.initFragment(getActivity(), this, view, maskView);
        ViewUtils.injectFragmentViews(this, view, maskView);
        /*初始化Dropdown*/
        ddbMenu1.setText(getString(R.string.region));
        ddcvMenu1.setRandom(this)
                .setRandomView(R.layout.house_area)
                .setButton(ddbMenu1, ablLayout)
                .show();
        ddbMenu2.setText(getString(R.string.price));
        ddcvMenu2.setRandom1(this)
                .setRandomView1(R.layout.house_price)
                .setButton(ddbMenu2, ablLayout)
                .show();
        ddbMenu3.setText(getString(R.string.more));
        ddcvMenu3.setRandom2(this)
                .setRandomView2(R.layout.house_more)
                .setButton(ddbMenu3, ablLayout)
                .show();
        ddbMenu4.setText(getString(R.string.sort));
        ddcvMenu4.setRandom3(this)
                .setRandomView3(R.layout.house_sort)
                .setButton(ddbMenu4, ablLayout)
                .show();
    }

    /**
     * Sets indexSort to the last checked sort row and leaves it unchanged when none is checked.
     * For example, with rows 1 and 3 checked it ends at 3, and "4" is sent. Each result path calls
     * it just before building a ScreenString.
     */
    private void getIndex() {
        for (int i = 0; i < listSort.size(); i++) {
            if (listSort.get(i).isCheck()) {
                indexSort = i;
            }
        }
    }

    /**
     * 显示特色房源筛选项
     */
    public void IsFeaturesVis() {
        // Does nothing until onRandom2 has built the more panel.
        if (viewHolderMore != null) {
            viewHolderMore.viewCharacteristicProperties.setVisibility(View.VISIBLE);
            viewHolderMore.tvCharacteristicProperties.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks each feature whose key equals the argument as both checked and committed, so it
     * survives binds that rebuild check from sureCheck. featuresList is not touched here; the key
     * reaches it only on the next more confirm. With an empty features list nothing changes.
     */
    public void setFeaturesSelect(String key) {
        if (listFeatures.size() > 0) {
            for (int i = 0; i < listFeatures.size(); i++) {
                if (listFeatures.get(i).getKey().equals(key)) {
                    listFeatures.get(i).setCheck(true);
                    listFeatures.get(i).setSureCheck(true);
                }
            }
        }
        if (adapter_features != null) {
            adapter_features.notifyDataSetChanged();
        }
    }

    /**
     * 地区筛选
     */

    @Override
    public void onRandom(final View view) {
        // Builds the two-column region panel: region rows on one side and the highlighted region's
        // children on the other.
        v_area = new ViewHolder_area(view);
        // 创建适配器
        adapter_area = new CommonAdapter<ScreenBean.DataBean.RegionBean>(listArea, R.layout.item_area_q, getActivity()) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderArea(view);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder holder, final int position, ScreenBean.DataBean.RegionBean info) {

                final ViewHolderArea viewHolder = (ViewHolderArea) holder;
                // Only the row at indexArea is highlighted. For region 0 with none of its children
                // committed, its first child is also checked, so the default entry shows as picked
                // when the panel opens.
                if (indexArea == position) {
                    viewHolder.itemArea.setSelected(true);
                    if(indexArea==0){
                        if(listArea.get(indexArea).getChildren().size()>0 && !BaseScreenUtil.hasSureCheck(listArea.get(indexArea).getChildren())) {
                            listArea.get(indexArea).getChildren().get(0).setCheck(true);
                        }
                    }
                } else {
                    viewHolder.itemArea.setSelected(false);
                }
                viewHolder.itemArea.setText(info.getName());
                // Every region row bind replaces listVillage with the children of the region at
                // indexArea, not of the row being bound. It reads dataBean.getRegion(), whose
                // beans are the same objects listArea holds, so check flags set through either
                // list agree.
                listVillage.clear();
                listVillage.addAll(dataBean.getRegion().get(indexArea).getChildren());
                adapter_village.notifyDataSetChanged();
                // A region tap highlights that region and rebuilds its children's check from
                // sureCheck. If none of them is committed, the first child is checked as the
                // default.
                viewHolder.itemArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        indexArea = position;
                        areaList.clear();
                        state = 1; //箭头页面始终为小区
                        // Counts committed children. For example, with children A, B and C and
                        // only B committed, have is 1 and only B ends checked; with none
                        // committed, A is checked below.
                        int have = 0;
                        for(int i=0;i<listArea.get(indexArea).getChildren().size();i++){
                            if(listArea.get(indexArea).getChildren().get(i).isSureCheck()){
                                have++;
                                listArea.get(indexArea).getChildren().get(i).setCheck(true);
                            }else{
                                listArea.get(indexArea).getChildren().get(i).setCheck(false);
                            }
                        }
                        if(have==0){
                            listArea.get(indexArea).getChildren().get(0).setCheck(true);
                        }
                        // The region rebind triggered below clears listVillage and refills it from
                        // indexArea, which sets the final contents.
                        listVillage.addAll(dataBean.getRegion().get(indexArea).getChildren());

                        adapter_village.notifyDataSetChanged();
                        // Each region change starts the child list at the top.
                        v_area.svVillage.scrollTo(0, 0);
                        adapter_area.notifyDataSetChanged();
                    }
                });
            }

        };
        // Vertical scrolling is turned off in the RecyclerView itself; resetting to the top is
        // done on the svArea ScrollView instead.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setReverseLayout(false);
        v_area.recycleArea.setLayoutManager(linearLayoutManager);
        v_area.recycleArea.setAdapter(adapter_area);

        adapter_village = new CommonAdapter<ScreenBean.DataBean.RegionBean.ChildrenBean>(listVillage, R.layout.item_area_sq, getActivity()) {

            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderAreaSq(view);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder holder, final int position, ScreenBean.DataBean.RegionBean.ChildrenBean info) {

                final ViewHolderAreaSq viewHolder = (ViewHolderAreaSq) holder;
                viewHolder.itemAreaSq.setText(info.getName());
                // State 1 draws from committed picks: committed children are shown selected and
                // rechecked. A child that is checked but not committed stays selected only if it
                // is child 0 and nothing in the region is committed, which is the default a region
                // tap sets. Every other such child is cleared.
                if (state == 1) {//state1
                    // Counts committed children of the shown region, used for the child 0 default
                    // below.
                    int have = 0;
                    for(int i=0;i<listVillage.size();i++){
                        if(listVillage.get(i).isSureCheck()){
                            have++;
                        }
                    }
                    if (info.isSureCheck()) {
                        viewHolder.itemAreaSq.setSelected(true);
                        listVillage.get(position).setCheck(true);
                    } else if(info.isCheck()) {
                        if(have==0&&position==0){
                            viewHolder.itemAreaSq.setSelected(true);
                            listVillage.get(position).setCheck(true);
                        } else {
                            viewHolder.itemAreaSq.setSelected(false);
                            listVillage.get(position).setCheck(false);
                        }
                    }else{
                        viewHolder.itemAreaSq.setSelected(false);
                        listVillage.get(position).setCheck(false);
                    }
                } else if (state == 2) {//state2
                    if (info.isCheck()) {
                        viewHolder.itemAreaSq.setSelected(true);
                    } else {
                        viewHolder.itemAreaSq.setSelected(false);
                    }
                }

                // Child 0 is exclusive with the others. Checking it clears the rest, and checking
                // any other child clears it. Unchecking the last checked child rechecks child 0.
                // Trace with children 0 to 3: tap 2 gives {2}, tap 3 gives {2,3}, tap 2 gives {3},
                // tap 3 gives {0}.
                viewHolder.itemAreaSq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switches binds to draw from check, so the tap is visible before any
                        // confirm.
                        state = 2;//下一次进入state2等同于state1初始化
                        int haveSelect = 0;
                        if (listVillage.get(position).isCheck()) {
                            listVillage.get(position).setCheck(false);
                            if(listVillage.size()>0) {
                                for (int i=0;i<listVillage.size();i++){
                                    if (listVillage.get(i).isCheck()){
                                        haveSelect++;
                                    }
                                }
                                if(haveSelect==0){
                                    listVillage.get(0).setCheck(true);
                                    for(int i=1;i<listVillage.size();i++) {
                                        listVillage.get(i).setCheck(false);
                                    }
                                }
                            }
                        } else {
                            listVillage.get(position).setCheck(true);
                            if (position != 0) {
                                listVillage.get(0).setCheck(false);
                            } else {
                                for(int i=1;i<listVillage.size();i++) {
                                    listVillage.get(i).setCheck(false);
                                }
                            }
                        }
                        adapter_village.notifyDataSetChanged();
                    }
                });
            }

        };
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager1.setReverseLayout(false);
        v_area.recycleVillage.setLayoutManager(linearLayoutManager1);
        v_area.recycleVillage.setAdapter(adapter_village);


        // Runs after both adapters exist, because initAreaData notifies both of them.
        initAreaData();



    }

    /**
     * Region row holder; ButterKnife binds item_area from the row view.
     */
    static class ViewHolderArea extends CommonViewHolder {
        @BindView(R.id.item_area)
        TextView itemArea;

        ViewHolderArea(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Child row holder; ButterKnife binds item_area_sq from the row view.
     */
    static class ViewHolderAreaSq extends CommonViewHolder {
        @BindView(R.id.item_area_sq)
        TextView itemAreaSq;

        ViewHolderAreaSq(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Resets the panel to region 0 and loads its children. With a null region list, both lists
     * stay empty and nothing is indexed.
     */
    public void initAreaData() {
        listArea.clear();
        indexArea = 0;
        if (dataBean.getRegion() != null) {
            listArea.addAll(dataBean.getRegion());
        }
        adapter_area.notifyDataSetChanged();
        listVillage.clear();
        if (dataBean.getRegion() != null) {
            listVillage.addAll(dataBean.getRegion().get(0).getChildren());
        }
        adapter_village.notifyDataSetChanged();
    }

    class ViewHolder_area {
        @BindView(R.id.recycle_area)
        RecyclerView recycleArea;
        @BindView(R.id.recycle_village)
        RecyclerView recycleVillage;
        @BindView(R.id.sv_area)
        ScrollView svArea;
        @BindView(R.id.sv_village)
        ScrollView svVillage;

        public ViewHolder_area(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.area_reset, R.id.area_sure})
        public void onClick(View view) {
            switch (view.getId()) {
                // Reset sends the first child of region 0 as the only area id. The loop below then
                // clears check and sureCheck on every child of every region, that child included,
                // so afterwards only areaSureList holds that id.
                case R.id.area_reset:
                    areaList.clear();
                    areaSureList.clear();
                    // If region 0 has no children, areaSureList goes out empty and isSelectDefault
                    // keeps its previous value.
                    if(listArea.get(0).getChildren().size()>0){
                        areaList.add(listArea.get(0).getChildren().get(0).getId());
                        listArea.get(0).getChildren().get(0).setSureCheck(true);
                        isSelectDefault = true;
                    }
                    areaSureList.addAll(areaList);
                    indexArea=0;
                    selectIndexArea=0;
                    for(int j=0;j<listArea.size();j++){
                        for(int i=0;i<listArea.get(j).getChildren().size();i++){
                            listArea.get(j).getChildren().get(i).setCheck(false);
                            listArea.get(j).getChildren().get(i).setSureCheck(false);
                        }
                    }
                    adapter_village.notifyDataSetChanged();
                    getIndex();
                    // (indexSort + 1) turns the zero-based row into the one-based sort value; for
                    // example, row 2 is sent as "3".
                    onChangeScreenInfo(new ScreenString(priceSureList, areaSureList, discountList, stateList, featuresList, stageList, typeList, doorModelList, (indexSort + 1) + "",isSelectDefault));
                    DropdownUtils.hide();
                    break;

                // Confirm commits the checked children of the highlighted region. When that region
                // is already the committed one, at least one checked child is required. When it
                // differs, the old region's picks are dropped only if the new region yields ids.
                case R.id.area_sure:
                    Log.e("selectIndexArea",""+selectIndexArea);
                    Log.e("indexArea",""+indexArea);
                    areaList.clear();
                    if(indexArea==selectIndexArea){
                        for(int i=0;i<listArea.get(indexArea).getChildren().size();i++){
                            if(listArea.get(indexArea).getChildren().get(i).isCheck()){
                                haveList.add(listArea.get(indexArea).getChildren().get(i).getId());
                            }
                        }
                        // Commits each checked child and clears both flags on the others.
                        if(haveList.size()>0){
                            for(int i=0;i<listArea.get(indexArea).getChildren().size();i++){
                                if(listArea.get(indexArea).getChildren().get(i).isCheck()){
                                    // Only child 0 of region 0 counts as the default. Checking
                                    // children 0 and 2 of region 0 ends with false, because i = 2
                                    // is visited last.
                                    if(indexArea==0&&i==0){
                                        isSelectDefault = true;
                                    }else{
                                        isSelectDefault = false;
                                    }
                                    areaList.add(listArea.get(indexArea).getChildren().get(i).getId());
                                    listArea.get(indexArea).getChildren().get(i).setSureCheck(true);
                                }else{
                                    listArea.get(indexArea).getChildren().get(i).setCheck(false);
                                    listArea.get(indexArea).getChildren().get(i).setSureCheck(false);
                                }
                            }
                        }else{
                            showToast("请选择后再确认");
                        }
                    }else{
                        for(int i=0;i<listArea.get(indexArea).getChildren().size();i++){
                            if(listArea.get(indexArea).getChildren().get(i).isCheck()){
                                if(indexArea==0&&i==0){
                                    isSelectDefault = true;
                                }else{
                                    isSelectDefault = false;
                                }
                                areaList.add(listArea.get(indexArea).getChildren().get(i).getId());
                                listArea.get(indexArea).getChildren().get(i).setSureCheck(true);
                            }else{
                                listArea.get(indexArea).getChildren().get(i).setCheck(false);
                                listArea.get(indexArea).getChildren().get(i).setSureCheck(false);
                            }
                        }
                        // The old region's picks are cleared only when the new region produced
                        // ids, so an empty confirm leaves the earlier commitment in place.
                        if(areaList.size()>0){
                            for(int i=0;i<listArea.get(selectIndexArea).getChildren().size();i++){
                                listArea.get(selectIndexArea).getChildren().get(i).setCheck(false);
                                listArea.get(selectIndexArea).getChildren().get(i).setSureCheck(false);
                            }
                        }
                    }
                    // On success the highlighted region becomes the committed one, the ids are
                    // copied to areaSureList, and the dropdown closes. With no ids, a prompt is
                    // shown and the panel stays open.
                    if(areaList.size()>0){
                        selectIndexArea = indexArea;
                        Log.e("areasize",OftenUtils.listToString(areaList));
                        areaSureList.clear();
                        areaSureList.addAll(areaList);
                        getIndex();
                        onChangeScreenInfo(new ScreenString(priceSureList, areaSureList, discountList, stateList, featuresList, stageList, typeList, doorModelList, (indexSort + 1) + "",isSelectDefault));
                        DropdownUtils.hide();
                    }else{
                        showToast("请选择后再确认");
                    }
                    break;
            }
        }
    }

    /**
     * 自由价格
     */

    @Override
    public void onRandom1(View view) {
        // Builds the price panel: a three-column grid of preset ranges plus two inputs for a typed
        // range. The two modes exclude each other: typing unchecks the presets, and tapping a
        // preset empties the inputs.
        minimumPrice = view.findViewById(R.id.minimum_price);
        highestPrice = view.findViewById(R.id.highest_price);
        final ViewHolder_price viewHolder_price = new ViewHolder_price(view);
        addEditLister(minimumPrice);
        addEditLister(highestPrice);
        adapter_price = new CommonAdapter<ScreenBean.DataBean.PriceIntervalBean>(listPrice, R.layout.item_price, getActivity()) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderPrice(view);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder holder, final int position, ScreenBean.DataBean.PriceIntervalBean info) {
                final ViewHolderPrice viewHolder = (ViewHolderPrice) holder;
                viewHolder.itemPrice.setText(info.getName());
                // While a typed range is active, every preset is drawn unselected and its check is
                // left alone. Otherwise check is rebuilt from sureCheck, so uncommitted preset
                // taps disappear on rebind.
                if (isEditPrice) {
                    viewHolder.itemPrice.setSelected(false);
                } else {
                    if (info.isSureCheck()) {
                        viewHolder.itemPrice.setSelected(true);
                        listPrice.get(position).setCheck(true);
                    }else {
                        viewHolder.itemPrice.setSelected(false);
                        listPrice.get(position).setCheck(false);
                    }
                }

                // Several presets can be checked at once. Each tap first leaves typed mode through
                // closeInput, then toggles this preset based on its selected state.
                viewHolder.itemPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the inputs fires the TextWatcher with count 0, so isEditPrice
                        // stays false after this call.
                        closeInput(minimumPrice, highestPrice);
                        if (viewHolder.itemPrice.isSelected()) {
                            viewHolder.itemPrice.setSelected(false);
                            listPrice.get(position).setCheck(false);

                        } else {
                            viewHolder.itemPrice.setSelected(true);
                            listPrice.get(position).setCheck(true);
                        }
                    }
                });
            }
        };
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Disabling vertical scroll in the grid leaves scrolling to the enclosing layout, as in
        // the other panels.
        viewHolder_price.recyclePrice.setLayoutManager(gridLayoutManager);
        viewHolder_price.recyclePrice.setAdapter(adapter_price);
        initPriceData();
    }

    static class ViewHolderPrice extends CommonViewHolder {
        @BindView(R.id.item_price)
        TextView itemPrice;

        ViewHolderPrice(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A null price list in dataBean leaves the grid empty.
     */
    public void initPriceData() {
        listPrice.clear();
        if (dataBean.getPrice_interval() != null) {
            listPrice.addAll(dataBean.getPrice_interval());
        }
        adapter_price.notifyDataSetChanged();
    }

    class ViewHolder_price {
        @BindView(R.id.recycle_price)
        RecyclerView recyclePrice;

        public ViewHolder_price(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.unlimited_price, R.id.sure_price})
        public void onClick(View view) {
            switch (view.getId()) {
                // Unlimited drops both the typed and the preset commitment and sends an empty
                // price list.
                case R.id.unlimited_price:
                    priceString.clear();
                    priceSureList.clear();
                    priceSureList.addAll(priceString);
                    minp = "";
                    maxp = "";
                    isEditPrice = false;
                    isSureEditPrice = false;
                    for (int i = 0; i < listPrice.size(); i++) {
                        listPrice.get(i).setSureCheck(false);
                    }
                    adapter_price.notifyDataSetChanged();
                    getIndex();
                    onChangeScreenInfo(new ScreenString(priceSureList, areaSureList, discountList, stateList, featuresList, stageList, typeList, doorModelList, (indexSort + 1) + "",isSelectDefault));
                    DropdownUtils.hide();
                    break;
                case R.id.sure_price:
                    getPriceString(minimumPrice, highestPrice);
                    break;
            }
        }
    }

    /**
     * onTextChanged with count > 0 means characters were inserted; pure deletions leave
     * isEditPrice unchanged. For example, typing "5" gives count 1, so every preset is unchecked
     * and the grid redraws with none selected.
     */
    private void addEditLister(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count > 0) {
                    Log.e("123", "123");
                    isEditPrice = true;
                    for (int i = 0; i < listPrice.size(); i++) {
                        listPrice.get(i).setCheck(false);
                    }
                    adapter_price.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Leaves typed mode, empties whichever inputs hold text, drops their focus and hides the
     * keyboard.
     */
    private void closeInput(EditText minimumPrice, EditText highestPrice) {
        isEditPrice = false;
        if (!minimumPrice.getText().toString().isEmpty()) {
            minimumPrice.setText("");
        }
        minimumPrice.clearFocus();
        if (!highestPrice.getText().toString().isEmpty()) {
            highestPrice.setText("");
        }
        highestPrice.clearFocus();
        InputMethodManager imm = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Validates and commits the price choice, then sends the filters and closes the dropdown; a
     * validation failure shows a prompt and returns with nothing committed.
     */
    private void getPriceString(EditText minimumPrice, EditText highestPrice) {
        priceString.clear();
        String minimumprice = minimumPrice.getText().toString().trim();
        String maxprice = highestPrice.getText().toString().trim();
        if (isEditPrice) {//自定义输入价格
            // Exactly one filled field is rejected; both must be filled or both left empty.
            if ((!minimumprice.isEmpty() && maxprice.isEmpty()) || (minimumprice.isEmpty() && !maxprice.isEmpty())) {
                showToast("请填写完整，或选择其他条件");
                return;
            }
            if (priceString.size() < 1) {
                if (!minimumprice.isEmpty() && !maxprice.isEmpty()) {
                    // Equal values are rejected as well as a minimum above the maximum; for
                    // example, 300 and 300 both fail, while 100 and 300 pass.
                    if (Integer.parseInt(minimumprice) > Integer.parseInt(maxprice) || Integer.parseInt(minimumprice) == Integer.parseInt(maxprice)) {
                        showToast("最大值必须大于最小值");
                        return;
                    } else {
                        // A committed typed range clears every preset check and commitment.
                        for (int i = 0; i < listPrice.size(); i++) {
                            listPrice.get(i).setCheck(false);
                            listPrice.get(i).setSureCheck(false);
                        }
                        // For min 100 and max 300, this builds one entry from
                        // OftenUtils.transformation of each bound joined by "-", and keeps the raw
                        // texts as minp and maxp.
                        String edText = OftenUtils.transformation(Integer.parseInt(minimumprice)) + "-" + OftenUtils.transformation(Integer.parseInt(maxprice));
                        minp = minimumprice;
                        maxp = maxprice;
                        priceString.add(edText);
                    }
                }
            }
            // Also reached when both fields are empty, which commits typed mode with an empty
            // price list.
            isSureEditPrice = true;
        } else {  //选择listPrice价格
            // Preset mode commits the key of each checked preset and clears both flags on the
            // rest.
            for (int i = 0; i < listPrice.size(); i++) {
                if (listPrice.get(i).isCheck()) {
                    listPrice.get(i).setCheck(true);
                    listPrice.get(i).setSureCheck(true);
                    priceString.add(listPrice.get(i).getKey());
                }else{
                    listPrice.get(i).setCheck(false);
                    listPrice.get(i).setSureCheck(false);
                }
            }
            minp = "";
            maxp = "";
            isSureEditPrice = false;
        }
        // priceSureList is what every ScreenString sends; priceString is only the working copy.
        priceSureList.clear();
        priceSureList.addAll(priceString);
        Log.e("string",OftenUtils.listToString(priceString));
        getIndex();
        onChangeScreenInfo(new ScreenString(priceSureList, areaSureList, discountList, stateList, featuresList, stageList, typeList, doorModelList, (indexSort + 1) + "",isSelectDefault));
        DropdownUtils.hide();

    }

    /**
     * 更多筛选
     */

    @Override
    public void onRandom2(View view) {
        // Builds the more panel: six four-column grids, one each for listState, listFeatures,
        // listDiscount, listStage, listType and listDoorModel. All six behave the same way: bind
        // rebuilds check from sureCheck, and a tap toggles check.
        viewHolderMore = new ViewHolder_more(view);

        adapter_state = new CommonAdapter<ScreenBean.DataBean.AStatusBean>(listState, R.layout.item_price, getActivity()) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderMore(view);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder holder, final int position, ScreenBean.DataBean.AStatusBean info) {
                final ViewHolderMore vw = (ViewHolderMore) holder;
                vw.itemPrice.setText(info.getName());
                // Because bind copies sureCheck into check, taps not yet confirmed are lost
                // whenever this grid rebinds.
                if (info.isSureCheck()) {
                    vw.itemPrice.setSelected(true);
                    listState.get(position).setCheck(true);
                } else {
                    vw.itemPrice.setSelected(false);
                    listState.get(position).setCheck(false);
                }
                vw.itemPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toggle reads the view's selected state, which bind and this listener
                        // keep equal to check.
                        if (vw.itemPrice.isSelected()) {
                            vw.itemPrice.setSelected(false);
                            listState.get(position).setCheck(false);
                        } else {
                            vw.itemPrice.setSelected(true);
                            listState.get(position).setCheck(true);
                        }
                    }
                });
            }
        };
        GridLayoutManager gridLayoutManage = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        viewHolderMore.recycleState.setLayoutManager(gridLayoutManage);
        viewHolderMore.recycleState.setAdapter(adapter_state);

        // Same behaviour as the state grid, but it uses the ViewHolderMore from BaseScreenUtil.
        adapter_features = new CommonAdapter<ScreenBean.DataBean.FeaturesHouse>(listFeatures, R.layout.item_price, getActivity()) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new BaseScreenUtil.ViewHolderMore(view);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder holder, final int position, ScreenBean.DataBean.FeaturesHouse info) {

                final BaseScreenUtil.ViewHolderMore vw = (BaseScreenUtil.ViewHolderMore) holder;
                vw.itemPrice.setText(info.getName());
                if (info.isSureCheck()) {
                    vw.itemPrice.setSelected(true);
                    listFeatures.get(position).setCheck(true);
                } else {
                    vw.itemPrice.setSelected(false);
                    listFeatures.get(position).setCheck(false);
                }
                vw.itemPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (vw.itemPrice.isSelected()) {
                            vw.itemPrice.setSelected(false);
                            listFeatures.get(position).setCheck(false);
                        } else {
                            vw.itemPrice.setSelected(true);
                            listFeatures.get(position).setCheck(true);
                        }
                    }
                });
            }
        };
        GridLayoutManager gridLayoutManage1 = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        viewHolderMore.recycleCharacteristicProperties.setLayoutManager(gridLayoutManage1);
        viewHolderMore.recycleCharacteristicProperties.setAdapter(adapter_features);

        // Discount grid; same bind and toggle rules as the state grid.
        adapter_discount = new CommonAdapter<ScreenBean.DataBean.DiscountIntervalBean>(listDiscount, R.layout.item_price, getActivity()) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderMore(view);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder holder, final int position, ScreenBean.DataBean.DiscountIntervalBean info) {

                final ViewHolderMore vw = (ViewHolderMore) holder;
                vw.itemPrice.setText(info.getName());

                if (info.isSureCheck()) {
                    vw.itemPrice.setSelected(true);
                    listDiscount.get(position).setCheck(true);
                } else {
                    vw.itemPrice.setSelected(false);
                    listDiscount.get(position).setCheck(false);
                }
                vw.itemPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (vw.itemPrice.isSelected()) {
                            vw.itemPrice.setSelected(false);
                            listDiscount.get(position).setCheck(false);
                        } else {
                            vw.itemPrice.setSelected(true);
                            listDiscount.get(position).setCheck(true);
                        }
                    }
                });
            }
        };
        GridLayoutManager gridLayoutManage2 = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        viewHolderMore.recycleDiscount.setLayoutManager(gridLayoutManage2);
        viewHolderMore.recycleDiscount.setAdapter(adapter_discount);

        // Stage grid over listStage; same bind and toggle rules.
        adapter_stage = new CommonAdapter<ScreenBean.DataBean.ATypeBean>(listStage, R.layout.item_price, getActivity()) {

            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderMore(view);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder holder, final int position, ScreenBean.DataBean.ATypeBean info) {

                final ViewHolderMore vw = (ViewHolderMore) holder;
                vw.itemPrice.setText(info.getName());

                if (info.isSureCheck()) {
                    vw.itemPrice.setSelected(true);
                    listStage.get(position).setCheck(true);
                } else {
                    vw.itemPrice.setSelected(false);
                    listStage.get(position).setCheck(false);
                }
                vw.itemPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (vw.itemPrice.isSelected()) {
                            vw.itemPrice.setSelected(false);
                            listStage.get(position).setCheck(false);
                        } else {
                            vw.itemPrice.setSelected(true);
                            listStage.get(position).setCheck(true);
                        }
                    }
                });
            }
        };
        GridLayoutManager gridLayoutManage3 = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        viewHolderMore.recycleStage.setLayoutManager(gridLayoutManage3);
        viewHolderMore.recycleStage.setAdapter(adapter_stage);

        // Grid over listType; same bind and toggle rules.
        adapter_type = new CommonAdapter<ScreenBean.DataBean.BuildAreaIntervalBean>(listType, R.layout.item_price, getActivity()) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderMore(view);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder holder, final int position, ScreenBean.DataBean.BuildAreaIntervalBean info) {
                final ViewHolderMore vw = (ViewHolderMore) holder;
                vw.itemPrice.setText(info.getName());

                if (info.isSureCheck()) {
                    vw.itemPrice.setSelected(true);
                    listType.get(position).setCheck(true);
                } else {
                    vw.itemPrice.setSelected(false);
                    listType.get(position).setCheck(false);
                }
                vw.itemPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (vw.itemPrice.isSelected()) {
                            vw.itemPrice.setSelected(false);
                            listType.get(position).setCheck(false);
                        } else {
                            vw.itemPrice.setSelected(true);
                            listType.get(position).setCheck(true);
                        }
                    }
                });
            }
        };
        GridLayoutManager gridLayoutManage4 = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        viewHolderMore.recycleType.setLayoutManager(gridLayoutManage4);
        viewHolderMore.recycleType.setAdapter(adapter_type);

        // Door model grid over listDoorModel; same bind and toggle rules.
        adapter_door_model = new CommonAdapter<ScreenBean.DataBean.BedroomBean>(listDoorModel, R.layout.item_price, getActivity()) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderMore(view);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder holder, final int position, ScreenBean.DataBean.BedroomBean info) {

                final ViewHolderMore vw = (ViewHolderMore) holder;
                vw.itemPrice.setText(info.getName());

                if (info.isSureCheck()) {
                    vw.itemPrice.setSelected(true);
                    listDoorModel.get(position).setCheck(true);
                } else {
                    vw.itemPrice.setSelected(false);
                    listDoorModel.get(position).setCheck(false);
                }
                vw.itemPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (vw.itemPrice.isSelected()) {
                            vw.itemPrice.setSelected(false);
                            listDoorModel.get(position).setCheck(false);
                        } else {
                            vw.itemPrice.setSelected(true);
                            listDoorModel.get(position).setCheck(true);
                        }
                    }
                });
            }
        };
        GridLayoutManager gridLayoutManage5 = new GridLayoutManager(getActivity(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        viewHolderMore.recycleDoorModel.setLayoutManager(gridLayoutManage5);
        viewHolderMore.recycleDoorModel.setAdapter(adapter_door_model);


        // Runs last, because initMoreData notifies all six adapters created above.
        initMoreData();

    }

    /**
     * Reloads all six groups from dataBean; a null source list leaves its grid empty.
     */
    public void initMoreData() {
        listState.clear();
        listFeatures.clear();
        listDiscount.clear();
        listStage.clear();
        listType.clear();
        listDoorModel.clear();
        if (dataBean.getA_status() != null) {
            listState.addAll(dataBean.getA_status());
        }
        if (dataBean.getFeatures_house() != null) {
            listFeatures.addAll(dataBean.getFeatures_house());
        }
        if (dataBean.getDiscount_interval() != null) {
            listDiscount.addAll(dataBean.getDiscount_interval());
        }
        if (dataBean.getA_type() != null) {
            listStage.addAll(dataBean.getA_type());
        }
        if (dataBean.getBuild_area_interval() != null) {
            listType.addAll(dataBean.getBuild_area_interval());
        }
        if (dataBean.getBedroom() != null) {
            listDoorModel.addAll(dataBean.getBedroom());
        }

        adapter_state.notifyDataSetChanged();
        adapter_features.notifyDataSetChanged();
        adapter_discount.notifyDataSetChanged();
        adapter_stage.notifyDataSetChanged();
        adapter_type.notifyDataSetChanged();
        adapter_door_model.notifyDataSetChanged();
    }

    static class ViewHolderMore extends CommonViewHolder {
        @BindView(R.id.item_price)
        TextView itemPrice;

        ViewHolderMore(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ViewHolder_more {
        @BindView(R.id.view_characteristic_properties)
        RelativeLayout viewCharacteristicProperties;
        @BindView(R.id.tv_characteristic_properties)
        TextView tvCharacteristicProperties;
        @BindView(R.id.sv_view)
        ScrollView svView;
        @BindView(R.id.recycle_state)
        RecyclerView recycleState;
        @BindView(R.id.recycle_characteristic_properties)
        RecyclerView recycleCharacteristicProperties;
        @BindView(R.id.recycle_discount)
        RecyclerView recycleDiscount;
        @BindView(R.id.recycle_stage)
        RecyclerView recycleStage;
        @BindView(R.id.recycle_type)
        RecyclerView recycleType;
        @BindView(R.id.recycle_door_model)
        RecyclerView recycleDoorModel;

        public ViewHolder_more(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.more_reset, R.id.more_sure})
        public void onClick(View view) {
            switch (view.getId()) {
                // Reset empties the committed lists and clears every sureCheck; the rebind then
                // clears check as well, since bind copies sureCheck into check.
                case R.id.more_reset:
                    stateList.clear();
                    featuresList.clear();
                    discountList.clear();
                    stageList.clear();
                    typeList.clear();
                    doorModelList.clear();
                    for (int i = 0; i < listState.size(); i++) {
                        listState.get(i).setSureCheck(false);
                    }
                    for (int i = 0; i < listFeatures.size(); i++) {
                        listFeatures.get(i).setSureCheck(false);
                    }
                    for (int i = 0; i < listDiscount.size(); i++) {
                        listDiscount.get(i).setSureCheck(false);
                    }

                    for (int i = 0; i < listStage.size(); i++) {
                        listStage.get(i).setSureCheck(false);
                    }
                    for (int i = 0; i < listType.size(); i++) {
                        listType.get(i).setSureCheck(false);
                    }
                    for (int i = 0; i < listDoorModel.size(); i++) {
                        listDoorModel.get(i).setSureCheck(false);
                    }
                    adapter_state.notifyDataSetChanged();
                    adapter_features.notifyDataSetChanged();
                    adapter_discount.notifyDataSetChanged();
                    adapter_stage.notifyDataSetChanged();
                    adapter_type.notifyDataSetChanged();
                    adapter_door_model.notifyDataSetChanged();
                    getIndex();
                    onChangeScreenInfo(new ScreenString(priceSureList, areaSureList, discountList, stateList, featuresList, stageList, typeList, doorModelList, (indexSort + 1) + "",isSelectDefault));
                    DropdownUtils.hide();
                    break;
                // Each group commits its checked items and clears sureCheck on the rest. Appending
                // "" turns each id or key into the string stored in the list.
                case R.id.more_sure:
                    stateList.clear();
                    for (int i = 0; i < listState.size(); i++) {
                        if (listState.get(i).isCheck()) {
                            listState.get(i).setSureCheck(true);
                            stateList.add(listState.get(i).getId() + "");
                        } else {
                            listState.get(i).setSureCheck(false);
                        }
                    }

                    featuresList.clear();
                    for (int i = 0; i < listFeatures.size(); i++) {
                        if (listFeatures.get(i).isCheck()) {
                            listFeatures.get(i).setSureCheck(true);
                            featuresList.add(listFeatures.get(i).getKey() + "");
                        } else {
                            listFeatures.get(i).setSureCheck(false);
                        }
                    }
                    discountList.clear();
                    for (int i = 0; i < listDiscount.size(); i++) {
                        if (listDiscount.get(i).isCheck()) {
                            listDiscount.get(i).setSureCheck(true);
                            discountList.add(listDiscount.get(i).getKey() + "");
                        } else {
                            listDiscount.get(i).setSureCheck(false);
                        }
                    }
                    stageList.clear();
                    for (int i = 0; i < listStage.size(); i++) {
                        if (listStage.get(i).isCheck()) {
                            listStage.get(i).setSureCheck(true);
                            stageList.add(listStage.get(i).getId() + "");
                        } else {
                            listStage.get(i).setSureCheck(false);
                        }
                    }
                    typeList.clear();
                    for (int i = 0; i < listType.size(); i++) {
                        if (listType.get(i).isCheck()) {
                            listType.get(i).setSureCheck(true);
                            typeList.add(listType.get(i).getKey() + "");
                        } else {
                            listType.get(i).setSureCheck(false);
                        }
                    }
                    doorModelList.clear();
                    for (int i = 0; i < listDoorModel.size(); i++) {
                        if (listDoorModel.get(i).isCheck()) {
                            listDoorModel.get(i).setSureCheck(true);
                            doorModelList.add(listDoorModel.get(i).getId() + "");
                        } else {
                            listDoorModel.get(i).setSureCheck(false);
                        }
                    }
                    getIndex();
                    onChangeScreenInfo(new ScreenString(priceSureList, areaSureList, discountList, stateList, featuresList, stageList, typeList, doorModelList, (indexSort + 1) + "",isSelectDefault));
                    DropdownUtils.hide();
                    break;
            }
        }
    }

    /**
     * 排序
     */

    @Override
    public void onRandom3(final View view) {
        // Builds the sort list. A tap takes effect at once; this panel has no confirm button.
        final ViewHolder_sort viewHolder_sort = new ViewHolder_sort(view);

        adapter_sort = new CommonAdapter<ScreenBean.DataBean.OrderbyBean>(listSort, R.layout.item_sort, getActivity()) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderSort(view);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder holder, final int position, ScreenBean.DataBean.OrderbyBean info) {
                final ViewHolderSort viewHolderSort = (ViewHolderSort) holder;
                Log.e("sorft", indexSort + "");
                // The highlight follows indexSort, not the bean's check flag.
                if (indexSort == position) {//当前选中的排序
                    viewHolderSort.itemSort.setSelected(true);
                } else {
                    viewHolderSort.itemSort.setSelected(false);
                }

                viewHolderSort.itemSort.setText(info.getName());

                // Sets indexSort and leaves only the tapped row checked, so later getIndex calls
                // return the same position. getIndex is not needed here because indexSort was just
                // set.
                viewHolderSort.itemSort.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        indexSort = position;
                        for (int i = 0; i < listSort.size(); i++) {
                            if (i == position) {
                                listSort.get(i).setCheck(true);
                            } else {
                                listSort.get(i).setCheck(false);
                            }
                        }
                        onChangeScreenInfo(new ScreenString(priceSureList, areaSureList, discountList, stateList, featuresList, stageList, typeList, doorModelList, (indexSort + 1) + "",isSelectDefault));
                        DropdownUtils.hide();
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // As in the other panels, the list does not scroll vertically by itself.
        linearLayoutManager.setReverseLayout(false);
        viewHolder_sort.recycleSort.setLayoutManager(linearLayoutManager);
        viewHolder_sort.recycleSort.setAdapter(adapter_sort);


        initSortData();
    }

    /**
     * Sort row holder; ButterKnife binds item_sort from the row view.
     */
    static class ViewHolderSort extends CommonViewHolder {
        @BindView(R.id.item_sort)
        TextView itemSort;

        ViewHolderSort(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds the sort panel's RecyclerView.
     */
    class ViewHolder_sort {
        @BindView(R.id.recycle_sort)
        RecyclerView recycleSort;

        public ViewHolder_sort(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * A null sort list in dataBean leaves the panel empty.
     */
    public void initSortData() {
        listSort.clear();
        if (dataBean.getOrderby() != null) {
            listSort.addAll(dataBean.getOrderby());
        }
        adapter_sort.notifyDataSetChanged();
    }

    /**
     * Empty hook that subclasses override to receive each committed filter set from confirms,
     * resets and sort taps.
     */
    protected void onChangeScreenInfo(ScreenString screenString) {
    }

    /**
     * Undoes the registration made in onCreate, cancels work tagged with this fragment, and closes
     * any loading dialog and toast.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);

        BaseRequest.getInstance(getActivity()).cancelTag(this);
        hideLoading();
        hideToast();
    }

    /**
     * Fragment跳转新的Activity
     *
     * @param activity
     */
    public void goToActivity(Class activity) {
        // Starts the activity with no extras, using the host activity as the Intent context.
        Intent intent = new Intent(getActivity(), activity);
        startActivity(intent);
    }

    /**
     * Fragment跳转新的Activity
     *
     * @param activity
     * @param bundle
     */
    public void goToActivity(Class activity, Bundle bundle) {
        // A null bundle starts the activity with no extras.
        Intent intent = new Intent(getContext(), activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Fragment跳转新的Activity
     *
     * @param activity
     * @param bundle
     * @param RequstCode 跳转页面等待返回码
     */
    public void goToActivity(Class activity, Bundle bundle, int RequstCode) {
        Intent intent = new Intent(getContext(), activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result comes back to this fragment's onActivityResult with the given request code.
        startActivityForResult(intent, RequstCode);
    }

    /**
     * Fragment显示加载动画
     *
     * @param message
     */
    public void showLoading(String message) {
        // While a dialog already exists, the call is ignored, including its new message.
        if (dialog == null) {
            dialog = LoadingView.createLoadingDialog(getActivity(), message);
        }
    }

    /**
     * Fragment显示加载动画
     *
     * @param msgResId
     */
    public void showLoading(@StringRes int msgResId) {
        // The string resource is resolved only when a new dialog is actually created.
        if (dialog == null) {
            String message = getString(msgResId);
            dialog = LoadingView.createLoadingDialog(getActivity(), message);
        }
    }

    /**
     * Fragment关闭加载动画,并显示一个提示框
     *
     * @param message
     */
    public void hideLoading(final String message) {
        // Runs on the main thread, so the toast made there has a Looper. The 200 ms delay
        // delays closing the current dialog; a dialog shown in the meantime is left open.
        final Dialog closing = dialog;
        // Clearing the field right away lets showLoading create a new dialog before the delayed
        // close runs.
        dialog = null;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (closing != null) {
                    LoadingView.closeDialog(closing);
                }
                // The toast appears after the delay even when no dialog was open.
                showToast(message);
            }
        }, 200);

    }

    /**
     * Fragment关闭加载动画
     */
    public void hideLoadingSleep() {
        // Closes the current dialog after 200 ms on the main thread, without a toast. A dialog
        // shown in the meantime is left open.
        final Dialog closing = dialog;
        dialog = null;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (closing != null) {
                    LoadingView.closeDialog(closing);
                }
            }
        }, 200);
    }

    /**
     * Fragment关闭加载动画
     */
    public void hideLoading() {
        // Closes at once, with no delay and no toast.
        if (dialog != null) {
            LoadingView.closeDialog(dialog);
            dialog = null;
        }
    }

    /**
     * Cancels and replaces any toast still showing, so rapid calls show only the latest text.
     */
    public void showToast(String toastStr) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = TipsToast.newInstance(getContext());
        toast.setText(toastStr);
        toast.show();
    }

    /**
     * @param toastStr
     * @param isNull
     */
    public void showToast(String toastStr, boolean isNull) {
        // Both branches delegate to showToast(String), which cancels any existing toast itself;
        // the last line then calls show on the new toast once more.
        if (toast != null) {
            if (isNull) {
                toast.cancel();
                toast = null;
            }
            showToast(toastStr);
        } else {
            showToast(toastStr);
        }
        toast.show();
    }

    /**
     * Safe to call with no toast; the field ends null either way.
     */
    public void hideToast() {
        if (toast != null) {
            toast.cancel();
        }
        toast = null;
    }
}
