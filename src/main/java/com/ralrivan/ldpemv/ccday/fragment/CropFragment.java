/*
 * Shows the crop controls for HbActivity and forwards every choice to it. The cancel and confirm
 * buttons call cancelCrop and confirmCrop, and a four-column grid built from
 * IconRepository.getCropItems sets the activity's crop mode by the tapped position. Views are
 * looked up through findCachedView, which keeps each result in viewCache until onDestroyView
 * empties it. initWidgets needs the fragment's view to exist, because every lookup goes through
 * getView.
 */
package com.ralrivan.ldpemv.ccday.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.ralrivan.ldpemv.ccday.data.IconRepository;
import com.ralrivan.ldpemv.ccday.activity.HbActivity;
import com.ralrivan.ldpemv.ccday.adapter.CropAdpter;
import com.ralrivan.ldpemv.ccday.base.BaseFragment;
import com.yyx.beautifylib.view.CropImageView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import ysyp.ldpemv.ccday.R;

/**
 * 剪裁Fragment
 */
public final class CropFragment extends BaseFragment {
    private final HbActivity activity;
    /**
     * Created on the first lookup; maps a view id to the view found under the fragment's root. A
     * stored null is looked up again on the next call, because get also returns null for it.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * The activity must be non-null; checkNotNullParameter throws before the field is set
     * otherwise.
     */
    public CropFragment(HbActivity activity) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_crop;
    }

    @Override
    protected void initWidgets() {
        ((QMUIAlphaImageButton)findCachedView(R.id.crop_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                activity.cancelCrop();
            }
        });
        ((QMUIAlphaImageButton)findCachedView(R.id.crop_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                activity.confirmCrop();
            }
        });
        // The order of the crop items must match the position switch below, since position alone
        // picks the crop mode.
        final CropAdpter cropAdapter = new CropAdpter(IconRepository.getCropItems());
        RecyclerView rv = (RecyclerView)findCachedView(R.id.rv);
        Intrinsics.checkNotNullExpressionValue(rv, "rv");
        // Four columns, vertical, not reversed.
        GridLayoutManager lm = new GridLayoutManager(this.getContext(), 4, GridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(lm);
        // Fetched again from the cache, so this is the same RecyclerView instance as above, with
        // no second findViewById.
        rv = (RecyclerView)findCachedView(R.id.rv);
        Intrinsics.checkNotNullExpressionValue(rv, "rv");
        rv.setAdapter(cropAdapter);
        cropAdapter.setOnItemClickListener(new OnItemClickListener() {
           @Override
           public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            Intrinsics.checkNotNullParameter(adapter, "adapter");
            Intrinsics.checkNotNullParameter(view, "view");
            // The check mark moves for every position, even one the switch below does not map.
            cropAdapter.setCheckPosition(position);
            // Positions 0 to 3 give 1:1, 4:3, 3:4 and 16:9; for example, tapping position 2 sets
            // RATIO_3_4. Any other position leaves the activity's crop mode as it was.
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
        // Emptied here so that a view created later is not handed views from the old hierarchy.
        this.clearViewCache();
    }

    public void clearViewCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Returns null without caching anything while getView is null, that is before the view exists
     * or after it is gone. Otherwise the first call per id runs findViewById and later calls read
     * the map.
     */
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
