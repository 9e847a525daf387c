package com.syrorel.alauncher.activity;

import android.widget.CompoundButton;

class PreferenceCheckListener implements CompoundButton.OnCheckedChangeListener {

    final PreferenceActivity activity;
    PreferenceCheckListener(PreferenceActivity parent)
    {
        activity = parent;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Only a check made while updatingAdState is set opens the home chooser; unchecking never
        // does.
        if ( activity.updatingAdState && isChecked )
        {
            activity.openHomeChooser();
        }
    }
}
