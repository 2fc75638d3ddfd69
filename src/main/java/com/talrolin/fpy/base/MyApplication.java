/*
 * Starts app-wide services and exposes them through static getters. onCreate records the instance
 * and opens a session on the fpgj.db database, then starts push and one-click login only if the
 * isAgree flag has been stored. The WeChat API is created lazily from the stored comId, or
 * directly through registerWeChat. saveAgreement fetches agreement, policy and customer-service
 * settings from the index API and writes each value to SpUtils under a fixed key.
 */
package com.talrolin.fpy.base;

import android.app.Application;

import com.netease.nis.quicklogin.QuickLogin;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.greendao.DaoMaster;
import com.talrolin.fpy.greendao.DaoSession;
import com.talrolin.fpy.model.Agreement;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.SpUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import cn.jpush.android.api.JPushInterface;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 应用入口：数据库、微信、一键登录、推送，以及启动时保存的协议和客服信息。
 */
public class MyApplication extends Application {

    /**
     * 接口参数是否加密（BaseRequestEntity.getDatas）
     */
    public static boolean ENCRITY = false;

    /**
     * Assigned in onCreate; getInstance returns null before Application.onCreate has run.
     */
    private static MyApplication instance;
    /**
     * Created once in onCreate; getDaoSession returns null until then.
     */
    private static DaoSession daoSession;
    private IWXAPI wxApi;
    /**
     * Stays null until init runs, so it is null on any launch where isAgree is still false.
     */
    public QuickLogin quickLogin;

    public static MyApplication getInstance() {
        return instance;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // On a schema upgrade, greenDAO's DevOpenHelper drops and recreates all tables, so rows
        // stored earlier are lost.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "fpgj.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        // 用户同意协议后才初始化第三方服务（GuideActivity.sure），以后的启动直接初始化
        if (SpUtils.getBoolean(this, "isAgree", false)) {
            init();
        }
    }

    /**
     * 初始化推送和一键登录
     */
    public void init() {
        JPushInterface.init(this);
        quickLogin = QuickLogin.getInstance(this, "");
    }

    public IWXAPI getWxApi() {
        // Registers on the first call using the appId stored under comId; later calls return the
        // same instance until registerWeChat replaces it.
        if (wxApi == null) {
            registerWeChat(SpUtils.getString(this, "comId", ""));
        }
        return wxApi;
    }

    /**
     * 将 appId 注册到微信
     */
    public void registerWeChat(String appId) {
        // Replaces any earlier wxApi, so after this call getWxApi returns the client for the new
        // appId.
        wxApi = WXAPIFactory.createWXAPI(this, appId, true);
        wxApi.registerApp(appId);
    }

    /**
     * 获取协议、隐私政策、推荐页地址和客服信息，保存到本地供各页面读取
     */
    public void saveAgreement() {
        // The request sends no parameters of its own; it runs on an io thread and delivers the
        // result on the main thread.
        BaseRequest.getInstance(this).getApiServise(Url.INDEX_URL)
                .getAgreement(BaseRequestEntity.newInstance(this).getDatas(new HashMap<String, String>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<Agreement.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<Agreement.DataBean> mReponse) {
                        Agreement.DataBean data = mReponse.getData();
                        SpUtils.saveString(data.getAgreement_url(), MyApplication.this, "AgreementUrl");
                        SpUtils.saveString(data.getPolicy_url(), MyApplication.this, "PolicyUrl");
                        SpUtils.saveString(data.getRecommend_url(), MyApplication.this, "RecommendUrl");
                        SpUtils.saveString(data.getCustomer_url(), MyApplication.this, "CustomerUrl");
                        SpUtils.saveString(data.getService_url(), MyApplication.this, "ServiceUrl");
                        SpUtils.saveString(data.getCustomer_name(), MyApplication.this, "CustomerName");
                        SpUtils.saveString(data.getCustomer_phone(), MyApplication.this, "CustomerPhone");
                        SpUtils.saveString(data.getCustomer_num(), MyApplication.this, "CustomerNum");
                        SpUtils.saveString(data.getService_num(), MyApplication.this, "ServiceNum");
                        SpUtils.saveString(data.getMap_house(), MyApplication.this, "map_house");
                        SpUtils.saveString(data.getHouse_advert(), MyApplication.this, "house_advert");
                        SpUtils.saveInt(data.getDistance(), MyApplication.this, "Distance");
                    }

                    @Override
                    public void onCodeError(Boolean isNetError, String msg, int code) {
                    }
                });
    }
}
