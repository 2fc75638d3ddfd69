/*
 * Lets the user view and edit an education record. onCreate binds the views, registers on the
 * default EventBus, fills the six-entry degree list and loads the saved record from the user
 * service. School name, degree, major and study period are held in string fields, and setView
 * copies those fields into the labels. The fields are updated by the server response, the degree
 * picker, the school screen's result or a posted EventbusEducation. The confirm button sends the
 * fields back, posts a card-refresh event and closes the screen, and onDestroy unregisters from
 * the bus.
 */
package com.talrolin.fpy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.EventbusBean;
import com.talrolin.fpy.model.EventbusEducation;
import com.talrolin.fpy.model.MyEducation;
import com.talrolin.fpy.model.OftenBean;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.view.SchoolHoursDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 填写、编辑学信
 */
public class MyEducationActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.school_name)
    TextView schoolName;
    @BindView(R.id.education)
    TextView education;
    @BindView(R.id.major_name)
    EditText majorName;
    @BindView(R.id.school_hours)
    TextView schoolHours;
    @BindView(R.id.head_sure)
    RelativeLayout headSure;
    /**
     * These fields hold the current values and are what saveEducation sends; the labels only show
     * them through setView. majorS follows the edit box through the text watcher, but the save
     * reads the box directly.
     */
    private String schoolNameS;
    private String educationS;
    private String schoolHoursStart;
    private String schoolHoursEnd;
    private String majorS;
    private String schoolId;
    private String educationId;
    /**
     * Degree labels in picker order; a picker position plus one becomes educationId, so reordering
     * this list changes which id each label sends.
     */
    private List<String> listEducation = new ArrayList<>();
    private SchoolHoursDialog schoolHoursDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_my_education);
        ButterKnife.bind(this);
        // Registered before the first request so an EventbusEducation posted while this screen is
        // open reaches onEventEducation; onDestroy undoes it.
        EventBus.getDefault().register(this);//注册EventBus
        initView();
        getEducation();
    }
    /**
     * Fills the degree list, which must happen only once because each call appends another six
     * entries.
     */
    private void initView() {
        setEducationData();
        headTitle.setText("教育经历");
        headSure.setVisibility(View.VISIBLE);
        // Mirrors every change of the major box into majorS, trimmed, including the setText that
        // setView performs.
        majorName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                majorS = s.toString().trim();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * One handler serves five views; each branch first drops focus from the major box and hides
     * the keyboard so it does not stay over the next screen, picker or dialog.
     */
    @OnClick({R.id.head_back, R.id.liner_school_name, R.id.head_sure, R.id.liner_education, R.id.liner_school_hours})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.head_back:
                majorName.clearFocus();
                hiddenSoftKeyboard();
                finishThis();
                break;
            case R.id.liner_school_name:
                majorName.clearFocus();
                hiddenSoftKeyboard();
                intent = new Intent(this, MyEducationSchoolActivity.class);
                intent.putExtra("type", Screen.school);
                // Request code 1 is the one onActivityResult checks for; any other code would make
                // the returned school be ignored.
                startActivityForResult(intent, 1);
                break;
            case R.id.head_sure:
                majorName.clearFocus();
                hiddenSoftKeyboard();
                saveEducation();
                break;
            case R.id.liner_education:
                majorName.clearFocus();
                hiddenSoftKeyboard();
                showEducationView();
                break;
            case R.id.liner_school_hours:
                majorName.clearFocus();
                hiddenSoftKeyboard();
                // A new dialog is made on each click, and the last one is kept so onDestroy can
                // dismiss it.
                schoolHoursDialog = new SchoolHoursDialog(this);
                schoolHoursDialog.show();
                break;
        }
    }

    /**
     * 获取掌上学信数据
     */
    private void getEducation() {
        // The loading indicator is cleared by hideLoadingSleep on success or by hideLoading with a
        // message on error.
        showLoading(R.string.loading);
        // Sends an empty parameter map wrapped by BaseRequestEntity on an io thread and delivers
        // the result on the main thread so the callbacks can touch views.
        BaseRequest.getInstance(this)
                .getApiServise(Url.USER_URL)
                .getEducation(BaseRequestEntity.newInstance(this).getDatas(new HashMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<MyEducation.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<MyEducation.DataBean> myEducation) {
                        myEducation.setClassOfT(MyEducation.DataBean.class);
                        hideLoadingSleep();
                        schoolNameS = myEducation.getData().getSchool_name();
                        // Ids and times are turned into strings with String.valueOf; a time of 0
                        // becomes "0", which setView treats as not set.
                        schoolId = String.valueOf(myEducation.getData().getSchool_id());
                        educationS = myEducation.getData().getEducation_name();
                        educationId=String.valueOf(myEducation.getData().getEducation_id());
                        majorS = myEducation.getData().getMajor();
                        schoolHoursStart = String.valueOf(myEducation.getData().getSchool_s_time());
                        schoolHoursEnd = String.valueOf(myEducation.getData().getSchool_e_time());
                        setView();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // isShowMsg picks the server's message; otherwise the generic
                        // network-error text is shown.
                        if (isShowMsg) {
                            hideLoading(msg);
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }
                    }
                });
    }

    /**
     * 设置数据到view
     */
    private void setView() {
        // Each label is written only when its value is non-empty and then turns black; an empty
        // value leaves the previous text and colour, so this never clears a field.
        if (schoolNameS != null && !schoolNameS.isEmpty()) {
            schoolName.setText(schoolNameS);
            schoolName.setTextColor(getResources().getColor(R.color.black));
        }
        if (educationS != null && !educationS.isEmpty()) {
            education.setText(educationS);
            education.setTextColor(getResources().getColor(R.color.black));
        }
        if (majorS != null && !majorS.isEmpty()) {
            majorName.setText(majorS);
            majorName.setTextColor(getResources().getColor(R.color.black));
        }
        // The period is shown only when both ends are non-empty and neither is "0"; with a start
        // of 2015 and an end of 2019 the label reads 2015至2019.
        if (schoolHoursStart != null && !schoolHoursStart.isEmpty() && schoolHoursEnd != null && !schoolHoursEnd.isEmpty()) {
            if (!schoolHoursStart.equals("0") && !schoolHoursEnd.equals("0")) {
                schoolHours.setText(schoolHoursStart + "至" + schoolHoursEnd);
                schoolHours.setTextColor(getResources().getColor(R.color.black));
            }
        }
    }

    private void setEducationData() {
        listEducation.add("高中");
        listEducation.add("大专");
        listEducation.add("本科");
        listEducation.add("硕士");
        listEducation.add("博士");
        listEducation.add("其他");
    }

    /**
     * 选择学历
     */
    private void showEducationView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                educationId = String.valueOf(options1 + 1);
                educationS = listEducation.get(options1);
                setView();
            }
        }).setDividerColor(getResources().getColor(R.color.line))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setCancelColor(getResources().getColor(R.color.black))
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(true)
                .isRestoreItem(false)
                .build();
        // The list itself is handed to the picker, so the options1 index in the listener indexes
        // listEducation directly.
        pvOptions.setPicker(listEducation);
        pvOptions.show();
    }

    /**
     * 保存掌上学信数据
     */

    private void saveEducation() {
        // The major is optional: an empty box skips the check, while a non-empty one blocks the
        // save with a toast when validateNickname returns true for the trimmed text.
        if (majorName != null && !majorName.getText().toString().isEmpty()) {
            if (OftenUtils.validateNickname(majorName.getText().toString().trim())) {
                showToast("专业输入格式错误");
                return;
            }
        }
        showLoading(getString(R.string.loading));
        // Values come from the held fields, not the labels, so whatever the last load or selection
        // left is sent; the major alone is read from the box.
        HashMap<String,String> param=new HashMap<>();
        param.put("school_name",schoolNameS);
        param.put("school_id",schoolId);
        param.put("education_id",educationId);
        param.put("major",majorName.getText().toString().trim());
        param.put("school_s_time",schoolHoursStart);
        param.put("school_e_time",schoolHoursEnd);
        BaseRequest.getInstance(this)
                .getApiServise(Url.USER_URL)
                .saveEducation(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> oftenBean) {
                        oftenBean.setClassOfT(OftenBean.DataBean.class);
                        hideLoadingSleep();
                        showToast(oftenBean.getMsg());
                        // On success an EventbusBean with refreshCard set is posted on the default
                        // bus before the screen finishes.
                        EventbusBean eventbusBean=new EventbusBean();
                        eventbusBean.setRefreshCard(true);
                        EventBus.getDefault().post(eventbusBean);
                        finishThis();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        if (isShowMsg) {
                            hideLoading(msg);
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the school screen's request code with RESULT_OK is handled; a cancelled return
        // changes nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            //获取bundle对象
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                //获取bundle数据
                EventbusEducation eventbusEducation = JSON.parseObject(bundle.getString("eventbusEducation"), EventbusEducation.class);
                // The school is replaced only when its refresh flag is set and both name and id
                // are non-empty. The period is replaced only when its flag is set and both ends
                // are non-empty. A partial result therefore leaves the old pair intact.
                if (eventbusEducation.isRefreshEducation() && !eventbusEducation.getSchool().isEmpty() && !eventbusEducation.getSchoolId().isEmpty()) {
                    schoolNameS = eventbusEducation.getSchool();
                    schoolId = eventbusEducation.getSchoolId();
                }
                if (eventbusEducation.isRefreshTime() && !eventbusEducation.getSchoolStartTime().isEmpty() && !eventbusEducation.getSchoolEndTime().isEmpty()) {
                    schoolHoursStart = eventbusEducation.getSchoolStartTime();
                    schoolHoursEnd = eventbusEducation.getSchoolEndTime();
                }
                setView();
            }
        }
    }

    /**
     * 接收教育经历消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEducation(EventbusEducation eventbusEducation) {
        // Runs on the main thread for each EventbusEducation posted while registered, applying the
        // same checks as onActivityResult before refreshing the labels.
        if (eventbusEducation.isRefreshEducation() && !eventbusEducation.getSchool().isEmpty() && !eventbusEducation.getSchoolId().isEmpty()) {
            schoolNameS = eventbusEducation.getSchool();
            schoolId = eventbusEducation.getSchoolId();
        }
        if (eventbusEducation.isRefreshTime() && !eventbusEducation.getSchoolStartTime().isEmpty() && !eventbusEducation.getSchoolEndTime().isEmpty()) {
            schoolHoursStart = eventbusEducation.getSchoolStartTime();
            schoolHoursEnd = eventbusEducation.getSchoolEndTime();
        }
        setView();
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register in onCreate; without it the bus would keep
        // delivering events to a destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);// 反注册EventBus
        // The last opened hours dialog is dismissed so it does not outlive the activity window.
        if (schoolHoursDialog != null) {
            schoolHoursDialog.dismiss();
            schoolHoursDialog = null;
        }
    }
}
