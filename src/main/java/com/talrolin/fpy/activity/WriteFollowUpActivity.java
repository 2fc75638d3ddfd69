/*
 * Screen where the user types a follow-up note and saves it for the record whose id arrives in the
 * intent extras. onCreate binds the views and calls initView, which reads the id and attaches a
 * watcher that shows the trimmed text length against 50. Tapping the confirm button checks the
 * text and calls saveFollow, which posts the id and note through an Rx call. On success it
 * broadcasts an UpDataCustomer event asking listeners to refresh and closes the screen; on error
 * it hides the loading dialog with a message.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.OftenBean;
import com.talrolin.fpy.model.UpDataCustomer;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.OftenUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @describe：书写跟进
 */
public class WriteFollowUpActivity extends BaseActivity {
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.title_size)
    TextView titleSize;
    /**
     * Record id read from the extras in initView. It stays 0 when the intent has no extras or no
     * "id" key, and it is sent as agent_user_id.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_follow_up);
        // Binding must follow setContentView so the annotated fields resolve, and initView then
        // relies on those fields.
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
                // The empty check is on the raw text, so a note of only spaces passes here even
                // though the counter would show 0/50.
                String content = editContent.getText().toString();
                if (content.isEmpty()) {
                    showToast("请先书写跟进，再保存");
                } else {
                    hiddenSoftKeyboard();
                    saveFollow(content);
                }
            default:
                break;
        }
    }

    private void initView() {
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            this.id=bundle.getInt("id");
        }
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters after trimming, so "  ab " shows 2/50.
                int label = s.toString().trim().length();
                titleSize.setText(label + "/" + 50);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 保存跟进记录
     */
    private void saveFollow(String content) {
        // When OftenUtils.validateNickname returns true for the note, the save stops with a
        // format-error toast and no request is sent.
        if (OftenUtils.validateNickname(content)) {
            showToast("备注输入格式错误");
            return;
        }
        // The loading dialog opened here is closed in both callbacks below.
        showLoading(R.string.loading);
        HashMap<String, String> param = new HashMap<>();
        // The request maps agent_user_id to the id as text (for example 12 becomes "12") and
        // remark to the note. BaseRequestEntity wraps the map before it is sent.
        param.put("agent_user_id", String.valueOf(id));
        param.put("remark", content);
        // The network call runs on the IO scheduler, and its callbacks come back on the main
        // thread, where the dialog and views are touched.
        BaseRequest.getInstance(this).getApiServise(Url.FOLLOW_URL).saveFollow(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(WriteFollowUpActivity.this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> oftenBean) {
                        oftenBean.setClassOfT(OftenBean.DataBean.class);
                        hideLoading();
                        // Both refresh flags are set so subscribers to UpDataCustomer reload the
                        // record and its follow-ups. The event is posted before the screen
                        // finishes.
                        UpDataCustomer upDataCustomer=new UpDataCustomer();
                        upDataCustomer.setRefresh(true);
                        upDataCustomer.setRefreshFollow(true);
                        EventBus.getDefault().post(upDataCustomer);
                        finishThis();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // isShowMsg decides between showing the server's message and the generic
                        // network error text.
                        if (isShowMsg) {
                            hideLoading(msg);
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }
                    }
                });
    }

}
