/*
 * Shows a right-side filter panel with five chip grids plus min/max text ranges for price and
 * area, and reports the chosen filters to an OnDialogListener. Options come from a cached JSON row
 * in the local database, or from the network when no row exists, and are copied into five lists
 * that each back one adapter. Each option carries two flags: check is the pending tap state and
 * sureCheck the state confirmed by the determine button. For price and area, typing in a range
 * field switches that section to range mode and deselects its chips, while tapping a chip clears
 * the fields and returns to chip mode. Determine validates and commits through getString, while
 * unlimited wipes everything through clearAll and reports empty values.
 */
package com.talrolin.fpy.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.CommonAdapter;
import com.talrolin.fpy.adapter.CommonViewHolder;
import com.talrolin.fpy.base.MyApplication;
import com.talrolin.fpy.constants.Url;
import com.talrolin.fpy.greendao.LocalScreenDao;
import com.talrolin.fpy.model.LocalScreen;
import com.talrolin.fpy.model.ScreenBean;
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

public class MapScreenDialog extends Dialog {
    private Context context;
    private TextView unlimited, determine;
    private RecyclerView recyclePrice, recycleSize, recycleDiscount, recycleStage, recycleDoorModel;
    private OnDialogListener dialogListener;
    private EditText minPrice, maxPrice, minSize, maxSize;
    /**
     * Each option list below backs the adapter declared after it; initData clears and refills it
     * in place, so the list object the adapter holds never changes.
     */
    private List<ScreenBean.DataBean.PriceIntervalBean> listPrice = new ArrayList<>();
    private CommonAdapter adapterPrice;
    private List<ScreenBean.DataBean.BuildAreaIntervalBean> listSize = new ArrayList<>();
    private CommonAdapter adapterSize;
    private List<ScreenBean.DataBean.DiscountIntervalBean> listDiscount = new ArrayList<>();
    private CommonAdapter adapterDiscount;
    private List<ScreenBean.DataBean.ATypeBean> listStage = new ArrayList<>();
    private CommonAdapter adapterStage;
    public List<ScreenBean.DataBean.BedroomBean> listDoorModel = new ArrayList<>();
    private CommonAdapter adapterDoorModel;
    /**
     * Parsed option data, from the cached JSON row or from the network response; initData reads
     * its five lists.
     */
    private ScreenBean.DataBean dataBean;

    /**
     * Only stores the context and applies the MyDialogStyle theme; views and adapters are built
     * later in onCreate.
     */
    public MapScreenDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    /**
     * Must be set before the user taps either button, since clearAll and getString call the
     * listener without a null check.
     */
    public void setDialogListener(OnDialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each time the dialog is shown, the range fields are refilled with the last confirmed
        // text (minp/maxp, mins/maxs), which is empty after clearAll or after a chip-mode confirm.
        minPrice.setText(minp);
        maxPrice.setText(maxp);
        minPrice.clearFocus();
        maxPrice.clearFocus();
        // Must come after the setText calls: their watcher callbacks set isEditPrice to true, and
        // this line puts back the mode last confirmed by determine.
        isEditPrice=isSureEditPrice;
        minSize.setText(mins);
        maxSize.setText(maxs);
        minSize.clearFocus();
        maxSize.clearFocus();
        // Same restore for the area section, again after its setText calls.
        isEditSize=isSureEditSize;
        // Hides the soft keyboard using the decor view's window token, so it is not left up after
        // focus in a range field.
        InputMethodManager  imm1=(InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm1.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        // Rebinding every grid drops taps that were not confirmed, because onBindItem copies
        // sureCheck back into check (for price and area only outside range mode).
        adapterPrice.notifyDataSetChanged();
        adapterSize.notifyDataSetChanged();
        adapterDiscount.notifyDataSetChanged();
        adapterStage.notifyDataSetChanged();
        adapterDoorModel.notifyDataSetChanged();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.dialog_screen, null);
        // findById must run before initAdapter, which attaches watchers to the EditTexts and
        // adapters to the RecyclerViews it looks up.
        findById(view);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Adapters must exist before initData or saveScreen runs, since both call
        // notifyDataSetChanged on them.
        initAdapter();
        // Only the first cached row is read; when one exists the network is not queried here, so
        // options stay as cached.
        LocalScreenDao localScreenDao = MyApplication.getDaoSession().getLocalScreenDao();
        List<LocalScreen> list = localScreenDao.queryBuilder().list();
        if (list.size() > 0) {
            String json = list.get(0).getScreen_json();
            dataBean = JsonUtils.getJson(json, ScreenBean.DataBean.class);
            initData();
        } else {
            // No cache yet: options load asynchronously and the grids stay empty until the success
            // callback of saveScreen calls initData.
            saveScreen();
        }

        unlimited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clearAll reports empty filters to onLeft before the dialog closes.
                clearAll();
                dismiss();
            }
        });

        determine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getString dismisses only when both range sections are valid; otherwise the
                // dialog stays open after its toast.
                getString();
            }
        });
        //window配置
        Window dialogWindow = getWindow();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Integer math with the multiply first: a 1080-pixel-wide screen gives 1080 * 8 / 10 = 864
        // pixels, and with RIGHT gravity and full height the panel covers the right side.
        lp.width = (dm.widthPixels) * 8 / 10; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        lp.gravity = Gravity.RIGHT;
        dialogWindow.setAttributes(lp);
    }

    private void findById(View view) {
        unlimited = (TextView) view.findViewById(R.id.unlimited);
        determine = (TextView) view.findViewById(R.id.determine);
        minPrice = (EditText) view.findViewById(R.id.min_price);
        maxPrice = (EditText) view.findViewById(R.id.max_price);
        minSize = (EditText) view.findViewById(R.id.min_size);
        maxSize = (EditText) view.findViewById(R.id.max_size);
        recyclePrice = (RecyclerView) view.findViewById(R.id.recycle_price);
        recycleSize = (RecyclerView) view.findViewById(R.id.recycle_size);
        recycleDiscount = (RecyclerView) view.findViewById(R.id.recycle_discount);
        recycleStage = (RecyclerView) view.findViewById(R.id.recycle_stage);
        recycleDoorModel = (RecyclerView) view.findViewById(R.id.recycle_door_model);
    }

    /**
     * The text watchers are attached here, once, so the programmatic setText in onStart also
     * reaches them. closeInput holds them off while it clears the fields.
     */
    private void initAdapter() {
        addEditLister(minPrice);
        addEditLister(maxPrice);
        // Adapter for price chips; setViewHolder builds a ButterKnife-bound ViewHolder for each
        // item_map_screen row.
        adapterPrice = new CommonAdapter<ScreenBean.DataBean.PriceIntervalBean>(listPrice, R.layout.item_map_screen, context) {
            @Override
            public CommonViewHolder setViewHolder(View view, int i) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, int position, ScreenBean.DataBean.PriceIntervalBean bean) {
                ViewHolder vw = (ViewHolder) viewHolder;
                vw.itemContent.setText(bean.getName());
                // In range mode every price chip shows unselected; otherwise the view and check
                // both follow sureCheck, which drops unconfirmed taps on each rebind.
                if (isEditPrice) {
                    vw.itemContent.setSelected(false);
                } else {
                    if (bean.isSureCheck()) {
                        vw.itemContent.setSelected(true);
                        listPrice.get(position).setCheck(true);
                    } else {
                        vw.itemContent.setSelected(false);
                        listPrice.get(position).setCheck(false);
                    }
                }
                // A tap toggles the selected state and check together, leaving sureCheck for
                // getPriceString to commit.
                vw.itemContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (vw.itemContent.isSelected()) {
                            vw.itemContent.setSelected(false);
                            listPrice.get(position).setCheck(false);
                        } else {
                            vw.itemContent.setSelected(true);
                            listPrice.get(position).setCheck(true);
                        }
                       // Type 1 resets isEditPrice, so the next rebind shows chips from sureCheck
                       // again instead of all unselected; if both fields are already empty no
                       // setText runs.
                       closeInput(minPrice, maxPrice, 1);
                    }
                });
            }
        };
        // Three columns; canScrollVertically returning false means the grid itself never scrolls
        // vertically. The other four grids use the same setup.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclePrice.setLayoutManager(layoutManager);
        recyclePrice.setAdapter(adapterPrice);

        addEditLister1(minSize);
        addEditLister1(maxSize);
        adapterSize = new CommonAdapter<ScreenBean.DataBean.BuildAreaIntervalBean>(listSize, R.layout.item_map_screen, context) {
            @Override
            public CommonViewHolder setViewHolder(View view, int i) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, int position, ScreenBean.DataBean.BuildAreaIntervalBean bean) {
                ViewHolder vw = (ViewHolder) viewHolder;
                vw.itemContent.setText(bean.getName());
                // Same rule as the price grid, keyed on isEditSize.
                if (isEditSize) {
                    vw.itemContent.setSelected(false);
                } else {
                    if (bean.isSureCheck()) {
                        vw.itemContent.setSelected(true);
                        listSize.get(position).setCheck(true);
                    } else {
                        vw.itemContent.setSelected(false);
                        listSize.get(position).setCheck(false);
                    }
                }
                vw.itemContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The fields are cleared before toggling. The watchers are held off
                        // during that clearing, so this tap is kept.
                        closeInput(minSize, maxSize, 2);

                        if (vw.itemContent.isSelected()) {
                            vw.itemContent.setSelected(false);
                            listSize.get(position).setCheck(false);
                        } else {
                            vw.itemContent.setSelected(true);
                            listSize.get(position).setCheck(true);
                        }


                    }
                });
            }
        };
        GridLayoutManager layoutManager1 = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleSize.setLayoutManager(layoutManager1);
        recycleSize.setAdapter(adapterSize);

        adapterDiscount = new CommonAdapter<ScreenBean.DataBean.DiscountIntervalBean>(listDiscount, R.layout.item_map_screen, context) {
            @Override
            public CommonViewHolder setViewHolder(View view, int i) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, int position, ScreenBean.DataBean.DiscountIntervalBean bean) {
                ViewHolder vw = (ViewHolder) viewHolder;
                vw.itemContent.setText(bean.getName());
                // Discount, stage and bedroom grids have no range mode: each rebind copies
                // sureCheck into check and into the selected state.
                if (bean.isSureCheck()) {
                    vw.itemContent.setSelected(true);
                    listDiscount.get(position).setCheck(true);
                } else {
                    vw.itemContent.setSelected(false);
                    listDiscount.get(position).setCheck(false);
                }
                vw.itemContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (vw.itemContent.isSelected()) {
                            vw.itemContent.setSelected(false);
                            listDiscount.get(position).setCheck(false);
                        } else {
                            vw.itemContent.setSelected(true);
                            listDiscount.get(position).setCheck(true);
                        }
                    }
                });
            }
        };
        GridLayoutManager layoutManager3 = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleDiscount.setLayoutManager(layoutManager3);
        recycleDiscount.setAdapter(adapterDiscount);

        adapterStage = new CommonAdapter<ScreenBean.DataBean.ATypeBean>(listStage, R.layout.item_map_screen, context) {
            @Override
            public CommonViewHolder setViewHolder(View view, int i) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, int position, ScreenBean.DataBean.ATypeBean bean) {
                ViewHolder vw = (ViewHolder) viewHolder;
                vw.itemContent.setText(bean.getName());
                if (bean.isSureCheck()) {
                    vw.itemContent.setSelected(true);
                    listStage.get(position).setCheck(true);
                } else {
                    vw.itemContent.setSelected(false);
                    listStage.get(position).setCheck(false);
                }
                vw.itemContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (vw.itemContent.isSelected()) {
                            vw.itemContent.setSelected(false);
                            listStage.get(position).setCheck(false);
                        } else {
                            vw.itemContent.setSelected(true);
                            listStage.get(position).setCheck(true);
                        }
                    }
                });
            }
        };
        GridLayoutManager layoutManager4 = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleStage.setLayoutManager(layoutManager4);
        recycleStage.setAdapter(adapterStage);

        adapterDoorModel = new CommonAdapter<ScreenBean.DataBean.BedroomBean>(listDoorModel, R.layout.item_map_screen, context) {
            @Override
            public CommonViewHolder setViewHolder(View view, int i) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder viewHolder, int position, ScreenBean.DataBean.BedroomBean bean) {
                ViewHolder vw = (ViewHolder) viewHolder;
                vw.itemContent.setText(bean.getName());
                if (bean.isSureCheck()) {
                    vw.itemContent.setSelected(true);
                    listDoorModel.get(position).setCheck(true);
                } else {
                    vw.itemContent.setSelected(false);
                    listDoorModel.get(position).setCheck(false);
                }
                vw.itemContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (vw.itemContent.isSelected()) {
                            vw.itemContent.setSelected(false);
                            listDoorModel.get(position).setCheck(false);
                        } else {
                            vw.itemContent.setSelected(true);
                            listDoorModel.get(position).setCheck(true);
                        }
                    }
                });
            }
        };
        GridLayoutManager layoutManager5 = new GridLayoutManager(context, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycleDoorModel.setLayoutManager(layoutManager5);
        recycleDoorModel.setAdapter(adapterDoorModel);

    }

    /**
     * Called from initView with cached data and from saveScreen with fresh data; it expects
     * dataBean and its five lists to be non-null, as addAll of a null list throws.
     */
    private void initData() {
        listPrice.clear();
        listPrice.addAll(dataBean.getPrice_interval());
        adapterPrice.notifyDataSetChanged();

        listSize.clear();
        listSize.addAll(dataBean.getBuild_area_interval());
        adapterSize.notifyDataSetChanged();

        listDiscount.clear();
        listDiscount.addAll(dataBean.getDiscount_interval());
        adapterDiscount.notifyDataSetChanged();

        listStage.clear();
        listStage.addAll(dataBean.getA_type());
        adapterStage.notifyDataSetChanged();

        listDoorModel.clear();
        listDoorModel.addAll(dataBean.getBedroom());
        adapterDoorModel.notifyDataSetChanged();
    }

    /**
     * onLeft gets five empty strings from clearAll; onRight gets the joined price, area, discount,
     * stage and bedroom selections from getString, in that order.
     */
    public interface OnDialogListener {
        void onLeft(String priceValue, String sizeValue, String discountValue, String stageValue, String doorModelValue);

        void onRight(String priceValue, String sizeValue, String discountValue, String stageValue, String doorModelValue);
    }

    /**
     * One chip row: itemContent is bound from item_content in the constructor, and its selected
     * state shows whether the option is checked.
     */
    static class ViewHolder extends CommonViewHolder {
        @BindView(R.id.item_content)
        TextView itemContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * isEditPrice is the live mode (true while the range fields drive the price filter),
     * isSureEditPrice the mode last confirmed by getPriceString; minp and maxp hold the confirmed
     * range text that onStart restores.
     */
    private boolean isEditPrice = false;
    private boolean isSureEditPrice = false;
    private String minp = "";
    private String maxp = "";
    /**
     * Shared by both watchers; closeInput sets it around its setText calls so clearing a field is
     * not taken as typing.
     */
    private boolean isClearingInput = false;

    private void addEditLister(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any change to either price field, even from setText outside closeInput, switches
                // to range mode and drops all pending chip taps.
                if (isClearingInput) {
                    return;
                }
                // Entering range mode unchecks every price chip and rebinds, so all show
                // unselected; sureCheck is untouched, so confirmed chips come back on a later
                // rebind outside range mode.
                isEditPrice = true;
                for (int j = 0; j < listPrice.size(); j++) {
                    listPrice.get(j).setCheck(false);
                }
                adapterPrice.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Area counterparts of the price mode flags and saved range, driven by addEditLister1 and
     * getSizeString.
     */
    private boolean isEditSize = false;
    private boolean isSureEditSize = false;
    private String mins = "";
    private String maxs = "";

    private void addEditLister1(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (isClearingInput) {
                    return;
                }
                // Same as the price watcher: range mode for area, with every area chip unchecked
                // and rebound.
                isEditSize = true;
                for (int j = 0; j < listSize.size(); j++) {
                    listSize.get(j).setCheck(false);
                }
                adapterSize.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * @param min  minPrice & minSize
     * @param max  maxPrice & maxSize
     * @param type clear type only 1 clear price min max
     *             type only 2 clear size min max
     */
    private void closeInput(EditText min, EditText max, int type) {
        // The flag is cleared before the text, and the watchers are held off while clearing.
        if (type == 1) {
            // Any type other than 1 is treated as area.
            isEditPrice = false;
        } else {
            isEditSize = false;
        }
        isClearingInput = true;
        // Only non-empty fields are reset, so a tap with empty fields causes no text change.
        if (!min.getText().toString().isEmpty()) {
            min.setText("");
        }
        min.clearFocus();
        if (!max.getText().toString().isEmpty()) {
            max.setText("");
        }
        // Reset right after the last setText, so later typing is seen by the watchers again.
        isClearingInput = false;
        max.clearFocus();
        //收起键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Confirmed keys for the three sections without a range, rebuilt on each getString.
     */
    private List<String> discountString = new ArrayList<>();
    private List<String> stageString = new ArrayList<>();
    private List<String> doorModelString = new ArrayList<>();
    /**
     * Validity of the price and area sections from the last getPriceString and getSizeString;
     * getString fires onRight only when both are true.
     */
    private boolean isPrice = true;
    private boolean isArea = true;

    private void getString() {
        // Price and area run first so isPrice and isArea are set before the final check; the other
        // three sections are committed below even when that check fails.
        getPriceString();
        getSizeString();
        discountString.clear();
        // Commits each pending tap: sureCheck copies check, and every checked option adds its key.
        for (int i = 0; i < listDiscount.size(); i++) {
            if (listDiscount.get(i).isCheck()) {
                listDiscount.get(i).setSureCheck(true);
                discountString.add(listDiscount.get(i).getKey());
            } else {
                listDiscount.get(i).setSureCheck(false);
            }
        }
        Log.e("string3", OftenUtils.listToString(discountString));

        stageString.clear();
        for (int i = 0; i < listStage.size(); i++) {
            if (listStage.get(i).isCheck()) {
                listStage.get(i).setSureCheck(true);
                // Stage and bedroom report getId() as text rather than a key.
                stageString.add(listStage.get(i).getId() + "");
            } else {
                listStage.get(i).setSureCheck(false);
            }
        }
        doorModelString.clear();
        for (int i = 0; i < listDoorModel.size(); i++) {
            if (listDoorModel.get(i).isCheck()) {
                listDoorModel.get(i).setSureCheck(true);
                doorModelString.add(listDoorModel.get(i).getId() + "");
            } else {
                listDoorModel.get(i).setSureCheck(false);
            }
        }
        String minP = minPrice.getText().toString().trim();
        String maxP = maxPrice.getText().toString().trim();
        // With both price fields empty, price counts as valid whatever getPriceString decided; the
        // same holds for area below.
        if (minP.isEmpty() && maxP.isEmpty()) {
            isPrice = true;
        }
        String minS = minSize.getText().toString().trim();
        String maxS = maxSize.getText().toString().trim();
        if (minS.isEmpty() && maxS.isEmpty()) {
            isArea = true;
        }

        // Example: after typing 50 as the minimum price and 10 as the maximum, isPrice is false,
        // so neither onRight nor dismiss runs and the user can correct the range.
        if (isPrice && isArea) {
            Log.e("string4", OftenUtils.listToString(stageString));
            // Each list is joined with OftenUtils.listToString, in the interface order: price,
            // area, discount, stage, bedroom.
            dialogListener.onRight(OftenUtils.listToString(priceString), OftenUtils.listToString(sizeString), OftenUtils.listToString(discountString), OftenUtils.listToString(stageString), OftenUtils.listToString(doorModelString));
            dismiss();
        }
    }

    private void clearAll() {
        // Clears only confirmed state: sureCheck, saved ranges and modes. The EditTexts keep their
        // text until onStart refills them with the now empty minp/maxp and mins/maxs.
        priceString.clear();
        minp = "";
        maxp = "";
        isEditPrice = false;
        isSureEditPrice = false;
        for (int i = 0; i < listPrice.size(); i++) {
            listPrice.get(i).setSureCheck(false);
        }

        sizeString.clear();
        mins = "";
        maxs = "";
        isEditSize = false;
        isSureEditSize = false;
        for (int i = 0; i < listSize.size(); i++) {
            listSize.get(i).setSureCheck(false);
        }

        for (int i = 0; i < listDiscount.size(); i++) {
            listDiscount.get(i).setSureCheck(false);
        }

        for (int i = 0; i < listStage.size(); i++) {
            listStage.get(i).setSureCheck(false);
        }
        for (int i = 0; i < listDoorModel.size(); i++) {
            listDoorModel.get(i).setSureCheck(false);
        }

        // With both modes off, every rebind now sets check from the cleared sureCheck, so pending
        // taps are dropped too.
        adapterPrice.notifyDataSetChanged();
        adapterSize.notifyDataSetChanged();
        adapterDiscount.notifyDataSetChanged();
        adapterStage.notifyDataSetChanged();
        adapterDoorModel.notifyDataSetChanged();
        dialogListener.onLeft("", "", "", "", "");
    }

    /**
     * Confirmed price filter: chip keys in chip mode, or a single range entry or a single empty
     * entry in range mode.
     */
    private List<String> priceString = new ArrayList<>();

    private void getPriceString() {
        priceString.clear();
        String minP = minPrice.getText().toString().trim();
        String maxP = maxPrice.getText().toString().trim();
        // Range mode has three outcomes by which fields are filled: exactly one gives a toast and
        // isPrice false, both go to the range check, and none adds an empty entry and counts as
        // valid.
        if (isEditPrice) {
            if ((!minP.isEmpty() && maxP.isEmpty()) || (minP.isEmpty() && !maxP.isEmpty())) {
                Toast.makeText(context, "请填写完整，或选择其他条件", Toast.LENGTH_LONG).show();
                isPrice = false;
            } else if (priceString.size() < 1 && !minP.isEmpty() && !maxP.isEmpty()) {
                // The range must strictly increase: 50 and 100 pass, while 100 and 100 or 100 and
                // 50 fail with a toast.
                if (Integer.parseInt(minP) > Integer.parseInt(maxP) || Integer.parseInt(minP) == Integer.parseInt(maxP)) {
                    Toast.makeText(context, "最大值必须大于最小值", Toast.LENGTH_LONG).show();
                    isPrice = false;
                } else {
                    // A valid range unchecks and unconfirms every price chip, so a range and chips
                    // are never both reported.
                    for (int i = 0; i < listPrice.size(); i++) {
                        listPrice.get(i).setCheck(false);
                        listPrice.get(i).setSureCheck(false);
                    }
                    // Both bounds pass through OftenUtils.transformation and are joined with a
                    // hyphen; minp and maxp keep the raw text for onStart.
                    String edText = OftenUtils.transformation(Integer.parseInt(minP)) + "-" + OftenUtils.transformation(Integer.parseInt(maxP));
                    minp = minP;
                    maxp = maxP;
                    priceString.add(edText);
                    isPrice = true;
                }
            } else if (minP.isEmpty() && maxP.isEmpty()) {
                minp = minP;
                maxp = maxP;
                priceString.add("");
                isPrice = true;
            }
            // Set even when the range was rejected, so onStart reopens in range mode.
            isSureEditPrice = true;
        } else {
            // Chip mode: check is committed to sureCheck, each checked option adds its key, and
            // the saved range is dropped.
            for (int i = 0; i < listPrice.size(); i++) {
                if (listPrice.get(i).isCheck()) {
                    listPrice.get(i).setCheck(true);
                    listPrice.get(i).setSureCheck(true);
                    priceString.add(listPrice.get(i).getKey());
                } else {
                    listPrice.get(i).setCheck(false);
                    listPrice.get(i).setSureCheck(false);
                }
            }
            minp = "";
            maxp = "";
            isSureEditPrice = false;
            isPrice = true;
        }
        Log.e("string", OftenUtils.listToString(priceString));
        // Rebinding shows the committed state: in chip mode selections follow sureCheck, in range
        // mode all chips show unselected.
        adapterPrice.notifyDataSetChanged();
    }

    private List<String> sizeString = new ArrayList<>();

    private void getSizeString() {
        sizeString.clear();
        String minS = minSize.getText().toString().trim();
        String maxS = maxSize.getText().toString().trim();
        // Mirrors getPriceString for the area fields and chips, setting isArea and formatting
        // bounds with OftenUtils.transformation1.
        if (isEditSize) {
            if ((!minS.isEmpty() && maxS.isEmpty()) || (minS.isEmpty() && !maxS.isEmpty())) {
                Toast.makeText(context, "请填写完整，或选择其他条件", Toast.LENGTH_LONG).show();
                isArea = false;
            } else if (sizeString.size() < 1 && !minS.isEmpty() && !maxS.isEmpty()) {
                if (Integer.parseInt(minS) > Integer.parseInt(maxS) || Integer.parseInt(minS) == Integer.parseInt(maxS)) {
                    Toast.makeText(context, "最大值必须大于最小值", Toast.LENGTH_LONG).show();
                    isArea = false;
                } else {
                    for (int i = 0; i < listSize.size(); i++) {
                        listSize.get(i).setCheck(false);
                        listSize.get(i).setSureCheck(false);
                    }
                    String edText = OftenUtils.transformation1(Integer.parseInt(minS)) + "-" + OftenUtils.transformation1(Integer.parseInt(maxS));
                    mins = minS;
                    maxs = maxS;
                    sizeString.add(edText);
                    isArea = true;
                }
            } else if (minS.isEmpty() && maxS.isEmpty()) {
                mins = minS;
                maxs = maxS;
                sizeString.add("");
                isArea = true;
            }
            // As for price, set even after a rejected range, so onStart restores range mode for
            // area.
            isSureEditSize = true;
        } else {
            for (int i = 0; i < listSize.size(); i++) {
                if (listSize.get(i).isCheck()) {
                    listSize.get(i).setCheck(true);
                    listSize.get(i).setSureCheck(true);
                    sizeString.add(listSize.get(i).getKey());
                } else {
                    listSize.get(i).setCheck(false);
                    listSize.get(i).setSureCheck(false);
                }
            }
            mins = "";
            maxs = "";
            isSureEditSize = false;
            isArea = true;
        }
        Log.e("string1", OftenUtils.listToString(sizeString));
        adapterSize.notifyDataSetChanged();
    }

    private void saveScreen() {
        // Requests the options with an empty parameter map on an io thread; callbacks run on the
        // main thread, so initData and the database writes happen there.
        BaseRequest.getInstance(context).getApiServise(Url.CITY_URL)
                .getScreen(BaseRequestEntity.newInstance(context).getDatas(new HashMap<String, String>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver1<ScreenBean.DataBean>(getContext()) {
                    @Override
                    public void onSuccess(MReponse<ScreenBean.DataBean> screenBean) {
                        screenBean.setClassOfT(ScreenBean.DataBean.class);
                        Log.e("123", "回调成功" + screenBean.getCode());
                        // Any code other than 200 leaves the grids and the cache as they were.
                        if (screenBean.getCode() == 200) {
                            dataBean = screenBean.getData();
                            // The grids fill from the fresh data before it is cached.
                            initData();
                            LocalScreenDao localScreenDao = MyApplication.getDaoSession().getLocalScreenDao();
                            List<LocalScreen> list = localScreenDao.queryBuilder().list();
                            // The first existing row is deleted and the new row inserted, with the
                            // current time in milliseconds as its id.
                            if (list != null && list.size() > 0) {
                                LocalScreen localScreen = new LocalScreen();
                                localScreen.setId(System.currentTimeMillis());
                                localScreen.setScreen_json(JsonUtils.setJson(screenBean.getData()));
                                localScreenDao.delete(list.get(0));
                                localScreenDao.insert(localScreen);
                            } else {
                                LocalScreen localScreen = new LocalScreen();
                                localScreen.setId(System.currentTimeMillis());
                                localScreen.setScreen_json(JsonUtils.setJson(screenBean.getData()));
                                localScreenDao.insert(localScreen);
                            }

                        }
                    }

                    @Override
                    public void onCodeError(Boolean isShowMsg, String msg, int code) {
                        // Shows the server message when isShowMsg is true, otherwise the net_error
                        // string resource.
                        if (isShowMsg) TipsToast.newInstance(context).setText(msg);
                        else TipsToast.newInstance(context).setText(context.getString(R.string.net_error));
                    }
                });
    }
}
