/*
 * Holds the icon, title and check box views of one notification setting row, with the AppInfo it
 * shows and its owning NotificationSettingActivity.
 */
package com.syrorel.alauncher.activity;

import android.widget.CheckBox;
import android.widget.TextView;

import com.syrorel.alauncher.model.AppInfo;
import com.syrorel.alauncher.view.SafeImageView;

class NotificationItemHolder {
    public SafeImageView iconView;
    public TextView titleView;
    public AppInfo app;
    public CheckBox checkBox;
    final NotificationSettingActivity activity;

    NotificationItemHolder(NotificationSettingActivity parent)
    {
        activity = parent;

    }

}
