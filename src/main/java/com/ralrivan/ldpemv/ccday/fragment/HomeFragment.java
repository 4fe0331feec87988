/*
 * Runs the home tab: a looping banner of "明星" pictures, a five-column category grid and a
 * three-column picture grid filled from ImageRepository. Tapping a category reloads the picture
 * grid through loadFeedAsync, which posts loadFeed; loadFeed then shows the list 500 ms later.
 * Tapping a picture or a banner page stores selectedIndex and currentTitle and calls showAd. When
 * onLazyLoad runs, it posts openTikTok, which starts TikTok2Activity with those two stored values.
 */
package com.ralrivan.ldpemv.ccday.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.ralrivan.ldpemv.ccday.data.ImageRepository;
import com.ralrivan.ldpemv.ccday.ad.AdFragment;
import com.ralrivan.ldpemv.ccday.adapter.CheckAdapter;
import com.ralrivan.ldpemv.ccday.adapter.ImageAdapter;
import com.ralrivan.ldpemv.ccday.adapter.ImageBannerAdapter;
import com.ralrivan.ldpemv.ccday.decoration.GridSpaceItemDecoration;
import com.ralrivan.ldpemv.ccday.entity.TypeModel;
import com.ralrivan.ldpemv.ccday.view.toktik.TikTok2Activity;

import java.util.ArrayList;
import java.util.List;

import ysyp.ldpemv.ccday.R;

public class HomeFragment extends AdFragment {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicator)
    DrawableIndicator indicator;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv_check)
    RecyclerView rvCheck;
    @BindView(R.id.rv)
    RecyclerView rv;
    private CheckAdapter checkAdapter;
    private ImageAdapter imageAdapter;
    /**
     * Position of the last tapped picture or banner page. openTikTok does nothing while it is -1.
     */
    private int selectedIndex;
    /**
     * Title passed to TikTok2Activity: the grid's category after an image tap, "明星" after a
     * banner tap. A banner tap does not reload the grid.
     */
    private String currentTitle = "美女";
    /** Category whose pictures are in feedItems. */
    private String feedTitle = currentTitle;
    /**
     * Replaced by a fresh list on each load; updateImages passes this same list instance to the
     * adapter.
     */
    private List<String> feedItems = new ArrayList<>();

    private void updateImages() {
        imageAdapter.setNewInstance(feedItems);
    }

    /**
     * feedTitle changes at once, but the grid shows the new list only after the 500 ms delay.
     * During that window a picture tap uses the new title with the old grid position.
     */
    private void loadFeed(String type) {
        feedItems = ImageRepository.getImages(type);
        feedTitle = type;
        flFeed.postDelayed(() -> updateImages(), 500);
    }

    /**
     * Posted to flFeed's message queue, so the repository is queried after the current callback,
     * such as initViews or a click, has returned.
     */
    private void loadFeedAsync(String type) {
        flFeed.post(() -> loadFeed(type));
    }

    private void openTikTok() {
        if (selectedIndex != -1) {
            TikTok2Activity.start(mActivity, selectedIndex, currentTitle);
        }
    }

    /**
     * Example: tapping position 2 moves the check mark to 2, sets currentTitle to item 2's title
     * and reloads the grid for that title.
     */
    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        checkAdapter.setCheckPosition(position);
        currentTitle = checkAdapter.getItem(position).title;
        loadFeedAsync(currentTitle);
    }

    private void onImageClick(BaseQuickAdapter adapter, View view, int position) {
        selectedIndex = position;
        // Copied from feedTitle so the title matches the pictures in the grid, even when a banner
        // tap has just set it to "明星".
        currentTitle = feedTitle;
        showAd();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        // The banner always uses the "明星" list. Its taps set currentTitle to that name and leave
        // the picture grid untouched.
        List<String> bannerUrl = ImageRepository.getImages("明星");
        ImageBannerAdapter mBannerAdapter = new ImageBannerAdapter(bannerUrl);
        banner.setAdapter(mBannerAdapter);
        banner.setIndicator(indicator, false);
        banner.setBannerGalleryEffect(20, 20);
        // Each page stays for 4000 ms, that is 4 seconds, before the banner moves on.
        banner.setLoopTime(4000);
        banner.addPageTransformer(new AlphaPageTransformer());
        mBannerAdapter.setOnBannerListener(new OnBannerListener<String>() {
            @Override
            public void OnBannerClick(String data, int position) {
                selectedIndex = position;
                currentTitle = "明星";
                showAd();
            }
        });
        rvCheck.setLayoutManager(new GridLayoutManager(getContext(), 5));
        rvCheck.addItemDecoration(new GridSpaceItemDecoration(5, QMUIDisplayHelper.dp2px(getContext(), 0), QMUIDisplayHelper.dp2px(getContext(), 35)));
        checkAdapter = new CheckAdapter(TypeModel.getData());
        rvCheck.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener((adapter, view, position) -> onCategoryClick(adapter, view, position));

        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 10), QMUIDisplayHelper.dp2px(mContext, 10)));
        // Starts with no data; the first loadFeed call fills it.
        imageAdapter = new ImageAdapter(null);
        rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> onImageClick(adapter, view, position));

        // First load uses the default title "美女", which also starts out as feedTitle.
        loadFeedAsync(currentTitle);
    }

    @Override
    protected void onLazyLoad() {
        // Posted so that the activity starts after the current callback has finished.
        flFeed.post(() -> openTikTok());
    }
}
