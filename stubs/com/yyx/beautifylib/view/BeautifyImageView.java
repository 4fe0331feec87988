// Stand-in for beautifylib's picture editor view: a picture with stickers and texts drawn over it,
// cropped through the CropImageView frame and saved as a PNG file.
package com.yyx.beautifylib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class BeautifyImageView extends CropImageView {
    /** A sticker (bitmap) or a text, centred on x, y in picture pixels. */
    private static final class Layer {
        Bitmap sticker;
        String text;
        int color;
        float x;
        float y;
    }

    private final List<Layer> layers = new ArrayList<>();
    private Bitmap original;
    private Bitmap picture;
    private boolean editEnabled = true;
    private boolean cropEnabled;
    private boolean saveState;
    private float lastX;
    private float lastY;

    public BeautifyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the picture; reset() returns to it. */
    public void setImage(Bitmap bitmap) {
        original = bitmap;
        reset();
    }

    public void reset() {
        picture = original;
        layers.clear();
        refresh();
    }

    public void addSticker(int drawableId) {
        Layer layer = new Layer();
        layer.sticker = BitmapFactory.decodeResource(getResources(), drawableId);
        add(layer);
    }

    public void addText(String text, int color) {
        Layer layer = new Layer();
        layer.text = text;
        layer.color = color;
        add(layer);
    }

    private void add(Layer layer) {
        layer.x = picture.getWidth() / 2f;
        layer.y = picture.getHeight() / 2f;
        layers.add(layer);
        refresh();
    }

    /** While enabled, a drag moves the layer added last. */
    public void setEditEnabled(boolean enabled) {
        editEnabled = enabled;
    }

    /** Shows the crop frame; turning it off after it was on cuts the picture to the frame. */
    public void setCropEnabled(boolean enabled) {
        if (cropEnabled && !enabled && picture != null) {
            picture = cut(compose());
            layers.clear();
        }
        cropEnabled = enabled;
        refresh();
    }

    /** While saving, no frame is drawn. */
    public void setSaveState(boolean saving) {
        saveState = saving;
        refresh();
    }

    /** Writes the composed picture to a PNG file and returns its path. */
    public String saveImage() throws IOException {
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            compose().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    private Bitmap compose() {
        if (picture == null || layers.isEmpty()) {
            return picture;
        }
        Bitmap result = picture.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(result.getWidth() / 10f);
        for (Layer layer : layers) {
            if (layer.sticker != null) {
                canvas.drawBitmap(layer.sticker, layer.x - layer.sticker.getWidth() / 2f,
                        layer.y - layer.sticker.getHeight() / 2f, null);
            } else {
                paint.setColor(layer.color);
                canvas.drawText(layer.text, layer.x, layer.y - (paint.ascent() + paint.descent()) / 2, paint);
            }
        }
        return result;
    }

    private void refresh() {
        frameShown = cropEnabled && !saveState;
        setImageBitmap(compose());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editEnabled || layers.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            Layer layer = layers.get(layers.size() - 1);
            layer.x += (event.getX() - lastX) / scale();
            layer.y += (event.getY() - lastY) / scale();
            refresh();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
