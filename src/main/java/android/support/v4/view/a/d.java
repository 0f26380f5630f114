package android.support.v4.view.a;

/**
 * Wraps a bridge in a platform AccessibilityNodeProvider, as o does.
 */
class d {
    static Object a(s bridge) {
        return o.a(bridge);
    }
}
