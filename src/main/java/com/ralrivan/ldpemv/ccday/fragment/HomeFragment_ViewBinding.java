/*
 * Binds HomeFragment's five annotated view fields to views in its inflated layout, and clears them
 * again on unbind. Butter Knife's Unbinder contract drives it: the constructor binds once, and
 * unbind releases the fragment and its views.
 */
package com.ralrivan.ldpemv.ccday.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

import ysyp.ldpemv.ccday.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment fragment, View view) {
        this.target = fragment;
        fragment.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", Banner.class);
        fragment.indicator = Utils.findRequiredViewAsType(view, R.id.indicator, "field 'indicator'", DrawableIndicator.class);
        fragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        fragment.rvCheck = Utils.findRequiredViewAsType(view, R.id.rv_check, "field 'rvCheck'", RecyclerView.class);
        fragment.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.banner = null;
        target.indicator = null;
        target.flFeed = null;
        target.rvCheck = null;
        target.rv = null;
    }
}
