/*
 * Edits the user's self-description. initView fills the editor from the "describe" extra and keeps
 * a character counter of the form n/100 current as the text changes. The confirm button rejects
 * blank text, hides the keyboard and calls saveDescribe. saveDescribe validates the trimmed text
 * and sends it to the user endpoint. On success it posts an EventbusBean with refreshCard set, so
 * subscribers can reload, and closes the screen.
 */
package com.talrolin.fpy.activity;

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

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.EventbusBean;
import com.talrolin.fpy.model.OftenBean;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.OftenUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyDescribeActivity extends BaseActivity {
    @BindView(R.id.describe_ed)
    EditText describeEd;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_sure)
    RelativeLayout headSure;

    /**
     * Initial text taken from the launching intent.
     */
    private String describe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_my_describe);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.head_back, R.id.head_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finishThis();
                break;
            case R.id.head_sure:
                // Text of only whitespace counts as empty and gets a toast saying the description
                // cannot be empty.
                if (describeEd.getText().toString().trim().length() == 0) {
                    showToast("自我描述内容不能为空");
                } else {
                    hiddenSoftKeyboard();
                    saveDescribe();
                }
                break;
        }
    }

    private void initView() {
        headTitle.setText("自我描述");
        headSure.setVisibility(View.VISIBLE);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            describe = bundle.getString("describe");
            // The counter is set by hand here because the text watcher is added only afterwards
            // and does not see this setText.
            if (!describe.isEmpty()) {
                describeEd.setText(describe);
                tvSize.setText(describeEd.getText().toString().length()+"/100");
            }
        }

        describeEd.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the untrimmed length; for example "ab " shows 3/100.
                int num = s.toString().length();
                tvSize.setText(num + "/100");
            }

            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void saveDescribe() {
        // A true result from OftenUtils.validateNickname is treated as a format error and stops
        // the save before any request is sent.
        if (OftenUtils.validateNickname(describeEd.getText().toString().trim())) {
            showToast("自我描述格式输入错误");
            return;
        }

        showLoading(MyDescribeActivity.this.getString(R.string.loading));
        HashMap<String, String> maps = new HashMap<>();
        // The trimmed text is what gets saved, while the counter shows the untrimmed length.
        maps.put("describe", describeEd.getText().toString().trim());

        BaseRequest.getInstance(this).getApiServise(Url.USER_URL).saveDescribe(BaseRequestEntity.newInstance(MyDescribeActivity.this).getDatas(maps))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(MyDescribeActivity.this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> o) {
                        o.setClassOfT(OftenBean.DataBean.class);

                        // On success the loading dialog is hidden, the server message is shown, a
                        // refresh event is posted, and the screen closes.
                        MyDescribeActivity.this.hideLoadingSleep();
                        MyDescribeActivity.this.showToast(o.getMsg());
                        EventbusBean eventbusBean = new EventbusBean();
                        eventbusBean.setRefreshCard(true);
                        EventBus.getDefault().post(eventbusBean);
                        finishThis();
                    }

                    @Override
                    public void onCodeError(Boolean isShowToast, String msg, int code) {
                        // On failure the screen stays open with the text kept, showing the server
                        // message or the network error.
                        if (isShowToast) {
                            MyDescribeActivity.this.hideLoading(msg);
                        } else {
                            MyDescribeActivity.this.hideLoading(MyDescribeActivity.this.getString(R.string.net_error));
                        }
                    }
                });
    }

}
