/*
 * Builds a platform AccessibilityNodeProvider whose three methods each forward to the given bridge
 * and return its answer, keeping no state besides the captured bridge; callers receive it as
 * Object.
 */
package android.support.v4.view.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/**
 * Wraps a bridge in a platform AccessibilityNodeProvider that asks it for every answer.
 */
class AccessibilityNodeProviderCompatJellyBean {
    static Object newAccessibilityNodeProviderBridge(final AccessibilityNodeInfoBridge bridge) {
        return new AccessibilityNodeProvider() {
            @Override
            public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
                // The cast passes a null from the bridge through unchanged, while any non-node
                // object throws ClassCastException here.
                return (AccessibilityNodeInfo) bridge.createAccessibilityNodeInfo(virtualViewId);
            }

            @Override
            public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text, int virtualViewId) {
                // This cast is unchecked: the elements are not examined here, so a wrong element
                // type only fails when the platform reads that element.
                return (List<AccessibilityNodeInfo>) bridge.findAccessibilityNodeInfosByText(text, virtualViewId);
            }

            @Override
            public boolean performAction(int virtualViewId, int action, Bundle arguments) {
                return bridge.performAction(virtualViewId, action, arguments);
            }
        };
    }
}
