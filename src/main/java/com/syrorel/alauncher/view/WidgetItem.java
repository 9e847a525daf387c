/*
 * Shows an AppInfo exactly as LauncherItem does; it adds no state or behavior, so only its type
 * sets widgets apart.
 */
package com.syrorel.alauncher.view;

import android.content.Context;

import com.syrorel.alauncher.model.AppInfo;

public class WidgetItem extends LauncherItem {
    public WidgetItem(Context context, AppInfo appInfo) {
        super(context, appInfo);
    }
}
