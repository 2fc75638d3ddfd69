/*
 * Runs the profile tab: a header with avatar, nickname and a hint line, plus menu rows that open
 * other screens, with logged-out users sent to a login screen for rows that need an account. The
 * login flag and profile values live in SharedPreferences through SpUtils. The two request methods
 * fetch the user from the server, write phone, nickname, avatar, id and the push and demand flags
 * there, then call loginOrOut, which redraws the header from those stored values only. Requests
 * start when the view is built, on every resume while logged in, and when a LoginState event
 * arrives on the EventBus.
 */
package com.talrolin.fpy.activity.tab;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.AboutUsActivity;
import com.talrolin.fpy.activity.ConsultActivity;
import com.talrolin.fpy.activity.CustomerActivity;
import com.talrolin.fpy.activity.DistrictClickDemo;
import com.talrolin.fpy.activity.EditMineActivity;
import com.talrolin.fpy.activity.FeedbackActivity;
import com.talrolin.fpy.activity.HouseDemandActivity;
import com.talrolin.fpy.activity.LoginTransitionActivity;
import com.talrolin.fpy.activity.MyDemandActivity;
import com.talrolin.fpy.activity.MyFollowActivity;
import com.talrolin.fpy.activity.MyOrderActivity;
import com.talrolin.fpy.activity.MyRemindActivity;
import com.talrolin.fpy.activity.ServiceActivity;
import com.talrolin.fpy.activity.SetActivity;
import com.talrolin.fpy.activity.ShareAppActivity;
import com.talrolin.fpy.base.BaseFragment;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.LoginState;
import com.talrolin.fpy.model.UserInfo;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.SpUtils;
import com.talrolin.fpy.utils.UserUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Fragment4 extends BaseFragment {

    /**
     * Bound by ButterKnife in initView and nulled again by unbinder.unbind in onDestroyView;
     * loginOrOut treats userDesc being null as the view being gone.
     */
    @BindView(R.id.user_desc)
    TextView userDesc;
    @BindView(R.id.user_head)
    CircleImageView userHead;
    @BindView(R.id.nick_name)
    TextView nickName;

    /**
     * Returned by ButterKnife.bind in initView; onDestroyView calls unbind on it.
     */
    Unbinder unbinder;
    private UserUtils userUtils;
    /**
     * Filled by the last successful user request and handed to EditMineActivity; until a request
     * succeeds they are empty strings.
     */
    private String company = "",store = "",position = "",address = "";
    public Fragment4() {
        userUtils = new UserUtils();
    }

    /**
     * Counts getUserInfoExit calls; onResume uses zero to show the loading dialog only the first
     * time.
     */
    private int index  = 0;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment4, container, false);
        // Binding has to happen before loginOrOut, which writes into the bound views.
        unbinder = ButterKnife.bind(this, view);
        // The isRegistered check keeps a recreated view from registering the same fragment twice;
        // the matching unregister is in onDestroy, not onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // When logged in, this fetch runs alongside the one onResume starts, so the first display
        // issues two user requests.
        if (SpUtils.getBoolean(getActivity(), "loginState", false)) {
            getUserInfo();
        } else {
            loginOrOut();
        }
        return view;
    }

    /**
     * Each listed id is handled by one case below; an id added here without a case does nothing.
     */
    @OnClick({R.id.mine_service, R.id.mine_set, R.id.mine_feedback, R.id.mine_about,R.id.mine_share,R.id.mine_follow, R.id.mine_remind, R.id.mine_footprint, R.id.mine_order, R.id.house_demand, R.id.mine_customer, R.id.mine_test_map, R.id.liner_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_order:
                goToActivity(MyOrderActivity.class);
                break;
            case R.id.mine_share:
               goToActivityA(ShareAppActivity.class);

                break;
            case R.id.mine_test_map:
                goToActivity(DistrictClickDemo.class);

                break;
            case R.id.mine_service:
                goToActivity(ServiceActivity.class);
                break;
            case R.id.mine_set:
                goToActivity(SetActivity.class);
                break;
            case R.id.mine_feedback:
                goToActivity(FeedbackActivity.class);
                break;
            case R.id.mine_about:
                goToActivity(AboutUsActivity.class);
                break;
            case R.id.mine_customer:
                goToActivity(CustomerActivity.class);
                break;
            case R.id.mine_remind:
                // The remind, follow, footprint, demand and user-header rows need a login; without
                // one each of them opens LoginTransitionActivity instead.
                if (SpUtils.getBoolean(getActivity(), "loginState", false)) {
                    goToActivity(MyRemindActivity.class);
                } else {
                    goToActivity(LoginTransitionActivity.class);
                }
                break;
            case R.id.mine_follow:
                if (SpUtils.getBoolean(getActivity(), "loginState", false)) {
                  goToActivity(MyFollowActivity.class);
                } else {
                    goToActivity(LoginTransitionActivity.class);
                }
                break;
            case R.id.mine_footprint:
                if (SpUtils.getBoolean(getActivity(), "loginState", false)) {
                    goToActivity(ConsultActivity.class);
                } else {
                    goToActivity(LoginTransitionActivity.class);
                }
                break;
            case R.id.house_demand:
                if (SpUtils.getBoolean(getActivity(), "loginState", false)) {
                    // isDemand is written by the user requests from the server's is_demand value,
                    // so a user with a stored demand opens MyDemandActivity and others open
                    // HouseDemandActivity.
                    if (SpUtils.getBoolean(getActivity(), "isDemand", false)) {
                        goToActivity(MyDemandActivity.class);
                    } else {
                        goToActivity(HouseDemandActivity.class);
                    }
                } else {
                    goToActivity(LoginTransitionActivity.class);
                }
                break;
            case R.id.liner_user:
                if (SpUtils.getBoolean(getActivity(), "loginState", false)) {
                    // The four strings come from the most recent successful user request, so they
                    // are empty if none has succeeded yet.
                    Bundle bundle = new Bundle();
                    bundle.putString("company",company);
                    bundle.putString("store",store);
                    bundle.putString("position",position);
                    bundle.putString("address",address);
                    goToActivity(EditMineActivity.class,bundle);
                } else {
                    goToActivity(LoginTransitionActivity.class);
                }
                break;
        }
    }

    public void getUserInfo() {
        HashMap<String, String> params=new HashMap<>();
        BaseRequest.getInstance(getActivity())
                .getApiServise(Url.USER_URL)
                .getUserInfo(BaseRequestEntity.newInstance(getContext()).getDatas(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<UserInfo.DataBean>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<UserInfo.DataBean> userInfo) {
                        // A fragment detached while the request was in flight gets no updates.
                        if (getActivity() == null) {
                            return;
                        }
                        userInfo.setClassOfT(UserInfo.DataBean.class);
                        // Only code 200 stores the data; any other code reaching onSuccess leaves
                        // SharedPreferences and the header unchanged.
                        if (userInfo.getCode() == 200) {
                            company = userInfo.getData().getCompany_name();
                            position = userInfo.getData().getPosition();
                            store = userInfo.getData().getCompany_shop_name();
                            address = userInfo.getData().getAddress();

                            String phone = userInfo.getData().getPhone();
                            FragmentActivity activity = getActivity();
                            activity.getClass();
                            SpUtils.saveString(phone, activity, "phone");

                            SpUtils.saveString(userInfo.getData().getNickname(), getActivity(), "nickName");
                            SpUtils.saveString(userInfo.getData().getAvatar(), getActivity(), "userHead");
                            SpUtils.saveString(userInfo.getData().getId(), getActivity(), "userId");

                            // Zero maps to false and any other value to true, e.g. is_push 2
                            // stores true; isDemand below follows the same rule.
                            if (userInfo.getData().getIs_push() == 0)
                                SpUtils.saveBoolean(false, getActivity(), "isPush");
                            else
                                SpUtils.saveBoolean(true, getActivity(), "isPush");

                            if (userInfo.getData().getIs_demand() == 0)
                                SpUtils.saveBoolean(false, getActivity(), "isDemand");
                            else
                                SpUtils.saveBoolean(true, getActivity(), "isDemand");

                            // The header is redrawn from the values just saved, not from userInfo
                            // directly.
                            loginOrOut();

                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        if (getActivity() == null) {
                            return;
                        }
                        if (isShowMsg)
                            showToast(msg);
                        // On failure the header is still redrawn from whatever SharedPreferences
                        // already holds.
                        loginOrOut();
                    }
                });
    }

    /**
     * Draws the header from SharedPreferences alone, with no network call. An empty nickname falls
     * back to the phone number. Once the view is gone it draws nothing.
     */
    public void loginOrOut() {
        if (userDesc == null) {
            return;
        }
        if (SpUtils.getBoolean(getActivity(), "loginState", false)) {
            userDesc.setText(getString(R.string.see_information));
            GlideUtils.loadImageView(getActivity(),SpUtils.getString(getActivity(), "userHead", ""), userHead);
            if (SpUtils.getString(getActivity(), "nickName", "").isEmpty()) {
                String phone=SpUtils.getString(getActivity(), "phone", "");
                // Mask the middle digits of the phone number
                if(phone.length()>10){
                    // Example: 12345678901 has 11 characters and becomes 123****8901; a number of
                    // 10 or fewer characters is shown unmasked.
                    phone=phone.substring(0,3)+"****"+phone.substring(phone.length()-4);
                }
                nickName.setText(phone);
            } else {
                String nickname=SpUtils.getString(getActivity(), "nickName", "");
                nickName.setText(nickname);
            }
        } else {
            userDesc.setText(getString(R.string.login_desc));
            nickName.setText(getString(R.string.sign_in));
            GlideUtils.loadImageViewbd(getActivity(),R.mipmap.no_login_tx, userHead);

        }
    }

    /**
     * Same request as getUserInfo, used from onResume; isLoad decides whether a loading dialog is
     * shown and how errors are reported.
     */
    private void getUserInfoExit(boolean isLoad) {
        // Incremented before the request is sent, so only the very first call from onResume sees
        // index zero.
        index++;
        if (isLoad)
            showLoading(getString(R.string.loading));
        HashMap<String, String> params=new HashMap<>();
        BaseRequest.getInstance(getActivity())
                .getApiServise(Url.USER_URL)
                .getUserInfo(BaseRequestEntity.newInstance(getContext()).getDatas(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<UserInfo.DataBean>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<UserInfo.DataBean> userInfo) {
                        userInfo.setClassOfT(UserInfo.DataBean.class);
                        // The dialog is hidden before the view check, so it is not left on screen
                        // when the view is already gone.
                        if(isLoad)
                            hideLoadingSleep();
                        // Unlike getUserInfo, this callback checks the bound view rather than the
                        // activity, and it does not test getCode() before storing the data.
                        if (userHead == null) {
                            return;
                        }

                        company = userInfo.getData().getCompany_name();
                        position = userInfo.getData().getPosition();
                        store = userInfo.getData().getCompany_shop_name();
                        address = userInfo.getData().getAddress();


                        String phone = userInfo.getData().getPhone();
                        FragmentActivity activity = getActivity();
                        activity.getClass();
                        SpUtils.saveString(phone, activity, "phone");

                        SpUtils.saveString(userInfo.getData().getNickname(), getActivity(), "nickName");
                        SpUtils.saveString(userInfo.getData().getAvatar(), getActivity(), "userHead");

                        // The avatar is loaded right away here and loaded again by loginOrOut
                        // below.
                        GlideUtils.loadImageView(getActivity(),SpUtils.getString(getActivity(), "userHead", ""), userHead);


                        SpUtils.saveString(userInfo.getData().getId(), getActivity(), "userId");

                        if (userInfo.getData().getIs_push() == 0)
                            SpUtils.saveBoolean(false, getActivity(), "isPush");
                        else
                            SpUtils.saveBoolean(true, getActivity(), "isPush");

                        if (userInfo.getData().getIs_demand() == 0)
                            SpUtils.saveBoolean(false, getActivity(), "isDemand");
                        else
                            SpUtils.saveBoolean(true, getActivity(), "isDemand");

                        loginOrOut();

                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {

                        if (getActivity() == null) {
                            return;
                        }
                        // While the dialog is showing, the message is shown through hideLoading;
                        // otherwise it appears as a toast, and in both cases only when isShowMsg
                        // is set.
                        if(isLoad) {
                            if(isShowMsg)
                                hideLoading(msg);
                            else
                                hideLoadingSleep();
                        }else{
                            if (isShowMsg)
                                showToast(msg);
                        }

                        loginOrOut();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(LoginState loginState) {
        if (loginState.isLogin()) {
            getUserInfo();
        } else {
            loginOrOut();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this tab while logged in, so edits made on other screens show up
        // in the header.
        if(SpUtils.getBoolean(getActivity(),"loginState",false)) {
            // Show the loading dialog only on the first refresh
            if(index==0){
                // First resume: index is 0, so getUserInfoExit(true) runs and raises index to 1;
                // every later resume takes the silent branch.
                getUserInfoExit(true);
            }else{
                getUserInfoExit(false);
            }
        }else{
            loginOrOut();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because unregistering waits for onDestroy, login events still arrive after the view is
        // destroyed; loginOrOut then returns early because userDesc is null.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound views are null, which the null checks in loginOrOut and
        // getUserInfoExit rely on for callbacks that finish late.
        unbinder.unbind();
    }
}
