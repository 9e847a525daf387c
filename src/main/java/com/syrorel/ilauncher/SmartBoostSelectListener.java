/*
 * Receives the index picked in the smart-boost list, logs an event named after the chosen value
 * and stores that value under PrefKeys.SMART_BOOST through the owner's context.
 */
package com.syrorel.ilauncher;

import com.syrorel.alauncher.activity.PreferenceActivity;
import com.syrorel.alauncher.activity.SingleSelectListener;
import com.syrorel.alauncher.model.Preferences;
import com.syrorel.alauncher.utils.Analytics;
import com.syrorel.alauncher.utils.PrefKeys;

class SmartBoostSelectListener implements SingleSelectListener {

	SmartBoostShortcut owner = null;

	SmartBoostSelectListener(SmartBoostShortcut owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(int index) {
		// An index at or beyond the array length is ignored and leaves the stored preference
		// unchanged.
		if (index < PreferenceActivity.smartBoostValues.length) {
			int selectedValue = PreferenceActivity.smartBoostValues[index];
			// Switches on the value, not the index; a value outside 0 to 5 logs nothing but is
			// still saved.
			switch (selectedValue) {
			case 0:
				Analytics.logEvent("SETTING_SMART_BOOST_NEVER");
				break;

			case 1:
				Analytics.logEvent("SETTING_SMART_BOOST_60");
				break;
			case 2:
				Analytics.logEvent("SETTING_SMART_BOOST_70");
				break;
			case 3:
				Analytics.logEvent("SETTING_SMART_BOOST_80");
				break;
			case 4:
				Analytics.logEvent("SETTING_SMART_BOOST_90");
				break;
			case 5:
				Analytics.logEvent("SETTING_SMART_BOOST_ALLWAYS");
				break;
			default:
				break;
			}

			Preferences.put(owner.context, PrefKeys.SMART_BOOST, selectedValue);
		}
	}
}
