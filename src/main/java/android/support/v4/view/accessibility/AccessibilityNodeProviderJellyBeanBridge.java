/*
 * Answers the platform provider's queries from the provider-compat: nodes are unwrapped from their
 * AccessibilityNodeInfoCompat holders, and actions pass straight through with their result.
 */
package android.support.v4.view.accessibility;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

class AccessibilityNodeProviderJellyBeanBridge implements AccessibilityNodeInfoBridge {
    final AccessibilityNodeProviderJellyBeanImpl impl;
    final AccessibilityNodeProviderCompat compat;

    AccessibilityNodeProviderJellyBeanBridge(AccessibilityNodeProviderJellyBeanImpl impl,
            AccessibilityNodeProviderCompat compat) {
        this.impl = impl;
        this.compat = compat;
    }

    @Override
    public Object createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat node = this.compat.createAccessibilityNodeInfo(virtualViewId);
        // A null from the provider-compat becomes null here instead of a NullPointerException from
        // getInfo.
        if (node == null) {
            return null;
        }
        return node.getInfo();
    }

    @Override
    public List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        // The list must be non-null; an empty one gives an empty result, and a null element throws
        // NullPointerException at getInfo.
        List<AccessibilityNodeInfoCompat> nodes = this.compat.findAccessibilityNodeInfosByText(text, virtualViewId);
        // A new list is built on each call in the same order, so two compat nodes give a
        // two-element list of their platform nodes.
        List<Object> nodeInfos = new ArrayList();
        int infoCount = nodes.size();
        for (int i = 0; i < infoCount; i++) {
            nodeInfos.add(nodes.get(i).getInfo());
        }
        return nodeInfos;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.compat.performAction(virtualViewId, action, arguments);
    }
}
