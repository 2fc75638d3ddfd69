/*
 * Shows the pre-login screen with three ways in: one-tap carrier login, phone-number login, or the
 * loginWeChat helper. Each button handler first checks the agreement checkbox, which is kept as
 * the selected state of the agree image. On start the shared QuickLogin helper prefetches the
 * number, and its callback sets the login_type label to either one-tap or phone login. A later tap
 * on that label reads the text back to choose between doOnePass and LoginActivity. A one-tap token
 * is posted to the login endpoint; on success the returned account fields go into SpUtils, a
 * LoginState event is posted and MainActivity opens, while LoginType events received on the main
 * thread redirect to WeChat or phone login.
 */
package com.talrolin.fpy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.base.BaseWebActivity;
import com.talrolin.fpy.base.MyApplication;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.LoginBean;
import com.talrolin.fpy.model.LoginState;
import com.talrolin.fpy.model.LoginType;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.utils.PackageInfoUtil;
import com.talrolin.fpy.utils.SpUtils;
import com.talrolin.fpy.view.NoVipDialog;
import com.talrolin.fpy.view.TipsToastLoad;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 一键登录过渡页
 */

public class LoginTransitionActivity extends BaseActivity {
    @BindView(R.id.agreement)
    TextView agreement;
    /**
     * The selected state of this image is the only record of consent, and the button handlers
     * check it before starting any login.
     */
    @BindView(R.id.agree)
    ImageView agree;
    @BindView(R.id.login_type)
    TextView loginType;

    /**
     * The shared instance is taken from MyApplication in initView and used for the number
     * prefetch, the token request and quitActivity.
     */
    private QuickLogin loginHelper;
    /**
     * Holds the launching intent's extras, which are forwarded unchanged to LoginActivity and
     * MainActivity; it is null when the activity was started without extras.
     */
    private Bundle bundle;
    /**
     * Kept in a field so onDestroy can dismiss a dialog that is still showing.
     */
    private NoVipDialog noVipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_login_transition);
        // Binding must come before initView, which writes to agreement and loginType and reads
        // agree.
        ButterKnife.bind(this);
        // Registered before any request starts, so the LoginType(2) posted by oneClickLogin's
        // error path reaches onEventLevel in this activity.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * The handler checks the consent flag before every login path; back and the checkbox itself
     * are the only ids that act without it.
     */
    @OnClick({R.id.login_type, R.id.phone, R.id.agree, R.id.we_chat, R.id.back, R.id.rl_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.we_chat:
                if (agree.isSelected()) {
                    if (OftenUtils.isNetworkAvailable(this)) {
                        OftenUtils.loginWeChat();
                        finishThis();
                    } else {
                        showToast(getString(R.string.net_error));
                    }
                } else {
                    showToast("请先勾选用户协议");
                }
                break;
            case R.id.back:
                finishThis();
                break;
            // The phone button and the rl_login row share the phone-number route and pass the same
            // extras on.
            case R.id.phone:
            case R.id.rl_login:
                if (agree.isSelected()) {
                    goToActivity(LoginActivity.class, bundle);
                } else {
                    showToast("请先勾选用户协议");
                }

                break;
            // Tapping the checkbox flips its selected state, and that state is the value the other
            // cases read.
            case R.id.agree:
                if (agree.isSelected()) {
                    agree.setSelected(false);
                } else {
                    agree.setSelected(true);
                }
                break;
            case R.id.login_type:
                if (agree.isSelected()) {
                    // The label text, set by the prefetch callbacks or by a token error, decides
                    // the route; until a callback arrives the label keeps its layout text and the
                    // tap falls through to LoginActivity.
                    if (loginType.getText().equals("一键登录")) {
                        doOnePass();
                    } else {
                        goToActivity(LoginActivity.class, bundle);
                    }
                } else {
                    showToast("请先勾选用户协议");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Span that forwards taps on its range to the wrapped listener and draws the text in the
     * paint's link colour with no underline.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    private void initView() {
        loginHelper = MyApplication.getInstance().quickLogin;

        //服务协议
        SpannableStringBuilder builder2 = new SpannableStringBuilder();
        // The offsets below count characters in this exact text: positions 10–18 cover the
        // eight-character privacy-policy title and 21–29 the eight-character user-agreement title,
        // so any change to the wording must move these numbers.
        SpannableString sp1 = new SpannableString("登录即代表您已同意 法拍管家隐私政策 与 法拍管家用户协议 并授权获取本机号码");
        sp1.setSpan(new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page URL is read from SpUtils under "PolicyUrl" at tap time, and an empty
                // string is passed on if nothing was saved.
                goToWeb(SpUtils.getString(LoginTransitionActivity.this, "PolicyUrl", ""), "隐私政策");
            }
        }), 10, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan fcs1 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme));
        sp1.setSpan(fcs1, 10, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        sp1.setSpan(new Clickable(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToWeb(SpUtils.getString(LoginTransitionActivity.this, "AgreementUrl", ""), "用户协议");
            }
        }), 21, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme)), 21, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder2.append(sp1);

        agreement.setText(builder2);
        // ClickableSpans get taps only when the TextView uses LinkMovementMethod; the transparent
        // highlight that follows hides the pressed-link background.
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
        agreement.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));

        // The prefetch starts as soon as the screen is built, so the label is usually settled
        // before the user taps it.
        prefetchNumber();

        // A mock IMEI is saved as deviceId only when none is stored yet, so the value stays the
        // same across launches.
        if (SpUtils.getString(this, "deviceId", "").isEmpty()) {
            SpUtils.saveString(PackageInfoUtil.getMockImei(), this, "deviceId");
        }
        bundle = getIntent().getExtras();
    }

    /**
     * 判断手机网络环境是否支持一键登录
     */
    private void prefetchNumber() {
        // Both callbacks post their label change through runOnUiThread, and both call
        // saveAgreement whatever the outcome.
        loginHelper.prefetchMobileNumber(new QuickLoginPreMobileListener() {
            /**
             * 成功回调
             *
             * @param YDToken      YDToken
             * @param mobileNumber 脱敏后的手机号码
             */
            @Override
            public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
                Log.d("TAG", "[onGetMobileNumberSuccess]callback mobileNumber is:" + mobileNumber);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loginType.setText("一键登录");
                        MyApplication.getInstance().saveAgreement();
                    }
                });
            }

            /**
             * 失败回调
             *
             * @param YDToken YDToken
             * @param msg     取号失败原因描述
             */
            @Override
            public void onGetMobileNumberError(String YDToken, String msg) {
                Log.e("TAG", "[onGetMobileNumberError]callback error msg is:" + msg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loginType.setText("手机号登录");
                        MyApplication.getInstance().saveAgreement();
                    }
                });
            }
        });
    }

    /**
     * The loading indicator shown here is hidden by every token callback except success; on
     * success oneClickLogin's observer hides it instead.
     */
    private void doOnePass() {
        showLoading(getString(R.string.loading));
        loginHelper.onePass(new QuickLoginTokenListener() {
            @Override
            public void onGetTokenSuccess(String YDToken, String accessCode) {
                Log.e("TAG", "onGetTokenSuccess");
                oneClickLogin(YDToken, accessCode);
            }

            @Override
            public void onGetTokenError(String errorCode, String errorMsg) {
                hideLoading();
                Log.d("TAG", "获取运营商token失败:" + errorMsg);
                // After a token error the label switches so that the next tap on it opens
                // LoginActivity.
                loginType.setText("手机号登录");
            }

            @Override
            public boolean onExtendMsg(JSONObject extendMsg) {
                hideLoading();
                // Extended SDK messages also end the loading state; the base class's return value
                // is passed through.
                return super.onExtendMsg(extendMsg);
            }

            @Override
            public void onCancelGetToken() {
                hideLoading();
                Log.d("TAG", "用户取消登录");
            }
        });
    }

    /**
     * Sends login type "5" with the SDK token and access code; the request runs on the io
     * scheduler and its result is delivered on the main thread.
     */
    private void oneClickLogin(String token, String accessToken) {
        // The toast is cancelled in both onSuccess and onCodeError, so it never outlives the
        // request's outcome.
        TipsToastLoad toast = TipsToastLoad.newInstance(getApplicationContext());
        toast.show();
        HashMap<String, String> param = new HashMap<>();
        param.put("type", "5");
        param.put("token", token);
        param.put("accessToken", accessToken);
        BaseRequest.getInstance(this).getApiServise(Url.LOGIN_URL)
                .getLoginMsg(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<LoginBean.DataBean>(this, this) {
                    @Override
                    public void onSuccess(MReponse<LoginBean.DataBean> loginBean) {
                        loginBean.setClassOfT(LoginBean.DataBean.class);
                        hideLoading(getString(R.string.sign_in_success));
                        toast.cancel();

                        // Numeric ids and coordinates are stored as strings through
                        // String.valueOf, so readers must parse them back.
                        SpUtils.saveString(String.valueOf(loginBean.getData().getAgent_id()), LoginTransitionActivity.this, "AgentId");
                        SpUtils.saveString(String.valueOf(loginBean.getData().getCompany_id()), LoginTransitionActivity.this, "CompanyID");
                        SpUtils.saveString(loginBean.getData().getToken(), LoginTransitionActivity.this, "token");
                        SpUtils.saveBoolean(true, LoginTransitionActivity.this, "loginState");
                        SpUtils.saveString(loginBean.getData().getCity_name(), LoginTransitionActivity.this, "city");
                        SpUtils.saveString(String.valueOf(loginBean.getData().getCity_code()), LoginTransitionActivity.this, "CacheCityId");
                        SpUtils.saveString(String.valueOf(loginBean.getData().getLat()), LoginTransitionActivity.this, "CacheLatitude");
                        SpUtils.saveString(String.valueOf(loginBean.getData().getLng()), LoginTransitionActivity.this, "CacheLongitude");
                        SpUtils.saveString(loginBean.getData().getApplets_id(), LoginTransitionActivity.this, "appletsId");
                        SpUtils.saveString(loginBean.getData().getCom_id(), LoginTransitionActivity.this, "comId");
                        SpUtils.saveString(loginBean.getData().getCom_key(), LoginTransitionActivity.this, "comKey");
                        SpUtils.saveString(loginBean.getData().getEn_key(), LoginTransitionActivity.this, "enKey");
                        SpUtils.saveString(loginBean.getData().getApp_logo(), LoginTransitionActivity.this, "app_logo");
                        SpUtils.saveString(loginBean.getData().getWechat_version(), LoginTransitionActivity.this, "wechat_version");
                        // The login broadcast goes out before navigation, so subscribers see the
                        // new state before MainActivity starts.
                        EventBus.getDefault().post(new LoginState(true));

                        // The SDK page is closed first, then MainActivity opens with the same
                        // extras and this screen finishes.
                        loginHelper.quitActivity();
                        goToActivity(MainActivity.class, bundle);
                        finishThis();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        toast.cancel();
                        // Code 90001 closes the SDK page and shows NoVipDialog; any other code
                        // posts LoginType(2), which this activity's onEventLevel receives and
                        // answers by opening LoginActivity.
                        if (code == 90001) {
                            loginHelper.quitActivity();
                            noVipDialog = new NoVipDialog(LoginTransitionActivity.this);
                            noVipDialog.show();
                        } else {
                            EventBus.getDefault().post(new LoginType(2));
                        }

                        // isShowMsg decides whether the server message is shown when loading ends
                        // or the indicator is simply hidden.
                        if (isShowMsg) {
                            hideLoading(msg);
                        } else {
                            hideLoading();
                        }
                    }
                });
    }

    /**
     * Opens BaseWebActivity with the page URL and title passed as the "url" and "title" extras.
     */
    private void goToWeb(String url, String title) {
        Intent mIntent = new Intent(this, BaseWebActivity.class);
        mIntent.putExtra("url", url);
        mIntent.putExtra("title", title);
        startActivity(mIntent);
    }

    /**
     * Always closes the SDK page first. gid 1 takes the WeChat route, but only when the network is
     * available; any other gid opens LoginActivity. Loading is hidden on every path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLevel(LoginType loginType) {
        loginHelper.quitActivity();
        if (loginType.getGid() == 1) {
            if (OftenUtils.isNetworkAvailable(this)) {
                OftenUtils.loginWeChat();
                finishThis();
            } else {
                showToast(getString(R.string.net_error));
            }
        } else {
            goToActivity(LoginActivity.class, bundle);
        }
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity, and the dialog is
        // dismissed so no window is left attached to it.
        EventBus.getDefault().unregister(this);
        if (noVipDialog != null) {
            noVipDialog.dismiss();
            noVipDialog = null;
        }
    }
}
