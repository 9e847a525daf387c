/*
 * Adapts the activity's items list to rows from resolve_list_item, reusing rows through a
 * ResolverViewHolder kept as the view tag. Each row shows the item's label, sublabel and icon, and
 * an item whose icon is still null gets an IconLoadTask.
 */
package com.syrorel.alauncher.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syrorel.alauncher.R;

/**
 * Rows of the home chooser; an icon not loaded yet is loaded by IconLoadTask.
 */
class ResolverListAdapter extends BaseAdapter {
    final ResolverActivity activity;

    ResolverListAdapter(ResolverActivity parent) {
        activity = parent;
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.resolve_list_item, parent, false);
            convertView.setTag(new ResolverViewHolder(convertView));
        }
        ResolverViewHolder holder = (ResolverViewHolder) convertView.getTag();
        ResolverItem item = activity.items.get(position);
        holder.titleView.setText(item.label);
        holder.subtitleView.setText(item.sublabel);
        holder.iconView.setImageDrawable(item.icon);
        // The icon is set before this check even when null, so a recycled row never keeps the
        // previous item's icon; a load starts on every bind while the icon is still null.
        if (item.icon == null) {
            new IconLoadTask(activity).execute(item);
        }
        return convertView;
    }
}
