/*
 * Lets the user pick a hometown city and save it. initView fills in the current name and cityCode
 * from the intent extras. Tapping the picker fetches the city list and shows it in a
 * MyHometownDialog. A chosen city arrives as an EventbusBean on the main thread and updates the
 * label, cityCode and isChange. Confirming sends city_code to the server only after such a change;
 * on success it posts a refresh-card event and closes. EventBus registration in onCreate is undone
 * in onDestroy, which also dismisses any dialog.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.EventbusBean;
import com.talrolin.fpy.model.HometownCity;
import com.talrolin.fpy.model.OftenBean;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.JsonUtils;
import com.talrolin.fpy.view.MyHometownDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyHometownActivity extends BaseActivity {
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_sure)
    RelativeLayout headSure;
    @BindView(R.id.choose_hometown)
    TextView chooseHometown;

    private MyHometownDialog myHometownDialog;
    /**
     * 0 means no city is known; it is replaced by the cityCode extra or by a chosen city.
     */
    private int cityCode = 0;
    private boolean isChange = false;//值有变化才能保存

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_my_hometown);
        ButterKnife.bind(this);
        // Registering here lets onHometown receive events for the whole life of the screen;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);//注册
        initView();
    }

    @OnClick({R.id.head_back,R.id.choose_hometown, R.id.head_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back://返回
                finishThis();
                break;
            case R.id.choose_hometown://选择我的城市
                getHometownCity();
                break;
            case R.id.head_sure:
                // Example: opened with cityCode "12" and left untouched, confirm just closes;
                // opened with no code and untouched, cityCode stays 0 and a toast asks for a
                // choice; any pick sets isChange and confirm saves.
                if(isChange){//值有变化后在能保存
                    saveHometown();
                }else{
                    if(cityCode!=0){
                        finishThis();
                    }else{
                        showToast("请先选择后再确认");
                    }
                }
                break;

        }
    }

    private void initView() {
        headTitle.setText("我的家乡");
        headSure.setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String hometown = bundle.getString("hometown");
            String cityCodeB = bundle.getString("cityCode");
            // A missing or empty extra leaves cityCode at 0; otherwise parseInt expects a decimal
            // string.
            if (cityCodeB != null && !cityCodeB.isEmpty()){
                cityCode =Integer.parseInt(cityCodeB);
            }
            // The text is turned black only when a name is shown, so an empty hometown keeps the
            // layout's own text style.
            if (hometown != null && !hometown.isEmpty()) {
                chooseHometown.setText(hometown);
                chooseHometown.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * 获取我的家乡简单列表
     */
    private void getHometownCity() {
        showLoading(R.string.loading);
        // The request runs on the io scheduler and its callbacks on the main thread, so onSuccess
        // and onCodeError can touch views and dialogs directly.
        BaseRequest.getInstance(this).getApiServise(Url.USER_URL).getHometownCity(BaseRequestEntity.newInstance(this).getDatas(new HashMap<String, String>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<List<HometownCity.DataBean>>(MyHometownActivity.this) {
                    @Override
                    public void onSuccess(MReponse<List<HometownCity.DataBean>> hometownCity) {
                        // The data is serialized back to JSON and parsed into DataBean objects,
                        // then copied into a new list that is handed to the dialog.
                        List<HometownCity.DataBean>lists = JsonUtils.jsonToArrayList(JsonUtils.setJson(hometownCity.getData()),HometownCity.DataBean.class);
                        hideLoading();
                        final List<HometownCity.DataBean>listCity = new ArrayList<>(lists);
                        // Each tap builds a new dialog and overwrites the stored reference, so
                        // onDestroy dismisses only the latest one.
                        myHometownDialog = new MyHometownDialog(MyHometownActivity.this, listCity);
                        myHometownDialog.show();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // isShowMsg decides whether the server's message or the generic
                        // network-error string is shown when loading is hidden.
                        if(isShowMsg){
                            hideLoading(msg);
                        }else{
                            hideLoading(getString(R.string.net_error));
                        }
                    }
                });
    }


    /**
     * 保存我的家乡
     */
    private void saveHometown() {
        showLoading(getString(R.string.loading));
        final HashMap<String, String> param = new HashMap<>();
        // Only the numeric code is sent; the chosen city name lives only in the TextView.
        param.put("city_code", String.valueOf(cityCode));
        BaseRequest.getInstance(this).getApiServise(Url.USER_URL).saveHometown(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(MyHometownActivity.this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> oftenBean) {
                        oftenBean.setClassOfT(OftenBean.DataBean.class);
                        hideLoadingSleep();
                        showToast(oftenBean.getMsg());
                        // Every EventbusBean subscriber receives this, including onHometown here,
                        // which acts only when isChooseCity is true.
                        EventbusBean eventbusBean = new EventbusBean();
                        eventbusBean.setRefreshCard(true);
                        EventBus.getDefault().post(eventbusBean);
                        finishThis();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        if(isShowMsg){
                            hideLoading(msg);
                        }else{
                            hideLoading(getString(R.string.net_error));
                        }
                    }
                });
    }

    /**
     * 选中城市回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHometown(EventbusBean eventbusBean) {
        // Only beans flagged with isChooseCity change the selection; other EventbusBean posts pass
        // through without effect.
        if (eventbusBean.isChooseCity()) {
            chooseHometown.setText(eventbusBean.getHometownName());
            chooseHometown.setTextColor(getResources().getColor(R.color.black));
            cityCode = eventbusBean.getHometownCode();
            isChange = true;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismissing here keeps a dialog from staying attached after its activity is destroyed.
        if (myHometownDialog != null) {
            myHometownDialog.dismiss();
            myHometownDialog = null;
        }
    }
}
