/*
 * Drives a four-panel filter dropdown (region with its child list, price, more options, sort) on
 * top of a FragmentActivity, along with shared helpers for navigation, a loading dialog, toasts
 * and analytics lifecycle calls. A caller stores the option data with initData and then calls
 * initScreen. initScreen gives each dropdown column this activity as its callback, and the four
 * onRandom methods build RecyclerView adapters over lists copied from that data. Every option
 * carries a pending flag (check), changed by taps, and a confirmed flag (sureCheck), set only by a
 * panel's confirm or reset. The confirmed ids and keys go into string lists that are sent together
 * in a ScreenString to onChangeScreenInfo, after which the dropdown is hidden. A ScreenState event
 * with state 0, received over EventBus, redraws every panel from the confirmed flags and stored
 * bounds, so all four panels must already be built.
 */
package com.talrolin.fpy.base;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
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
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.utils.AppManager;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.view.DropDownMenu.concat.DropdownI;
import com.talrolin.fpy.view.DropDownMenu.ion.ViewUtils;
import com.talrolin.fpy.view.DropDownMenu.utils.DropdownUtils;
import com.talrolin.fpy.view.DropDownMenu.view.DropdownButton;
import com.talrolin.fpy.view.DropDownMenu.view.DropdownColumnView;
import com.talrolin.fpy.view.LoadingView;
import com.talrolin.fpy.view.TipsToast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseScreenActivity extends FragmentActivity implements DropdownI.RandomView, DropdownI.RandomView1, DropdownI.RandomView2, DropdownI.RandomView3{

    /**
     * Option data for all four panels; every init*Data method reads it without a null check, so
     * initData must run before initScreen.
     */
    private ScreenBean.DataBean dataBean;

    /**
     * 筛选-区域-商圈
     */
    ViewHolder_area v_area;
    public CommonAdapter adapter_area;
    /**
     * Left column holds the regions; the right column's list is refilled from the children of
     * listArea.get(indexArea) whenever a region row is bound.
     */
    private List<ScreenBean.DataBean.RegionBean> listArea = new ArrayList<>();
    private List<ScreenBean.DataBean.RegionBean.ChildrenBean> listVillage = new ArrayList<>();
    /**
     * indexArea is the region highlighted in the open panel; selectIndexArea is the region whose
     * children were last confirmed, and onScreenState copies it back into indexArea.
     */
    public int indexArea = 0;
    public int selectIndexArea = 0;
    /**
     * True when the confirmed area choice is child 0 of region 0, as set by area confirm and
     * reset; every ScreenString built here carries it.
     */
    public boolean isSelectDefault = false;
    /**
     * areaList collects ids during a confirm; areaSureList holds the ids last applied and is the
     * list handed out in each ScreenString.
     */
    public List<String> areaList = new ArrayList<>();
    private List<String> areaSureList = new ArrayList<>();
    /**
     * Child-row binding mode: 1 draws rows from the confirmed flags (after a region tap or a
     * rollback), 2 draws rows from pending taps; at the initial 0, neither branch in the child
     * binder touches selection.
     */
    private int state;

    /**
     * 筛选-价格选择
     */
    public CommonAdapter adapter_price;
    /**
     * priceString is rebuilt on each price confirm; priceSureList keeps the last applied result,
     * so a confirm that stops early at a validation toast leaves it unchanged.
     */
    private List<ScreenBean.DataBean.PriceIntervalBean> listPrice = new ArrayList<>();
    private List<String> priceString = new ArrayList<>();
    /**
     * Typed minimum and maximum price boxes, looked up in onRandom1 and reused by closeInput,
     * getPriceString and onScreenState.
     */
    private EditText minimumPrice;
    private EditText highestPrice;
    /**
     * isEditPrice turns true once characters are typed into either box; while true, preset rows
     * draw unselected and confirm uses the typed range. isSureEditPrice records whether the last
     * applied price came from typing, and rollback restores isEditPrice from it.
     */
    private boolean isEditPrice = false;
    private boolean isSureEditPrice = false;
    /**
     * Last applied typed bounds, written back into the boxes on rollback; both are reset to empty
     * when a preset or "unlimited" is applied.
     */
    private String minp = "";
    private String maxp = "";
    private List<String> priceSureList = new ArrayList<>();


    /**
     *  筛选-更多
     */
    ViewHolder_more viewHolderMore;
    /**
     * Adapters for the five groups of the More panel, created in onRandom2 and redrawn by
     * initMoreData, the More reset and onScreenState.
     */
    public CommonAdapter adapter_state;
    public CommonAdapter adapter_discount;
    public CommonAdapter adapter_stage;
    public CommonAdapter adapter_type;
    public CommonAdapter adapter_door_model;

    /**
     * Adapter for the right-hand child column, rebuilt in onRandom and notified from region
     * binding, child taps and region taps.
     */
    public CommonAdapter adapter_village;

    /**
     * Option lists for the five More groups; each is cleared and refilled from dataBean in
     * initMoreData.
     */
    private List<ScreenBean.DataBean.AStatusBean> listState = new ArrayList<>();
    private List<ScreenBean.DataBean.DiscountIntervalBean> listDiscount = new ArrayList<>();
    private List<ScreenBean.DataBean.ATypeBean> listStage = new ArrayList<>();
    private List<ScreenBean.DataBean.BuildAreaIntervalBean> listType = new ArrayList<>();
    private List<ScreenBean.DataBean.BedroomBean>listDoorModel = new ArrayList<>();

    /**
     * Confirmed ids or keys per More group, rebuilt only by the More confirm and emptied by the
     * More reset.
     */
    private List<String> stateList = new ArrayList<>();
    private List<String> discountList = new ArrayList<>();
    private List<String> stageList = new ArrayList<>();
    private List<String> typeList = new ArrayList<>();
    private List<String> doorModelList = new ArrayList<>();

    /**
     * listSort backs the sort panel; indexSort is the selected position, sent as a one-based
     * string, so position 2 is sent as "3".
     */
    private List<ScreenBean.DataBean.OrderbyBean> listSort = new ArrayList<>();
    private int indexSort = 0;
    /**
     * Scratch list used by the area confirm to count checked children before it commits anything.
     */
    private List<String> haveList = new ArrayList<>();



    /**
     *  筛选-排序
     */
    private CommonAdapter adapter_sort;


    /**
     * At most one loading dialog is held; null means none, which lets showLoading create a new
     * one.
     */
    private Dialog dialog;
    /**
     * The single toast instance that showToast replaces and hideToast cancels.
     */
    private TipsToast toast;

    /**
     * Registers with AppManager, asks for dark status-bar icons and subscribes to EventBus;
     * onDestroy undoes the subscription.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Registration is what lets onScreenState receive ScreenState events; it is paired with
        // the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }


    /**
     * Only stores the reference; nothing is redrawn here, so a later call affects only the next
     * init*Data calls.
     */
    public void initData(ScreenBean.DataBean dataBean){
        this.dataBean = dataBean;
    }



    /**
     * Sets up the shared dropdown helpers with the mask view, then labels each button and wires
     * its column with this activity as the callback, a panel layout and the owning button. The
     * order is area, price, more, sort, matching onRandom through onRandom3.
     */
    public void initScreen(View mask, DropdownButton dbArea, DropdownColumnView dcArea, DropdownButton dbPrice,
                    DropdownColumnView dcPrice, DropdownButton dbMore, DropdownColumnView dcMore, DropdownButton dbSort,
                    DropdownColumnView dcSort ){
        DropdownUtils.initActivity(this, mask);
        ViewUtils.injectViews(this, mask);
        dbArea.setText(getString(R.string.region));
        dcArea.setRandom(this).setRandomView(R.layout.house_area).setButton(dbArea).show();
        dbPrice.setText(getString(R.string.price));
        dcPrice.setRandom1(this).setRandomView1(R.layout.house_price).setButton(dbPrice).show();
        dbMore.setText(getString(R.string.more));
        dcMore.setRandom2(this).setRandomView2(R.layout.house_more).setButton(dbMore).show();
        dbSort.setText(getString(R.string.sort));
        dcSort.setRandom3(this).setRandomView3(R.layout.house_sort).setButton(dbSort).show();

    }


    /**
     * 获取选中的排序的索引
     */
    private void getIndex(){
        // Leaves indexSort at the last checked position, so checks at 1 and 3 give 3; if nothing
        // is checked, indexSort keeps its value. It runs before every ScreenString so the sent
        // index follows the sort flags.
        int ss = listSort.size();
        for (int j = 0; j < ss; j++) {
            if (listSort.get(j).isCheck()){
                indexSort = j;
            }
        }
    }

    /**
     * 筛选-区域-商圈
     * @param view
     */
    @Override
    public void onRandom(View view) {
        // Builds the area panel: the region list on the left, its children on the right, with both
        // adapters sharing listArea and listVillage.
        v_area = new ViewHolder_area(view);
        // The region binder highlights the row at indexArea and, as a side effect, refreshes the
        // child column from that region.
        adapter_area = new CommonAdapter<ScreenBean.DataBean.RegionBean>(listArea, R.layout.item_area_q, this) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderArea(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, final int position, ScreenBean.DataBean.RegionBean item) {
                final ViewHolderArea viewHolderArea = (ViewHolderArea) viewHolder;
                // With the first region highlighted, children present and none confirmed, its
                // first child is checked, so the panel never opens with no pending child there.
                if (indexArea == position){
                    viewHolderArea.itemArea.setSelected(true);
                    if (indexArea == 0){
                        if (listArea.get(indexArea).getChildren().size()>0 && !BaseScreenUtil.hasSureCheck(listArea.get(indexArea).getChildren())){
                            listArea.get(indexArea).getChildren().get(0).setCheck(true);
                        }
                    }
                }else{
                    viewHolderArea.itemArea.setSelected(false);
                }
                viewHolderArea.itemArea.setText(item.getName());
                // Each region row bind clears and refills listVillage from the highlighted region,
                // so redrawing the region list is what switches the child column. adapter_village
                // is assigned further down in this method, before any layout pass runs this
                // binder.
                listVillage.clear();
                listVillage.addAll(listArea.get(indexArea).getChildren());
                adapter_village.notifyDataSetChanged();

                viewHolderArea.itemArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A region tap only moves the highlight and seeds pending checks from
                        // confirmed ones; nothing is confirmed until the area confirm button.
                        indexArea = position;
                        areaList.clear();
                        state = 1;
                        int num = 0;
                        for (int i = 0; i < listArea.get(indexArea).getChildren().size(); i++) {
                            if (listArea.get(indexArea).getChildren().get(i).isSureCheck()){
                                num++;
                                listArea.get(indexArea).getChildren().get(i).setCheck(true);

                            }else{
                                listArea.get(indexArea).getChildren().get(i).setCheck(false);
                            }
                        }
                        // If the tapped region has no confirmed child, its first child becomes the
                        // pending default, so a region tap leaves at least one checked child.
                        if (num == 0){
                            listArea.get(indexArea).getChildren().get(0).setCheck(true);
                        }
                        listVillage.addAll(listArea.get(indexArea).getChildren());

                        adapter_village.notifyDataSetChanged();
                        // The child list does not scroll itself, so the enclosing ScrollView is
                        // reset to show the new region's first rows.
                        v_area.svVillage.scrollTo(0,0);
                        // Redrawing the regions rebinds every region row, which refills
                        // listVillage from the new indexArea and updates the highlight.
                        adapter_area.notifyDataSetChanged();
                    }
                });

            }
        };
        // Vertical scrolling is turned off so the list lays out at full height inside its
        // ScrollView, which does the scrolling; that is why rollback resets svArea and svVillage.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setReverseLayout(false);// true：从下往上开始布局
        v_area.recycleArea.setLayoutManager(layoutManager);
        v_area.recycleArea.setAdapter(adapter_area);


        // Child binder: the text comes from the child's name, and the selection depends on state
        // as set by the last region tap, child tap or rollback.
        adapter_village = new CommonAdapter<ScreenBean.DataBean.RegionBean.ChildrenBean>(listVillage, R.layout.item_area_sq, this) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderAreaSq(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, final int position, final ScreenBean.DataBean.RegionBean.ChildrenBean item) {
                final ViewHolderAreaSq viewHolderAreaSq = (ViewHolderAreaSq) viewHolder;
                viewHolderAreaSq.itemAreaSq.setText(item.getName());
                // In state 1, confirmed rows are selected. An unconfirmed but checked row stays
                // checked and selected only as the default: first row, with nothing confirmed.
                if (state == 1){
                    // num counts confirmed rows in the shown region. With num 0, a checked row 0
                    // stays selected, while a checked but unconfirmed row 3 is cleared.
                    int num = 0;
                    for (int i = 0; i < listVillage.size(); i++) {
                        if (listVillage.get(i).isSureCheck()){
                            num += 1;
                        }
                    }
                    if (item.isSureCheck()){
                        viewHolderAreaSq.itemAreaSq.setSelected(true);
                        listVillage.get(position).setCheck(true);
                    }else if(item.isCheck()){
                        if (num == 0 && position == 0){
                            viewHolderAreaSq.itemAreaSq.setSelected(true);
                            listVillage.get(position).setCheck(true);
                        }else{
                            viewHolderAreaSq.itemAreaSq.setSelected(false);
                            listVillage.get(position).setCheck(false);
                        }
                    }else{
                        viewHolderAreaSq.itemAreaSq.setSelected(false);
                        listVillage.get(position).setCheck(false);
                    }
                }else if (state == 2){
                    // In mode 2 the display simply mirrors the pending check flag set by child
                    // taps.
                    if (item.isCheck()){
                        viewHolderAreaSq.itemAreaSq.setSelected(true);
                    }else{
                        viewHolderAreaSq.itemAreaSq.setSelected(false);
                    }
                }

                viewHolderAreaSq.itemAreaSq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap switches to mode 2, so later binds show the pending taps instead
                        // of the confirmed flags.
                        state = 2;
                        // Unchecking: if no row is left checked, row 0 alone is rechecked. For
                        // example, with rows 2 and 4 checked, tapping 4 leaves 2, and tapping 2
                        // then falls back to row 0.
                        if (listVillage.get(position).isCheck()){
                            listVillage.get(position).setCheck(false);
                            int num = 0;
                            if (listVillage.size()>0){
                                for (int i = 0; i < listVillage.size(); i++) {
                                    if (listVillage.get(i).isCheck()){
                                        num += 1;
                                    }
                                }
                                if (num == 0){
                                    listVillage.get(0).setCheck(true);
                                    for (int j = 1; j < listVillage.size(); j++) {
                                        listVillage.get(j).setCheck(false);
                                    }
                                }
                            }

                        }else{
                            // Checking: row 0 is exclusive with the rest. Checking a non-zero row
                            // unchecks row 0, and checking row 0 unchecks every other row.
                            listVillage.get(position).setCheck(true);
                            if (position != 0){
                                listVillage.get(0).setCheck(false);
                            }else{
                                for (int i = 1; i < listVillage.size(); i++) {
                                    listVillage.get(i).setCheck(false);
                                }
                            }
                        }
                        adapter_village.notifyDataSetChanged();
                    }
                });
            }
        };
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager1.setReverseLayout(false);// true：从下往上开始布局
        v_area.recycleVillage.setLayoutManager(layoutManager1);
        v_area.recycleVillage.setAdapter(adapter_village);

        // Runs last because it notifies both adapters, which must exist by then.
        initAreaData();
    }


    /**
     * 初始化区域商圈
     */
    public void initAreaData() {
        // Reloads regions from dataBean and resets the highlight to region 0; selectIndexArea and
        // the confirmed flags on the beans are left as they are.
        listArea.clear();
        indexArea = 0;
        if (dataBean.getRegion() != null){
            listArea.addAll(dataBean.getRegion());
        }
        adapter_area.notifyDataSetChanged();

        listVillage.clear();
        if (dataBean.getRegion() != null){
            // The child column starts with region 0's children, matching indexArea 0.
            listVillage.addAll(dataBean.getRegion().get(0).getChildren());
        }
        adapter_village.notifyDataSetChanged();
    }


    /**
     * 筛选-价格区间
     * @param view
     */
    @Override
    public void onRandom1(View view) {
        //软件盘相关类
        minimumPrice = (EditText) view.findViewById(R.id.minimum_price);
        // Both boxes get the same watcher, so typing into either one switches the panel to
        // typed-range mode.
        highestPrice = (EditText) view.findViewById(R.id.highest_price);
        final ViewHolder_price viewHolder_price = new ViewHolder_price(view);
        addEditLister(minimumPrice);
        addEditLister(highestPrice);

        // Price binder: in typed mode every preset draws unselected. Otherwise selection and check
        // are reset from sureCheck, so any redraw drops untapped-out pending taps.
        adapter_price = new CommonAdapter<ScreenBean.DataBean.PriceIntervalBean>(listPrice, R.layout.item_price, this){
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderPrice(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, final int position, ScreenBean.DataBean.PriceIntervalBean item) {
                final ViewHolderPrice viewHolderPrice = (ViewHolderPrice) viewHolder;
                viewHolderPrice.itemPrice.setText(item.getName());

                if (isEditPrice){
                    viewHolderPrice.itemPrice.setSelected(false);
                }else{
                    if (item.isSureCheck()){
                        viewHolderPrice.itemPrice.setSelected(true);
                        listPrice.get(position).setCheck(true);
                    }else{
                        viewHolderPrice.itemPrice.setSelected(false);
                        listPrice.get(position).setCheck(false);
                    }
                }

                viewHolderPrice.itemPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a preset leaves typed mode: closeInput empties both boxes, sets
                        // isEditPrice false and hides the keyboard before the tap toggles the row.
                        // Several presets may be checked at once.
                        closeInput(minimumPrice,highestPrice);
                        if (viewHolderPrice.itemPrice.isSelected()){
                            viewHolderPrice.itemPrice.setSelected(false);
                            listPrice.get(position).setCheck(false);
                        }else{
                            viewHolderPrice.itemPrice.setSelected(true);
                            listPrice.get(position).setCheck(true);
                        }
                    }
                });

            }
        };
        // Presets sit in a 3-column grid that does not scroll itself.
        GridLayoutManager layoutManager = new GridLayoutManager(this,3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        viewHolder_price.recyclePrice.setLayoutManager(layoutManager);
        viewHolder_price.recyclePrice.setAdapter(adapter_price);

        initPriceData();
    }

    /**
     * 初始化价格区间
     */
    public void initPriceData() {
        // Reloads the presets from dataBean; the redraw then sets each row from its sureCheck
        // flag.
        listPrice.clear();
        if (dataBean.getPrice_interval() != null){
            listPrice.addAll(dataBean.getPrice_interval());
        }
        adapter_price.notifyDataSetChanged();
    }


    /**
     * 添加事件监听
     */
    private void addEditLister(EditText et) {
        //给 EditText 添加监听事件
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // count is the number of inserted characters, so only typing switches to typed
                // mode; deletions, including closeInput emptying the boxes, leave isEditPrice
                // alone.
                if (count > 0) {
                    Log.e("123", "123");
                    isEditPrice = true;

                    // Typing clears every pending preset, and the redraw shows them all
                    // unselected.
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
     * 关闭软件盘，并且不点亮光标
     */
    private void closeInput(EditText mtv, EditText metv) {
        // Clears typed mode first. The setText("") calls below fire the watcher with count 0, so
        // they do not switch typed mode back on.
        isEditPrice = false;
        if (!mtv.getText().toString().isEmpty()){
            mtv.setText("");
        }
        mtv.clearFocus();

        if (!metv.getText().toString().isEmpty()){
            metv.setText("");
        }
        metv.clearFocus();
        // The keyboard is hidden using the decor view's window token, so it closes whichever box
        // had focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

    }

    /**
     * Price confirm. In typed mode it validates the two boxes and builds one range label.
     * Otherwise it promotes every checked preset to confirmed and collects its key. On success it
     * sends all confirmed lists and hides the dropdown.
     */
    private void getPriceString(EditText mtv , EditText metv) {
        priceString.clear();
        String minP = mtv.getText().toString().trim();
        String maxP = metv.getText().toString().trim();

        if (isEditPrice) {
            // Only one box filled: a toast is shown and the method returns with the panel still
            // open and priceSureList unchanged.
            if (!minP.isEmpty() && maxP.isEmpty() || minP.isEmpty() && !maxP.isEmpty()) {
                showToast("请填写完整，或选择其他条件");
                return;
            }

            if (priceString.size() < 1) {
                if (!minP.isEmpty() && !maxP.isEmpty()) {
                    // The range needs min < max: "5" and "5" or "8" and "5" are rejected with a
                    // toast, while "3" and "5" pass.
                    if (Integer.parseInt(minP) > Integer.parseInt(maxP) ||Integer.parseInt(minP) ==Integer.parseInt(maxP) ){
                        showToast("最大值必须大于最小值");
                        return;
                    }
                    // A typed range replaces any preset, so every preset loses both its pending
                    // and confirmed flags.
                    for (int i = 0; i < listPrice.size(); i++) {
                        listPrice.get(i).setCheck(false);
                        listPrice.get(i).setSureCheck(false);
                    }
                    // The label is built from both numbers through OftenUtils.transformation
                    // joined by "-", and minp and maxp keep the raw text for rollback.
                    String edText = OftenUtils.transformation(Integer.parseInt(minP)) + "-" + OftenUtils.transformation(Integer.parseInt(maxP));

                    minp = minP;
                    maxp = maxP;
                    priceString.add(edText);

                }

            }
            // Reached also when both boxes are empty in typed mode; priceString is then empty, so
            // no price range is applied.
            isSureEditPrice = true;
        }else{
            // Preset mode: checked rows become confirmed and contribute their key, unchecked rows
            // lose both flags, and the typed bounds are forgotten.
            for (int i = 0; i < listPrice.size(); i++) {
                if (listPrice.get(i).isCheck()){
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
        // priceSureList gets its own copy, so clearing priceString on the next confirm does not
        // erase what was applied.
        priceSureList.clear();
        priceSureList.addAll(priceString);

        Log.e("string", OftenUtils.listToString(priceString));

        getIndex();
        // The sort index is read from the check flags first, then the full set of confirmed
        // filters is sent.
        onChangeScreenInfo(new ScreenString(priceSureList, areaSureList,discountList, stateList, stageList, typeList, doorModelList,String.valueOf(indexSort+1),isSelectDefault));
        DropdownUtils.hide();
    }




    /**
     *  筛选-更多
     * @param view
     */
    @Override
    public void onRandom2(View view) {
        // Builds the More panel. The five groups share one pattern: binding resets selection and
        // check from sureCheck, and a tap toggles check on its row.
        viewHolderMore = new ViewHolder_more(view);

        // Status group; a redraw such as rollback drops pending taps because check is reset from
        // sureCheck here.
        adapter_state = new CommonAdapter<ScreenBean.DataBean.AStatusBean>(listState, R.layout.item_price, this){
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderMore(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, final int position, ScreenBean.DataBean.AStatusBean item) {
                final ViewHolderMore vw = (ViewHolderMore) viewHolder;
                vw.itemPrice.setText(item.getName());
                if (item.isSureCheck()){
                    vw.itemPrice.setSelected(true);
                    listState.get(position).setCheck(true);
                }else{
                    vw.itemPrice.setSelected(false);
                    listState.get(position).setCheck(false);
                }
                vw.itemPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (vw.itemPrice.isSelected()){
                            vw.itemPrice.setSelected(false);
                            listState.get(position).setCheck(false);
                        }else{
                            vw.itemPrice.setSelected(true);
                            listState.get(position).setCheck(true);
                        }

                    }
                });
            }
        };
        // Each More group is a 4-column grid that does not scroll itself; the outer svView scrolls
        // the whole panel.
        GridLayoutManager layoutManager = new GridLayoutManager(this,4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        viewHolderMore.recycleState.setLayoutManager(layoutManager);
        viewHolderMore.recycleState.setAdapter(adapter_state);

        // Discount group; same bind and tap rules as status, confirmed by key rather than id.
        adapter_discount = new CommonAdapter<ScreenBean.DataBean.DiscountIntervalBean>(listDiscount, R.layout.item_price, this){
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderMore(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, final int position, ScreenBean.DataBean.DiscountIntervalBean item) {
                final ViewHolderMore vw = (ViewHolderMore) viewHolder;
                vw.itemPrice.setText(item.getName());

                if (item.isSureCheck()){
                    vw.itemPrice.setSelected(true);
                    listDiscount.get(position).setCheck(true);
                }else{
                    vw.itemPrice.setSelected(false);
                    listDiscount.get(position).setCheck(false);
                }

                vw.itemPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (vw.itemPrice.isSelected()){
                            vw.itemPrice.setSelected(false);
                            listDiscount.get(position).setCheck(false);
                        }else{
                            vw.itemPrice.setSelected(true);
                            listDiscount.get(position).setCheck(true);
                        }

                    }
                });
            }
        };
        GridLayoutManager layoutManager1 = new GridLayoutManager(this,4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        viewHolderMore.recycleDiscount.setLayoutManager(layoutManager1);
        viewHolderMore.recycleDiscount.setAdapter(adapter_discount);

        // The group backed by listStage; same bind and tap rules, confirmed by id.
        adapter_stage = new CommonAdapter<ScreenBean.DataBean.ATypeBean>(listStage, R.layout.item_price, this){
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderMore(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, final int position, ScreenBean.DataBean.ATypeBean item) {
                final ViewHolderMore vw = (ViewHolderMore) viewHolder;
                vw.itemPrice.setText(item.getName());

                if (item.isSureCheck()){
                    vw.itemPrice.setSelected(true);
                    listStage.get(position).setCheck(true);
                }else{
                    vw.itemPrice.setSelected(false);
                    listStage.get(position).setCheck(false);
                }

                vw.itemPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (vw.itemPrice.isSelected()){
                            vw.itemPrice.setSelected(false);
                            listStage.get(position).setCheck(false);
                        }else{
                            vw.itemPrice.setSelected(true);
                            listStage.get(position).setCheck(true);
                        }

                    }
                });
            }
        };
        GridLayoutManager layoutManager2 = new GridLayoutManager(this,4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        viewHolderMore.recycleStage.setLayoutManager(layoutManager2);
        viewHolderMore.recycleStage.setAdapter(adapter_stage);


        // The group backed by listType; same bind and tap rules, confirmed by key.
        adapter_type = new CommonAdapter<ScreenBean.DataBean.BuildAreaIntervalBean>(listType, R.layout.item_price, this){
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderMore(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, final int position, ScreenBean.DataBean.BuildAreaIntervalBean item) {
                final ViewHolderMore vw = (ViewHolderMore) viewHolder;
                vw.itemPrice.setText(item.getName());

                if (item.isSureCheck()){
                    vw.itemPrice.setSelected(true);
                    listType.get(position).setCheck(true);
                }else{
                    vw.itemPrice.setSelected(false);
                    listType.get(position).setCheck(false);
                }

                vw.itemPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (vw.itemPrice.isSelected()){
                            vw.itemPrice.setSelected(false);
                            listType.get(position).setCheck(false);
                        }else{
                            vw.itemPrice.setSelected(true);
                            listType.get(position).setCheck(true);
                        }

                    }
                });
            }
        };
        GridLayoutManager layoutManager3 = new GridLayoutManager(this,4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        viewHolderMore.recycleType.setLayoutManager(layoutManager3);
        viewHolderMore.recycleType.setAdapter(adapter_type);


        // The group backed by listDoorModel; same bind and tap rules, confirmed by id.
        adapter_door_model = new CommonAdapter<ScreenBean.DataBean.BedroomBean>(listDoorModel, R.layout.item_price, this){
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderMore(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, final int position, ScreenBean.DataBean.BedroomBean item) {
                final ViewHolderMore vw = (ViewHolderMore) viewHolder;
                vw.itemPrice.setText(item.getName());

                if (item.isSureCheck()){
                    vw.itemPrice.setSelected(true);
                    listDoorModel.get(position).setCheck(true);
                }else{
                    vw.itemPrice.setSelected(false);
                    listDoorModel.get(position).setCheck(false);
                }

                vw.itemPrice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (vw.itemPrice.isSelected()){
                            vw.itemPrice.setSelected(false);
                            listDoorModel.get(position).setCheck(false);
                        }else{
                            vw.itemPrice.setSelected(true);
                            listDoorModel.get(position).setCheck(true);
                        }

                    }
                });
            }
        };
        GridLayoutManager layoutManager4 = new GridLayoutManager(this,4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        viewHolderMore.recycleDoorModel.setLayoutManager(layoutManager4);
        viewHolderMore.recycleDoorModel.setAdapter(adapter_door_model);
        // Runs after all five adapters exist, because initMoreData notifies each of them.
        initMoreData();
    }

    public void initMoreData() {
        // Each group is cleared and refilled independently, so a null group in dataBean just shows
        // an empty grid.
        listState.clear();
        listDiscount.clear();
        listStage.clear();
        listType.clear();
        listDoorModel.clear();
        if (dataBean.getA_status() != null){
            listState.addAll(dataBean.getA_status());
        }
        if (dataBean.getDiscount_interval() != null){
            listDiscount.addAll(dataBean.getDiscount_interval());
        }
        if (dataBean.getA_type() != null){
            listStage.addAll(dataBean.getA_type());
        }
        if (dataBean.getBuild_area_interval() != null){
            listType.addAll(dataBean.getBuild_area_interval());
        }
        if (dataBean.getBedroom() != null){
            listDoorModel.addAll(dataBean.getBedroom());
        }
        adapter_state.notifyDataSetChanged();
        adapter_discount.notifyDataSetChanged();
        adapter_stage.notifyDataSetChanged();
        adapter_type.notifyDataSetChanged();
        adapter_door_model.notifyDataSetChanged();

    }


    /**
     * 筛选-排序
     * @param view
     */
    @Override
    public void onRandom3(View view) {
        // Builds the sort panel. It is single-choice and applies on tap, with no confirm button.
        final ViewHolder_sort viewHolder_sort = new ViewHolder_sort(view);

        adapter_sort = new CommonAdapter<ScreenBean.DataBean.OrderbyBean>(listSort, R.layout.item_sort, this) {

            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderSort(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, final int position, ScreenBean.DataBean.OrderbyBean item) {
                final ViewHolderSort viewHolderSort = (ViewHolderSort) viewHolder;
                // Highlight follows indexSort, which the tap handler and getIndex keep in step
                // with the check flags.
                if (indexSort == position){
                    viewHolderSort.itemSort.setSelected(true);
                }else{
                    //不能选中
                    viewHolderSort.itemSort.setSelected(false);
                }
                viewHolderSort.itemSort.setText(item.getName());

                viewHolderSort.itemSort.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tapped row becomes the only checked one, so getIndex elsewhere
                        // recovers this same position.
                        indexSort = position;

                        for (int i = 0; i < listSort.size(); i++) {
                            if (i == position ){
                                listSort.get(i).setCheck(true);
                            }else {
                                listSort.get(i).setCheck(false);
                            }
                        }
                        // Sort is applied at once with the other panels' confirmed lists, sending
                        // position plus one as a string.
                        onChangeScreenInfo(new ScreenString(priceSureList,areaSureList,discountList,stateList,stageList,typeList,doorModelList,String.valueOf(indexSort+1),isSelectDefault));
                        DropdownUtils.hide();
                    }
                });


            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setReverseLayout(false);// true：从下往上开始布局
        viewHolder_sort.recycleSort.setLayoutManager(layoutManager);
        viewHolder_sort.recycleSort.setAdapter(adapter_sort);
        initSortData();
    }

    public void initSortData() {
        // Reloads the sort options; indexSort is not reset here, and getIndex later moves it only
        // if some option is checked.
        listSort.clear();
        if (dataBean.getOrderby() != null){
            listSort.addAll(dataBean.getOrderby());
        }

        adapter_sort.notifyDataSetChanged();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starts analytics session timing for this screen; onPause ends it.
        MobclickAgent.onResume(this);     //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * activity跳转
     *
     * @param clazz
     */
    public void goToActivity(Class clazz) {
        // Plain navigation to the given activity with no extras.
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }


    public void goToActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle just means no extras are attached.
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 带返回值的界面跳转
     *
     * @param clazz
     * @param bundle
     * @param requestcode
     */
    public void goToActivity(Class clazz, Bundle bundle, int requestcode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null)
            intent.putExtras(bundle);
        // The result comes back through onActivityResult with this requestcode.
        startActivityForResult(intent, requestcode);
    }

    public void showLoading(String msg) {
        // Does nothing if a dialog is already held, so a second call keeps the first message.
        if (dialog == null)
            dialog = LoadingView.createLoadingDialog(this, msg);
    }

    public void showLoading(int msgId) {
        if (dialog == null)
            dialog = LoadingView.createLoadingDialog(this, getString(msgId));
    }

    public void hideLoading() {
        // Closes the held dialog and drops the reference so the next showLoading can create a new
        // one.
        if (dialog != null) {
            LoadingView.closeDialog(dialog);
            dialog = null;
        }
    }

    public void hideLoading(final String mes){
        // Waits 200 ms on a new thread before closing. The toast with mes appears only if a dialog
        // was still held at that point; otherwise the message is dropped.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (dialog != null) {
                    LoadingView.closeDialog(dialog);
                    dialog = null;
                    // The toast is made on the main thread, which has a Looper.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast(mes);
                        }
                    });
                }

            }
        }).start();
    }

    /**
     * Same 200 ms delayed close as hideLoading(String), without any toast.
     */
    public void hideLoadingSleep(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (dialog != null) {
                    LoadingView.closeDialog(dialog);
                    dialog = null;
                }

            }
        }).start();
    }

    public void showToast(String str) {
        // Cancels any current toast and creates a fresh one, so messages replace each other
        // instead of queuing.
        if (toast != null){
            toast.cancel();
            toast = null;
        }
        toast = TipsToast.newInstance(this);
        toast.setText(str);
        toast.show();
    }

    /**
     *
     * @param str
     * @param isToastNull  如果是true  关闭上一个toast
     */
    public void showToast(String str, boolean isToastNull) {
        // Both branches end in showToast(str), which replaces any held toast, so the final show()
        // acts on that new instance.
        if (toast != null){
            if (isToastNull){
                toast.cancel();
                toast = null;
            }
            showToast(str);
        }else{
            showToast(str);
        }

        toast.show();
    }

    public void showImageToast(String str, int ig) {
        // Unlike showToast, this reuses the held toast instance and updates its text and image.
        if (toast == null) {
            toast = TipsToast.newInstance(this);
        }
        toast.setText(str);
        toast.setImage(ig);
        toast.show();
    }

    public void hideToast() {
        if (toast != null) {
            toast.cancel();
        }
        // The reference is cleared even when no toast was held, so the next call creates a new
        // instance.
        toast = null;
    }


    /**
     * Empty here. A subclass that overrides it receives every applied filter set from the confirm,
     * reset, "unlimited" and sort actions.
     */
    protected void onChangeScreenInfo(ScreenString screen){

    }

    /**
     * Runs on the main thread. State 0 rolls every panel back to what was last confirmed,
     * discarding pending taps; other states are ignored. It dereferences all adapters and both
     * price boxes, so every panel must already be built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenState(ScreenState screenState){
        if (screenState.getState() == 0){
            // Mode 1 with indexArea back at the confirmed region makes the child rows redraw from
            // sureCheck.
            state = 1;
            indexArea = selectIndexArea;
            areaList.clear();
            adapter_area.notifyDataSetChanged();
            adapter_village.notifyDataSetChanged();
            adapter_price.notifyDataSetChanged();
            // Restores typed or preset mode from the last confirmed price. Refilling a box with
            // non-empty minp fires the watcher with count > 0, which again clears presets,
            // consistent with a confirmed typed range.
            isEditPrice = isSureEditPrice;
            minimumPrice.setText(minp);
            highestPrice.setText(maxp);
            minimumPrice.clearFocus();
            highestPrice.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

            // The More binders reset check from sureCheck, so these redraws discard pending taps.
            adapter_state.notifyDataSetChanged();
            adapter_discount.notifyDataSetChanged();
            adapter_stage.notifyDataSetChanged();
            adapter_type.notifyDataSetChanged();


            adapter_sort.notifyDataSetChanged();
            adapter_door_model.notifyDataSetChanged();

            // The area ScrollViews exist only after onRandom has built that panel, hence the null
            // check.
            if (v_area != null){
                v_area.svArea.scrollTo(0, 0);
                v_area.svVillage.scrollTo(0, 0);
            }
            if (viewHolderMore != null){
                viewHolderMore.svView.scrollTo(0, 0);
            }
            Log.e("123","回调成功"+areaSureList.size());

        }
    }

    public void finishThis() {
        // Closing is delegated to AppManager, which the activity joined in onCreate.
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to finishThis and skips super.onKeyDown; every other key gets the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishThis();
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes from EventBus, cancels requests tagged with this activity and closes any
        // dialog or toast it still holds.
        EventBus.getDefault().unregister(this);
        BaseRequest.getInstance(this).cancelTag(this);
        hideLoading();
        hideToast();
    }


    //适配器

    static class ViewHolderArea extends CommonViewHolder{

        @BindView(R.id.item_area)
        TextView itemArea;

        /**
         * Row holder for a region; ButterKnife binds the item_area text view.
         */
        ViewHolderArea(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderAreaSq extends CommonViewHolder{

        @BindView(R.id.item_area_sq)
        TextView itemAreaSq;

        /**
         * Row holder for a child in the right-hand column.
         */
        ViewHolderAreaSq(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }




    static class ViewHolderPrice extends CommonViewHolder{

        @BindView(R.id.item_price)
        TextView itemPrice;

        /**
         * Row holder for a price preset.
         */
        ViewHolderPrice(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderMore extends CommonViewHolder{

        @BindView(R.id.item_price)
        TextView itemPrice;

        /**
         * More groups inflate the same item_price layout, so this holder binds the same view id as
         * ViewHolderPrice.
         */
        ViewHolderMore(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderSort extends CommonViewHolder{

        @BindView(R.id.item_sort)
        TextView itemSort;

        /**
         * Row holder for a sort option.
         */
        ViewHolderSort(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }



//视图绑定

    class ViewHolder_area {
        @BindView(R.id.recycle_area)
        RecyclerView recycleArea;
        @BindView(R.id.recycle_village)
        RecyclerView recycleVillage;
        @BindView(R.id.sv_area)
        ScrollView svArea;
        @BindView(R.id.sv_village)
        ScrollView svVillage;

        public ViewHolder_area(View rootView) {
            ButterKnife.bind(this, rootView);
        }

        @OnClick({R.id.area_reset, R.id.area_sure})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.area_reset:
                    //重置
                    areaList.clear();
                    areaSureList.clear();

                    // If region 0 has children, its first child's id becomes the applied area and
                    // isSelectDefault is set.
                    if (listArea.get(0).getChildren().size()>0){
                        areaList.add(listArea.get(0).getChildren().get(0).getId());
                        listArea.get(0).getChildren().get(0).setSureCheck(true);
                        isSelectDefault = true;
                    }
                    areaSureList.addAll(areaList);
                    indexArea = 0;
                    selectIndexArea = 0;

                    // This loop clears every check and sureCheck flag, including the one just set.
                    // The panel therefore reopens with no confirmed row, while areaSureList still
                    // carries region 0's first child id.
                    for (int j = 0; j < listArea.size(); j++) {
                        for (int i = 0; i < listArea.get(j).getChildren().size(); i++) {
                            listArea.get(j).getChildren().get(i).setCheck(false);
                            listArea.get(j).getChildren().get(i).setSureCheck(false);
                        }
                    }

                    adapter_village.notifyDataSetChanged();
                    getIndex();
                    onChangeScreenInfo(new ScreenString(priceSureList,areaSureList,discountList,stateList,stageList,typeList,doorModelList,String.valueOf(indexSort+1),isSelectDefault));
                    DropdownUtils.hide();
                    break;
                // Confirm has two cases. If the highlighted region is the confirmed one, nothing
                // is committed unless some child is checked. Otherwise the new region's checked
                // children are committed, and the old region's flags are wiped only if at least
                // one was.
                case R.id.area_sure:
                    //确定
                    Log.e("selectIndexArea", selectIndexArea+"");
                    Log.e("indexArea", indexArea+"");

                    areaList.clear();
                    haveList.clear();
                    if (indexArea == selectIndexArea){
                        for (int i = 0; i < listArea.get(indexArea).getChildren().size(); i++) {
                            if (listArea.get(indexArea).getChildren().get(i).isCheck()){
                                haveList.add(listArea.get(indexArea).getChildren().get(i).getId());
                            }
                        }
                        if (haveList.size()>0){
                            for (int i = 0; i < listArea.get(indexArea).getChildren().size(); i++) {
                                if (listArea.get(indexArea).getChildren().get(i).isCheck()){
                                    // isSelectDefault ends reflecting the last checked child in
                                    // loop order. For example, region 0 with only row 0 checked
                                    // gives true, and region 3 with row 1 checked gives false.
                                    if (indexArea == 0 && i == 0){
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
                        for (int i = 0; i < listArea.get(indexArea).getChildren().size(); i++) {
                            if (listArea.get(indexArea).getChildren().get(i).isCheck()){
                                if (indexArea == 0 && i == 0){
                                    isSelectDefault = true;
                                }else{
                                    isSelectDefault = false;
                                }
                                listArea.get(indexArea).getChildren().get(i).setSureCheck(true);
                                areaList.add(listArea.get(indexArea).getChildren().get(i).getId());
                            }else{
                                listArea.get(indexArea).getChildren().get(i).setCheck(false);
                                listArea.get(indexArea).getChildren().get(i).setSureCheck(false);
                            }
                        }

                        if (areaList.size()>0){

                            // Clearing the previously confirmed region keeps confirmed children
                            // within a single region.
                            for (int i = 0; i < listArea.get(selectIndexArea).getChildren().size(); i++) {
                                listArea.get(selectIndexArea).getChildren().get(i).setCheck(false);
                                listArea.get(selectIndexArea).getChildren().get(i).setSureCheck(false);
                            }
                        }
                    }

                    // On success, the highlighted region becomes the confirmed one and its ids are
                    // applied. With nothing checked, a toast appears and the panel stays open.
                    if (areaList.size()>0){
                        selectIndexArea = indexArea;
                        Log.e("areasize", OftenUtils.listToString(areaList));
                        areaSureList.clear();
                        areaSureList.addAll(areaList);
                        getIndex();
                        onChangeScreenInfo(new ScreenString(priceSureList,areaSureList,discountList,stateList,stageList,typeList,doorModelList,String.valueOf(indexSort+1),isSelectDefault));
                        DropdownUtils.hide();
                    }else{
                        showToast("请选择后再确认");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Binds the preset grid and the two buttons of the price panel; its inner-class access reaches
     * the shared price state.
     */
    class ViewHolder_price {
        @BindView(R.id.recycle_price)
        RecyclerView recyclePrice;

        public ViewHolder_price(View rootView) {
            ButterKnife.bind(this, rootView);
        }

        @OnClick({R.id.unlimited_price, R.id.sure_price})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.unlimited_price:
                    priceString.clear();
                    priceSureList.clear();
                    // priceString was just cleared, so priceSureList ends empty and no price range
                    // is sent.
                    priceSureList.addAll(priceString);
                    minp = "";
                    maxp = "";
                    isEditPrice = false;
                    isSureEditPrice = false;
                    // Only sureCheck is cleared; the redraw then resets each check from it because
                    // isEditPrice is now false. The typed boxes are not emptied here.
                    for (int i = 0; i < listPrice.size(); i++) {
                        listPrice.get(i).setSureCheck(false);
                    }
                    adapter_price.notifyDataSetChanged();
                    getIndex();
                    onChangeScreenInfo(new ScreenString(priceSureList,areaSureList,discountList,stateList,stageList,typeList,doorModelList,String.valueOf(indexSort+1),isSelectDefault));
                    DropdownUtils.hide();
                    break;
                case R.id.sure_price:
                    // The confirm path, including its validation toasts and early returns, lives
                    // in getPriceString.
                    getPriceString(minimumPrice, highestPrice);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Binds the five More grids, the scroll view reset by rollback, and the reset and confirm
     * buttons.
     */
    class ViewHolder_more {
        @BindView(R.id.recycle_state)
        RecyclerView recycleState;
        @BindView(R.id.recycle_discount)
        RecyclerView recycleDiscount;
        @BindView(R.id.recycle_stage)
        RecyclerView recycleStage;
        @BindView(R.id.recycle_type)
        RecyclerView recycleType;
        @BindView(R.id.recycle_door_model)
        RecyclerView recycleDoorModel;
        @BindView(R.id.sv_view)
        ScrollView svView;

        public ViewHolder_more(View rootView) {
            ButterKnife.bind(this, rootView);
        }

        @OnClick({R.id.more_reset, R.id.more_sure})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.more_reset:
                    // Reset empties the five applied lists and unconfirms every option; the
                    // redraws then clear each check through the binders.
                    stateList.clear();
                    discountList.clear();
                    stageList.clear();
                    typeList.clear();
                    doorModelList.clear();

                    for (int i = 0; i < listState.size(); i++) {
                        listState.get(i).setSureCheck(false);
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
                    adapter_discount.notifyDataSetChanged();
                    adapter_stage.notifyDataSetChanged();
                    adapter_type.notifyDataSetChanged();
                    adapter_door_model.notifyDataSetChanged();
                    getIndex();
                    onChangeScreenInfo(new ScreenString(priceSureList,areaSureList,discountList,stateList,stageList,typeList,doorModelList,String.valueOf(indexSort+1),isSelectDefault));
                    DropdownUtils.hide();
                    break;
                case R.id.more_sure:
                    // Confirm rebuilds each applied list from the pending checks, adding id or key
                    // as a String and setting sureCheck to match check.
                    stateList.clear();
                    for (int i = 0; i < listState.size(); i++) {
                        if (listState.get(i).isCheck()){
                            listState.get(i).setSureCheck(true);
                            stateList.add(listState.get(i).getId()+ "");
                        }else{
                            listState.get(i).setSureCheck(false);
                        }
                    }
                    discountList.clear();
                    for (int i = 0; i < listDiscount.size(); i++) {
                        if (listDiscount.get(i).isCheck()){
                            listDiscount.get(i).setSureCheck(true);
                            discountList.add(listDiscount.get(i).getKey()+ "");
                        }else{
                            listDiscount.get(i).setSureCheck(false);
                        }
                    }
                    stageList.clear();
                    for (int i = 0; i < listStage.size(); i++) {
                        if (listStage.get(i).isCheck()){
                            listStage.get(i).setSureCheck(true);
                            stageList.add(listStage.get(i).getId()+ "");
                        }else{
                            listStage.get(i).setSureCheck(false);
                        }
                    }
                    typeList.clear();
                    for (int i = 0; i < listType.size(); i++) {
                        if (listType.get(i).isCheck()){
                            listType.get(i).setSureCheck(true);
                            typeList.add(listType.get(i).getKey()+ "");
                        }else{
                            listType.get(i).setSureCheck(false);
                        }
                    }

                    doorModelList.clear();
                    for (int i = 0; i < listDoorModel.size(); i++) {
                        if (listDoorModel.get(i).isCheck()){
                            listDoorModel.get(i).setSureCheck(true);
                            doorModelList.add(listDoorModel.get(i).getId()+ "");
                        }else{
                            listDoorModel.get(i).setSureCheck(false);
                        }
                    }

                    getIndex();
                    onChangeScreenInfo(new ScreenString(priceSureList,areaSureList,discountList,stateList,stageList,typeList,doorModelList,String.valueOf(indexSort+1),isSelectDefault));
                    DropdownUtils.hide();
                    break;
                default:
                    break;
            }
        }
    }



    /**
     * Holds only the sort list; sort options apply on tap, so there are no buttons.
     */
    class ViewHolder_sort{
        @BindView(R.id.recycle_sort)
        RecyclerView recycleSort;

        public ViewHolder_sort(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }



}
