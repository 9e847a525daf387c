/*
 * Logs screen visits at debug level under the tag "StatsAgent", naming the simple class of the
 * given context, as in "resume Launcher". Nothing is stored, so the calls need no particular
 * order.
 */
package com.syrorel.ilauncher;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the usage statistics service, which is not part of this code: screen visits go to
 * the log.
 */
public class StatsAgent {
    public static void onResume(Context context) {
        Log.d("StatsAgent", "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d("StatsAgent", "pause " + context.getClass().getSimpleName());
    }
}
