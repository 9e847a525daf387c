/*
 * Drives the hidden-apps picker, the wallpaper row and the home resolver under Robolectric. Each
 * hidden-apps screen is reached as a user reaches it: by tapping its row on the preference screen
 * and building the activity from the intent that tap started. Rows are built fresh from the list
 * adapter, so every lookup reflects the current AppInfo and selection. Icons that load later are
 * waited for by sleeping and idling the main looper.
 */
package com.syrorel.alauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.syrorel.alauncher.R;
import com.syrorel.alauncher.model.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HiddenAppsAndChoosersTest {
    @Before
    public void installApps() {
        // Two launcher apps give each test one app to hide (Mail) and one that must stay (Maps).
        TestApps.install("com.example.mail", "Mail", Intent.CATEGORY_LAUNCHER);
        TestApps.install("com.example.maps", "Maps", Intent.CATEGORY_LAUNCHER);
    }

    private static View row(SelectHiddenAppActivity activity, String title) {
        ListView list = activity.findViewById(R.id.list);
        // The position is found by title in the activity's own apps list, and the row is built
        // with no recycled view; the view isn't attached to the ListView, but clicking it still
        // runs its listener.
        for (int i = 0; i < activity.apps.size(); i++) {
            if (((AppInfo) activity.apps.get(i)).title.equals(title)) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        // A missing title fails the test at once instead of handing back a null row.
        throw new AssertionError(title + " not listed");
    }

    private static ActivityController<SelectHiddenAppActivity> openHiddenApps() {
        PreferenceActivity prefs = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        prefs.findViewById(R.id.hidden_apps_row).performClick();
        // The intent the preference screen started is reused, so the picker gets whatever extras
        // the row put on it.
        return Robolectric.buildActivity(SelectHiddenAppActivity.class, TestApps.nextStarted(prefs)).setup();
    }

    @Test
    public void checkedAppsAreHiddenFromLauncherOnConfirm() {
        // The launcher is set up first so it is already running when the hidden set changes.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        SelectHiddenAppActivity hidden = openHiddenApps().get();
        // Confirm stays hidden until at least one app is checked.
        assertEquals(View.INVISIBLE, hidden.confirmView.getVisibility());
        View mail = row(hidden, "Mail");
        mail.performClick();
        assertEquals(View.VISIBLE, mail.findViewById(R.id.check).getVisibility());
        assertEquals(View.VISIBLE, hidden.confirmView.getVisibility());
        // Unchecking the only checked app hides confirm again, so confirm's visibility follows
        // whether any app is checked.
        mail.performClick();
        assertEquals(View.INVISIBLE, hidden.confirmView.getVisibility());
        mail.performClick();
        hidden.confirmView.performClick();
        assertTrue(hidden.isFinishing());

        // After confirm, the running launcher drops Mail and keeps Maps.
        assertFalse(TestApps.titles(launcher).contains("Mail"));
        assertTrue(TestApps.titles(launcher).contains("Maps"));
        ActivityController<SelectHiddenAppActivity> again = openHiddenApps();
        View hiddenMail = row(again.get(), "Mail");
        // Reopening shows the stored choice: Mail checked, Maps not.
        assertEquals(View.VISIBLE, hiddenMail.findViewById(R.id.check).getVisibility());
        assertEquals(View.INVISIBLE, row(again.get(), "Maps").findViewById(R.id.check).getVisibility());

        // Unchecking Mail and then leaving by back, with no confirm tap, is expected to bring Mail
        // back to the launcher.
        hiddenMail.performClick();
        assertEquals(View.INVISIBLE, again.get().confirmView.getVisibility());
        again.get().onBackPressed();
        again.pause().stop().destroy();
        assertTrue(TestApps.titles(launcher).contains("Mail"));
    }

    @Test
    public void rowIconFallsBackFromCachedToStoredToGenerated() {
        SelectHiddenAppActivity hidden = openHiddenApps().get();
        AppInfo mail = null;
        for (Object app : hidden.apps) {
            // The loop keeps the last app titled Mail; if there were none, mail would stay null
            // and the test would fail below.
            mail = ((AppInfo) app).title.equals("Mail") ? (AppInfo) app : mail;
        }
        Bitmap cached = Bitmap.createBitmap(7, 7, Bitmap.Config.ARGB_8888);
        mail.iconBitmap = cached;
        // A bitmap held on the AppInfo is shown as that very object.
        assertEquals(cached, shownIcon(hidden));
        mail.iconBitmap = null;
        // With no bitmap and nothing stored, the row shows a generated icon 96 pixels wide.
        assertEquals(96, shownIcon(hidden).getWidth());
        mail.iconBitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        // AppInfo.update stores the 20 by 20 bitmap, so clearing the field afterwards makes the
        // row fall back to it. The order is: bitmap in memory, then stored bitmap, then generated
        // icon.
        AppInfo.update(hidden, mail);
        mail.iconBitmap = null;
        assertEquals(20, shownIcon(hidden).getWidth());
    }

    private static Bitmap shownIcon(SelectHiddenAppActivity activity) {
        // A fresh Mail row is built on each call, so the icon reflects the AppInfo at that moment.
        ImageView icon = row(activity, "Mail").findViewById(R.id.icon);
        return ((BitmapDrawable) icon.getDrawable()).getBitmap();
    }

    @Test
    public void wallpaperRowOpensSystemPickers() {
        PreferenceActivity prefs = Robolectric.buildActivity(PreferenceActivity.class).setup().get();
        prefs.findViewById(R.id.wallpaper_row).performClick();
        // The wallpaper screen is built from the intent the row started, and during setup it
        // starts the next intent itself.
        WallpaperSettingActivity wallpaper = Robolectric.buildActivity(WallpaperSettingActivity.class, TestApps.nextStarted(prefs)).setup().get();
        Intent chooser = TestApps.nextStarted(wallpaper);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps ACTION_SET_WALLPAPER as its extra intent, and the wallpaper screen
        // finishes at once, leaving the system picker on screen.
        assertEquals(Intent.ACTION_SET_WALLPAPER, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertTrue(wallpaper.isFinishing());
    }

    @Test
    public void resolverListsHomesWithIconsAndStartsThePick() throws Exception {
        // With these eight home apps the resolver lists nine entries, so one home beyond the eight
        // is expected.
        for (int i = 0; i < 8; i++) {
            TestApps.install("com.example.home" + i, "Home " + i, Intent.CATEGORY_HOME);
        }
        ResolverActivity resolver = Robolectric.buildActivity(ResolverActivity.class).setup().get();
        ListView list = resolver.findViewById(R.id.list);
        assertEquals(9, list.getAdapter().getCount());
        // Icons arrive later: the loop runs up to 100 rounds of 50 ms, about 5 s, idling the main
        // looper each round until the first item has an icon.
        for (int i = 0; i < 100 && ((ResolverItem) list.getAdapter().getItem(0)).icon == null; i++) {
            Thread.sleep(50);
            TestApps.idle();
        }
        // One more idle lets the list lay out its children with the loaded icons.
        TestApps.idle();
        View first = list.getChildAt(0);
        assertNotNull(((ImageView) first.findViewById(android.R.id.icon)).getDrawable());
        String label = ((TextView) first.findViewById(android.R.id.text1)).getText().toString();
        // Nine rows must not make the list taller than two thirds of the screen height.
        assertTrue(list.getHeight() <= resolver.getResources().getDisplayMetrics().heightPixels * 2 / 3);

        list.performItemClick(first, 0, 0);
        Intent started = TestApps.nextStarted(resolver);
        // The shown text must match the item's label, and the started intent must target the
        // item's component, keep the home category, and leave the resolver finishing.
        assertEquals(((ResolverItem) list.getAdapter().getItem(0)).label.toString(), label);
        assertEquals(((ResolverItem) list.getAdapter().getItem(0)).intent.getComponent(), started.getComponent());
        assertTrue(started.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(resolver.isFinishing());
    }
}
