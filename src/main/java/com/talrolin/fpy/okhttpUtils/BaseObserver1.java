/*
 * Routes responses as BaseObserver does, but for TReponse envelopes, which are first unwrapped
 * with getData(mContext) into an MReponse. When MyApplication.ENCRITY is on and unwrapping yields
 * null, the response is treated as an expired login. The isloginOut flag records that this
 * observer already logged the user out, so later session codes don't call loginOut again. Success,
 * onError and several non-session codes clear the flag. It also handles 50001, 90002, 90004 and
 * 400, and it reports 90001 and 90002 with isNetError false.
 */
package com.talrolin.fpy.okhttpUtils;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.MyApplication;
import com.talrolin.fpy.utils.UserUtils;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import rx.Observer;

public abstract class BaseObserver1<T> implements Observer<TReponse<T>> {

    private static final String TAG = "BaseObserver:OKHTTP";
    private Context mContext;

    protected BaseObserver1(Context context) {
        mContext = context;
    }

    private FragmentActivity fragmentActivity;
    protected BaseObserver1(Context context, FragmentActivity fragmentActivity) {
        mContext = context;
        this.fragmentActivity=fragmentActivity;
    }



    /**
     * 返回成功
     *
     * @param mReponse
     */
    public abstract void onSuccess(MReponse<T> mReponse);

    /**
     * 返回失败
     *
     * @param isNetError 是否是网络问题
     * @param msg        提示信息
     * @param code       错误码
     */
    public abstract void onCodeError(Boolean isNetError, String msg, int code);

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, e.toString());
        // Clearing the flag here lets a later session failure on this observer log the user out
        // again.
        isloginOut = false;
        if (e instanceof ConnectException || e instanceof TimeoutException
                || e instanceof NetworkErrorException
                || e instanceof UnknownHostException) {
            try {
                onCodeError(true, mContext.getString(R.string.net_error), e.hashCode());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else {
            onCodeError(false, e.getMessage(), e.hashCode());
        }
    }

    private UserUtils userUtils = new UserUtils();

    /**
     * Per observer instance, so separate observers each log out once on their own.
     */
    private boolean isloginOut = false;
    @Override
    public void onNext(TReponse<T> mReponse) {
        // Logs the arrival time in milliseconds, the same format as the HTTP log lines, so the two
        // can be lined up.
        Log.i("TReponseTime",BaseRequestEntity.getTimestamp1());
        // A null unwrap under encryption is reported with a fixed expired-login message and code
        // 0, and loginOut runs only if it hasn't already for this observer.
        if(MyApplication.ENCRITY&&mReponse.getData(mContext)==null){
            onCodeError(true, "登录过期，请重新登录", 0);
            if(!isloginOut) {
                userUtils.loginOut(mContext);
                isloginOut=true;
            }
        }else {
        MReponse<T> baseResponse = mReponse.getData(mContext);
        // This branch matches a fixed server message by exact text rather than by code, and it
        // calls loginOut even when isloginOut is already true.
        if (baseResponse.getMsg().equals("请登录访问")) {
            onCodeError(true, baseResponse.getMsg(), baseResponse.getCode());
            userUtils.loginOut(mContext);
            isloginOut=true;
        } else {
            Log.i(TAG, BaseRequestEntity.getTimestamp1()+baseResponse.toString());
            if (baseResponse.isSuccess()) {
                isloginOut = false;
                onSuccess(baseResponse);
            } else {
                // 40001 to 40004 and 90004 report, wait 500 ms, then log out only if the flag is
                // false, and set it afterwards.
                if (baseResponse.getCode() == 40003) {
                    onCodeError(true, mContext.getString(R.string.other_login), baseResponse.getCode());
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if(!isloginOut) {
                        userUtils.loginOut(mContext);
                        isloginOut=true;
                    }
                } else if (baseResponse.getCode() == 40002) {
                    onCodeError(true, baseResponse.getMsg(), baseResponse.getCode());
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if(!isloginOut) {
                        userUtils.loginOut(mContext);
                        isloginOut=true;
                    }
                } else if (baseResponse.getCode() == 50001) {
                    onCodeError(true, baseResponse.getMsg(), baseResponse.getCode());
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else if (baseResponse.getCode() == 40004) {
                    onCodeError(true, mContext.getString(R.string.login_overdue), baseResponse.getCode());
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if(!isloginOut) {
                        userUtils.loginOut(mContext);
                        isloginOut=true;
                    }
                } else if (baseResponse.getCode() == 40001) {
                    onCodeError(true, baseResponse.getMsg(), baseResponse.getCode());
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if(!isloginOut) {
                        userUtils.loginOut(mContext);
                        isloginOut=true;
                    }
                } else if (baseResponse.getCode() == 90001||baseResponse.getCode() == 90002) {
                    isloginOut = false;
                    onCodeError(false, baseResponse.getMsg(), baseResponse.getCode());
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }else if(baseResponse.getCode() == 90004){
                    onCodeError(true, baseResponse.getMsg(), baseResponse.getCode());
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if(!isloginOut) {
                        userUtils.loginOut(mContext);
                        isloginOut=true;
                    }
                }else if(baseResponse.getCode() == 400){
                    isloginOut = false;
                    onCodeError(true, baseResponse.getMsg(), baseResponse.getCode());
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Unlisted codes clear the flag and are reported without the 500 ms wait.
                    isloginOut = false;
                    onCodeError(true, baseResponse.getMsg(), baseResponse.getCode());
                }
            }
        }
        }
    }

    /**
     * 跳转页面
     */
    public void goToActivity(Class clazz) {
        mContext.startActivity(new Intent(mContext, clazz));
    }

    /**
     * 跳转页面
     */
    public void goToActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

}
