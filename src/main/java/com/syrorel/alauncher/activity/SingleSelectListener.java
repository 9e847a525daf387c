/*
 * Callback for SingleSelectActivity: receives the position of the row the user tapped.
 */
package com.syrorel.alauncher.activity;

/**
 * Told the position the user picked in SingleSelectActivity.
 */
public interface SingleSelectListener {
    void onItemSelected(int index);
}
