/*
 * Edit screen for one recommendation. onCreate fills the title and text from the extras and keeps
 * the id. save trims both fields and posts them with the id to editRecommend. The screen closes
 * only when the server accepts the change; on failure it stays open and shows the message.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.OftenBean;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 编辑推荐：MyFollowActivity 传入推荐 id、推荐标题和推荐语，保存后返回（返回后列表重新加载）
 */
public class EditRecommendActivity extends BaseActivity {

    /**
     * The recommendation id from the "id" extra; Bundle.getInt returns 0 if that key is absent.
     */
    private int id;
    private EditText recommendTitle, recommendDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_recommend);
        // The caller must pass extras. With none, bundle is null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getInt("id");
        recommendTitle = findViewById(R.id.recommend_title);
        recommendTitle.setText(bundle.getString("title"));
        recommendDesc = findViewById(R.id.recommend_desc);
        recommendDesc.setText(bundle.getString("desc"));
        findViewById(R.id.back).setOnClickListener(v -> finishThis());
        findViewById(R.id.recommend_save).setOnClickListener(v -> save());
    }

    private void save() {
        showLoading(getString(R.string.loading));
        HashMap<String, String> param = new HashMap<>();
        // The id is sent as a string, so 42 becomes "42". Trimming means a field of only spaces is
        // sent as empty.
        param.put("id", String.valueOf(id));
        param.put("title", recommendTitle.getText().toString().trim());
        param.put("content", recommendDesc.getText().toString().trim());
        BaseRequest.getInstance(this).getApiServise(Url.USER_URL)
                .editRecommend(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> oftenBean) {
                        oftenBean.setClassOfT(OftenBean.DataBean.class);
                        // Closes with no result set; the caller has to reload on its own when it
                        // resumes.
                        hideLoading();
                        showToast("修改成功");
                        finishThis();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // Shows the server's message when isShowMsg is set; otherwise shows the
                        // generic network-error string. Either way the screen stays open so the
                        // edit can be retried.
                        hideLoading(isShowMsg ? msg : getString(R.string.net_error));
                    }
                });
    }
}
