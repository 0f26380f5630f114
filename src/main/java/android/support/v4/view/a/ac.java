package android.support.v4.view.a;

import android.os.Bundle;

import java.util.List;

/**
 * A node provider written against the compat node wrapper u; r asks it.
 */
abstract class ac {
    abstract u ai(int virtualViewId);

    abstract List<u> findAccessibilityNodeInfosByText(String text, int virtualViewId);

    abstract boolean performAction(int virtualViewId, int action, Bundle arguments);
}
