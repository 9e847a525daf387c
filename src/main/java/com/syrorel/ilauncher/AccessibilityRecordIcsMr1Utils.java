/*
 * Casts the untyped record to the platform AccessibilityRecord and sets its maximum horizontal or
 * vertical scroll; a record of another type throws ClassCastException.
 */
package com.syrorel.ilauncher;

import android.view.accessibility.AccessibilityRecord;

class AccessibilityRecordIcsMr1Utils {

	public static void setMaxScrollX(Object record, int value) {
		((AccessibilityRecord) record).setMaxScrollX(value);
	}

	public static void setMaxScrollY(Object record, int value) {
		((AccessibilityRecord) record).setMaxScrollY(value);
	}
}
