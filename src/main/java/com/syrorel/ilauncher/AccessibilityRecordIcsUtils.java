package com.syrorel.ilauncher;

import android.view.accessibility.AccessibilityRecord;

/**
 * Each helper casts the record to AccessibilityRecord. Any other type throws ClassCastException,
 * and a null record throws NullPointerException.
 */
class AccessibilityRecordIcsUtils {

	public static void setFromIndex2(Object record, int value) {
		((AccessibilityRecord) record).setFromIndex(value);
	}

	public static void setScrollable2(Object record, boolean value) {
		((AccessibilityRecord) record).setScrollable(value);
	}

	public static void setItemCount2(Object record, int value) {
		((AccessibilityRecord) record).setItemCount(value);
	}

	public static void setScrollX2(Object record, int value) {
		((AccessibilityRecord) record).setScrollX(value);
	}

	public static void setScrollY2(Object record, int value) {
		((AccessibilityRecord) record).setScrollY(value);
	}

	public static void setToIndex2(Object record, int value) {
		((AccessibilityRecord) record).setToIndex(value);
	}
}
