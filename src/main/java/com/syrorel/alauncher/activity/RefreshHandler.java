/*
 * Runs on the main looper, so a MODE_DEFAULT message sent from any thread makes the activity's
 * appAdapter redraw on the UI thread; other message codes are ignored.
 */
package com.syrorel.alauncher.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Refreshes the notification settings list once its apps are loaded.
 */
class RefreshHandler extends Handler {
    // the activity's MODE_DEFAULT message
    static final int MODE_DEFAULT = 1;
    final NotificationSettingActivity activity;

    RefreshHandler(NotificationSettingActivity parent) {
        super(Looper.getMainLooper());
        activity = parent;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MODE_DEFAULT) {
            activity.appAdapter.notifyDataSetChanged();
        }
    }
}
