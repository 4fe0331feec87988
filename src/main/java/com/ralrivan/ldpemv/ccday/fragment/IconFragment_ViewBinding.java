/*
 * Binds IconFragment's three annotated view fields to its inflated layout and clears them on
 * unbind, following Butter Knife's Unbinder contract.
 */
package com.ralrivan.ldpemv.ccday.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ysyp.ldpemv.ccday.R;

public class IconFragment_ViewBinding implements Unbinder {
    private IconFragment target;

    @UiThread
    public IconFragment_ViewBinding(IconFragment fragment, View view) {
        this.target = fragment;
        fragment.recyclerMb = Utils.findRequiredViewAsType(view, R.id.recycler_mb, "field 'recyclerMb'", RecyclerView.class);
        fragment.recyclerSc = Utils.findRequiredViewAsType(view, R.id.recycler_sc, "field 'recyclerSc'", RecyclerView.class);
        fragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IconFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclerMb = null;
        target.recyclerSc = null;
        target.flFeed = null;
    }
}
