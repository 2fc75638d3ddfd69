/*
 * Shows the user's recommended houses in a paged, pull-to-refresh list, with an edit mode for
 * selecting and deleting entries and per-row links to the house details or to the recommendation
 * editor. initData fetches the current page and either replaces or extends collectHouseDeleteList,
 * the list the adapter renders; refresh, load-more, a successful delete and a return from the
 * editor all re-enter it. Selection lives as a flag on each bean, while index counts selected rows
 * and isSelectAll mirrors the select-all checkbox, and each handler that toggles a row updates all
 * three together. deleteVideo turns the selected rows into an id string for delete, which reloads
 * page 1 on success.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.CommonAdapter;
import com.talrolin.fpy.adapter.CommonViewHolder;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.FollowHouse;
import com.talrolin.fpy.model.IndexBean;
import com.talrolin.fpy.model.OftenBean;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.GlideUtils;
import com.talrolin.fpy.utils.OftenUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFollowActivity extends BaseActivity {
    @BindView(R.id.recycle_follow)
    RecyclerView recycleFollow;
    @BindView(R.id.liner_delete)
    LinearLayout linerDelete;
    @BindView(R.id.edit)
    RelativeLayout edit;
    @BindView(R.id.rel_follow)
    RelativeLayout relFollow;
    @BindView(R.id.select_all)
    CheckedTextView selectAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.follow_refresh)
    SmartRefreshLayout followRefresh;
    @BindView(R.id.tips_no_data)
    TextView tipsNoData;
    @BindView(R.id.image_no_data)
    ImageView imageNoData;
    @BindView(R.id.no_data)
    LinearLayout noData;
    /**
     * Built in initAdapter over collectHouseDeleteList; deleteVideo and selectAllMain read rows
     * back through its getMyLiveList.
     */
    private CommonAdapter adapter;
    /**
     * Rows handed to the adapter. A page-1 response replaces the contents and later pages append,
     * and each change is followed by notifyDataSetChanged. Each bean carries its own select flag.
     */
    private List<IndexBean.DataBean.HotHouseBean> collectHouseDeleteList = new ArrayList<>();
    /**
     * Edit-mode toggle read by edit(): 0 means normal mode, 1 means edit mode, always flipped
     * together with editorStatus.
     */
    private int i = 0;
    /**
     * Ids sent by the next delete request. It is cleared only after a successful delete, which is
     * why deleteVideo also removes unselected ids from it.
     */
    private List<String> deleteIds = new ArrayList<>();
    /**
     * Count of selected rows. It is compared with the list size to decide when select-all turns
     * on, and a value of 0 makes deleteVideo return without sending anything.
     */
    private int index = 0;
    /**
     * True in edit mode, where taps on a row, its image or its select box toggle the row's
     * selection instead of opening the details screen.
     */
    private boolean editorStatus = false;
    /**
     * Mirrors the selected state of the select-all checkbox; selectAllMain uses it to choose
     * between selecting and clearing every row.
     */
    private boolean isSelectAll = false;
    /**
     * Set when the recommendation editor is opened so that onResume reloads page 1 on return.
     */
    private boolean isEditDetails = false;
    /**
     * True only until onCreate's first request, so the loading dialog is shown for that request
     * alone.
     */
    private boolean first = true;
    /**
     * 1-based page number sent by initData. Refresh and delete reset it to 1, load-more increments
     * it, and a failed request steps it back.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_mine_follow);
        // Views must be bound before initView and initAdapter, which both use the bound fields.
        ButterKnife.bind(this);
        initView();
        initAdapter();
        page = 1;
        // first is true here, so this request shows the loading dialog; resetting it afterwards
        // keeps every later load silent.
        initData(first);
        first = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // page is reset and the list reloaded only after returning from
        // EditRecommendActivity. Since first is already false by then, no loading dialog is shown.
        if (isEditDetails) {
            page = 1;
            initData(first);
            isEditDetails = false;
        }
        // onResume also runs right after onCreate, when isEditDetails is still false, so the first
        // page is not requested twice.
        first = false;

    }

    private void initView() {
        followRefresh.setRefreshHeader(new ClassicsHeader(this));
        followRefresh.setRefreshFooter(new ClassicsFooter(this));
        // Refresh asks for page 1 again. Select-all is unchecked because the list will be
        // replaced, and onSuccess resets index for page 1.
        followRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                if (isSelectAll) {
                    selectAll.setSelected(false);
                    isSelectAll = false;
                }
                initData(false);
            }
        });
        // Load-more requests the next page. Select-all is unchecked because appended rows arrive
        // unselected, while index and the existing selections are kept.
        followRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                if (isSelectAll) {
                    selectAll.setSelected(false);
                    isSelectAll = false;
                }
                initData(false);
            }
        });
    }

    /**
     * One handler for the four bound buttons: back, edit-mode toggle, select-all and delete.
     */
    @OnClick({R.id.back, R.id.edit, R.id.select_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.edit://管理按钮
                edit();
                break;
            case R.id.select_all:
                selectAllMain();
                break;
            case R.id.tv_delete://删除按钮
                deleteVideo();
                break;
        }
    }

    private void initAdapter() {
        // Each row inflates both include layouts; the binder shows one of them and calls setView
        // so that every later field write in onBindItem targets the visible layout.
        adapter = new CommonAdapter<IndexBean.DataBean.HotHouseBean>(collectHouseDeleteList, R.layout.item_index_house_follow, this) {
            @Override
            public CommonViewHolder setViewHolder(View v, int viewType) {
                return new ViewHolder(v);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int p, final IndexBean.DataBean.HotHouseBean item) {
                // The bound position is captured for the click listeners below, which read
                // collectHouseDeleteList at that index when clicked.
                final int position = p;
                ViewHolder vw = (ViewHolder) holder;
                // An is_shelf of "1" or an empty value uses includeNotSelves; any other value uses
                // includeSelves. For example "0" shows includeSelves, and the click handlers treat
                // "0" as unavailable.
                if (!TextUtils.isEmpty(item.getIs_shelf())) {
                    if (item.getIs_shelf().equals("1")) {
                        vw.setView(vw.includeNotSelves);
                        vw.includeNotSelves.setVisibility(View.VISIBLE);
                        vw.includeSelves.setVisibility(View.GONE);
                    } else {
                        vw.setView(vw.includeSelves);
                        vw.includeNotSelves.setVisibility(View.GONE);
                        vw.includeSelves.setVisibility(View.VISIBLE);
                    }
                } else {
                    vw.setView(vw.includeNotSelves);
                    vw.includeNotSelves.setVisibility(View.VISIBLE);
                    vw.includeSelves.setVisibility(View.GONE);
                }

                vw.itemTitle.setText(item.getHouse_name());
                GlideUtils.loadImageViewYuanJ(MyFollowActivity.this, item.getCover(), vw.itemImage, 3);
                OftenUtils.isNullDiscount(item.getDiscount(), vw.itemDiscount, getString(R.string.fracture), 0);
                OftenUtils.isNullB(item.getAuction_type(), vw.itemNum, "");
                OftenUtils.isNullB(item.getType_name(), vw.itemType, "");
                // Image taps repeat the row-click behaviour: toggle selection in edit mode,
                // otherwise open the details screen unless is_shelf is "0".
                vw.itemImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (editorStatus) {
                            IndexBean.DataBean.HotHouseBean collectHouseDelete = collectHouseDeleteList.get(position);
                            boolean select = collectHouseDelete.isSelect();
                            if (select) {
                                collectHouseDelete.setSelect(false);
                                index--;
                                isSelectAll = false;
                                selectAll.setSelected(false);
                            } else {
                                index++;
                                collectHouseDelete.setSelect(true);
                                // Example: with 3 rows and 2 already selected, selecting the third
                                // raises index to 3, equal to the size, so select-all turns on.
                                // Deselecting any row always turns it off.
                                if (index == collectHouseDeleteList.size()) {
                                    isSelectAll = true;
                                    selectAll.setSelected(true);
                                }
                            }
                            // Rebinding every row makes each select box show its bean's new flag.
                            adapter.notifyDataSetChanged();
                        } else {
                            if (!TextUtils.isEmpty(item.getIs_shelf())) {
                                if (item.getIs_shelf().equals("0")) {
                                    showToast("当前房源已下架");
                                    return;
                                }
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("id", String.valueOf(collectHouseDeleteList.get(position).getId()));
                            goToActivity(HouseDetailsActivity.class, bundle);
                        }
                    }
                });
                vw.itemStartPrice.setText(OftenUtils.isNull(item.getInitial_price(), ""));
                vw.tvUnit.setText(item.getInitial_price_unit());
                vw.itemAssessmentPrice.setText(OftenUtils.isNull(item.getMarket_price(), item.getMarket_price_unit()));
                vw.itemSize.setText(OftenUtils.isNull(item.getBuild_area(), getString(R.string.square_meter)));
                vw.itemFloor.setText(OftenUtils.isNull(item.getArea_name(), ""));
                OftenUtils.isNullB(item.getBusiness_name(), vw.itemCellName, "");
                OftenUtils.isNullB(item.getBusiness_name(), vw.itemLastLine, "");
                // Checks the visibility set at the top of this method, so this branch covers
                // is_shelf values other than empty and "1"; only the status text is set here.
                if (vw.includeSelves.getVisibility() == View.VISIBLE) {
                    if (item.getAuction_status().equals("0")) {
                        vw.itemState.setText("--");
                    } else if (item.getAuction_status().equals("1")) {
                        vw.itemState.setText(getString(R.string.to_begin));
                    } else if (item.getAuction_status().equals("2")) {
                        vw.itemState.setText(getString(R.string.at_auction));
                    } else {
                        vw.itemState.setText(getString(R.string.finished));
                    }
                } else {
                    // In the includeNotSelves layout the status also picks a background image; "0"
                    // and "1" share the same one, and any status other than "0", "1" or "2" counts
                    // as finished.
                    if (item.getAuction_status().equals("0")) {
                        vw.itemState.setText("--");
                        vw.itemState.setBackgroundResource(R.mipmap.tobegin);
                    } else if (item.getAuction_status().equals("1")) {
                        vw.itemState.setText(getString(R.string.to_begin));
                        vw.itemState.setBackgroundResource(R.mipmap.tobegin);
                    } else if (item.getAuction_status().equals("2")) {
                        vw.itemState.setText(getString(R.string.at_auction));
                        vw.itemState.setBackgroundResource(R.mipmap.atauction);
                    } else {
                        vw.itemState.setText(getString(R.string.finished));
                        vw.itemState.setBackgroundResource(R.mipmap.end);
                    }
                }
                // The end time is followed by the localized end suffix.
                vw.itemTime.setText(item.getEnd_time() + getString(R.string.end));
                // An empty description hides the text view instead of showing a blank line.
                if (item.getHouse_desc().equals("")) {
                    vw.itemDescribe.setVisibility(View.GONE);
                } else {
                    vw.itemDescribe.setVisibility(View.VISIBLE);
                    vw.itemDescribe.setText(item.getHouse_desc());
                }
                // adapter.isShowSelectBtn is switched by edit(): edit mode shows the select box
                // and hides the per-row edit button, normal mode the reverse.
                if (adapter.isShowSelectBtn) {
                    vw.relXzk.setVisibility(View.VISIBLE);
                    vw.itemEdit.setVisibility(View.GONE);
                } else {
                    vw.relXzk.setVisibility(View.GONE);
                    vw.itemEdit.setVisibility(View.VISIBLE);
                }
                // Set on every bind because recycled rows would otherwise keep another bean's
                // selection state.
                if (item.isSelect()) {
                    vw.xzk.setSelected(true);
                } else {
                    vw.xzk.setSelected(false);
                }
                //编辑跳转到EditRecommendActivity，传值id,标题，内容
                vw.itemEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(item.getIs_shelf())) {
                            if (item.getIs_shelf().equals("0")) {
                                showToast("当前房源已下架");
                                return;
                            }
                        }
                        Bundle bundle = new Bundle();
                        // recommend_id is parsed with Integer.valueOf, so it must be a numeric
                        // string.
                        bundle.putInt("id", Integer.valueOf(collectHouseDeleteList.get(position).getRecommend_id()));
                        bundle.putString("title", collectHouseDeleteList.get(position).getHouse_name());
                        bundle.putString("desc", collectHouseDeleteList.get(position).getHouse_desc());
                        goToActivity(EditRecommendActivity.class, bundle);
                        // Set after launching the editor so that onResume reloads page 1 when the
                        // user comes back.
                        isEditDetails = true;
                    }
                });
                // The select box toggles selection only in edit mode; outside edit mode a tap on
                // it does nothing.
                vw.relXzk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (editorStatus) {
                            IndexBean.DataBean.HotHouseBean collectHouseDelete = collectHouseDeleteList.get(position);
                            boolean select = collectHouseDelete.isSelect();
                            if (select) {
                                collectHouseDelete.setSelect(false);
                                index--;
                                isSelectAll = false;
                                selectAll.setSelected(false);
                            } else {
                                index++;
                                collectHouseDelete.setSelect(true);
                                if (index == collectHouseDeleteList.size()) {
                                    isSelectAll = true;
                                    selectAll.setSelected(true);
                                }
                            }
                            // Called on the adapter itself, since this listener lives inside the
                            // anonymous adapter class.
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Keeps the normal top-to-bottom order, so position 0 is the first row of page 1.
        manager.setReverseLayout(false);
        recycleFollow.setLayoutManager(manager);
        recycleFollow.setAdapter(adapter);
        // Whole-row taps follow the same rules as image taps in onBindItem.
        adapter.onItemClick(new CommonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (editorStatus) {
                    IndexBean.DataBean.HotHouseBean collectHouseDelete = collectHouseDeleteList.get(position);
                    boolean select = collectHouseDelete.isSelect();
                    if (select) {
                        collectHouseDelete.setSelect(false);
                        index--;
                        isSelectAll = false;
                        selectAll.setSelected(false);
                    } else {
                        index++;
                        collectHouseDelete.setSelect(true);
                        if (index == collectHouseDeleteList.size()) {
                            isSelectAll = true;
                            selectAll.setSelected(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Rows whose is_shelf is "0" show a toast and do not navigate.
                    if (!TextUtils.isEmpty(collectHouseDeleteList.get(position).getIs_shelf())) {
                        if (collectHouseDeleteList.get(position).getIs_shelf().equals("0")) {
                            showToast("当前房源已下架");
                            return;
                        }
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(collectHouseDeleteList.get(position).getId()));
                    goToActivity(HouseDetailsActivity.class, bundle);
                }

            }
        });


    }

    /**
     * Requests one page of recommended houses for the current page. The parameter only controls
     * the loading dialog; the response decides whether the list is replaced, extended or swapped
     * for an empty or error state.
     */
    private void initData(boolean first) {
        if (first) {
            showLoading(getString(R.string.loading));
        }
        HashMap<String, String> hashMap = new HashMap<>();
        // The page number travels as a string in the request map built by BaseRequestEntity.
        hashMap.put("page", String.valueOf(page));
        BaseRequest.getInstance(this)
                .getApiServise(Url.USER_URL)
                .getRecommendHouse(BaseRequestEntity.newInstance(this).getDatas(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<FollowHouse.DataBean>(MyFollowActivity.this) {
                    @Override
                    public void onSuccess(MReponse<FollowHouse.DataBean> result) {
                        result.setClassOfT(FollowHouse.DataBean.class);
                        if (first) {
                            hideLoadingSleep();
                        }
                        // The selection count restarts at 0 when the first page is loaded.
                        if (page == 1) {
                            index = 0;
                        }
                        // A null data payload only stops both refresh indicators and leaves the
                        // list unchanged.
                        if (result.getData() != null) {
                            // Copies the returned rows into a new list before they are merged into
                            // collectHouseDeleteList.
                            List<IndexBean.DataBean.HotHouseBean> collectHouse = new ArrayList<>(result.getData().getList());
                            if (collectHouse.size() > 0) {
                                relFollow.setVisibility(View.VISIBLE);
                                edit.setVisibility(View.VISIBLE);
                                noData.setVisibility(View.GONE);
                                // Page 1 replaces the rows and ends the refresh animation; later
                                // pages append and end the load-more animation.
                                if (page == 1) {
                                    collectHouseDeleteList.clear();
                                    collectHouseDeleteList.addAll(collectHouse);
                                    followRefresh.finishRefresh(true);
                                } else {
                                    collectHouseDeleteList.addAll(collectHouse);
                                    followRefresh.finishLoadMore(true);
                                }
                                adapter.notifyDataSetChanged();
                                // After a replace the list scrolls back to its top so the new
                                // first row is visible.
                                if (page == 1) {
                                    recycleFollow.scrollToPosition(0);
                                }
                            } else {
                                // An empty page 1 hides the list, the edit button and the delete
                                // bar and shows the no-data image and message. An empty later page
                                // only ends load-more.
                                if (page == 1) {
                                    followRefresh.finishRefresh(true);
                                    relFollow.setVisibility(View.GONE);
                                    edit.setVisibility(View.GONE);
                                    imageNoData.setImageResource(R.mipmap.no_remid);
                                    noData.setVisibility(View.VISIBLE);
                                    tipsNoData.setText("您还没有推荐过哦");
                                    linerDelete.setVisibility(View.GONE);
                                } else {
                                    followRefresh.finishLoadMore(true);
                                }
                            }
                        } else {
                            followRefresh.finishRefresh(true);
                            followRefresh.finishLoadMore(true);
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShow, String msg, int code) {
                        if (first) {
                            if (isShow) {
                                hideLoading(msg);
                            } else {
                                hideLoadingSleep();
                            }
                        } else {
                            showToast(msg);
                        }
                        followRefresh.finishRefresh(false);
                        followRefresh.finishLoadMore(false);
                        // Steps back a load-more that failed, so the next attempt asks for the
                        // same page; for example a failed request for page 3 leaves page at 2.
                        if (page > 1) {
                            page--;
                        }
                        // Any error swaps the list for the network-error state, even when rows
                        // were already shown.
                        relFollow.setVisibility(View.GONE);
                        edit.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                        imageNoData.setImageResource(R.mipmap.no_net);
                        tipsNoData.setText("网络开了小差");
                    }
                });
    }

    /**
     * Entering edit mode shows the delete bar and the select boxes. Leaving hides them and clears
     * every row's selection through clearAll.
     */
    private void edit() {
        if (i == 0) {
            linerDelete.setVisibility(View.VISIBLE);
            i = 1;
            adapter.setShowSelectBtn(true);
            adapter.notifyDataSetChanged();
            editorStatus = true;
        } else {
            linerDelete.setVisibility(View.GONE);
            i = 0;
            adapter.setShowSelectBtn(false);
            editorStatus = false;
            clearAll();

        }
        // Both directions leave no rows counted and select-all off, so index starts from 0 in the
        // new mode.
        isSelectAll = false;
        index = 0;
    }

    /**
     * Unchecks select-all and clears every bean's flag, then rebinds so no select box stays
     * marked.
     */
    private void clearAll() {
        selectAll.setSelected(false);
        for (int i = 0; i < collectHouseDeleteList.size(); i++) {
            collectHouseDeleteList.get(i).setSelect(false);
        }
        adapter.notifyDataSetChanged();
    }

    private void deleteVideo() {
        // Nothing is selected, so no request is sent.
        if (index == 0) {
            return;
        }
        // Walks the adapter's list from the end. Selected ids are added to deleteIds and
        // unselected ids are removed from it, since deleteIds keeps the entries of a failed
        // delete. Each selected row lowers index by one.
        for (int i = adapter.getMyLiveList().size(); i > 0; i--) {
            // Rows are read back from the adapter's list at i - 1, because the loop counts down
            // from the size to 1.
            IndexBean.DataBean.HotHouseBean collectHouseDelete = (IndexBean.DataBean.HotHouseBean) adapter.getMyLiveList().get(i - 1);
            boolean select = collectHouseDelete.isSelect();
            if (select) {
                deleteIds.add(collectHouseDelete.getId() + "");
                index--;
            } else {
                // Removing an id that is not present leaves deleteIds unchanged.
                deleteIds.remove(collectHouseDelete.getId() + "");
            }
        }
        Log.e("deleteIds_length", OftenUtils.listToString(deleteIds));
        // Example: rows with ids 5, 7 and 9 where only 7 is selected give deleteIds ["7"] and
        // lower index from 1 to 0 before the request is sent.
        delete(OftenUtils.listToString(deleteIds));
    }

    /**
     * Toggles every row at once. Selecting sets index to the row count, for example 4 rows give
     * index 4; clearing sets it back to 0.
     */
    private void selectAllMain() {
        if (adapter == null) {
            return;
        }
        if (!isSelectAll) {
            for (int i = 0, size = adapter.getMyLiveList().size(); i < size; i++) {
                collectHouseDeleteList.get(i).setSelect(true);
            }
            index = adapter.getMyLiveList().size();
            selectAll.setSelected(true);
            isSelectAll = true;
        } else {
            for (int i = 0, size = adapter.getMyLiveList().size(); i < size; i++) {
                collectHouseDeleteList.get(i).setSelect(false);
            }
            index = 0;
            selectAll.setSelected(false);
            isSelectAll = false;
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Sends the joined ids with fixed c_type and r_type values and shows a loading dialog until
     * the response arrives.
     */
    private void delete(String ids) {
        showLoading("删除中...");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("ids", ids);
        hashMap.put("c_type", "1");
        hashMap.put("r_type", "1");
        BaseRequest.getInstance(this)
                .getApiServise(Url.USER_URL)
                .deleteCollect(BaseRequestEntity.newInstance(this).getDatas(hashMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(MyFollowActivity.this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> result) {
                        result.setClassOfT(OftenBean.DataBean.class);
                        hideLoading();
                        // The sent ids are dropped only after success, so a failed attempt keeps
                        // them for the next delete.
                        deleteIds.clear();
                        // When everything was selected, select-all is turned off and the count
                        // reset, because the reloaded list no longer holds those rows.
                        if (isSelectAll) {
                            index = 0;
                            selectAll.setSelected(false);
                            isSelectAll = false;
                        }
                        // Reloads from page 1, which replaces the rows and resets index in
                        // initData's success handler.
                        page = 1;
                        initData(false);
                    }

                    @Override
                    public void onCodeError(Boolean isShow, String msg, int code) {
                        if (isShow) {
                            hideLoading(msg);
                        } else {
                            hideLoading(getString(R.string.net_error));
                        }
                        // deleteVideo already lowered index by one per selected row, so it is
                        // recounted from the beans' flags, which the failed delete left unchanged.
                        index = 0;
                        for (IndexBean.DataBean.HotHouseBean house : collectHouseDeleteList) {
                            if (house.isSelect()) {
                                index++;
                            }
                        }
                    }
                });
    }

    /**
     * includeNotSelves and includeSelves are bound once in the constructor. The other fields stay
     * null until onBindItem first calls setView and are re-pointed on every later bind.
     */
    static class ViewHolder extends CommonViewHolder {
        @BindView(R.id.include_not_selves)
        View includeNotSelves;
        @BindView(R.id.include_selves)
        View includeSelves;
        TextView itemTitle;
        ImageView itemImage;
        TextView itemDiscount;
        TextView itemNum;
        TextView itemType;
        TextView itemStartPrice;
        TextView itemAssessmentPrice;
        TextView itemSize;
        TextView itemFloor;
        TextView itemCellName;
        TextView itemState;
        TextView itemTime;
        CheckedTextView xzk;
        TextView itemLastLine;
        TextView itemEdit;
        TextView itemDescribe;
        TextView tvUnit;
        RelativeLayout relXzk;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both include layouts use the same child ids, so passing either one makes every field
         * refer to that layout's children.
         */
        private void setView(View view) {
            itemTitle = view.findViewById(R.id.item_title);
            itemImage = view.findViewById(R.id.item_image);
            itemDiscount = view.findViewById(R.id.item_discount);
            itemNum = view.findViewById(R.id.item_num);
            itemType = view.findViewById(R.id.item_type);
            itemStartPrice = view.findViewById(R.id.item_start_price);
            itemAssessmentPrice = view.findViewById(R.id.item_assessment_price);
            itemSize = view.findViewById(R.id.item_size);
            itemFloor = view.findViewById(R.id.item_floor);
            itemCellName = view.findViewById(R.id.item_cell_name);
            itemState = view.findViewById(R.id.item_state);
            itemTime = view.findViewById(R.id.item_time);
            relXzk = view.findViewById(R.id.rel_xzk);
            xzk = view.findViewById(R.id.xzk);
            itemLastLine = view.findViewById(R.id.item_last_line);
            itemEdit = view.findViewById(R.id.item_edit);
            itemDescribe = view.findViewById(R.id.item_describe);
            tvUnit = view.findViewById(R.id.tv_unit);
        }
    }
}
