/*
 * Maps a chosen position in the icon size list to a value from iconSizeOptions. It saves the value
 * in the activity field and preferences, then broadcasts Launcher.RESET_ACTION; positions at or
 * past the array end do nothing.
 */
package com.syrorel.alauncher.activity;

import android.content.Intent;

import com.syrorel.alauncher.model.Preferences;
import com.syrorel.alauncher.utils.PrefKeys;

class IconSizeListener implements SingleSelectListener {
    final PreferenceActivity activity;
    IconSizeListener(PreferenceActivity parent)
    {
        activity = parent;
    }
    @Override
    public void onItemSelected(int index) {

        if (index < activity.iconSizeOptions.length)
        {
            activity.iconSizeSetting = activity.iconSizeOptions[index];
            Preferences.put(activity, PrefKeys.ICON_SIZE, activity.iconSizeSetting);
            Intent intent = new Intent(Launcher.RESET_ACTION);
            activity.sendBroadcast(intent);
        }
    }
}
