/*
 * Starts the calendar insert screen through an ACTION_INSERT intent on the events content URI,
 * then logs an analytics event.
 */
package com.syrorel.ilauncher;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

import com.syrorel.alauncher.utils.Analytics;
import com.syrorel.alauncher.view.LauncherItem;

public class CalendarAddEventShortcut extends TouchShortcut {
	public CalendarAddEventShortcut(Context context, LauncherItem item, int iconRes, String title, String data) {
		super(context, item, iconRes, title, data);
	}

	@Override
	public void perform() {
		super.perform();
		insertCalendarEvent();
		Analytics.logEvent("3D_TOUCH_CALENDER_ADD_EVENT");
	}

	/**
	 * The intent carries no extras, only the action and the events URI.
	 */
	private void insertCalendarEvent() {
		Intent intent = new Intent(Intent.ACTION_INSERT);
		intent.setData(CalendarContract.Events.CONTENT_URI);
		context.startActivity(intent);
	}

}
