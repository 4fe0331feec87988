/*
 * Holds one checked position and marks that row selected on every bind, then hands the view to the
 * subclass's bind for its content.
 */
package com.ralrivan.ldpemv.ccday.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * An adapter whose checked item is shown selected (the item layouts colour selected views).
 */
public abstract class CheckableAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * -1 matches no layout position, so nothing is checked until setCheckPosition is called.
     */
    private int checkPosition = -1;

    protected CheckableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public void setCheckPosition(int position) {
        checkPosition = position;
        // Rebinds every row, so the row that was checked before is cleared as well.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        holder.itemView.setSelected(holder.getLayoutPosition() == checkPosition);
        bind(holder.itemView, item);
    }

    protected abstract void bind(View view, T item);
}
