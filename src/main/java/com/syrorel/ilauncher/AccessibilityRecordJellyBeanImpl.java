/*
 * Adds nothing, so level 16 and above behave exactly like AccessibilityRecordIcsMr1Impl.
 */
package com.syrorel.ilauncher;

class AccessibilityRecordJellyBeanImpl extends AccessibilityRecordIcsMr1Impl {

}
