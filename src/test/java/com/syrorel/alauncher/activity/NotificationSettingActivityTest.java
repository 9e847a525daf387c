/*
 * Tests the notification settings screen together with NotificationAppSettings, NotificationCache
 * and NotificationListenService. Notification access is faked by writing the secure setting that
 * NotificationListenService.isEnabled reads, and pause then resume makes the screen check it
 * again. Saved choices are verified by pointing NotificationAppSettings at a new context object,
 * which forces a reload from preferences.
 */
package com.syrorel.alauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.syrorel.alauncher.R;
import com.syrorel.alauncher.model.IconGenerator;
import com.syrorel.alauncher.model.NotificationAppSettings;
import com.syrorel.alauncher.model.NotificationCache;
import com.syrorel.alauncher.service.NotificationListenService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotificationSettingActivityTest {
    private ActivityController<NotificationSettingActivity> controller;

    @Before
    public void start() {
        TestApps.install("com.example.mail", "Mail", Intent.CATEGORY_LAUNCHER);
        TestApps.install("com.example.maps", "Maps", Intent.CATEGORY_LAUNCHER);
        // The two apps are installed before setup so the screen lists them.
        controller = Robolectric.buildActivity(NotificationSettingActivity.class).setup();
    }

    private View row(String title) {
        ListView list = controller.get().findViewById(R.id.list);
        // Measuring the list and laying it out over 1000 by 5000 pixels makes it create child
        // views, so rows can be found by their title text.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(title + " not listed");
    }

    private static void setAccess(boolean on) {
        String self = new ComponentName(RuntimeEnvironment.getApplication(), NotificationListenService.class).flattenToString();
        // Access on writes only this service's flattened name; access off writes an empty string,
        // which splits into one empty entry and never matches.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "enabled_notification_listeners", on ? self : "");
    }

    private static StatusBarNotification posted(String pkg) {
        // Every notification gets id 1 and a null tag, so the service keys it "1|null" both when
        // it is posted and when it is removed.
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0, new Notification(), Process.myUserHandle(), 0);
    }

    private static int disabledBroadcasts() {
        // Counts the ACTION_LISTENER_DISABLED broadcasts the application has recorded so far.
        return (int) shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> NotificationListenService.ACTION_LISTENER_DISABLED.equals(i.getAction())).count();
    }

    @Test
    public void listShowsAppsAndUncheckingIsSavedOnLeaving() {
        TestApps.idle();
        ListView list = controller.get().findViewById(R.id.list);
        // There is one row for each app IconGenerator knows.
        assertEquals(IconGenerator.getInstance().getAllApps().size(), list.getAdapter().getCount());
        CheckBox check = row("Mail").findViewById(R.id.check);
        // Apps start checked because the off set is empty.
        assertTrue(check.isChecked());
        check.performClick();
        // Destroying the screen is what saves the unchecked app.
        controller.pause().stop().destroy();
        // a new process loads only what was saved
        NotificationAppSettings.context = new ContextWrapper(RuntimeEnvironment.getApplication());
        assertFalse(NotificationAppSettings.getInstance().isEnabled("com.example.mail"));

        // A fresh screen must show Mail still unchecked and Maps checked.
        controller = Robolectric.buildActivity(NotificationSettingActivity.class).setup();
        TestApps.idle();
        assertFalse(((CheckBox) row("Mail").findViewById(R.id.check)).isChecked());
        assertTrue(((CheckBox) row("Maps").findViewById(R.id.check)).isChecked());
    }

    @Test
    public void switchFollowsAccessAndRevocationClearsCacheOnce() {
        NotificationSettingActivity activity = controller.get();
        CheckBox enableSwitch = activity.findViewById(R.id.enable_switch);
        View hint = activity.findViewById(R.id.hint_container);
        // Without access the switch is off and the hint is hidden.
        assertFalse(enableSwitch.isChecked());
        assertEquals(View.INVISIBLE, hint.getVisibility());
        enableSwitch.setChecked(true);
        // Checking the switch sends the user to the system notification listener settings.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", TestApps.nextStarted(activity).getAction());

        setAccess(true);
        // Pause and resume make the screen check access again; with access granted the switch
        // turns on and the hint shows.
        controller.pause().resume();
        assertTrue(enableSwitch.isChecked());
        assertEquals(View.VISIBLE, hint.getVisibility());
        // A cached key lets the test see whether revoking access empties the cache.
        NotificationCache.getInstance().add("com.example.mail", "k");

        setAccess(false);
        controller.pause().resume();
        // Two resumes after revocation still produce only one disabled broadcast, so the screen
        // reacts to the change once, not to every resume that finds access off.
        controller.pause().resume();
        assertFalse(enableSwitch.isChecked());
        assertEquals(View.INVISIBLE, hint.getVisibility());
        // Revocation emptied the cache.
        assertEquals(0, NotificationCache.getInstance().getCount("com.example.mail"));
        assertEquals(1, disabledBroadcasts());
    }

    @Test
    public void serviceCountsNotificationsOfKeptAppsOnly() {
        // Setting up the service runs onCreate, which points NotificationAppSettings at the
        // application context.
        NotificationListenService service = Robolectric.setupService(NotificationListenService.class);
        // The change stays in memory; the service reads the same instance, so no save is needed.
        NotificationAppSettings.getInstance().setEnabled("com.example.muted", false);
        service.onNotificationPosted(posted("com.example.kept"));
        service.onNotificationPosted(posted("com.example.muted"));
        assertEquals(1, NotificationCache.getInstance().getCount("com.example.kept"));
        // The post from the muted package was dropped, not counted.
        assertEquals(0, NotificationCache.getInstance().getCount("com.example.muted"));
        service.onNotificationRemoved(posted("com.example.kept"));
        // The removal carries the same key, so the kept package's count goes back to 0.
        assertEquals(0, NotificationCache.getInstance().getCount("com.example.kept"));
    }
}
