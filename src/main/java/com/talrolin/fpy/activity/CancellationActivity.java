/*
 * Shows a screen from which the signed-in user can cancel their account. A click on the
 * cancellation button opens a two-button dialog, and only its right button sends the request. The
 * request posts an empty parameter map to the user service off the main thread and delivers the
 * result on the main thread. On success the user is logged out, the main screen opens and this
 * screen closes; on error a toast shows the server message or a general network message.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.OftenBean;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.UserUtils;
import com.talrolin.fpy.view.UniversalDialog;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CancellationActivity extends BaseActivity {

    /**
     * Kept as a field so that onDestroy can dismiss a dialog still showing when the activity goes
     * away.
     */
    private UniversalDialog clearDialog;
    private UserUtils userUtils = new UserUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_cancellation);
        ButterKnife.bind(this);
    }

    /**
     * Both ids are routed here by the binding; any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.back, R.id.cancellation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.cancellation:
                cancellationDialog();
                break;
        }
    }

    /**
     * Builds a new dialog on each call and replaces the field's reference.
     */
    private void cancellationDialog() {
        clearDialog = new UniversalDialog(this, getString(R.string.cancellation_tips), getString(R.string.no), getString(R.string.yes));
        clearDialog.show();
        // Left dismisses the dialog with no request; right goes straight to the network call.
        clearDialog.setDialogListener(new UniversalDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                clearDialog.dismiss();
            }
            @Override
            public void onRight() {
                Cancellation();
            }
        });
    }

    /**
     * Callbacks run on the main thread because of observeOn, so they can show toasts and start
     * activities.
     */
    private void Cancellation() {
        BaseRequest.getInstance(this).getApiServise(Url.USER_URL).postCancellation(BaseRequestEntity.newInstance(this).getDatas(new HashMap<>())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver1<OftenBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> oftenBean) {
                        oftenBean.setClassOfT(OftenBean.DataBean.class);
                        userUtils.loginOut(CancellationActivity.this);
                        showToast(getString(R.string.cancellation_success));
                        goToActivity(MainActivity.class);
                        finishThis();
                    }

                    // isShowMsg picks the server's message over the fixed network-error text.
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
     * Dismissing here stops the dialog from outliving its activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (clearDialog != null) {
            clearDialog.dismiss();
            clearDialog = null;
        }
    }
}
