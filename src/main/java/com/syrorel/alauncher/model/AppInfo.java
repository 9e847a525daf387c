/*
 * Holds one launcher item and keeps the user's changes to it. A title is stored in preferences as
 * "title_" plus key(), an icon as a PNG named after key() in the app's files directory;
 * IconGenerator reads both back and otherwise falls back to the app's own label and a drawn icon.
 */
package com.syrorel.alauncher.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One launcher item. itemType tells an app (0) from a folder or shortcut; type marks the apps
 * whose touch menu has its own entries.
 */
public class AppInfo {
    /**
     * These two values are for itemType and the four below for type, so TYPE_SHORTCUT and
     * TYPE_SMART_BOOST share 1 without clashing.
     */
    public static final int TYPE_SHORTCUT = 1;
    public static final int TYPE_FOLDER = 2;

    public static final int TYPE_SMART_BOOST = 1;
    public static final int TYPE_SETTINGS = 2;
    public static final int TYPE_SMS = 3;
    public static final int TYPE_PHONE = 4;

    public String title;
    public String packageName;
    public String className;
    public Bitmap iconBitmap;
    public int itemType;
    public int type;
    /** The icon IconGenerator drew in the current style; it is not stored, so it follows the style. */
    Bitmap drawnIcon;

    /**
     * Names this app's stored title and icon.
     */
    String key() {
        // Package a.b with class a.b.Main gives a.b_a.b.Main, so the icon file is
        // a.b_a.b.Main.png.
        return packageName + "_" + className;
    }

    private static File iconFile(Context context, AppInfo app) {
        return new File(context.getFilesDir(), app.key() + ".png");
    }

    /**
     * Stores the app's title and, unless IconGenerator drew it, its icon, which replace the app's
     * own from then on.
     */
    public static void update(Context context, AppInfo app) {
        Preferences.put(context, "title_" + app.key(), app.title);
        // The test is by reference: the bitmap IconGenerator drew is skipped, while any other
        // bitmap, even one with the same pixels, is written.
        if (app.iconBitmap != null && app.iconBitmap != app.drawnIcon) {
            try (FileOutputStream out = new FileOutputStream(iconFile(context, app))) {
                app.iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                Log.e("AppInfo", "icon not stored", e);
            }
        }
    }

    public static Bitmap loadStoredIcon(Context context, AppInfo app) {
        File file = iconFile(context, app);
        // A missing file gives null, and so does a file decodeFile cannot read; IconGenerator then
        // draws the icon.
        return file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    static String loadStoredTitle(Context context, AppInfo app) {
        return Preferences.getString(context, "title_" + app.key(), null);
    }
}
