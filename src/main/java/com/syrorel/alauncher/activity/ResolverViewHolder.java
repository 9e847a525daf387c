/*
 * Finds and keeps the title, subtitle and icon views of one resolver list row, using the
 * framework's text1 and text2 ids for the texts.
 */
package com.syrorel.alauncher.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ResolverViewHolder
    {
        public TextView titleView;
        public TextView subtitleView;
        public ImageView iconView;

        /**
         * ResolverActivity.resources must be set before a holder is built, because the icon id is
         * looked up through that static field.
         */
        public ResolverViewHolder(View v) {
            // The icon view uses the framework's "icon" id, resolved at runtime.
            int id = ResolverActivity.resources.getIdentifier("icon", "id", "android");
            titleView = (TextView) v.findViewById(android.R.id.text1);
            subtitleView = (TextView) v.findViewById(android.R.id.text2);
            iconView = (ImageView) v.findViewById(id);

        }
    }
