/*
 * Logs an analytics event, then opens SelectHiddenAppActivity with a boolean from3dtouch extra set
 * to true.
 */
package com.syrorel.ilauncher;

import android.content.Context;
import android.content.Intent;

import com.syrorel.alauncher.activity.SelectHiddenAppActivity;
import com.syrorel.alauncher.utils.Analytics;
import com.syrorel.alauncher.view.LauncherItem;

public class HiddenAppsShortcut extends TouchShortcut {
    public HiddenAppsShortcut(Context context, LauncherItem item, int iconRes, String title, String data) {
        super(context, item, iconRes, title, data);
    }

	@Override
	public void perform() {
        super.perform();
        Analytics.logEvent("SETTING_HIDDEN_APPS");
        Intent hiddenAppsIntent=new Intent(context, SelectHiddenAppActivity.class);
        // The from3dtouch extra marks the launch as coming from this shortcut; WallpaperShortcut
        // sets the same key on its own activity.
        hiddenAppsIntent.putExtra("from3dtouch", true);
        context.startActivity(hiddenAppsIntent);
	}
}
