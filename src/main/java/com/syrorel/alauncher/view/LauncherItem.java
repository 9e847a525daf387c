/*
 * A centered TextView built from an AppInfo: the title becomes its text, and the icon bitmap, when
 * present, is drawn above it at its own size. The AppInfo is kept for callers.
 */
package com.syrorel.alauncher.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.syrorel.alauncher.model.AppInfo;

/**
 * The launcher's view of one item: its icon above its title.
 */
public class LauncherItem extends TextView {
    private final AppInfo appInfo;

    public LauncherItem(Context context, AppInfo appInfo) {
        super(context);
        this.appInfo = appInfo;
        setGravity(Gravity.CENTER);
        setTitle(appInfo.title);
        // Without a bitmap the item shows only text; no icon is made here.
        if (appInfo.iconBitmap != null) {
            setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), appInfo.iconBitmap), null, null);
        }
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setTitle(String title) {
        // Only the shown text changes; appInfo.title keeps its value.
        setText(title);
    }
}
