/*
 * Static helpers that cast the untyped record to the platform AccessibilityRecord and call the
 * matching setter on it.
 */
package com.syrorel.ilauncher;

import android.view.accessibility.AccessibilityRecord;

/**
 * All of the direct AccessibilityRecord casts for the level-14 setters sit here; a record of any
 * other type throws ClassCastException at the cast.
 */
class AccessibilityRecordIcsUtils {

	public static void setFromIndex(Object record, int value) {
		((AccessibilityRecord) record).setFromIndex(value);
	}

	public static void setScrollable(Object record, boolean value) {
		((AccessibilityRecord) record).setScrollable(value);
	}

	public static void setItemCount(Object record, int value) {
		((AccessibilityRecord) record).setItemCount(value);
	}

	public static void setScrollX(Object record, int value) {
		((AccessibilityRecord) record).setScrollX(value);
	}

	public static void setScrollY(Object record, int value) {
		((AccessibilityRecord) record).setScrollY(value);
	}

	public static void setToIndex(Object record, int value) {
		((AccessibilityRecord) record).setToIndex(value);
	}
}
