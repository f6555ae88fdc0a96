// Part of the API stand-in: the captcha picture (digits in a 3x5 pixel font, written as PNG
// without AWT) and the file of an uploaded multipart body.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class Images {
    private static final String[] DIGITS = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
    private static final int SCALE = 6;

    static byte[] text(String digits) {
        int w = (digits.length() * 4 + 1) * SCALE, h = 7 * SCALE;
        byte[] raw = new byte[h * (w * 3 + 1)];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int cx = x / SCALE - 1, cy = y / SCALE - 1, i = y * (w * 3 + 1) + 1 + x * 3;
                boolean on = cy >= 0 && cy < 5 && cx >= 0 && cx % 4 < 3 && cx / 4 < digits.length()
                        && DIGITS[digits.charAt(cx / 4) - '0'].charAt(cy * 3 + cx % 4) == '1';
                raw[i] = raw[i + 1] = raw[i + 2] = (byte) (on ? 0x20 : 0xF0);
            }
        }
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(header);
            data.writeInt(w);
            data.writeInt(h);
            data.write(new byte[]{8, 2, 0, 0, 0});
            chunk(png, "IHDR", header.toByteArray());
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
                deflate.write(raw);
            }
            chunk(png, "IDAT", pixels.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] content) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        out.writeInt(content.length);
        byte[] typeAndContent = new byte[4 + content.length];
        System.arraycopy(type.getBytes(StandardCharsets.US_ASCII), 0, typeAndContent, 0, 4);
        System.arraycopy(content, 0, typeAndContent, 4, content.length);
        out.write(typeAndContent);
        CRC32 crc = new CRC32();
        crc.update(typeAndContent);
        out.writeInt((int) crc.getValue());
    }

    /** the content of the first part of a multipart/form-data body */
    static byte[] multipartFile(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = text.substring(0, text.indexOf("\r\n"));
        int start = text.indexOf("\r\n\r\n") + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        return Arrays.copyOfRange(body, start, end);
    }
}
