/*
 * Feeds a Banner with path strings; the library supplies the holder's imageView, and Glide loads
 * each page into it, tied to the page view's lifecycle.
 */
package com.ralrivan.ldpemv.ccday.adapter;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages of picture paths.
 */
public class ImageBannerAdapter extends BannerImageAdapter<String> {
    public ImageBannerAdapter(List<String> data) {
        super(data);
    }

    @Override
    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
        Glide.with(holder.itemView).load(data).into(holder.imageView);
    }
}
