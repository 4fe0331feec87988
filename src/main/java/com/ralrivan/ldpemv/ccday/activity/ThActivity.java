/*
 * Keeps the current drawable id in icon and starts the picker or the crop screen for a result,
 * telling the two replies apart by request code. A pick replaces both icon and the image; a crop
 * reply is a file path and changes only the image.
 */
package com.ralrivan.ldpemv.ccday.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import ysyp.ldpemv.ccday.R;

/**
 * Shows the icon passed as "path" (a drawable id). It can be replaced by one picked in
 * IconsPickerActivity, or cut in HbActivity.
 */
public class ThActivity extends FragmentActivity {
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CROP = 2;
    private ImageView iconView;
    /**
     * Always a drawable id, which is the form HbActivity's path extra takes; a crop result changes
     * the image but not this field.
     */
    private int icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_th);
        iconView = findViewById(R.id.iv_icon);
        icon = getIntent().getIntExtra("path", 0);
        iconView.setImageResource(icon);
        findViewById(R.id.btn_pick).setOnClickListener(v ->
                startActivityForResult(new Intent(this, IconsPickerActivity.class), REQUEST_PICK));
        findViewById(R.id.btn_crop).setOnClickListener(v ->
                startActivityForResult(new Intent(this, HbActivity.class).putExtra("path", icon), REQUEST_CROP));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel, or a reply with no Intent, leaves the screen as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PICK) {
            icon = data.getIntExtra("path", icon);
            iconView.setImageResource(icon);
        } else if (requestCode == REQUEST_CROP) {
            iconView.setImageBitmap(BitmapFactory.decodeFile(data.getStringExtra("path")));
        }
    }
}
