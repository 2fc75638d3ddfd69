/*
 * Lets the user attach a phone number by requesting a verification code and then submitting it
 * together with a mark from the launching intent. onViewClicked routes taps either to getCode,
 * which validates and calls sendCode, or to checkSignIn, which validates and calls signIn. A
 * main-thread Handler and the time field run a 60-second resend countdown after a successful or
 * too-frequent code request. A successful binding stores the session via SpUtils, posts a
 * LoginState on EventBus and opens MainActivity.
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

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindingPhoneActivity extends BaseActivity {
    /**
     * Seconds left before another code may be requested; it counts down from 60 and is reset to 60
     * when the countdown ends.
     */
    private int time = 60;

    // Counts the resend button down once per second until it can be used again
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message arrives one second after posting, and the decrement comes before the
            // check. So the first tick shows 59, the 60th tick reaches 0, and the button stays
            // disabled for about 60 seconds.
            time = time - 1;
            if (time > 0) {
                bindingSend.setText(getString(R.string.sent) + time + "s）");
                // Posting the next message from inside the handler keeps the chain going; only the
                // else branch ends it.
                handler.sendMessageDelayed(new Message(), 1000);
                bindingSend.setTextColor(getResources().getColor(R.color.code_color));
            } else {
                bindingSend.setText(getString(R.string.resent));
                time = 60;
                bindingSend.setTextColor(getResources().getColor(R.color.theme));
                bindingSend.setEnabled(true);
            }
        }
    };
    @BindView(R.id.binding_phone)
    EditText bindingPhone;
    @BindView(R.id.binding_send)
    TextView bindingSend;
    @BindView(R.id.binding_code)
    EditText bindingCode;

    /**
     * Sent unchanged with the sign-in request; it stays null when the intent carries no extras.
     */
    private String mark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_binding_phone);
        // Binding must follow setContentView because it searches the window's views by id;
        // initView then reads the intent.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.back, R.id.binding_send, R.id.binding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.binding_send:
                getCode();
                break;
            case R.id.binding:
                checkSignIn();
                break;
        }
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
            mark = bundle.getString("mark");
    }

    private void getCode() {
        String phone = bindingPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.phone_num));
            return;
        }
        // A true result from validatePhoneNumber is treated as a rejected number: a toast is shown
        // and no request is sent.
        if (OftenUtils.validatePhoneNumber(phone)) {
            showToast(getString(R.string.phone_sure_num));
            return;
        }
        sendCode(phone);
    }

    private void sendCode(String phone) {
        showLoading(getString(R.string.getting));
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // Only the phone and a fixed type value of "2" are sent; the map passes through
        // BaseRequestEntity.getDatas before reaching getLoginCode.
        map.put("type", "2");
        BaseRequest.getInstance(this).getApiServise(Url.LOGIN_URL)
                .getLoginCode(BaseRequestEntity.newInstance(this).getDatas(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(this) {

                    // A failure here only hides the loading indicator with a generic message; the
                    // countdown is not started, so the user can retry at once.
                    @Override
                    public void onError(Throwable e) {
                        hideLoading(getString(R.string.get_failed));
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> oftenBean) {
                        hideLoading();
                        // Only a code of 200 starts the countdown. The button is disabled
                        // meanwhile so sendCode cannot be re-entered.
                        if (oftenBean.getCode() == 200) {
                            handler.sendMessageDelayed(new Message(), 1000);
                            bindingSend.setEnabled(false);
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // A 400 reply also starts the timer and disables the button, and adds a
                        // toast about sending too often; other codes only hide the loading
                        // indicator with the server message or a generic text.
                        if (code == 400) {
                            handler.sendMessageDelayed(new Message(), 1000);
                            bindingSend.setEnabled(false);
                            showToast(getString(R.string.send_often));
                        }
                        if (isShowMsg)
                            hideLoading(msg);
                        else
                            hideLoading(getString(R.string.get_failed));
                    }
                });
    }

    private void checkSignIn() {
        String phone = bindingPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.phone_num));
            return;
        }
        if (OftenUtils.validatePhoneNumber(phone)) {
            showToast(getString(R.string.phone_sure_num));
            return;
        }
        String code = bindingCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.verification_code_error));
            return;
        }
        // Codes shorter than four characters are rejected: "123" fails while "1234" goes on to
        // signIn. No upper length is checked here.
        if (code.length() < 4) {
            showToast(getString(R.string.verification_code_error));
            return;
        }
        signIn(phone, code);
    }

    private void signIn(String phone, String code) {
        showLoading(getString(R.string.loading));
        HashMap<String, String> map = new HashMap<>();
        map.put("mark", mark);
        map.put("phone", phone);
        map.put("code", code);
        BaseRequest.getInstance(this).getApiServise(Url.BINDING_URL)
                .bindingPhone(BaseRequestEntity.newInstance(this).getDatas(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<LoginBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<LoginBean.DataBean> bindingBean) {
                        bindingBean.setClassOfT(LoginBean.DataBean.class);
                        hideLoadingSleep();
                        // The token, a true loginState flag and the avatar are saved under the
                        // keys "token", "loginState" and "userHead" before anyone is notified.
                        SpUtils.saveString(bindingBean.getData().getToken(), BindingPhoneActivity.this, "token");
                        SpUtils.saveBoolean(true, BindingPhoneActivity.this, "loginState");
                        SpUtils.saveString(bindingBean.getData().getAvatar(), BindingPhoneActivity.this, "userHead");
                        showToast(getString(R.string.sign_in_success));
                        // The event is posted before MainActivity starts and this screen finishes,
                        // so subscribers already registered see the new login state.
                        EventBus.getDefault().post(new LoginState(true));
                        goToActivity(MainActivity.class);
                        finishThis();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        if (isShowMsg)
                            hideLoading(msg);
                        else
                            hideLoading(getString(R.string.net_error));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending countdown message, so handleMessage never updates bindingSend
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
