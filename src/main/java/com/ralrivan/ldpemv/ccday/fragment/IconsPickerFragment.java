/*
 * Shows one of five fixed sets of mipmap icon resources in a four-column grid and hands the tapped
 * resource id to IconsPickerActivity.onIconPicked. The set is chosen once in initWidgets from the
 * iconType given to the constructor. Sets 1, 2 and 4 hold 28 icons, set 3 holds 20 and set 5 holds
 * 16. Types 1 to 4 pick sets 1 to 4, and any other value, including 0 or a negative number, picks
 * set 5. Views are looked up through findCachedView and cached in viewCache until onDestroyView
 * clears them.
 */
package com.ralrivan.ldpemv.ccday.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrivan.ldpemv.ccday.activity.IconsPickerActivity;
import com.ralrivan.ldpemv.ccday.adapter.IconsPickerAdapter;
import com.ralrivan.ldpemv.ccday.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import ysyp.ldpemv.ccday.R;

public final class IconsPickerFragment extends BaseFragment {
    private final IconsPickerActivity activity;
    /**
     * Selects the icon set in initWidgets; only 1 to 4 are told apart, and every other value falls
     * to set 5.
     */
    private final int iconType;
    /**
     * Created on the first lookup; maps a view id to the view found under the fragment's root, and
     * a stored null is looked up again on the next call.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * The activity must be non-null; checkNotNullParameter throws otherwise.
     */
    public IconsPickerFragment(int iconType, IconsPickerActivity activity) {
        super();
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.iconType = iconType;
        this.activity = activity;
    }

    /**
     * Builds a new list of 28 resource ids on each call, ordered 01 to 28, so grid position n
     * shows icon n+1.
     */
    private final ArrayList<Integer> getIconSet1() {
        return CollectionsKt.arrayListOf(R.mipmap.ic_icons1_01, R.mipmap.ic_icons1_02, R.mipmap.ic_icons1_03, R.mipmap.ic_icons1_04, R.mipmap.ic_icons1_05, R.mipmap.ic_icons1_06, R.mipmap.ic_icons1_07, R.mipmap.ic_icons1_08, R.mipmap.ic_icons1_09, R.mipmap.ic_icons1_10, R.mipmap.ic_icons1_11, R.mipmap.ic_icons1_12, R.mipmap.ic_icons1_13, R.mipmap.ic_icons1_14, R.mipmap.ic_icons1_15, R.mipmap.ic_icons1_16, R.mipmap.ic_icons1_17, R.mipmap.ic_icons1_18, R.mipmap.ic_icons1_19, R.mipmap.ic_icons1_20, R.mipmap.ic_icons1_21, R.mipmap.ic_icons1_22, R.mipmap.ic_icons1_23, R.mipmap.ic_icons1_24, R.mipmap.ic_icons1_25, R.mipmap.ic_icons1_26, R.mipmap.ic_icons1_27, R.mipmap.ic_icons1_28);
    }

    private final ArrayList<Integer> getIconSet2() {
        return CollectionsKt.arrayListOf(R.mipmap.ic_icons2_01, R.mipmap.ic_icons2_02, R.mipmap.ic_icons2_03, R.mipmap.ic_icons2_04, R.mipmap.ic_icons2_05, R.mipmap.ic_icons2_06, R.mipmap.ic_icons2_07, R.mipmap.ic_icons2_08, R.mipmap.ic_icons2_09, R.mipmap.ic_icons2_10, R.mipmap.ic_icons2_11, R.mipmap.ic_icons2_12, R.mipmap.ic_icons2_13, R.mipmap.ic_icons2_14, R.mipmap.ic_icons2_15, R.mipmap.ic_icons2_16, R.mipmap.ic_icons2_17, R.mipmap.ic_icons2_18, R.mipmap.ic_icons2_19, R.mipmap.ic_icons2_20, R.mipmap.ic_icons2_21, R.mipmap.ic_icons2_22, R.mipmap.ic_icons2_23, R.mipmap.ic_icons2_24, R.mipmap.ic_icons2_25, R.mipmap.ic_icons2_26, R.mipmap.ic_icons2_27, R.mipmap.ic_icons2_28);
    }

    /**
     * Shorter than sets 1, 2 and 4: 20 entries, 01 to 20.
     */
    private final ArrayList<Integer> getIconSet3() {
        return CollectionsKt.arrayListOf(R.mipmap.ic_icons3_01, R.mipmap.ic_icons3_02, R.mipmap.ic_icons3_03, R.mipmap.ic_icons3_04, R.mipmap.ic_icons3_05, R.mipmap.ic_icons3_06, R.mipmap.ic_icons3_07, R.mipmap.ic_icons3_08, R.mipmap.ic_icons3_09, R.mipmap.ic_icons3_10, R.mipmap.ic_icons3_11, R.mipmap.ic_icons3_12, R.mipmap.ic_icons3_13, R.mipmap.ic_icons3_14, R.mipmap.ic_icons3_15, R.mipmap.ic_icons3_16, R.mipmap.ic_icons3_17, R.mipmap.ic_icons3_18, R.mipmap.ic_icons3_19, R.mipmap.ic_icons3_20);
    }

    private final ArrayList<Integer> getIconSet4() {
        return CollectionsKt.arrayListOf(R.mipmap.ic_icons4_01, R.mipmap.ic_icons4_02, R.mipmap.ic_icons4_03, R.mipmap.ic_icons4_04, R.mipmap.ic_icons4_05, R.mipmap.ic_icons4_06, R.mipmap.ic_icons4_07, R.mipmap.ic_icons4_08, R.mipmap.ic_icons4_09, R.mipmap.ic_icons4_10, R.mipmap.ic_icons4_11, R.mipmap.ic_icons4_12, R.mipmap.ic_icons4_13, R.mipmap.ic_icons4_14, R.mipmap.ic_icons4_15, R.mipmap.ic_icons4_16, R.mipmap.ic_icons4_17, R.mipmap.ic_icons4_18, R.mipmap.ic_icons4_19, R.mipmap.ic_icons4_20, R.mipmap.ic_icons4_21, R.mipmap.ic_icons4_22, R.mipmap.ic_icons4_23, R.mipmap.ic_icons4_24, R.mipmap.ic_icons4_25, R.mipmap.ic_icons4_26, R.mipmap.ic_icons4_27, R.mipmap.ic_icons4_28);
    }

    /**
     * The default set, with 16 entries; it is used for any iconType other than 1 to 4.
     */
    private final ArrayList<Integer> getIconSet5() {
        return CollectionsKt.arrayListOf(R.mipmap.ic_icons5_01, R.mipmap.ic_icons5_02, R.mipmap.ic_icons5_03, R.mipmap.ic_icons5_04, R.mipmap.ic_icons5_05, R.mipmap.ic_icons5_06, R.mipmap.ic_icons5_07, R.mipmap.ic_icons5_08, R.mipmap.ic_icons5_09, R.mipmap.ic_icons5_10, R.mipmap.ic_icons5_11, R.mipmap.ic_icons5_12, R.mipmap.ic_icons5_13, R.mipmap.ic_icons5_14, R.mipmap.ic_icons5_15, R.mipmap.ic_icons5_16);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_icons_picker;
    }

    @Override
    protected void initWidgets() {
        ArrayList<Integer> data;
        // Example: iconType 3 gives the 20-icon set, and iconType 7 gives set 5.
        switch (iconType) {
            case 1:
                data = this.getIconSet1();
                break;
            case 2:
                data = this.getIconSet2();
                break;
            case 3:
                data = this.getIconSet3();
                break;
            case 4:
                data = this.getIconSet4();
                break;
            default:
                data = this.getIconSet5();
        }

        BaseQuickAdapter<Integer, BaseViewHolder> adapter = new IconsPickerAdapter(data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> itemAdapter, View itemView, int position) {
                Intrinsics.checkNotNullParameter(itemAdapter, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(itemView, "<anonymous parameter 1>");
                // data is the same list the adapter shows, so position indexes straight into it;
                // position 0 in set 1 hands over ic_icons1_01.
                Integer item = data.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "data[position]");
                activity.onIconPicked(item);
            }
        });
        // Needs the fragment's view to exist; findCachedView returns null before that.
        RecyclerView recycler = (RecyclerView) this.findCachedView(R.id.recycler_icons_picker);
        Intrinsics.checkNotNullExpressionValue(recycler, "recycler_icons_picker");
        recycler.setLayoutManager(new GridLayoutManager(this.getContext(), 4));
        // Fetched again from the cache, so this is the same RecyclerView instance, with no second
        // findViewById.
        recycler = (RecyclerView) this.findCachedView(R.id.recycler_icons_picker);
        Intrinsics.checkNotNullExpressionValue(recycler, "recycler_icons_picker");
        recycler.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied so that a view created later is not handed views from the old hierarchy.
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Returns null without caching while getView is null. Otherwise the first call per id runs
     * findViewById and later calls read the map.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
