package android.support.v4.view.a;

/**
 * Wraps a platform AccessibilityNodeInfo; by() hands it back.
 */
class u {
    private final Object node;

    u(Object node) {
        this.node = node;
    }

    Object by() {
        return node;
    }
}
