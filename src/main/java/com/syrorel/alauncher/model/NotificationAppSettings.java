/*
 * Keeps the set of package names whose notifications are turned off, so any package not in that
 * set counts as on. One shared instance is loaded from the default preferences of the static
 * context, which must be set before the first getInstance call. setEnabled changes only the
 * in-memory set, and save writes the whole set back.
 */
package com.syrorel.alauncher.model;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Which apps' notifications the launcher keeps: every app until the user unchecks it. Changes
 * are kept in memory until save().
 */
public class NotificationAppSettings {
    private static final String KEY_OFF_APPS = "notification_off_apps";
    /** The application context, set by the app's start. */
    public static Context context;
    private static NotificationAppSettings instance;
    private final Context owner;
    private final Set<String> offApps;

    private NotificationAppSettings(Context context) {
        owner = context;
        // Edits go to a private copy, so the set the preferences returned is never changed in
        // place.
        offApps = new HashSet<>(PreferenceManager.getDefaultSharedPreferences(context).getStringSet(KEY_OFF_APPS, new HashSet<>()));
    }

    /**
     * One instance per application context, loaded from its preferences.
     */
    public static synchronized NotificationAppSettings getInstance() {
        // The owner is compared by reference: a different context object builds a fresh instance
        // from stored preferences, and any unsaved changes are lost.
        if (instance == null || instance.owner != context) {
            instance = new NotificationAppSettings(context);
        }
        return instance;
    }

    public boolean isEnabled(String packageName) {
        // A package never seen is enabled, because only packages turned off are recorded.
        return !offApps.contains(packageName);
    }

    public void setEnabled(String packageName, boolean enabled) {
        if (enabled) {
            offApps.remove(packageName);
        } else {
            offApps.add(packageName);
        }
    }

    public void save() {
        // A copy is stored, so later setEnabled calls don't touch the set handed to the editor;
        // apply writes to disk in the background.
        PreferenceManager.getDefaultSharedPreferences(owner).edit().putStringSet(KEY_OFF_APPS, new HashSet<>(offApps)).apply();
    }
}
