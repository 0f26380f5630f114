/*
 * Lets the anonymous platform provider built in AccessibilityNodeProviderCompatJellyBean ask for
 * nodes without naming compat types, since nodes travel as Object and matches as a raw List.
 */
package android.support.v4.view.accessibility;

import android.os.Bundle;

import java.util.List;

/**
 * AccessibilityNodeProviderJellyBeanBridge implements this. Its createAccessibilityNodeInfo returns
 * null when no node exists for the virtual view id.
 */
interface AccessibilityNodeInfoBridge {
    Object createAccessibilityNodeInfo(int virtualViewId);

    List findAccessibilityNodeInfosByText(String text, int virtualViewId);

    boolean performAction(int virtualViewId, int action, Bundle arguments);
}
