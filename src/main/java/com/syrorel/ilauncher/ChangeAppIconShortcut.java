/*
 * Hands the launcher item to EditIconActivity.launch and logs an analytics event.
 */
package com.syrorel.ilauncher;

import android.content.Context;

import com.syrorel.alauncher.activity.EditIconActivity;
import com.syrorel.alauncher.utils.Analytics;
import com.syrorel.alauncher.view.LauncherItem;

public class ChangeAppIconShortcut extends TouchShortcut {
	public ChangeAppIconShortcut(Context context, LauncherItem item, int iconRes, String title, String data) {
		super(context, item, iconRes, title, data);
	}

	@Override
	public void perform() {
		// Runs the base perform first, as the other shortcuts do; the base method has an empty
		// body.
		super.perform();

		EditIconActivity.launch(context, item);
		Analytics.logEvent("3D_TOUCH_CHANG_APP_ICON");
	}
}
