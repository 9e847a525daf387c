/*
 * Watches the default-launcher checkbox of PreferenceActivity and asks that activity to open the
 * home chooser, using the activity's defaultLauncherCheckEnabled flag to tell which checks should
 * act.
 */
package com.syrorel.alauncher.activity;

import android.widget.CompoundButton;

class DefaultLauncherCheckListener implements CompoundButton.OnCheckedChangeListener {

    final PreferenceActivity activity;
    DefaultLauncherCheckListener(PreferenceActivity parent)
    {
        activity = parent;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Only a check made while defaultLauncherCheckEnabled is set opens the home chooser;
        // unchecking never does.
        if ( activity.defaultLauncherCheckEnabled && isChecked )
        {
            activity.openHomeChooser();
        }
    }
}
