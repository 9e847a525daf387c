package com.syrorel.alauncher.activity;

import android.widget.Toast;

import com.syrorel.alauncher.R;

/**
 * Posted to uiHandler; shows the up-to-date message with the owning activity as context.
 */
class ToastRunnable implements Runnable {

    final ResultToastCallback owner;
    ToastRunnable(ResultToastCallback callback)
    {
        owner = callback;
    }

    @Override
    public void run() {

        String str = owner.activity.getString(R.string.check_update_latest);
        Toast.makeText(owner.activity, str, 2000).show();
    }
}
