/*
 * Reads the view id resource name that the platform node reports, through one cast and one
 * platform call, with no other logic.
 */
package android.support.v4.view.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

class AccessibilityNodeInfoCompatJellybeanMr2 {
    /**
     * info must be an AccessibilityNodeInfo. Any other type throws ClassCastException.
     */
    public static String getViewIdResourceName(Object info) {
        return ((AccessibilityNodeInfo) info).getViewIdResourceName();
    }
}
