/*
 * Edits the user's labels: up to four chosen ones, picked from a server-provided reference list or
 * typed into a custom-label dialog. Two TagFlowLayouts show listLabel and listSelectLabel through
 * MyFlowAdapter, and each change to either list is followed by onChanged so the layouts redraw. A
 * reference label's select flag marks that its name is among the chosen ones. Tag clicks, the
 * server load and custom labels keep that flag in step by matching names. Confirming saves the
 * chosen names, posts a refresh-card event and closes.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.MyFlowAdapter;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.EventbusBean;
import com.talrolin.fpy.model.EventbusLabel;
import com.talrolin.fpy.model.MyLabel;
import com.talrolin.fpy.model.OftenBean;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.JsonUtils;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.view.DiyLabelDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyLabelActivity extends BaseActivity {
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_sure)
    RelativeLayout headSure;
    @BindView(R.id.reference_label)
    TagFlowLayout referenceLabel;
    @BindView(R.id.select_label)
    TagFlowLayout selectLabel;
    private DiyLabelDialog diyLabelDialog;
    /**
     * Reference labels from the server; this list is only cleared and refilled in place, never
     * reassigned, so the list given to the adapter in initAdapter stays the one being modified.
     */
    private List<MyLabel.DataBean> listLabel = new ArrayList<>();
    /**
     * Chosen labels, capped at four on every add path; their order is the order shown and the
     * order saved.
     */
    private List<MyLabel.DataBean> listSelectLabel = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_my_label);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);//注册
        initView();
        // Adapters must be set before getSelectLabel and getLabel call onChanged. The chosen list
        // is also filled from the extras before the reference list arrives, so the load can flag
        // matching names.
        initAdapter();
        getSelectLabel();
        getLabel();
    }

    @OnClick({R.id.head_back, R.id.add_label, R.id.head_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back://返回
                finishThis();
                break;
            case R.id.add_label://添加标签
                diyLabelDialog = new DiyLabelDialog(MyLabelActivity.this);
                diyLabelDialog.show();
                break;
            case R.id.head_sure:
                // Saving needs at least one chosen label; with none, a toast asks the user to
                // choose first.
                if (listSelectLabel.size() > 0) {
                    saveEducation();
                } else {
                    showToast("请先选择标签再确认");
                }
                break;

        }
    }

    private void initView() {
        headTitle.setText("我的标签");
        headSure.setVisibility(View.VISIBLE);
    }


    private void initAdapter() {
        final MyFlowAdapter mVAdapter = new MyFlowAdapter(this, listLabel, R.layout.item_select_label, 1);
        referenceLabel.setAdapter(mVAdapter);
        final MyFlowAdapter mVAdapter1 = new MyFlowAdapter(this, listSelectLabel, R.layout.item_select_label, 2);
        selectLabel.setAdapter(mVAdapter1);
        referenceLabel.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Example: with four chosen labels, any reference tap shows the limit toast. With
                // two, tapping an unflagged label flags it and appends it as the third; tapping a
                // flagged one only shows the duplicate toast. The flag thus doubles as the
                // duplicate check.
                if (listSelectLabel.size() < 4) {
                    if (listLabel.get(position).isSelect()) {
                        showToast("不能添加相同标签");
                    } else {
                        listLabel.get(position).setSelect(true);
                        listSelectLabel.add(listLabel.get(position));
                        selectLabel.onChanged();
                    }
                } else {
                    showToast("最多添加4个标签");
                }
                referenceLabel.onChanged();
                selectLabel.onChanged();
                return true;
            }
        });
        selectLabel.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A chosen label can be removed whether or not the reference list has loaded.
                // Clearing the flag on every same-name reference label lets it be picked again.
                if (listSelectLabel.size() > 0) {//取消参考标签中的选中
                    for (MyLabel.DataBean dataBean : listLabel) {
                        if (listSelectLabel.get(position).getName().equals(dataBean.getName())) {
                            dataBean.setSelect(false);
                        }
                    }
                    // Removal comes after the loop because the loop reads the name at position.
                    listSelectLabel.remove(position);
                }
                referenceLabel.onChanged();
                selectLabel.onChanged();
                return true;
            }
        });
    }


    /**
     * 获取上个界面传过来的标签值
     */
    private void getSelectLabel() {
        // Each passed name becomes a chosen label marked as selected; clearing first leaves only
        // the passed names in the list.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            List<String> list = bundle.getStringArrayList("myLabel");
            listSelectLabel.clear();
            for (String s : list) {
                MyLabel.DataBean dataBean = new MyLabel.DataBean();
                dataBean.setName(s);
                dataBean.setSelect(true);
                listSelectLabel.add(dataBean);
            }
            selectLabel.onChanged();
        }
    }


    /**
     * 获取标签
     */
    private void getLabel() {
        showLoading(getString(R.string.loading));
        BaseRequest.getInstance(this).getApiServise(Url.USER_URL).getLabel(BaseRequestEntity.newInstance(this).getDatas(new HashMap<String, String>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<List<MyLabel.DataBean>>(MyLabelActivity.this) {
                    @Override
                    public void onSuccess(MReponse<List<MyLabel.DataBean>> myLabel) {
                        // The data is serialized back to JSON and parsed into DataBean objects
                        // before it replaces the reference list.
                        List<MyLabel.DataBean> list = JsonUtils.jsonToArrayList(JsonUtils.setJson(myLabel.getData()), MyLabel.DataBean.class);
                        hideLoadingSleep();
                        listLabel.clear();
                        listLabel.addAll(list);
                        // Names already chosen from the extras flag the matching reference labels,
                        // so they show as selected and cannot be added twice. Example: chosen [a,
                        // b] and loaded [a, c] leaves a flagged and c not.
                        if (listLabel.size() > 0 && listSelectLabel.size() > 0) {
                            for (MyLabel.DataBean yData : listLabel) {
                                for (MyLabel.DataBean sData : listSelectLabel) {
                                    if (yData.getName().equals(sData.getName())) {
                                        yData.setSelect(true);
                                    }
                                }
                            }
                        }
                        referenceLabel.onChanged();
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
     * 标签保存
     */
    private void saveEducation() {
        showLoading(getString(R.string.loading));
        final HashMap<String, String> param = new HashMap<>();
        // Names are collected in chosen order and turned into the single label parameter by
        // OftenUtils.listToString.
        List<String> data = new ArrayList<>();
        if (listSelectLabel.size() > 0) {
            for (MyLabel.DataBean dataBean : listSelectLabel) {
                data.add(dataBean.getName());
            }
        }
        param.put("label", OftenUtils.listToString(data));
        BaseRequest.getInstance(this).getApiServise(Url.USER_URL).saveLabel(BaseRequestEntity.newInstance(this).getDatas(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(MyLabelActivity.this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> oftenBean) {
                        oftenBean.setClassOfT(OftenBean.DataBean.class);
                        hideLoadingSleep();
                        showToast(oftenBean.getMsg());
                        // Every EventbusBean subscriber is notified that the card should be
                        // refreshed before this screen closes.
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
     * 自定义标签回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventEducation(EventbusLabel eventbusLabel) {
        if (eventbusLabel.isDiyLabel()) {
            // An empty custom label is ignored without any message.
            if (!eventbusLabel.getLabelString().isEmpty()) {
                boolean isExist = false;
                // The limit is checked first, then duplicates by exact name among the chosen
                // labels only. A custom name equal to an unchosen reference label passes this
                // check and flags that reference label below.
                if (listSelectLabel.size() < 4) {
                    if (listSelectLabel.size() > 0) {//判断是否有相同
                        for (int i = 0; i < listSelectLabel.size(); i++) {
                            if (eventbusLabel.getLabelString().equals(listSelectLabel.get(i).getName())) {
                                isExist = true;
                            }
                        }
                    }
                    if (isExist) {
                        showToast("不能添加相同标签");
                    } else {
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(MyLabelActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                        diyLabelDialog.dismiss();
                        MyLabel.DataBean dataBean = new MyLabel.DataBean();
                        dataBean.setName(eventbusLabel.getLabelString());
                        dataBean.setSelect(true);
                        // A custom label goes into the chosen list, and a reference label with
                        // the same name is flagged.
                        for (MyLabel.DataBean yData : listLabel) {
                            if (dataBean.getName().equals(yData.getName())) {
                                yData.setSelect(true);
                            }
                        }
                        listSelectLabel.add(dataBean);
                        referenceLabel.onChanged();
                        selectLabel.onChanged();
                    }

                } else {
                    showToast("最多添加4个标签");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismissing here keeps a custom-label dialog from staying attached after its activity is
        // destroyed.
        if (diyLabelDialog != null) {
            diyLabelDialog.dismiss();
            diyLabelDialog = null;
        }
    }
}
