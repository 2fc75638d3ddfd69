// Stand-in for BGABaseAdapter's BGARecyclerViewAdapter: only the members this app calls.
package cn.bingoogolapple.baseadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One row layout for every item; fillData fills a row. setData keeps the list it is given, so
 * removeItem also takes the item out of the caller's list.
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGAViewHolderHelper> {

    private final int itemLayoutId;
    private List<M> data = new ArrayList<>();

    /** recyclerView is the list this adapter will be set on. */
    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    @NonNull
    @Override
    public BGAViewHolderHelper onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BGAViewHolderHelper(LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BGAViewHolderHelper holder, int position) {
        fillData(holder, position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public List<M> getData() {
        return data;
    }

    public void setData(List<M> data) {
        this.data = data == null ? new ArrayList<M>() : data;
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }
}
