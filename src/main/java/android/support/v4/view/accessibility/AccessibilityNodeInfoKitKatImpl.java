/*
 * Supplies the six calls AccessibilityNodeInfoIcsImpl leaves open, making this the concrete
 * node-info implementation among these types, so one instance answers every call of
 * AccessibilityNodeInfoImpl.
 */
package android.support.v4.view.accessibility;

/**
 * This extends AccessibilityNodeInfoIcsImpl with further calls to static methods of
 * AccessibilityNodeInfoCompatKitKat. Each passes its arguments through and returns
 * AccessibilityNodeInfoCompatKitKat's result unchanged.
 */
class AccessibilityNodeInfoKitKatImpl extends AccessibilityNodeInfoIcsImpl {
    /**
     * Package-private and empty; the class has no fields, so one instance can serve every node.
     */
    AccessibilityNodeInfoKitKatImpl() {
    }

    @Override
    public boolean canOpenPopup(Object info) {
        return AccessibilityNodeInfoCompatKitKat.canOpenPopup(info);
    }

    @Override
    public int getMaxTextLength(Object info) {
        return AccessibilityNodeInfoCompatKitKat.getMaxTextLength(info);
    }

    @Override
    public boolean isDismissable(Object info) {
        return AccessibilityNodeInfoCompatKitKat.isDismissable(info);
    }

    @Override
    public void setMaxTextLength(Object info, int maxTextLength) {
        AccessibilityNodeInfoCompatKitKat.setMaxTextLength(info, maxTextLength);
    }

    @Override
    public void setCanOpenPopup(Object info, boolean canOpenPopup) {
        AccessibilityNodeInfoCompatKitKat.setCanOpenPopup(info, canOpenPopup);
    }

    @Override
    public void setDismissable(Object info, boolean dismissable) {
        AccessibilityNodeInfoCompatKitKat.setDismissable(info, dismissable);
    }
}
