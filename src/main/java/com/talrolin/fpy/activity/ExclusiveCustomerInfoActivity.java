/*
 * Shows one customer's profile, with a row of tabs that switch fragments inside a single
 * container. In exclusive mode it has four tabs (follow-up, info, interaction, house records); in
 * potential mode it has info and interaction only. On creation the intent extras set the id, the
 * mode and the header. getFragment then builds the fragment and tag arrays for that mode and calls
 * setIndexSelected, which hides the fragment at mIndex and adds or shows the chosen one.
 * UpDataCustomer events rename the header, rebuild the tabs or promote the customer to exclusive
 * mode. The info fragment reports its data through onFragmentInteraction so the edit screen can be
 * prefilled.
 */
package com.talrolin.fpy.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.fragments.ExclusiveFollowUpFragment;
import com.talrolin.fpy.fragments.ExclusiveHouseFragment;
import com.talrolin.fpy.fragments.PotentialInfoFragment;
import com.talrolin.fpy.fragments.PotentialInteractionFragment;
import com.talrolin.fpy.model.CustomerInfo;
import com.talrolin.fpy.model.RefreshFt;
import com.talrolin.fpy.model.UpDataCustomer;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.utils.SpUtils;
import com.talrolin.fpy.view.CustomerDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description 专属客户信息页面
 */
public class ExclusiveCustomerInfoActivity extends BaseActivity implements PotentialInfoFragment.OnFragmentInteractionListener{

    @BindView(R.id.customer_head)
    CircleImageView customerHead;
    @BindView(R.id.customer_nick_name)
    TextView customerNickName;
    @BindView(R.id.customer_tab_gjjl)
    TextView customerTabGjjl;
    @BindView(R.id.customer_tab_khxx)
    TextView customerTabKhxx;
    @BindView(R.id.customer_tab_hdjl)
    TextView customerTabHdjl;
    @BindView(R.id.customer_tab_fyjl)
    TextView customerTabFyjl;
    @BindView(R.id.customer_write)
    TextView customerWrite;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    @BindView(R.id.tv_placeholder)
    TextView tvPlaceholder;
    @BindView(R.id.rl_customer_write)
    RelativeLayout rlCustomerWrite;

    @BindView(R.id.ll_tvCustomerService)
    LinearLayout llTvCustomerService;
    /**
     * Stays zero unless a nonzero "id" extra arrives; while it is zero the edit and
     * write-follow-up buttons show a toast instead of opening.
     */
    private int AgentUserId = 0;
    /**
     * Kept so the header can fall back to it when a remark is empty, and copied to the clipboard
     * by the send button.
     */
    private String nickname;
    /**
     * Chooses the layout in getFragment, with four tabs when true and two when false. After
     * creation it can only change from false to true, through onFollow.
     */
    private boolean isExclusive = false;

    /**
     * The four instances are created once and reused; getFragment only rebuilds the array that
     * orders them, so an added fragment is shown again rather than recreated when the mode
     * changes.
     */
    private ExclusiveFollowUpFragment pfg1 = new ExclusiveFollowUpFragment();//跟进记录
    private PotentialInfoFragment pfg2 = new PotentialInfoFragment();//客户信息
    private PotentialInteractionFragment pfg3 = new PotentialInteractionFragment();//互动记录
    private ExclusiveHouseFragment pfg4 = new ExclusiveHouseFragment();//房源记录
    /**
     * Fragments of the current mode, indexed by tab position, so one tab maps to different indices
     * by mode. For example, interaction is 2 when exclusive and 1 when not.
     */
    private Fragment[] mFragments;
    /**
     * Parallel to mFragments; the tag at the same index is used when that fragment is first added.
     */
    private String[] tags;

    /**
     * Index into mFragments of the fragment currently shown; starts at 0 and is reassigned at the
     * end of each setIndexSelected.
     */
    private int mIndex;
    private FragmentManager fragmentManager;
    private FragmentTransaction ft;

    /**
     * Filled by onFragmentInteraction and sent to the edit screen; they stay empty strings if edit
     * is tapped before that callback has run.
     */
    private String phone = "";
    private String remarkPhone = "";
    private String company = "";
    private String position = "";
    private String province = "";
    private String city = "";
    private String area = "";
    private String birthday = "";
    private String remark = "";
    private String userId = ""; //客户的userId

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_exclusive_customer_info);
        // Binding has to come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so onFollow receives UpDataCustomer posts for
        // the activity's whole lifetime.
        EventBus.getDefault().register(this);

        initView();
    }

    //初始化界面
    private void initView() {
        // With no extras, the id stays 0 and the mode stays potential, so getFragment still builds
        // the two-tab layout.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            AgentUserId = bundle.getInt("id");
            String cover = bundle.getString("cover");
            // This local remark is separate from the remark field, which only
            // onFragmentInteraction fills.
            String remark = bundle.getString("remark");
            nickname = bundle.getString("nickname");
            isExclusive = bundle.getBoolean("isExclusive");
            userId = bundle.getString("user_id");
            GlideUtils.loadImageView(ExclusiveCustomerInfoActivity.this,cover, customerHead);
            // A non-empty remark takes priority over the nickname as the header text.
            if (remark.isEmpty()) {
                customerNickName.setText(nickname);
            } else {
                customerNickName.setText(remark);
            }
        }
        getFragment(false);
    }

    /**
     * Called with false on creation and with true from onFollow; only the info fragment receives
     * the flag.
     */
    private void getFragment(boolean isrefresh) {
        // Every fragment gets the id, including ones left out of the current array, so they are
        // ready if the mode later becomes exclusive.
        pfg1.setId(AgentUserId);
        pfg2.setId(AgentUserId);
        pfg2.setExclusive(isExclusive,isrefresh);
        pfg3.setId(AgentUserId);
        pfg4.setId(AgentUserId);
        if (isExclusive) {//专属
            mFragments = new Fragment[]{pfg1, pfg2, pfg3,pfg4};
            tags = new String[]{"fg1", "fg2", "fg3","fg4"};
            customerTabGjjl.setVisibility(View.VISIBLE);
            customerTabKhxx.setVisibility(View.VISIBLE);
            customerTabHdjl.setVisibility(View.VISIBLE);
            customerTabFyjl.setVisibility(View.VISIBLE);
            tvPlaceholder.setVisibility(View.GONE);
            customerWrite.setVisibility(View.VISIBLE);
            rlCustomerWrite.setVisibility(View.VISIBLE);
            llTvCustomerService.setVisibility(View.GONE);
        } else {//潜在
            mFragments = new Fragment[]{pfg2, pfg3};
            tags = new String[]{"fg2", "fg3"};
            customerTabGjjl.setVisibility(View.GONE);
            customerTabKhxx.setVisibility(View.VISIBLE);
            customerTabHdjl.setVisibility(View.VISIBLE);
            // Hidden tabs can't be tapped, so setIndexSelected(3) is reached only in exclusive
            // mode. INVISIBLE keeps the house tab's space in the row, while GONE removes the
            // follow-up tab.
            customerTabFyjl.setVisibility(View.INVISIBLE);
            tvPlaceholder.setVisibility(View.INVISIBLE);
            customerWrite.setVisibility(View.GONE);
            rlCustomerWrite.setVisibility(View.GONE);
            llTvCustomerService.setVisibility(View.VISIBLE);
        }
        // Both modes open on the info tab, because pfg2 is at index 1 in the exclusive array and
        // at 0 in the potential one.
        if (isExclusive){
            setIndexSelected(1);
        }else {
            setIndexSelected(0);
        }
    }

    @OnClick({R.id.head_back,
            R.id.customer_edit,
            R.id.customer_tab_gjjl,
            R.id.customer_tab_khxx,
            R.id.customer_tab_hdjl,
            R.id.customer_tab_fyjl,
            R.id.customer_write,
            R.id.customer_send_wx,
            R.id.tv_customer_service})
    public void onViewClicked(View view) {
        // A fresh Bundle for each click; only the edit and write branches fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.head_back:
                finishThis();
                break;
            case R.id.customer_edit://编辑
                // Both a network connection and a nonzero id are needed to open the edit screen;
                // phoneBz is always sent empty.
                if (OftenUtils.isNetworkAvailable(ExclusiveCustomerInfoActivity.this)) {
                    if(AgentUserId!=0){
                        bundle.putInt("id", AgentUserId);
                        bundle.putString("phone",phone);
                        bundle.putString("remarkPhone",remarkPhone);
                        bundle.putString("phoneBz","");
                        bundle.putString("company",company);
                        bundle.putString("position", position);
                        bundle.putString("province",province);
                        bundle.putString("city", city);
                        bundle.putString("area",area);
                        bundle.putString("birthday",birthday);
                        bundle.putString("remark",remark);
                        goToActivity(EditCustomerInfoActivity.class, bundle);
                    }else{
                        showToast("获取客户信息失败，请重新获取");
                    }

                } else {
                    showToast(getString(R.string.net_error));
                }
                break;
            case R.id.tv_customer_service://联系客服
                // The agent id comes from stored preferences with an empty default, and is paired
                // with the customer's user id from the extras.
                CustomerDialog dialog=new CustomerDialog(ExclusiveCustomerInfoActivity.this, SpUtils.getString(ExclusiveCustomerInfoActivity.this,"AgentId",""),userId);
                dialog.show();
                break;
            // Tappable only in exclusive mode, since the tab is GONE otherwise, so index 0 here is
            // always the follow-up fragment.
            case R.id.customer_tab_gjjl://跟进记录
                setIndexSelected(0);
                break;
            // Tabs turn into indices by mode because the potential array has no follow-up fragment
            // at the front.
            case R.id.customer_tab_khxx://客户信息
                if (isExclusive) {
                    setIndexSelected(1);
                } else {
                    setIndexSelected(0);
                }
                break;
            case R.id.customer_tab_hdjl://互动记录
                if (isExclusive) {
                    setIndexSelected(2);
                } else {
                    setIndexSelected(1);
                }
                break;
            case R.id.customer_tab_fyjl://房源记录
                setIndexSelected(3);
                break;
            case R.id.customer_write://写跟进
                if (OftenUtils.isNetworkAvailable(ExclusiveCustomerInfoActivity.this)) {
                    if(AgentUserId!=0){
                        bundle.putInt("id", AgentUserId);
                        goToActivity(WriteFollowUpActivity.class, bundle);
                    }else{
                        showToast("获取客户信息失败，请重新获取");
                    }

                } else {
                    showToast(getString(R.string.net_error));
                }
                break;
            case R.id.customer_send_wx:
                // The nickname goes to the clipboard, not the remark shown in the header, before
                // OftenUtils.goWeChat is called.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(nickname);
                showToast("复制昵称成功");
                OftenUtils.goWeChat(ExclusiveCustomerInfoActivity.this);
                break;
        }

    }

    //设置根据不同状态显示界面
    private void setIndexSelected(int index) {
        // This switch only sets which tab looks selected. With isExclusive false, index 0
        // highlights info and 1 highlights interaction, matching the two-entry array.
        switch (index) {
            case 0:
                if (isExclusive) {//跟进记录
                    customerTabGjjl.setSelected(true);
                    customerTabKhxx.setSelected(false);
                    customerTabHdjl.setSelected(false);
                    customerTabFyjl.setSelected(false);
                } else {
                    customerTabGjjl.setSelected(false);
                    customerTabKhxx.setSelected(true);
                    customerTabHdjl.setSelected(false);
                    customerTabFyjl.setSelected(false);
                }


                break;
            case 1:
                if (isExclusive) {//客户信息
                    customerTabGjjl.setSelected(false);
                    customerTabKhxx.setSelected(true);
                    customerTabHdjl.setSelected(false);
                    customerTabFyjl.setSelected(false);
                } else {
                    customerTabGjjl.setSelected(false);
                    customerTabKhxx.setSelected(false);
                    customerTabHdjl.setSelected(true);
                    customerTabFyjl.setSelected(false);
                }

                break;
            case 2:
                customerTabGjjl.setSelected(false);
                customerTabKhxx.setSelected(false);
                customerTabHdjl.setSelected(true);
                customerTabFyjl.setSelected(false);
                break;
            case 3:
                customerTabGjjl.setSelected(false);
                customerTabKhxx.setSelected(false);
                customerTabHdjl.setSelected(false);
                customerTabFyjl.setSelected(true);
                break;
        }
        fragmentManager = getSupportFragmentManager();
        ft = fragmentManager.beginTransaction();
        // The hide uses the old mIndex, which is why mIndex is reassigned only after the
        // transaction.
        ft.hide(mFragments[mIndex]);
        // A fragment is added with its tag the first time it is chosen, and only shown after that.
        if (!mFragments[index].isAdded()) {
            ft.add(R.id.fragment, mFragments[index], tags[index]).show(mFragments[index]).commit();
        } else {
            ft.show(mFragments[index]).commit();
            // Going back to the interaction fragment at index 2 posts RefreshFt; in potential mode
            // that fragment is at index 1 and gets no such post.
            if (index == 2) {
                EventBus.getDefault().post(new RefreshFt(true,true));
            }
        }
        mIndex = index;
    }

    /**
     * Because super is never called, the outgoing Bundle stays empty, and a recreated activity
     * builds everything again from the intent extras in initView.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        //不调用super，不保存状态
    }

    /**
     * 接收更新客户信息页面的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollow(UpDataCustomer upDataCustomer) {
        // An empty isExclusive means a plain refresh that needs both refresh flags. With
        // refreshFollow false, only the header text changes; with it true, getFragment(true)
        // rebuilds the tabs and jumps back to info.
        if(TextUtils.isEmpty(upDataCustomer.getIsExclusive())){
            if (upDataCustomer.isRefresh()&&upDataCustomer.isRefreshInfo()) {
                if (!upDataCustomer.isRefreshFollow()) {
                    //更新客户信息
                    if (upDataCustomer.getRemark().isEmpty()) {
                        customerNickName.setText(nickname);
                    } else {
                        customerNickName.setText(upDataCustomer.getRemark());
                    }
                } else {
                    getFragment(true);
                }
            }
        }else{
            // Any value other than "yes" is ignored.
            if(upDataCustomer.getIsExclusive().equals("yes")){
                isExclusive = true;
                // Set before getFragment so that the hide in setIndexSelected targets the fragment
                // shown now (pfg2 or pfg3) at its index in the new four-entry array.
                mIndex = mIndex + 1;
                // Example: in potential mode with interaction showing, mIndex goes from 1 to 2,
                // which is pfg3 in the four-entry array. pfg3 is hidden, and pfg2 is shown at
                // index 1.
                getFragment(true);
            }
        }

    }

    //接收客户信息（fragment回调）
    @Override
    public void onFragmentInteraction(CustomerInfo.DataBean.CustBean cust) {
        // Called by the info fragment; the values are stored only to prefill the edit screen, and
        // the header is left alone.
        phone = cust.getPhone();
        remarkPhone = cust.getRemark_phone();
        company = cust.getCompany_name();
        position = cust.getPosition();
        province = cust.getProvince();
        city = cust.getCity();
        area = cust.getArea();
        birthday = cust.getBirthday();
        remark = cust.getRemark();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from keeping this activity and calling onFollow on it after
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
