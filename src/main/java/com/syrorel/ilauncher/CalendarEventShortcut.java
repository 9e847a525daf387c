/*
 * Only carries an upcoming event's title for display; perform is not overridden, so tapping it
 * runs TouchShortcut's empty perform.
 */
package com.syrorel.ilauncher;

import android.content.Context;

import com.syrorel.alauncher.view.LauncherItem;

public class CalendarEventShortcut extends TouchShortcut {
	public CalendarEventShortcut(Context context, LauncherItem item, int iconRes, String title, String data) {
		super(context, item, iconRes, title, data);
	}

}
