/*
 * Stores any Serializable object in the preferences file "config_obj". It serializes the object
 * with Java serialization and keeps the bytes as a Base64 string under its key. getObj reverses
 * both steps.
 */
package com.welrabex.community.utils;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Serializable objects kept in the shared preferences.
 */
public class SpUtil {
    private static final String NAME = "config_obj";

    public static void putObj(Context context, String key, Object obj) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // A value that is not Serializable throws here. The catch below prints the error and
            // stores nothing, so any earlier value under the key stays.
            out.writeObject(obj);
            out.close();
            context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit()
                    .putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Object getObj(Context context, String key) {
        String value = context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
        if (value == null) {
            return null;
        }
        // Gives null both for a missing key and for a value that fails to decode or deserialize.
        // The caller casts the result itself.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
