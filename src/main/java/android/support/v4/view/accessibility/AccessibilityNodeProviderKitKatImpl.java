/*
 * Mirrors AccessibilityNodeProviderJellyBeanImpl with an AccessibilityNodeProviderKitKatBridge;
 * because AccessibilityNodeProviderCompatKitKat delegates to the JellyBean builder, the provider
 * it returns forwards calls the same way, and each call makes a new one.
 */
package android.support.v4.view.accessibility;

/**
 * This wraps the given provider-compat in an AccessibilityNodeProviderKitKatBridge that keeps both
 * this object and the provider-compat, then returns
 * AccessibilityNodeProviderCompatKitKat.newAccessibilityNodeProviderBridge's result.
 */
class AccessibilityNodeProviderKitKatImpl extends AccessibilityNodeProviderImpl {
    AccessibilityNodeProviderKitKatImpl() {
    }

    @Override
    public Object newAccessibilityNodeProviderBridge(AccessibilityNodeProviderCompat compat) {
        return AccessibilityNodeProviderCompatKitKat.newAccessibilityNodeProviderBridge(
                new AccessibilityNodeProviderKitKatBridge(this, compat));
    }
}
