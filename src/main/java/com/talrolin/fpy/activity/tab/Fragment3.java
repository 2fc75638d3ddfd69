package com.talrolin.fpy.activity.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.MessageChooseRoomActivity;
import com.talrolin.fpy.activity.MessageIntelligentActivity;
import com.talrolin.fpy.activity.NewsActivity;
import com.talrolin.fpy.base.BaseFragment;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.MessageIndex;
import com.talrolin.fpy.model.RefreshFt;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.OftenUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Message tab with three categories (智能推荐, 系统消息, 客户选房). Each shows an unread badge, a time and its
 * latest message, and all three are reloaded on RefreshFt events.
 */
public class Fragment3 extends BaseFragment {

    @BindView(R.id.znfy_num)
    TextView znfyNum;
    @BindView(R.id.znxf_time)
    TextView znxfTime;
    @BindView(R.id.znxf_content)
    TextView znxfContent;
    @BindView(R.id.xtxx_num)
    TextView xtxxNum;
    @BindView(R.id.xtxx_time)
    TextView xtxxTime;
    @BindView(R.id.xtxx_content)
    TextView xtxxContent;
    @BindView(R.id.tv_choose_room_message_num)
    TextView tvChooseRoomMessageNum;
    @BindView(R.id.tv_choose_room_message_time)
    TextView tvChooseRoomMessageTime;
    @BindView(R.id.tv_choose_room_message_content)
    TextView tvChooseRoomMessageContent;
    Unbinder unbinder;

    private static Fragment3 instance;

    /**
     * Lazily creates one shared instance on the first call. Every later call returns that same
     * object, so its fields carry over between uses.
     */
    public static Fragment3 getFragmentC() {
        if (instance == null)
            instance = new Fragment3();
        return instance;
    }


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment3, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered once the views are bound, and unregistered in onDestroyView, so onEventNews
        // only runs while the TextViews are bound.
        EventBus.getDefault().register(this);
        initView(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * isLoad decides whether a loading dialog is shown. When it is, both the success and the error
     * path close it. When it is not, errors appear as a toast instead.
     */
    private void initView(boolean isLoad) {
        if (isLoad)
            showLoading(getString(R.string.loading));
        HashMap<String, String> params = new HashMap<>();

        BaseRequest.getInstance(getActivity())
                .getApiServise(Url.MESSAGE_URL)
                .getMessage(BaseRequestEntity.newInstance(getContext()).getDatas(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<MessageIndex.DataBean>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<MessageIndex.DataBean> messageIndex) {
                        messageIndex.setClassOfT(MessageIndex.DataBean.class);
                        if (isLoad)
                            hideLoadingSleep();

                        // A count of zero hides the badge rather than showing "0". Any other count
                        // is shown as text, e.g. 3 becomes "3". The other two categories follow
                        // the same rule.
                        if(messageIndex.getData().getMessageUserHouse().getNotReadnum()==0){
                            znfyNum.setVisibility(View.GONE);
                        }else {
                            znfyNum.setVisibility(View.VISIBLE);
                            znfyNum.setText(messageIndex.getData().getMessageUserHouse().getNotReadnum()+"");
                        }

                        if(messageIndex.getData().getMessageUserSystem().getNotReadnum()==0){
                            xtxxNum.setVisibility(View.GONE);
                        }else {
                            xtxxNum.setVisibility(View.VISIBLE);
                            xtxxNum.setText(messageIndex.getData().getMessageUserSystem().getNotReadnum()+"");
                        }

                        if(messageIndex.getData().getMessageAgentUserHouse().getNotReadnum()==0){
                            tvChooseRoomMessageNum.setVisibility(View.GONE);
                        }else {
                            tvChooseRoomMessageNum.setVisibility(View.VISIBLE);
                            tvChooseRoomMessageNum.setText(messageIndex.getData().getMessageAgentUserHouse().getNotReadnum()+"");
                        }

                       znxfTime.setText(messageIndex.getData().getMessageUserHouse().getItime());
                       xtxxTime.setText(messageIndex.getData().getMessageUserSystem().getItime());
                        tvChooseRoomMessageTime.setText(messageIndex.getData().getMessageAgentUserHouse().getItime());

                        // Each category passes its own fallback text for when it has no message.
                        znxfContent.setText(OftenUtils.isNullB(messageIndex.getData().getMessageUserHouse().getMessage(),"智能推荐：暂无推荐房源","show"));
                        xtxxContent.setText(OftenUtils.isNullB(messageIndex.getData().getMessageUserSystem().getMessage(),"暂无系统消息","show"));
                        tvChooseRoomMessageContent.setText(OftenUtils.isNullB(messageIndex.getData().getMessageAgentUserHouse().getMessage(),"暂无客户选房消息","show"));
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // If isShowMsg is set, the server message is shown; otherwise the generic
                        // network-error string is used. The error always goes through hideLoading
                        // when a dialog was opened, so the dialog never stays up.
                        if (isShowMsg) {
                            if (isLoad)
                                Fragment3.this.hideLoading(msg);
                            else
                                Fragment3.this.showToast(msg);
                        } else {
                            if (isLoad)
                                Fragment3.this.hideLoading(getString(R.string.net_error));
                            else
                                Fragment3.this.showToast(getString(R.string.net_error));
                        }

                    }
                });


    }

    /**
     * Runs on the main thread because it updates views. A RefreshFt event whose isRefresh is false
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNews(RefreshFt refreshFt) {
        if (refreshFt.isRefresh()) {
            initView(refreshFt.isLoad());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the TextViews are null. Unregistering straight after stops later events
        // from reaching the update code.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each message row opens its own list screen.
     */
    @OnClick({R.id.znxf, R.id.xtxx,R.id.view_choose_room_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.znxf:
               goToActivity(MessageIntelligentActivity.class);
                break;
            case R.id.xtxx:
                goToActivity(NewsActivity.class);
                break;
            case R.id.view_choose_room_message:
                goToActivity(MessageChooseRoomActivity.class);
                break;
        }
    }
}
