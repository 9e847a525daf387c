/*
 * Gives every setter an empty body, so on SDK levels below 14 all calls through
 * AccessibilityRecordCompat are ignored; the version-specific implementations extend it and
 * override only what they forward.
 */
package com.syrorel.ilauncher;

class AccessibilityRecordStubImpl implements AccessibilityRecordImpl {

	@Override
	public void setFromIndex(Object record, int value) {
	}

	@Override
	public void setItemCount(Object record, int value) {
	}

	@Override
	public void setScrollable(Object record, boolean value) {
	}

	@Override
	public void setScrollX(Object record, int value) {
	}

	@Override
	public void setScrollY(Object record, int value) {
	}

	@Override
	public void setToIndex(Object record, int value) {
	}

	@Override
	public void setMaxScrollX(Object record, int value) {
	}

	@Override
	public void setMaxScrollY(Object record, int value) {
	}
}
