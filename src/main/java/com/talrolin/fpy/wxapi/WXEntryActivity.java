/*
 * Handles WeChat SDK callbacks for a WeChat login. onCreate passes the launching intent to the
 * application's shared IWXAPI, which calls back onResp. Any error result shows a failure toast and
 * closes the activity, while a successful authorization passes the returned code to signIn. signIn
 * posts the code to the login endpoint off the main thread. On success it saves the returned
 * session and account fields to preferences, posts LoginState(true) on EventBus and closes; on a
 * server or network error it shows a message and closes.
 */
package com.talrolin.fpy.wxapi;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.talrolin.fpy.BuildConfig;
import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.base.MyApplication;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.LoginBean;
import com.talrolin.fpy.model.LoginState;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.SpUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI iwxapi; //微信api

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        iwxapi = MyApplication.getInstance().getWxApi();
        // handleIntent parses the intent and dispatches it to this handler's onReq or onResp.
        iwxapi.handleIntent(getIntent(), this);
    }


    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

        // A type 2 response closes the activity and returns before the errCode switch.
        if (baseResp.getType() == 2) {
            finishThis();
            return;
        }
        // Every non-success code ends the same way: a failure toast, then finishThis, then
        // overridePendingTransition(0, 0) to drop the closing animation.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:  //用户拒绝授权
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                finishThis();
                overridePendingTransition(0, 0);
                break;

            case BaseResp.ErrCode.ERR_USER_CANCEL:  //用户取消
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                finishThis();
                overridePendingTransition(0, 0);
                break;

            case BaseResp.ErrCode.ERR_OK:   //用户同意
                if (BuildConfig.DEBUG)
                    Log.d("WXEntryActivity", baseResp.toString());
                // The cast assumes that any success reaching this branch is a SendAuth.Resp. The
                // activity stays open until signIn's request finishes.
                String code = ((SendAuth.Resp) baseResp).code;
                signIn(code);
                break;

            case BaseResp.ErrCode.ERR_SENT_FAILED: //发送失败
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                finishThis();
                overridePendingTransition(0, 0);
                break;
            default:
                Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
                finishThis();
                overridePendingTransition(0, 0);
                break;
        }
    }

    //微信登录
    private void signIn(String wxCode) {

        showLoading(getString(R.string.loading));
        // The request body holds type 2 and the one-time authorization code, and BaseRequestEntity
        // wraps it before sending.
        final HashMap<String, String> datas = new HashMap<>();
        datas.put("type", "2");
        datas.put("code", wxCode);

        // The request runs on an io thread and its result is delivered on the main thread, so the
        // observer callbacks can update views and finish the activity.
        BaseRequest.getInstance(this).getApiServise(Url.LOGIN_URL).getLoginMsg(BaseRequestEntity.newInstance(this).getDatas(datas))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())


                .subscribe(new BaseObserver1<LoginBean.DataBean>(this, this) {
                    @Override
                    public void onSuccess(MReponse<LoginBean.DataBean> loginBean) {
                        loginBean.setClassOfT(LoginBean.DataBean.class);
                        hideLoadingSleep();

                        // The + "" concatenations store values in string form, e.g. a latitude of
                        // 30.5 is saved as "30.5".
                        SpUtils.saveString(loginBean.getData().getCompany_id() + "", WXEntryActivity.this, "CompanyID");
                        SpUtils.saveString(loginBean.getData().getToken(), WXEntryActivity.this, "token");
                        SpUtils.saveBoolean(true, WXEntryActivity.this, "loginState");
                        SpUtils.saveString(loginBean.getData().getAvatar(), WXEntryActivity.this, "userHead");
                        SpUtils.saveString(loginBean.getData().getCity_name(), WXEntryActivity.this, "city");
                        SpUtils.saveString(loginBean.getData().getCity_code() + "", WXEntryActivity.this, "CacheCityId");
                        SpUtils.saveString(loginBean.getData().getLat() + "", WXEntryActivity.this, "CacheLatitude");
                        SpUtils.saveString(loginBean.getData().getLng() + "", WXEntryActivity.this, "CacheLongitude");
                        SpUtils.saveString(loginBean.getData().getApplets_id(), WXEntryActivity.this, "appletsId");  //小程序原始id
                        SpUtils.saveString(loginBean.getData().getCom_id(), WXEntryActivity.this, "comId");
                        SpUtils.saveString(loginBean.getData().getCom_key(), WXEntryActivity.this, "comKey");
                        SpUtils.saveString(loginBean.getData().getEn_key(), WXEntryActivity.this, "enKey");
                        SpUtils.saveString(loginBean.getData().getApp_logo(), WXEntryActivity.this, "app_logo");
                        SpUtils.saveString(loginBean.getData().getWechat_version(), WXEntryActivity.this, "wechat_version");

                        showToast(getString(R.string.sign_in_success));
                        // The LoginState(true) event lets EventBus subscribers react to the login,
                        // and it is posted only after every value above has been saved.
                        EventBus.getDefault().post(new LoginState(true));
                        WXEntryActivity.this.finishThis();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // isShowMsg chooses between the server's message and the generic network
                        // error text. Either way, loading is hidden and the activity closes.
                        if (isShowMsg){
                            WXEntryActivity.this.hideLoading(msg);
                        }else {
                            hideLoading(getString(R.string.net_error));
                        }
                        WXEntryActivity.this.finishThis();
                    }
                });
    }
}
