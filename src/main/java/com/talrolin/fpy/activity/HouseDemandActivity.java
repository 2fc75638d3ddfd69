/*
 * Lets a user, or an agent filling in for a customer, pick house-purchase preferences and submit
 * them. onCreate binds views, reads any prefilled codes and keys from the intent into string
 * lists, builds four grid adapters and then loads the option lists for the city. That load marks
 * the options whose codes appear in those lists. Each tap toggles an option's select flag and
 * keeps the matching list in step, so the lists are what gets submitted. postDemand checks the
 * lists and the unlimited/community/business type, posts either the user's own demand or the
 * customer's, and the screen finishes on success.
 */
package com.talrolin.fpy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.CommonAdapter;
import com.talrolin.fpy.adapter.CommonViewHolder;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.Demand;
import com.talrolin.fpy.model.EducationSchool;
import com.talrolin.fpy.model.OftenBean;
import com.talrolin.fpy.model.UpDataCustomer;
import com.talrolin.fpy.model.UserInfo;
import com.talrolin.fpy.model.Village;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.utils.ShareUtils;
import com.talrolin.fpy.utils.SpUtils;
import com.talrolin.fpy.view.SelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registered with EventBus from onCreate until onDestroy; the ButterKnife-bound fields below can
 * only be used after ButterKnife.bind runs in onCreate.
 */
public class HouseDemandActivity extends BaseActivity {

    @BindView(R.id.location_city)
    TextView locationCity;
    @BindView(R.id.recycle_demand_area)
    RecyclerView recycleDemandArea;
    @BindView(R.id.recycle_total_budget)
    RecyclerView recycleTotalBudget;
    @BindView(R.id.recycle_ideal_area)
    RecyclerView recycleIdealArea;
    @BindView(R.id.recycle_door_model)
    RecyclerView recycleDoorModel;

    @BindView(R.id.demand_unlimited)
    TextView demandUnlimited;
    @BindView(R.id.demand_village)
    TextView demandVillage;
    @BindView(R.id.demand_business_district)
    TextView demandBusinessDistrict;
    @BindView(R.id.village_spinner)
    TextView villageSpinner;


    private CommonAdapter adapterArea;//区域
    private CommonAdapter adapterTotalBudget;//总预算
    private CommonAdapter adapterIdealArea;//理想面积
    private CommonAdapter adapterDoorModel;//理想户型


    /**
     * Option lists filled by getDemandInfo. Each bean's select flag drives the highlighted state
     * its adapter draws, and the lists are cleared and refilled in place, never reassigned.
     */
    private List<Demand.DataBean.AreaListBean> listArea = new ArrayList<>();//区域
    private List<Demand.DataBean.PriceArrBean> listTotalPrice = new ArrayList<>();//总预算
    private List<Demand.DataBean.AreaArrBean> listIdealArea = new ArrayList<>();//理想面积
    private List<Demand.DataBean.DoorArrBean> listDoorModel = new ArrayList<>();//理想户型
    private List<Village.DataBeanX.DataBean> listData = new ArrayList<>();//小区，商圈数据
    private List<String> listDataSelect = new ArrayList<>();//小区，商圈名字
    /**
     * Selected district codes, sent as area_code. There are at most five of them. An entry whose
     * code contains "all" stands for the unlimited option and is dropped once a regular district
     * is chosen (see onClicksArea).
     */
    private List<String> villageCodeList = new ArrayList<>();//选中的区域code
    /**
     * Selected budget, area and layout keys, sent as p_key, a_key and h_key. Each click handler
     * removes a key before re-adding it, so a tap never leaves the same key in a list twice.
     */
    private List<String> priceKeyList = new ArrayList<>();//获取的key
    private List<String> areaKeyList = new ArrayList<>();//获取的key
    private List<String> doorModelKeyList = new ArrayList<>();//获取的key
    /**
     * Starts at this default and is then replaced by CacheCityId from SpUtils, by the intent's
     * city_code when the bundle branch reads one, and finally by the city_code the server returns
     * in getDemandInfo. postDemand sends whichever value came last.
     */
    private String cityCode = "510100";//获取城市code, 默认成都
    /**
     * Holds "1" for unlimited, "2" for community or "3" for business district, as written by
     * setView(kind, ...). postDemand sends it and chooses type_id from it.
     */
    private String type = "1";//默认类型
    /**
     * True when an agent fills in for a customer. It decides between postUserDemand and
     * postMyDemand, and it decides whether more_city forwards user_id or editId.
     */
    private boolean isHelpFill = false;//是否代客户填写
    private String userId;
    /**
     * ckName is the label of the current community or business choice. When editId is set, it is
     * sent as id and forwarded by more_city.
     */
    private String ckName;//小区名称
    private String editId;//我的需求编辑需要
    private SelectDialog selectDialog;
    @BindView(R.id.demand_scroll)
    ScrollView demandScroll;
    /**
     * Set only from an intent city_code. While it stays empty, postUserDemand flags its refresh
     * event as exclusive.
     */
    private String cityCode1;//城市code

    /**
     * ButterKnife.bind must come before initView, which writes to bound views. initAdapter must
     * come before getDemandInfo, whose success callback calls notifyDataSetChanged on all four
     * adapters. The register call is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_house_demand);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initView();//设置UI
        initAdapter();//设置适配器
        getDemandInfo();//获取购房需求信息
    }

    /**
     * Every button except back needs a network connection; without one a toast is shown and
     * nothing else runs.
     */
    @OnClick({R.id.village_spinner, R.id.back, R.id.share, R.id.more_city, R.id.demand_submit, R.id.rel_unlimited, R.id.rel_village, R.id.rel_business_district})
    public void onViewClicked(View view) {
        //判断网络
        if (view.getId() == R.id.back || OftenUtils.isNetworkAvailable(this)) {
            switch (view.getId()) {
                case R.id.back:
                    finishThis();
                    break;
                case R.id.share:
                    ShareUtils.openShotDialog(HouseDemandActivity.this, SpUtils.getString(HouseDemandActivity.this, "AgentId", ""), "填写购房需求，经纪人会为您推荐好房~");
                    break;
                case R.id.demand_submit:
                    postDemand();//购房需求提交
                    break;
                // Closes this screen after opening the city picker with type 2, plus the customer
                // id in help-fill mode or the edit id otherwise.
                case R.id.more_city:
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    if (isHelpFill) {
                        bundle.putString("user_id", userId);
                    } else {
                        bundle.putString("editId", editId);
                    }
                    goToActivity(SelectCityActivity.class, bundle);
                    finishThis();
                    break;
                case R.id.rel_unlimited://不限
                    // Tab taps only change the selection and type. The picked names and ids are
                    // kept, so coming back to a tab restores its earlier choice.
                    setView("1", false);
                    break;
                case R.id.rel_village://小区
                    setView("2", true);
                    break;
                case R.id.rel_business_district://商圈
                    setView("3", true);
                    break;
                // Opens the picker with request code 2 for a community or 3 for a business
                // district, scoped to the current city and the selected district codes. While the
                // unlimited tab is active neither branch runs, and setView has already hidden this
                // view.
                case R.id.village_spinner://选择小区，商圈
                    if (demandVillage.isSelected()) {
                        //小区选择
                        Intent intent = new Intent(this, MyEducationSchoolActivity.class);
                        intent.putExtra("city_code", cityCode);
                        intent.putExtra("area_code", OftenUtils.listToString(villageCodeList));
                        intent.putExtra("type", Screen.community);
                        startActivityForResult(intent, 2);
                    } else if (demandBusinessDistrict.isSelected()) {
                        //商圈选择
                        Intent intent = new Intent(this, MyEducationSchoolActivity.class);
                        intent.putExtra("city_code", cityCode);
                        intent.putExtra("area_code", OftenUtils.listToString(villageCodeList));
                        intent.putExtra("type", Screen.business);
                        startActivityForResult(intent, 3);
                    }
                    break;
            }
        } else {
            showToast(getString(R.string.net_error));
        }
    }

    /**
     * Community and business choices are remembered separately, so switching tabs in setView
     * restores each one's name; the ids are later sent as type_id.
     */
    private String villageString;//小区的名字
    private String businessString;//商圈的名字
    private String villagexqSqId;//小区的id
    private String businessxqSqId;//商圈的id

    /**
     * Writes the remembered name of whichever tab is selected into the spinner, in black. It runs
     * after a picker result, so the selected tab, not the request code, decides which name
     * appears.
     */
    private void setView() {
        if (demandVillage.isSelected()) {
            villageSpinner.setText(villageString);
        } else if (demandBusinessDistrict.isSelected()) {
            villageSpinner.setText(businessString);
        }
        villageSpinner.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * 控件初始化
     */
    private void initView() {
        locationCity.setText(SpUtils.getString(this, "city", "成都市"));//显示城市名称
        locationCity.setSelected(true);//跑马灯效果
        cityCode = SpUtils.getString(this, "CacheCityId", "510100");//获取市code
        villageSpinner.setSelected(true);//跑马灯效果设置
        setView("1", false);

        //获取跳过来的界面的参数
        Bundle bundle = getIntent().getExtras();
        // Both branches read the same extras. The own-demand branch reads them unconditionally.
        // The help-fill branch reads them only when a city_code is present, so a fresh customer
        // demand keeps the cached city and empty lists.
        if (bundle != null) {
            isHelpFill = bundle.getBoolean("is_help_fill", false);
            if (!isHelpFill) {
                //编辑信息
                editId = bundle.getString("id");//具体的id
                locationCity.setText(bundle.getString("city"));//城市名字
                cityCode = bundle.getString("city_code");//城市code
                cityCode1 = bundle.getString("city_code");
                villageCodeList.addAll(OftenUtils.stringToList(bundle.getString("area_code")));//区域code
                priceKeyList.addAll(OftenUtils.stringToList(bundle.getString("price_key")));//总价key
                areaKeyList.addAll(OftenUtils.stringToList(bundle.getString("area_key")));//理想面积key
                doorModelKeyList.addAll(OftenUtils.stringToList(bundle.getString("door_model_key")));//理想户型key
                // ck_type arrives as an int and is stored as a string to match setView's kinds;
                // when it is absent it defaults to 1 (unlimited).
                type = bundle.getInt("ck_type", 1) + "";//小区，商圈，不限类型
                ckName = bundle.getString("ck_name");//小区名称
            } else {
                //代客户编辑信息
                userId = bundle.getString("user_id");
                if (bundle.getString("city_code") != null) {
                    locationCity.setText(bundle.getString("city"));//城市名字
                    cityCode = bundle.getString("city_code");//城市code
                    cityCode1 = bundle.getString("city_code");
                    villageCodeList.addAll(OftenUtils.stringToList(bundle.getString("area_code")));//区域code
                    priceKeyList.addAll(OftenUtils.stringToList(bundle.getString("price_key")));//总价key
                    areaKeyList.addAll(OftenUtils.stringToList(bundle.getString("area_key")));//理想面积key
                    doorModelKeyList.addAll(OftenUtils.stringToList(bundle.getString("door_model_key")));//理想户型key
                    type = bundle.getInt("ck_type", 1) + "";//小区，商圈，不限类型
                    ckName = bundle.getString("ck_name");//小区名称
                }
            }

            // setView runs before villageString or businessString is set, so it shows the hint,
            // and the next line then overwrites the text with ckName. Example: ck_type 2, ck_name
            // "A" and ck_code "17" leave the community tab active, the spinner showing "A" and
            // villagexqSqId "17".
            setView(type, false);
            villageSpinner.setText(ckName);
            if (type.equals("2")) {
                villageString = ckName;
                villagexqSqId = bundle.getString("ck_code");
            } else if (type.equals("3")) {
                businessString = ckName;
                businessxqSqId = bundle.getString("ck_code");
            }
        }
        Log.e("city", SpUtils.getString(this, "CacheCityId", "510100") + "");
    }


    /**
     * 获取购房需求列表信息
     */
    private void getDemandInfo() {
        // The loading dialog is hidden in both callbacks. The request carries only city_code, and
        // a successful response replaces all four option lists.
        showLoading(getString(R.string.loading));
        HashMap<String, String> param = new HashMap<>();
        param.put("city_code", cityCode);
        BaseRequest.getInstance(this).getApiServise(Url.U_URL)
                .getDemand(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<Demand.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<Demand.DataBean> demand) {
                        demand.setClassOfT(Demand.DataBean.class);
                        // Clearing before refilling keeps a repeated load from duplicating
                        // options.
                        listArea.clear();
                        listTotalPrice.clear();
                        listIdealArea.clear();
                        listDoorModel.clear();
                        listArea.addAll(demand.getData().getArea_list());//数据赋值
                        listTotalPrice.addAll(demand.getData().getPrice_arr());
                        listIdealArea.addAll(demand.getData().getArea_arr());
                        listDoorModel.addAll(demand.getData().getDoor_arr());

                        //修改标记状态
                        if (villageCodeList.size() > 0 && listArea.size() > 0) {
                            //显示地址
                            for (String str : villageCodeList) {
                                for (Demand.DataBean.AreaListBean aliddb : listArea) {
                                    // A bean is selected when its code, turned into text, equals a
                                    // saved code. Example: villageCodeList ["510104"] selects the
                                    // district whose city_code is 510104. Saved codes with no
                                    // matching option stay in the list and are still submitted.
                                    if (str.equals(aliddb.getCity_code() + "")) {
                                        aliddb.setSelect(true);
                                    }
                                }
                            }
                        }
                        // With nothing preselected, the first district is chosen and recorded, so
                        // the area check in postDemand passes as long as the server returned at
                        // least one district.
                        if (villageCodeList.size() <= 0 && listArea.size() > 0) {
                            //自动选中第一个区域
                            listArea.get(0).setSelect(true);
                            villageCodeList.add(listArea.get(0).getCity_code() + "");
                        }
                        // Budget, area and layout keys are matched the same way, but no default is
                        // picked for them; the user must choose at least one of each before
                        // postDemand will submit.
                        if (priceKeyList.size() > 0 && listTotalPrice.size() > 0) {
                            //显示总预算
                            for (String str : priceKeyList) {
                                for (Demand.DataBean.PriceArrBean aliddb : listTotalPrice) {
                                    if (str.equals(aliddb.getKey() + "")) {
                                        aliddb.setSelect(true);
                                    }
                                }
                            }
                        }
                        if (areaKeyList.size() > 0 && listIdealArea.size() > 0) {
                            //显示理想面积
                            for (String str : areaKeyList) {
                                for (Demand.DataBean.AreaArrBean aliddb : listIdealArea) {
                                    if (str.equals(aliddb.getKey() + "")) {
                                        aliddb.setSelect(true);
                                    }
                                }
                            }
                        }
                        if (doorModelKeyList.size() > 0 && listDoorModel.size() > 0) {
                            //显示理想户型
                            for (String str : doorModelKeyList) {
                                for (Demand.DataBean.DoorArrBean aliddb : listDoorModel) {
                                    if (str.equals(aliddb.getKey() + "")) {
                                        aliddb.setSelect(true);
                                    }
                                }
                            }
                        }

                        cityCode = demand.getData().getCity_code();
                        // The adapters are notified only after every select flag is set, so each
                        // grid redraws once with the final state.
                        adapterArea.notifyDataSetChanged();
                        adapterTotalBudget.notifyDataSetChanged();
                        adapterIdealArea.notifyDataSetChanged();
                        adapterDoorModel.notifyDataSetChanged();
                        hideLoading();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // isShowMsg chooses between the server's message and the generic network
                        // error text; the lists keep whatever they held before.
                        if (isShowMsg) {
                            hideLoading(msg);
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }
                    }
                });
    }

    /**
     * Removes every element equal to deletel through the iterator, which avoids the
     * ConcurrentModificationException that removing inside a for-each would raise. Elements must
     * be non-null because each one calls equals. Example: ["a","b","a"] with "a" leaves ["b"].
     */
    public static void remove(List<String> list, String deletel) {
        Iterator<String> sListIterator = list.iterator();
        while (sListIterator.hasNext()) {
            String str = sListIterator.next();
            if (str.equals(deletel)) {
                sListIterator.remove();//在此处调用迭代器的remove()方法删除元素
            }
        }
    }

    /**
     * 设置区域适配器
     */
    private void setAdapterArea() {
        (adapterArea = new CommonAdapter<Demand.DataBean.AreaListBean>(listArea, R.layout.item_demand, this) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, int position, Demand.DataBean.AreaListBean area) {
                ViewHolder holder = (ViewHolder) viewHolder;
                holder.itemDemand.setText(area.getName());
                // The TextView's selected state is what visually marks an option. The false branch
                // resets it because RecyclerView reuses view holders across positions.
                if (area.getSelect()) {
                    holder.itemDemand.setSelected(true);
                } else {
                    holder.itemDemand.setSelected(false);
                }
            }
        }).onItemClick(new CommonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                //最多选中5个区域，选中其他区域时取消不限
                onClicksArea(listArea.get(position), position);
            }
        });


        // Districts use four columns; the other three grids use three.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                //禁用recycle滑动，让scroll来控制
                return false;
            }
        };

        recycleDemandArea.setLayoutManager(layoutManager);
        recycleDemandArea.setAdapter(adapterArea);
    }

    /**
     * Applies one tap on a district while keeping villageCodeList and the select flags in step: at
     * most five districts, at least one, and the unlimited option (code containing "all") excludes
     * the others. The first if-chain only clears for unlimited, shows a limit toast, or records in
     * isExist that a selected code is already listed. The second block flips flags and appends the
     * code. isExist then removes the code, and a final pass drops the unlimited code.
     */
    private void onClicksArea(Demand.DataBean.AreaListBean area, int position) {
        boolean isExist = false;
        // Any district tap switches the target back to unlimited and hides the spinner; the
        // remembered community and business names remain.
        setView("1", false);
        if (villageCodeList != null) {
            // Tapping an unselected unlimited entry clears all codes and deselects every other
            // option; its own code is appended again further down.
            if (!area.getSelect() && area.getCity_code().contains("all")) {
                //自己没有被选中点击了不限
                villageCodeList.clear();
                for (int i = 0; i < listArea.size(); i++) {
                    if (!area.getCity_code().equals(listArea.get(i).getCity_code())) {
                        listArea.get(i).setSelect(false);
                    }
                }
            } else if (villageCodeList.size() >= 5 && !area.getSelect()) {
                showToast("最多选中5个心仪区域");
            } else if (villageCodeList.size() >= 2) {
                //2个以上的操作
                for (String str : villageCodeList) {
                    if (str.equals(area.getCity_code() + "")) {
                        //判断自己是否存在
                        isExist = true;
                    }
                }
            } else if (area.getSelect()) {
                showToast("至少选中一个心仪区域");
            }

            // A lone selected district cannot be turned off: with one code the toast above fires
            // and this block changes nothing. Example: list ["510104"], tap 510104, and both the
            // list and the flag stay as they were.
            if (area.getSelect() && villageCodeList.size() <= 1) {
                //如果自己已经被选中,且只有一个区域，不处理
            } else {
                // isExist was computed before this append, so a code added here is not removed
                // again below.
                if (!area.getSelect() && villageCodeList.size() < 5) {
                    //自己没有被选中,添加一个数据
                    villageCodeList.add(listArea.get(position).getCity_code() + "");
                }
                if (area.getSelect()) {
                    area.setSelect(false);//取消选中自己
                } else if (villageCodeList.size() <= 5) {
                    // countSelect counts options still selected after the unlimited entries are
                    // cleared in the same pass. The tapped option is not yet selected, so it
                    // becomes selected only when fewer than five others are. For an unlimited tap
                    // the loop is skipped and the option is always selected.
                    int countSelect= 0;//已经选择的数字
                    //自己没有被选中,且符合条件，其他不限重置，自己被选中
                    if (!area.getCity_code().contains("all")) {
                        for (int i = 0; i < listArea.size(); i++) {
                            if (listArea.get(i).getCity_code().contains("all")) {
                                listArea.get(i).setSelect(false);
                            }
                            if (listArea.get(i).getSelect()){
                                countSelect++;
                            }
                        }
                    }

                    if (countSelect<5){
                        area.setSelect(true);
                    }
                }
            }

            if (isExist) {
                //存在则删除
                remove(villageCodeList, area.getCity_code() + "");
            }

            // Once a regular district is chosen, the unlimited code leaves the list. Example:
            // codes [U] with U containing "all", then a tap on 510104 gives [U,"510104"], clears
            // U's flag, selects 510104 and ends as ["510104"]. If several codes contain "all",
            // only those equal to the last one are removed.
            if (villageCodeList.size() > 0 && !area.getCity_code().contains("all")) {
                //移除不限.其他选中，不限删除
                int count = 0;//判读不限个数
                int index = 0;//不限的坐标
                for (int i = 0; i < villageCodeList.size(); i++) {
                    if (villageCodeList.get(i).contains("all")) {
                        //包含all
                        count++;
                        index = i;
                    }
                }
                if (count > 0) {
                    remove(villageCodeList, villageCodeList.get(index) + "");
                }
            }
        }

        adapterArea.notifyDataSetChanged();
    }

    /**
     * 设置总预算适配器
     */
    private void setAdapterTotalBudget() {
        (adapterTotalBudget = new CommonAdapter<Demand.DataBean.PriceArrBean>(listTotalPrice, R.layout.item_demand, this) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, int position, Demand.DataBean.PriceArrBean data) {
                ViewHolder holder = (ViewHolder) viewHolder;
                holder.itemDemand.setText(data.getName());
                if (data.isSelect()) {
                    holder.itemDemand.setSelected(true);
                } else {
                    holder.itemDemand.setSelected(false);
                }
            }
        }).onItemClick(new CommonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                onClicksTotalBudget(listTotalPrice.get(position), position);

            }
        });


        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                //禁用recycle滑动，让scroll来控制
                return false;
            }
        };
        recycleTotalBudget.setLayoutManager(layoutManager1);
        recycleTotalBudget.setAdapter(adapterTotalBudget);
    }

    /**
     * Toggles one budget option, with no upper or lower limit. Any existing copy of its key is
     * removed first, the key is appended only when the option was unselected, and then the flag
     * flips. Example: an unselected key "3" is added and lit; a second tap removes "3" and clears
     * it.
     */
    private void onClicksTotalBudget(Demand.DataBean.PriceArrBean data, int position) {
        if (priceKeyList.size() > 0) {
            boolean isExist = false;
            for (String str : priceKeyList) {
                if (str.equals(data.getKey() + "")) {
                    isExist = true;
                }
            }
            if (isExist) {
                //存在则删除
                remove(priceKeyList, data.getKey() + "");
            }
        }

        if (!data.isSelect()) {
            //自己没有被选中，添加自己到数组
            priceKeyList.add(listTotalPrice.get(position).getKey());
        }
        if (data.isSelect()) {
            data.setSelect(false);
        } else {
            data.setSelect(true);
        }
        adapterTotalBudget.notifyDataSetChanged();
    }

    /**
     * 设置理想面积适配器
     */
    private void setAdapterIdealArea() {
        (adapterIdealArea = new CommonAdapter<Demand.DataBean.AreaArrBean>(listIdealArea, R.layout.item_demand, this) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, int position, Demand.DataBean.AreaArrBean data) {
                ViewHolder holder = (ViewHolder) viewHolder;
                holder.itemDemand.setText(data.getName());
                if (data.isSelect()) {
                    holder.itemDemand.setSelected(true);
                } else {
                    holder.itemDemand.setSelected(false);
                }
            }
        }).onItemClick(new CommonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                onClicksIdealArea(listIdealArea.get(position), position);
            }
        });

        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                //禁用recycle滑动，让scroll来控制
                return false;
            }
        };
        recycleIdealArea.setLayoutManager(layoutManager2);
        recycleIdealArea.setAdapter(adapterIdealArea);
    }

    /**
     * Same toggle as onClicksTotalBudget, applied to areaKeyList and the ideal-area options.
     */
    private void onClicksIdealArea(Demand.DataBean.AreaArrBean data, int position) {
        if (areaKeyList.size() > 0) {
            boolean isExist = false;
            for (String str : areaKeyList) {
                if (str.equals(data.getKey() + "")) {
                    isExist = true;
                }
            }
            if (isExist) {
                //存在则删除
                remove(areaKeyList, data.getKey() + "");
            }
        }

        if (!data.isSelect()) {
            //自己没有被选中，添加自己到数组
            areaKeyList.add(listIdealArea.get(position).getKey());
        }
        if (data.isSelect()) {
            data.setSelect(false);
        } else {
            data.setSelect(true);
        }
        adapterIdealArea.notifyDataSetChanged();
    }

    /**
     * 设置理想户型适配器
     */
    private void setAdapterDoorModel() {
        (adapterDoorModel = new CommonAdapter<Demand.DataBean.DoorArrBean>(listDoorModel, R.layout.item_demand, this) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, int position, Demand.DataBean.DoorArrBean data) {
                ViewHolder holder = (ViewHolder) viewHolder;
                holder.itemDemand.setText(data.getName());
                if (data.isSelect()) {
                    holder.itemDemand.setSelected(true);
                } else {
                    holder.itemDemand.setSelected(false);
                }
            }
        }).onItemClick(new CommonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                onClicksDoorModel(listDoorModel.get(position), position);
            }
        });

        GridLayoutManager layoutManager3 = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                //禁用recycle滑动，让scroll来控制
                return false;
            }
        };
        recycleDoorModel.setLayoutManager(layoutManager3);
        recycleDoorModel.setAdapter(adapterDoorModel);
    }

    /**
     * Same toggle again, applied to doorModelKeyList and the layout options.
     */
    private void onClicksDoorModel(Demand.DataBean.DoorArrBean data, int position) {
        if (doorModelKeyList.size() > 0) {
            boolean isExist = false;
            for (String str : doorModelKeyList) {
                if (str.equals(data.getKey() + "")) {
                    isExist = true;
                }
            }
            if (isExist) {
                //存在则删除
                remove(doorModelKeyList, data.getKey() + "");
            }
        }

        if (!data.isSelect()) {
            //自己没有被选中，添加自己到数组
            doorModelKeyList.add(listDoorModel.get(position).getKey());
        }
        if (data.isSelect()) {
            data.setSelect(false);
        } else {
            data.setSelect(true);
        }
        adapterDoorModel.notifyDataSetChanged();
    }

    /**
     * Each grid reuses the item_demand layout and the ViewHolder class, and differs only in bean
     * type, column count and click handler.
     */
    private void initAdapter() {
        setAdapterArea();//区域
        setAdapterTotalBudget();//总预算
        setAdapterIdealArea();//理想面积
        setAdapterDoorModel();//理想户型
    }

    /**
     * 设置不限，小区，商圈UI控制
     *
     * @param kind   1:不限，2:小区，3:商圈
     */
    private void setView(String kind, boolean isRear) {
        if (kind.equals("1")) {
            //不限
            demandUnlimited.setSelected(true);
            demandVillage.setSelected(false);
            demandBusinessDistrict.setSelected(false);
            villageSpinner.setSelected(false);
            villageSpinner.setVisibility(View.GONE);
            type = 1 + "";
        } else if (kind.equals("2")) {
            //小区
            demandUnlimited.setSelected(false);
            demandVillage.setSelected(true);
            demandBusinessDistrict.setSelected(false);
            villageSpinner.setVisibility(View.VISIBLE);
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    demandScroll.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
            if (TextUtils.isEmpty(villageString)) {
                villageSpinner.setHint("请选择小区");
                villageSpinner.setText("");
            } else {
                villageSpinner.setText(villageString);
            }
            villageSpinner.setSelected(false);
            initSpinner();
            type = 2 + "";
        } else if (kind.equals("3")) {
            //商圈
            demandUnlimited.setSelected(false);
            demandVillage.setSelected(false);
            demandBusinessDistrict.setSelected(true);
            villageSpinner.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(businessString)) {
                villageSpinner.setHint("请选择商圈");
                villageSpinner.setText("");
            } else {
                villageSpinner.setText(businessString);
            }
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    demandScroll.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
            villageSpinner.setSelected(false);
            initSpinner();
            type = 3 + "";
        }
    }

    /**
     * 初始化villageSpinner
     */
    private void initSpinner() {
        if (villageSpinner.isSelected()) {
            villageSpinner.setSelected(false);
        } else {
            villageSpinner.setSelected(true);
        }
    }

    /**
     * Request codes 2 and 3 come from the spinner click, and the picker returns its choice as JSON
     * under "data". The current tab, not the request code, decides whether it becomes the
     * community or the business choice, and ckName follows the latest one. With RESULT_OK the
     * returned Intent must be non-null because getExtras is called on it; any other result changes
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 || requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    EducationSchool.DataBean dataBean = JSON.parseObject(bundle.getString("data"), EducationSchool.DataBean.class);
                    if (demandVillage.isSelected()) {
                        villageString = dataBean.getName();
                        villagexqSqId = dataBean.getId() + "";
                    } else if (demandBusinessDistrict.isSelected()) {
                        businessString = dataBean.getName();
                        businessxqSqId = dataBean.getId() + "";
                    }
                    ckName = dataBean.getName();
                    setView();
                }
            }
        }
    }

    /**
     * 提交购房需求
     */
    private void postDemand() {

        // The checks run in this order: city, district, budget, area, layout, type. The first
        // failure shows a toast and returns without a request. Example: a district picked but no
        // budget shows "请选择价格区间".
        if (TextUtils.isEmpty(cityCode)) {
            showToast("获取城市失败");
            return;
        }
        if (villageCodeList.size() <= 0) {
            showToast("请选择区域");
            return;
        }
        if (priceKeyList.size() <= 0) {
            showToast("请选择价格区间");
            return;
        }
        if (areaKeyList.size() <= 0) {
            showToast("请选择面积区间");
            return;
        }
        if (doorModelKeyList.size() <= 0) {
            showToast("请选择理想户型");
            return;
        }
        if (TextUtils.isEmpty(type)) {
            showToast("获取类型失败");
            return;
        }
        // Unlimited needs no target; community needs a picked id, and business needs a picked
        // name.
        if (type.equals("1")) {
            //不限
        } else if (type.equals("2")) {
            if (TextUtils.isEmpty(villagexqSqId)) {
                showToast("请选择小区或商圈");
                return;
            }
        } else if (type.equals("3")) {
            if (TextUtils.isEmpty(businessString)) {
                showToast("请选择小区或商圈");
                return;
            }
        }


        // The loading dialog opened here is closed by whichever callback ends the chain: getDemand
        // for the user's own demand, postUserDemand for a customer's, or any error callback.
        showLoading(getString(R.string.loading));
        HashMap<String, String> param = new HashMap<>();
        param.put("city_code", cityCode);
        param.put("area_code", OftenUtils.listToString(villageCodeList));
        param.put("p_key", OftenUtils.listToString(priceKeyList));
        param.put("a_key", OftenUtils.listToString(areaKeyList));
        param.put("type", type);
        param.put("h_key", OftenUtils.listToString(doorModelKeyList));
        // type_id is "0" for unlimited, and otherwise the id of the picked community or business
        // district.
        if (type.equals("1")) {
            //不限
            param.put("type_id", "0");
        } else if (type.equals("2")) {
            param.put("type_id", villagexqSqId);
        } else if (type.equals("3")) {
            param.put("type_id", businessxqSqId);
        }
        // id is sent only when the screen was opened with an existing demand to edit.
        if (!TextUtils.isEmpty(editId)) {
            param.put("id", editId);
        }

        // Only the help-fill path carries user_id; the two paths call different endpoints and run
        // different follow-ups.
        if (isHelpFill) {
            param.put("user_id", userId);
            //代客户填写需求
            postUserDemand(param);
        } else {
            //自己填写需求
            postMyDemand(param);
        }
    }

    /**
     * 新增或者修改我的需求
     */
    private void postMyDemand(HashMap<String, String> param) {
        BaseRequest.getInstance(this).getApiServise(Url.MY_DEMAND_URL)
                .postDemand(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> oftenBean) {
                        //保存成功
                        oftenBean.setClassOfT(OftenBean.DataBean.class);

                        // The loading dialog stays up here; getDemand closes it after refreshing
                        // the stored isDemand flag, and then the screen finishes.
                        getDemand();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // On failure the loading dialog closes and the screen stays open, so the
                        // user can submit again.
                        if (isShowMsg) {
                            hideLoading(msg);
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }
                    }
                });
    }


    /**
     * 刷新个人信息 是否填写过需求
     */
    private void getDemand() {
        HashMap<String, String> param = new HashMap<>();
        BaseRequest.getInstance(this).getApiServise(Url.USER_URL)
                .getUserInfo(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<UserInfo.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<UserInfo.DataBean> userInfo) {
                        userInfo.setClassOfT(UserInfo.DataBean.class);
                        hideLoading("提交成功");
                        // The stored flag is read before it is updated, so only a user with no
                        // demand on record yet is sent to MyDemandActivity. Example: stored false
                        // and server is_demand 1 means navigate, then store true; the next submit
                        // just closes the screen.
                        if (!SpUtils.getBoolean(HouseDemandActivity.this, "isDemand", false)) {
                            //跳转到我的购房需求界面
                            goToActivity(MyDemandActivity.class);
                        }
                        // Any nonzero is_demand counts as having filled in a demand.
                        if (userInfo.getData().getIs_demand() == 0) {
                            SpUtils.saveBoolean(false, HouseDemandActivity.this, "isDemand");//是否填写过需求
                        } else {
                            SpUtils.saveBoolean(true, HouseDemandActivity.this, "isDemand");//是否填写过需求
                        }
                        finishThis();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        if (isShowMsg) {
                            hideLoading(msg);
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }
                    }
                });
    }

    /**
     * 代客户填写需求
     */
    private void postUserDemand(HashMap<String, String> param) {
        BaseRequest.getInstance(this).getApiServise(Url.MY_DEMAND_URL)
                .postUserDemand(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> oftenBean) {
                        //保存成功
                        oftenBean.setClassOfT(OftenBean.DataBean.class);
                        hideLoading();


                        //刷新购房需求页面
                        UpDataCustomer upDataCustomer = new UpDataCustomer();
                        upDataCustomer.setRefresh(true);
                        upDataCustomer.setRefreshFollow(true);
                        upDataCustomer.setRefreshInfo(true);
                        // cityCode1 stays empty when the intent carried no city_code, and only
                        // then is the event flagged exclusive.
                        if(TextUtils.isEmpty(cityCode1)){
                            upDataCustomer.setIsExclusive("yes");
                        }
                        EventBus.getDefault().post(upDataCustomer);

                        finishThis();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        if (isShowMsg) {
                            hideLoading(msg);
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLevel(Village village) {
    }

    /**
     * Unregistering balances the register call in onCreate so the bus no longer holds this
     * activity; a dialog that is still open is dismissed and released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (selectDialog != null) {
            selectDialog.dismiss();
            selectDialog = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollow(UpDataCustomer upDataCustomer) {

    }

    /**
     * Row holder shared by all four grids; the adapters write each option's name and selected
     * state into itemDemand.
     */
    static class ViewHolder extends CommonViewHolder {
        @BindView(R.id.item_demand)
        TextView itemDemand;
        @BindView(R.id.rl_demand)
        RelativeLayout rlDemand;

        /**
         * Binds both fields from the row; a row layout lacking either id makes the bind fail.
         */
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderSpinner extends CommonViewHolder {
        @BindView(R.id.item_spinner)
        TextView itemSpinner;

        ViewHolderSpinner(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
