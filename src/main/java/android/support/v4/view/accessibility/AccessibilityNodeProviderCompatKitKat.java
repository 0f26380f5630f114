/*
 * Hands the bridge straight to AccessibilityNodeProviderCompatJellyBean, so both levels produce
 * the same anonymous provider with the same forwarding.
 */
package android.support.v4.view.accessibility;

/**
 * Wraps a bridge in a platform AccessibilityNodeProvider, as AccessibilityNodeProviderCompatJellyBean
 * does.
 */
class AccessibilityNodeProviderCompatKitKat {
    static Object newAccessibilityNodeProviderBridge(AccessibilityNodeInfoBridge bridge) {
        return AccessibilityNodeProviderCompatJellyBean.newAccessibilityNodeProviderBridge(bridge);
    }
}
