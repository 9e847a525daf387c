/*
 * Opens WallpaperSettingActivity with the from3dtouch extra set, logging one analytics event
 * before the start and another after it.
 */
package com.syrorel.ilauncher;

import android.content.Context;
import android.content.Intent;

import com.syrorel.alauncher.activity.WallpaperSettingActivity;
import com.syrorel.alauncher.utils.Analytics;
import com.syrorel.alauncher.view.LauncherItem;

public class WallpaperShortcut extends TouchShortcut {
	public WallpaperShortcut(Context context, LauncherItem item, int iconRes, String title, String data) {
		super(context, item, iconRes, title, data);
	}

	@Override
	public void perform() {
		super.perform();

        Analytics.logEvent("WALLPAPER_CLICK");
        Intent wallpaperSettings = new Intent(context, WallpaperSettingActivity.class);
        wallpaperSettings.putExtra("from3dtouch", true);
        context.startActivity(wallpaperSettings);

        // Logged only after startActivity returns, so an exception from the start skips this
        // second event.
        Analytics.logEvent("3D_TOUCH_HOME_WALLPAPER");
	}
}
