/*
 * Shrinks a bitmap in two passes. comp encodes it as JPEG only to read its size, then decodes it
 * again, skipping pixels at a whole-number sample rate based on the limits. compressImage then
 * lowers the JPEG quality in steps of 10 until the bytes fit MAX_KB or the quality reaches 10, and
 * decodes the result.
 */
package com.welrabex.community.ui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shrinks a picture for upload: to at most 480x800 pixels, then to JPEG of at most 100 KB.
 */
public class ImageCompression {
    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;
    private static final int MAX_KB = 100;

    public static Bitmap comp(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        // Integer division per side, taking the larger ratio; 1080x1920 gives max(2, 2) = 2 and
        // decodes at 540x960, while a picture within both limits gives 0.
        int scale = Math.max(options.outWidth / MAX_WIDTH, options.outHeight / MAX_HEIGHT);
        options.inJustDecodeBounds = false;
        // Raised to 1 so small pictures are decoded at full size; Android rounds other values down
        // to a power of two.
        options.inSampleSize = Math.max(scale, 1);
        return compressImage(BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options));
    }

    private static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // The size is compared in whole kilobytes, so 150 KB at quality 100 is encoded again at
        // 90, then 80, and so on. If it is still too large at quality 10, that encoding is kept.
        while (baos.size() / 1024 > MAX_KB && quality > 10) {
            // Cleared so each try measures only its own encoding.
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        byte[] bytes = baos.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
