/*
 * Caches the title, icon and check views of one hidden-app row plus the AppInfo it currently
 * shows, so the adapter and click listener share them.
 */
package com.syrorel.alauncher.activity;

import android.view.View;
import android.widget.TextView;

import com.syrorel.alauncher.model.AppInfo;
import com.syrorel.alauncher.view.SafeImageView;

class HiddenAppViewHolder {
    public AppInfo app;
    public TextView titleView;
    public SafeImageView iconView;
    public View checkView;

    final SelectHiddenAppActivity activity;
    HiddenAppViewHolder(SelectHiddenAppActivity parent)
    {
        activity = parent;
    }
}
