// Stand-in for BRVAH's OnItemClickListener (shrunk names).
package com.chad.library.adapter.base.d;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface d_2 {
    void j(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
