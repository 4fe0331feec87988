/*
 * Builds the crop screen from Intent extras and, on confirm, writes the crop to a file so the
 * activity result carries only a path.
 */
package com.ralrivan.ldpemv.ccday.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ralrivan.ldpemv.ccday.fragment.CropFragment;
import com.yyx.beautifylib.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import ysyp.ldpemv.ccday.R;

/**
 * Crops the picture passed as "path" (a drawable id); CropFragment below it picks the ratio,
 * confirms or cancels. The cut picture is returned as the path of a PNG file.
 */
public class HbActivity extends FragmentActivity {
    private CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hb);
        cropImageView = findViewById(R.id.civ);
        cropImageView.setImageBitmap(BitmapFactory.decodeResource(getResources(), getIntent().getIntExtra("path", 0)));
        getSupportFragmentManager().beginTransaction().add(R.id.fl_crop, new CropFragment(this)).commit();
    }

    public void setCropMode(CropImageView.CropMode mode) {
        cropImageView.setCropMode(mode);
    }

    public void confirmCrop() {
        // A millisecond timestamp makes each confirm write a new file, such as crop_<millis>.png,
        // instead of overwriting an earlier crop.
        File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored; try-with-resources closes the
            // stream before the result is set.
            cropImageView.getCroppedBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write ends the activity with an unchecked exception instead of returning a
            // path to a missing file.
            throw new IllegalStateException("cannot write " + file, e);
        }
        setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
        finish();
    }

    public void cancelCrop() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
