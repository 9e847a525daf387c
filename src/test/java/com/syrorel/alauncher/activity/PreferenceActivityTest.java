/*
 * Exercises the preference screen. Each choice row opens SingleSelectActivity with a title, an
 * optional explanation and the checked position; the screen then stores the pick and shows it, and
 * some picks broadcast Launcher.RESET_ACTION. The tests also cover icon styling through
 * IconGenerator, unknown stored values and out-of-range picks, the rows that open screens, rate
 * app, update checks, restart, and the default launcher row. Each picker is built from the intent
 * its row started, and the screen reloads stored values on pause then resume.
 */
package com.syrorel.alauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.syrorel.alauncher.R;
import com.syrorel.alauncher.model.AppInfo;
import com.syrorel.alauncher.model.IconGenerator;
import com.syrorel.alauncher.model.Preferences;
import com.syrorel.alauncher.utils.PrefKeys;
import com.syrorel.alauncher.utils.UpdateChecker;
import com.syrorel.stubs.UpdateServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PreferenceActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own freshly set up
     * preference screen.
     */
    private final ActivityController<PreferenceActivity> controller = Robolectric.buildActivity(PreferenceActivity.class).setup();
    private final PreferenceActivity prefs = controller.get();

    /** Taps the row and returns the picker it opens. */
    private SingleSelectActivity open(int rowId) {
        prefs.findViewById(rowId).performClick();
        // The picker's intent is taken right after the tap, before any other tap starts something
        // else.
        Intent intent = TestApps.nextStarted(prefs);
        return Robolectric.buildActivity(SingleSelectActivity.class, intent).setup().get();
    }

    /** Picks position in the row's picker and comes back to the screen. */
    private void pick(int rowId, int position) {
        ListView list = open(rowId).findViewById(R.id.list);
        // A null view is enough, because the list's item click listener works from the position.
        list.performItemClick(null, position, position);
        // Pause then resume makes the screen show the newly stored value, as coming back from the
        // picker would.
        controller.pause().resume();
    }

    private String text(int id) {
        return ((TextView) prefs.findViewById(id)).getText().toString();
    }

    @Test
    public void everyChoiceRowStoresThePickAndShowsIt() {
        // row, position picked, value view, label shown, title, whether the launcher is reset
        Object[][] rows = {
                {R.id.page_rows_row, 2, R.id.page_column_value, "6", "Page rows", true},
                {R.id.page_columns_row, 1, R.id.page_row_value, "5", "Page columns", true},
                {R.id.dock_columns_row, 1, R.id.dock_row_value, "5", "Dock columns", true},
                {R.id.icon_size_row, 5, R.id.icon_size_value, "XL", "Icon size", true},
                {R.id.text_size_row, 0, R.id.text_color_value, "XXS", "Text size", true},
                {R.id.text_color_row, 1, R.id.text_size_value, "Dark", "Text color", false},
                {R.id.smart_boost_row, 3, R.id.smart_boost_value, "At 80% memory", "Smart boost", false},
                {R.id.effects_row, 1, R.id.page_rows_value, "Cube", "Transition effect", false},
                {R.id.touch_hint_row, 1, R.id.ad_value, "On", "3D touch hint", false},
                {R.id.ad_row, 1, R.id.dock_app_value, "No ads", "Ads", false},
                {R.id.icon_style_row, 2, R.id.icon_style_value, "Marshmallow", "Icon style", true},
        };
        // Each tuple names the row, the position to pick, the view showing the value, the label
        // expected there, the picker title, and whether a reset is broadcast. For example, icon
        // size at position 5 shows "XL", matching SIZE_XL; text size at 0 shows "XXS", matching
        // SIZE_XXS; and the effects row at 1 shows "Cube", matching TransitionEffect.CUBE.
        for (Object[] row : rows) {
            int rowId = (Integer) row[0];
            String title = (String) row[4];
            int position = (Integer) row[1];
            // The label must differ before the pick, so finding it afterwards proves the pick
            // changed it.
            assertNotEquals(title, row[3], text((Integer) row[2]));
            SingleSelectActivity picker = open(rowId);
            assertEquals(title, ((TextView) picker.findViewById(R.id.title)).getText().toString());
            // This first opening only checks the title; the picker is finished without a pick.
            picker.finish();

            // Clearing recorded broadcasts first means the check below sees only what this pick
            // sent.
            shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
            pick(rowId, position);
            assertEquals(title, row[3], text((Integer) row[2]));
            boolean reset = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                    .anyMatch(i -> Launcher.RESET_ACTION.equals(i.getAction()));
            // Grid, size and icon style picks reset the launcher; text color, smart boost, effect,
            // touch hint and ad picks do not.
            assertEquals(title, row[5], reset);
            ListView list = open(rowId).findViewById(R.id.list);
            // Reopening the picker preselects the stored pick.
            assertEquals(title, position, list.getCheckedItemPosition());
        }
    }

    @Test
    public void pickersShowExplanationsAndDetails() {
        SingleSelectActivity smartBoost = open(R.id.smart_boost_row);
        assertEquals(View.VISIBLE, smartBoost.findViewById(R.id.explanation).getVisibility());
        // Smart boost shows an explanation, while page rows removes it from the layout.
        assertEquals(View.GONE, open(R.id.page_rows_row).findViewById(R.id.explanation).getVisibility());
        TextView touchHint = open(R.id.touch_hint_row).findViewById(R.id.explanation);
        assertTrue(touchHint.getText().toString().endsWith("on \"Phone\""));
        ListView ad = open(R.id.ad_row).findViewById(R.id.list);
        // An item joins its label and detail with a newline; an item with no detail is just the
        // label.
        assertEquals("Show ads\nAds show suggested apps", ad.getItemAtPosition(0));
        assertEquals("No ads", ad.getItemAtPosition(1));
        ListView effects = open(R.id.effects_row).findViewById(R.id.list);
        assertEquals(6, effects.getCount());
        // There are six effects, one per TransitionEffect constant, and the last, at 5, begins
        // with "Windmill" followed by its detail.
        assertTrue(((String) effects.getItemAtPosition(5)).startsWith("Windmill\n"));
    }

    @Test
    public void iconStyleDrawsIconsAndDefaultGoesBack() {
        AppInfo app = (AppInfo) IconGenerator.getInstance().getAllApps().get(0);
        // Under the default style the icon's corner pixel is transparent, 0.
        assertEquals(0, IconGenerator.getInstance().createIcon(app).getPixel(0, 0));
        pick(R.id.icon_style_row, 4);
        // Style 4 fills the corner with opaque 0xFF2196F3, so createIcon follows the stored style
        // right away.
        assertEquals(0xFF2196F3, IconGenerator.getInstance().createIcon(app).getPixel(0, 0));
        pick(R.id.icon_style_row, 0);
        assertEquals(0, IconGenerator.getInstance().createIcon(app).getPixel(0, 0));
        assertEquals("Default", text(R.id.icon_style_value));
        // Picking the default removes the key instead of storing a name, and the shown label falls
        // back to DEFAULT_ICON_STYLE_NAME.
        assertNull(Preferences.getString(prefs, PrefKeys.ICON_STYLE, null));
    }

    @Test
    public void unknownStoredValuePreselectsFirstAndOutOfRangePickStoresNothing() {
        // Stores 7 directly, a value the picker does not list.
        Preferences.put(prefs, PrefKeys.PAGE_APP_ROWS, 7);
        controller.pause().resume();
        // The screen shows the stored number as it is.
        assertEquals("7", text(R.id.page_column_value));
        ListView list = open(R.id.page_rows_row).findViewById(R.id.list);
        // A stored value with no matching entry preselects the first one.
        assertEquals(0, list.getCheckedItemPosition());

        // The listeners are called directly with positions the test treats as past each list's
        // end, such as 2 on the two-entry ad list. Storage must not change: page rows stays 7, and
        // text color and ad stay absent, which the -1 default shows.
        prefs.pageRowsListener.onItemSelected(3);
        prefs.textColorListener.onItemSelected(2);
        prefs.adListener.onItemSelected(2);
        assertEquals(7, Preferences.getInt(prefs, PrefKeys.PAGE_APP_ROWS, 0));
        assertEquals(-1, Preferences.getInt(prefs, PrefKeys.TEXT_COLOR, -1));
        assertEquals(-1, Preferences.getInt(prefs, PrefKeys.AD_SETTING, -1));
    }

    @Test
    public void screenRowsOpenTheirScreens() {
        Object[][] rows = {
                {R.id.wallpaper_row, WallpaperSettingActivity.class},
                {R.id.hidden_apps_row, SelectHiddenAppActivity.class},
                {R.id.notification_row, NotificationSettingActivity.class},
        };
        for (Object[] row : rows) {
            prefs.findViewById((Integer) row[0]).performClick();
            // Each row starts its own screen.
            assertEquals(((Class<?>) row[1]).getName(), TestApps.nextStarted(prefs).getComponent().getClassName());
        }
        // The version row is expected to read "1.0".
        assertEquals("1.0", text(R.id.version_text));
    }

    @Test
    public void rateAppOpensStoreWhenInstalledElseWebPage() {
        prefs.findViewById(R.id.rate_app_row).performClick();
        // With no store installed, the row opens an https page.
        assertEquals("https", TestApps.nextStarted(prefs).getData().getScheme());
        TestApps.install(PrefKeys.MARKET_PACKAGE, "Store", Intent.CATEGORY_LAUNCHER);
        prefs.findViewById(R.id.rate_app_row).performClick();
        Intent market = TestApps.nextStarted(prefs);
        // Once the store is installed, the row opens a market details link for
        // com.syrorel.ilauncher, pinned to the store package.
        assertEquals("market://details?id=com.syrorel.ilauncher", market.getDataString());
        assertEquals(PrefKeys.MARKET_PACKAGE, market.getPackage());
    }

    @Test
    public void checkUpdateToastsOnlyWhenUpToDate() throws Exception {
        String url = prefs.getString(R.string.update_url);
        // The stub server answers at the app's update URL. Given 1, the check must report up to
        // date, so by compareVersions 1 is not above the installed version code.
        try (UpdateServer server = new UpdateServer(url, 1)) {
            prefs.findViewById(R.id.check_update_row).performClick();
            // The result arrives on a worker thread and the toast comes through the main looper,
            // so the test sleeps up to 100 rounds of 50 ms and idles each round.
            for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
                Thread.sleep(50);
                TestApps.idle();
            }
            assertEquals("You have the latest version", ShadowToast.getTextOfLatestToast());
        }
        // Results cross threads, so a blocking queue hands them to the test.
        BlockingQueue<Integer> results = new ArrayBlockingQueue<>(2);
        try (UpdateServer server = new UpdateServer(url, 2)) {
            UpdateChecker.getInstance().checkUpdate(prefs, results::add);
            // Given 2, compareVersions finds a newer code.
            assertEquals(UpdateChecker.NEW_VERSION, (int) results.poll(5, TimeUnit.SECONDS));
        }
        // With the server closed the connection fails, and the checker reports ERROR.
        UpdateChecker.getInstance().checkUpdate(prefs, results::add);
        assertEquals(UpdateChecker.ERROR, (int) results.poll(5, TimeUnit.SECONDS));
    }

    @Test
    public void restartBroadcastsResetAndBackCloses() {
        prefs.findViewById(R.id.restart_launcher_row).performClick();
        // Restart sends the reset broadcast and closes the screen.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> Launcher.RESET_ACTION.equals(i.getAction())));
        assertTrue(prefs.isFinishing());
        PreferenceActivity other = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        // The back button closes a second screen.
        other.findViewById(R.id.back_btn).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void defaultLauncherRowShowsWhileNotDefaultAndOpensChooser() {
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ResolverActivity");
        // Registers a system chooser activity that answers MAIN with the default category, so the
        // row has a chooser to open.
        shadowOf(prefs.getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(prefs.getPackageManager()).addIntentFilterForActivity(chooser, main);
        controller.pause().resume();
        View row = prefs.findViewById(R.id.default_launcher_row);
        // While no other home is preferred, the row stays hidden.
        assertEquals(View.GONE, row.getVisibility());

        TestApps.install("com.example.home", "Home", Intent.CATEGORY_HOME);
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        // Making another package the preferred home means this launcher is not the default, so the
        // row shows after resume.
        prefs.getPackageManager().addPreferredActivity(home, IntentFilter.MATCH_CATEGORY_EMPTY, null,
                new ComponentName("com.example.home", "com.example.home.Main"));
        controller.pause().resume();
        assertEquals(View.VISIBLE, row.getVisibility());
        // Forces API 19 and the manufacturer that DeviceUtils.supportsSystemChooser rejects.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 19);
        ShadowBuild.setManufacturer("Xiaomi");
        ((CheckBox) prefs.findViewById(R.id.default_launcher_check)).setChecked(true);
        // Checking the box first starts the app's own ResolverActivity, then an intent for the
        // registered chooser component with the home category.
        assertEquals(ResolverActivity.class.getName(), TestApps.nextStarted(prefs).getComponent().getClassName());
        Intent intent = TestApps.nextStarted(prefs);
        assertEquals(chooser, intent.getComponent());
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
    }
}
