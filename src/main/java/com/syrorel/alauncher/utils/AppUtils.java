/*
 * Reads facts about packages from the PackageManager: this app's version name, and the package
 * that a plain home intent resolves to by default.
 */
package com.syrorel.alauncher.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

public class AppUtils {
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package gives null rather than an exception.
            return null;
        }
    }

    /**
     * The package of the home activity that starts by default, or null when there is none.
     */
    public static String getDefaultLauncherPackage(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // MATCH_DEFAULT_ONLY limits the match to activities with the default category; with no
        // single preferred home, the package returned can be the system chooser's rather than a
        // launcher's.
        ResolveInfo ri = context.getPackageManager().resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        return ri == null ? null : ri.activityInfo.packageName;
    }
}
