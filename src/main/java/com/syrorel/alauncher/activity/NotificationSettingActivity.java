/*
 * Shows the launcher's apps together with a switch that reflects whether the notification listener
 * service has access. onCreate binds the views, fills appList with every app from IconGenerator
 * except folders and shortcuts, and then posts MODE_DEFAULT to loadHandler. Each onResume reads
 * the listener's access state again, syncs the switch and the hint to it, and clears the
 * notification cache when access was lost. checkingListenerState is false while the code sets the
 * switch itself and true after that. The per-app notification settings are saved once, in
 * onDestroy.
 */
package com.syrorel.alauncher.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.syrorel.alauncher.R;
import com.syrorel.alauncher.model.AppInfo;
import com.syrorel.alauncher.model.IconGenerator;
import com.syrorel.alauncher.model.NotificationAppSettings;
import com.syrorel.alauncher.model.NotificationCache;
import com.syrorel.alauncher.service.NotificationListenService;
import com.syrorel.ilauncher.StatsAgent;

import java.util.ArrayList;

public class NotificationSettingActivity extends BaseActivity implements View.OnClickListener {
    final String TAG = NotificationSettingActivity.class.getSimpleName();
    /**
     * Raw list of AppInfo that AppListAdapter is built around. It is emptied and refilled on each
     * loadApps call.
     */
    ArrayList appList = new ArrayList();
    LayoutInflater inflater;
    /**
     * Defaults to false and becomes true only after the first refresh on API 18 or later. On older
     * devices it stays false.
     */
    boolean checkingListenerState;
    /**
     * Access state from the previous refresh. The next refresh compares against it so that the
     * cache is cleared only on a change from enabled to disabled.
     */
    boolean listenerEnabled;
    AppListAdapter appAdapter;
    private ListView listView;
    private CheckBox enableSwitch;
    private View hintView;
    private final int MODE_DEFAULT = 1;

    /**
     * Created during field initialisation, so it is bound to the thread that constructs the
     * activity. A message posted from onCreate is handled only after onCreate returns.
     */
    Handler loadHandler = new RefreshHandler(this);

    CompoundButton.OnCheckedChangeListener switchListener = new SwitchCheckListener(this);

    /**
     * Must run before loadApps and refreshListenerState, because both of them use the adapter,
     * enableSwitch and hintView that it sets up.
     */
    private void initViews() {
        inflater = LayoutInflater.from(this);

        listView = (ListView) findViewById(R.id.list);

        appAdapter = new AppListAdapter(this);
        listView.setAdapter(appAdapter);

        listView.setDividerHeight(1);

        enableSwitch = (CheckBox) findViewById(R.id.enable_switch);
        enableSwitch.setOnCheckedChangeListener(switchListener);
        hintView = findViewById(R.id.hint_container);
        findViewById(R.id.back_btn).setOnClickListener(this);
    }

    CompoundButton.OnCheckedChangeListener hintClickListener = new HintClickListener(this);

    /**
     * On API levels below 18, only the hint visibility is updated. listenerEnabled then keeps its
     * default of false, so the hint stays invisible.
     */
    private void refreshListenerState() {
        if (Build.VERSION.SDK_INT >= 18) {
            // Cleared around the setChecked calls below and set again afterwards, so any reader of
            // the flag can tell a change made by code from a tap.
            checkingListenerState = false;
            if (NotificationListenService.isEnabled(this)) {
                listenerEnabled = true;
                enableSwitch.setChecked(true);
            } else {
                // access was revoked since the last check: drop cached notifications
                if (listenerEnabled) {
                    NotificationCache.getInstance().clear();
                    sendBroadcast(new Intent(NotificationListenService.ACTION_LISTENER_DISABLED));
                }
                listenerEnabled = false;
                enableSwitch.setChecked(false);
            }
            checkingListenerState = true;
        }

        updateHintVisibility();
    }

    /**
     * Opens the system screen where notification listener access is granted. The new-task flag
     * starts that screen in its own task.
     */
    final void openNotificationSettings() {
        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void updateHintVisibility() {
        if (listenerEnabled) {
            hintView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the hint's layout space, so the rows below do not
            // shift when access changes.
            hintView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Example: if IconGenerator returns an app, a folder and a shortcut, only the app is kept. A
     * null result leaves appList empty, and the refresh message is still sent.
     */
    private void loadApps() {
        appList.clear();

        ArrayList apps = IconGenerator.getInstance().getAllApps();
        if (apps != null) {
            for (AppInfo app : (ArrayList<AppInfo>) apps) {
                if (app.itemType == AppInfo.TYPE_FOLDER || app.itemType == AppInfo.TYPE_SHORTCUT) {
                    continue;
                }
                appList.add(app);
            }
        }

        loadHandler.sendEmptyMessage(MODE_DEFAULT);
    }

    @Override
    public void onBackPressed() {
        this.finish();
        // Called right after finish so the exit uses the slide-out animation instead of the
        // default one.
        overridePendingTransition(R.anim.normal_delay, R.anim.bottom_out);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled here, and it closes the screen the same way as
        // onBackPressed.
        int i = view.getId();
        if (i == R.id.back_btn) {
            this.finish();
            overridePendingTransition(R.anim.normal_delay, R.anim.bottom_out);

        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // Has to come before setContentView, since Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_notification);
        initViews();
        loadApps();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Per-app choices are written only here, so they are saved when the activity is destroyed,
        // not when it is paused.
        NotificationAppSettings.getInstance().save();
    }

    @Override
    public void onPause() {
        super.onPause();
        StatsAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsAgent.onResume(this);

        // Runs on every resume, so returning from the system listener settings updates the switch
        // and the hint.
        refreshListenerState();
    }
}
