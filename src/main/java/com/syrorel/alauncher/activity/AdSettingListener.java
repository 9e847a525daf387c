/*
 * Handles a pick in the ad setting list: the chosen position is mapped through the activity's
 * adValues array, and the resulting value is kept in the activity's adSetting field and written to
 * preferences under AD_SETTING.
 */
package com.syrorel.alauncher.activity;

import com.syrorel.alauncher.model.Preferences;
import com.syrorel.alauncher.utils.PrefKeys;

class AdSettingListener implements SingleSelectListener {
    final PreferenceActivity activity;
    AdSettingListener(PreferenceActivity parent)
    {
        activity = parent;
    }
    @Override
    public void onItemSelected(int index) {

        // Positions past the end of adValues save nothing; the saved value is the array
        // entry, not the position.
        if (index < activity.adValues.length)
        {
            activity.adSetting = activity.adValues[index];
            Preferences.put(activity, PrefKeys.AD_SETTING, activity.adSetting);
        }
    }
}
