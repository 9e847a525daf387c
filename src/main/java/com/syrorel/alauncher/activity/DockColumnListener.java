/*
 * Handles a choice in the dock column setting list. The position is mapped to a count, counts 4
 * and 5 are logged, and the count is stored before Launcher.RESET_ACTION is broadcast.
 */
package com.syrorel.alauncher.activity;

import android.content.Intent;

import com.syrorel.alauncher.model.Preferences;
import com.syrorel.alauncher.utils.Analytics;
import com.syrorel.alauncher.utils.PrefKeys;

class DockColumnListener implements SingleSelectListener {
    final PreferenceActivity activity;
    DockColumnListener(PreferenceActivity parent)
    {
        activity = parent;
    }
    @Override
    public void onItemSelected(int index) {

        // Uses the same choice array as AppColumnListener, but stores into dockColumnsSetting under
        // the dock column key.
        if (index < activity.columnValues.length) {
            int set = activity.columnValues[index];
            if (set == 4) {
                Analytics.logEvent("SETTING_DOCK_APP_COLUMN4");
            } else if (set == 5) {
                Analytics.logEvent("SETTING_DOCK_APP_COLUMN5");
            }
            activity.dockColumnsSetting = set;
            Preferences.put(activity, PrefKeys.DOCK_APP_COLUMNS, activity.dockColumnsSetting);
            // This is the same reset broadcast that the page column choice sends, and it fires
            // only after the dock preference is written.
            Intent intent = new Intent(Launcher.RESET_ACTION);
            activity.sendBroadcast(intent);
        }
    }
}
