/*
 * Tests the touch shortcuts that ShortcutFactory.createShortcuts builds for a launcher item, and
 * what performing each one starts. start puts DeviceProvider behind each device authority,
 * installs mail, sms and dialer apps, makes the last two the defaults, and then builds the
 * Launcher. Each test seeds provider rows through insert and builds shortcuts for an installed
 * item or one made by made. It compares titles, item-specific ones first and then COMMON, and runs
 * an entry through perform, which pops the next started intent. The last test checks that
 * AccessibilityRecordCompat writes through to its event.
 */
package com.syrorel.ilauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.AlarmClock;
import android.provider.CalendarContract;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.syrorel.alauncher.activity.EditIconActivity;
import com.syrorel.alauncher.activity.Launcher;
import com.syrorel.alauncher.activity.PreferenceActivity;
import com.syrorel.alauncher.activity.SelectHiddenAppActivity;
import com.syrorel.alauncher.activity.SingleSelectActivity;
import com.syrorel.alauncher.activity.TestApps;
import com.syrorel.alauncher.activity.WallpaperSettingActivity;
import com.syrorel.alauncher.model.AppInfo;
import com.syrorel.alauncher.model.Preferences;
import com.syrorel.alauncher.utils.PrefKeys;
import com.syrorel.alauncher.view.FolderItem;
import com.syrorel.alauncher.view.LauncherItem;
import com.syrorel.alauncher.view.LauncherViewState;
import com.syrorel.alauncher.view.WidgetItem;
import com.syrorel.stubs.DeviceProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowTelephony;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TouchMenuTest {
    /**
     * Appended after the item-specific entries for ordinary items. The settings and smart boost
     * items get none of them.
     */
    private static final List<String> COMMON = List.of("App details", "Rename", "Change icon");
    private Launcher launcher;

    @Before
    public void start() {
        for (String authority : new String[] {"com.android.calendar", "com.android.alarmclock", "sms", "call_log", "com.android.contacts"}) {
            Robolectric.setupContentProvider(DeviceProvider.class, authority);
        }
        TestApps.install("com.example.mail", "Mail", Intent.CATEGORY_LAUNCHER);
        TestApps.install("com.example.sms", "Messages", Intent.CATEGORY_LAUNCHER);
        TestApps.install("com.example.dialer", "Phone", Intent.CATEGORY_LAUNCHER);
        // Both defaults are set before the Launcher is built. The Messages and Phone tests depend
        // on these packages being the default sms app and dialer.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.sms");
        TelecomManager telecom = (TelecomManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.TELECOM_SERVICE);
        shadowOf(telecom).setDefaultDialerPackage("com.example.dialer");
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
    }

    /**
     * Takes column/value pairs. Numbers are stored as long and everything else is cast to String.
     * An odd count throws ArrayIndexOutOfBoundsException, and any other value type throws
     * ClassCastException. The first insert into a URI fixes that table's columns in
     * DeviceProvider.
     */
    private void insert(Uri uri, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            Object value = columnsAndValues[i + 1];
            if (value instanceof Number) {
                values.put((String) columnsAndValues[i], ((Number) value).longValue());
            } else {
                values.put((String) columnsAndValues[i], (String) value);
            }
        }
        launcher.getContentResolver().insert(uri, values);
    }

    private LauncherItem item(String title) {
        return (LauncherItem) TestApps.item(launcher, title);
    }

    /**
     * TYPE_FOLDER gives a FolderItem and -1 gives a WidgetItem; any other value gives a plain
     * LauncherItem. className is what the contacts test uses to pick its shortcut set.
     */
    private LauncherItem made(int itemType, int type, String className) {
        AppInfo app = new AppInfo();
        app.title = "Made";
        app.packageName = "com.example.made";
        app.className = className;
        app.itemType = itemType;
        app.type = type;
        return itemType == AppInfo.TYPE_FOLDER ? new FolderItem(launcher, app)
                : itemType == -1 ? new WidgetItem(launcher, app) : new LauncherItem(launcher, app);
    }

    /**
     * createShortcuts hands back a raw ArrayList, so every element is cast to TouchShortcut here.
     */
    private static List<String> titles(ArrayList shortcuts) {
        List<String> titles = new ArrayList<>();
        for (Object shortcut : shortcuts) {
            titles.add(((TouchShortcut) shortcut).title);
        }
        return titles;
    }

    private static List<String> with(List<String> specific, List<String> common) {
        List<String> all = new ArrayList<>(specific);
        all.addAll(common);
        return all;
    }

    /**
     * Returns null when the entry starts no activity, for example when it sends a broadcast or
     * opens a dialog.
     */
    private Intent perform(ArrayList shortcuts, int index) {
        ((TouchShortcut) shortcuts.get(index)).perform();
        return TestApps.nextStarted(launcher);
    }

    @Test
    public void folderGetsAddEventAndNextThreeEvents() {
        long now = System.currentTimeMillis();
        Uri events = CalendarContract.Events.CONTENT_URI;
        insert(events, "title", "Past", "dtstart", now - 3600000);
        insert(events, "title", "Fourth", "dtstart", now + 4 * 3600000);
        insert(events, "title", "Second", "dtstart", now + 2 * 3600000);
        insert(events, "title", "First", "dtstart", now + 3600000);
        insert(events, "title", "Third", "dtstart", now + 3 * 3600000);
        ArrayList shortcuts = ShortcutFactory.createShortcuts(launcher, made(AppInfo.TYPE_FOLDER, 0, "Folder"));
        assertEquals(with(List.of("Add event", "First", "Second", "Third"), COMMON), titles(shortcuts));
        Intent insert = perform(shortcuts, 0);
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(events, insert.getData());
    }

    @Test
    public void widgetGetsSetAlarmAndOneEntryPerAlarmColumn() {
        insert(Uri.parse("content://com.android.alarmclock/alarm"), "hour", 7, "minutes", 30);
        ArrayList shortcuts = ShortcutFactory.createShortcuts(launcher, made(-1, 0, "Clock"));
        assertEquals(with(List.of("Set alarm", "_id1", "hour7", "minutes30"), COMMON), titles(shortcuts));
        assertEquals(AlarmClock.ACTION_SET_ALARM, perform(shortcuts, 2).getAction());
    }

    @Test
    public void smsAppGetsComposeAndFourNewestMessages() {
        Uri inbox = Uri.parse("content://sms/inbox");
        for (int i = 1; i <= 5; i++) {
            insert(inbox, "body", "Message " + i, "address", "555000" + i, "date", i);
        }
        ArrayList shortcuts = ShortcutFactory.createShortcuts(launcher, item("Messages"));
        assertEquals(with(List.of("New message", "Message 5", "Message 4", "Message 3", "Message 2"), COMMON), titles(shortcuts));
        assertEquals(Uri.parse("smsto:"), perform(shortcuts, 0).getData());
        Intent reply = perform(shortcuts, 1);
        assertEquals(Intent.ACTION_SENDTO, reply.getAction());
        assertEquals(Uri.parse("smsto:5550005"), reply.getData());
    }

    @Test
    public void dialerGetsFourRecentNumbersAndCallsThem() {
        for (int i = 1; i <= 5; i++) {
            insert(CallLog.Calls.CONTENT_URI, "number", "555100" + i, "date", i);
        }
        ArrayList shortcuts = ShortcutFactory.createShortcuts(launcher, item("Phone"));
        assertEquals(with(List.of("5551005", "5551004", "5551003", "5551002"), COMMON), titles(shortcuts));
        Intent call = perform(shortcuts, 0);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:5551005"), call.getData());
    }

    @Test
    public void contactsAppGetsStarredContactsWithLastNumber() {
        insert(ContactsContract.Contacts.CONTENT_URI, "display_name", "Ann", "starred", 1);
        insert(ContactsContract.Contacts.CONTENT_URI, "display_name", "Bob", "starred", 0);
        insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "contact_id", 1, "data1", "5552001");
        insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "contact_id", 1, "data1", "5552002");
        ArrayList shortcuts = ShortcutFactory.createShortcuts(launcher, made(0, 0, "com.android.contacts.activities.PeopleActivity"));
        assertEquals(with(List.of("Ann"), COMMON), titles(shortcuts));
        assertEquals(Uri.parse("tel:5552002"), perform(shortcuts, 0).getData());
        // a contacts provider that answers no cursor leaves the common entries
        ShadowContentResolver.registerProviderInternal("com.android.contacts", null);
        assertEquals(COMMON, titles(ShortcutFactory.createShortcuts(launcher, made(0, 0, "com.android.contacts.activities.PeopleActivity"))));
    }

    @Test
    public void settingsItemGetsHomeEntriesOnly() {
        ArrayList shortcuts = ShortcutFactory.createShortcuts(launcher, item("Launcher Settings"));
        assertEquals(List.of("Wallpaper", "Hidden apps", "Restart launcher"), titles(shortcuts));
        assertEquals(WallpaperSettingActivity.class.getName(), perform(shortcuts, 0).getComponent().getClassName());
        assertEquals(SelectHiddenAppActivity.class.getName(), perform(shortcuts, 1).getComponent().getClassName());
        perform(shortcuts, 2);
        assertTrue(shadowOf(launcher.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> Launcher.RESET_ACTION.equals(i.getAction())));
    }

    @Test
    public void smartBoostItemOpensPickerWithStoredLevelAndStoresPick() {
        Preferences.put(launcher, PrefKeys.SMART_BOOST, 2);
        ArrayList shortcuts = ShortcutFactory.createShortcuts(launcher, made(0, AppInfo.TYPE_SMART_BOOST, "Boost"));
        assertEquals(List.of("Smart boost"), titles(shortcuts));
        Activity picker = Robolectric.buildActivity(SingleSelectActivity.class, perform(shortcuts, 0)).setup().get();
        ListView list = picker.findViewById(com.syrorel.alauncher.R.id.list);
        assertEquals(2, list.getCheckedItemPosition());
        list.performItemClick(null, 4, 4);
        assertEquals(4, Preferences.getInt(launcher, PrefKeys.SMART_BOOST, 0));
    }

    @Test
    public void longPressMenuRenamesThroughDialog() {
        assertTrue(item("Mail").performLongClick());
        ListView menu = ((AlertDialog) LauncherViewState.touchMenu).getListView();
        assertEquals(COMMON, titles(ShortcutFactory.createShortcuts(launcher, item("Mail"))));
        menu.performItemClick(null, 1, 1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText edit = dialog.findViewById(R.id.edit_text);
        assertEquals("Mail", edit.getText().toString());
        assertNotNull(((ImageView) dialog.findViewById(R.id.icon)).getDrawable());
        edit.setText("");
        // Confirming an empty name leaves the title as "Mail".
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Mail", item("Mail").getText().toString());

        ((TouchShortcut) ShortcutFactory.createShortcuts(launcher, item("Mail")).get(1)).perform();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("Post");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The reset broadcast reloads the items, and "Post" is still there afterwards, so the
        // rename outlives the reload.
        launcher.sendBroadcast(new Intent(Launcher.RESET_ACTION));
        assertTrue(TestApps.titles(launcher).contains("Post"));

        PreferenceActivity prefs = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        prefs.findViewById(R.id.icon_style_row).performClick();
        // Choosing row 4 of the icon style picker restyles the renamed item's icon. The test
        // expects that exact colour at pixel 0,0.
        ListView styles = Robolectric.buildActivity(SingleSelectActivity.class, TestApps.nextStarted(prefs)).setup().get().findViewById(R.id.list);
        styles.performItemClick(null, 4, 4);
        assertEquals(0xFF2196F3, item("Post").getAppInfo().iconBitmap.getPixel(0, 0));
    }

    @Test
    public void detailsAndChangeIconActOnTheItemsApp() throws Exception {
        ArrayList shortcuts = ShortcutFactory.createShortcuts(launcher, item("Mail"));
        Intent details = perform(shortcuts, 0);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals(Uri.parse("package:com.example.mail"), details.getData());

        Activity editor = Robolectric.buildActivity(EditIconActivity.class, perform(shortcuts, 2)).setup().get();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = File.createTempFile("icon", ".png");
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(0xFFFF0000);
        try (FileOutputStream out = new FileOutputStream(image)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The 40x40 red PNG is returned as the pick. On RESULT_OK the editor finishes, and idle
        // lets the new icon reach the launcher item.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(editor.isFinishing());
        TestApps.idle();
        // getPixel(48, 48) would throw on a 40x40 bitmap, so the stored icon has been scaled to at
        // least 49 pixels on each side.
        assertEquals(0xFFFF0000, item("Mail").getAppInfo().iconBitmap.getPixel(48, 48));
    }

    @Test
    public void accessibilityRecordSettersReachTheEvent() {
        AccessibilityEvent event = AccessibilityEvent.obtain();
        AccessibilityRecordCompat record = new AccessibilityRecordCompat(event);
        record.setItemCount(9);
        record.setScrollable(true);
        record.setFromIndex(2);
        record.setToIndex(5);
        record.setScrollX(10);
        record.setScrollY(20);
        record.setMaxScrollX(30);
        record.setMaxScrollY(40);
        assertEquals(List.of(9, 2, 5, 10, 20, 30, 40), List.of(event.getItemCount(), event.getFromIndex(), event.getToIndex(),
                event.getScrollX(), event.getScrollY(), event.getMaxScrollX(), event.getMaxScrollY()));
        assertTrue(event.isScrollable());
        assertEquals(record, new AccessibilityRecordCompat(event));
        assertEquals(record.hashCode(), new AccessibilityRecordCompat(event).hashCode());
    }
}
