/*
 * Keeps the built-in icon styles and applies one. The constructor makes one IconStyleItem per
 * name, with the lowercased name as id; applyStyle stores the chosen id under ICON_STYLE and
 * broadcasts RESET_ACTION, and IconGenerator.createIcon later passes the stored id to
 * paintBacking.
 */
package com.syrorel.alauncher.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.syrorel.alauncher.activity.Launcher;
import com.syrorel.alauncher.utils.PrefKeys;

import java.util.ArrayList;

/**
 * The built-in icon styles. A style draws app icons on a backing of its own colour; without one
 * (the default) icons are drawn as the apps give them.
 */
public class IconStyleManager {
    private static final String[] NAMES = {"OS9", "Marshmallow", "Cute", "Flat"};
    // backing colour of each style, in the order of NAMES
    private static final int[] COLORS = {0xFFFFFFFF, 0xFF009688, 0xFFFF80AB, 0xFF2196F3};
    private static IconStyleManager instance;
    private final ArrayList styles = new ArrayList();

    private IconStyleManager() {
        for (String name : NAMES) {
            // Ids come out as os9, marshmallow, cute and flat; these are the values ICON_STYLE
            // holds.
            styles.add(new IconStyleItem(name.toLowerCase(), name));
        }
    }

    public static synchronized IconStyleManager getInstance() {
        if (instance == null) {
            instance = new IconStyleManager();
        }
        return instance;
    }

    public ArrayList getStyles() {
        return styles;
    }

    /**
     * Makes the style with this id (null: the default) the one icons are drawn in, and has the
     * launcher reload, which drops the icons drawn in the old style.
     */
    public void applyStyle(Context context, String id) {
        Preferences.put(context, PrefKeys.ICON_STYLE, id);
        context.sendBroadcast(new Intent(Launcher.RESET_ACTION));
    }

    /**
     * Fills a new icon with the backing colour of the style with this id; the default leaves it
     * clear.
     */
    void paintBacking(Bitmap icon, String id) {
        // Styles are compared by id in list order, so index i picks the matching COLORS entry, as
        // "cute" picks index 2; a null or unknown id matches nothing and leaves the bitmap clear.
        for (int i = 0; i < NAMES.length; i++) {
            if (((IconStyleItem) styles.get(i)).id.equals(id)) {
                icon.eraseColor(COLORS[i]);
            }
        }
    }
}
