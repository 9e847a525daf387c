/*
 * Maps a chosen position through textColorValues and saves the color in the activity field and
 * preferences, without a reset broadcast.
 */
package com.syrorel.alauncher.activity;

import com.syrorel.alauncher.model.Preferences;
import com.syrorel.alauncher.utils.Analytics;
import com.syrorel.alauncher.utils.PrefKeys;

class TextColorListener implements SingleSelectListener {
    final PreferenceActivity activity;
    TextColorListener(PreferenceActivity parent)
    {
        activity = parent;
    }
    @Override
    public void onItemSelected(int index) {

        if (index < activity.textColorValues.length)
        {
            int value = activity.textColorValues[index];
            // Any value other than COLOR_LIGHT is logged as the black choice.
            if (value == PreferenceActivity.COLOR_LIGHT) {
                Analytics.logEvent("SETTING_TEXT_COLOR_WHITE");
            } else {
                Analytics.logEvent("SETTING_TEXT_COLOR_BLACK");
            }
            activity.textColorSetting = value;
            Preferences.put(activity, PrefKeys.TEXT_COLOR, activity.textColorSetting);

        }
    }
}
