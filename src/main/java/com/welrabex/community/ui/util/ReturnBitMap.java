package com.welrabex.community.ui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a picture file into a Bitmap.
 */
public class ReturnBitMap {

    /** the picture of a file, decoded at 1/inSampleSize of its size; null when it is no picture */
    public static Bitmap getBitmapFromFileUrl(String path, int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
