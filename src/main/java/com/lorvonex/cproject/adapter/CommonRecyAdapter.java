package com.lorvonex.cproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * List adapter over a caller-owned list: each row is inflated from one layout, wrapped by
 * setComViewHolder and filled by onBindItem with the 0-based data index. Click positions come from
 * ComViewHolder unchanged. Members are private so that names inside the callers' anonymous
 * subclasses still reach the enclosing class.
 */
public abstract class CommonRecyAdapter<T> extends RecyclerView.Adapter<ComViewHolder> {

    private final Context mAdapterContext;
    private final List<T> mItems;
    private final int mLayoutId;
    /**
     * May be null; it is handed to every holder as is on each bind.
     */
    private ComViewHolder.OnItemClickListener mItemClickListener;

    public CommonRecyAdapter(Context context, List<T> data, int layoutId) {
        this.mAdapterContext = context;
        // Kept by reference: callers change the list and then call notifyDataSetChanged().
        this.mItems = data;
        this.mLayoutId = layoutId;
    }

    public abstract void onBindItem(RecyclerView.ViewHolder holder, int position, T item);

    protected abstract ComViewHolder setComViewHolder(View itemView, int viewType);

    public void setOnItemClickListener(ComViewHolder.OnItemClickListener listener) {
        this.mItemClickListener = listener;
        // Rebinding all rows pushes the new listener to holders already on screen, since holders
        // only receive it in onBindViewHolder.
        notifyDataSetChanged();
    }

    @Override
    public ComViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mAdapterContext).inflate(mLayoutId, parent, false);
        // viewType is passed through unchanged; getItemViewType is not overridden here, so it is 0
        // for every row.
        return setComViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(ComViewHolder holder, int position) {
        holder.onItemClickListener(mItemClickListener);
        // position indexes mItems directly, so the list must not shrink without notifying the
        // adapter.
        onBindItem(holder, position, mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
