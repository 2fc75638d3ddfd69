/*
 * Lists the user's saved house-buying demands and lets the user add, edit, delete, share and
 * toggle push. onCreate binds the views, reads the launch mode from the "type" extra, restores the
 * push checkbox from the "isPush" preference and wires the adapter. onResume then reloads from the
 * server, so returning from the add or edit screen shows fresh rows. The adapter and every
 * callback share listData: initData refills it, the row buttons read it by position to delete or
 * to prefill the edit screen, and add_demand checks its size. Requests run on the io scheduler and
 * deliver results on the main thread through BaseObserver1 callbacks.
 */
package com.talrolin.fpy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.talrolin.fpy.model.DemandDetails;
import com.talrolin.fpy.model.OftenBean;
import com.talrolin.fpy.okhttpUtils.BaseObserver1;
import com.talrolin.fpy.okhttpUtils.BaseRequest;
import com.talrolin.fpy.okhttpUtils.BaseRequestEntity;
import com.talrolin.fpy.okhttpUtils.MReponse;
import com.talrolin.fpy.utils.JsonUtils;
import com.talrolin.fpy.utils.OftenUtils;
import com.talrolin.fpy.utils.ShareUtils;
import com.talrolin.fpy.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyDemandActivity extends BaseActivity {
    @BindView(R.id.recycle_demand)
    RecyclerView recycleDemand;
    @BindView(R.id.ck1)
    ImageView ck1;

    /**
     * Built once in initAdapter over listData and notified after each reload.
     */
    private CommonAdapter adapter;
    /**
     * Shared by the adapter and the click handlers; it is refilled in place and never reassigned,
     * so the adapter keeps seeing the current rows.
     */
    private List<DemandDetails.DataBean> listData = new ArrayList<>();
    /**
     * Launch mode from the "type" extra, 0 when the extra is absent; a row tap opens the
     * recommendations screen only in mode 0.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fullScreen(this);
        setContentView(R.layout.activity_mine_demand);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
        }

        // Restores the push toggle from the value last saved after a successful server change, off
        // by default.
        if (SpUtils.getBoolean(this, "isPush", false)) {
            ck1.setSelected(true);
        } else {
            ck1.setSelected(false);
        }

        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume with the loading dialog, which also picks up demands added or
        // edited in HouseDemandActivity.
        initData(true);
    }

    @OnClick({R.id.add_demand, R.id.back, R.id.rel_ck1, R.id.description, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_demand:
                // Caps demands at three: with 2 rows the add screen opens, with 3 a toast says at
                // most three can be saved.
                if (listData.size() < 3) {
                    goToActivity(HouseDemandActivity.class);
                } else {
                    showToast("最多保存3条需求");
                }
                break;
            case R.id.back:
                finishThis();
                break;
            case R.id.rel_ck1:
                // Requests the opposite of the current state: selected sends 0, unselected sends
                // 1. The checkbox changes only once the server accepts.
                if (ck1.isSelected()) {
                    saveAgreement(0);
                } else {
                    saveAgreement(1);
                }
                break;
            case R.id.share:
                // Shares with the agent id stored in preferences, an empty string when none is
                // saved, plus a fixed prompt inviting the user to fill in a buying demand.
                ShareUtils.openShotDialog(MyDemandActivity.this, SpUtils.getString(this, "AgentId", ""), "填写购房需求，经纪人会为您推荐好房~");
                break;
        }
    }

    private void initAdapter() {
        // Rows are bound from listData; setViewHolder supplies the ButterKnife-bound ViewHolder
        // that onBindItem casts back.
        adapter = new CommonAdapter<DemandDetails.DataBean>(listData, R.layout.item_mine_demand, this) {

            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, DemandDetails.DataBean dataBean) {
                final ViewHolder vw = (ViewHolder) holder;
                vw.itemName.setText(dataBean.getList_title());
                // Price section names are joined with a space.
                vw.itemPrice.setText(OftenUtils.listToString(dataBean.getInfo_price_section_name(), " "));
                vw.itemDesc.setText(dataBean.getList_typename());
                vw.itemDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The id is read from listData at the bound position when clicked;
                        // deleteItem then reloads the list.
                        deleteItem(listData.get(position).getId());
                    }
                });
                vw.itemEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Prefills HouseDemandActivity for editing. Lists are flattened with
                        // OftenUtils.listToString, numbers become strings through the "" + prefix,
                        // and only info_type goes in as an int.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + listData.get(position).getId());
                        bundle.putString("city", listData.get(position).getInfo_city_info().getName());
                        bundle.putString("city_code", "" + listData.get(position).getInfo_city_info().getCity_code());
                        // Area codes are the city_code of each area info, gathered by getAreaCode.
                        bundle.putString("area_code", OftenUtils.listToString(getAreaCode(listData.get(position).getInfo_area_info())));
                        bundle.putString("price_key", "" + OftenUtils.listToString(listData.get(position).getInfo_price_section()));
                        bundle.putString("area_key", "" + OftenUtils.listToString(listData.get(position).getInfo_area_section()));
                        bundle.putString("door_model_key", OftenUtils.listToString(listData.get(position).getInfo_door_section()));
                        bundle.putInt("ck_type", listData.get(position).getInfo_type());
                        bundle.putString("ck_name", "" + listData.get(position).getInfo_business_or_community());
                        bundle.putString("ck_code", "" + listData.get(position).getInfo_business_or_community_id());

                        goToActivity(HouseDemandActivity.class, bundle);
                    }
                });
            }
        };

        // Vertical scrolling is turned off on the list itself.
        LinearLayoutManager mgr = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleDemand.setLayoutManager(mgr);
        recycleDemand.setAdapter(adapter);
        adapter.onItemClick(new CommonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // In mode 0 the tapped demand is serialized to JSON with fastjson and passed as
                // "data", with type 2, to IntelligenceActivity; other modes ignore taps. An empty
                // list instead shows a toast asking the user to add a demand first.
                if (listData.size() > 0) {
                    if (type == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("data", JSON.toJSONString(listData.get(position)));
                        bundle.putInt("type", 2);
                        goToActivity(IntelligenceActivity.class, bundle);
                    }
                } else {
                    showToast("添加购房需求后，才能查看推荐房源");
                }

            }
        });
    }

    /**
     * Collects each area's city_code in order; an empty input gives an empty list.
     */
    private List<String> getAreaCode(List<DemandDetails.DataBean.Info> areas) {
        List<String> s = new ArrayList<>();
        if (areas.size() > 0) {
            for (int i = 0; i < areas.size(); i++) {
                s.add(areas.get(i).getCity_code());
            }
        }
        return s;
    }

    /**
     * With isLoad true, the loading dialog is shown and later hidden, and errors are reported
     * through it. With false, used after a delete, errors come as plain toasts.
     */
    private void initData(final boolean isLoad) {
        if (isLoad) {
            showLoading(MyDemandActivity.this.getString(R.string.loading));
        }

        // Sends an empty parameter map, wrapped by BaseRequestEntity, to the demand endpoint.
        BaseRequest.getInstance(this).getApiServise(Url.MY_DEMAND_URL).getDemandDetails(BaseRequestEntity.newInstance(MyDemandActivity.this).getDatas(new HashMap<>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<List<DemandDetails.DataBean>>(MyDemandActivity.this) {
                    @Override
                    public void onSuccess(MReponse<List<DemandDetails.DataBean>> o) {

                        // The response data is turned back into JSON and parsed by JsonUtils into
                        // DataBean objects.
                        List<DemandDetails.DataBean> list = JsonUtils.jsonToArrayList(JsonUtils.setJson(o.getData()), DemandDetails.DataBean.class);

                        if (isLoad) {
                            MyDemandActivity.this.hideLoadingSleep();
                        }
                        // Clearing and refilling the same list object keeps the adapter, which
                        // holds this reference, in step before notifyDataSetChanged.
                        listData.clear();
                        listData.addAll(list);
                        adapter.notifyDataSetChanged();

                        // Records under "isDemand" whether the user has at least one demand.
                        if (list.size() > 0) {
                            SpUtils.saveBoolean(true, MyDemandActivity.this, "isDemand");
                        } else {
                            SpUtils.saveBoolean(false, MyDemandActivity.this, "isDemand");
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowToast, String msg, int code) {
                        // isShowToast selects the server message; otherwise the generic network
                        // error text is shown.
                        if (isLoad) {
                            if (isShowToast) {
                                MyDemandActivity.this.hideLoading(msg);
                            } else {
                                MyDemandActivity.this.hideLoading(MyDemandActivity.this.getString(R.string.net_error));
                            }
                        } else {
                            if (isShowToast) {
                                showToast(msg);
                            } else {
                                showToast(MyDemandActivity.this.getString(R.string.net_error));
                            }
                        }

                    }
                });
    }

    /**
     * Deletes one demand by id under the loading dialog. On success the dialog closes with a
     * deleted message and the list reloads without a second dialog.
     */
    private void deleteItem(int id) {
        showLoading(MyDemandActivity.this.getString(R.string.loading));
        HashMap<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        BaseRequest.getInstance(this).getApiServise(Url.MY_DEMAND_URL).deleteDemand(BaseRequestEntity.newInstance(MyDemandActivity.this).getDatas(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(MyDemandActivity.this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> o) {
                        o.setClassOfT(OftenBean.DataBean.class);
                        MyDemandActivity.this.hideLoading("删除成功");
                        initData(false);
                    }

                    @Override
                    public void onCodeError(Boolean isShowToast, String msg, int code) {
                        if (isShowToast) {
                            MyDemandActivity.this.hideLoading(msg);
                        } else {
                            MyDemandActivity.this.hideLoading(MyDemandActivity.this.getString(R.string.net_error));
                        }
                    }
                });
    }


    /**
     * The parameter shadows the type field: here 1 turns push on and 0 turns it off.
     */
    private void saveAgreement(final int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(type));
        BaseRequest.getInstance(this).getApiServise(Url.PUSH_URL).changePushState(BaseRequestEntity.newInstance(MyDemandActivity.this).getDatas(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<OftenBean.DataBean>(MyDemandActivity.this) {
                    @Override
                    public void onSuccess(MReponse<OftenBean.DataBean> o) {
                        o.setClassOfT(OftenBean.DataBean.class);
                        // The checkbox and the "isPush" preference change together and only on
                        // success, so onCreate restores the state the server accepted.
                        if (type == 1) {
                            ck1.setSelected(true);
                            SpUtils.saveBoolean(true, MyDemandActivity.this, "isPush");
                        } else {
                            ck1.setSelected(false);
                            SpUtils.saveBoolean(false, MyDemandActivity.this, "isPush");
                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowToast, String msg, int code) {
                        // On failure the checkbox keeps its old state and a toast shows the server
                        // message or the network error.
                        if (isShowToast) {
                            showToast(msg);
                        } else {
                            showToast(MyDemandActivity.this.getString(R.string.net_error));
                        }
                    }
                });
    }


    /**
     * Row holder for item_mine_demand; ButterKnife.bind in the constructor fills the five views
     * that onBindItem uses.
     */
    static class ViewHolder extends CommonViewHolder {
        @BindView(R.id.item_edit)
        RelativeLayout itemEdit;
        @BindView(R.id.item_delete)
        RelativeLayout itemDelete;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_price)
        TextView itemPrice;
        @BindView(R.id.item_desc)
        TextView itemDesc;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
