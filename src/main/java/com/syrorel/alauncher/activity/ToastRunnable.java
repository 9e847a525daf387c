/*
 * Shows the latest-version toast, using the PreferenceActivity reached through its
 * ResultToastCallback owner as the context.
 */
package com.syrorel.alauncher.activity;

import android.widget.Toast;

import com.syrorel.alauncher.R;

class ToastRunnable implements Runnable {

    final ResultToastCallback owner;
    ToastRunnable(ResultToastCallback callback)
    {
        owner = callback;
    }

    @Override
    public void run() {

        Toast.makeText(owner.activity, R.string.check_update_latest, 2000).show();
    }
}
