/*
 * Adds the popup, dismissable and maximum-text-length node properties on top of
 * AccessibilityNodeInfoCompatIcs's set, with the same cast-then-call shape and no state.
 */
package android.support.v4.view.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * The later node-info calls, each forwarded to the AccessibilityNodeInfo that info is.
 */
class AccessibilityNodeInfoCompatKitKat {
    static boolean canOpenPopup(Object info) {
        return ((AccessibilityNodeInfo) info).canOpenPopup();
    }

    /**
     * A node with no length limit reports -1, and setMaxTextLength(info, -1) removes a limit.
     */
    static int getMaxTextLength(Object info) {
        return ((AccessibilityNodeInfo) info).getMaxTextLength();
    }

    static boolean isDismissable(Object info) {
        return ((AccessibilityNodeInfo) info).isDismissable();
    }

    static void setMaxTextLength(Object info, int maxTextLength) {
        ((AccessibilityNodeInfo) info).setMaxTextLength(maxTextLength);
    }

    static void setCanOpenPopup(Object info, boolean canOpenPopup) {
        ((AccessibilityNodeInfo) info).setCanOpenPopup(canOpenPopup);
    }

    static void setDismissable(Object info, boolean dismissable) {
        ((AccessibilityNodeInfo) info).setDismissable(dismissable);
    }
}
