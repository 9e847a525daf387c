/*
 * Shows an AppInfo exactly as LauncherItem does; it adds no state or behavior, so only its type
 * sets folders apart.
 */
package com.syrorel.alauncher.view;

import android.content.Context;

import com.syrorel.alauncher.model.AppInfo;

public class FolderItem extends LauncherItem {
    public FolderItem(Context context, AppInfo appInfo) {
        super(context, appInfo);
    }
}
