/*
 * Shows one potential customer's avatar and display name, with two child fragments in one
 * container: customer details and interaction records. initView reads the customer from the Intent
 * extras, builds both fragments with the customer id and adds only the first. On tab taps,
 * setIndexSelected hides the current fragment and adds or shows the chosen one. The details
 * fragment reports the customer's fields through onFragmentInteraction, and the edit button passes
 * those stored fields to EditCustomerInfoActivity. UpDataCustomer events from EventBus update the
 * name shown in the header.
 */
package com.talrolin.fpy.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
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

public class PotentialCustomerInfoActivity extends BaseActivity implements PotentialInfoFragment.OnFragmentInteractionListener {
    @BindView(R.id.customer_head)
    CircleImageView customerHead;
    @BindView(R.id.customer_nick_name)
    TextView customerNickName;
    @BindView(R.id.customer_tab_khxx)
    TextView customerTabKhxx;
    @BindView(R.id.customer_tab_hdjl)
    TextView customerTabHdjl;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    /**
     * Customer id from the extras. The value 0 means none was received, and editing is refused in
     * that case.
     */
    private int AgentUserId;
    private String nickname;
    /**
     * These fields start empty and are filled only when the details fragment calls
     * onFragmentInteraction. Until then the edit screen receives empty strings.
     */
    private String phone = "";
    private String company = "";
    private String position = "";
    private String province = "";
    private String city = "";
    private String area = "";
    private String birthday = "";
    private String remark = "";
    private String userId;
    private Fragment[] mFragments;
    /**
     * Index of the fragment now shown. It starts at 0, which matches the fragment added in
     * initView.
     */
    private int mIndex;
    private String[] tags;

    private CustomerDialog customerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_potential_customer_info);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            AgentUserId = bundle.getInt("id");
            String cover = bundle.getString("cover");
            String remark = bundle.getString("remark");
            nickname = bundle.getString("nickname");
            userId = bundle.getString("user_id");
            GlideUtils.loadImageView(this, cover, customerHead);
            // A non-empty remark is shown in place of the nickname; a null or empty remark falls
            // back to the nickname.
            if (remark != null && !remark.isEmpty()) {
                customerNickName.setText(remark);
            } else {
                customerNickName.setText(nickname);
            }
            PotentialInfoFragment pfg1 = new PotentialInfoFragment();
            pfg1.setId(AgentUserId);
            pfg1.setExclusive(false, false);
            PotentialInteractionFragment pfg2 = new PotentialInteractionFragment();
            pfg2.setId(AgentUserId);
            mFragments = new Fragment[]{pfg1, pfg2};
            // The tags run parallel to mFragments, so tags[i] names mFragments[i] in the
            // FragmentManager.
            tags = new String[]{"fg1", "fg2"};
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(R.id.fragment, pfg1, tags[0])
                    .commit();
            // Because mIndex is already 0, this call only marks the first tab as selected and
            // returns before any transaction. The add above stays the only one.
            setIndexSelected(0);
        }
    }

    @OnClick({R.id.head_back, R.id.customer_send_wx, R.id.customer_tab_khxx, R.id.customer_tab_hdjl, R.id.customer_edit, R.id.tv_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finishThis();
                break;

            case R.id.customer_send_wx:
                //复制微信昵称，并跳转微信
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(nickname);
                showToast("复制昵称成功");
                OftenUtils.goWeChat(this);
                break;

            case R.id.customer_edit:
                // Editing needs both a network connection and a non-zero customer id; otherwise a
                // toast explains which one is missing.
                if (OftenUtils.isNetworkAvailable(this)) {
                    if (AgentUserId != 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", AgentUserId);
                        bundle.putString("phone", phone);
                        bundle.putString("company", company);
                        bundle.putString("position", position);
                        bundle.putString("province", province);
                        bundle.putString("city", city);
                        bundle.putString("area", area);
                        bundle.putString("birthday", birthday);
                        bundle.putString("remark", remark);
                        goToActivity(EditCustomerInfoActivity.class, bundle);
                    } else {
                        showToast("获取客户信息失败，请重新获取");
                    }
                } else {
                    showToast(getString(R.string.net_error));
                }
                break;
            case R.id.customer_tab_khxx:
                setIndexSelected(0);
                break;

            case R.id.customer_tab_hdjl:
                setIndexSelected(1);
                break;

            case R.id.tv_customer_service:
                // The dialog is kept in a field so onDestroy can dismiss it, and each tap replaces
                // it with a new one.
                customerDialog = new CustomerDialog(this, SpUtils.getString(this, "AgentId", ""), userId);
                customerDialog.show();
                break;
        }
    }

    private void setIndexSelected(int index) {
        switch (index) {
            case 0:
                customerTabKhxx.setSelected(true);
                customerTabHdjl.setSelected(false);
                break;
            case 1:
                customerTabKhxx.setSelected(false);
                customerTabHdjl.setSelected(true);
                break;
        }
        // Tab highlighting is set before this check, so reselecting the current tab keeps it
        // highlighted without making any transaction.
        if (mIndex == index) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.hide(mFragments[mIndex]);
        /**Fragment 第一次使用 add()
         * Fragment 已被添加 show()
         * Fragment 已被隐藏 show()*/
        if (!mFragments[index].isAdded() && fragmentManager.findFragmentByTag(tags[index]) == null) {
            ft.add(R.id.fragment, mFragments[index], tags[index]).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
            if (index == 2) {
                //刷新
                EventBus.getDefault().post(new RefreshFt(true, true));
            }
        }
        ft.commit();
        // mIndex is updated only after the commit, so the next call hides the fragment that is now
        // visible.
        mIndex = index;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        //不保存状态，Fragment 不随 Activity 恢复
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollow(UpDataCustomer refreshFt) {
        // The header changes only when both flags are set, and an empty remark restores the
        // nickname.
        if (refreshFt.isRefresh() && refreshFt.isRefreshInfo()) {
            if (refreshFt.getRemark().isEmpty()) {
                customerNickName.setText(nickname);
            } else {
                customerNickName.setText(refreshFt.getRemark());
            }
        }
    }


    @Override
    public void onFragmentInteraction(CustomerInfo.DataBean.CustBean custBean) {
        // Called by the details fragment with the loaded customer. These values overwrite the
        // earlier ones and are read only when the edit button is tapped.
        phone = custBean.getPhone();
        company = custBean.getCompany_name();
        position = custBean.getPosition();
        province = custBean.getProvince();
        city = custBean.getCity();
        area = custBean.getArea();
        birthday = custBean.getBirthday();
        remark = custBean.getRemark();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This unregister pairs with the register in onCreate. The dialog is dismissed so it does
        // not stay tied to the destroyed activity.
        EventBus.getDefault().unregister(this);
        if (customerDialog != null) {
            customerDialog.dismiss();
            customerDialog = null;
        }
    }
}
