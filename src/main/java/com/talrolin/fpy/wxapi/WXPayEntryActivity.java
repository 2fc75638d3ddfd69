/*
 * Activity that implements IWXAPIEventHandler and View.OnClickListener, whose onReq, onResp and
 * onClick handlers all have empty bodies and take no action.
 */
package com.talrolin.fpy.wxapi;

import android.view.View;

import com.talrolin.fpy.base.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调
 */

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler,View.OnClickListener {

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }
}
