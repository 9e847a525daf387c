/*
 * Wraps the default SharedPreferences in static calls. Each call looks the preferences up again
 * from the given context, and writes use apply, so the value is readable at once and reaches disk
 * later.
 */
package com.syrorel.alauncher.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The launcher's settings, kept in the default shared preferences.
 */
public class Preferences {
    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        // A key stored as a different type makes the preferences throw ClassCastException, not
        // return the default.
        return prefs(context).getInt(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void put(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * A null value removes the key, so the reader's default applies again.
     */
    public static void put(Context context, String key, String value) {
        if (value == null) {
            prefs(context).edit().remove(key).apply();
        } else {
            prefs(context).edit().putString(key, value).apply();
        }
    }
}
