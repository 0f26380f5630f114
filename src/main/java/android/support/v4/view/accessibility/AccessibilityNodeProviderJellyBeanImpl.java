/*
 * Makes a new bridge and a new platform provider on every call, so two calls with the same
 * provider-compat give two distinct providers sharing that provider-compat.
 */
package android.support.v4.view.accessibility;

/**
 * This wraps the given provider-compat in an AccessibilityNodeProviderJellyBeanBridge that keeps
 * both this object and the provider-compat, then returns
 * AccessibilityNodeProviderCompatJellyBean.newAccessibilityNodeProviderBridge's result.
 */
class AccessibilityNodeProviderJellyBeanImpl extends AccessibilityNodeProviderImpl {
    AccessibilityNodeProviderJellyBeanImpl() {
    }

    @Override
    public Object newAccessibilityNodeProviderBridge(AccessibilityNodeProviderCompat compat) {
        return AccessibilityNodeProviderCompatJellyBean.newAccessibilityNodeProviderBridge(
                new AccessibilityNodeProviderJellyBeanBridge(this, compat));
    }
}
