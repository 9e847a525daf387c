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
            activity.iconStyleId = null;
        }
        else
        {
            // Position 1 reads iconStyleItems entry 0, so iconStyleItems holds one entry fewer
            // than the list positions.
            activity.iconStyleId = ((IconStyleItem)activity.iconStyleItems.get(index-1)).id;
        }
        // For position 0, null is saved and then applied as the style package.
        Preferences.put(activity, PrefKeys.ICON_STYLE, activity.iconStyleId);

        IconStyleManager.getInstance().applyStyle(activity, activity.iconStyleId);

        // iconStyleNames is indexed without the shift, so its entry 0 names the no-style position;
        // only four names log events.
        if ( activity.iconStyleNames[index].equals("OS9"))
        {
            Analytics.logEvent("UMEVENT_SETTING_ICON_STYLE_OS9");
        }
        else if ( activity.iconStyleNames[index].equals("Marshmallow"))
        {
            Analytics.logEvent("UMEVENT_SETTING_ICON_STYLE_MARSHMALLOW");
        }
        else if ( activity.iconStyleNames[index].equals("Cute"))
        {
            Analytics.logEvent("UMEVENT_SETTING_ICON_STYLE_CUTE");
        }
        else if ( activity.iconStyleNames[index].equals("Flat"))
        {
            Analytics.logEvent("UMEVENT_SETTING_ICON_STYLE_FLAT");
        }
    }
}
