package com.ralrivan.ldpemv.ccday.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.d.d_2;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.ralrivan.ldpemv.ccday.R$id;
import com.ralrivan.ldpemv.ccday.data.IconRepository;
import com.ralrivan.ldpemv.ccday.activity.HbActivity;
import com.ralrivan.ldpemv.ccday.adapter.CropAdpter;
import com.ralrivan.ldpemv.ccday.base.BaseFragment;
import com.yyx.beautifylib.view.CropImageView;

import f.c0.d.l;
import f.c0.d.u;

import java.util.HashMap;

import ysyp.ldpemv.ccday.R;

/**
 * 剪裁Fragment
 */
public final class CropFragment extends BaseFragment {
    /**
     * The host activity receives the cancel, confirm and crop mode calls made by this fragment's
     * buttons and grid.
     */
    private final HbActivity activity;
    /**
     * Maps view ids to views. findCachedView fills it lazily and onDestroyView empties it.
     */
    private HashMap viewCache;

    public CropFragment(HbActivity activity) {
        super();
        l.e(activity, "activity");
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_crop;
    }

    @Override
    protected void initWidgets() {
        ((QMUIAlphaImageButton)findCachedView(R$id.crop_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                activity.cancelCrop();
            }
        });
        ((QMUIAlphaImageButton)findCachedView(R$id.crop_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                activity.confirmCrop();
            }
        });
        // The click listener below reads the adapter back through adapterRef.a to move the check
        // mark.
        final u adapterRef = new u();
        adapterRef.a = new CropAdpter(IconRepository.getCropItems());
        RecyclerView rv = (RecyclerView)findCachedView(R$id.rv);
        l.d(rv, "rv");
        // Four columns, vertical (orientation 1), not reversed.
        GridLayoutManager lm = new GridLayoutManager(this.getContext(), 4, 1, false);
        rv.setLayoutManager(lm);
        // This second lookup is served from viewCache.
        rv = (RecyclerView)findCachedView(R$id.rv);
        l.d(rv, "rv");
        rv.setAdapter((CropAdpter)adapterRef.a);
        ((CropAdpter)adapterRef.a).Z(new d_2() {
           @Override
           public final void j(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            l.e(adapter, "adapter");
            l.e(view, "view");
            ((CropAdpter)adapterRef.a).setCheckPosition(position);
            // Positions map to ratios in item order: 0 is 1:1, 1 is 4:3, 2 is 3:4 and 3 is 16:9.
            // Any other position only moves the check mark. The order here must match
            // getCropItems.
            switch(position) {
            case 0:
                activity.setCropMode(CropImageView.CropMode.RATIO_1_1);
                break;
            case 1:
                activity.setCropMode(CropImageView.CropMode.RATIO_4_3);
                break;
            case 2:
                activity.setCropMode(CropImageView.CropMode.RATIO_3_4);
                break;
            case 3:
                activity.setCropMode(CropImageView.CropMode.RATIO_16_9);
            default:
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is gone stops later lookups from returning views of
        // the destroyed layout.
        this.clearViewCache();
    }

    public void clearViewCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Returns null while the fragment has no view. A null result from findViewById is stored, but
     * it is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            View root = this.getView();
            // Nothing is cached here, so a call made after the view exists still finds it.
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
