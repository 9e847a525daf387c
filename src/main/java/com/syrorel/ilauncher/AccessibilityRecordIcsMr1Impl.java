/*
 * Adds forwarding of the two max-scroll setters to the level-14 behaviour and inherits every other
 * setter from AccessibilityRecordIcsImpl.
 */
package com.syrorel.ilauncher;

class AccessibilityRecordIcsMr1Impl extends AccessibilityRecordIcsImpl {
	@Override
	public void setMaxScrollX(Object record, int value) {
		AccessibilityRecordIcsMr1Utils.setMaxScrollX(record, value);
	}

	@Override
	public void setMaxScrollY(Object record, int value) {
		AccessibilityRecordIcsMr1Utils.setMaxScrollY(record, value);
	}
}
