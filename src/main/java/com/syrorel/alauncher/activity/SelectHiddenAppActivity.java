/*
 * Lets the user choose which apps the home screen leaves out. Hidden apps are stored as a string
 * set under HIDDEN_APPS, each entry a key from keyOf, which Launcher also uses when filtering.
 * onCreate marks the stored ones in selectedApps and shows all apps through HiddenAppAdapter;
 * storeHiddenApps writes the whole set back and broadcasts RESET_ACTION.
 */
package com.syrorel.alauncher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.syrorel.alauncher.R;
import com.syrorel.alauncher.model.AppInfo;
import com.syrorel.alauncher.model.IconGenerator;
import com.syrorel.alauncher.utils.PrefKeys;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The hidden-apps screen: the apps the launcher leaves out are checked; confirm, or leaving the
 * screen, stores the checked ones and has the launcher reload.
 */
public class SelectHiddenAppActivity extends BaseActivity implements View.OnClickListener {
    final String logTag = SelectHiddenAppActivity.class.getSimpleName();
    ArrayList apps;
    LayoutInflater inflater;
    /**
     * AppInfo defines no equals, so membership goes by object: only the AppInfo objects in apps
     * can match.
     */
    final Set<AppInfo> selectedApps = new HashSet<>();
    View confirmView;
    View.OnClickListener itemClickListener = new HiddenAppClickListener(this);

    static String keyOf(AppInfo app) {
        // Package a.b with class a.b.Main gives a.b/a.b.Main.
        return app.packageName + "/" + app.className;
    }

    static Set<String> loadHiddenApps(Context context) {
        // When nothing was ever stored the result is empty, so every app shows.
        return PreferenceManager.getDefaultSharedPreferences(context).getStringSet(PrefKeys.HIDDEN_APPS, new HashSet<>());
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_hidden_apps);
        inflater = LayoutInflater.from(this);

        apps = IconGenerator.getInstance().getAllApps();
        Set<String> hidden = loadHiddenApps(this);
        for (Object app : apps) {
            if (hidden.contains(keyOf((AppInfo) app))) {
                selectedApps.add((AppInfo) app);
            }
        }
        confirmView = findViewById(R.id.confirm);
        confirmView.setOnClickListener(this);
        // The confirm button is shown at start only when some app is already hidden.
        confirmView.setVisibility(selectedApps.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        ((ListView) findViewById(R.id.list)).setAdapter(new HiddenAppAdapter(this));
    }

    @Override
    public void onClick(View view) {
        // finish leads to onDestroy, which stores the same set again.
        storeHiddenApps();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the screen stores the checked apps too, also when none is left checked.
        storeHiddenApps();
    }

    private void storeHiddenApps() {
        // A new set is built each time, so the stored set is replaced, not merged, and unchecked
        // apps drop out.
        Set<String> hidden = new HashSet<>();
        for (AppInfo app : selectedApps) {
            hidden.add(keyOf(app));
        }
        PreferenceManager.getDefaultSharedPreferences(this).edit().putStringSet(PrefKeys.HIDDEN_APPS, hidden).apply();
        sendBroadcast(new Intent(Launcher.RESET_ACTION));
    }
}
