/*
 * Defines a chain of hooks for subclasses: initWidgets forwards to initViews, and showAd ends in
 * onLazyLoad. All of them are empty here, so a subclass overrides only those it needs.
 */
package com.ralrivan.ldpemv.ccday.ad;

import android.widget.FrameLayout;

import com.ralrivan.ldpemv.ccday.base.BaseFragment;

/**
 * No ad network is named anywhere, so no ad is shown: showAd() goes straight to onAdClosed(),
 * which leads to onLazyLoad(), and the feed container stays empty.
 */
public abstract class AdFragment extends BaseFragment {

    @Override
    protected void initWidgets() {
        initViews();
    }

    protected void initViews() {
    }

    protected void showAd() {
        onAdClosed();
    }

    protected void onAdClosed() {
        onLazyLoad();
    }

    protected void onLazyLoad() {
    }

    protected void showFeedAd(FrameLayout container) {
    }
}
