package com.welrabex.community.ui.util;

import android.util.Base64;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The DES encoding the API expects for a pay password it is sent encrypted: DES/CBC/PKCS5Padding
 * with the key's first eight bytes as both key and IV, the result in Base64.
 */
public class DESUtil {

    public static String encryptDES(String encryptString, String encryptKey) throws Exception {
        byte[] key = Arrays.copyOf(encryptKey.getBytes("UTF-8"), 8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"), new IvParameterSpec(key));
        return Base64.encodeToString(cipher.doFinal(encryptString.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
