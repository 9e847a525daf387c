/*
 * Describes one target in ResolverActivity's chooser list: the resolved component, its label and
 * sublabel, and the intent to launch. Its icon stays null after construction until IconLoadTask
 * fills it.
 */
package com.syrorel.alauncher.activity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

final class ResolverItem
    {
        final ResolverActivity activity;

        ResolveInfo info;
        CharSequence label;
        CharSequence sublabel;
        Intent intent;
        Drawable icon;
        ResolverItem(ResolverActivity parent, ResolveInfo info, CharSequence label, CharSequence sublabel, Intent intent) {
            activity = parent;
            this.info = info;
            this.label = label;
            this.sublabel = sublabel;
            this.intent = intent;
        }

    }
