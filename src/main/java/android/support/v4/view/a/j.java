package android.support.v4.view.a;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * The later node-info calls, each forwarded to the AccessibilityNodeInfo that info is.
 */
class j {
    static boolean B(Object info) {
        return ((AccessibilityNodeInfo) info).canOpenPopup();
    }

    static int C(Object info) {
        return ((AccessibilityNodeInfo) info).getMaxTextLength();
    }

    static boolean D(Object info) {
        return ((AccessibilityNodeInfo) info).isDismissable();
    }

    static void e(Object info, int maxTextLength) {
        ((AccessibilityNodeInfo) info).setMaxTextLength(maxTextLength);
    }

    static void h(Object info, boolean canOpenPopup) {
        ((AccessibilityNodeInfo) info).setCanOpenPopup(canOpenPopup);
    }

    static void i(Object info, boolean dismissable) {
        ((AccessibilityNodeInfo) info).setDismissable(dismissable);
    }
}
