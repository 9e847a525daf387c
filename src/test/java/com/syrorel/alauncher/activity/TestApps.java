/*
 * Builds fixtures for launcher tests on Robolectric. install registers a package with one activity
 * that answers ACTION_MAIN in a given category, so a launcher querying the package manager finds
 * it. The readers first drain the main looper, then treat each child of the launcher's itemsView
 * as a TextView and match by its text. TouchMenuTest installs its apps before it builds the
 * Launcher.
 */
package com.syrorel.alauncher.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/** Installs apps into Robolectric's package manager and reads the launcher's items. */
public class TestApps {
    /** Installs pkg with one activity, pkg.Main, labelled label, in the MAIN filter of the given category. */
    public static void install(String pkg, String label, String category) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = pkg;
        activity.name = pkg + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = info.applicationInfo;
        // This is the shadow of the running application's package manager, so the install is
        // visible to every activity of that application.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.installPackage(info);
        pm.addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(category);
        // CATEGORY_DEFAULT is added as well, so the activity also matches resolution that is
        // limited to default-category activities.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(new ComponentName(pkg, activity.name), filter);
    }

    /**
     * Drains the main looper first, so that loads the launcher has posted are already shown.
     * Titles come in child order. A child that is not a TextView throws ClassCastException.
     */
    public static List<String> titles(Launcher launcher) {
        idle();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < launcher.itemsView.getChildCount(); i++) {
            titles.add(((TextView) launcher.itemsView.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /**
     * Only the first match is returned when titles repeat. A missing title gives index -1, and
     * ViewGroup.getChildAt returns null for that.
     */
    public static TextView item(Launcher launcher, String title) {
        int index = titles(launcher).indexOf(title);
        return (TextView) launcher.itemsView.getChildAt(index);
    }

    /**
     * Runs every task that is already queued on the main looper.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pops the intent from the activity's queue of started activities. It returns null when
     * nothing more was started.
     */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
