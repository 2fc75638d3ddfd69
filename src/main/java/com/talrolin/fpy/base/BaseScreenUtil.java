/*
 * Builds a four-panel filter dropdown with area, price, more and sort panels, and reports the
 * confirmed filter to a ScreenClick listener as a ScreenString. initData supplies the option data,
 * initScreen attaches one layout to each dropdown column, and onRandom to onRandom3 bind each
 * panel's views to RecyclerView adapters over lists copied from that data. Region, price and more
 * items carry two flags: check is the pending choice while a panel is open, sureCheck the
 * committed one. Confirming copies check into sureCheck and rebuilds the id lists, while most
 * bindings copy sureCheck back into check so unconfirmed taps are dropped. Every ScreenString is
 * assembled from the shared committed lists, the sort position plus one and isSelectDefault, so
 * confirming one panel also resends what the others last committed.
 */
package com.talrolin.fpy.base;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.CommonAdapter;
import com.talrolin.fpy.adapter.CommonViewHolder;
import com.talrolin.fpy.model.ScreenBean;
import com.talrolin.fpy.model.ScreenState;
import com.talrolin.fpy.model.ScreenString;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.view.DropDownMenu.concat.DropdownI;
import com.talrolin.fpy.view.DropDownMenu.ion.ViewUtils;
import com.talrolin.fpy.view.DropDownMenu.utils.DropdownUtils;
import com.talrolin.fpy.view.DropDownMenu.view.DropdownButton;
import com.talrolin.fpy.view.DropDownMenu.view.DropdownColumnView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the four DropdownI view callbacks, one per panel; initData must run before any of
 * them, because each one ends by reading dataBean to fill its lists.
 */
public class BaseScreenUtil implements DropdownI.RandomView, DropdownI.RandomView1,
        DropdownI.RandomView2, DropdownI.RandomView3 {
    /**
     * Host activity, used for strings, toasts, layout managers and hiding the soft keyboard.
     */
    private Activity activity;
    /**
     * Option source set by initData; the init*Data methods copy its lists, so calling initData
     * alone does not refresh panels already built.
     */
    private ScreenBean.DataBean dataBean;
    /**
     * Receives every ScreenString; when it is null, confirm buttons still commit the selection,
     * but the sure paths then also skip hiding the dropdown.
     */
    public ScreenClick screenClick;
    /**
     * Typed price bounds, looked up in onRandom1 and null until then; getPriceString reads their
     * text, so a price or all confirmation requires the price panel to have been built.
     */
    private EditText minimumPrice;
    private EditText highestPrice;
    /**
     * Holders of the bound area and more panels; null until onRandom and onRandom2 run, which is
     * why onScreenState and IsFeaturesVis test them first.
     */
    ViewHolder_area v_area;
    ViewHolder_more viewHolderMore;

    /**
     * Listener contract: gets the full filter after each confirm or reset.
     */
    public interface ScreenClick {
        void onChangeScreenInfo(ScreenString screenString);
    }

    /**
     * Read at each confirm or reset, so it can be set or replaced at any time after construction.
     */
    public void setScreenClick(ScreenClick screenClick) {
        this.screenClick = screenClick;
    }

    /**
     * Hidden so every instance has an activity to work with.
     */
    private BaseScreenUtil() {

    }

    public BaseScreenUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only stores the data; the init*Data methods called at the end of each onRandom callback copy
     * from it.
     */
    public void initData(ScreenBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }


    /**
     * Each button and column pair gets a label, this object as callback for its numbered slot, and
     * a panel layout; onRandom to onRandom3 then bind ids from house_area, house_price, house_more
     * and house_sort respectively.
     */
    public void initScreen(View screen_view, DropdownButton mHousePrice, DropdownColumnView mHouse_screen, DropdownButton
            mSellingPrice, DropdownColumnView mMall_selling_screen, DropdownButton mArea,
                           DropdownColumnView mHouse_area_screen, DropdownButton mSort, DropdownColumnView mSort_sc) {
        DropdownUtils.initUtil(activity, this, screen_view);
        ViewUtils.injectViews(activity, screen_view);
        mHousePrice.setText(activity.getString(R.string.region));
        mHouse_screen.setRandom(this).setRandomView(R.layout.house_area).setButton(mHousePrice, this).show();

        mSellingPrice.setText(activity.getString(R.string.price));
        mMall_selling_screen.setRandom1(this).setRandomView1(R.layout.house_price).setButton(mSellingPrice, this).show();

        mArea.setText(activity.getString(R.string.more));
        mHouse_area_screen.setRandom2(this).setRandomView2(R.layout.house_more).setButton(mArea, this).show();

        mSort.setText(activity.getString(R.string.sort));
        mSort_sc.setRandom3(this).setRandomView3(R.layout.house_sort).setButton(mSort, this).show();
    }

    /**
     * Regions copied from dataBean; each region's children are the selectable sub-areas, with
     * child 0 treated as the whole-region default.
     */
    private List<ScreenBean.DataBean.RegionBean> listArea = new ArrayList<>();
    /**
     * Children of the highlighted region; it is filled by addAll from listArea's children, so its
     * items are the same objects and flag edits here are edits to listArea.
     */
    private List<ScreenBean.DataBean.RegionBean.ChildrenBean> listVillage = new ArrayList<>();
    /**
     * Region currently highlighted in the panel, changed by tapping a region row.
     */
    public int indexArea = 0;
    /**
     * Region whose children were last confirmed; onScreenState moves indexArea back to it when
     * pending changes are dropped.
     */
    public int selectIndexArea = 0;
    /**
     * True when the committed area choice is child 0 of region 0, the default entry; sent in every
     * ScreenString.
     */
    public boolean isSelectDefault = false;
    public CommonAdapter adapter_area;
    public CommonAdapter adapter_village;
    /**
     * Scratch list of child ids being confirmed by areaSure; cleared at the start of every area
     * pass.
     */
    public List<String> areaList = new ArrayList<>();
    /**
     * Last confirmed area ids, the list placed in each ScreenString.
     */
    private List<String> areaSureList = new ArrayList<>();

    /**
     * Binds the area panel: a left list of regions and a right list of the highlighted region's
     * children. Region taps move indexArea and rebuild pending checks from committed ones; child
     * taps edit pending checks under the rule that child 0 excludes all the others.
     */
    @Override
    public void onRandom(View view) {
        v_area = new ViewHolder_area(view);

        adapter_area = new CommonAdapter<ScreenBean.DataBean.RegionBean>(listArea, R.layout.item_area_q, activity) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderArea(view);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder viewHolder, final int position, ScreenBean.DataBean.RegionBean bean) {
                final ViewHolderArea viewHolder_ = (ViewHolderArea) viewHolder;
                // When the first region is current and none of its children is committed, its
                // first child, the whole-region entry, is checked as the default selection.
                if (indexArea == position) {
                    viewHolder_.itemArea.setSelected(true);
                    if (indexArea == 0) {
                        if (listArea.get(indexArea).getChildren().size() > 0 && !hasSureCheck(listArea.get(indexArea).getChildren())) {
                            listArea.get(indexArea).getChildren().get(0).setCheck(true);
                        }
                    }
                } else {
                    viewHolder_.itemArea.setSelected(false);
                }

                // Every region row bind reloads listVillage from the highlighted region, so the
                // right list follows indexArea after any refresh of the left list.
                viewHolder_.itemArea.setText(bean.getName());
                listVillage.clear();
                listVillage.addAll(listArea.get(indexArea).getChildren());
                BaseScreenUtil.this.notifyDataSetChanged(adapter_village);

                viewHolder_.itemArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Switching region drops pending edits: state 1 makes the child binder
                        // show committed flags only, and areaList is cleared.
                        indexArea = position;
                        areaList.clear();
                        state = 1;
                        int j = 0;
                        // Restores check from sureCheck for each child of the new region and
                        // counts committed ones in j; with none, child 0 is checked as the
                        // default. E.g. children [all, A, B] with B committed gives checks [F, F,
                        // T]; nothing committed gives [T, F, F]. The region must have at least one
                        // child here.
                        for (int i = 0; i < listArea.get(indexArea).getChildren().size(); i++) {
                            if (listArea.get(indexArea).getChildren().get(i).isSureCheck()) {
                                j++;
                                listArea.get(indexArea).getChildren().get(i).setCheck(true);
                            } else {
                                listArea.get(indexArea).getChildren().get(i).setCheck(false);
                            }
                        }
                        if (j == 0) {
                            listArea.get(indexArea).getChildren().get(0).setCheck(true);
                        }

                        listVillage.addAll(listArea.get(indexArea).getChildren());
                        BaseScreenUtil.this.notifyDataSetChanged(adapter_village);
                        // Puts the child list back at its top for the new region.
                        v_area.svVillage.scrollTo(0, 0);
                        // Refreshing the left list rebinds its rows, which reloads listVillage
                        // from the new region.
                        BaseScreenUtil.this.notifyDataSetChanged(adapter_area);

                    }
                });
            }
        };
        // Turns off the region list's own vertical scrolling; scrolling to the top is done through
        // the svArea and svVillage ScrollViews instead.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Reverse layout stays off so row 0 is drawn at the top.
        linearLayoutManager.setReverseLayout(false);
        v_area.recycleArea.setLayoutManager(linearLayoutManager);
        v_area.recycleArea.setAdapter(adapter_area);

        // Binds region children; how a row is drawn depends on state, which is 1 after a region
        // switch or panel restore and 2 after a child tap. At 0, before either, neither branch
        // runs and the row's selected flag is left as it was.
        adapter_village = new CommonAdapter<ScreenBean.DataBean.RegionBean.ChildrenBean>(listVillage, R.layout.item_area_sq, activity) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderAreaSq(view);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder viewHolder, final int position, ScreenBean.DataBean.RegionBean.ChildrenBean bean) {
                final ViewHolderAreaSq viewHolder_ = (ViewHolderAreaSq) viewHolder;
                viewHolder_.itemAreaSq.setText(bean.getName());
                // State 1 shows committed flags only: j counts committed children, a committed
                // child is selected and checked, a pending-only check survives just for child 0
                // when nothing is committed, and every other pending check is cleared. E.g.
                // nothing committed and checks [T, T, F] become [T, F, F].
                if (state == 1) {
                    int j = 0;
                    for (int i = 0; i < listVillage.size(); i++) {
                        if (listVillage.get(i).isSureCheck()) {
                            j++;
                        }
                    }
                    if (bean.isSureCheck()) {
                        viewHolder_.itemAreaSq.setSelected(true);
                        listVillage.get(position).setCheck(true);
                    } else {
                        if (bean.isCheck()) {
                            if (j == 0 && position == 0) {
                                viewHolder_.itemAreaSq.setSelected(true);
                                listVillage.get(position).setCheck(true);
                            } else {
                                viewHolder_.itemAreaSq.setSelected(false);
                                listVillage.get(position).setCheck(false);
                            }
                        } else {
                            viewHolder_.itemAreaSq.setSelected(false);
                            listVillage.get(position).setCheck(false);
                        }
                    }
                } else if (state == 2) {
                    if (bean.isCheck()) {
                        viewHolder_.itemAreaSq.setSelected(true);
                    } else {
                        viewHolder_.itemAreaSq.setSelected(false);
                    }
                }

                viewHolder_.itemAreaSq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Keeps two rules on pending checks: child 0 and specific children are
                        // never checked together, and at least one child stays checked.
                        state = 2;
                        int j = 0;
                        // Unchecking: if no child remains checked, child 0 is checked again. E.g.
                        // [F, T, F] and a tap on child 1 gives [F, F, F], then [T, F, F].
                        if (listVillage.get(position).isCheck()) {
                            listVillage.get(position).setCheck(false);
                            if (listVillage.size() > 0) {
                                for (int i = 0; i < listVillage.size(); i++) {
                                    if (listVillage.get(i).isCheck()) {
                                        j++;
                                    }
                                }
                                if (j == 0) {
                                    listVillage.get(0).setCheck(true);
                                    for (int i = 1; i < listVillage.size(); i++) {
                                        listVillage.get(i).setCheck(false);
                                    }
                                }
                            }
                        } else {
                            // Checking: a specific child clears child 0, while child 0 clears all
                            // others. E.g. [T, F, F] and a tap on child 2 gives [F, F, T]; a tap
                            // on child 0 then gives [T, F, F].
                            listVillage.get(position).setCheck(true);
                            if (position != 0) {
                                listVillage.get(0).setCheck(false);
                            } else {
                                for (int i = 1; i < listVillage.size(); i++) {
                                    listVillage.get(i).setCheck(false);
                                }
                            }
                        }
                        // Rebinding in state 2 draws the new checks.
                        BaseScreenUtil.this.notifyDataSetChanged(adapter_village);


                    }
                });
            }
        };
        // Same fixed-scroll setup for the child list.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager1.setReverseLayout(false);
        v_area.recycleVillage.setLayoutManager(linearLayoutManager1);
        v_area.recycleVillage.setAdapter(adapter_village);


        // Fills listArea and listVillage from dataBean now that both adapters exist to be
        // notified.
        initAreaData();
    }

    /**
     * Binds the area panel's two lists, their ScrollViews and its confirm and reset buttons.
     */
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

        @OnClick({R.id.area_sure, R.id.area_reset})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.area_sure:
                    // Confirm goes through sure, which reports and hides only if areaSure returns
                    // a non-null result.
                    sure(ScreenEnum.area);
                    break;
                case R.id.area_reset:
                    // Reset commits the default: child 0 of region 0 becomes the only committed
                    // id, isSelectDefault turns true and both indexes return to region 0. It needs
                    // at least one region.
                    areaList.clear();
                    areaSureList.clear();
                    if (listArea.get(0).getChildren().size() > 0) {
                        areaList.add(listArea.get(0).getChildren().get(0).getId());
                        listArea.get(0).getChildren().get(0).setSureCheck(true);
                        isSelectDefault = true;
                    }
                    areaSureList.addAll(areaList);
                    indexArea = 0;
                    selectIndexArea = 0;
                    // Then every check and sureCheck flag in every region is cleared, so the
                    // pending view starts empty while areaSureList still carries the default id.
                    for (int j = 0; j < listArea.size(); j++) {
                        for (int i = 0; i < listArea.get(j).getChildren().size(); i++) {
                            listArea.get(j).getChildren().get(i).setCheck(false);
                            listArea.get(j).getChildren().get(i).setSureCheck(false);
                        }
                    }
                    notifyDataSetChanged(adapter_village);
                    // Brings indexSort in line with the checked sort row before the sort value is
                    // sent.
                    getIndex();
                    if (screenClick != null) {
                        // Sends the other panels' committed lists unchanged; the dropdown hides
                        // even when no listener is set.
                        screenClick.onChangeScreenInfo(new ScreenString(priceSureList, areaSureList, discountList, stateList, featuresList, stageList, typeList, doorModelList, String.valueOf(indexSort + 1), isSelectDefault));
                    }
                    DropdownUtils.hide();
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Commits the pending child checks of indexArea into sureCheck and areaList and returns the
     * full filter, or returns null after a toast when nothing is checked; the toast is left out
     * during an all confirmation.
     */
    private ScreenString areaSure() {
        Log.e("selectIndexArea", "" + selectIndexArea);
        Log.e("indexArea", "" + indexArea);
        areaList.clear();
        haveList.clear();
        // Same region as last confirmed: checked ids are collected into haveList first, and only
        // if there is at least one are the flags rewritten, so an empty pass leaves the committed
        // flags alone.
        if (indexArea == selectIndexArea) {
            for (int i = 0; i < listArea.get(indexArea).getChildren().size(); i++) {
                if (listArea.get(indexArea).getChildren().get(i).isCheck()) {
                    haveList.add(listArea.get(indexArea).getChildren().get(i).getId());
                }
            }
            if (haveList.size() > 0) {
                for (int i = 0; i < listArea.get(indexArea).getChildren().size(); i++) {
                    if (listArea.get(indexArea).getChildren().get(i).isCheck()) {
                        // isSelectDefault follows the last checked child; with the tap rule
                        // keeping child 0 alone, it is true only when child 0 of region 0 is the
                        // selection.
                        if (indexArea == 0 && i == 0) {
                            isSelectDefault = true;
                        } else {
                            isSelectDefault = false;
                        }
                        areaList.add(listArea.get(indexArea).getChildren().get(i).getId());
                        listArea.get(indexArea).getChildren().get(i).setSureCheck(true);
                    } else {
                        listArea.get(indexArea).getChildren().get(i).setCheck(false);
                        listArea.get(indexArea).getChildren().get(i).setSureCheck(false);
                    }
                }

            } else {
                // Nothing checked: warn, except during an all confirmation, where each panel is
                // committed quietly.
                if (screenEnum == null || screenEnum != ScreenEnum.all) {
                    Toast.makeText(activity, "请选择后再确认", Toast.LENGTH_SHORT).show();
                }

            }


        } else {
            // Different region: its checked children are committed directly and unchecked ones
            // lose both flags.
            for (int i = 0; i < listArea.get(indexArea).getChildren().size(); i++) {
                if (listArea.get(indexArea).getChildren().get(i).isCheck()) {
                    if (indexArea == 0 && i == 0) {
                        isSelectDefault = true;
                    } else {
                        isSelectDefault = false;
                    }
                    listArea.get(indexArea).getChildren().get(i).setSureCheck(true);
                    areaList.add(listArea.get(indexArea).getChildren().get(i).getId());
                } else {
                    listArea.get(indexArea).getChildren().get(i).setCheck(false);
                    listArea.get(indexArea).getChildren().get(i).setSureCheck(false);
                }
            }
            // If that produced a selection, the previously confirmed region loses all its flags,
            // so committed children live in one region at a time. E.g. region 2 child B confirmed,
            // then region 3 child C confirmed: region 2 is cleared and selectIndexArea becomes 3.
            if (areaList.size() > 0) {
                for (int i = 0; i < listArea.get(selectIndexArea).getChildren().size(); i++) {
                    listArea.get(selectIndexArea).getChildren().get(i).setCheck(false);
                    listArea.get(selectIndexArea).getChildren().get(i).setSureCheck(false);
                }
            }

        }
        // Success: remember the region, replace areaSureList and build the result.
        if (areaList.size() > 0) {
            selectIndexArea = indexArea;
            Log.e("areasize", OftenUtils.listToString(areaList));
            areaSureList.clear();
            areaSureList.addAll(areaList);
            getIndex();
            return new ScreenString(priceSureList, areaSureList, discountList, stateList, featuresList, stageList, typeList, doorModelList, String.valueOf(indexSort + 1), isSelectDefault);
        } else {
            if (screenEnum == null || screenEnum != ScreenEnum.all) {
                Toast.makeText(activity, "请选择后再确认", Toast.LENGTH_SHORT).show();
            }

            // Null tells sure not to report or hide; areaSureList keeps its previous ids.
            return null;
        }

    }

    /**
     * Kind of confirmation in progress, kept so the area and price steps can skip their toasts
     * during an all confirmation.
     */
    private ScreenEnum screenEnum;

    /**
     * Dispatches a confirmation to its panel step and reports the result. Area and price can
     * return null, in which case nothing is sent and the dropdown stays open; more and sorting
     * always produce a result.
     */
    public void sure(ScreenEnum screenEnum) {
        this.screenEnum = screenEnum;
        if (screenEnum == ScreenEnum.area) {
            ScreenString string = areaSure();
            if (string != null) {
                if (screenClick != null) {
                    screenClick.onChangeScreenInfo(string);
                    DropdownUtils.hide();
                }
            }

        } else if (screenEnum == ScreenEnum.price) {
            ScreenString string = getPriceString(minimumPrice, highestPrice);
            if (string != null) {
                if (screenClick != null) {
                    screenClick.onChangeScreenInfo(string);
                    DropdownUtils.hide();
                }
            }

        } else if (screenEnum == ScreenEnum.more) {
            ScreenString string = more();
            if (screenClick != null) {
                screenClick.onChangeScreenInfo(string);
                DropdownUtils.hide();
            }


        } else if (screenEnum == ScreenEnum.sorting) {
            ScreenString string = sort();
            if (screenClick != null) {
                screenClick.onChangeScreenInfo(string);
                DropdownUtils.hide();
            }

        } else if (screenEnum == ScreenEnum.all) {
            // All commits area, price and more for their side effects and ignores the first two
            // results; sort runs last, so its ScreenString is built from every list just updated.
            // A failing area or price step leaves that panel's previous committed id list in
            // place.
            areaSure();

            getPriceString(minimumPrice, highestPrice);

            more();

            ScreenString sortString = sort();

            if (screenClick != null) {
                screenClick.onChangeScreenInfo(sortString);
                DropdownUtils.hide();
            }


        }
    }

    /**
     * Reloads regions and resets the highlighted region to 0 without touching selectIndexArea; the
     * child list shows region 0. A non-null region list must hold at least one region.
     */
    public void initAreaData() {
        listArea.clear();
        indexArea = 0;
        if (dataBean.getRegion() != null) {
            listArea.addAll(dataBean.getRegion());
        }
        notifyDataSetChanged(adapter_area);

        listVillage.clear();
        if (dataBean.getRegion() != null) {
            listVillage.addAll(dataBean.getRegion().get(0).getChildren());
        }

        notifyDataSetChanged(adapter_village);
    }


    /**
     * 价格区间*
     */
    public CommonAdapter adapter_price;
    /**
     * Price chips from dataBean, shown three per row; several can be checked at once.
     */
    private List<ScreenBean.DataBean.PriceIntervalBean> listPrice = new ArrayList<>();
    /**
     * Scratch keys for the price being confirmed.
     */
    private List<String> priceString = new ArrayList<>();
    /**
     * True while a typed range is pending; chips are then drawn unselected, and tapping a chip
     * sets it back to false.
     */
    private boolean isEditPrice = false;
    /**
     * Whether the last confirmed price came from the typed range; onScreenState copies it back
     * into isEditPrice.
     */
    private boolean isSureEditPrice = false;
    /**
     * Committed typed bounds, restored into the fields by onScreenState; empty when chips or
     * nothing were committed.
     */
    private String minp = "";
    private String maxp = "";
    /**
     * Committed price keys, the list placed in each ScreenString.
     */
    private List<String> priceSureList = new ArrayList<>();

    /**
     * Binds the price panel: two typed bounds plus a grid of chips. Typing clears the chip checks
     * and tapping a chip clears the typed fields, so only one kind of price choice is pending at a
     * time.
     */
    @Override
    public void onRandom1(View view) {
        minimumPrice = view.findViewById(R.id.minimum_price);
        highestPrice = view.findViewById(R.id.highest_price);
        final ViewHolder_price viewHolder_price = new ViewHolder_price(view);
        addEditLister(minimumPrice);
        addEditLister(highestPrice);
        adapter_price = new CommonAdapter<ScreenBean.DataBean.PriceIntervalBean>(listPrice, R.layout.item_price, activity) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderPrice(view);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder viewHolder, final int position, ScreenBean.DataBean.PriceIntervalBean bean) {
                final ViewHolderPrice viewHolderPrice = (ViewHolderPrice) viewHolder;
                viewHolderPrice.itemPrice.setText(bean.getName());

                    // While typing is pending every chip looks unselected and check is left
                    // untouched; otherwise the committed flag is copied into check, dropping
                    // unconfirmed taps.
                    if (isEditPrice) {//还没确定
                        viewHolderPrice.itemPrice.setSelected(false);
                    } else {
                        if (bean.isSureCheck()) {
                            viewHolderPrice.itemPrice.setSelected(true);
                            listPrice.get(position).setCheck(true);
                        } else {
                            viewHolderPrice.itemPrice.setSelected(false);
                            listPrice.get(position).setCheck(false);
                        }

                    }


                viewHolderPrice.itemPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a chip discards any typed range first, then toggles the chip,
                        // using the view's selected state as the current value.
                        closeInput(minimumPrice, highestPrice);
                        if (viewHolderPrice.itemPrice.isSelected()) {
                            viewHolderPrice.itemPrice.setSelected(false);
                            listPrice.get(position).setCheck(false);
                        } else {
                            viewHolderPrice.itemPrice.setSelected(true);
                            listPrice.get(position).setCheck(true);
                        }
                    }
                });

            }
        };
        // Three columns, with the grid's own scrolling off.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        viewHolder_price.recyclePrice.setLayoutManager(gridLayoutManager);
        viewHolder_price.recyclePrice.setAdapter(adapter_price);

        initPriceData();

    }

    /**
     * Reloads chips; a null section leaves the grid empty.
     */
    public void initPriceData() {
        listPrice.clear();
        if (dataBean.getPrice_interval() != null) {
            listPrice.addAll(dataBean.getPrice_interval());
        }
        notifyDataSetChanged(adapter_price);
    }

    /**
     * Watches a bound field so that typing switches the price panel into range mode.
     */
    private void addEditLister(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(final CharSequence arg0, final int a, final int b, final int len) {
                // The fourth argument is the count of characters just inserted, so only typing or
                // pasting triggers this, not deleting or setting empty text. E.g. typing 5 into an
                // empty field gives count 1, isEditPrice becomes true and all chip checks clear.
                if (len > 0) {
                    Log.e("123", "123");
                    isEditPrice = true;
                    for (int i = 0; i < listPrice.size(); i++) {
                        listPrice.get(i).setCheck(false);
                    }
                    notifyDataSetChanged(adapter_price);

                }
            }

            @Override
            public void beforeTextChanged(final CharSequence arg0, final int a, final int b, final int c) {

            }

            @Override
            public void afterTextChanged(final Editable arg0) {

            }
        });
    }

    /**
     * Leaves range mode and empties both fields, then hides the keyboard.
     */
    private void closeInput(final EditText one, final EditText two) {
        // The flag is cleared before the text; setText with empty text inserts no characters, so
        // the watcher does not turn it back on.
        isEditPrice = false;
        if (!one.getText().toString().isEmpty()) {
            one.setText("");
        }
        one.clearFocus();
        if (!two.getText().toString().isEmpty()) {
            two.setText("");
        }
        two.clearFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Binds the chip grid plus the unlimited and confirm buttons.
     */
    class ViewHolder_price {
        @BindView(R.id.recycle_price)
        RecyclerView recyclePrice;

        public ViewHolder_price(View view) {
            ButterKnife.bind(this, view);
        }


        @OnClick({R.id.unlimited_price, R.id.sure_price})
        public void onClick(View view) {
            switch (view.getId()) {
                // Unlimited commits no price filter: keys, typed bounds and every chip's committed
                // flag are cleared and the result is sent at once. The typed fields are not
                // emptied here; onScreenState later restores them from the cleared bounds.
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
                    notifyDataSetChanged(adapter_price);
                    getIndex();
                    if (screenClick != null) {
                        screenClick.onChangeScreenInfo(new ScreenString(priceSureList, areaSureList, discountList, stateList, featuresList, stageList, typeList, doorModelList, String.valueOf(indexSort + 1), isSelectDefault));
                    }
                    DropdownUtils.hide();
                    break;
                case R.id.sure_price:
                    sure(ScreenEnum.price);

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Commits the price choice and returns the full filter, or null after a toast when a typed
     * range is incomplete or not increasing. Range mode commits the typed bounds; chip mode
     * commits the keys of checked chips.
     */
    private ScreenString getPriceString(EditText one, EditText two) {
        priceString.clear();
        String key_one = one.getText().toString().trim();
        String key_two = two.getText().toString().trim();
        // isEditPrice picks the mode, not the contents of the fields.
        if (isEditPrice) {
            // Exactly one bound filled is refused.
            if ((!key_one.isEmpty() && key_two.isEmpty()) || (key_one.isEmpty() && !key_two.isEmpty())) {
                if (screenEnum == null || screenEnum != ScreenEnum.all) {
                    Toast.makeText(activity, "请填写完整，或选择其他条件", Toast.LENGTH_SHORT).show();
                }

                return null;
            } else {
                // priceString was emptied at the start, so this holds here; with both fields empty
                // nothing is added and an empty price is committed in range mode.
                if (priceString.size() < 1) {
                    if (!key_one.isEmpty() && !key_two.isEmpty()) {
                        // Bounds are parsed as int and must rise strictly: 300 and 100, or 200 and
                        // 200, are refused, while 100 and 300 pass.
                        if (Integer.parseInt(key_one) > Integer.parseInt(key_two) || Integer.parseInt(key_one) ==
                                Integer.parseInt(key_two)) {
                            if (screenEnum == null || screenEnum != ScreenEnum.all) {
                                Toast.makeText(activity, "最大值必须大于最小值", Toast.LENGTH_SHORT).show();
                            }

                            return null;
                        } else {
                            // A typed range replaces any chip selection, pending or committed.
                            for (int i = 0; i < listPrice.size(); i++) {
                                listPrice.get(i).setCheck(false);
                                listPrice.get(i).setSureCheck(false);
                            }
                            // The key joins both bounds, each passed through
                            // OftenUtils.transformation, with a hyphen; the raw text goes to minp
                            // and maxp for restoring the fields.
                            String keys = OftenUtils.transformation(Integer.parseInt(key_one)) + "" + "-" + OftenUtils.transformation
                                    (Integer
                                            .parseInt(key_two));
                            minp = key_one;
                            maxp = key_two;
                            priceString.add(keys);
                        }
                    }
                }
                // Marks the committed price as typed, including the case of two empty fields.
                isSureEditPrice = true;


            }
        } else {
            // Chip mode: checked chips become committed and contribute their keys, and the typed
            // bounds are forgotten.
            for (int i = 0; i < listPrice.size(); i++) {
                if (listPrice.get(i).isCheck()) {
                    listPrice.get(i).setCheck(true);
                    listPrice.get(i).setSureCheck(true);
                    priceString.add(listPrice.get(i).getKey());
                } else {
                    listPrice.get(i).setCheck(false);
                    listPrice.get(i).setSureCheck(false);
                }
            }
            minp = "";
            maxp = "";
            isSureEditPrice = false;
        }
        // Only reached on success, so a refused entry keeps the previous priceSureList.
        priceSureList.clear();
        priceSureList.addAll(priceString);
        Log.e("string", OftenUtils.listToString(priceString));
        // Refreshes indexSort from the sort rows before building the result.
        getIndex();
        return new ScreenString(priceSureList, areaSureList, discountList, stateList, featuresList, stageList, typeList, doorModelList, String.valueOf(indexSort + 1), isSelectDefault);
    }

    /**
     * 更多
     */
    public CommonAdapter adapter_state;
    public CommonAdapter adapter_features;
    public CommonAdapter adapter_discount;
    public CommonAdapter adapter_stage;
    public CommonAdapter adapter_type;
    public CommonAdapter adapter_door_model;
    /**
     * Option lists of the more panel, one per section, copied from dataBean.
     */
    private List<ScreenBean.DataBean.AStatusBean> listState = new ArrayList<>();
    private List<ScreenBean.DataBean.FeaturesHouse> listFeatures = new ArrayList<>();
    private List<ScreenBean.DataBean.DiscountIntervalBean> listDiscount = new ArrayList<>();
    private List<ScreenBean.DataBean.ATypeBean> listStage = new ArrayList<>();
    private List<ScreenBean.DataBean.BuildAreaIntervalBean> listType = new ArrayList<>();
    private List<ScreenBean.DataBean.BedroomBean> listDoorModel = new ArrayList<>();
    /**
     * Committed ids or keys per more section, filled by more() and placed in each ScreenString.
     */
    private List<String> stateList = new ArrayList<>();
    private List<String> featuresList = new ArrayList<>();
    private List<String> discountList = new ArrayList<>();
    private List<String> stageList = new ArrayList<>();
    private List<String> typeList = new ArrayList<>();
    private List<String> doorModelList = new ArrayList<>();

    /**
     * Binds the more panel's six grids, four cells per row, all with one pattern: binding copies
     * sureCheck into check and the selected state, a tap toggles check only, and more() commits.
     */
    @Override
    public void onRandom2(View view) {
        viewHolderMore = new ViewHolder_more(view);
        adapter_state = new CommonAdapter<ScreenBean.DataBean.AStatusBean>(listState, R.layout.item_price, activity) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderMore(view);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder viewHolder, final int position, ScreenBean.DataBean.AStatusBean bean) {
                final ViewHolderMore vw = (ViewHolderMore) viewHolder;
                vw.itemPrice.setText(bean.getName());
                // Dropping unconfirmed taps: the committed flag overwrites check on every bind.
                if (bean.isSureCheck()) {
                    vw.itemPrice.setSelected(true);
                    listState.get(position).setCheck(true);
                } else {
                    vw.itemPrice.setSelected(false);
                    listState.get(position).setCheck(false);
                }

                vw.itemPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view's selected state drives the toggle; check follows it.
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
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        viewHolderMore.recycleState.setLayoutManager(gridLayoutManager);
        viewHolderMore.recycleState.setAdapter(adapter_state);


        // Features grid; its header views are made visible by IsFeaturesVis, and setFeaturesSelect
        // can preselect items in it.
        adapter_features = new CommonAdapter<ScreenBean.DataBean.FeaturesHouse>(listFeatures, R.layout.item_price,
                activity) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderMore(view);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder viewHolder, final int position,
                                   ScreenBean.DataBean.FeaturesHouse bean) {
                final ViewHolderMore vw = (ViewHolderMore) viewHolder;
                vw.itemPrice.setText(bean.getName());
                if (bean.isSureCheck()) {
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
        GridLayoutManager gridLayoutManager_two = new GridLayoutManager(activity, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        viewHolderMore.recycleCharacteristicProperties.setLayoutManager(gridLayoutManager_two);
        viewHolderMore.recycleCharacteristicProperties.setAdapter(adapter_features);


        // Discount grid; more() sends each checked item's key.
        adapter_discount = new CommonAdapter<ScreenBean.DataBean.DiscountIntervalBean>(listDiscount, R.layout.item_price,
                activity) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderMore(view);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder viewHolder, final int position,
                                   ScreenBean.DataBean.DiscountIntervalBean bean) {
                final ViewHolderMore vw = (ViewHolderMore) viewHolder;
                vw.itemPrice.setText(bean.getName());
                if (bean.isSureCheck()) {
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
        GridLayoutManager gridLayoutManager_three = new GridLayoutManager(activity, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        viewHolderMore.recycleDiscount.setLayoutManager(gridLayoutManager_three);
        viewHolderMore.recycleDiscount.setAdapter(adapter_discount);

        // Stage grid backed by ATypeBean items; more() sends their ids.
        adapter_stage = new CommonAdapter<ScreenBean.DataBean.ATypeBean>(listStage, R.layout.item_price, activity) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderMore(view);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder viewHolder, final int position, ScreenBean.DataBean.ATypeBean bean) {
                final ViewHolderMore vw = (ViewHolderMore) viewHolder;
                vw.itemPrice.setText(bean.getName());
                if (bean.isSureCheck()) {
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
        GridLayoutManager gridLayoutManager_four = new GridLayoutManager(activity, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        viewHolderMore.recycleStage.setLayoutManager(gridLayoutManager_four);
        viewHolderMore.recycleStage.setAdapter(adapter_stage);

        // Type grid backed by BuildAreaIntervalBean items; more() sends their keys.
        adapter_type = new CommonAdapter<ScreenBean.DataBean.BuildAreaIntervalBean>(listType, R.layout.item_price,
                activity) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderMore(view);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder viewHolder, final int position,
                                   ScreenBean.DataBean.BuildAreaIntervalBean bean) {
                final ViewHolderMore vw = (ViewHolderMore) viewHolder;
                vw.itemPrice.setText(bean.getName());
                if (bean.isSureCheck()) {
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
        GridLayoutManager gridLayoutManager_five = new GridLayoutManager(activity, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        viewHolderMore.recycleType.setLayoutManager(gridLayoutManager_five);
        viewHolderMore.recycleType.setAdapter(adapter_type);

        // Door model grid backed by BedroomBean items; more() sends their ids.
        adapter_door_model = new CommonAdapter<ScreenBean.DataBean.BedroomBean>(listDoorModel, R.layout
                .item_price, activity) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderMore(view);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder viewHolder, final int position,
                                   ScreenBean.DataBean.BedroomBean bean) {
                final ViewHolderMore vw = (ViewHolderMore) viewHolder;
                vw.itemPrice.setText(bean.getName());
                if (bean.isSureCheck()) {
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
        GridLayoutManager gridLayoutManager_six = new GridLayoutManager(activity, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        viewHolderMore.recycleDoorModel.setLayoutManager(gridLayoutManager_six);
        viewHolderMore.recycleDoorModel.setAdapter(adapter_door_model);
        // Options are loaded only after all six adapters exist, so each grid is notified.
        initMoreData();
    }

    /**
     * Binds the more panel's six grids, the features header views, its ScrollView and the reset
     * and confirm buttons.
     */
    class ViewHolder_more {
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
        @BindView(R.id.tv_characteristic_properties)
        TextView tvCharacteristicProperties;
        @BindView(R.id.view_characteristic_properties)
        RelativeLayout viewCharacteristicProperties;
        @BindView(R.id.sv_view)
        ScrollView svView;

        public ViewHolder_more(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.more_reset, R.id.more_sure})
        public void onClick(View view) {
            switch (view.getId()) {
                // Reset clears every committed flag and list across all six sections and sends the
                // result; the rebinding then clears pending checks as well. The dropdown hides
                // even when no listener is set.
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
                    notifyDataSetChanged(adapter_state);
                    notifyDataSetChanged(adapter_features);
                    notifyDataSetChanged(adapter_discount);
                    notifyDataSetChanged(adapter_stage);
                    notifyDataSetChanged(adapter_type);
                    notifyDataSetChanged(adapter_door_model);
                    getIndex();
                    if (screenClick != null) {
                        screenClick.onChangeScreenInfo(new ScreenString(priceSureList, areaSureList, discountList,
                                stateList, featuresList, stageList, typeList, doorModelList, String.valueOf
                                (indexSort + 1), isSelectDefault));
                    }
                    DropdownUtils.hide();
                    break;
                case R.id.more_sure:
                    sure(ScreenEnum.more);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Commits each more section: checked items get sureCheck and add their identifier, unchecked
     * ones lose it. Never returns null, so an empty selection is a valid confirmation.
     */
    private ScreenString more() {
        stateList.clear();
        for (int i = 0; i < listState.size(); i++) {
            if (listState.get(i).isCheck()) {
                listState.get(i).setSureCheck(true);
                // State, stage and door model send getId while features, discount and type send
                // getKey; prefixing an empty string turns each value into text.
                stateList.add("" + listState.get(i).getId());
            } else {
                listState.get(i).setSureCheck(false);
            }
        }
        featuresList.clear();
        for (int i = 0; i < listFeatures.size(); i++) {
            if (listFeatures.get(i).isCheck()) {
                listFeatures.get(i).setSureCheck(true);
                featuresList.add("" + listFeatures.get(i).getKey());
            } else {
                listFeatures.get(i).setSureCheck(false);
            }
        }
        discountList.clear();
        for (int i = 0; i < listDiscount.size(); i++) {
            if (listDiscount.get(i).isCheck()) {
                listDiscount.get(i).setSureCheck(true);
                discountList.add("" + listDiscount.get(i).getKey());
            } else {
                listDiscount.get(i).setSureCheck(false);
            }
        }

        stageList.clear();
        for (int i = 0; i < listStage.size(); i++) {
            if (listStage.get(i).isCheck()) {
                listStage.get(i).setSureCheck(true);
                stageList.add("" + listStage.get(i).getId());
            } else {
                listStage.get(i).setSureCheck(false);
            }
        }

        typeList.clear();
        for (int i = 0; i < listType.size(); i++) {
            if (listType.get(i).isCheck()) {
                listType.get(i).setSureCheck(true);
                typeList.add("" + listType.get(i).getKey());
            } else {
                listType.get(i).setSureCheck(false);
            }
        }

        doorModelList.clear();
        for (int i = 0; i < listDoorModel.size(); i++) {
            if (listDoorModel.get(i).isCheck()) {
                listDoorModel.get(i).setSureCheck(true);
                doorModelList.add("" + listDoorModel.get(i).getId());
            } else {
                listDoorModel.get(i).setSureCheck(false);
            }
        }

        getIndex();
        return new ScreenString(priceSureList, areaSureList, discountList, stateList, featuresList, stageList, typeList,
                doorModelList, String.valueOf(indexSort + 1), isSelectDefault);
    }

    /**
     * Reloads all six sections; a null section leaves its grid empty. The committed id lists are
     * not cleared here.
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


        notifyDataSetChanged(adapter_state);
        notifyDataSetChanged(adapter_features);
        notifyDataSetChanged(adapter_discount);
        notifyDataSetChanged(adapter_stage);
        notifyDataSetChanged(adapter_type);
        notifyDataSetChanged(adapter_door_model);
    }


    /**
     * Holder for any item_price cell in the more grids.
     */
    static class ViewHolderMore extends CommonViewHolder {
        @BindView(R.id.item_price)
        TextView itemPrice;

        ViewHolderMore(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Position of the active sort row; sent as text one higher, so row 0 is sent as 1.
     */
    private int indexSort = 0;
    private List<ScreenBean.DataBean.OrderbyBean> listSort = new ArrayList<>();

    private CommonAdapter adapter_sort;

    /**
     * Binds the sort list; a tap applies the sort at once, with no confirm button.
     */
    @Override
    public void onRandom3(View view) {
        final ViewHolder_sort viewHolder_sort = new ViewHolder_sort(view);

        adapter_sort = new CommonAdapter<ScreenBean.DataBean.OrderbyBean>(listSort, R.layout.item_sort, activity) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderSort(view);
            }

            @Override
            public void onBindItem(final RecyclerView.ViewHolder viewHolder, final int position, ScreenBean.DataBean.OrderbyBean bean) {
                final ViewHolderSort viewHolderSort = (ViewHolderSort) viewHolder;
                // The highlight follows indexSort rather than the rows' check flags.
                if (indexSort == position) {
                    viewHolderSort.itemSort.setSelected(true);
                } else {
                    viewHolderSort.itemSort.setSelected(false);
                }
                viewHolderSort.itemSort.setText(bean.getName());
                viewHolderSort.itemSort.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is set before sure so that sort() marks this row and reports
                        // it.
                        indexSort = position;
                        sure(ScreenEnum.sorting);
                    }
                });
            }
        };
        final LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager1.setReverseLayout(false);
        viewHolder_sort.recycleSort.setLayoutManager(linearLayoutManager1);
        viewHolder_sort.recycleSort.setAdapter(adapter_sort);


        initSortData();
    }

    class ViewHolder_sort {
        @BindView(R.id.recycle_sort)
        RecyclerView recycleSort;

        public ViewHolder_sort(View view) {
            ButterKnife.bind(this, view);
        }

    }

    static class ViewHolderSort extends CommonViewHolder {
        @BindView(R.id.item_sort)
        TextView itemSort;

        ViewHolderSort(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Marks only the indexSort row checked, so later getIndex calls keep the same index, and
     * returns the full filter. E.g. tapping the third row gives indexSort 2 and a sort value of 3.
     */
    private ScreenString sort() {

        for (int i = 0; i < listSort.size(); i++) {
            if (i == indexSort) {
                listSort.get(i).setCheck(true);
            } else {
                listSort.get(i).setCheck(false);
            }
        }
        notifyDataSetChanged(adapter_sort);
        return new ScreenString(priceSureList, areaSureList, discountList, stateList, featuresList, stageList, typeList,
                doorModelList, String.valueOf(indexSort + 1), isSelectDefault);
    }

    /**
     * Scratch ids used by areaSure to test whether anything is checked in the confirmed region.
     */
    private List<String> haveList = new ArrayList<>();
    /**
     * Child-row draw mode: 1 shows committed flags, 2 shows pending checks; it starts at 0.
     */
    private int state;

    /**
     * With state 0 reported, restores every panel to its committed selection: area returns to the
     * confirmed region in committed mode, price returns to the committed mode and typed bounds,
     * and every adapter rebinds so pending checks are rebuilt from sureCheck. Other state values
     * are ignored.
     */
    public void onScreenState(ScreenState screenState) {
        if (screenState.getState() == 0) {
            state = 1;
            // The highlighted region goes back to the confirmed one, and the region rows will
            // reload listVillage from it.
            indexArea = selectIndexArea;
            areaList.clear();
            notifyDataSetChanged(adapter_area);
            notifyDataSetChanged(adapter_village);
            notifyDataSetChanged(adapter_price);
            // Restored before the fields are set; setting non-empty bounds fires the watcher,
            // which sets the flag true again, matching isSureEditPrice since minp and maxp are
            // only non-empty after a typed commit.
            isEditPrice = isSureEditPrice;
            if (minimumPrice != null) {
                minimumPrice.setText(minp);
                minimumPrice.clearFocus();
            }
            if (highestPrice != null) {
                highestPrice.setText(maxp);
                highestPrice.clearFocus();
            }
            // Hides the keyboard, which may still be up from typing a bound.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            notifyDataSetChanged(adapter_state);
            notifyDataSetChanged(adapter_features);
            notifyDataSetChanged(adapter_discount);
            notifyDataSetChanged(adapter_stage);
            notifyDataSetChanged(adapter_type);
            notifyDataSetChanged(adapter_sort);
            notifyDataSetChanged(adapter_door_model);
            // Scroll positions are reset only for panels already built.
            if(v_area!=null){
                v_area.svArea.scrollTo(0, 0);
                v_area.svVillage.scrollTo(0, 0);
            }
            if(viewHolderMore!=null){
                viewHolderMore.svView.scrollTo(0, 0);
            }
            Log.e("123", "回调成功" + areaSureList.size());
        }
    }


    /**
     * Reloads sort rows; indexSort keeps its value.
     */
    public void initSortData() {
        listSort.clear();
        if (dataBean.getOrderby() != null) {
            listSort.addAll(dataBean.getOrderby());
        }
        notifyDataSetChanged(adapter_sort);
    }

    /**
     * Sets indexSort to the last checked sort row; with none checked it keeps its value, 0 at
     * start. Called before most results are built, so the sent value matches the marks last set by
     * sort().
     */
    private void getIndex() {
        for (int i = 0; i < listSort.size(); i++) {
            if (listSort.get(i).isCheck()) {
                indexSort = i;
            }

        }
    }

    /**
     * Shows the features header and section; does nothing before the more panel exists.
     */
    public void IsFeaturesVis() {
        if(viewHolderMore!=null){
            viewHolderMore.viewCharacteristicProperties.setVisibility(View.VISIBLE);
            viewHolderMore.tvCharacteristicProperties.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Marks every feature whose key equals type as both pending and committed; featuresList only
     * picks them up on the next more() call. Has no effect before initMoreData has loaded
     * features.
     */
    public void setFeaturesSelect(String type) {
        if (listFeatures.size() > 0) {
            for (int i = 0; i < listFeatures.size(); i++) {
                if (listFeatures.get(i).getKey().equals(type)) {
                    listFeatures.get(i).setCheck(true);
                    listFeatures.get(i).setSureCheck(true);
                }
            }
        }
        notifyDataSetChanged(adapter_features);
    }

    /**
     * Holder for a region row.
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
     * Holder for a child row in the right list.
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
     * Holder for a price chip; it binds the same item_price id as ViewHolderMore.
     */
    static class ViewHolderPrice extends CommonViewHolder {
        @BindView(R.id.item_price)
        TextView itemPrice;

        ViewHolderPrice(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adapters exist only after their panel callback ran, while the init and restore methods may
     * run earlier, so a null adapter is skipped.
     */
    private void notifyDataSetChanged(CommonAdapter adapter) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Whether any child is committed; an empty list gives false. Used when drawing region 0 to
     * decide whether its default child should be pre-checked.
     */
    static boolean hasSureCheck(List<ScreenBean.DataBean.RegionBean.ChildrenBean> children) {
        for (ScreenBean.DataBean.RegionBean.ChildrenBean child : children) {
            if (child.isSureCheck()) {
                return true;
            }
        }
        return false;
    }


}
