/*
 * Phone-number login screen: a user requests an SMS code, enters it, and signs in, or leaves
 * through a WeChat login. Clicks arrive in onViewClicked, which sends code requests through
 * getCode and sendCode and login through checkSignIn and signIn. Each request runs on the io
 * scheduler and delivers its result on the main thread. A successful code request, or one answered
 * with code 400, starts a 60-second countdown in the shared Handler that keeps the send button
 * disabled. A successful login stores the returned account data, posts a LoginState event and
 * opens MainActivity.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.LoginBean;
import com.talrolin.fpy.model.LoginState;
import com.talrolin.fpy.model.OftenBean;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.utils.SpUtils;
import com.talrolin.fpy.view.NoVipDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_send)
    TextView loginSend;
    @BindView(R.id.login_code)
    EditText loginCode;

    /**
     * Seconds left in the resend countdown; the handler counts it down and sets it back to 60 when
     * it reaches zero.
     */
    private int time = 60;
    /**
     * Extras this screen was started with, passed on unchanged to MainActivity after a successful
     * login.
     */
    private Bundle bundle;
    /**
     * Kept in a field so that onDestroy can dismiss a dialog that is still showing.
     */
    private NoVipDialog noVipDialog;

    // IWXAPI 是第三方app和微信通信的openApi接口
    private IWXAPI msgApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Stored before any click can happen, so signIn can forward it later; this may be null if
        // the starting intent carried no extras.
        bundle = getIntent().getExtras();
    }

    @OnClick({R.id.back, R.id.login, R.id.login_send, R.id.login_we_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.login_send:
                getCode();
                break;
            case R.id.login:
                checkSignIn();
                break;
            case R.id.login_we_chat:
                // The WeChat branch checks the network first, because the screen is closed right
                // after the WeChat login starts and nothing here reports a later failure.
                if (!OftenUtils.isNetworkAvailable(LoginActivity.this)) {
                    showToast(getString(R.string.net_error));
                    return;
                }
                OftenUtils.loginWeChat();
                finishThis();
                break;
            default:
                break;
        }
    }

    /**
     * 验证手机号
     */
    private void getCode() {
        // Trimmed input, so a field holding only spaces counts as empty.
        String phone = loginPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.phone_num));
            return;
        }
        // A true result from OftenUtils.validatePhoneNumber shows the phone-format message and
        // stops here without any request.
        if (OftenUtils.validatePhoneNumber(phone)) {
            showToast(getString(R.string.phone_sure_num));
            return;
        }
        sendCode(phone);
    }

    /**
     * 发送验证码
     */
    private void sendCode(String phone) {
        showLoading(getString(R.string.getting));
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // The server request uses type "1" for the code request, while signIn uses type "4" for
        // login on the same LOGIN_URL service.
        map.put("type", "1");
        BaseRequest.getInstance(LoginActivity.this)
                .getApiServise(Url.LOGIN_URL)
                .getLoginCode(BaseRequestEntity.newInstance(LoginActivity.this)
                        .getDatas(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(LoginActivity.this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> bean) {
                        hideLoading();
                        int code = bean.getCode();
                        // Only a 200 result starts the countdown; the first message fires after
                        // one second, and disabling the button blocks a second tap during the
                        // countdown.
                        if (code == 200) {
                            handler.sendMessageDelayed(new Message(), 1000);
                            loginSend.setEnabled(false);
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String message, int code) {
                        // A 400 result also starts the countdown and shows the send-too-often
                        // toast, and the branch below still hides the loader with its own message.
                        if (code == 400) {
                            handler.sendMessageDelayed(new Message(), 1000);
                            loginSend.setEnabled(false);
                            showToast(getString(R.string.send_often));
                        }
                        // When isShowMsg is true, the server message goes to hideLoading;
                        // otherwise the generic network error is shown.
                        if (isShowMsg){
                            hideLoading(message);
                        }else {
                            hideLoading(getString(R.string.net_error));
                        }

                    }
                });
    }

    /**
     * 验证登录信息
     */
    private void checkSignIn() {
        String phone = loginPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.phone_num));
            return;
        }
        if (OftenUtils.validatePhoneNumber(phone)) {
            showToast(getString(R.string.phone_sure_num));
            return;
        }
        String code = loginCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.verification_code_error));
            return;
        }
        // Rejects codes shorter than four characters after trimming; for example "123" stops here,
        // and "1234" goes on to signIn.
        if (code.length() < 4) {
            showToast(getString(R.string.verification_code_error));
            return;
        }
        signIn(phone, code);
    }

    /**
     * 登录
     */
    private void signIn(String phone, String code) {
        showLoading(getString(R.string.loading));

        HashMap<String, String> map = new HashMap<>();
        map.put("type", "4");
        map.put("phone", phone);
        map.put("code", code);
        BaseRequest.getInstance(LoginActivity.this)
                .getApiServise(Url.LOGIN_URL)
                .getLoginMsg(BaseRequestEntity.newInstance(LoginActivity.this)
                        .getDatas(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<LoginBean.DataBean>(LoginActivity.this,this) {
                    @Override
                    public void onSuccess(MReponse<LoginBean.DataBean> bean) {
                        // Tells the response its data class, setting LoginBean.DataBean before the
                        // fields below are read.
                        bean.setClassOfT(LoginBean.DataBean.class);
                        hideLoadingSleep();
                        // Each call passes a response field and a key to SpUtils. Numeric ids and
                        // coordinates are turned into strings with String.valueOf, and the login
                        // flag is saved as a boolean.
                        SpUtils.saveString(String.valueOf(bean.getData().getAgent_id()), LoginActivity.this, "AgentId");
                        SpUtils.saveString(String.valueOf(bean.getData().getCompany_id()), LoginActivity.this, "CompanyID");
                        SpUtils.saveString(bean.getData().getToken(), LoginActivity.this, "token");
                        SpUtils.saveBoolean(true, LoginActivity.this, "loginState");
                        SpUtils.saveString(bean.getData().getCity_name(), LoginActivity.this, "city");
                        SpUtils.saveString(String.valueOf(bean.getData().getCity_code()), LoginActivity.this, "CacheCityId");
                        SpUtils.saveString(String.valueOf(bean.getData().getLat()), LoginActivity.this, "CacheLatitude");
                        SpUtils.saveString(String.valueOf(bean.getData().getLng()), LoginActivity.this, "CacheLongitude");
                        SpUtils.saveString(bean.getData().getApplets_id(), LoginActivity.this, "appletsId");
                        SpUtils.saveString(bean.getData().getCom_id(), LoginActivity.this, "comId");
                        SpUtils.saveString(bean.getData().getCom_key(), LoginActivity.this, "comKey");
                        SpUtils.saveString(bean.getData().getEn_key(), LoginActivity.this, "enKey");
                        SpUtils.saveString(bean.getData().getApp_logo(), LoginActivity.this, "app_logo");
                        SpUtils.saveString(bean.getData().getWechat_version(), LoginActivity.this, "wechat_version");
                        showToast(getString(R.string.sign_in_success));
                        // Other subscribers learn of the login through this LoginState(true) event
                        // before MainActivity opens and this screen closes.
                        EventBus.getDefault().post(new LoginState(true));
                        goToActivity(MainActivity.class, bundle);
                        finishThis();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String message, int code) {
                        // Code 90001 opens the NoVipDialog, and the loader is still hidden
                        // afterwards by the branch below.
                        if (code == 90001){
                            noVipDialog = new NoVipDialog(LoginActivity.this);
                            noVipDialog.show();
                        }

                        if (isShowMsg){
                            hideLoading(message);
                        }else {
                            hideLoading();
                        }

                    }
                });
    }

    /**
     * 发送验证码按钮倒计时
     */
    private Handler handler=new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            time--;
            if (time > 0) {
                loginSend.setText("已发送（" + time + "s）");
                handler.sendMessageDelayed(new Message(), 1000);
                loginSend.setTextColor(getResources().getColor(R.color.code_color));
            } else {
                loginSend.setText(getString(R.string.resent));
                time = 60;
                loginSend.setTextColor(getResources().getColor(R.color.theme));
                loginSend.setEnabled(true);
            }
        }
    };

    /**
     * 初始化友盟
     */
    private void initUmeng() {
        // Sets up the Umeng SDK with an app key and channel, and registers the WeChat app id and
        // secret with PlatformConfig.
        UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APP_KEY", "umeng",
                1, "");//初始化友盟
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");//appid Secret
    }


    /**
     * 注册微信
     */
    private void initWeChat() {
        // Creates the WeChat API with a null app id, then registers the id in a separate call.
        msgApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);

        // 将该 appId 注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued countdown message, so the handler no longer updates views after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        // Dismisses the NoVipDialog if it is still open and clears the field.
        if (noVipDialog!=null){
            noVipDialog.dismiss();
            noVipDialog=null;
        }
    }
}
