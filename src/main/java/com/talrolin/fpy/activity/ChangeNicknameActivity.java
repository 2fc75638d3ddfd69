/*
 * Lets the user edit the nickname stored locally under "nickName" and send it to the server. The
 * field starts with the saved value. Save runs editNickname, which checks the trimmed text and
 * then calls changeNickname. The stored value, toast, LoginState event and closing of the screen
 * all happen only in the success callback, so a failed request keeps the old nickname.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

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

public class ChangeNicknameActivity extends BaseActivity {
    @BindView(R.id.nickname)
    EditText nickname;//昵称
    @BindView(R.id.clear_all)
    RelativeLayout clearAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nickname);
        ButterKnife.bind(this);
        // An empty default means the field starts blank when no nickname has been saved.
        nickname.setText(SpUtils.getString(this, "nickName", ""));
    }

    @OnClick({R.id.back, R.id.save, R.id.clear_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.clear_all:
                nickname.setText("");
                break;
            case R.id.save:
                editNickname();
                break;
        }
    }

    /**
     * The checks run in order: trim, reject empty, reject length over 10, then reject if
     * validateNickname returns true. Only text that passes every check is sent. For example, "
     * abc  " becomes "abc", length 3, and reaches the format check.
     */
    private void editNickname() {
        String nickname1 = nickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickname1)) {
            showToast("昵称不能为空");
            return;
        }
        // The isEmpty check above already rules out length 0, so only text longer than 10 reaches
        // the else branch. An 11-character name gets the toast. Length counts Java chars, not
        // bytes.
        if (nickname1.length() >= 1 && nickname1.length() <= 10) {
        } else {
            showToast("只能输入10位以内");
            return;
        }
        // A true result from this helper rejects the nickname.
        if (OftenUtils.validateNickname(nickname1)) {
            showToast("昵称格式不符");
            return;
        }
        changeNickname(nickname1);
    }

    /**
     * 修改昵称
     */
    private void changeNickname(String nickname1) {
        HashMap<String, String> param = new HashMap<>();
        param.put("nickname", nickname1);
        // The request runs on the io scheduler and the callbacks run on the main thread, so the
        // toasts and finishThis can touch the UI.
        BaseRequest.getInstance(this).getApiServise(Url.USER_URL)
                .getEditNickName(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(ChangeNicknameActivity.this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> baseResponse) {
                        baseResponse.setClassOfT(OftenBean.DataBean.class);
                        // The new nickname is saved locally only after the server accepts it. The
                        // LoginState(true) event then lets subscribers refresh the user data they
                        // show.
                        SpUtils.saveString(nickname1, ChangeNicknameActivity.this, "nickName");
                        showToast("修改成功");
                        EventBus.getDefault().post(new LoginState(true));
                        finishThis();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // isShowMsg chooses between the server's message and the generic
                        // network-error string.
                        if (isShowMsg)
                            showToast(msg);
                        else
                            showToast(getString(R.string.net_error));
                    }
                });
    }
}
