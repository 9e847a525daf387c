/*
 * Feeds the notification settings list from the activity's appList, building each row from the
 * notification_app_item layout with a NotificationItemHolder kept as the row's tag. Each checkbox
 * shows the stored NotificationAppSettings state for its package and reports changes through the
 * activity's hintClickListener, which reads the holder back from the checkbox tag.
 */
package com.syrorel.alauncher.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.syrorel.alauncher.R;
import com.syrorel.alauncher.model.AppInfo;
import com.syrorel.alauncher.model.NotificationAppSettings;
import com.syrorel.alauncher.view.SafeImageView;

/**
 * Rows of the notification settings list: icon, title and whether the app's notifications are
 * kept.
 */
class AppListAdapter extends BaseAdapter {
    final NotificationSettingActivity activity;

    AppListAdapter(NotificationSettingActivity parent) {
        activity = parent;
    }

    @Override
    public int getCount() {
        return activity.appList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.appList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift whenever appList is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NotificationItemHolder holder;
        if (convertView == null) {
            convertView = activity.inflater.inflate(R.layout.notification_app_item, parent, false);
            holder = new NotificationItemHolder(activity);
            holder.iconView = (SafeImageView) convertView.findViewById(R.id.icon);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.check);
            // The checkbox carries the holder so the change listener can tell which app the row
            // shows without knowing the position.
            holder.checkBox.setTag(holder);
            convertView.setTag(holder);
        } else {
            holder = (NotificationItemHolder) convertView.getTag();
        }
        // The app is set on every bind, so a recycled row's holder, and with it the checkbox tag,
        // always names the app now shown.
        holder.app = (AppInfo) activity.appList.get(position);
        holder.iconView.setImageBitmap(holder.app.iconBitmap);
        holder.titleView.setText(holder.app.title);
        // the listener is off while the row shows the stored state
        holder.checkBox.setOnCheckedChangeListener(null);
        // The state is looked up by package name, so every activity of one package shares the same
        // checked state.
        holder.checkBox.setChecked(NotificationAppSettings.getInstance().isEnabled(holder.app.packageName));
        holder.checkBox.setOnCheckedChangeListener(activity.hintClickListener);
        return convertView;
    }
}
