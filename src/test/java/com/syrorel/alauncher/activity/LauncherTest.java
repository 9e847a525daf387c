/*
 * Checks three things: the launcher lists installed launcher apps plus its own "Launcher Settings"
 * entry, it reloads its app list on the RESET_ACTION broadcast, and tapping an item starts that
 * app.
 */
package com.syrorel.alauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void showsInstalledAppsAndReloadsOnReset() {
        TestApps.install("com.example.mail", "Mail", Intent.CATEGORY_LAUNCHER);
        TestApps.install("com.example.maps", "Maps", Intent.CATEGORY_LAUNCHER);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertTrue(TestApps.titles(launcher).containsAll(java.util.List.of("Mail", "Maps", "Launcher Settings")));

        TestApps.install("com.example.notes", "Notes", Intent.CATEGORY_LAUNCHER);
        // Notes was installed after setup, so it appears only because the broadcast makes the
        // launcher reload.
        launcher.sendBroadcast(new Intent(Launcher.RESET_ACTION));
        assertTrue(TestApps.titles(launcher).contains("Notes"));

        TestApps.item(launcher, "Maps").performClick();
        // Tapping starts the app's main component, here com.example.maps.Main.
        assertEquals("com.example.maps.Main", TestApps.nextStarted(launcher).getComponent().getClassName());
    }
}
