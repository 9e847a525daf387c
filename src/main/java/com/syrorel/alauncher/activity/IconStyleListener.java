package com.syrorel.alauncher.activity;

import com.syrorel.alauncher.model.IconStyleItem;
import com.syrorel.alauncher.model.IconStyleManager;
import com.syrorel.alauncher.model.Preferences;
import com.syrorel.alauncher.utils.Analytics;
import com.syrorel.alauncher.utils.PrefKeys;

class IconStyleListener implements SingleSelectListener {
    final PreferenceActivity activity;
    IconStyleListener(PreferenceActivity parent)
    {
        activity = parent;
    }
    @Override
    public void onItemSelected(int index) {

        // Position 0 selects no icon style package; the rest map to the item list shifted by one.
        if ( index == 0 )
        {
            activity.hiddenAppPackage = null;
        }
        else
        {
            // Position 1 reads hiddenAppItems entry 0, so hiddenAppItems holds one entry fewer
            // than the list positions.
            activity.hiddenAppPackage = ((IconStyleItem)activity.hiddenAppItems.get(index-1)).id;
        }
        // For position 0, null is saved and then applied as the style package.
        Preferences.put(activity, PrefKeys.ICON_STYLE, activity.hiddenAppPackage);

        IconStyleManager.getInstance().applyStyle(activity, activity.hiddenAppPackage);

        // hiddenAppNames is indexed without the shift, so its entry 0 names the no-style position;
        // only four names log events.
        if ( activity.hiddenAppNames[index].equals("OS9"))
        {
            Analytics.logEvent("UMEVENT_SETTING_ICON_STYLE_OS9");
        }
        else if ( activity.hiddenAppNames[index].equals("Marshmallow"))
        {
            Analytics.logEvent("UMEVENT_SETTING_ICON_STYLE_MARSHMALLOW");
        }
        else if ( activity.hiddenAppNames[index].equals("Cute"))
        {
            Analytics.logEvent("UMEVENT_SETTING_ICON_STYLE_CUTE");
        }
        else if ( activity.hiddenAppNames[index].equals("Flat"))
        {
            Analytics.logEvent("UMEVENT_SETTING_ICON_STYLE_FLAT");
        }
    }
}
