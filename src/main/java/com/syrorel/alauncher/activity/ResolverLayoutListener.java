/*
 * On each global layout pass, calls ResolverActivity.updateLayout with the stored resolver and the
 * layoutTarget and layoutParam read from the owning activity.
 */
package com.syrorel.alauncher.activity;

import android.view.ViewTreeObserver;

class ResolverLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    ResolverActivity resolver;
    final ResolverActivity activity;
    ResolverLayoutListener(ResolverActivity parent, ResolverActivity r)
    {
        activity = parent;
        resolver = r;
    }
    @Override
    public void onGlobalLayout() {

        ResolverActivity.updateLayout(resolver, activity.layoutTarget, activity.layoutParam);
    }
}
