/*
 * Counts posted notifications per package in NotificationCache. onCreate points
 * NotificationAppSettings at the application context before any callback reads it. A post is
 * counted only for packages not turned off, while removals always go through, and keyOf gives both
 * the same key. isEnabled and ACTION_LISTENER_DISABLED serve the settings screen, which checks
 * access and announces when access is revoked.
 */
package com.syrorel.alauncher.service;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.syrorel.alauncher.model.NotificationAppSettings;
import com.syrorel.alauncher.model.NotificationCache;

import java.util.Arrays;

/**
 * Counts the notifications of the apps the user keeps in NotificationCache.
 */
public class NotificationListenService extends NotificationListenerService {
    public static final String ACTION_LISTENER_DISABLED = "com.syrorel.alauncher.ACTION_LISTENER_DISABLED";

    /**
     * Whether the user has given this service notification access.
     */
    public static boolean isEnabled(Context context) {
        // The secure setting lists enabled listeners as flattened component names joined by
        // colons, and this service's exact name must be one of them; a missing setting gives
        // false.
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        String self = new ComponentName(context, NotificationListenService.class).flattenToString();
        return listeners != null && Arrays.asList(listeners.split(":")).contains(self);
    }

    /** Tells a package's notifications apart as StatusBarNotification.getKey (API 20) does. */
    private static String keyOf(StatusBarNotification sbn) {
        // Id 1 with a null tag gives "1|null"; a repost with the same id and tag maps to the same
        // key and is not counted twice.
        return sbn.getId() + "|" + sbn.getTag();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This has to happen first, since getInstance builds from this context in the callbacks
        // below.
        NotificationAppSettings.context = getApplicationContext();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (NotificationAppSettings.getInstance().isEnabled(sbn.getPackageName())) {
            NotificationCache.getInstance().add(sbn.getPackageName(), keyOf(sbn));
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        // Removal isn't filtered, so a package turned off after posting still loses its keys.
        NotificationCache.getInstance().remove(sbn.getPackageName(), keyOf(sbn));
    }
}
