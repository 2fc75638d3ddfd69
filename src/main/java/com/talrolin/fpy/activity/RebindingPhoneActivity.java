/*
 * Lets a user replace the account's phone number. They enter a new number, request an SMS code,
 * type the code, tick the agreement box and submit. Sending a code starts a once-per-second
 * countdown driven by the handler, which locks the send button until it runs out. Submitting sends
 * the auth value from the starting Intent with the new number and code; on success the number is
 * saved, a LoginState event is posted and the screen closes. Pending countdown messages are
 * dropped in onDestroy.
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
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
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

public class RebindingPhoneActivity extends BaseActivity {

    @BindView(R.id.binding_phone)
    EditText bindingPhone;
    @BindView(R.id.binding_send_code)
    TextView bindingSendCode;
    @BindView(R.id.binding_code)
    EditText bindingCode;
    @BindView(R.id.select_all)
    CheckedTextView selectAll;
    @BindView(R.id.binding)
    TextView binding;
    /**
     * Seconds left on the resend countdown. Each handler tick decrements it, and it is reset to 60
     * once it reaches zero.
     */
    private int time = 60;
    /**
     * Taken from the starting Intent and sent as edit_auth when submitting the new number.
     */
    private String auth;
    /**
     * Created on the main thread during construction, so it runs on the main looper and may touch
     * views directly. Each message is one tick. The first tick turns time 60 into 59, shows 59s
     * and schedules the next. About a minute after the first tick, the sixtieth one drops time to
     * 0, restores the resend text and colour and re-enables the button.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            time--;
            if (time > 0) {
                bindingSendCode.setText("已发送（" + time + "s）");
                // Each tick schedules the next, so one chain runs for the whole countdown; the
                // disabled send button keeps a tap from starting a second chain.
                handler.sendMessageDelayed(new Message(), 1000);
                bindingSendCode.setTextColor(getResources().getColor(R.color.code_color));

            } else {
                bindingSendCode.setText(getString(R.string.resent));
                time = 60;
                bindingSendCode.setTextColor(getResources().getColor(R.color.theme));
                bindingSendCode.setEnabled(true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_rebinding_phone);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        // Requires the starting Intent to carry extras, since getExtras is dereferenced directly.
        // A missing auth key leaves auth null, and it is sent that way.
        Bundle bundle = getIntent().getExtras();
        auth = bundle.getString("auth");
        bindingCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化");
                // Highlights the submit button only when the code is exactly 4 characters and the
                // phone field holds 11. This is re-evaluated only on code edits and is styling
                // alone; checkSignIn does its own checks.
                if (s.length() == 4 && bindingPhone.getText().toString().length() == 11) {
                    binding.setBackgroundResource(R.drawable.shape_verification_them);
                } else {
                    binding.setBackgroundResource(R.drawable.shape_verification_r6);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束");
            }
        });
    }

    @OnClick({R.id.back, R.id.binding, R.id.binding_send_code, R.id.select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.binding:
                // The agreement box keeps its state in the View's selected flag, not its checked
                // flag, so it is read with isSelected to match the toggle below.
                if (selectAll.isSelected()) {
                    checkSignIn();
                } else {
                    showToast("请先同意协议");
                }
                break;
            case R.id.binding_send_code:
                getCode();
                break;
            case R.id.select_all:
                // Flips the selected flag on each tap; that flag alone decides whether submission
                // is allowed.
                if (selectAll.isSelected()) {
                    selectAll.setSelected(false);
                } else {
                    selectAll.setSelected(true);
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getCode() {

        String phone = bindingPhone.getText().toString().trim();
        // Empty input and a true result from OftenUtils.validatePhoneNumber each show a toast and
        // stop before any request.
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.phone_num));
            return;
        }
        if (OftenUtils.validatePhoneNumber(phone)) {
            showToast(getString(R.string.phone_sure_num));
            return;
        }
        sendCode(phone);
    }


    private void sendCode(String phone) {
        showLoading(getString(R.string.getting));
        HashMap<String, String> param = new HashMap<>();
        param.put("type", "2");
        param.put("phone", phone);
        // The code request goes to the LOGIN_URL service, while the later check of the new number
        // goes to USER_URL.
        BaseRequest.getInstance(this)
                .getApiServise(Url.LOGIN_URL)
                .getSendOldOrNewMobile(BaseRequestEntity
                        .newInstance(this)
                        .getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> oftenBean) {
                        oftenBean.setClassOfT(OftenBean.DataBean.class);
                        hideLoading();
                        // The countdown starts only on code 200. Any other code reaching onSuccess
                        // just hides loading and leaves the button enabled.
                        if (oftenBean.getCode() == 200) {
                            handler.sendMessageDelayed(new Message(), 1000);
                            bindingSendCode.setEnabled(false);
                        }
                    }

                    @Override
                    public void onCodeError(
                            Boolean isShowMsg, String msg, int code) {
                        // A 400 error still starts the countdown and disables the button, with an
                        // extra toast, so the user must wait before retrying; other codes leave
                        // the button usable.
                        if (code == 400) {
                            handler.sendMessageDelayed(new Message(), 1000);
                            bindingSendCode.setEnabled(false);
                            showToast(getString(R.string.send_often));
                        }
                        // isShowMsg chooses between the server's message and a generic network
                        // error text.
                        if (isShowMsg) {
                            hideLoading(msg);
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }
                    }
                });

    }

    /**
     * Repeats the phone checks from getCode, then requires a code of at least 4 characters; a
     * longer code such as "12345" still passes.
     */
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
        if (code.length() < 4) {
            showToast(getString(R.string.verification_code_error));
            return;
        }
        signIn(phone, code);
    }


    /**
     * phone and code are captured by the anonymous observer below, so they must stay effectively
     * final.
     */
    private void signIn(String phone, String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("edit_auth", auth);
        map.put("new_phone", phone);
        map.put("code", code);
        BaseRequest.getInstance(this).
                getApiServise(Url.USER_URL)
                .getCheckNewMobile(BaseRequestEntity.
                        newInstance(this).
                        getDatas(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> datas) {
                        datas.setClassOfT(OftenBean.DataBean.class);
                        showToast("绑定成功");
                        // The new number is saved before the event is posted and the screen
                        // finishes, so it is already stored when LoginState(true) goes out.
                        SpUtils.saveString(phone, RebindingPhoneActivity.this, "phone");
                        EventBus.getDefault().post(new LoginState(true));
                        finishThis();
                    }

                    @Override
                    public void onCodeError(
                            Boolean isShowMsg, String msg, int code) {
                        // Unlike sendCode, failures here do not hide a loading indicator, since
                        // signIn never shows one.
                        if (isShowMsg) {
                            showToast(msg);
                        } else {
                            showToast(getString(R.string.net_error));
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so the handler does not update views of a destroyed
        // activity or keep it referenced through queued messages.
        handler.removeCallbacksAndMessages(null);
    }
}
