package com.syrorel.alauncher.activity;

import com.syrorel.alauncher.model.Preferences;
import com.syrorel.alauncher.utils.PrefKeys;

class ChoiceSaveListener implements SingleSelectListener {
    final PreferenceActivity activity;
    ChoiceSaveListener(PreferenceActivity parent)
    {
        activity = parent;
    }
    @Override
    public void onItemSelected(int index) {

        // Positions past the end of dockColumnValues save nothing; the saved value is the array
        // entry, not the position.
        if (index < activity.dockColumnValues.length)
        {
            activity.adSetting = activity.dockColumnValues[index];
            Preferences.put(activity, PrefKeys.AD_SETTING, activity.adSetting);
        }
    }
}
