/*
 * Reacts to the notification-access switch of NotificationSettingActivity, opening the system
 * notification settings through the activity when a check passes the activity's
 * checkingListenerState flag.
 */
package com.syrorel.alauncher.activity;

import android.widget.CompoundButton;

class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    final NotificationSettingActivity activity;

    SwitchCheckListener(NotificationSettingActivity parent) {
        activity = parent;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a check made by the user, not one set from the access state, opens the system
        // settings.
        if (activity.checkingListenerState && isChecked) {
            activity.openNotificationSettings();
        }
    }
}
