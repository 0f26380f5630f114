package android.support.v4.view.a;

import android.view.accessibility.AccessibilityNodeInfo;

class z {
    /**
     * info must be an AccessibilityNodeInfo. Any other type throws ClassCastException.
     */
    public static String E(Object info) {
        return ((AccessibilityNodeInfo) info).getViewIdResourceName();
    }
}
