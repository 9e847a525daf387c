/*
 * Gathers the preference key strings shared by the settings screens and the code that reads them,
 * plus two fixed names: the icon style entry that leaves icons as the apps give them, and the
 * store package that rate app targets. Stored values are found only by these strings, so changing
 * a key loses what was saved under it.
 */
package com.syrorel.alauncher.utils;

/**
 * Keys of the stored settings.
 */
public class PrefKeys {
    public static final String TRANSITION_EFFECT = "transition_effect";
    public static final String TOUCH_HINT = "touch_hint";
    public static final String PAGE_APP_ROWS = "page_app_rows";
    public static final String PAGE_APP_COLUMNS = "page_app_columns";
    public static final String DOCK_APP_COLUMNS = "dock_app_columns";
    public static final String TEXT_COLOR = "text_color";
    public static final String ICON_STYLE = "icon_style";
    public static final String AD_SETTING = "ad_setting";
    public static final String SMART_BOOST = "smart_boost";
    public static final String ICON_SIZE = "icon_size";
    public static final String TEXT_SIZE = "text_size";
    public static final String HIDDEN_APPS = "hidden_apps";

    /** Name of the first icon style entry, which draws icons as the apps give them. */
    public static final String DEFAULT_ICON_STYLE_NAME = "Default";
    /** Package of the app store that rate app opens. */
    public static final String MARKET_PACKAGE = "com.android.vending";
}
