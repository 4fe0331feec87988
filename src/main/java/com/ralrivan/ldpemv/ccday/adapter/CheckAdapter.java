/*
 * Lists TypeModel titles in item_text, whose root view must be a TextView for the cast in bind;
 * CheckableAdapter highlights the checked category.
 */
package com.ralrivan.ldpemv.ccday.adapter;

import android.view.View;
import android.widget.TextView;

import com.ralrivan.ldpemv.ccday.entity.TypeModel;

import java.util.List;

import ysyp.ldpemv.ccday.R;

/**
 * The picture categories of the Home tab.
 */
public class CheckAdapter extends CheckableAdapter<TypeModel> {
    public CheckAdapter(List<TypeModel> data) {
        super(R.layout.item_text, data);
    }

    @Override
    protected void bind(View view, TypeModel item) {
        ((TextView) view).setText(item.title);
    }
}
