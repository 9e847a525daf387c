/*
 * Loads a ResolverItem's icon on a background thread through
 * ResolverActivity.loadIconForResolveInfo. It then tells the activity's adapter on the UI thread
 * to redraw.
 */
package com.syrorel.alauncher.activity;

import android.os.AsyncTask;

class IconLoadTask extends AsyncTask<ResolverItem, Void, ResolverItem> {

    final ResolverActivity activity;
    IconLoadTask(ResolverActivity parent)
    {
        activity = parent;
    }
    @Override
    protected ResolverItem doInBackground(ResolverItem... params) {

        return loadIcon(params);
    }

    @Override
    protected void onPostExecute(ResolverItem result) {
        onIconLoaded(result);
    }

    protected ResolverItem loadIcon(ResolverItem...params)
    {
        // Only the first item passed is handled, and an item that already has an icon is returned
        // unchanged.
        ResolverItem ri = params[0];
        if (ri.icon == null) {
            ri.icon = activity.loadIconForResolveInfo(ri.info);
        }
        return ri;
    }

    protected void onIconLoaded(ResolverItem ri)
    {
        activity.adapter.notifyDataSetChanged();
    }
}
