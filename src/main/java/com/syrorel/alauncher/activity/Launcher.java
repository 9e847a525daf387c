/*
 * Builds the home screen as a vertical list of LauncherItem views inside a ScrollView. loadItems
 * lists every launchable app through IconGenerator and skips those whose package/class key is in
 * the hidden set kept by SelectHiddenAppActivity; it runs at creation and again whenever
 * RESET_ACTION arrives. The receiver is registered in onCreate and unregistered in onDestroy, so
 * reloads happen only while the activity exists.
 */
package com.syrorel.alauncher.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syrorel.alauncher.model.AppInfo;
import com.syrorel.alauncher.model.IconGenerator;
import com.syrorel.alauncher.view.LauncherItem;
import com.syrorel.alauncher.view.LauncherViewState;
import com.syrorel.ilauncher.ShortcutFactory;
import com.syrorel.ilauncher.TouchShortcut;

import java.util.ArrayList;
import java.util.Set;

/**
 * The home screen: one item per app that is not hidden. A tap opens the app, a long press its
 * touch menu; RESET_ACTION reloads the items.
 */
public class Launcher extends BaseActivity implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Screens that change titles, icons, hidden apps, text size or icon style send this action so
     * the home screen rebuilds.
     */
    public static final String RESET_ACTION = "com.syrorel.alauncher.RESET_ACTION";
    LinearLayout itemsView;

    private final BroadcastReceiver resetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadItems();
        }
    };

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        itemsView = new LinearLayout(this);
        itemsView.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(itemsView);
        setContentView(scrollView);
        IntentFilter filter = new IntentFilter(RESET_ACTION);
        // From API 33 the flag marks the receiver as not exported, so only broadcasts from this
        // app or the system reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(resetReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(resetReceiver, filter);
        }
        loadItems();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(resetReceiver);
        super.onDestroy();
    }

    void loadItems() {
        // All views are removed first, so a reload rebuilds the list from scratch and never
        // doubles items.
        itemsView.removeAllViews();
        Set<String> hidden = SelectHiddenAppActivity.loadHiddenApps(this);
        for (Object app : IconGenerator.getInstance().getAllApps()) {
            // The key joins package and class, so hiding one activity leaves other activities of
            // the same package shown.
            if (!hidden.contains(SelectHiddenAppActivity.keyOf((AppInfo) app))) {
                LauncherItem item = new LauncherItem(this, (AppInfo) app);
                item.setOnClickListener(this);
                item.setOnLongClickListener(this);
                itemsView.addView(item);
            }
        }
    }

    @Override
    public void onClick(View view) {
        AppInfo app = ((LauncherItem) view).getAppInfo();
        // The explicit class picks the item's exact activity; NEW_TASK starts the app in its own
        // task.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(app.packageName, app.className);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Opens the item's touch menu; a pick performs that entry.
     */
    @Override
    public boolean onLongClick(View view) {
        final ArrayList shortcuts = ShortcutFactory.createShortcuts(this, (LauncherItem) view);
        ArrayAdapter<TouchShortcut> adapter = new ArrayAdapter<TouchShortcut>(this, android.R.layout.select_dialog_item, shortcuts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The default row would show the object's toString; it is replaced by the
                // shortcut's title, with its icon at the left.
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setText(getItem(position).title);
                row.setCompoundDrawablesWithIntrinsicBounds(getItem(position).iconRes, 0, 0, 0);
                return row;
            }
        };
        LauncherViewState.touchMenu = new AlertDialog.Builder(this)
                .setAdapter(adapter, (dialog, which) -> ((TouchShortcut) shortcuts.get(which)).perform())
                .show();
        // Returning true consumes the long press, so no click, and so no app start, follows it.
        return true;
    }
}
