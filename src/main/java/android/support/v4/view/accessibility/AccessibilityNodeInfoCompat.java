/*
 * Holds one node reference, set once at construction and not checked for null, so a null node
 * yields null from getInfo.
 */
package android.support.v4.view.accessibility;

/**
 * Wraps a platform AccessibilityNodeInfo; getInfo() hands it back.
 */
class AccessibilityNodeInfoCompat {
    private final Object node;

    AccessibilityNodeInfoCompat(Object node) {
        this.node = node;
    }

    Object getInfo() {
        return node;
    }
}
