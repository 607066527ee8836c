/*
 * Stores and reads boolean flags in one private preferences file named hmatuser.
 */
package com.welmerex.hmatuser.utils;

import android.content.Context;

public class PreferencesUtils {
    private static final String PREFERENCE_NAME = "hmatuser";

    public static void putBoolean(Context context, String key, boolean value) {
        // apply saves to disk in the background but updates memory at once, so a getBoolean right
        // after it already sees the value.
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A key that was never written reads as false.
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
