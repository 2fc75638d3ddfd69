/*
 * Shows hot-search words fetched once from the server and the local history read through the
 * greenDAO SearchHistoryDao, each as a three-column grid of tappable words. Tapping a word, the
 * search button and the keyboard's search or Enter action all end in search. search rejects blank
 * input and otherwise opens SearchResultActivity with the keyword and the sType received from the
 * caller. History is reread on every onResume, and clearing it deletes all rows and reloads.
 * hotList and historyList are the adapters' own backing lists, so they are refilled in place
 * before notifyDataSetChanged.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolin.fpy.R;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.base.MyApplication;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.greendao.SearchHistoryDao;
import com.talrolin.fpy.model.HotSearch;
import com.talrolin.fpy.model.SearchHistory;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索：热门搜索、搜索历史，关键字交给 SearchResultActivity（它把关键字记进历史）。
 * sType 原样传下去：非 0 时结果页先显示小区。
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {
    private TextView searchEd;
    private View historyTitle;
    /**
     * These exact list instances are handed to the adapters in initWords; reassigning them instead
     * of clearing and refilling would leave the grids showing stale data.
     */
    private List<String> hotList = new ArrayList<>();
    private List<String> historyList = new ArrayList<>();
    private BaseQuickAdapter hotAdapter;
    private BaseQuickAdapter historyAdapter;
    private SearchHistoryDao searchHistoryDao;
    /**
     * Taken from the launching intent, 0 when absent, and passed through unchanged to the result
     * page.
     */
    private int sType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        sType = getIntent().getIntExtra("sType", 0);
        searchHistoryDao = MyApplication.getDaoSession().getSearchHistoryDao();
        searchEd = findViewById(R.id.search_ed);
        historyTitle = findViewById(R.id.history_title);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.search).setOnClickListener(this);
        findViewById(R.id.clear_history).setOnClickListener(this);
        // Both adapters exist before onResume, whose loadHistory relies on historyAdapter being
        // non-null.
        hotAdapter = initWords((RecyclerView) findViewById(R.id.hot_search), hotList);
        historyAdapter = initWords((RecyclerView) findViewById(R.id.search_history), historyList);
        searchEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is the actionId for an Enter key press, so hardware Enter searches too;
                // returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    search(v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        // Hot words load once per creation, while history reloads in onResume.
        getHotSearch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从结果页回来时历史可能多了一条
        loadHistory();
    }

    private void loadHistory() {
        historyList.clear();
        // Rows come back highest Id first, e.g. ids 3, 7 and 5 list as 7, 5, 3.
        for (SearchHistory history : searchHistoryDao.queryBuilder().orderDesc(SearchHistoryDao.Properties.Id).list()) {
            historyList.add(history.getContent());
        }
        historyAdapter.notifyDataSetChanged();
        // The history heading is hidden when the list is empty, such as right after clearing.
        historyTitle.setVisibility(historyList.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishThis();
                break;
            case R.id.search:
                search(searchEd.getText().toString().trim());
                break;
            case R.id.clear_history:
                // Deleting every row and then reloading refreshes both the grid and the heading
                // visibility.
                searchHistoryDao.deleteAll();
                loadHistory();
                break;
        }
    }

    /**
     * 热门搜索和搜索历史都是一格一个词，点词即搜索
     */
    private BaseQuickAdapter initWords(RecyclerView recyclerView, final List<String> words) {
        // Each cell reuses the item_price layout and shows one word in its item_price text.
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_price, words) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.item_price, item);
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The box shows the tapped word; the search itself uses the list entry, not the
                // box text.
                searchEd.setText(words.get(position));
                search(words.get(position));
            }
        });
        // Three words per row, e.g. 7 words fill 3 rows with one word in the last.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    private void search(String key) {
        // Callers trim first, so whitespace-only input arrives empty here and only triggers the
        // toast.
        if (TextUtils.isEmpty(key)) {
            showToast("请输入搜索内容");
            return;
        }
        // The keyboard is hidden before the result page opens.
        hiddenSoftKeyboard();
        Bundle bundle = new Bundle();
        bundle.putString("keySearch", key);
        bundle.putInt("sType", sType);
        goToActivity(SearchResultActivity.class, bundle);
    }

    private void getHotSearch() {
        BaseRequest.getInstance(this).getApiServise(Url.CITY_URL)
                .getHotSearch(BaseRequestEntity.newInstance(this).getDatas(new HashMap<String, String>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<List<HotSearch.DataBean>>(this) {
                    @Override
                    public void onSuccess(MReponse<List<HotSearch.DataBean>> hotSearch) {
                        // The response data is turned back into JSON and parsed as a typed list
                        // before the names are read.
                        List<HotSearch.DataBean> list = JsonUtils.jsonToArrayList(JsonUtils.setJson(hotSearch.getData()), HotSearch.DataBean.class);
                        // Cleared in place so the adapter keeps the same backing list.
                        hotList.clear();
                        for (HotSearch.DataBean bean : list) {
                            hotList.add(bean.getName());
                        }
                        hotAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // Shows the server's message when flagged, otherwise the generic network
                        // error string.
                        showToast(isShowMsg ? msg : getString(R.string.net_error));
                    }
                });
    }
}
