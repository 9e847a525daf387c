/*
 * Wraps an untyped accessibility record and forwards each setter to one implementation, chosen
 * once per process from the running SDK level. Below level 14 the stub ignores every call, level
 * 14 forwards the item and scroll setters, and level 15 and up also forwards the max-scroll
 * setters.
 */
package com.syrorel.ilauncher;

import android.os.Build;

public class AccessibilityRecordCompat {
	/**
	 * Static and shared by every wrapper, so the choice made in the static block holds for all
	 * instances.
	 */
	private static AccessibilityRecordImpl impl;
	private final Object record;

	static {
		// The checks run from the highest level down, so the first match picks the richest
		// implementation; for example, level 15 fails the first test and takes the IcsMr1 branch.
		if (Build.VERSION.SDK_INT >= 16)
			impl = new AccessibilityRecordJellyBeanImpl();
		else if (Build.VERSION.SDK_INT >= 15)
			impl = new AccessibilityRecordIcsMr1Impl();
		else if (Build.VERSION.SDK_INT >= 14)
			impl = new AccessibilityRecordIcsImpl();
		else {
			impl = new AccessibilityRecordStubImpl();
		}
	}

	public AccessibilityRecordCompat(Object record) {
		this.record = record;
	}

	public void setItemCount(int value) {
		impl.setItemCount(record, value);
	}

	public void setScrollable(boolean value) {
		impl.setScrollable(record, value);
	}

	public void setFromIndex(int value) {
		impl.setFromIndex(record, value);
	}

	public void setToIndex(int value) {
		impl.setToIndex(record, value);
	}

	public void setScrollX(int value) {
		impl.setScrollX(record, value);
	}

	public void setScrollY(int value) {
		impl.setScrollY(record, value);
	}

	@Override
	public boolean equals(Object obj) {
		// Two wrappers are equal when both hold null or their records are equal by the record's
		// own equals; hashCode follows the same rule, so equal wrappers hash alike.
		boolean result = true;
		if (this != obj) {
			if (obj == null) {
				result = false;
			} else if (getClass() != obj.getClass()) {
				result = false;
			} else {
				AccessibilityRecordCompat other = (AccessibilityRecordCompat) obj;
				if (record == null) {
					if (other.record != null) {
						result = false;
					}
				} else if (!record.equals(other.record)) {
					result = false;
				}
			}
		}
		return result;
	}

	public void setMaxScrollX(int value) {
		impl.setMaxScrollX(record, value);
	}

	public void setMaxScrollY(int value) {
		impl.setMaxScrollY(record, value);
	}

	@Override
	public int hashCode() {
		return (record == null) ? 0 : record.hashCode();
	}

}
