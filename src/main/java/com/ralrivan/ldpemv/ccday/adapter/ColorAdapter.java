/*
 * Reuses the icon cell but fills each ImageView with a flat ColorDrawable resolved from the colour
 * resource id through Context.getColor, so the selection from ImageviewAdpter still applies.
 */
package com.ralrivan.ldpemv.ccday.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

/**
 * Colour resource ids shown as swatches.
 */
public class ColorAdapter extends ImageviewAdpter {
    public ColorAdapter(List<Integer> data) {
        super(data);
    }

    @Override
    protected void bind(View view, Integer item) {
        ((ImageView) view).setImageDrawable(new ColorDrawable(view.getContext().getColor(item)));
    }
}
