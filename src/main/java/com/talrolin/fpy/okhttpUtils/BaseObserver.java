/*
 * Rx observer base that unwraps an MReponse and routes it to onSuccess or onCodeError, handling
 * session codes itself. onNext passes responses for which MReponse.isSuccess holds to onSuccess.
 * For codes 40001 to 40004 it reports the error, waits 500 ms and logs the user out through
 * UserUtils. For 90001 it reports and, if built with a FragmentActivity, shows a NoVipDialog.
 * onError maps connection, timeout and unknown-host failures to a localized network message.
 * Subclasses implement the two abstract callbacks, and the navigation and toast helpers reuse the
 * stored context.
 */
package com.talrolin.fpy.okhttpUtils;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.talrolin.fpy.R;
import com.talrolin.fpy.utils.UserUtils;
import com.talrolin.fpy.view.NoVipDialog;
import com.talrolin.fpy.view.TipsToast;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import rx.Observer;

public abstract class BaseObserver<T> implements Observer<MReponse<T>> {

    private static final String TAG = "BaseObserver:OKHTTP";
    private Context mContext;

    /**
     * This constructor leaves fragmentActivity null, so a 90001 response is reported but no dialog
     * is shown.
     */
    protected BaseObserver(Context context) {
        mContext = context;
    }

    private FragmentActivity fragmentActivity;
    protected BaseObserver(Context context,FragmentActivity fragmentActivity) {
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
        // These four exception types are reported with isNetError true; the call is wrapped
        // because getString or the subclass callback may throw.
        if (e instanceof ConnectException || e instanceof TimeoutException
                || e instanceof NetworkErrorException
                || e instanceof UnknownHostException) {
            try {
                // There is no server code for a transport failure, so the exception's hashCode is
                // passed as the code.
                onCodeError(true, mContext.getString(R.string.net_error), e.hashCode());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else {
            // Other exceptions are reported with isNetError false and their raw message, which may
            // be null.
            onCodeError(false, e.getMessage(), e.hashCode());
        }
    }

    private UserUtils userUtils = new UserUtils();

    @Override
    public void onNext(MReponse<T> mReponse) {
        Log.i(TAG, mReponse.toString());
        if (mReponse.isSuccess()) {
            onSuccess(mReponse);
        } else {
            // Codes 40001 to 40004 all end in loginOut; 40003 and 40004 replace the server message
            // with a localized string, while 40001 and 40002 pass the server message through.
            if (mReponse.getCode() == 40003) {
                onCodeError(true, mContext.getString(R.string.other_login), mReponse.getCode());
                try {
                    // The 500 ms sleep runs on whichever thread delivers onNext and delays
                    // loginOut until after onCodeError has run.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                userUtils.loginOut(mContext);
            } else if (mReponse.getCode() == 40002) {
                onCodeError(true, mReponse.getMsg(), mReponse.getCode());
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                userUtils.loginOut(mContext);
            } else if (mReponse.getCode() == 40004) {
                onCodeError(true, mContext.getString(R.string.login_overdue), mReponse.getCode());
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                userUtils.loginOut(mContext);
            } else if (mReponse.getCode() == 40001) {
                onCodeError(true, mReponse.getMsg(), mReponse.getCode());
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                userUtils.loginOut(mContext);
            } else if (mReponse.getCode() == 90001) {
                onCodeError(true, mReponse.getMsg(), mReponse.getCode());
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // The dialog needs an activity, so it appears only when the two-argument
                // constructor was used.
                if(fragmentActivity!=null){
                    NoVipDialog noVipDialog=new NoVipDialog(fragmentActivity);
                    noVipDialog.show();
                }
            } else {
                // Any other failure code is reported with isNetError true and does not log the
                // user out.
                onCodeError(true, mReponse.getMsg(), mReponse.getCode());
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
        // A null bundle starts the activity without extras instead of failing.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

    private TipsToast toast;

    public void showToast(String msg) {
        // The toast is created on first use and then reused for every later message from this
        // observer.
        if (toast == null) toast = TipsToast.newInstance(mContext);
        toast.setText(msg);
        toast.show();
    }
}
