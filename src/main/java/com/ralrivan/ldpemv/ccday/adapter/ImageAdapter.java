/*
 * Loads each path string with Glide into the cell's root view, item_picture by default or a layout
 * the caller passes, such as a full-screen page.
 */
package com.ralrivan.ldpemv.ccday.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import ysyp.ldpemv.ccday.R;

/**
 * Picture paths loaded into ImageViews.
 */
public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImageAdapter(List<String> data) {
        this(R.layout.item_picture, data);
    }

    public ImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // The root view must be an ImageView; Glide cancels any earlier load into a recycled view
        // before starting this one.
        Glide.with(holder.itemView).load(item).into((ImageView) holder.itemView);
    }
}
