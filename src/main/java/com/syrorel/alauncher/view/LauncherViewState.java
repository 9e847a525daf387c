/*
 * Holds at most one open touch menu in a static field shared by all launcher views.
 */
package com.syrorel.alauncher.view;

import android.app.Dialog;

/**
 * What the launcher keeps of its views: the touch menu of the item it is open for.
 */
public class LauncherViewState {
    public static Dialog touchMenu;

    /**
     * Closes the touch menu that is open and forgets it.
     */
    public static void reset() {
        // With no menu recorded this does nothing, so calling it again has no effect.
        if (touchMenu != null) {
            touchMenu.dismiss();
            touchMenu = null;
        }
    }
}
