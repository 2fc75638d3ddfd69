/*
 * Checks the user's current phone number with a verification code before moving on to rebinding
 * it. The stored phone from SpUtils is shown, sendCode asks the login service to send a code and
 * starts a 60-second countdown driven by the handler, and checkSignIn validates the typed code
 * before signIn posts it to the user service. A successful check forwards the returned edit_auth
 * value to RebindingPhoneActivity and closes this screen. The countdown state lives in the time
 * field, which the handler decrements and resets to 60 at zero; onDestroy clears pending handler
 * messages so the ticks stop with the activity.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.CheckOldMobile;
import com.talrolin.fpy.model.OftenBean;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.SpUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 验证手机号
 */
public class VerificationPhoneActivity extends BaseActivity {

    @BindView(R.id.v_phone)
    TextView vPhone;
    @BindView(R.id.v_code)
    EditText vCode;
    @BindView(R.id.send_code)
    TextView sendCode;
    @BindView(R.id.verification)
    TextView verification;
    /**
     * Seconds left in the resend countdown; the handler decrements it once per tick and restores
     * it to 60 when it runs out.
     */
    private int time = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_verification_phone);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.back, R.id.send_code, R.id.verification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.send_code:
                sendCode();
                break;
            case R.id.verification:
                checkSignIn();
                break;
        }
    }

    private void initView() {
        // Shows the phone saved under the "phone" key, or an empty string when none is stored.
        vPhone.setText(SpUtils.getString(this, "phone", ""));
        vCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化");
                // Exactly four characters switch the submit button to the themed background, and
                // any other length uses the other drawable; the button stays clickable either way,
                // so checkSignIn does its own length check.
                if (s.length() == 4) {
                    verification.setBackgroundResource(R.drawable.shape_verification_them);
                } else {
                    verification.setBackgroundResource(R.drawable.shape_verification_r6);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束");
            }
        });
    }

    private void sendCode() {
        showLoading(getString(R.string.getting));
        HashMap<String, String> param = new HashMap<>();
        param.put("type", "1");
        BaseRequest.getInstance(this)
                .getApiServise(Url.LOGIN_URL)
                .getSendOldOrNewMobile(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> oftenBean) {
                        oftenBean.setClassOfT(OftenBean.DataBean.class);
                        hideLoading();
                        // A success callback with a code other than 200 hides the loading
                        // indicator but leaves the button enabled and starts no countdown.
                        if (oftenBean.getCode() == 200) {
                            // The first tick is posted one second out and each tick posts the
                            // next, so the text counts down from "已发送（59s）" while the button stays
                            // disabled until time reaches zero.
                            handler.sendMessageDelayed(new Message(), 1000);
                            sendCode.setEnabled(false);
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // A 400 response still starts the countdown and disables the button, plus
                        // the send_often toast; for every error the loading indicator is then
                        // hidden with the server message or the net_error text.
                        if (code == 400) {
                            handler.sendMessageDelayed(new Message(), 1000);
                            sendCode.setEnabled(false);
                            showToast(getString(R.string.send_often));
                        }
                        if (isShowMsg) {
                            hideLoading(msg);
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }
                    }
                });
    }

    private void checkSignIn() {
        String code = vCode.getText().toString().trim();
        // Empty codes and codes shorter than four characters get the same error toast; longer
        // codes are not rejected here and go straight to signIn.
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.verification_code_error));
            return;
        }
        if (code.length() < 4) {
            showToast(getString(R.string.verification_code_error));
            return;
        }
        signIn(code);
    }

    private void signIn(String code) {
        HashMap<String, String> param = new HashMap<>();
        param.put("code", code);
        BaseRequest.getInstance(this)
                .getApiServise(Url.USER_URL)
                .getCheckOldMobile(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<CheckOldMobile.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<CheckOldMobile.DataBean> checkOldMobile) {
                        checkOldMobile.setClassOfT(CheckOldMobile.DataBean.class);
                        Bundle bundle = new Bundle();
                        // The edit_auth string from the response goes to RebindingPhoneActivity
                        // under the key "auth", and this screen is then closed through finishThis.
                        bundle.putString("auth", checkOldMobile.getData().getEdit_auth());
                        goToActivity(RebindingPhoneActivity.class, bundle);
                        finishThis();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        if (isShowMsg) {
                            showToast(msg);
                        } else {
                            showToast(getString(R.string.net_error));
                        }
                    }
                });
    }

    /**
     * Each message is one countdown tick. While time stays positive it shows text such as
     * "已发送（42s）" in code_color and posts the next tick a second later; at zero it shows the resent
     * text in the theme color, resets time to 60 and re-enables the button.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            time--;
            if (time > 0) {
                sendCode.setText("已发送（" + time + "s）");
                handler.sendMessageDelayed(new Message(), 1000);
                sendCode.setTextColor(getResources().getColor(R.color.code_color));
            } else {
                sendCode.setText(getString(R.string.resent));
                time = 60;
                sendCode.setTextColor(getResources().getColor(R.color.theme));
                sendCode.setEnabled(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping all queued ticks stops the self-reposting countdown from touching views after
        // the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
