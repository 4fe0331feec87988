/*
 * Shows each ratio string, such as 16:9, in an item_text TextView; CheckableAdapter marks the
 * chosen ratio selected.
 */
package com.ralrivan.ldpemv.ccday.adapter;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import ysyp.ldpemv.ccday.R;

/**
 * The crop ratios' labels.
 */
public class CropAdpter extends CheckableAdapter<String> {
    public CropAdpter(List<String> data) {
        super(R.layout.item_text, data);
    }

    @Override
    protected void bind(View view, String item) {
        ((TextView) view).setText(item);
    }
}
