/*
 * Builds one equal-width tab per icon set in code and swaps a picker fragment for the chosen set
 * into fl_picker; onIconPicked then returns the drawable id as an int extra and finishes.
 */
package com.ralrivan.ldpemv.ccday.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.ralrivan.ldpemv.ccday.fragment.IconsPickerFragment;

import ysyp.ldpemv.ccday.R;

/**
 * Icon sets 1 to 5, one tab each; the icon tapped is returned as "path" (a drawable id).
 */
public class IconsPickerActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icons_picker);
        ViewGroup tabs = findViewById(R.id.tabs);
        for (int set = 1; set <= 5; set++) {
            // Copied into a per-iteration local so each listener keeps its own set number instead
            // of the changing loop variable.
            int iconType = set;
            Button tab = new Button(this);
            tab.setText("图标" + set);
            tab.setOnClickListener(v -> showSet(iconType));
            // A width of 0 with weight 1 splits the row evenly among the five tabs.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        showSet(1);
    }

    private void showSet(int iconType) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_picker, new IconsPickerFragment(iconType, this)).commit();
    }

    public void onIconPicked(int id) {
        setResult(RESULT_OK, new Intent().putExtra("path", id));
        finish();
    }
}
