/*
 * Logs an analytics event and sends a broadcast with the Launcher.RESET_ACTION action and no
 * extras; what follows depends on the receivers registered for that action.
 */
package com.syrorel.ilauncher;

import android.content.Context;
import android.content.Intent;

import com.syrorel.alauncher.activity.Launcher;
import com.syrorel.alauncher.utils.Analytics;
import com.syrorel.alauncher.view.LauncherItem;

public class RestartLauncherShortcut extends TouchShortcut {
	public RestartLauncherShortcut(Context context, LauncherItem item,int iconRes, String title, String data) {
		super(context, item, iconRes, title, data);
	}

	@Override
	public void perform() {
		super.perform();
		Analytics.logEvent("SETTING_RESTART_LAUNCHER");
		Intent i = new Intent(Launcher.RESET_ACTION);
		context.sendBroadcast(i);
	}
}
