/*
 * Subclasses return the platform provider as Object, so callers never name the platform class.
 */
package android.support.v4.view.accessibility;

/**
 * Makes the platform's node provider for a provider-compat.
 */
abstract class AccessibilityNodeProviderImpl {
    abstract Object newAccessibilityNodeProviderBridge(AccessibilityNodeProviderCompat compat);
}
