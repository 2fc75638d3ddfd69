/*
 * Shows a searchable, paged list in school, community or business mode, chosen by the Screen value
 * in the "type" extra, and returns the tapped entry to the caller as a result. initView sets the
 * texts for the mode and sends the first request. Pull-to-refresh, load-more, the keyboard action
 * and the search button then reset or advance the shared page field and call that mode's loader.
 * Each loader posts its parameters through BaseRequest on an io thread and handles the reply on
 * the main thread. It merges the rows into the one list behind a CommonAdapter, and community and
 * business rows are copied into EducationSchool.DataBean so all three modes can share that list
 * and adapter.
 */
package com.talrolin.fpy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.CommonAdapter;
import com.talrolin.fpy.adapter.CommonViewHolder;
import com.talrolin.fpy.base.BaseActivity;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.model.EducationSchool;
import com.talrolin.fpy.model.EventbusEducation;
import com.talrolin.fpy.model.Village;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.JsonUtils;
import com.talrolin.fpy.view.EditTextWithDel;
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

public class MyEducationSchoolActivity extends BaseActivity {
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.school_search_ed)
    EditTextWithDel schoolSearchEd;
    @BindView(R.id.school_recycle)
    RecyclerView schoolRecycle;
    @BindView(R.id.school_refresh)
    SmartRefreshLayout schoolRefresh;
    @BindView(R.id.tv_not_data)
    TextView tvNotData;


    /**
     * Created once in initAdapter; every loader calls notifyDataSetChanged on it after changing
     * list.
     */
    private CommonAdapter adapter;
    /**
     * Rows for every mode. A first-page reply replaces its contents and later pages append to it.
     * It is handed to the adapter once and after that only changed in place, never reassigned.
     */
    private List<EducationSchool.DataBean> list = new ArrayList<>();
    /**
     * Last page asked for, starting at 1. Refresh, search and the keyboard action set it back to
     * 1, load-more adds one, and rollBackPage undoes that step when the request fails.
     */
    private int page = 1;
    /**
     * Read from the intent only in community and business mode and sent with each request there;
     * school mode leaves both null.
     */
    private String city_code, area_code;
    /**
     * Every handler branches on this mode. A value matching none of the three modes sends no
     * request, and a tap then finishes without setting a result.
     */
    private Screen screen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_my_education_school);
        // Views must be bound before initView and initAdapter use them. initView sends its request
        // before the adapter exists, but the reply comes through the main-thread scheduler, so it
        // can only arrive after onCreate has returned and the adapter is set.
        ButterKnife.bind(this);
        initView();
        initAdapter();
    }

    /**
     * Sets the title, hint and no-data text for the mode and starts loading page 1. It then wires
     * refresh, load-more and the keyboard action, and each of these reads the current search text
     * and calls the matching loader.
     */
    private void initView() {

        Intent intent = getIntent();
        // Null if the caller put no "type" extra, in which case none of the branches below runs.
        screen = (Screen) intent.getSerializableExtra("type");
        if (screen == Screen.school) {
            headTitle.setText("教育经历");
            schoolSearchEd.setHint("请输入学校名称");
            tvNotData.setText("暂时没有你要找的学校哦");
            // isLoad true here shows the loading dialog and sends any error to hideLoading rather
            // than a toast.
            initDataSchool(schoolSearchEd.getText().toString().trim(), page, true);
        } else if (screen == Screen.community) {
            headTitle.setText("只看小区");
            schoolSearchEd.setHint("请输入小区名称");
            tvNotData.setText("暂时没有你要找的小区哦");
            // The codes must be read before the loader runs, because it sends them and calls
            // area_code.contains.
            city_code = intent.getStringExtra("city_code");
            area_code = intent.getStringExtra("area_code");
            getDataVillage(schoolSearchEd.getText().toString().trim(), page, true);
        } else if (screen == Screen.business) {
            headTitle.setText("只看商圈");
            schoolSearchEd.setHint("请输入商圈名称");
            tvNotData.setText("暂时没有你要找的商圈哦");
            city_code = intent.getStringExtra("city_code");
            area_code = intent.getStringExtra("area_code");
            getDataBusiness(schoolSearchEd.getText().toString().trim(), page, true);
        }

        schoolRefresh.setRefreshHeader(new ClassicsHeader(this));
        schoolRefresh.setRefreshFooter(new ClassicsFooter(this));
        // A pull resets to page 1 so the loader replaces the list rather than appending. isLoad
        // false means no loading dialog, and errors show as toasts.
        schoolRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                String name = schoolSearchEd.getText().toString().trim();
                if (screen == Screen.school) {
                    initDataSchool(name, page, false);
                } else if (screen == Screen.community) {
                    getDataVillage(name, page, false);
                } else if (screen == Screen.business) {
                    getDataBusiness(name, page, false);
                }
            }
        });

        schoolRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request is made. An error moves it back so the page
                // is asked for again; an empty page does not, so the next load-more asks for the
                // page after it.
                page += 1;
                // The current search text goes with every page, so pages keep following the active
                // search.
                String name = schoolSearchEd.getText().toString().trim();
                if (screen == Screen.school) {
                    initDataSchool(name, page, false);
                } else if (screen == Screen.community) {
                    getDataVillage(name, page, false);
                } else if (screen == Screen.business) {
                    getDataBusiness(name, page, false);
                }
            }
        });

        schoolSearchEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // IME_NULL is the action id reported for an Enter key press rather than a named
                // editor action, so other actions are ignored.
                if (actionId == EditorInfo.IME_NULL) {
                    String key_word = view.getText().toString().trim();
                    page = 1;
                    if (screen == Screen.school) {
                        initDataSchool(key_word, page, true);
                    } else if (screen == Screen.community) {
                        getDataVillage(key_word, page, true);
                    } else if (screen == Screen.business) {
                        getDataBusiness(key_word, page, true);
                    }
                    // Hides the soft keyboard once the search has been sent so the results are
                    // visible.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                // Returning false leaves the event unconsumed, so the default handling still runs.
                return false;
            }
        });

    }

    @OnClick({R.id.head_back, R.id.school_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finishThis();
                break;
            case R.id.school_search:
                String key_word = schoolSearchEd.getText().toString().trim();
                // Resetting to page 1 makes the loader replace the list with the new results.
                page = 1;
                if (screen == Screen.school) {
                    initDataSchool(key_word, page, true);
                } else if (screen == Screen.community) {
                    getDataVillage(key_word, page, true);
                } else if (screen == Screen.business) {
                    getDataBusiness(key_word, page, true);
                }
                break;
        }
    }

    private void initAdapter() {
        // One adapter serves all modes, since every loader fills list with
        // EducationSchool.DataBean rows.
        adapter = new CommonAdapter<EducationSchool.DataBean>(list, R.layout.item_school, this) {
            @Override
            public CommonViewHolder setViewHolder(View inflate, int viewType) {
                return new ViewHolderSchool(inflate);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, EducationSchool.DataBean item) {
                ViewHolderSchool mholder = (ViewHolderSchool) holder;
                mholder.itemName.setText(item.getName());
                // The position captured at bind time is used to read list when the row is tapped.
                mholder.itemName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (screen == Screen.school) {
                            EventbusEducation eventbusEducation = new EventbusEducation();
                            eventbusEducation.setRefreshEducation(true);
                            eventbusEducation.setSchool(list.get(position).getName());
                            eventbusEducation.setSchoolId(String.valueOf(list.get(position).getId()));
                            // The launching intent is reused as the result, so its own extras go
                            // back along with the new one.
                            Intent passedIntent = getIntent();
                            Bundle bundle = new Bundle();
                            // The school name and its id (as a string) travel as the JSON of an
                            // EventbusEducation under "eventbusEducation".
                            bundle.putString("eventbusEducation", JSON.toJSONString(eventbusEducation));
                            passedIntent.putExtras(bundle);
                            setResult(RESULT_OK, passedIntent);
                        } else if (screen == Screen.community) {
                            Intent passedIntent = getIntent();
                            Bundle bundle = new Bundle();
                            // The JSON holds only the id and name that the loader copied into the
                            // row.
                            bundle.putString("data", JSON.toJSONString(list.get(position)));
                            passedIntent.putExtras(bundle);
                            setResult(RESULT_OK, passedIntent);
                        } else if (screen == Screen.business) {
                            Intent passedIntent = getIntent();
                            Bundle bundle = new Bundle();
                            bundle.putString("data", JSON.toJSONString(list.get(position)));
                            passedIntent.putExtras(bundle);
                            setResult(RESULT_OK, passedIntent);
                        }
                        // Runs in every mode, so an unmatched mode finishes without having set a
                        // result.
                        finishThis();
                    }
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setReverseLayout(false);
        schoolRecycle.setLayoutManager(layoutManager);
        schoolRecycle.setAdapter(adapter);
    }

    /**
     * The page parameter hides the field, so in the callbacks page is the page this request asked
     * for, even if the field has since changed.
     */
    private void initDataSchool(final String name, final int page, final boolean isLoad) {
        if (isLoad) {
            showLoading(getString(R.string.loading));
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("page", String.valueOf(page));
        BaseRequest.getInstance(this).getApiServise(Url.USER_URL)
                .getEducationSchool(BaseRequestEntity.newInstance(this).getDatas(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<List<EducationSchool.DataBean>>(this) {
                    @Override
                    public void onSuccess(MReponse<List<EducationSchool.DataBean>> mReponse) {
                        // The reply's data is turned back into JSON and parsed as a list of
                        // DataBean rows.
                        List<EducationSchool.DataBean> lists = JsonUtils.jsonToArrayList(JsonUtils.setJson(mReponse.getData()), EducationSchool.DataBean.class);
                        if (isLoad) {
                            hideLoading();
                        }
                        if (lists.size() > 0) {
                            // Page 1 replaces the list and ends the refresh animation; a later
                            // page appends and ends the load-more animation.
                            if (page == 1) {
                                list.clear();
                                list.addAll(lists);
                                schoolRefresh.finishRefresh(true);
                            } else {
                                list.addAll(lists);
                                schoolRefresh.finishLoadMore(true);
                            }
                            adapter.notifyDataSetChanged();
                            // After a replace the view jumps to the top, so a new search does not
                            // open in the middle.
                            if (page == 1) {
                                schoolRecycle.scrollToPosition(0);
                            }
                            tvNotData.setVisibility(View.GONE);
                        } else {
                            // An empty page 1 clears the list and shows the no-data text. An empty
                            // later page keeps the rows already loaded and still ends load-more as
                            // a success.
                            if (page == 1) {
                                schoolRefresh.finishRefresh(false);
                                list.clear();
                                adapter.notifyDataSetChanged();
                                tvNotData.setVisibility(View.VISIBLE);
                            } else {
                                tvNotData.setVisibility(View.GONE);
                                schoolRefresh.finishLoadMore(true);
                            }
                        }
                    }

                    // Both animations are ended because it is not known here whether a refresh or
                    // a load-more started the request. With isLoad the message goes to
                    // hideLoading, otherwise to a toast, and the server message is used only when
                    // isToastStr is true.
                    @Override
                    public void onCodeError(Boolean isToastStr, String msg, int code) {
                        schoolRefresh.finishRefresh(false);
                        schoolRefresh.finishLoadMore(false);
                        // The parameter is passed, so only the page that actually failed can be
                        // rolled back.
                        rollBackPage(page);
                        if (isLoad) {
                            if (isToastStr) {
                                hideLoading(msg);
                            } else {
                                hideLoading(getString(R.string.net_error));
                            }
                        } else {
                            if (isToastStr) {
                                showToast(msg);
                            } else {
                                showToast(getString(R.string.net_error));
                            }
                        }
                    }
                });
    }

    /**
     * Asks for one page of community entries by keyword within city_code and area_code. Results go
     * into list as id and name copies, so the shared adapter can show them.
     */
    private void getDataVillage(final String name, final int page, final boolean isLoad) {
        if (isLoad) {
            showLoading(getString(R.string.loading));
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("city_code", city_code);
        params.put("page", page + "");
        params.put("area_code", area_code);
        params.put("keywords", name);
        // An area code containing "all" sends area_all as 1, otherwise 0; for example "440300all"
        // gives 1 and "440305" gives 0.
        if (area_code.contains("all")) {
            params.put("area_all", "1");
        } else {
            params.put("area_all", "0");
        }
        BaseRequest.getInstance(this).getApiServise(Url.U_URL)
                .getVillage(BaseRequestEntity.newInstance(this).getDatas(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<Village.DataBeanX>(this) {
                    @Override
                    public void onSuccess(MReponse<Village.DataBeanX> mReponse) {
                        // Sets the class of the data to Village.DataBeanX on the reply before the
                        // data is read.
                        mReponse.setClassOfT(Village.DataBeanX.class);
                        Log.i("getVillageTimeEnd", BaseRequestEntity.getTimestamp1());
                        List<Village.DataBeanX.DataBean> listVillage = mReponse.getData().getList();
                        if (isLoad) {
                            hideLoading();
                        }
                        // For page 1 the old rows are dropped before the new ones are added, so
                        // the page replaces the list instead of joining it.
                        if (page == 1) {
                            list.clear();
                        }
                        if (listVillage.size() > 0) {
                            // Only id and name are copied into each row; other fields of the entry
                            // are not kept.
                            for (int i = 0; i < listVillage.size(); i++) {
                                EducationSchool.DataBean newodata = new EducationSchool.DataBean();
                                newodata.setId(listVillage.get(i).getId());
                                newodata.setName(listVillage.get(i).getName());
                                list.add(newodata);
                            }
                            if (page == 1) {
                                schoolRefresh.finishRefresh(true);
                            } else {
                                schoolRefresh.finishLoadMore(true);
                            }
                            adapter.notifyDataSetChanged();
                            if (page == 1) {
                                schoolRecycle.scrollToPosition(0);
                            }
                            tvNotData.setVisibility(View.GONE);
                        } else {
                            // list.clear here repeats the page 1 clear above, leaving the list
                            // empty under the no-data text.
                            if (page == 1) {
                                schoolRefresh.finishRefresh(false);
                                list.clear();
                                adapter.notifyDataSetChanged();
                                tvNotData.setVisibility(View.VISIBLE);
                            } else {
                                schoolRefresh.finishLoadMore(true);
                                tvNotData.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isToastStr, String msg, int code) {
                        // The message is shown before the animations end and the page is rolled
                        // back.
                        if (isLoad) {
                            if (isToastStr) {
                                hideLoading(msg);
                            } else {
                                hideLoading(getString(R.string.net_error));
                            }
                        } else {
                            if (isToastStr) {
                                showToast(msg);
                            } else {
                                showToast(getString(R.string.net_error));
                            }
                        }
                        schoolRefresh.finishRefresh(false);
                        schoolRefresh.finishLoadMore(true);
                        // Rolls the page field back by one only if this failed request was the
                        // latest load-more.
                        rollBackPage(page);
                    }
                });
    }

    /**
     * Works like getDataVillage against the getBusiness endpoint and fills the same shared list.
     */
    private void getDataBusiness(final String name, final int page, final boolean isLoad) {
        if (isLoad) {
            showLoading(getString(R.string.loading));
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("city_code", city_code);
        params.put("page", page + "");
        params.put("area_code", area_code);
        params.put("keywords", name);
        if (area_code.contains("all")) {
            params.put("area_all", "1");
        } else {
            params.put("area_all", "0");
        }
        BaseRequest.getInstance(this).getApiServise(Url.U_URL)
                .getBusiness(BaseRequestEntity.newInstance(this).getDatas(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<Village.DataBeanX>(this) {
                    @Override
                    public void onSuccess(MReponse<Village.DataBeanX> mReponse) {
                        mReponse.setClassOfT(Village.DataBeanX.class);
                        List<Village.DataBeanX.DataBean> listVillage = mReponse.getData().getList();
                        // Called on every success, before hideLoading runs for requests started
                        // with isLoad.
                        hideLoadingSleep();
                        if (isLoad) {
                            hideLoading();
                        }
                        if (page == 1) {
                            list.clear();
                        }
                        if (listVillage.size() > 0) {
                            // Rows are copied into the shared row type by id and name, as in
                            // getDataVillage.
                            for (int i = 0; i < listVillage.size(); i++) {
                                EducationSchool.DataBean newodata = new EducationSchool.DataBean();
                                newodata.setId(listVillage.get(i).getId());
                                newodata.setName(listVillage.get(i).getName());
                                list.add(newodata);
                            }
                            if (page == 1) {
                                schoolRefresh.finishRefresh(true);
                            } else {
                                schoolRefresh.finishLoadMore(true);
                            }
                            adapter.notifyDataSetChanged();
                            if (page == 1) {
                                schoolRecycle.scrollToPosition(0);
                            }
                            tvNotData.setVisibility(View.GONE);
                        } else {
                            if (page == 1) {
                                schoolRefresh.finishRefresh(false);
                                list.clear();
                                adapter.notifyDataSetChanged();
                                tvNotData.setVisibility(View.VISIBLE);
                            } else {
                                schoolRefresh.finishLoadMore(true);
                                tvNotData.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Reports the error and ends both animations, then rolls the page back if this
                    // request was a load-more.
                    @Override
                    public void onCodeError(Boolean isToastStr, String msg, int code) {
                        if (isLoad) {
                            if (isToastStr) {
                                hideLoading(msg);
                            } else {
                                hideLoading(getString(R.string.net_error));
                            }
                        } else {
                            if (isToastStr) {
                                showToast(msg);
                            } else {
                                showToast(getString(R.string.net_error));
                            }
                        }
                        schoolRefresh.finishRefresh(false);
                        schoolRefresh.finishLoadMore(true);
                        rollBackPage(page);
                    }
                });
    }

    /**
     * Undoes the load-more step after a failure so the same page is asked for next time. For
     * example, page 3 fails while the field is still 3, so the field becomes 2 and the next
     * load-more asks for 3 again. If a refresh has reset the field to 1 in the meantime, nothing
     * changes, and a failed page 1 is never moved.
     */
    private void rollBackPage(int failedPage) {
        if (failedPage > 1 && page == failedPage) {
            page = failedPage - 1;
        }
    }

    /**
     * Row holder for item_school. Its single text view shows the name in every mode and is the tap
     * target.
     */
    static class ViewHolderSchool extends CommonViewHolder {

        @BindView(R.id.item_name)
        TextView itemName;

        ViewHolderSchool(View view) {
            super(view);
            // Fills itemName from the row view through the matching ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }

}
