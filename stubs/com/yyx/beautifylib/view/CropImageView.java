// Stand-in for beautifylib's CropImageView: shows a bitmap, fitted and centred, with the largest
// centred crop frame of the mode's ratio, and gives the bitmap cut to that frame.
package com.yyx.beautifylib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class CropImageView extends View {
    public enum CropMode {
        RATIO_1_1(1, 1), RATIO_4_3(4, 3), RATIO_3_4(3, 4), RATIO_16_9(16, 9);

        final int w;
        final int h;

        CropMode(int w, int h) {
            this.w = w;
            this.h = h;
        }
    }

    private final Paint framePaint = new Paint();
    private Bitmap bitmap;
    private CropMode cropMode = CropMode.RATIO_1_1;
    boolean frameShown = true;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.RED);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        invalidate();
    }

    /** The largest centred frame of whole ratio steps that fits the bitmap, so its ratio is exact. */
    Rect frame(Bitmap source) {
        int step = Math.max(1, Math.min(source.getWidth() / cropMode.w, source.getHeight() / cropMode.h));
        int w = step * cropMode.w;
        int h = step * cropMode.h;
        int left = (source.getWidth() - w) / 2;
        int top = (source.getHeight() - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }

    Bitmap cut(Bitmap source) {
        Rect r = frame(source);
        return Bitmap.createBitmap(source, r.left, r.top, r.width(), r.height());
    }

    public Bitmap getCroppedBitmap() {
        return cut(bitmap);
    }

    /** View pixels per bitmap pixel. */
    float scale() {
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float scale = scale();
        canvas.translate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        if (frameShown) {
            canvas.drawRect(frame(bitmap), framePaint);
        }
    }
}
