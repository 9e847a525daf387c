/*
 * A single shared checker reads the update URL from the app's string resources, parses the first
 * line it serves as an integer, and compares it with the installed versionCode. Each call starts a
 * new thread, and the callback runs on that thread, so callers must post any UI work back to the
 * main thread themselves.
 */
package com.syrorel.alauncher.utils;

import android.content.Context;

import com.syrorel.alauncher.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * Checks for a newer version: the update URL answers the latest version code as plain text.
 */
public class UpdateChecker {
    public static final int UP_TO_DATE = 0;
    public static final int NEW_VERSION = 1;
    public static final int ERROR = 2;
    private static UpdateChecker instance;

    public static synchronized UpdateChecker getInstance() {
        if (instance == null) {
            instance = new UpdateChecker();
        }
        return instance;
    }

    /**
     * Calls back on a worker thread with UP_TO_DATE, NEW_VERSION or ERROR.
     */
    public void checkUpdate(Context context, ResultCallback callback) {
        Context app = context.getApplicationContext();
        // Only the application context goes to the thread, so the thread never holds on to an
        // activity.
        new Thread(() -> callback.onResultReceived(compareVersions(app))).start();
    }

    private int compareVersions(Context context) {
        try (InputStream in = new URL(context.getString(R.string.update_url)).openStream()) {
            // A missing line gives null and throws on trim, and a line that is not a number throws
            // on parsing; both end as ERROR below.
            int latest = Integer.parseInt(new BufferedReader(new InputStreamReader(in)).readLine().trim());
            int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            // Equal codes count as up to date; a served 2 over an installed 1 gives NEW_VERSION.
            return latest > installed ? NEW_VERSION : UP_TO_DATE;
        } catch (Exception e) {
            // Any failure (network, parse or package lookup) maps to ERROR, and try-with-resources
            // still closes the stream.
            return ERROR;
        }
    }
}
