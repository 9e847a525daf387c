package com.syrorel.alauncher.activity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

/**
 * One resolver choice. The icon starts null and is filled in later by IconLoadTask.
 */
final class ResolverItem
    {
        final ResolverActivity activity;

        ResolveInfo info;
        CharSequence label;
        CharSequence sublabel;
        Intent intent;
        Drawable icon;
        ResolverItem(ResolverActivity parent, ResolveInfo ri, CharSequence li, CharSequence si, Intent ii) {
            activity = parent;
            info = ri;
            label = li;
            sublabel = si;
            intent = ii;
        }

    }
