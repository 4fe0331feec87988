package com.ralrivan.ldpemv.ccday.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import ysyp.ldpemv.ccday.R;

public class IconFragment_ViewBinding implements Unbinder {

    @UiThread
    public IconFragment_ViewBinding(IconFragment fragment, View view) {
        fragment.recyclerMb = c.c(view, R.id.recycler_mb, "field 'recyclerMb'", RecyclerView.class);
        fragment.recyclerSc = c.c(view, R.id.recycler_sc, "field 'recyclerSc'", RecyclerView.class);
        fragment.flFeed = c.c(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    }

}
