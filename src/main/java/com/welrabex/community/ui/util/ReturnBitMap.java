package com.welrabex.community.ui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Reads a picture file into a Bitmap.
 */
public class ReturnBitMap {

    /** the picture of a file, decoded at 1/inSampleSize of its size; null when it is no picture */
    public static Bitmap getBitmapFromFileUrl(String path, int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
