/*
 * Drives the Home tab end to end: a category tap refills the picture grid, a picture tap starts
 * TikTok2Activity with an index and title, and the banner opens a fixed category.
 */
package com.ralrivan.ldpemv.ccday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrivan.ldpemv.ccday.activity.MainActivity;
import com.ralrivan.ldpemv.ccday.adapter.ImageAdapter;
import com.ralrivan.ldpemv.ccday.data.ImageRepository;
import com.ralrivan.ldpemv.ccday.view.toktik.TikTok2Activity;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.List;

import ysyp.ldpemv.ccday.R;

public class HomeTest extends AppTest {

    @Test
    public void categoryFillsGridAndPictureOpensViewerThere() {
        MainActivity activity = main(R.id.tab_home);
        RecyclerView grid = activity.findViewById(R.id.rv);
        // Before any tap, the grid shows category position 0, the first key of FOLDERS.
        assertEquals(ImageRepository.getImages("美女").size(), grid.getAdapter().getItemCount());

        // Position 2 is the third FOLDERS key, the title mapped to folder scenery.
        tap(activity.findViewById(R.id.rv_check), 2);
        ImageAdapter pictures = (ImageAdapter) grid.getAdapter();
        List<String> scenery = ImageRepository.getImages("风景");
        // Pins the bundled asset count so the later index checks have a page to land on.
        assertEquals(3, scenery.size());
        assertEquals(scenery.size(), pictures.getItemCount());
        assertEquals(scenery.get(1), pictures.getItem(1));
        // getChildAt(2) is position 2 only while the whole category row fits on screen; the
        // selected state comes from CheckableAdapter.
        assertTrue(((RecyclerView) activity.findViewById(R.id.rv_check)).getChildAt(2).isSelected());

        tap(grid, 1);
        Intent viewer = next(activity);
        assertEquals(TikTok2Activity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("index", -1));
        assertEquals("风景", viewer.getStringExtra("title"));
        TikTok2Activity pages = start(TikTok2Activity.class, viewer);
        // setContentView put the pager straight into android.R.id.content, so it is that view's
        // first child.
        ViewPager2 pager = (ViewPager2) ((ViewGroup) pages.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(scenery.get(1), ((ImageAdapter) pager.getAdapter()).getItem(1));
    }

    @Test
    public void bannerTapOpensStarsWhateverCategoryIsChecked() {
        MainActivity activity = main(R.id.tab_home);
        // Checks position 3, the title mapped to folder anime, so the banner's category can be
        // told apart from the checked one.
        tap(activity.findViewById(R.id.rv_check), 3);
        ViewPager2 pager = ((Banner) activity.findViewById(R.id.banner)).getViewPager2();
        // The banner's ViewPager2 wraps a RecyclerView as child 0; tapping its current item clicks
        // the visible page.
        tap(pager.getChildAt(0), pager.getCurrentItem());
        Intent viewer = next(activity);
        assertEquals("明星", viewer.getStringExtra("title"));
        assertEquals(0, viewer.getIntExtra("index", -1));

        // A later tap in the grid opens the grid's category again.
        tap(activity.findViewById(R.id.rv), 1);
        assertEquals("动漫", next(activity).getStringExtra("title"));
    }
}
