/*
 * Base activity of every launcher screen; its onCreate hands IconGenerator and
 * NotificationAppSettings the application context, so subclasses must call super.onCreate before
 * using either.
 */
package com.syrorel.alauncher.activity;

import android.app.Activity;
import android.os.Bundle;

import com.syrorel.alauncher.model.IconGenerator;
import com.syrorel.alauncher.model.NotificationAppSettings;

/**
 * Base of the launcher's screens: hands the application context to the singletons that need one.
 */
public class BaseActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IconGenerator.context = NotificationAppSettings.context = getApplicationContext();
    }
}
