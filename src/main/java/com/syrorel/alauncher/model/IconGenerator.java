/*
 * Lists launchable activities as AppInfo objects and draws icons for them. getAllApps fills each
 * app's title and icon from stored values or else from the system, and tags the default SMS app,
 * the default dialer and this app's PreferenceActivity; createIcon paints the current style's
 * backing through IconStyleManager and draws the app's icon over it. The static context must be
 * set, as BaseActivity does, before either runs.
 */
package com.syrorel.alauncher.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Telephony;
import android.telecom.TelecomManager;

import com.syrorel.alauncher.activity.PreferenceActivity;
import com.syrorel.alauncher.utils.PrefKeys;

import java.util.ArrayList;

/**
 * Lists the launchable apps and draws their icons in the current icon style.
 */
public class IconGenerator {
    /**
     * Icons are square bitmaps of this many pixels; EditIconActivity scales picked images to the
     * same size.
     */
    public static final int ICON_SIZE = 96;
    /**
     * At 96 the app icon fills the 72-pixel square from 12 to 84, and the backing shows around it.
     */
    private static final int ICON_INSET = 12;
    /** The application context, set by the app's start. */
    public static Context context;
    private static IconGenerator instance;

    public static synchronized IconGenerator getInstance() {
        if (instance == null) {
            instance = new IconGenerator();
        }
        return instance;
    }

    /**
     * One AppInfo per launchable activity, with its stored title and icon where there are ones.
     */
    public ArrayList getAllApps() {
        PackageManager pm = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // SMS tagging needs API 19 and dialer tagging API 23; below those the package is null and
        // never matches.
        String smsPackage = Build.VERSION.SDK_INT >= 19 ? Telephony.Sms.getDefaultSmsPackage(context) : null;
        String dialerPackage = Build.VERSION.SDK_INT >= 23
                ? ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).getDefaultDialerPackage() : null;
        ArrayList apps = new ArrayList();
        for (ResolveInfo ri : pm.queryIntentActivities(main, 0)) {
            AppInfo app = new AppInfo();
            app.packageName = ri.activityInfo.packageName;
            app.className = ri.activityInfo.name;
            app.title = AppInfo.loadStoredTitle(context, app);
            if (app.title == null) {
                app.title = String.valueOf(ri.loadLabel(pm));
            }
            // The order settles ties: a package that is both default SMS and dialer gets TYPE_SMS;
            // apps matching nothing keep type 0.
            if (app.packageName.equals(smsPackage)) {
                app.type = AppInfo.TYPE_SMS;
            } else if (app.packageName.equals(dialerPackage)) {
                app.type = AppInfo.TYPE_PHONE;
            } else if (app.packageName.equals(context.getPackageName()) && app.className.equals(PreferenceActivity.class.getName())) {
                app.type = AppInfo.TYPE_SETTINGS;
            }
            app.iconBitmap = AppInfo.loadStoredIcon(context, app);
            if (app.iconBitmap == null) {
                // drawnIcon marks the bitmap as drawn, so AppInfo.update skips it and a style
                // change redraws it on the next load.
                app.iconBitmap = app.drawnIcon = createIcon(app);
            }
            apps.add(app);
        }
        return apps;
    }

    /**
     * Draws the app's own icon in the current icon style.
     */
    public Bitmap createIcon(AppInfo app) {
        PackageManager pm = context.getPackageManager();
        Drawable drawable;
        try {
            drawable = pm.getActivityIcon(new ComponentName(app.packageName, app.className));
        } catch (PackageManager.NameNotFoundException e) {
            // An activity that is no longer found gets the system's default icon instead of
            // failing.
            drawable = pm.getDefaultActivityIcon();
        }
        Bitmap icon = Bitmap.createBitmap(ICON_SIZE, ICON_SIZE, Bitmap.Config.ARGB_8888);
        IconStyleManager.getInstance().paintBacking(icon, Preferences.getString(context, PrefKeys.ICON_STYLE, null));
        drawable.setBounds(ICON_INSET, ICON_INSET, ICON_SIZE - ICON_INSET, ICON_SIZE - ICON_INSET);
        drawable.draw(new Canvas(icon));
        return icon;
    }

    /**
     * Any installed package, launchable or not, gives true.
     */
    public boolean isInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
