/*
 * Maps a chosen row-count position through pageRowValues and logs counts 4, 5 and 6. It saves the
 * count in pageRowsSetting and the preferences, then broadcasts Launcher.RESET_ACTION like the
 * column listeners.
 */
package com.syrorel.alauncher.activity;

import android.content.Intent;

import com.syrorel.alauncher.model.Preferences;
import com.syrorel.alauncher.utils.Analytics;
import com.syrorel.alauncher.utils.PrefKeys;

class RowCountListener implements SingleSelectListener {
    final PreferenceActivity activity;
    RowCountListener(PreferenceActivity parent)
    {
        activity = parent;
    }
    @Override
    public void onItemSelected(int index) {

        // Positions at or past the array end are ignored, leaving the previous setting in place.
        if (index < activity.pageRowValues.length)
        {
            // The saved setting is the array entry. For example, if pageRowValues were {4,5,6},
            // position 1 saves 5.
            int set = activity.pageRowValues[index];
            if (set == 4) {
                Analytics.logEvent("SETTING_PAGE_APP_ROW4");
            } else if (set == 5) {
                Analytics.logEvent("SETTING_PAGE_APP_ROW5");
            } else if (set == 6) {
                Analytics.logEvent("SETTING_PAGE_APP_ROW6");
            }
            activity.pageRowsSetting = set;
            Preferences.put(activity, PrefKeys.PAGE_APP_ROWS, activity.pageRowsSetting);
            Intent intent = new Intent(Launcher.RESET_ACTION);
            activity.sendBroadcast(intent);
        }
    }
}
