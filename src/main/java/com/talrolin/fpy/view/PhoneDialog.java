/*
 * Shows a bottom sheet that lists phone number strings and reports the tapped row's index to an
 * OpenMapListener before closing. The constructor copies the given numbers into its own list, so
 * later changes to the caller's list do not reach the adapter. onCreate inflates the layout and
 * sizes the window through initDialog. initView then finds the widgets and builds the adapter, and
 * setOnCliListeners wires the cancel button. initView must run before setOnCliListeners, because
 * cancel is assigned there.
 */
package com.talrolin.fpy.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.CommonAdapter;
import com.talrolin.fpy.adapter.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PhoneDialog extends Dialog implements View.OnClickListener{

    // 电话
    private List<String> phones = new ArrayList<>();
    private Context mContext;
    private TextView cancel;
    private OpenMapListener openMapListener;
    private UniversalDialog callDialog;

    private RecyclerView recPhone;
    private CommonAdapter adapter;


    public PhoneDialog(Context context, List<String> phones){
        super(context, R.style.NormalDialogStyle);
        mContext = context;
        this.phones.clear();
        // Copies the numbers into this dialog's own list; a null argument makes addAll throw.
        this.phones.addAll(phones);
    }

    public void setOpenMapListener(OpenMapListener openMapListener){
        this.openMapListener = openMapListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.phone_dialog_view, null);

        initDialog(view);
        initView(view);
        setOnCliListeners();
        setCanceledOnTouchOutside(true);

    }

    public void initView(View view) {

        cancel = view.findViewById(R.id.cancel);
        recPhone = view.findViewById(R.id.rec_phone);

        initAdapter();

    }

    private void initAdapter() {

        // Each row shows one number string as it is, with no formatting.
        adapter = new CommonAdapter<String>(phones,R.layout.item_phone,mContext) {


            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position,  String item) {

                ViewHolder vw = (ViewHolder) holder;

                vw.itemName.setText(item);

            }
        };


        // 定义布局设置
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext){
            // Vertical scrolling is turned off, so rows beyond the visible area cannot be reached
            // by dragging the list.
            @Override
            public boolean canScrollVertically() {
                // 禁掉RecycleView的滚动
                return false;
            }
        };
        layoutManager.setReverseLayout(false);
        recPhone.setLayoutManager(layoutManager);

        //给RecycleView设置适配器
        recPhone.setAdapter(adapter);

        // Only the position is passed on; for example, tapping the second number calls openMap(1),
        // and the listener maps that back to its own data.
        adapter.onItemClick(new CommonViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {


                // The null check lets the sheet work without a listener; a tap then only dismisses
                // it.
                if (openMapListener != null) {
                    openMapListener.openMap(position);
                }
                dismiss();
            }
        });
    }

    public void setOnCliListeners(){

        cancel.setOnClickListener(this);
    }

    public void initDialog(View view) {

        setContentView(view);

        Window dialogWindow = getWindow();

        // A transparent window background lets only the layout's own background show around the
        // sheet.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Row holder for item_phone; ButterKnife fills itemName through the generated binding.
     */
    static class ViewHolder extends CommonViewHolder {

        @BindView(R.id.item_name)
        TextView itemName;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);


        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel view is routed here, so other ids fall through without any action.
        switch (v.getId()){
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    public interface OpenMapListener {

        void openMap(int chooseMap);
    }

    private void callPhone(String phoneNum) {

        callDialog = new UniversalDialog(mContext, "是否立即联系该客户？", mContext.getString(R.string.no), mContext.getString(R.string.yes));
        callDialog.show();
        callDialog.setDialogListener(new UniversalDialog.OnDialogListener() {
            @Override
            public void onLeft() {
                callDialog.dismiss();
            }

            @Override
            public void onRight() {
            }
        });

    }
}
