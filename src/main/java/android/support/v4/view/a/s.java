package android.support.v4.view.a;

import android.os.Bundle;

import java.util.List;

/**
 * r implements this. Its B returns null when no node exists for the virtual view id.
 */
interface s {
    Object B(int virtualViewId);

    List findAccessibilityNodeInfosByText(String text, int virtualViewId);

    boolean performAction(int virtualViewId, int action, Bundle arguments);
}
