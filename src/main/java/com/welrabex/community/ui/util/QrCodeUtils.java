/*
 * Encodes text as a 500x500 QR bitmap with black modules on white and an optional logo drawn over
 * the centre. The high error-correction level is what keeps the code readable with its middle
 * covered.
 */
package com.welrabex.community.ui.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes (zxing core) drawn into a bitmap, with a logo in the middle.
 */
public class QrCodeUtils {
    private static final int SIZE = 500;

    /** the QR code of the content; the logo covers the middle fifth (the high error correction reads through it) */
    public static Bitmap createCode(String content, Bitmap logo) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A quiet zone of one module around the code instead of zxing's default.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Every pixel of the matrix is fully opaque, black where a module is set and white
                // elsewhere.
                pixels[y * SIZE + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
        if (logo == null) {
            return bitmap;
        }
        // Bitmaps built from a pixel array cannot be changed, and a Canvas needs one that can,
        // hence the mutable copy.
        Bitmap withLogo = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // 500 / 5 = 100 and (500 - 100) / 2 = 200, so the logo fills the square from 200 to 300 on
        // both axes.
        int side = SIZE / 5, left = (SIZE - side) / 2;
        // With a null source rect the whole logo is scaled into that square, whatever its own
        // size.
        new Canvas(withLogo).drawBitmap(logo, null, new Rect(left, left, left + side, left + side), null);
        return withLogo;
    }
}
