/*
 * Shows the list of famous teachers. initView builds an inline adapter over dataBeans, sets a
 * click handler and requests the list once from the class API. Each row shows the name, title,
 * intro, play count and a rounded avatar. Tapping a row opens PlayActivity with the video url, a
 * title made of name and title, type 1 and the teacher id. On success the list is replaced, and
 * the no-data panel appears only when the list is empty; on failure the panel shows the
 * network-error image and text.
 */
package com.talrolin.fpy.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.PlayActivity;
import com.talrolin.fpy.base.BaseFragment;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.FamousTeacher;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 法拍课堂 - 名师：老师列表，点一位在 PlayActivity 播放其讲课视频（type 1 计一次播放）
 */
public class FamousTeacherFragment extends BaseFragment {

    /**
     * Shared by the adapter and the click handler, so a position from the adapter indexes this
     * list directly.
     */
    private List<FamousTeacher.DataBean.ListBean> dataBeans = new ArrayList<>();
    private BaseQuickAdapter<FamousTeacher.DataBean.ListBean, BaseViewHolder> adapter;
    /**
     * A panel inside the inflated layout; its image_no_data and tips_no_data children are set to
     * suit each state.
     */
    private View noData;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_famous_teacher, container, false);
        noData = view.findViewById(R.id.no_data);
        adapter = new BaseQuickAdapter<FamousTeacher.DataBean.ListBean, BaseViewHolder>(R.layout.item_famous_teacher, dataBeans) {
            @Override
            protected void convert(BaseViewHolder helper, FamousTeacher.DataBean.ListBean item) {
                // play_num is joined to the suffix as it is, so a count of 12 shows as 12 followed
                // directly by the plays text.
                helper.setText(R.id.item_name, item.name)
                        .setText(R.id.item_title, item.title)
                        .setText(R.id.item_intro, item.intro)
                        .setText(R.id.item_play_num, item.play_num + "次播放");
                GlideUtils.loadImageViewYuanJ(getActivity(), item.avatar, (ImageView) helper.getView(R.id.item_cover), 4);
            }
        };
        RecyclerView recycleTeacher = view.findViewById(R.id.recycle_teacher);
        recycleTeacher.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleTeacher.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> {
            FamousTeacher.DataBean.ListBean item = dataBeans.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("url", item.video);
            // Joins name and title with one space; for example, name A and title B give "A B".
            bundle.putString("title", item.name + " " + item.title);
            bundle.putInt("type", 1);
            bundle.putInt("id", item.id);
            goToActivity(PlayActivity.class, bundle);
        });
        initData();
        return view;
    }

    private void initData() {
        // The loading dialog covers this single request. There is no pull-to-refresh, so the list
        // loads once each time the view is created.
        showLoading(getString(R.string.loading));
        BaseRequest.getInstance(getActivity()).getApiServise(Url.CLASS_URL)
                .getFamousTeacher(BaseRequestEntity.newInstance(getContext()).getDatas(new HashMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<FamousTeacher.DataBean>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<FamousTeacher.DataBean> response) {
                        response.setClassOfT(FamousTeacher.DataBean.class);
                        hideLoadingSleep();
                        // Cleared before adding, so a repeated call never duplicates rows; a null
                        // list leaves it empty and shows the no-data panel.
                        dataBeans.clear();
                        if (response.getData().list != null) {
                            dataBeans.addAll(response.getData().list);
                        }
                        adapter.notifyDataSetChanged();
                        // The tip text is set on every success, but it is visible only when the
                        // list is empty.
                        noData.setVisibility(dataBeans.isEmpty() ? View.VISIBLE : View.GONE);
                        ((TextView) noData.findViewById(R.id.tips_no_data)).setText("暂无名师课程");
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        hideLoading(isShowMsg ? msg : getString(R.string.net_error));
                        // Shown whatever the list already holds, with its image and text switched
                        // to the network-error state.
                        noData.setVisibility(View.VISIBLE);
                        ((ImageView) noData.findViewById(R.id.image_no_data)).setImageResource(R.mipmap.no_net);
                        ((TextView) noData.findViewById(R.id.tips_no_data)).setText("网络开了小差");
                    }
                });
    }
}
