/*
 * Opens a chooser over every app that handles ACTION_SET_WALLPAPER, titled with
 * home_screen_wallpaper, and finishes at once so only the chooser stays on screen.
 */
package com.syrorel.alauncher.activity;

import android.content.Intent;
import android.os.Bundle;

import com.syrorel.alauncher.R;

/**
 * Offers the system's wallpaper pickers.
 */
public class WallpaperSettingActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        Intent pickers = new Intent(Intent.ACTION_SET_WALLPAPER);
        startActivity(Intent.createChooser(pickers, getString(R.string.home_screen_wallpaper)));
        finish();
    }
}
