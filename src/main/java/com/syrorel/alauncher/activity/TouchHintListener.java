/*
 * Handles a pick in the touch hint list by keeping the chosen position in the activity's
 * touchHintIndex and writing it to preferences under TOUCH_HINT.
 */
package com.syrorel.alauncher.activity;

import com.syrorel.alauncher.model.Preferences;
import com.syrorel.alauncher.utils.PrefKeys;

class TouchHintListener implements SingleSelectListener {
    final PreferenceActivity activity;
    TouchHintListener(PreferenceActivity parent)
    {
        activity = parent;
    }
    @Override
    public void onItemSelected(int index) {

        // The list position is saved as the touch hint value with no range check.
        activity.touchHintIndex = index;
        Preferences.put(activity, PrefKeys.TOUCH_HINT, activity.touchHintIndex);

    }
}
