/*
 * Subclasses supply only a layout id and override initWidgets. The steps run in the order inflate,
 * ButterKnife binding, init, initWidgets, so bound fields are set before any setup code uses them.
 */
package com.ralrivan.ldpemv.ccday.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId(), binds the views and calls init() once the view exists.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected Context mContext;

    protected abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast needs an Activity host; any other Context throws ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Still in the CREATED state here, so init() may register activity-result launchers.
        init();
    }

    protected void init() {
        initWidgets();
    }

    protected void initWidgets() {
    }
}
