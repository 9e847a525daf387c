/*
 * Provides the launcher's settings screen. Most rows open a single-choice picker through
 * SingleSelectActivity, and the others start another activity, send a broadcast, open a store page
 * or start an update check. onCreate fills the localized label arrays, binds the views and reads
 * the icon style list once. Every onResume reloads each stored preference into its int field and
 * its value label, so changes made on other screens appear when the user returns. Each show method
 * turns the stored value into a position in its option array, falling back to 0 when nothing
 * matches, and hands the labels, the position and a listener to SingleSelectActivity. Each
 * listener class receives this activity when it is created.
 */
package com.syrorel.alauncher.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.syrorel.alauncher.R;
import com.syrorel.alauncher.model.IconGenerator;
import com.syrorel.alauncher.model.IconStyleItem;
import com.syrorel.alauncher.model.IconStyleManager;
import com.syrorel.alauncher.model.Preferences;
import com.syrorel.alauncher.model.TransitionEffect;
import com.syrorel.alauncher.utils.Analytics;
import com.syrorel.alauncher.utils.AppUtils;
import com.syrorel.alauncher.utils.DeviceUtils;
import com.syrorel.alauncher.utils.PrefKeys;
import com.syrorel.alauncher.utils.ResultCallback;
import com.syrorel.alauncher.utils.ScreenUtils;
import com.syrorel.alauncher.utils.UpdateChecker;
import com.syrorel.alauncher.view.LauncherViewState;
import com.syrorel.ilauncher.StatsAgent;

import java.util.ArrayList;

public class PreferenceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Plain static ints, not constants. They double as the positions in touchHintValues and
     * touchHintLabels.
     */
    public static int MODE_OFF = 0;
    public static int MODE_ON = 1;

    public static int COLOR_LIGHT = 0;
    public static int COLOR_DARK = 1;

    TextView transitionValue;
    TextView textColorValue;
    TextView iconStyleValue;
    TextView iconSizeValue;
    TextView textSizeValue;
    TextView smartBoostValue;
    View iconStyleRow;
    TextView adValue;
    TextView pageRowsValue;
    TextView pageColumnsValue;
    TextView dockColumnsValue;
    CheckBox defaultLauncherCheckBox;
    TextView hiddenAppCountValue;
    int textColorSetting;
    int iconSizeSetting;
    int textSizeSetting;
    int pageRowsSetting;
    int pageColumnsSetting;
    int dockColumnsSetting;
    int smartBoostSetting;
    int adSetting;
    int effectValue;

    /**
     * Smart boost levels 0 to 5. The static label array is shared by all instances, and each
     * onCreate fills it again in the same order as the levels.
     */
    public static int[] smartBoostValues = {0, 1, 2, 3, 4, 5};
    public static String[] smartBoostLabels = new String[smartBoostValues.length];

    /**
     * Parallel with iconSizeLabels: entry i of one matches entry i of the other, and both have
     * seven entries. The text size picker reuses both arrays.
     */
    int[] iconSizeOptions = {ScreenUtils.SIZE_XXS, ScreenUtils.SIZE_XS, ScreenUtils.SIZE_S, ScreenUtils.SIZE_M,
            ScreenUtils.SIZE_L, ScreenUtils.SIZE_XL, ScreenUtils.SIZE_XXL};
    String[] iconSizeLabels = {"XXS",
            "XS",
            "S",
            "M",
            "L",
            "XL",
            "XXL"};

    /**
     * 0 means ads enabled and 1 means ads disabled, as loadAdSetting shows. adLabelsAlt holds an
     * optional detail line for each option, and the second entry is null.
     */
    int[] adValues = {0, 1};
    String[] adLabels = new String[adValues.length];
    String[] adLabelsAlt = new String[adValues.length];
    TextView touchHintValue;
    /**
     * Set to false while loadDefaultLauncher changes the checkbox from code and back to true once
     * it is done, so the check listener can ignore those changes.
     */
    boolean defaultLauncherCheckEnabled;

    int[] textColorValues = {COLOR_LIGHT, COLOR_DARK};
    String[] textColorLabels = new String[textColorValues.length];

    int[] touchHintValues = {MODE_OFF, MODE_ON};
    String[] touchHintLabels = new String[touchHintValues.length];

    /**
     * Rows per page and their labels, kept at the same positions so that a found index picks the
     * matching label.
     */
    int[] pageRowValues = {4, 5, 6};
    String[] pageRowLabels = {"4", "5", "6"};

    /**
     * Shared by the page-columns picker and the dock-columns picker, so both offer only 4 or 5.
     */
    int[] columnValues = {4, 5};
    String[] columnLabels = {"4", "5"};

    Handler uiHandler = new Handler();

    CompoundButton.OnCheckedChangeListener defaultLauncherListener = new DefaultLauncherCheckListener(this);

    /**
     * Passed to UpdateChecker on each tap of the check-update row. It is built once per activity.
     */
    ResultCallback updateCallback = new ResultToastCallback(this);

    /**
     * Null or a list of IconStyleItem. iconStyleNames has one more slot than this list, because
     * position 0 is the default style.
     */
    ArrayList iconStyleItems;
    String[] iconStyleNames;
    String iconStyleId;

    SingleSelectListener pageRowsListener = new RowCountListener(this);

    SingleSelectListener pageColumnsListener = new AppColumnListener(this);

    SingleSelectListener dockColumnsListener = new DockColumnListener(this);

    SingleSelectListener smartBoostListener = new SmartBoostListener(this);

    SingleSelectListener textColorListener = new TextColorListener(this);

    SingleSelectListener iconStyleListener = new IconStyleListener(this);

    SingleSelectListener iconSizeListener = new IconSizeListener(this);

    SingleSelectListener effectsListener = new EffectSelectListener(this);

    SingleSelectListener touchHintListener = new TouchHintListener(this);

    SingleSelectListener adListener = new AdSettingListener(this);

    SingleSelectListener textSizeListener = new TextSizeListener(this);

    /**
     * The stored touch hint value, used directly as the picker position and as the index into
     * touchHintLabels.
     */
    int touchHintIndex;

    private void show3DTouchHintDialog() {
        Analytics.logEvent("3D_TOUCH_HINT");
        // The message is the explanation text followed by the demo target app's name in double
        // quotes.
        StringBuilder sb = new StringBuilder(getString(R.string.settings_3d_touch_expl));
        sb.append("\"").append(getString(R.string.settings_3d_touch_demo_target_app)).append("\"");
        SingleSelectActivity.show(this,
                getString(R.string.settings_3d_touch),
                sb.toString(),
                touchHintLabels,
                touchHintIndex,
                touchHintListener);
    }

    /**
     * Linear lookup of adSetting in adValues. For example, a stored 1 selects position 1 and an
     * unknown value falls back to 0. showWithDetails also shows adLabelsAlt as the second line of
     * each option.
     */
    private void showAdDialog() {
        int currentSelection = 0;
        for (int i = 0; i < adValues.length; i++) {
            if (adSetting == adValues[i]) {
                currentSelection = i;
                break;
            }
        }

        SingleSelectActivity.showWithDetails(this,
                getString(R.string.settings_ad),
                null,
                adLabels,
                adLabelsAlt,
                currentSelection,
                adListener);
    }

    /**
     * Text size has no arrays of its own: it is matched against iconSizeOptions and labelled with
     * iconSizeLabels.
     */
    private void showTextSizeDialog() {
        int currentSelection = 0;
        for (int i = 0; i < iconSizeOptions.length; i++) {
            if (textSizeSetting == iconSizeOptions[i]) {
                currentSelection = i;
                break;
            }
        }

        SingleSelectActivity.show(this,
                getString(R.string.settings_text_size),
                null,
                iconSizeLabels,
                currentSelection,
                textSizeListener);
    }

    /**
     * Binds every row and value view. It must run before any load method, since those write into
     * these views and onCreate reads iconStyleRow right after.
     */
    private void bindViews() {
        // prepare info values
        findViewById(R.id.back_btn).setOnClickListener(this);

        // Kept as a field because loadIconStyles shows or hides this row depending on whether any
        // styles exist.
        iconStyleRow = findViewById(R.id.icon_style_row);
        iconStyleRow.setOnClickListener(this);

        findViewById(R.id.smart_boost_row).setOnClickListener(this);
        findViewById(R.id.hidden_apps_row).setOnClickListener(this);

        findViewById(R.id.touch_hint_row).setOnClickListener(this);

        findViewById(R.id.effects_row).setOnClickListener(this);
        findViewById(R.id.page_rows_row).setOnClickListener(this);
        findViewById(R.id.page_columns_row).setOnClickListener(this);
        findViewById(R.id.dock_columns_row).setOnClickListener(this);
        findViewById(R.id.wallpaper_row).setOnClickListener(this);
        findViewById(R.id.icon_size_row).setOnClickListener(this);
        findViewById(R.id.text_size_row).setOnClickListener(this);
        findViewById(R.id.text_color_row).setOnClickListener(this);
        findViewById(R.id.restart_launcher_row).setOnClickListener(this);
        findViewById(R.id.rate_app_row).setOnClickListener(this);
        findViewById(R.id.check_update_row).setOnClickListener(this);
        findViewById(R.id.ad_row).setOnClickListener(this);

        defaultLauncherCheckBox = (CheckBox) findViewById(R.id.default_launcher_check);
        // The listener is attached here, before loadDefaultLauncher sets the checkbox, which is
        // why defaultLauncherCheckEnabled guards those programmatic changes.
        defaultLauncherCheckBox.setOnCheckedChangeListener(defaultLauncherListener);
        findViewById(R.id.notification_row).setOnClickListener(this);

        TextView versionText = (TextView) findViewById(R.id.version_text);
        // The version name is set only once, during create, and is not refreshed on resume.
        versionText.setText(AppUtils.getVersionName(this));

        textColorValue = (TextView) findViewById(R.id.text_size_value);
        transitionValue = (TextView) findViewById(R.id.page_rows_value);
        iconStyleValue = (TextView) findViewById(R.id.icon_style_value);
        iconSizeValue = (TextView) findViewById(R.id.icon_size_value);
        textSizeValue = (TextView) findViewById(R.id.text_color_value);
        smartBoostValue = (TextView) findViewById(R.id.smart_boost_value);
        adValue = (TextView) findViewById(R.id.dock_app_value);
        pageRowsValue = (TextView) findViewById(R.id.page_column_value);
        pageColumnsValue = (TextView) findViewById(R.id.page_row_value);
        dockColumnsValue = (TextView) findViewById(R.id.dock_row_value);
        touchHintValue = (TextView)findViewById(R.id.ad_value);
    }

    private void loadTransitionEffect() {
        // Defaults to 0 when unset. showEffectsDialog passes this value straight through as the
        // selected position.
        effectValue = Preferences.getInt(this, PrefKeys.TRANSITION_EFFECT, 0);
        transitionValue.setText(TransitionEffect.getName(effectValue));
    }

    /**
     * The stored value indexes touchHintLabels directly, so only 0 or 1 is accepted; the label
     * goes into touchHintValue.
     */
    private void loadTouchHint() {
        touchHintIndex = Preferences.getInt(this, PrefKeys.TOUCH_HINT, 0);
        touchHintValue.setText(touchHintLabels[touchHintIndex]);
    }

    private void loadPageRows() {
        // When the key is unset, the ScreenUtils default is used, and the raw number is shown as
        // the label. showPageRowsDialog later looks this number up in pageRowValues.
        pageRowsSetting = Preferences.getInt(this, PrefKeys.PAGE_APP_ROWS, ScreenUtils.DEFAULT_PAGE_ROWS);
        pageRowsValue.setText(String.valueOf(pageRowsSetting));
    }

    private void loadPageColumns() {
        // As with rows, the number itself is shown, and showPageColumnsDialog matches it against
        // columnValues.
        pageColumnsSetting = Preferences.getInt(this, PrefKeys.PAGE_APP_COLUMNS, ScreenUtils.DEFAULT_PAGE_COLUMNS);
        pageColumnsValue.setText(String.valueOf(pageColumnsSetting));
    }

    private void loadDockColumns() {
        // Shares columnValues with page columns, so only 4 or 5 can be selected in the picker.
        dockColumnsSetting = Preferences.getInt(this, PrefKeys.DOCK_APP_COLUMNS, ScreenUtils.DEFAULT_DOCK_COLUMNS);
        dockColumnsValue.setText(String.valueOf(dockColumnsSetting));
    }

    private void loadTextColor() {
        // Any stored value other than COLOR_LIGHT or COLOR_DARK leaves the label's previous text
        // in place.
        textColorSetting = Preferences.getInt(this, PrefKeys.TEXT_COLOR, COLOR_LIGHT);
        if (textColorSetting == COLOR_LIGHT) {
            textColorValue.setText(R.string.settings_color_light);
        } else if (textColorSetting == COLOR_DARK) {
            textColorValue.setText(R.string.settings_color_dark);
        }
    }

    /**
     * The row is hidden when no icon styles exist, and iconStyleNames is then not rebuilt. Runs
     * only from onCreate, so styles added later appear on the next create.
     */
    private void loadIconStyles() {
        iconStyleItems = IconStyleManager.getInstance().getStyles();
        if (iconStyleItems == null || iconStyleItems.size() == 0) {
            iconStyleRow.setVisibility(View.GONE);
        } else {
            // prepare icon style names; index 0 is the default style
            iconStyleRow.setVisibility(View.VISIBLE);
            iconStyleNames = new String[iconStyleItems.size() + 1];
            iconStyleNames[0] = PrefKeys.DEFAULT_ICON_STYLE_NAME;
            for (int i = 0; i < iconStyleItems.size(); i++) {
                IconStyleItem item = (IconStyleItem) iconStyleItems.get(i);
                iconStyleNames[i + 1] = item.name;
            }
        }
    }

    private void loadIconStyle() {
        // With no styles, nothing is loaded and iconStyleId keeps whatever value it had, which is
        // null on a fresh create.
        if (iconStyleItems == null || iconStyleItems.size() == 0) {

        } else {
            // Only read when styles exist, so a non-null id implies iconStyleItems is non-empty,
            // which showIconStyleDialog relies on. An id matching no style leaves the label
            // unchanged.
            iconStyleId = Preferences.getString(this, PrefKeys.ICON_STYLE, null);
            if (iconStyleId != null) {
                for (int i = 0; i < iconStyleItems.size(); i++) {
                    IconStyleItem item = (IconStyleItem) iconStyleItems.get(i);
                    if (iconStyleId.equals(item.id)) {
                        iconStyleValue.setText(item.name);
                        break;
                    }
                }
            } else {
                iconStyleValue.setText(iconStyleNames[0]);
            }
        }
    }

    private void loadAdSetting() {
        // Only 0 and 1 change the label; any other stored value leaves it unchanged, and
        // showAdDialog then falls back to position 0.
        adSetting = Preferences.getInt(this, PrefKeys.AD_SETTING, 0);
        if (adSetting == 0) {
            adValue.setText(R.string.ad_enabled);
        } else if (adSetting == 1) {
            adValue.setText(R.string.ad_disabled);
        }
    }

    private void loadSmartBoost() {
        smartBoostSetting = Preferences.getInt(this, PrefKeys.SMART_BOOST, 0);
        // Values outside 0 to 5 match no case, so the label keeps its earlier text.
        switch (smartBoostSetting) {
            case 0:
                smartBoostValue.setText(R.string.smart_boost_off);
                break;
            case 1:
                smartBoostValue.setText(R.string.smart_boost_level1);
                break;
            case 2:
                smartBoostValue.setText(R.string.smart_boost_level2);
                break;
            case 3:
                smartBoostValue.setText(R.string.smart_boost_level3);
                break;
            case 4:
                smartBoostValue.setText(R.string.smart_boost_level4);
                break;
            case 5:
                smartBoostValue.setText(R.string.smart_boost_level5);
                break;
        }
    }

    private void loadIconSize() {
        // The stored value indexes iconSizeLabels directly, so it must lie between 0 and 6. The
        // picker instead finds its position by matching against iconSizeOptions.
        iconSizeSetting = Preferences.getInt(this, PrefKeys.ICON_SIZE, ScreenUtils.SIZE_M);
        iconSizeValue.setText(iconSizeLabels[iconSizeSetting]);
    }

    private void loadTextSize() {
        // Same rule as icon size: the stored text size must be a valid index 0 to 6 into
        // iconSizeLabels.
        textSizeSetting = Preferences.getInt(this, PrefKeys.TEXT_SIZE, ScreenUtils.SIZE_M);
        textSizeValue.setText(iconSizeLabels[textSizeSetting]);
    }

    /**
     * Hides the row when no system chooser exists or when this package is already the default home
     * app; otherwise it shows the row unchecked. The guard flag stays false during these
     * setChecked calls.
     */
    private void loadDefaultLauncher() {
        if (!hasResolverActivity()) {
            findViewById(R.id.default_launcher_row).setVisibility(View.GONE);
        } else {
            defaultLauncherCheckEnabled = false;
            // check default launcher
            String defaultPkg = AppUtils.getDefaultLauncherPackage(this);
            if (getPackageName().equals(defaultPkg)) {
                defaultLauncherCheckBox.setChecked(true);
                findViewById(R.id.default_launcher_row).setVisibility(View.GONE);
            } else {
                findViewById(R.id.default_launcher_row).setVisibility(View.VISIBLE);
                defaultLauncherCheckBox.setChecked(false);
            }

            defaultLauncherCheckEnabled = true;
        }
    }

    private void hideNotificationRowOnOldDevices() {
        // Notification listener access needs API 18, the same threshold
        // NotificationSettingActivity checks, so the row is hidden below it.
        if (Build.VERSION.SDK_INT < 18) {
            findViewById(R.id.notification_row).setVisibility(View.GONE);
        }
    }

    // whether the system's app chooser activity is available
    private boolean hasResolverActivity() {
        // Resolves an intent aimed at the system's ResolverActivity component with
        // MATCH_DEFAULT_ONLY. A non-null result means that activity can be started.
        PackageManager pm = getPackageManager();
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.setComponent(new ComponentName("android", "com.android.internal.app.ResolverActivity"));
        ResolveInfo defaultApp = pm.resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (defaultApp != null) {
            return true;
        }

        return false;
    }

    final void openHomeChooser() {
        // Opens the system resolver for the HOME category so the user can pick the default home
        // app.
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setComponent(new ComponentName("android", "com.android.internal.app.ResolverActivity"));
        startActivity(intent);

        // On devices below API 21 that DeviceUtils reports as lacking a system chooser, the app's
        // own ResolverActivity is also started after the system one.
        if (Build.VERSION.SDK_INT < 21 && !DeviceUtils.supportsSystemChooser()) {
            Intent chooserIntent = new Intent(this, ResolverActivity.class);
            startActivity(chooserIntent);
        }
    }

    private void openRateApp() {
        Analytics.logEvent("SETTING_RATE");
        if (IconGenerator.getInstance().isInstalled(PrefKeys.MARKET_PACKAGE)) {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
            goMarket.setPackage(PrefKeys.MARKET_PACKAGE);
            goMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(goMarket);
        } else {
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    private void showPageRowsDialog() {
        // Example: a stored 5 gives position 1, while a stored value outside 4 to 6 gives position
        // 0, which shows "4" as selected.
        int currentSelection = 0;
        for (int i = 0; i < pageRowValues.length; i++) {
            if (pageRowsSetting == pageRowValues[i]) {
                currentSelection = i;
                break;
            }
        }
        Analytics.logEvent("SETTING_PAGE_APP_ROW");
        SingleSelectActivity.show(this,
                getString(R.string.settings_page_row_title),
                null,
                pageRowLabels,
                currentSelection,
                pageRowsListener);
    }

    private void showPageColumnsDialog() {
        // Same lookup as the rows picker, but over columnValues; a value of 4 or 5 gives position
        // 0 or 1.
        int currentSelection = 0;
        for (int i = 0; i < columnValues.length; i++) {
            if (pageColumnsSetting == columnValues[i]) {
                currentSelection = i;
                break;
            }
        }
        Analytics.logEvent("SETTING_PAGE_APP_COLUMN");
        SingleSelectActivity.show(this,
                getString(R.string.settings_page_column_title),
                null,
                columnLabels,
                currentSelection,
                pageColumnsListener);
    }

    private void showDockColumnsDialog() {
        // Uses the same columnValues and columnLabels as page columns, only with
        // dockColumnsSetting.
        int currentSelection = 0;
        for (int i = 0; i < columnValues.length; i++) {
            if (dockColumnsSetting == columnValues[i]) {
                currentSelection = i;
                break;
            }
        }

        Analytics.logEvent("SETTING_DOCK_APP_COLUMN");
        SingleSelectActivity.show(this,
                getString(R.string.settings_dock_column_title),
                null,
                columnLabels,
                currentSelection,
                dockColumnsListener);
    }

    private void showSmartBoostDialog() {
        // smartBoostValues equal their own positions, so this lookup returns the stored level
        // itself when it is between 0 and 5.
        int currentSelection = 0;
        for (int i = 0; i < smartBoostValues.length; i++) {
            if (smartBoostSetting == smartBoostValues[i]) {
                currentSelection = i;
                break;
            }
        }

        Analytics.logEvent("SETTING_SMART_BOOST");
        SingleSelectActivity.show(this,
                getString(R.string.smart_boost_title),
                getString(R.string.smart_boost_expl),
                smartBoostLabels,
                currentSelection,
                smartBoostListener);
    }

    private void showTextColorDialog() {
        int currentSelection = 0;
        // COLOR_LIGHT is at position 0 and COLOR_DARK at position 1, so an unknown value selects
        // light.
        for (int i = 0; i < textColorValues.length; i++) {
            if (textColorSetting == textColorValues[i]) {
                currentSelection = i;
                break;
            }
        }

        Analytics.logEvent("SETTING_TEXT_COLOR");
        SingleSelectActivity.show(this,
                getString(R.string.settings_text_color),
                null,
                textColorLabels,
                currentSelection,
                textColorListener);
    }

    private void showIconStyleDialog() {
        // A non-null iconStyleId exists only when styles exist, so iconStyleItems is non-empty
        // here. An id that matches no item leaves the selection on the default entry.
        int currentSelection = 0;
        if (iconStyleId != null) {
            for (int i = 0; i < iconStyleItems.size(); i++) {
                IconStyleItem item = (IconStyleItem) iconStyleItems.get(i);
                if (item.id.equals(iconStyleId)) {
                    // offset by one for the default entry at index 0
                    currentSelection = i + 1;
                    break;
                }
            }
        } else {
            currentSelection = 0;
        }

        SingleSelectActivity.show(this,
                getString(R.string.settings_icon_style),
                null,
                iconStyleNames,
                currentSelection,
                iconStyleListener);
    }

    private void showIconSizeDialog() {
        int currentSelection = 0;
        // Finds iconSizeSetting among the seven ScreenUtils sizes; no match falls back to the
        // first entry, "XXS".
        for (int i = 0; i < iconSizeOptions.length; i++) {
            if (iconSizeSetting == iconSizeOptions[i]) {
                currentSelection = i;
                break;
            }
        }

        SingleSelectActivity.show(this,
                getString(R.string.settings_dock_size),
                null,
                iconSizeLabels,
                currentSelection,
                iconSizeListener);
    }

    private void showEffectsDialog() {
        // effectValue goes in unchanged as the selected position, so the stored effect must equal
        // its index in TransitionEffect's labels.
        SingleSelectActivity.showWithDetails(this, getString(R.string.settings_transitions),
                null,
                TransitionEffect.getLabels(),
                TransitionEffect.getDetails(),
                effectValue,
                effectsListener);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id. Most branches log an analytics event and then open a picker
        // or start another activity.
        int i = view.getId();
        if (i == R.id.icon_style_row) {
            Analytics.logEvent("SETTING_ICON_STYLE");
            showIconStyleDialog();
        } else if (i == R.id.wallpaper_row) {
            Analytics.logEvent("WALLPAPER_CLICK");
            Intent intent = new Intent(this, WallpaperSettingActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.host_prev_in, R.anim.host_curr_out);
        } else if (i == R.id.page_rows_row) {
            Analytics.logEvent("SETTING_PAGE_APP_ROW");
            showPageRowsDialog();
        } else if (i == R.id.page_columns_row) {
            Analytics.logEvent("SETTING_PAGE_APP_COLUMN");
            showPageColumnsDialog();
        } else if (i == R.id.dock_columns_row) {
            Analytics.logEvent("SETTING_DOCK_APP_COLUMN");
            showDockColumnsDialog();
        } else if (i == R.id.icon_size_row) {
            Analytics.logEvent("SETTING_ICON_SIZE");
            showIconSizeDialog();
        } else if (i == R.id.text_size_row) {
            Analytics.logEvent("SETTING_TEXT_SIZE");
            showTextSizeDialog();
        } else if (i == R.id.text_color_row) {
            Analytics.logEvent("SETTING_TEXT_COLOR");
            showTextColorDialog();
        } else if (i == R.id.rate_app_row) {
            Analytics.logEvent("SETTING_RATE");
            openRateApp();
        } else if (i == R.id.check_update_row) {
            Analytics.logEvent("SETTING_CHECK_UPDATE");
            UpdateChecker.getInstance().checkUpdate(this, updateCallback);
        } else if (i == R.id.restart_launcher_row) {
            Analytics.logEvent("SETTING_RESTART_LAUNCHER");
            // Sends the launcher's reset broadcast and closes settings, so the user returns to the
            // restarted launcher.
            sendBroadcast(new Intent(Launcher.RESET_ACTION));
            finish();
        } else if (i == R.id.smart_boost_row) {
            Analytics.logEvent("SETTING_SMART_BOOST");
            showSmartBoostDialog();
        } else if (i == R.id.hidden_apps_row) {
            Analytics.logEvent("SETTING_HIDDEN_APPS");
            Intent intent = new Intent(this, SelectHiddenAppActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.host_prev_in, R.anim.host_curr_out);
        } else if (i == R.id.back_btn) {
            // Unlike NotificationSettingActivity, the back button here finishes without overriding
            // the transition.
            finish();
        } else if (i == R.id.ad_row) {
            Analytics.logEvent("SETTING_AD");
            showAdDialog();
        } else if (i == R.id.effects_row) {
            Analytics.logEvent("SETTING_EFFECTS");
            showEffectsDialog();
        } else if (i == R.id.touch_hint_row) {
            Analytics.logEvent("3D_TOUCH_HINT");
            show3DTouchHintDialog();
        } else if (i == R.id.notification_row) {
            Analytics.logEvent("SETTING_NOTIFICATION");
            Intent intent = new Intent(this, NotificationSettingActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.host_prev_in, R.anim.host_curr_out);
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_prefs);

        // The label arrays are filled before any picker can open and before onResume runs
        // loadTouchHint, which reads touchHintLabels.
        textColorLabels[0] = getString(R.string.settings_color_light);
        textColorLabels[1] = getString(R.string.settings_color_dark);

        touchHintLabels[0] = getString(R.string.settings_touch_hint_off);
        touchHintLabels[1] = getString(R.string.settings_touch_hint_on);

        smartBoostLabels[0] = getString(R.string.smart_boost_off);
        smartBoostLabels[1] = getString(R.string.smart_boost_level1);
        smartBoostLabels[2] = getString(R.string.smart_boost_level2);
        smartBoostLabels[3] = getString(R.string.smart_boost_level3);
        smartBoostLabels[4] = getString(R.string.smart_boost_level4);
        smartBoostLabels[5] = getString(R.string.smart_boost_level5);

        adLabels[0] = getString(R.string.ad_enabled);
        adLabels[1] = getString(R.string.ad_disabled);

        adLabelsAlt[0] = getString(R.string.ad_apps);
        // The second ad option has no detail line.
        adLabelsAlt[1] = null;

        bindViews();

        // load info
        loadIconStyles();
    }

    @Override
    public void onDestroy() {
        // Nothing is saved here; each change is handled by its picker's listener.
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        StatsAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatsAgent.onResume(this);

        // refresh state
        LauncherViewState.reset();

        // loadIconStyle needs the iconStyleItems and iconStyleNames that loadIconStyles built in
        // onCreate; the other loads are independent of each other.
        loadDefaultLauncher();
        hideNotificationRowOnOldDevices();
        loadTextColor();
        loadIconStyle();
        loadIconSize();

        loadTextSize();
        loadSmartBoost();
        loadAdSetting();
        loadPageRows();
        loadPageColumns();
        loadDockColumns();
        loadTransitionEffect();
        loadTouchHint();
    }
}
