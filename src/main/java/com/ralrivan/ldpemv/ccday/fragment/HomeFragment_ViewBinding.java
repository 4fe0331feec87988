package com.ralrivan.ldpemv.ccday.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

import ysyp.ldpemv.ccday.R;

public class HomeFragment_ViewBinding implements Unbinder {

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment fragment, View view) {
        fragment.banner = c.c(view, R.id.banner, "field 'banner'", Banner.class);
        fragment.indicator = c.c(view, R.id.indicator, "field 'indicator'", DrawableIndicator.class);
        fragment.flFeed = c.c(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        fragment.rvCheck = c.c(view, R.id.rv_check, "field 'rvCheck'", RecyclerView.class);
        fragment.rv = c.c(view, R.id.rv, "field 'rv'", RecyclerView.class);
    }

}
