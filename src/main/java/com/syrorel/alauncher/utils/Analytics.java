/*
 * Writes each event name to the debug log under the tag "Analytics"; nothing else is kept or sent.
 */
package com.syrorel.alauncher.utils;

import android.util.Log;

/**
 * Stand-in for the analytics service, which is not part of this code: events go to the log.
 */
public class Analytics {
    public static void logEvent(String event) {
        Log.d("Analytics", event);
    }
}
