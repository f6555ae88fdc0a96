/*
 * A Universal Image Loader displayer that rounds only the chosen corners of a picture. display
 * wraps the bitmap in a drawable. onBoundsChange scales the bitmap to the drawable's size. draw
 * then paints a rounded rectangle of that size and paints square patches over each corner that is
 * not chosen. For example, corners 3 rounds the top two corners and squares the bottom two.
 */
package com.welrabex.community.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Universal Image Loader displayer that rounds only the chosen corners of the picture: corners is a
 * set of CORNER_* flags (3 = the two top corners), cornerRadiusPixels their radius.
 */
public class FlexibleRoundedBitmapDisplayer implements BitmapDisplayer {
    /**
     * Bit flags to be ORed together: 5 means top-left and bottom-left, and 15 rounds all four
     * corners.
     */
    public static final int CORNER_TOP_LEFT = 1;
    public static final int CORNER_TOP_RIGHT = 1 << 1;
    public static final int CORNER_BOTTOM_LEFT = 1 << 2;
    public static final int CORNER_BOTTOM_RIGHT = 1 << 3;

    private final int cornerRadius;
    private final int corners;

    public FlexibleRoundedBitmapDisplayer(int cornerRadiusPixels, int corners) {
        this.cornerRadius = cornerRadiusPixels;
        this.corners = corners;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageDrawable(new FlexibleRoundedDrawable(bitmap, cornerRadius, corners));
    }

    static class FlexibleRoundedDrawable extends Drawable {
        private final int radius;
        private final int corners;
        private final RectF rect = new RectF();
        private final RectF bitmapRect;
        private final BitmapShader shader;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        FlexibleRoundedDrawable(Bitmap bitmap, int radius, int corners) {
            this.radius = radius;
            this.corners = corners;
            // CLAMP repeats the bitmap's edge pixels wherever the shader reaches past the bitmap.
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            bitmapRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
            paint.setShader(shader);
            paint.setFilterBitmap(true);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            rect.set(0, 0, bounds.width(), bounds.height());
            Matrix matrix = new Matrix();
            // FILL stretches without keeping the aspect ratio: a 400x200 bitmap in 200x100 bounds
            // scales by 0.5, but in 200x200 bounds it is stretched twice as far vertically as
            // horizontally.
            matrix.setRectToRect(bitmapRect, rect, Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(matrix);
        }

        @Override
        public void draw(Canvas canvas) {
            // The same radius is used on both axes. Every corner is rounded first, and the checks
            // below square the ones whose flag is clear.
            canvas.drawRoundRect(rect, radius, radius, paint);
            // square again the corners that are not rounded
            float w = rect.width();
            float h = rect.height();
            if ((corners & CORNER_TOP_LEFT) == 0) {
                canvas.drawRect(0, 0, radius, radius, paint);
            }
            if ((corners & CORNER_TOP_RIGHT) == 0) {
                canvas.drawRect(w - radius, 0, w, radius, paint);
            }
            if ((corners & CORNER_BOTTOM_LEFT) == 0) {
                // For a 200x100 area with radius 20, a clear bottom-left flag paints the square
                // from (0, 80) to (20, 100). The paint carries the shader, so the patch shows the
                // picture's own pixels, not a fill colour.
                canvas.drawRect(0, h - radius, radius, h, paint);
            }
            if ((corners & CORNER_BOTTOM_RIGHT) == 0) {
                canvas.drawRect(w - radius, h - radius, w, h, paint);
            }
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the cut-away corners leave transparent pixels.
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }
    }
}
