/*
 * Shows the agent's customer list inside a drop-down filter menu, with pull-to-refresh, paged
 * loading and keyword search. The three menu popups report choices through onItemClick, which
 * updates the query fields (cusType, timeType, isPhone, isDemand, source) and resets page to 1.
 * Refresh, load-more, search and EventBus UpDataCustomer events likewise adjust page before
 * calling getCustomer. getCustomer sends every query field on an IO thread and, back on the main
 * thread, replaces or appends listCustomer and switches between the list and an empty or error
 * view. The adapter draws every row as an exclusive-customer card or a potential-customer card,
 * depending on the shared isExclusive flag.
 */
package com.talrolin.fpy.fragments;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.ExclusiveCustomerInfoActivity;
import com.talrolin.fpy.activity.RecommendHouseActivity;
import com.talrolin.fpy.activity.WriteFollowUpActivity;
import com.talrolin.fpy.adapter.CommonAdapter;
import com.talrolin.fpy.adapter.CommonViewHolder;
import com.talrolin.fpy.base.BaseFragment;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.Customer;
import com.talrolin.fpy.model.UpDataCustomer;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.utils.PermissionUtilSetting;
import com.talrolin.fpy.utils.ShareUtils;
import com.talrolin.fpy.utils.SpUtils;
import com.talrolin.fpy.utils.Utils;
import com.talrolin.fpy.view.CustomerDialog;
import com.talrolin.fpy.view.EditTextWithDel;
import com.talrolin.fpy.view.PermissionDialog;
import com.talrolin.fpy.view.PhoneDialog;
import com.talrolin.fpy.view.ShadowRelativeLayout;
import com.talrolin.fpy.view.dropDownView.CustomerView;
import com.talrolin.fpy.view.dropDownView.DropDownMenu;
import com.talrolin.fpy.view.dropDownView.MyItemClickListener;
import com.talrolin.fpy.view.dropDownView.ScreenView;
import com.talrolin.fpy.view.dropDownView.TimeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 客户页面
 */
public class FragmentCustomer extends BaseFragment implements MyItemClickListener {
    /**
     * Assigned in initView from ButterKnife.bind and released in onDestroy.
     */
    Unbinder unbinder;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * Tab titles in the same order as popupViews. DropDownMenu pairs titles and popups by index,
     * so the two lists must stay aligned.
     */
    private String headers[] = {"专属客户", "最后访问时间", "筛选"};
    private List<View> popupViews = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Backing list of the adapter. A page 1 result replaces its contents, and later pages are
     * appended.
     */
    private List<Customer.DataBean.ListBean> listCustomer = new ArrayList<>();
    private RecyclerView customerRecycle;
    /**
     * Decides the card layout for every row at bind time. onItemClick keeps it in step with
     * cusType.
     */
    private boolean isExclusive = true;
    private LinearLayout linerNoCustomer;
    private ImageView imageNoCustomer;
    private TextView noCustomer;
    /**
     * Starts at "2", so the first load fetches exclusive customers, which matches isExclusive
     * being true.
     */
    private String cusType = "2";//1全部客户，2专属客户
    private String timeType = "1";// 排序方式
    /**
     * For isPhone, isDemand and source, an empty string means that filter is not applied.
     * onItemClick sets an empty string when the popup reports "0".
     */
    private String isPhone = "";// 有无电话
    private String isDemand = "";// 有无需求
    private String source = "";//来源
    /**
     * getCustomer overwrites this from customerSearch at the start of each call, so the text in
     * the search box is what gets sent.
     */
    private String keywords = "";//关键词
    /**
     * 1-based page number of the next request. Load-more increments it, and a failed load-more
     * rolls it back.
     */
    private int page = 1;
    @BindView(R.id.customer_refresh)
    SmartRefreshLayout customerRefresh;//刷新组件
    private PermissionDialog permissionDialog;
    private PhoneDialog phoneDialog;
    /**
     * Numbers of the row whose phone entry was last tapped. The dialog callback dials
     * phones.get(index), so this list is filled before the dialog is shown.
     */
    private List<String> phones = new ArrayList<>();
    @BindView(R.id.customer_search)
    EditTextWithDel customerSearch;
    private CustomerDialog customerDialog;//分配客户
    /**
     * Binds the views and registers for UpDataCustomer events only if not already registered,
     * since EventBus throws on a duplicate registration. It then builds the menu and the adapter
     * and loads page 1 without the loading dialog. initView() must run before initAdapter(),
     * because initAdapter uses customerRecycle, which initView assigns.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initAdapter();
        getCustomer(false);
        return view;
    }

    private void initView() {

        // Popups are added in tab order: customer type, sort, filter. Each one reports back
        // through this fragment's onItemClick.
        CustomerView customerView = new CustomerView(getActivity());
        customerView.setListener(this);
        popupViews.add(customerView.firstView());
        TimeView timeViewLuy = new TimeView(getActivity());
        timeViewLuy.setListener(this);
        popupViews.add(timeViewLuy.secondView());
        ScreenView screenView = new ScreenView(getActivity());
        screenView.setListener(this);
        popupViews.add(screenView.thirdView());

        // Inflated without a parent because DropDownMenu takes it as the content view shown below
        // the tabs.
        View recycleView = LayoutInflater.from(getActivity()).inflate(R.layout.view_recycle, null);

        customerRecycle = recycleView.findViewById(R.id.customer_recycle);
        linerNoCustomer = recycleView.findViewById(R.id.no_data);
        imageNoCustomer = recycleView.findViewById(R.id.image_no_data);
        noCustomer = recycleView.findViewById(R.id.tips_no_data);

        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, recycleView);

        /**下拉状态 */

        dropDownMenu.addMenuSelectListener(new DropDownMenu.OnDefaultMenuSelectListener() {
            // When state is true, pull-to-refresh and load-more are turned off; false turns them
            // back on. The filter popup is reset with setViewDefault when tab 2 or -1 reports
            // false, or when tab 0 or 1 reports true. For example, (1, true) resets it, while (1,
            // false) leaves it unchanged.
            @Override
            public void onSelectDefaultMenu(int tabPosition, boolean state) {
                Log.e("state", tabPosition + String.valueOf(state));

                if (state) {
                    customerRefresh.setEnableRefresh(false);
                    customerRefresh.setEnableLoadMore(false);
                } else {
                    customerRefresh.setEnableRefresh(true);
                    customerRefresh.setEnableLoadMore(true);
                }

                if (tabPosition == 2 && !state) {

                    screenView.setViewDefault();
                } else if (tabPosition == -1 && !state) {

                    screenView.setViewDefault();
                } else if (tabPosition == 0 && state) {

                    screenView.setViewDefault();
                } else if (tabPosition == 1 && state) {
                    screenView.setViewDefault();

                }
            }
        });
        //设置刷新区域的界面
        customerRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        customerRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        // A pull-down always restarts from page 1, and its result then replaces listCustomer.
        customerRefresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getCustomer(false);
            }
        });
        customerRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                                                  @Override
                                                  public void onLoadMore(RefreshLayout refreshLayout) {

                                                      // Incremented before the request. getCustomer's
                                                      // error path decrements it again if this page fails,
                                                      // while an empty page leaves it as it is.
                                                      page++;
                                                      getCustomer(false);
                                                  }
                                              }
        );
        customerSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // IME_NULL is the action id reported for the enter key. Only this path checks the
                // keyword with validateNickname: a true result is treated as invalid input, so a
                // toast is shown and nothing is loaded.
                if (actionId == EditorInfo.IME_NULL) {
                    keywords = v.getText().toString().trim();

                    if (OftenUtils.validateNickname(keywords)) {
                        showToast("关键词输入格式错误");
                    } else {
                        // 关闭软键盘、显示搜索结果
                        hiddenSoftKeyboard();
                        page = 1;
                        getCustomer(true);
                    }

                } else {

                    // Any other editor action reloads page 1 without validating the keyword or
                    // hiding the keyboard.
                    page = 1;
                    getCustomer(true);
                }

                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
    }


    @OnClick({R.id.tv_talk})
    public void onViewClicked(View view) {
        // When offline, shows the network error and skips the share dialog.
        if (!OftenUtils.isNetworkAvailable(getActivity())) {
            showToast(getString(R.string.net_error));
            return;
        }
        switch (view.getId()) {
            case R.id.tv_talk:
                // AgentId is read from SpUtils with an empty string as the default.
                ShareUtils.openShotDialog(getActivity(), SpUtils.getString(getActivity(), "AgentId", ""), "填写购房需求，经纪人会为您推荐好房~");
                break;
        }
    }

    /**
     * Receives selections from the three popups: postion 1 is customer type, 2 is sort order and 3
     * is the filter. Each case resets page to 1, closes the menu and reloads with the loading
     * dialog. Refresh and load-more are re-enabled first because the menu is being closed.
     */
    @Override
    public void onItemClick(View view, int postion, String s) {
        customerRefresh.setEnableRefresh(true);
        customerRefresh.setEnableLoadMore(true);
        switch (postion) {

            case 1:
                // Any text other than "专属客户" selects all customers (cusType "1") and the
                // potential-customer card layout.
                if (s.equals("专属客户")) {
                    cusType = "2";
                    isExclusive = true;
                } else {
                    cusType = "1";
                    isExclusive = false;
                }
                page = 1;
                dropDownMenu.setTabText(s);
                dropDownMenu.closeMenu();
                getCustomer(true);
                break;
            case 2:
                // "互动次数" sorts by order_type "2"; any other text falls back to "1".
                if (s.equals("互动次数")) {
                    timeType = "2";

                } else {//最后访问时间
                    timeType = "1";

                }
                page = 1;
                dropDownMenu.setTabText(s);
                dropDownMenu.closeMenu();
                getCustomer(true);
                break;
            case 3:
                int index = 0;
                Log.e("11", s);
                // s holds three comma-separated values for phone, demand and source, where "0"
                // means no filter. With fewer than three parts, get throws. For example, "1,0,3"
                // gives isPhone "1", isDemand "", source "3", index 2 and the tab text "筛选(2)".
                List<String> strings = Arrays.asList(s.split(","));
                if (strings.get(0).equals("0")) {
                    isPhone = "";
                } else {
                    isPhone = strings.get(0);
                    index++;
                }
                if (strings.get(1).equals("0")) {
                    isDemand = "";
                } else {
                    isDemand = strings.get(1);
                    index++;
                }
                if (strings.get(2).equals("0")) {
                    source = "";
                } else {
                    source = strings.get(2);
                    index++;
                }
                // index counts the active filters shown in the tab title. With no active filters,
                // the title goes back to plain "筛选".
                if (index == 0) {
                    dropDownMenu.setTabText("筛选");
                } else {
                    dropDownMenu.setTabText("筛选(" + index + ")");
                }
                page = 1;
                dropDownMenu.closeMenu();
                getCustomer(true);
                break;
        }
    }

    /**
     * Builds the adapter over listCustomer and attaches it to customerRecycle, which must already
     * have been assigned.
     */
    private void initAdapter() {
        adapter = new CommonAdapter<Customer.DataBean.ListBean>(listCustomer, R.layout.item_customer, getActivity()) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            // Holders are recycled, so every listener is set again on each bind. The phone
            // listener is cleared when a customer has no numbers, so a reused holder does not keep
            // the previous row's handler.
            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, Customer.DataBean.ListBean item) {
                ViewHolder viewHolder = (ViewHolder) holder;
                // isExclusive applies to the whole list, not to each item. After a type change,
                // notifyDataSetChanged redraws every row with the other card.
                if (isExclusive) {
                    viewHolder.relCustomerExclusive.setVisibility(View.VISIBLE);
                    viewHolder.relCustomerPotential.setVisibility(View.GONE);

                    GlideUtils.loadImageView(getActivity(), item.getCover(), viewHolder.exclusiveHead);
                    viewHolder.exclusiveName.setText(item.getNickname());
                    viewHolder.exclusiveRemarks.setText(item.getRemark());
                    viewHolder.exclusiveRecommend.setText("匹配房源 " + item.getHouse_count() + " 套");
                    // Only a non-empty last follow-up gets the prefix. Otherwise the text is
                    // cleared, so a recycled row shows nothing left over from a previous row.
                    if (!item.getLast_follow().isEmpty()) {//最后跟进
                        viewHolder.exclusiveDesc.setText("最后记录：" + item.getLast_follow());
                    } else {
                        viewHolder.exclusiveDesc.setText("");
                    }
                    viewHolder.exclusiveTime.setText(item.getLast_time());
                    viewHolder.exclusiveWx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Copies the nickname to the clipboard before calling
                            // OftenUtils.goWeChat.
                            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(listCustomer.get(position).getNickname());
                            showToast("复制昵称成功");
                            OftenUtils.goWeChat(getActivity());
                        }
                    });
                    viewHolder.exclusiveRecommend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("agentUserId", String.valueOf(item.getAgent_user_id()));
                            bundle.putString("type", "agentUser");
                            goToActivity(RecommendHouseActivity.class, bundle);
                        }
                    });
                    // tvPhone's selected state marks whether this customer has at least one
                    // number.
                    if (listCustomer.get(position).getAll_phone().size() > 0) {
                        viewHolder.tvPhone.setSelected(true);
                        viewHolder.exclusivePhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // phones is refilled with this row's numbers just before the
                                // dialog is built. That way the dial callback indexes the same
                                // list the dialog displays.
                                if (listCustomer.get(position).getAll_phone().size() > 0) {
                                    phones.clear();
                                    phones.addAll(listCustomer.get(position).getAll_phone());
                                    phoneDialog = new PhoneDialog(getContext(), listCustomer.get(position).getAll_phone());
                                    phoneDialog.show();
                                }

                                if (null != phoneDialog) {
                                    phoneDialog.setOpenMapListener(new PhoneDialog.OpenMapListener() {
                                        // The position parameter is the index picked in the dialog
                                        // and shadows the row position. It selects the number
                                        // passed to the dialer as a tel: URI. ACTION_DIAL opens
                                        // the dialer with the number filled in, without placing
                                        // the call.
                                        @Override
                                        public void openMap(int position) {
                                            //拨打电话
                                            if (phones.size() > 0) {
                                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                                Uri data = Uri.parse("tel:" + phones.get(position));
                                                intent.setData(data);
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        viewHolder.tvPhone.setSelected(false);
                        viewHolder.exclusivePhone.setOnClickListener(null);
                    }
                    viewHolder.exclusiveWrite.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //跟进客户
                            Bundle bundle = new Bundle();
                            // The follow-up screen gets agent_user_id under "id", the same key the
                            // detail screen receives.
                            bundle.putInt("id", listCustomer.get(position).getAgent_user_id());
                            goToActivity(WriteFollowUpActivity.class, bundle);
                        }
                    });
                } else {
                    viewHolder.relCustomerExclusive.setVisibility(View.GONE);
                    viewHolder.relCustomerPotential.setVisibility(View.VISIBLE);

                    GlideUtils.loadImageView(getActivity(), item.getCover(), viewHolder.potentialHead);
                    viewHolder.potentialName.setText(item.getNickname());
                    viewHolder.potentialDesc.setText(Utils.getClickableHtml(item.getInter_desc(), viewHolder.potentialDesc,
                            item.getHouse_id(), FragmentCustomer.this));
                    viewHolder.potentialTime.setText("最后访问 " + item.getLast_time());
                    viewHolder.potentialSetCustomer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //分配给我
                            customerDialog = new CustomerDialog(getActivity(), SpUtils.getString(getActivity(), "AgentId", ""), item.getUser_id() + "");
                            customerDialog.show();
                        }
                    });
                }

            }
        };
        // canScrollVertically always returns true. Reverse layout is off, so row 0 sits at the
        // top, which is where scrollToPosition(0) in getCustomer lands.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {

            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        manager.setReverseLayout(false);//设置是否反转
        customerRecycle.setLayoutManager(manager);
        customerRecycle.setAdapter(adapter);
        // A row tap opens the detail screen with the row's id, nickname, remark, cover, user_id
        // and the current isExclusive flag.
        adapter.onItemClick(new CommonViewHolder.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View view) {

                //客户详情
                Bundle bundle = new Bundle();
                bundle.putInt("id", listCustomer.get(position).getAgent_user_id());
                bundle.putString("nickname", listCustomer.get(position).getNickname());
                bundle.putString("remark", listCustomer.get(position).getRemark());
                bundle.putString("cover", listCustomer.get(position).getCover());
                bundle.putString("user_id", listCustomer.get(position).getUser_id() + "");
                bundle.putBoolean("isExclusive", isExclusive);
                goToActivity(ExclusiveCustomerInfoActivity.class, bundle);

            }
        });
    }


    /**
     * Offers to open the app settings. The left button only dismisses the dialog; the right one
     * calls PermissionUtilSetting.GoToSetting and leaves the dialog open.
     */
    private void openSetDialog() {
        permissionDialog = new PermissionDialog(getActivity(), "建议您开启电话权限，否则将影响该功能的使用",
                "暂不", "去开启");
        permissionDialog.show();
        permissionDialog.setDialogListener(new PermissionDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                permissionDialog.dismiss();
            }

            @Override
            public void onRight() {
                PermissionUtilSetting.GoToSetting(getActivity());
            }
        });
    }


    /**
     * Loads the current page with all query fields. When isClose is true, a loading dialog is
     * shown, as for menu choices and searches. Refresh, load-more, the first load and events pass
     * false and rely on the refresh header or footer instead. requestPage records this request's
     * page so that replies can be matched to it.
     */
    private void getCustomer(boolean isClose) {
        if (isClose) {
            showLoading(R.string.loading);
        }

        keywords = customerSearch.getText().toString().trim();
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("cus_type", cusType);
        map.put("order_type", timeType);
        map.put("is_phone", isPhone);
        map.put("is_demand", isDemand);
        map.put("source", source);
        map.put("keywords", keywords);
        final int requestPage = page;

        BaseRequest.getInstance(getActivity())
                .getApiServise(Url.CUSTOMER_URL)
                .getCustomer(BaseRequestEntity.newInstance(getContext()).getDatas(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<Customer.DataBean>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<Customer.DataBean> mReponse) {
                        mReponse.setClassOfT(Customer.DataBean.class);
                        if (isClose) {
                            hideLoadingSleep();
                        }
                        // Drops replies whose page no longer matches page. For example, a
                        // load-more of page 3 may finish after a refresh has set page to 1. The
                        // footer is still stopped so it does not keep spinning.
                        if (requestPage != page) {
                            if (requestPage > 1) {
                                customerRefresh.finishLoadMore(true);
                            }
                            return;
                        }
                        // A first page replaces the list and finishes the refresh; a later page is
                        // appended and finishes the load-more.
                        if (mReponse.getData().getList().size() > 0) {
                            if (page == 1) {
                                listCustomer.clear();
                                listCustomer.addAll(mReponse.getData().getList());
                                customerRefresh.finishRefresh(true);
                            } else {
                                listCustomer.addAll(mReponse.getData().getList());
                                customerRefresh.finishLoadMore(true);
                            }
                            customerRecycle.setVisibility(View.VISIBLE);
                            linerNoCustomer.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                            // Scrolls back to the top only for a fresh first page.
                            if (page == 1) {
                                customerRecycle.scrollToPosition(0);
                            }
                        } else {
                            // An empty first page shows the no-customer view. An empty later page
                            // only stops the footer and leaves page at its incremented value.
                            if (page == 1) {
                                customerRefresh.finishRefresh(true);
                                customerRecycle.setVisibility(View.GONE);
                                linerNoCustomer.setVisibility(View.VISIBLE);
                                imageNoCustomer.setImageResource(R.mipmap.no_customer);
                                noCustomer.setText("您还没有客户哦~ \n快去分享名片获取客户吧");

                            } else {
                                customerRefresh.finishLoadMore(true);
                            }
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isNet, String message, int code) {
                        if (isClose) {
                            if (isNet) {
                                hideLoading(message);
                            } else {
                                hideLoadingSleep();
                            }
                        } else {
                            if (isNet) {
                                showToast(message);
                            }
                        }
                        // A failed later page rolls page back only if no newer request has changed
                        // it, so the next load-more retries the same page. For example, page 2
                        // failing returns page to 1. The list stays visible.
                        if (requestPage > 1) {
                            if (page == requestPage) {
                                page--;
                            }
                            customerRefresh.finishLoadMore(false);
                            return;
                        }
                        // A failed first page hides the list, shows the network-error view and
                        // stops both the header and the footer.
                        customerRecycle.setVisibility(View.GONE);
                        linerNoCustomer.setVisibility(View.VISIBLE);
                        imageNoCustomer.setImageResource(R.mipmap.no_net);
                        noCustomer.setText(R.string.net_error);
                        customerRefresh.finishRefresh(false);
                        customerRefresh.finishLoadMore(false);
                    }
                });
    }

    /**
     * Runs on the main thread. Either refresh flag reloads page 1 without the loading dialog and
     * keeps the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollow(UpDataCustomer updata) {
        if (updata.isRefresh() || updata.isRefreshFollow()) {
            page = 1;
            getCustomer(false);
        }

    }

    @Override
    public void onDestroy() {
        // Closes an open menu first. It then unregisters from EventBus before unbind clears the
        // bound views, and dismisses and drops any dialog it still holds.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        if (null != permissionDialog) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        if (null != phoneDialog) {
            phoneDialog.dismiss();
            phoneDialog = null;
        }
        if (null != customerDialog) {
            customerDialog.dismiss();
            customerDialog = null;
        }

    }

    /**
     * Holds both card layouts of item_customer; onBindItem shows one and hides the other.
     * ButterKnife.bind fills the fields through FragmentCustomer$ViewHolder_ViewBinding, which
     * throws if an id is missing from the layout.
     */
    static class ViewHolder extends CommonViewHolder {
        @BindView(R.id.rel_customer_potential)
        ShadowRelativeLayout relCustomerPotential;
        @BindView(R.id.potential_head)
        de.hdodenhof.circleimageview.CircleImageView potentialHead;
        @BindView(R.id.potential_name)
        TextView potentialName;
        @BindView(R.id.potential_set_customer)
        TextView potentialSetCustomer;
        @BindView(R.id.potential_desc)
        TextView potentialDesc;
        @BindView(R.id.potential_time)
        TextView potentialTime;

        @BindView(R.id.rel_customer_exclusive)
        ShadowRelativeLayout relCustomerExclusive;
        @BindView(R.id.exclusive_head)
        CircleImageView exclusiveHead;
        @BindView(R.id.exclusive_name)
        TextView exclusiveName;
        @BindView(R.id.exclusive_remarks)
        TextView exclusiveRemarks;
        @BindView(R.id.exclusive_recommend)
        TextView exclusiveRecommend;
        @BindView(R.id.exclusive_desc)
        TextView exclusiveDesc;
        @BindView(R.id.exclusive_time)
        TextView exclusiveTime;
        @BindView(R.id.exclusive_phone)
        RelativeLayout exclusivePhone;
        @BindView(R.id.exclusive_write)
        RelativeLayout exclusiveWrite;
        @BindView(R.id.exclusive_wx)
        RelativeLayout exclusiveWx;
        @BindView(R.id.tv_phone)
        TextView tvPhone;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}
