/*
 * Shows a single-choice list of smart-boost options with the current setting preselected. The
 * choice comes back through a SmartBoostSelectListener, created once per shortcut in the
 * constructor, which saves it.
 */
package com.syrorel.ilauncher;

import android.content.Context;

import com.syrorel.alauncher.activity.PreferenceActivity;
import com.syrorel.alauncher.activity.SingleSelectActivity;
import com.syrorel.alauncher.activity.SingleSelectListener;
import com.syrorel.alauncher.model.Preferences;
import com.syrorel.alauncher.utils.Analytics;
import com.syrorel.alauncher.utils.PrefKeys;
import com.syrorel.alauncher.view.LauncherItem;

public class SmartBoostShortcut extends TouchShortcut {
	SingleSelectListener listener = null;

	public SmartBoostShortcut(Context context, LauncherItem item, int iconRes, String title, String data) {
		super(context, item, iconRes, title, data);
		listener = new SmartBoostSelectListener(this);
	}

	@Override
	public void perform() {
		super.perform();
		showSmartBoostDialog();
	}

	private void showSmartBoostDialog() {
		// The six labels go into fixed slots 0 to 5, so smartBoostValues must hold at least six
		// entries; label i is shown for smartBoostValues[i], the value the listener saves for
		// index i.
		String[] titleArray = new String[PreferenceActivity.smartBoostValues.length];

		titleArray[0] = context.getString(R.string.never);
		titleArray[1] = context.getString(R.string.when_60);
		titleArray[2] = context.getString(R.string.when_70);
		titleArray[3] = context.getString(R.string.when_80);
		titleArray[4] = context.getString(R.string.when_90);
		titleArray[5] = context.getString(R.string.always);

		// Maps the stored value back to its list position; if smartBoostValues[3] equals it, the
		// list opens at index 3, and an unmatched value falls back to index 0.
		int smartBoostIndex = 0;
		int smartBoost = Preferences.getInt(context, PrefKeys.SMART_BOOST, 0);
		for (int i = 0; i < PreferenceActivity.smartBoostValues.length; i++) {
			if (smartBoost == PreferenceActivity.smartBoostValues[i]) {
				smartBoostIndex = i;
				break;
			}
		}

		Analytics.logEvent("SETTING_SMART_BOOST");
		SingleSelectActivity.show(context, context.getString(R.string.smart_boost), context.getString(R.string.smart_boost_description), titleArray, smartBoostIndex, listener);
	}

}
