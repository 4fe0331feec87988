/*
 * Binds drawable resource ids into item_icon, whose root must be an ImageView; the picker, colour
 * and thumb adapters reuse this cell and its checked state.
 */
package com.ralrivan.ldpemv.ccday.adapter;

import android.view.View;
import android.widget.ImageView;

import java.util.List;

import ysyp.ldpemv.ccday.R;

/**
 * Drawable ids shown as icons.
 */
public class IconTypeAdapter extends CheckableAdapter<Integer> {
    public IconTypeAdapter(List<Integer> data) {
        super(R.layout.item_icon, data);
    }

    @Override
    protected void bind(View view, Integer item) {
        ((ImageView) view).setImageResource(item);
    }
}
