/*
 * Runs the icon tab. A four-column row of four category icons chooses which IconRepository menu
 * list fills a second four-column icon grid. Tapping an icon stores selectedIconIndex and calls
 * showAd. When onLazyLoad runs, it posts startThActivity, which opens ThActivity with a "path"
 * extra taken from the selected list at the stored index. A feed ad is placed in flFeed while the
 * views are set up.
 */
package com.ralrivan.ldpemv.ccday.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.ralrivan.ldpemv.ccday.data.IconRepository;
import com.ralrivan.ldpemv.ccday.activity.ThActivity;
import com.ralrivan.ldpemv.ccday.ad.AdFragment;
import com.ralrivan.ldpemv.ccday.adapter.IconAdapter;
import com.ralrivan.ldpemv.ccday.adapter.IconTypeAdapter;
import com.ralrivan.ldpemv.ccday.decoration.GridSpaceItemDecoration;

import java.util.Arrays;

import ysyp.ldpemv.ccday.R;

public class IconFragment extends AdFragment {

    @BindView(R.id.recycler_mb)
    RecyclerView recyclerMb;
    @BindView(R.id.recycler_sc)
    RecyclerView recyclerSc;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    /**
     * Positions 0 to 3 of this array match menu lists 1 to 4 in onTypeClick and startThActivity.
     */
    private Integer[] menuIcons = {R.mipmap.tab2_menu01, R.mipmap.tab2_menu02, R.mipmap.tab2_menu03,
            R.mipmap.tab2_menu04};
    private IconTypeAdapter typeAdapter;
    private IconAdapter iconAdapter = new IconAdapter();
    /**
     * Index into the list of the selected type; -1 until the first icon tap.
     */
    int selectedIconIndex = -1;
    /**
     * Starts at 0 to match the menu 1 list that initViews loads.
     */
    int selectedTypeIndex = 0;

    /**
     * Example: type 2 and icon 5 send getMenu3Icons().get(5) as "path". For a type outside 0 to 3
     * it returns without starting anything.
     */
    private void startThActivity() {
        Intent intent = new Intent();
        intent.setClass(mContext, ThActivity.class);
        //传值
        switch (selectedTypeIndex) {
            case 0:
                intent.putExtra("path", IconRepository.getMenu1Icons().get(selectedIconIndex));
                break;
            case 1:
                intent.putExtra("path", IconRepository.getMenu2Icons().get(selectedIconIndex));
                break;
            case 2:
                intent.putExtra("path", IconRepository.getMenu3Icons().get(selectedIconIndex));
                break;
            case 3:
                intent.putExtra("path", IconRepository.getMenu4Icons().get(selectedIconIndex));
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * Positions beyond 3 still move the check mark and set selectedTypeIndex, but leave the grid
     * as it was.
     */
    private void onTypeClick(BaseQuickAdapter adapter, View view, int position) {
        typeAdapter.setCheckPosition(position);
        selectedTypeIndex = position;
        switch (position) {
            case 0:
                iconAdapter.setNewInstance(IconRepository.getMenu1Icons());
                break;
            case 1:
                iconAdapter.setNewInstance(IconRepository.getMenu2Icons());
                break;
            case 2:
                iconAdapter.setNewInstance(IconRepository.getMenu3Icons());
                break;
            case 3:
                iconAdapter.setNewInstance(IconRepository.getMenu4Icons());
                break;
        }
    }

    private void onIconClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the index is stored; the path is read from the repository when startThActivity
        // runs.
        selectedIconIndex = position;
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_icon;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);

        recyclerMb.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerMb.addItemDecoration(new GridSpaceItemDecoration(4, QMUIDisplayHelper.dp2px(mActivity, 0), QMUIDisplayHelper.dp2px(mActivity, 25)));
        typeAdapter = new IconTypeAdapter(Arrays.asList(menuIcons));
        recyclerMb.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> onTypeClick(adapter, view, position));

        recyclerSc.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerSc.addItemDecoration(new GridSpaceItemDecoration(4, QMUIDisplayHelper.dp2px(mActivity, 15), QMUIDisplayHelper.dp2px(mActivity, 15)));
        recyclerSc.setAdapter(iconAdapter);
        iconAdapter.setOnItemClickListener((adapter, view, position) -> onIconClick(adapter, view, position));

        // Initial content, matching selectedTypeIndex 0 and what a tap on the first category
        // loads.
        iconAdapter.setNewInstance(IconRepository.getMenu1Icons());
    }

    @Override
    protected void onLazyLoad() {
        // Posted so that the activity starts after the current callback has finished.
        flFeed.post(() -> startThActivity());
    }
}
