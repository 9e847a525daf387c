/*
 * Handles a pick in the text size list: the position is mapped through the activity's
 * iconSizeOptions array, kept in textSizeSetting, written under TEXT_SIZE and followed by
 * RESET_ACTION, so the home screen rebuilds its items with the new size.
 */
package com.syrorel.alauncher.activity;

import android.content.Intent;

import com.syrorel.alauncher.model.Preferences;
import com.syrorel.alauncher.utils.PrefKeys;

class TextSizeListener implements SingleSelectListener {
    final PreferenceActivity activity;
    TextSizeListener(PreferenceActivity parent)
    {
        activity = parent;
    }
    @Override
    public void onItemSelected(int index) {

        if (index < activity.iconSizeOptions.length)
        {
            // Stores the option value at that position, not the position itself.
            activity.textSizeSetting = activity.iconSizeOptions[index];
            Preferences.put(activity, PrefKeys.TEXT_SIZE, activity.textSizeSetting);
            // The reset broadcast goes out only for a valid position, after the text size is
            // saved.
            Intent intent = new Intent(Launcher.RESET_ACTION);
            activity.sendBroadcast(intent);
        }
    }
}
