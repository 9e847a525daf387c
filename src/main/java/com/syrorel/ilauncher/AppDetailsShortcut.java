/*
 * Opens the system application-details settings screen for the launcher item's package and then
 * logs an analytics event.
 */
package com.syrorel.ilauncher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.syrorel.alauncher.utils.Analytics;
import com.syrorel.alauncher.view.LauncherItem;

public class AppDetailsShortcut extends TouchShortcut {
	/**
	 * Used as the URI scheme, so a package name of com.example.app becomes
	 * package:com.example.app.
	 */
	private final String SCHEME = "package";

	public AppDetailsShortcut(Context context, LauncherItem item, int iconRes, String title, String data) {
		super(context, item, iconRes, title, data);
	}

	@Override
	public void perform() {
		super.perform();
		openAppDetails(item.getAppInfo().packageName);
		Analytics.logEvent("3D_TOUCH_APP_DETAIL");
	}

	private void openAppDetails(String packageName) {
		Intent i = new Intent();
		i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.fromParts(SCHEME, packageName, null);
		// No activity is started when the built URI is null.
		if (uri != null) {
			i.setData(uri);
			context.startActivity(i);
		}
	}
}
