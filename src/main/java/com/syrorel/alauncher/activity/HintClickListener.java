/*
 * Writes a notification-list checkbox change to NotificationAppSettings, finding the row's app
 * through the NotificationItemHolder that AppListAdapter stores as the checkbox tag; the setting
 * is keyed by package name.
 */
package com.syrorel.alauncher.activity;

import android.widget.CompoundButton;

import com.syrorel.alauncher.model.NotificationAppSettings;

/**
 * A row's checkbox: keeps or drops the notifications of the row's app.
 */
class HintClickListener implements CompoundButton.OnCheckedChangeListener {
    final NotificationSettingActivity activity;

    HintClickListener(NotificationSettingActivity parent) {
        activity = parent;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        NotificationItemHolder holder = (NotificationItemHolder) buttonView.getTag();
        NotificationAppSettings.getInstance().setEnabled(holder.app.packageName, isChecked);
    }
}
