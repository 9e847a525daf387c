/*
 * Handles a choice in the page column setting list. The count picked from the owning
 * PreferenceActivity is stored in its pageColumnsSetting field and the preferences, then a
 * Launcher.RESET_ACTION broadcast is sent.
 */
package com.syrorel.alauncher.activity;

import android.content.Intent;

import com.syrorel.alauncher.model.Preferences;
import com.syrorel.alauncher.utils.Analytics;
import com.syrorel.alauncher.utils.PrefKeys;

class AppColumnListener implements SingleSelectListener {
    final PreferenceActivity activity;
    AppColumnListener(PreferenceActivity parent)
    {
        activity = parent;
    }
    @Override
    public void onItemSelected(int index) {

        // Reads columnValues and saves under the page app column key; out-of-range positions
        // change nothing.
        if (index < activity.columnValues.length) {
            int set = activity.columnValues[index];
            // Counts other than 4 and 5 are still saved, just without an analytics event.
            if (set == 4) {
                Analytics.logEvent("SETTING_PAGE_APP_COLUMN4");
            } else if (set == 5) {
                Analytics.logEvent("SETTING_PAGE_APP_COLUMN5");
            }
            activity.pageColumnsSetting = set;
            Preferences.put(activity, PrefKeys.PAGE_APP_COLUMNS, activity.pageColumnsSetting);
            // Sent only after the preference is written, so the new count is already stored when
            // the broadcast goes out.
            Intent intent = new Intent(Launcher.RESET_ACTION);
            activity.sendBroadcast(intent);
        }
    }
}
