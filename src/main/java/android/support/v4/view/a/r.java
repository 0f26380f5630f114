package android.support.v4.view.a;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

class r implements s {
    final t fO;
    final ac dT;

    r(t abstractAccessibilityNodeProviderCompatBridge, ac compat) {
        this.fO = abstractAccessibilityNodeProviderCompatBridge;
        this.dT = compat;
    }

    @Override
    public Object B(int virtualViewId) {
        u node = this.dT.ai(virtualViewId);
        if (node == null) {
            return null;
        }
        return node.by();
    }

    @Override
    public List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        List<u> nodes = this.dT.findAccessibilityNodeInfosByText(text, virtualViewId);
        List<Object> nodeInfos = new ArrayList();
        int infoCount = nodes.size();
        for (int i = 0; i < infoCount; i++) {
            nodeInfos.add(((u) nodes.get(i)).by());
        }
        return nodeInfos;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.dT.performAction(virtualViewId, action, arguments);
    }
}
