/*
 * Handles a choice in the page transition effect list. Unlike the column listeners, the list
 * position itself is the stored value, so list order must match the TransitionEffect constants.
 * The value is kept in effectValue, logged when it equals one of six named effects, and written to
 * the preferences without a reset broadcast.
 */
package com.syrorel.alauncher.activity;

import com.syrorel.alauncher.model.Preferences;
import com.syrorel.alauncher.model.TransitionEffect;
import com.syrorel.alauncher.utils.Analytics;
import com.syrorel.alauncher.utils.PrefKeys;

class EffectSelectListener implements SingleSelectListener {
    final PreferenceActivity activity;
    EffectSelectListener(PreferenceActivity parent)
    {
        activity = parent;
    }
    @Override
    public void onItemSelected(int index) {

        // Any index is accepted; one that equals no TransitionEffect constant is still stored,
        // only without an event.
        activity.effectValue = index;
        if ( activity.effectValue == TransitionEffect.DEFAULT )
        {
            Analytics.logEvent("SETTING_EFFECTS_DEFAULT");
        }
        else if ( activity.effectValue == TransitionEffect.CUBE )
        {
            Analytics.logEvent("SETTING_EFFECTS_CUBE");
        }
        else if ( activity.effectValue == TransitionEffect.PUSH )
        {
            Analytics.logEvent("SETTING_EFFECTS_PUSH");
        }
        else if ( activity.effectValue == TransitionEffect.ROTATE )
        {
            Analytics.logEvent("SETTING_EFFECTS_ROTATE");
        }
        else if ( activity.effectValue == TransitionEffect.SCALE )
        {
            Analytics.logEvent("SETTING_EFFECTS_SCALE");
        }
        else if ( activity.effectValue == TransitionEffect.WINDMILL )
        {
            Analytics.logEvent("SETTING_EFFECTS_WINDMILL");
        }
        Preferences.put(activity, PrefKeys.TRANSITION_EFFECT, activity.effectValue);
    }
}
