package android.support.v4.view.a;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Each call forwards to the AccessibilityNodeInfo that info is.
 */
class f {
    static void a(Object info, int action) {
        ((AccessibilityNodeInfo) info).addAction(action);
    }

    static void a(Object info, Rect outBounds) {
        ((AccessibilityNodeInfo) info).getBoundsInParent(outBounds);
    }

    static void a(Object info, CharSequence contentDescription) {
        ((AccessibilityNodeInfo) info).setContentDescription(contentDescription);
    }

    static void a(Object info, boolean clickable) {
        ((AccessibilityNodeInfo) info).setClickable(clickable);
    }

    static void b(Object info, Rect outBounds) {
        ((AccessibilityNodeInfo) info).getBoundsInScreen(outBounds);
    }

    static void b(Object info, View child) {
        ((AccessibilityNodeInfo) info).addChild(child);
    }

    static void b(Object info, CharSequence text) {
        ((AccessibilityNodeInfo) info).setText(text);
    }

    static void b(Object info, boolean focusable) {
        ((AccessibilityNodeInfo) info).setFocusable(focusable);
    }

    static void c(Object info, Rect bounds) {
        ((AccessibilityNodeInfo) info).setBoundsInParent(bounds);
    }

    static void c(Object info, View parent) {
        ((AccessibilityNodeInfo) info).setParent(parent);
    }

    static void c(Object info, CharSequence className) {
        ((AccessibilityNodeInfo) info).setClassName(className);
    }

    static void c(Object info, boolean focused) {
        ((AccessibilityNodeInfo) info).setFocused(focused);
    }

    static void d(Object info, Rect bounds) {
        ((AccessibilityNodeInfo) info).setBoundsInScreen(bounds);
    }

    static void d(Object info, View source) {
        ((AccessibilityNodeInfo) info).setSource(source);
    }

    static void d(Object info, boolean accessibilityFocused) {
        ((AccessibilityNodeInfo) info).setAccessibilityFocused(accessibilityFocused);
    }

    static Object e(Object info) {
        return ((AccessibilityNodeInfo) info).getParent();
    }

    static void e(Object info, boolean selected) {
        ((AccessibilityNodeInfo) info).setSelected(selected);
    }

    static int f(Object info) {
        return ((AccessibilityNodeInfo) info).getActions();
    }

    static void f(Object info, boolean longClickable) {
        ((AccessibilityNodeInfo) info).setLongClickable(longClickable);
    }

    static CharSequence g(Object info) {
        return ((AccessibilityNodeInfo) info).getClassName();
    }

    static void g(Object info, boolean enabled) {
        ((AccessibilityNodeInfo) info).setEnabled(enabled);
    }

    static CharSequence h(Object info) {
        return ((AccessibilityNodeInfo) info).getContentDescription();
    }

    static CharSequence i(Object info) {
        return ((AccessibilityNodeInfo) info).getPackageName();
    }

    static CharSequence j(Object info) {
        return ((AccessibilityNodeInfo) info).getText();
    }

    static boolean k(Object info) {
        return ((AccessibilityNodeInfo) info).isCheckable();
    }

    static boolean l(Object info) {
        return ((AccessibilityNodeInfo) info).isChecked();
    }

    static boolean m(Object info) {
        return ((AccessibilityNodeInfo) info).isClickable();
    }

    static boolean n(Object info) {
        return ((AccessibilityNodeInfo) info).isEnabled();
    }

    static boolean o(Object info) {
        return ((AccessibilityNodeInfo) info).isFocusable();
    }

    static boolean p(Object info) {
        return ((AccessibilityNodeInfo) info).isFocused();
    }

    static boolean q(Object info) {
        return ((AccessibilityNodeInfo) info).isLongClickable();
    }

    static boolean r(Object info) {
        return ((AccessibilityNodeInfo) info).isPassword();
    }

    static boolean s(Object info) {
        return ((AccessibilityNodeInfo) info).isScrollable();
    }

    static boolean t(Object info) {
        return ((AccessibilityNodeInfo) info).isSelected();
    }

    static void u(Object info) {
        ((AccessibilityNodeInfo) info).recycle();
    }
}
