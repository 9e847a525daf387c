/*
 * Shared contract for the stub and the version-specific implementations: each setter takes the raw
 * record as Object plus the value, so callers need no platform accessibility type.
 */
package com.syrorel.ilauncher;

interface AccessibilityRecordImpl {
	public abstract void setScrollable(Object record, boolean value);

	public abstract void setFromIndex(Object record, int value);

	public abstract void setItemCount(Object record, int value);

	public abstract void setScrollX(Object record, int value);

	public abstract void setScrollY(Object record, int value);

	public abstract void setToIndex(Object record, int value);

	public abstract void setMaxScrollX(Object record, int value);

	public abstract void setMaxScrollY(Object record, int value);
}
