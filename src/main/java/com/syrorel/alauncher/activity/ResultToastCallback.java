/*
 * Receives an update check result. Only when it equals UpdateChecker.UP_TO_DATE does it post a
 * ToastRunnable to the activity's uiHandler, so the toast is shown on that handler's thread.
 */
package com.syrorel.alauncher.activity;

import com.syrorel.alauncher.utils.ResultCallback;
import com.syrorel.alauncher.utils.UpdateChecker;

class ResultToastCallback implements ResultCallback {

   final PreferenceActivity activity;
    ResultToastCallback(PreferenceActivity parent)
    {
        activity = parent;
    }
    @Override
    public void onResultReceived(int resultCode) {

        if ( resultCode == UpdateChecker.UP_TO_DATE )
        {
            activity.uiHandler.post(new ToastRunnable(this));
        }
    }
}
