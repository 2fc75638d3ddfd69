/*
 * Edits a customer's profile, pre-filled from the launching intent's extras. Form state lives in
 * the string fields: the text inputs are copied into them when saving, while the area and birthday
 * are set only through the picker paths, getProvince with onArea and showBirthdayView. saveFollow
 * checks the remark phone and the remark, sends every field to the server, then posts an
 * UpDataCustomer event and closes. The activity is registered on the default EventBus from
 * onCreate to onDestroy, and onArea only receives events during that time.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.AreaInfo;
import com.talrolin.fpy.model.EditCustomer;
import com.talrolin.fpy.model.OftenBean;
import com.talrolin.fpy.model.UpDataCustomer;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.JsonUtils;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.view.AreaDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改客户信息
 */
public class EditCustomerInfoActivity extends BaseActivity {
    @BindView(R.id.info_company)
    EditText infoCompany;
    @BindView(R.id.info_position)
    EditText infoPosition;
    @BindView(R.id.info_area)
    TextView infoArea;
    @BindView(R.id.info_birthday)
    TextView infoBirthday;
    @BindView(R.id.info_remarks)
    EditText infoRemarks;
    @BindView(R.id.info_phone_sq)
    TextView infoPhoneSq;
    @BindView(R.id.info_phone_bz)
    EditText infoPhoneBz;
    /**
     * These fields default to empty and are overwritten by the intent extras; whatever they hold
     * at save time is sent unchanged.
     */
    private String phone = "";
    private String remarkPhone = "";
    private String company = "";
    private String position = "";
    private String province = "";
    private String city = "";
    private String area = "";
    private String birthday = "";
    private String remark = "";
    private AreaDialog areaDialog;
    /**
     * The customer id is read from the "id" extra and sent as agent_user_id; it stays 0 when there
     * are no extras.
     */
    private int AgentUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_customer);
        ButterKnife.bind(this);
        // 注册EventBus
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            AgentUserId = bundle.getInt("id");
            phone = bundle.getString("phone");
            // The original phone is only displayed, marked 不可编辑 (not editable), and is sent back
            // unchanged on save.
            if (phone != null && !phone.isEmpty())
                infoPhoneSq.setText(phone + " (不可编辑)");

            remarkPhone = bundle.getString("remarkPhone");

            company = bundle.getString("company");
            position = bundle.getString("position");
            province = bundle.getString("province");
            city = bundle.getString("city");
            area = bundle.getString("area");
            birthday = bundle.getString("birthday");
            remark = bundle.getString("remark");
            if (!TextUtils.isEmpty(remarkPhone))
                infoPhoneBz.setText(remarkPhone);
            infoCompany.setText(company);
            infoPosition.setText(position);
            // The area line is filled only when province, city and area are all non-empty.
            if (!province.isEmpty() && !city.isEmpty() && !area.isEmpty())
                infoArea.setText(province + "-" + city + "-" + area);
            infoBirthday.setText(birthday);
            infoRemarks.setText(remark);

        }
    }


    @OnClick({R.id.info_area, R.id.info_birthday, R.id.head_back, R.id.head_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_area:
                // Clearing focus and hiding the keyboard before opening a picker or saving keeps
                // the keyboard from covering the dialog.
                infoCompany.clearFocus();
                infoPosition.clearFocus();
                infoRemarks.clearFocus();
                hiddenSoftKeyboard();
                getProvince();
                break;
            case R.id.info_birthday:
                infoCompany.clearFocus();
                infoPosition.clearFocus();
                infoRemarks.clearFocus();
                hiddenSoftKeyboard();
                showBirthdayView();
                break;
            case R.id.head_back:
                finishThis();
                break;
            case R.id.head_sure:
                infoCompany.clearFocus();
                infoPosition.clearFocus();
                infoRemarks.clearFocus();
                hiddenSoftKeyboard();
                saveFollow();
                break;
            default:
                break;
        }
    }


    /**
     * 选择时间
     */
    private void showBirthdayView() {
        TimePickerView pvTime = new TimePickerBuilder(EditCustomerInfoActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is stored as year-month-day with zero-padded month and day, in
                // both the label and the birthday field that is sent on save.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = formatter.format(date);
                infoBirthday.setText(dateString);
                birthday = dateString;

            }
        }).setCancelColor(getResources().getColor(R.color.black)).setLineSpacingMultiplier((float) 2.5).setDividerColor(getResources().getColor(R.color.line)).build();
        pvTime.show();

    }

    private void saveFollow() {
        // Company, position and remark come from the inputs here; the area and birthday come from
        // the fields that the pickers set.
        company = infoCompany.getText().toString();
        position = infoPosition.getText().toString();
        remark = infoRemarks.getText().toString();
        remarkPhone = infoPhoneBz.getText().toString().trim();
        // The phone check is skipped for an empty remark phone; the remark check below runs even
        // when the remark is empty.
        if (!TextUtils.isEmpty(remarkPhone)) {
            // A true result from validatePhoneNumber stops the save with a format error toast, and
            // no request is sent.
            if (OftenUtils.validatePhoneNumber(remarkPhone)) {
                showToast("备注电话输入格式错误");
                return;
            }
        }
        if (OftenUtils.validateNickname(remark)) {
            showToast("备注输入格式错误");
            return;
        }
        // The loading indicator is shown only after both checks pass, and each callback closes it
        // through hideLoading.
        showLoading(R.string.loading);
        HashMap<String, String> param = new HashMap<>();
        param.put("agent_user_id", String.valueOf(AgentUserId));
        param.put("phone", phone);
        param.put("company_name", company);
        param.put("position", position);
        param.put("province", province);
        param.put("city", city);
        param.put("area", area);
        param.put("birthday", birthday);
        param.put("remark", remark);
        param.put("remark_phone", remarkPhone);
        BaseRequest.getInstance(this).getApiServise(Url.CUSTOMER_URL).saveCustomerInfo(BaseRequestEntity.newInstance(this).getDatas(param)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver1<OftenBean.DataBean>(EditCustomerInfoActivity.this) {
            @Override
            public void onSuccess(MReponse<OftenBean.DataBean> oftenBean) {
                oftenBean.setClassOfT(OftenBean.DataBean.class);
                hideLoading(getString(R.string.operation_success));
                // The posted event carries both refresh flags and the new remark, so listeners
                // elsewhere can update without fetching again.
                UpDataCustomer upDataCustomer = new UpDataCustomer();
                upDataCustomer.setRefresh(true);
                upDataCustomer.setRefreshInfo(true);
                upDataCustomer.setRemark(remark);
                EventBus.getDefault().post(upDataCustomer);
                // The screen closes only on success; on error it stays open with the entered
                // values kept.
                finishThis();
            }

            @Override
            public void onCodeError(Boolean isShowMsg, String msg, int code) {
                if (isShowMsg)
                    hideLoading(msg);
                else
                    hideLoading(getString(R.string.net_error));
            }
        });

    }


    /**
     * 获取区域
     */
    private void getProvince() {
        showLoading(R.string.loading);
        // The response is observed on the main thread, so the dialog is created and shown there.
        BaseRequest.getInstance(this).getApiServise(Url.CUSTOMER_URL).getProvince(BaseRequestEntity.newInstance(this).getDatas(new HashMap<>())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver1<List<AreaInfo.DataBean>>(this) {
            @Override
            public void onSuccess(MReponse<List<AreaInfo.DataBean>> areaInfo) {
                // The data is serialized back to JSON and parsed again so that the list elements
                // are typed AreaInfo.DataBean objects.
                List<AreaInfo.DataBean> lists = JsonUtils.jsonToArrayList(JsonUtils.setJson(areaInfo.getData()), AreaInfo.DataBean.class);
                hideLoading();
                List<AreaInfo.DataBean> list = new ArrayList<AreaInfo.DataBean>(lists);
                // A new dialog is built on every tap and kept in areaDialog, so onDestroy can
                // dismiss the latest one.
                areaDialog = new AreaDialog(EditCustomerInfoActivity.this, list);
                areaDialog.show();
            }

            @Override
            public void onCodeError(Boolean isShowMsg, String msg, int code) {
                if (isShowMsg)
                    hideLoading(msg);
                else
                    hideLoading(getString(R.string.net_error));
            }
        });
    }


    /**
     * 选择区域的结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArea(EditCustomer editCustomer) {
        // Events whose refresh flag is false are ignored, leaving the current area unchanged.
        if (editCustomer.isRefresh()) {
            province = editCustomer.getProvince();
            city = editCustomer.getCity();
            area = editCustomer.getArea();
            infoArea.setText(province + "-" + city + "-" + area);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
        if (areaDialog != null) {
            // Dismissing a dialog that is still showing avoids leaking its window once the
            // activity is gone.
            areaDialog.dismiss();
            areaDialog = null;
        }
    }
}
