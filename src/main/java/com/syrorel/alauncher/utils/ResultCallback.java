/*
 * Receives one integer result code, as UpdateChecker passes UP_TO_DATE, NEW_VERSION or ERROR from
 * its worker thread.
 */
package com.syrorel.alauncher.utils;

public interface ResultCallback {
    void onResultReceived(int resultCode);
}
