/*
 * Shows per-area house reports in a two-column grid. Tapping an area opens FileListActivity with
 * that area's code, and tv_house_list opens it with no bundle. The report list is fetched with
 * getListTable when the view is built and again on every pull-to-refresh. Each response replaces
 * the contents of the list that the adapter also reads. The no-data panel takes the grid's place
 * when the result is empty or the request fails. Navigation is refused with a toast when no
 * network is available.
 */
package com.talrolin.fpy.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.FileListActivity;
import com.talrolin.fpy.adapter.HouseFileAdapter;
import com.talrolin.fpy.base.BaseFragment;
import com.talrolin.fpy.base.HouseFileListBean;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.JsonUtils;
import com.talrolin.fpy.utils.OftenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 工作台的报告页：各区域的房源报告（getListTable），点区域打开该区域的报告，tv_house_list 打开全市报告
 */
public class FragmentFile extends BaseFragment {
    @BindView(R.id.file_recycle)
    RecyclerView fileRecycle;
    @BindView(R.id.file_refresh)
    SmartRefreshLayout fileRefresh;
    @BindView(R.id.image_no_data)
    ImageView imageNoData;
    @BindView(R.id.tips_no_data)
    TextView tipsNoData;
    @BindView(R.id.no_data)
    LinearLayout noData;
    /**
     * Set in initView and released in onDestroyView. The bound views are null before the first and
     * after the second.
     */
    Unbinder unbinder;
    /**
     * This same instance is given to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged. Assigning a new list would leave the adapter showing the old one.
     */
    private List<HouseFileListBean.DataBean> list = new ArrayList<>();
    private HouseFileAdapter adapter;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_file, container, false);
        // Must run before any bound field is touched; fileRecycle, fileRefresh and the no-data
        // views are null until then.
        unbinder = ButterKnife.bind(this, view);
        adapter = new HouseFileAdapter(R.layout.item_house_file_layout, list);
        fileRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        fileRecycle.setAdapter(adapter);
        // position indexes list directly, because the adapter was built on that same list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The area code travels under the key code. tv_house_list passes null instead, so
                // FileListActivity receives no code at all.
                bundle.putString("code", list.get(position).areaCode);
                openFile(bundle);
            }
        });
        fileRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        fileRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getFileList();
            }
        });
        // The first load starts as soon as the view exists; later loads come only from the
        // pull-to-refresh listener.
        getFileList();
        return view;
    }

    @OnClick(R.id.tv_house_list)
    public void onViewClicked(View view) {
        openFile(null);
    }

    private void openFile(Bundle bundle) {
        // Connectivity is checked only before navigating. getFileList sends its request without
        // this check and relies on onCodeError.
        if (OftenUtils.isNetworkAvailable(getActivity())) {
            goToActivity(FileListActivity.class, bundle);
        } else {
            showToast(getString(R.string.net_error));
        }
    }

    private void getFileList() {
        // The call is subscribed on an io thread and observed on the main thread, so both
        // callbacks can change views directly. The request body is built from an empty parameter
        // map.
        BaseRequest.getInstance(getActivity())
                .getApiServise(Url.HOUSE_DETAILED)
                .getListTable(BaseRequestEntity.newInstance(getActivity()).getDatas(new HashMap<String, String>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<List<HouseFileListBean.DataBean>>(getActivity()) {
                    @Override
                    public void onSuccess(MReponse<List<HouseFileListBean.DataBean>> baseResponse) {
                        // Ends the pull-to-refresh animation and reports success to the header.
                        fileRefresh.finishRefresh(true);
                        list.clear();
                        // getData() is turned back into JSON with setJson and parsed as a list of
                        // DataBean, so the stored entries are DataBean objects built from that
                        // text.
                        list.addAll(JsonUtils.jsonToArrayList(JsonUtils.setJson(baseResponse.getData()), HouseFileListBean.DataBean.class));
                        adapter.notifyDataSetChanged();
                        // An empty result shows the no-file picture. A non-empty one hides the
                        // panel and brings the grid back, which a previous empty or failed load
                        // may have hidden.
                        if (list.isEmpty()) {
                            showNoData(R.mipmap.no_file, "暂无报告");
                        } else {
                            noData.setVisibility(View.GONE);
                            fileRecycle.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        fileRefresh.finishRefresh(false);
                        if (isShowMsg) {
                            showToast(msg);
                        }
                        // A failure also empties the grid, so stale reports are not left behind
                        // the error panel.
                        list.clear();
                        adapter.notifyDataSetChanged();
                        showNoData(R.mipmap.no_net, getString(R.string.net_error));
                    }
                });
    }

    /**
     * Swaps the grid for the no-data panel and sets its picture and text. Only a later non-empty
     * success makes the grid visible again.
     */
    private void showNoData(int image, String tips) {
        fileRecycle.setVisibility(View.GONE);
        noData.setVisibility(View.VISIBLE);
        imageNoData.setImageResource(image);
        tipsNoData.setText(tips);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
