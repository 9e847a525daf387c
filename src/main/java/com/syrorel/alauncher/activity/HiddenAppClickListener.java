/*
 * Toggles an app in SelectHiddenAppActivity's selectedApps when its row is tapped and updates that
 * row's check mark. The confirm view stays visible only while at least one app is selected.
 */
package com.syrorel.alauncher.activity;

import android.view.View;

import com.syrorel.alauncher.model.AppInfo;

class HiddenAppClickListener implements View.OnClickListener {
    final SelectHiddenAppActivity activity;
    HiddenAppClickListener(SelectHiddenAppActivity parent)
    {
        activity = parent;
    }
    @Override
    public void onClick(View v) {

        // The tag is the holder that HiddenAppAdapter.getView stored, with app kept current for
        // recycled rows.
        HiddenAppViewHolder holder = (HiddenAppViewHolder)v.getTag();
        AppInfo app = holder.app;
        if ( activity.selectedApps.contains(app))
        {
            activity.selectedApps.remove(app);
            holder.checkView.setVisibility(View.INVISIBLE);
        }
        else
        {
            activity.selectedApps.add(app);
            holder.checkView.setVisibility(View.VISIBLE);
        }

        if ( activity.selectedApps.size() > 0 )
        {
            activity.confirmView.setVisibility(View.VISIBLE);
        }
        else
        {
            activity.confirmView.setVisibility(View.INVISIBLE);
        }
    }
}
