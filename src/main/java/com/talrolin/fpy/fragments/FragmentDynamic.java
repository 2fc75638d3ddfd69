/*
 * Shows the user's posts, with their text, photos and two counters, in a pull-to-refresh list that
 * is loaded page by page from the server. initData requests the page held in the page field. Its
 * callback replaces the shared list on page 1 or appends to it on later pages, hands the list to
 * MomentAdapter, and switches between the list and the empty-state text. A delete goes through a
 * confirmation dialog and then deleteDynamic, which removes the row and may reload page 1. An
 * EventBus event can also force a reload, and total, taken from the server's count, gates the add
 * button.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
import com.talrolin.fpy.R;
import com.talrolin.fpy.activity.EditDynamicActivity;
import com.talrolin.fpy.base.BaseFragment;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.Dynamic;
import com.talrolin.fpy.model.EventbusDynamic;
import com.talrolin.fpy.model.OftenBean;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.view.UniversalDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FragmentDynamic extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.dynamic_recycle)
    RecyclerView dynamicRecycle;
    @BindView(R.id.no_dynamic)
    TextView noDynamic;
    @BindView(R.id.dynamic_refresh)
    SmartRefreshLayout dynamicRefresh;
    /**
     * 1-based page requested by initData. Refresh resets it to 1, load-more increments it, and a
     * failed load-more steps it back.
     */
    private int page = 1;
    private MomentAdapter mMomentAdapter;
    /**
     * Photo grid tapped most recently; showPickerView reads it to build the preview.
     */
    private BGANinePhotoLayout mCurrentClickNpl;
    /**
     * Rows gathered across pages; the same instance goes to the adapter after each successful
     * load.
     */
    List<Dynamic.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * True while the server's count exceeds the rows covered by the pages loaded so far; it is
     * checked when a delete empties the list.
     */
    private boolean isHaveDynamic = false;//是否有更多动态
    private UniversalDialog clearDialog;
    /**
     * Post count last reported by the server, lowered by one for each successful delete. The add
     * button refuses when it equals 20.
     */
    private int total = 0;
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Guarded because EventBus throws when a subscriber that is already registered registers
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        return view;
    }

    private void initView() {
        mMomentAdapter = new MomentAdapter(dynamicRecycle);
        // Vertical scrolling is turned off in the layout manager, so the RecyclerView never
        // scrolls by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setReverseLayout(false);
        dynamicRecycle.setLayoutManager(layoutManager);
        dynamicRecycle.setAdapter(mMomentAdapter);
        dynamicRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        dynamicRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        dynamicRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initData();
            }
        });
        dynamicRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onCodeError undoes this if the load
                // fails.
                page++;
                initData();
            }
        });

    }

    @OnClick({R.id.add_dynamic})
    public void onViewClicked(View v) {

        // With no network, neither the limit check nor navigation runs; only the error toast
        // appears.
        if (OftenUtils.isNetworkAvailable(getActivity())) {
            switch (v.getId()) {
                case R.id.add_dynamic:
                    // Compared with the last loaded count minus deletions, so after one delete at
                    // 20 the editor opens again.
                    if (total == 20) {
                        showToast("动态最多添加20条");
                    } else {
                        goToActivity(EditDynamicActivity.class);
                    }

                    break;

            }
        } else {
            showToast(getString(R.string.net_error));
        }
    }


    /**
     * Binds one post to each item_dynamic row. It also receives taps on the photo grids, because
     * it registers itself as each grid's delegate.
     */
    private class MomentAdapter extends BGARecyclerViewAdapter<Dynamic.DataBeanX.DataBean> implements BGANinePhotoLayout.Delegate {

        public MomentAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_dynamic);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, final int position, final Dynamic.DataBeanX.DataBean model) {

            ViewHolderDynamic viewHolderDynamic = new ViewHolderDynamic(helper.getConvertView());
            // A null or empty cover, like a failed load, shows the default head image.
            if (model.getCover() != null && !model.getCover().equals("")) {
                Glide.with(FragmentDynamic.this.getContext()).load(model.getCover()).error(R.mipmap.default_card_head).into(viewHolderDynamic.itemHead);
            } else {
                Glide.with(FragmentDynamic.this.getContext()).load(R.mipmap.default_card_head).into(viewHolderDynamic.itemHead);
            }
            viewHolderDynamic.itemName.setText(model.getName());
            viewHolderDynamic.itemTime.setText(model.getItime());
            // An empty text hides the content view. The else branch sets VISIBLE again because a
            // recycled row may have been hidden earlier.
            if (model.getContent().isEmpty()) {
                viewHolderDynamic.itemContent.setVisibility(View.GONE);
            } else {
                viewHolderDynamic.itemContent.setVisibility(View.VISIBLE);
                viewHolderDynamic.itemContent.setText(model.getContent());
            }
            viewHolderDynamic.itemBgPhotos.setDelegate(this);
            viewHolderDynamic.itemBgPhotos.setData(model.getPics());

            // Each count is joined to an empty string so setText gets text, not an int that it
            // would treat as a resource id.
            viewHolderDynamic.itemLll.setText("" + model.getSee_num());
            viewHolderDynamic.itemZnum.setText("" + model.getGive_num());

            viewHolderDynamic.itemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the adapter position captured when this row was filled; deleteDynamic
                    // removes the row at that position.
                    deleteDynamicDialog(model.getTrends_id(), position);
                }
            });
        }

        @Override
        public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
            // Remembers the tapped grid so showPickerView can read its data and the clicked index.
            mCurrentClickNpl = ninePhotoLayout;
            showPickerView();
        }

        @Override
        public void onClickExpand(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

        }
    }


    private void showPickerView() {
        if (mCurrentClickNpl == null) {
            return;
        }

        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getActivity());
        // With one photo, only the clicked image is previewed. With several, the whole set opens
        // at the clicked index; tapping the third of five starts at index 2.
        if (mCurrentClickNpl.getItemCount() == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(mCurrentClickNpl.getCurrentClickItem());
        } else if (mCurrentClickNpl.getItemCount() > 1) {
            // 预览多张图片
            photoPreviewIntentBuilder.previewPhotos(mCurrentClickNpl.getData()) // 当前预览的图片路径集合
                    .currentPosition(mCurrentClickNpl.getCurrentClickItemPosition()); // 当前预览图片的索引
        }
        startActivity(photoPreviewIntentBuilder.build());
    }


    /**
     * Holds the views of one item_dynamic row; FragmentDynamic$ViewHolderDynamic_ViewBinding fills
     * and clears its fields.
     */
    static class ViewHolderDynamic {
        @BindView(R.id.item_head)
        ImageView itemHead;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_delete)
        ImageView itemDelete;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_bg_photos)
        BGANinePhotoLayout itemBgPhotos;
        @BindView(R.id.item_lll)
        TextView itemLll;
        @BindView(R.id.item_znum)
        TextView itemZnum;

        public ViewHolderDynamic(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Requests the page in the page field on an IO thread and handles the reply on the main
     * thread. Both the success and the error callback end the refresh or load-more animation.
     */
    private void initData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        BaseRequest.getInstance(getActivity())
                .getApiServise(Url.DYNAMIC_URL)
                .getDynamic(BaseRequestEntity.newInstance(getContext()).getDatas(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<Dynamic.DataBeanX>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<Dynamic.DataBeanX> dynamic) {
                        // The views are null once onDestroy has unbound them, so a reply that
                        // arrives late is dropped.
                        if (dynamicRefresh == null) {
                            return;
                        }
                        dynamic.setClassOfT(Dynamic.DataBeanX.class);
                        total = dynamic.getData().getCount();
                        // Worked example: count 25, page 2, pageNum 10 gives 25 - 20 = 5 > 0, so
                        // more posts exist. On page 3 it gives 25 - 30 = -5, so none remain.
                        isHaveDynamic = (dynamic.getData().getCount() - dynamic.getData().getPage() * dynamic.getData().getPageNum()) > 0;
                        if (dynamic.getData().getData().size() > 0) {
                            // Page 1 replaces the list, so a refresh or reload never duplicates
                            // rows; later pages append.
                            if (page == 1) {
                                list.clear();
                                list.addAll(dynamic.getData().getData());
                                dynamicRefresh.finishRefresh(true);
                            } else {
                                list.addAll(dynamic.getData().getData());
                                dynamicRefresh.finishLoadMore(true);
                            }

                            dynamicRecycle.setVisibility(View.VISIBLE);
                            noDynamic.setVisibility(View.GONE);
                            // Passes the shared list, which now holds every page loaded so far.
                            mMomentAdapter.setData(list);
                        } else {
                            // An empty first page means there are no posts and shows the
                            // empty-state text. An empty later page only ends load-more and keeps
                            // the rows.
                            if (page == 1) {
                                dynamicRefresh.finishRefresh(true);
                                dynamicRecycle.setVisibility(View.GONE);
                                noDynamic.setVisibility(View.VISIBLE);
                                noDynamic.setText("您还没有发布过动态,\n发布动态有助于和客户更好的互动哟~");
                            } else {
                                dynamicRefresh.finishLoadMore(true);
                            }

                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        if (dynamicRefresh == null) {
                            return;
                        }
                        if (isShowMsg) {
                            showToast(msg);
                        }
                        // Both animations are stopped because the failed request could have come
                        // from either gesture.
                        dynamicRefresh.finishRefresh(false);
                        dynamicRefresh.finishLoadMore(false);
                        // Undoes the increment from onLoadMore. If loading page 3 fails, page goes
                        // back to 2, so the next pull-up asks for page 3 again.
                        if (page > 1) {
                            page--;
                        }
                        // Any failure, including a failed load-more, replaces the list with the
                        // network error text.
                        dynamicRecycle.setVisibility(View.GONE);
                        noDynamic.setVisibility(View.VISIBLE);
                        noDynamic.setText(getString(R.string.net_error));
                    }

                });
    }

    /**
     * Deletes the post with trends_id on the server; on success it removes the row at position
     * from the adapter.
     */
    private void deleteDynamic(int trends_id, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("trends_id", String.valueOf(trends_id));
        BaseRequest.getInstance(getActivity())
                .getApiServise(Url.DYNAMIC_URL)
                .deleteDynamic(BaseRequestEntity.newInstance(getContext()).getDatas(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> oftenBean) {
                        if (dynamicRefresh == null) {
                            return;
                        }
                        oftenBean.setClassOfT(OftenBean.DataBean.class);
                        // Keeps the 20-post limit in onViewClicked up to date without reloading.
                        total = total - 1;
                        // Closes the loading indicator that the dialog's confirm button opened.
                        hideLoadingSleep();
                        mMomentAdapter.removeItem(position);
                        mMomentAdapter.notifyDataSetChanged();
                        // If rows remain, the list stays visible. If the last loaded row is gone
                        // and isHaveDynamic says the server holds more, page 1 is fetched again;
                        // otherwise the empty state appears.
                        if (mMomentAdapter.getData().size() > 0) {
                            dynamicRecycle.setVisibility(View.VISIBLE);
                            noDynamic.setVisibility(View.GONE);
                        } else {
                            if (isHaveDynamic) {
                                page = 1;
                                initData();
                            } else {
                                dynamicRecycle.setVisibility(View.GONE);
                                noDynamic.setVisibility(View.VISIBLE);
                            }

                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        if (dynamicRefresh == null) {
                            return;
                        }
                        // Closes the loading indicator with the server's message when it should be
                        // shown, and otherwise with the generic network error.
                        if (isShowMsg) {
                            hideLoading(msg);
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }

                    }
                });
    }

    /**
     * @describe 删除确认提示框
     */
    private void deleteDynamicDialog(int trends_id, int position) {
        // A new dialog is made for each tap; the field keeps the latest one so onDestroy can
        // dismiss it.
        clearDialog = new UniversalDialog(getActivity(), "是否删除这条动态？", getString(R.string.no), getString(R.string.yes));
        clearDialog.show();
        clearDialog.setDialogListener(new UniversalDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                clearDialog.dismiss();
            }

            @Override
            public void onRight() {
                // Loading is shown before the request, and deleteDynamic's callbacks close it.
                showLoading(R.string.deleting);
                deleteDynamic(trends_id, position);
                clearDialog.dismiss();
            }
        });
    }

    /**
     * Delivered on the main thread, so the reload can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamic(EventbusDynamic eventbusDynamic) {

        // Only events with the flag set cause a reload from page 1; other events are ignored.
        if (eventbusDynamic.isDynamic()) {
            page = 1;
            initData();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Nulls the bound views, so pending request callbacks find dynamicRefresh null and return.
        unbinder.unbind();
        if (clearDialog != null) {
            clearDialog.dismiss();
            clearDialog = null;
        }

    }


}
