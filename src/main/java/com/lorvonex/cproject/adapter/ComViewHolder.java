/*
 * Base RecyclerView holder that makes the whole item view clickable. It reports each tap to one
 * optional listener, together with the item's current layout position, and receives long presses
 * without consuming them.
 */
package com.lorvonex.cproject.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ComViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener,View.OnLongClickListener
{
    OnItemClickListener onItemClickListener;
    public ComViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        // init is called from this constructor, so a subclass override runs before that subclass's
        // own field initializers.
        init(itemView);
     }
    public void init(View itemView){
    }
    @Override
    public void onClick(View v) {
         if (this.onItemClickListener!=null){
             onItemClickListener.onItemClick(getLayoutPosition(),v);
         }
    }
    public void onItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener{
        void onItemClick(int position, View v);
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
 }
