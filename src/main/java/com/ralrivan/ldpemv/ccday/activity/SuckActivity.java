/*
 * Builds the whole screen in code: a vertical column of four-column grids inside a ScrollView, one
 * grid per sticker group found in IconRepository. Each grid's click sets the result and closes the
 * activity.
 */
package com.ralrivan.ldpemv.ccday.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivan.ldpemv.ccday.adapter.IconsPickerAdapter;
import com.ralrivan.ldpemv.ccday.data.IconRepository;

import java.util.List;

/**
 * The sticker groups, one grid each; a tap returns the group as "pos" and the sticker's index in it
 * as "flag".
 */
public class SuckActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout groups = new LinearLayout(this);
        groups.setOrientation(LinearLayout.VERTICAL);
        List<Integer> stickers;
        // Probes groups 0, 1, 2 and so on, and stops at the first empty one, so groups must be
        // numbered without gaps: with tz1_01 and tz2_01 present but no tz3_01, two grids appear.
        for (int pos = 0; !(stickers = IconRepository.gettz(pos)).isEmpty(); pos++) {
            // A per-iteration copy, because each listener needs its own group number.
            int group = pos;
            IconsPickerAdapter adapter = new IconsPickerAdapter(stickers);
            adapter.setOnItemClickListener((a, view, position) -> {
                setResult(RESULT_OK, new Intent().putExtra("pos", group).putExtra("flag", position));
                finish();
            });
            RecyclerView grid = new RecyclerView(this);
            grid.setLayoutManager(new GridLayoutManager(this, 4));
            grid.setAdapter(adapter);
            groups.addView(grid);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(groups);
        setContentView(scroll);
    }
}
