/*
 * start packs the index and category title as extras; onCreate builds a vertical ViewPager2 in
 * code over that category's paths, using the item_page cell.
 */
package com.ralrivan.ldpemv.ccday.view.toktik;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrivan.ldpemv.ccday.adapter.ImageAdapter;
import com.ralrivan.ldpemv.ccday.data.ImageRepository;

import ysyp.ldpemv.ccday.R;

/**
 * The pictures of one category, full screen, paged vertically, opened at the given index.
 */
public class TikTok2Activity extends FragmentActivity {

    public static void start(Context context, int index, String title) {
        context.startActivity(new Intent(context, TikTok2Activity.class)
                .putExtra("index", index).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager2 pager = new ViewPager2(this);
        pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // A missing title reads as null, which matches no folder and gives an empty pager.
        pager.setAdapter(new ImageAdapter(R.layout.item_page, ImageRepository.getImages(getIntent().getStringExtra("title"))));
        // Called after the adapter is set so the pages exist; false jumps there without the scroll
        // animation.
        pager.setCurrentItem(getIntent().getIntExtra("index", 0), false);
        setContentView(pager);
    }
}
