/*
 * Maps a chosen position through the static PreferenceActivity.smartBoostValues and logs an event
 * for values 0 to 5. It saves the value in smartBoostSetting and the preferences, with no reset
 * broadcast.
 */
package com.syrorel.alauncher.activity;

import com.syrorel.alauncher.model.Preferences;
import com.syrorel.alauncher.utils.Analytics;
import com.syrorel.alauncher.utils.PrefKeys;

class SmartBoostListener implements SingleSelectListener {
    final PreferenceActivity activity;
    SmartBoostListener(PreferenceActivity parent)
    {
        activity = parent;
    }
    @Override
    public void onItemSelected(int index) {

        // The choice array is static on PreferenceActivity, while the result goes into this
        // activity's instance field.
        if (index < PreferenceActivity.smartBoostValues.length)
        {
            int value = PreferenceActivity.smartBoostValues[index];
            // The switch keys on the array value, not the position; a value outside 0 to 5 is
            // saved without an event.
            switch (value) {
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
            }
            activity.smartBoostSetting = value;
            Preferences.put(activity, PrefKeys.SMART_BOOST, activity.smartBoostSetting);
        }
    }
}
