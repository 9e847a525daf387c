/*
 * Decides from Build.MANUFACTURER alone, compared without case, whether the system home chooser
 * can be used; the one manufacturer named here gets false and all others get true.
 */
package com.syrorel.alauncher.utils;

import android.os.Build;

public class DeviceUtils {
    /**
     * Whether the system's home chooser answers apps: Xiaomi's builds replace it with their own.
     */
    public static boolean supportsSystemChooser() {
        return !"Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
