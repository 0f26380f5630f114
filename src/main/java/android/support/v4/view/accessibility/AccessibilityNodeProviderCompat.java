/*
 * Subclasses answer provider queries with AccessibilityNodeInfoCompat wrappers;
 * AccessibilityNodeProviderJellyBeanBridge turns a null node into null for the platform, but reads
 * the size of the list from findAccessibilityNodeInfosByText, so that list must not be null.
 */
package android.support.v4.view.accessibility;

import android.os.Bundle;

import java.util.List;

/**
 * A node provider written against the compat node wrapper AccessibilityNodeInfoCompat;
 * AccessibilityNodeProviderJellyBeanBridge asks it.
 */
abstract class AccessibilityNodeProviderCompat {
    abstract AccessibilityNodeInfoCompat createAccessibilityNodeInfo(int virtualViewId);

    abstract List<AccessibilityNodeInfoCompat> findAccessibilityNodeInfosByText(String text, int virtualViewId);

    abstract boolean performAction(int virtualViewId, int action, Bundle arguments);
}
