/*
 * Bottom-sheet dialog that lists the Village.DataBeanX.DataBean entries passed in by the caller
 * and reports the one tapped. A CommonAdapter subclass creates ViewHolderSpinner holders and fills
 * each with the entry's name. It also wires a click that packs that name and the entry's id into a
 * new Village, posts it on the default EventBus and closes the dialog. The list is held by
 * reference from the constructor and rendered only when onCreate runs.
 */
package com.talrolin.fpy.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrolin.fpy.R;
import com.talrolin.fpy.adapter.CommonAdapter;
import com.talrolin.fpy.adapter.CommonViewHolder;
import com.talrolin.fpy.model.Village;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectDialog extends Dialog {
    private Context context;
    private CommonAdapter adapter;
    private List<Village.DataBeanX.DataBean> list;

    public SelectDialog(Context context, List<Village.DataBeanX.DataBean> list) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The title view is looked up but its text is left as the layout defines it.
        View view = View.inflate(context, R.layout.dialog_select_village, null);
        TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        DialogRecycle dialogRecycle = (DialogRecycle) view.findViewById(R.id.recycle_dialog);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        initAdapter(list, context, dialogRecycle);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }

    /**
     * listData is the constructor's list; the click handler indexes it by the bound position, so
     * it must not be reordered or shortened while the dialog is showing.
     */
    private void initAdapter(final List<Village.DataBeanX.DataBean> listData, Context context, DialogRecycle recycleSpinner) {
        adapter = new CommonAdapter(listData, R.layout.item_spinner, context) {
            @Override
            public CommonViewHolder setViewHolder(View view, int viewType) {
                return new ViewHolderSpinner(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, Object object) {
                final Village.DataBeanX.DataBean sortModel = (Village.DataBeanX.DataBean) object;
                final ViewHolderSpinner viewHolderSort = (ViewHolderSpinner) holder;
                viewHolderSort.itemSpinner.setText(sortModel.getName());
                viewHolderSort.itemSpinner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Village village = new Village();
                        // The name is read back from the row's TextView, so the posted msg matches
                        // what was displayed, while code carries the entry's id.
                        village.setMsg(viewHolderSort.itemSpinner.getText().toString());
                        village.setCode(listData.get(position).getId());
                        EventBus.getDefault().post(village);
                        dismiss();
                    }
                });


            }
        };
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        recycleSpinner.setLayoutManager(layoutManager3);
        recycleSpinner.setAdapter(adapter);
    }


    /**
     * Its itemSpinner field is filled by ButterKnife.bind in the constructor, which fails if the
     * row layout lacks item_spinner.
     */
    static class ViewHolderSpinner extends CommonViewHolder {

        @BindView(R.id.item_spinner)
        TextView itemSpinner;

        ViewHolderSpinner(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
