/*
 * Starts the system set-alarm screen through AlarmClock.ACTION_SET_ALARM with no extras, then logs
 * an analytics event. ShortcutFactory also uses this class for each alarm-table cell it lists, so
 * those entries open the same screen.
 */
package com.syrorel.ilauncher;

import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;

import com.syrorel.alauncher.utils.Analytics;
import com.syrorel.alauncher.view.LauncherItem;

public class SetAlarmShortcut extends TouchShortcut {
	public SetAlarmShortcut(Context context, LauncherItem item, int iconRes, String title, String data) {
		super(context, item, iconRes, title, data);
	}

	@Override
	public void perform() {
		super.perform();
		startSetAlarm();
		Analytics.logEvent("3D_TOUCH_SET_ALARM");
	}

	private void startSetAlarm() {
		Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
		context.startActivity(intent);
	}

}
