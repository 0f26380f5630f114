/*
 * Passes null for the JellyBean impl, so its inherited impl field is always null and owner is its
 * only link to a KitKat impl; all three provider calls are inherited unchanged.
 */
package android.support.v4.view.accessibility;

/**
 * The bridge that AccessibilityNodeProviderKitKatImpl hands to AccessibilityNodeProviderCompatKitKat:
 * AccessibilityNodeProviderJellyBeanBridge's answers from the provider-compat, kept with its
 * AccessibilityNodeProviderKitKatImpl.
 */
class AccessibilityNodeProviderKitKatBridge extends AccessibilityNodeProviderJellyBeanBridge {
    final AccessibilityNodeProviderKitKatImpl owner;

    AccessibilityNodeProviderKitKatBridge(AccessibilityNodeProviderKitKatImpl owner,
            AccessibilityNodeProviderCompat compat) {
        super(null, compat);
        this.owner = owner;
    }
}
