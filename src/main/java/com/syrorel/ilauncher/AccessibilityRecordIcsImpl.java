/*
 * Forwards the six item and scroll setters to AccessibilityRecordIcsUtils, which casts the record;
 * the two max-scroll setters keep the stub's empty bodies.
 */
package com.syrorel.ilauncher;

/**
 * Chosen only for SDK level 14 exactly; higher levels use subclasses that build on it.
 */
class AccessibilityRecordIcsImpl extends AccessibilityRecordStubImpl {
	@Override
	public void setScrollable(Object record, boolean value) {
		AccessibilityRecordIcsUtils.setScrollable(record, value);
	}

	@Override
	public void setFromIndex(Object record, int value) {
		AccessibilityRecordIcsUtils.setFromIndex(record, value);
	}

	@Override
	public void setItemCount(Object record, int value) {
		AccessibilityRecordIcsUtils.setItemCount(record, value);
	}

	@Override
	public void setScrollX(Object record, int value) {
		AccessibilityRecordIcsUtils.setScrollX(record, value);
	}

	@Override
	public void setScrollY(Object record, int value) {
		AccessibilityRecordIcsUtils.setScrollY(record, value);
	}

	@Override
	public void setToIndex(Object record, int value) {
		AccessibilityRecordIcsUtils.setToIndex(record, value);
	}
}
