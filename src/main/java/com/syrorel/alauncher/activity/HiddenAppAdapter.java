/*
 * Feeds the hidden-app picker list from SelectHiddenAppActivity's apps list, reading check state
 * from its selectedApps and attaching its shared item click listener to every row. Each row is
 * inflated from hidden_app_item once, then reused through the HiddenAppViewHolder kept as the
 * view's tag. getView rebinds the title, icon and check mark for the current position.
 */
package com.syrorel.alauncher.activity;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syrorel.alauncher.R;
import com.syrorel.alauncher.model.AppInfo;
import com.syrorel.alauncher.model.IconGenerator;
import com.syrorel.alauncher.view.SafeImageView;

    class HiddenAppAdapter extends BaseAdapter {
        final SelectHiddenAppActivity activity;
        HiddenAppAdapter(SelectHiddenAppActivity parent)
        {
            activity = parent;
        }
        @Override
        public int getCount() {

            // A null apps list counts as empty, so the list shows no rows until it is set.
            return (activity.apps != null )?activity.apps.size():0;
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId return placeholders; clicks reach the row's AppInfo through
            // the holder tag instead.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HiddenAppViewHolder holder;
            if ( convertView == null )
            {
                convertView = activity.inflater.inflate(R.layout.hidden_app_item, null);
                holder = new HiddenAppViewHolder(activity);

                holder.titleView = (TextView)convertView.findViewById(R.id.title);
                holder.iconView = (SafeImageView)convertView.findViewById(R.id.icon);
                holder.checkView = convertView.findViewById(R.id.check);

                // The click listener reads the holder back from the tag set just below, so both
                // must sit on the same row view.
                convertView.setOnClickListener(activity.itemClickListener);
                convertView.setTag(holder);
            }
            else
            {
                holder = (HiddenAppViewHolder)convertView.getTag();
            }

            AppInfo app = (AppInfo) activity.apps.get(position);

            // Rebinding app on every call keeps a recycled row's holder pointing at the app now
            // shown, which the click listener relies on.
            holder.app = app;
            holder.titleView.setText(app.title);

            // Fall back from the cached bitmap to the stored icon, then to a freshly generated one.
            Bitmap icon = app.iconBitmap;
            if (icon == null) {
                Log.e(activity.logTag, "getView  get stored icon");
                icon = AppInfo.loadStoredIcon(activity, app);
            }
            if (icon == null) {
                Log.e(activity.logTag, "getView  generate new icon");
                icon = IconGenerator.getInstance().createIcon(app);
            }
            holder.iconView.setImageBitmap(icon);

            // INVISIBLE rather than GONE keeps the check mark's space, so rows lay out the same
            // whether selected or not.
            if ( activity.selectedApps.contains(app))
            {
                holder.checkView.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.checkView.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }
    }
