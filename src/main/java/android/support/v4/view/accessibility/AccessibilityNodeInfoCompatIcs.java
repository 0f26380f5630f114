/*
 * Gives the package the basic AccessibilityNodeInfo reads and writes while the node travels as
 * Object, so callers such as AccessibilityNodeInfoIcsImpl need no reference to the platform class.
 * Each method is one cast followed by one platform call, and the class holds no state. A non-node
 * object fails at the cast with ClassCastException, while null passes the cast and then throws
 * NullPointerException at the call.
 */
package android.support.v4.view.accessibility;

import android.graphics.Rect;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Each call forwards to the AccessibilityNodeInfo that info is.
 */
class AccessibilityNodeInfoCompatIcs {
    /**
     * The action is one ACTION_ bit that the platform ORs into the node's action mask, so adding
     * the same action twice leaves getActions unchanged.
     */
    static void addAction(Object info, int action) {
        ((AccessibilityNodeInfo) info).addAction(action);
    }

    /**
     * Nothing is returned: the bounds are written into outBounds, so the caller passes a Rect it
     * owns and reads it afterwards; getBoundsInScreen works the same way.
     */
    static void getBoundsInParent(Object info, Rect outBounds) {
        ((AccessibilityNodeInfo) info).getBoundsInParent(outBounds);
    }

    /**
     * Like the other setters here, the platform throws IllegalStateException when this is called
     * from an accessibility service, so values are set while a node is being built for one.
     */
    static void setContentDescription(Object info, CharSequence contentDescription) {
        ((AccessibilityNodeInfo) info).setContentDescription(contentDescription);
    }

    static void setClickable(Object info, boolean clickable) {
        ((AccessibilityNodeInfo) info).setClickable(clickable);
    }

    static void getBoundsInScreen(Object info, Rect outBounds) {
        ((AccessibilityNodeInfo) info).getBoundsInScreen(outBounds);
    }

    static void addChild(Object info, View child) {
        ((AccessibilityNodeInfo) info).addChild(child);
    }

    static void setText(Object info, CharSequence text) {
        ((AccessibilityNodeInfo) info).setText(text);
    }

    static void setFocusable(Object info, boolean focusable) {
        ((AccessibilityNodeInfo) info).setFocusable(focusable);
    }

    static void setBoundsInParent(Object info, Rect bounds) {
        ((AccessibilityNodeInfo) info).setBoundsInParent(bounds);
    }

    static void setParent(Object info, View parent) {
        ((AccessibilityNodeInfo) info).setParent(parent);
    }

    static void setClassName(Object info, CharSequence className) {
        ((AccessibilityNodeInfo) info).setClassName(className);
    }

    static void setFocused(Object info, boolean focused) {
        ((AccessibilityNodeInfo) info).setFocused(focused);
    }

    static void setBoundsInScreen(Object info, Rect bounds) {
        ((AccessibilityNodeInfo) info).setBoundsInScreen(bounds);
    }

    static void setSource(Object info, View source) {
        ((AccessibilityNodeInfo) info).setSource(source);
    }

    static void setAccessibilityFocused(Object info, boolean accessibilityFocused) {
        ((AccessibilityNodeInfo) info).setAccessibilityFocused(accessibilityFocused);
    }

    /**
     * The platform hands back a separate node object, and the caller is the one who should recycle
     * it when done.
     */
    static Object getParent(Object info) {
        return ((AccessibilityNodeInfo) info).getParent();
    }

    static void setSelected(Object info, boolean selected) {
        ((AccessibilityNodeInfo) info).setSelected(selected);
    }

    /**
     * The result is the OR of the added actions: a node given ACTION_FOCUS (1) and ACTION_CLICK
     * (16) returns 17.
     */
    static int getActions(Object info) {
        return ((AccessibilityNodeInfo) info).getActions();
    }

    static void setLongClickable(Object info, boolean longClickable) {
        ((AccessibilityNodeInfo) info).setLongClickable(longClickable);
    }

    static CharSequence getClassName(Object info) {
        return ((AccessibilityNodeInfo) info).getClassName();
    }

    static void setEnabled(Object info, boolean enabled) {
        ((AccessibilityNodeInfo) info).setEnabled(enabled);
    }

    static CharSequence getContentDescription(Object info) {
        return ((AccessibilityNodeInfo) info).getContentDescription();
    }

    static CharSequence getPackageName(Object info) {
        return ((AccessibilityNodeInfo) info).getPackageName();
    }

    static CharSequence getText(Object info) {
        return ((AccessibilityNodeInfo) info).getText();
    }

    static boolean isCheckable(Object info) {
        return ((AccessibilityNodeInfo) info).isCheckable();
    }

    static boolean isChecked(Object info) {
        return ((AccessibilityNodeInfo) info).isChecked();
    }

    static boolean isClickable(Object info) {
        return ((AccessibilityNodeInfo) info).isClickable();
    }

    static boolean isEnabled(Object info) {
        return ((AccessibilityNodeInfo) info).isEnabled();
    }

    static boolean isFocusable(Object info) {
        return ((AccessibilityNodeInfo) info).isFocusable();
    }

    static boolean isFocused(Object info) {
        return ((AccessibilityNodeInfo) info).isFocused();
    }

    static boolean isLongClickable(Object info) {
        return ((AccessibilityNodeInfo) info).isLongClickable();
    }

    static boolean isPassword(Object info) {
        return ((AccessibilityNodeInfo) info).isPassword();
    }

    static boolean isScrollable(Object info) {
        return ((AccessibilityNodeInfo) info).isScrollable();
    }

    static boolean isSelected(Object info) {
        return ((AccessibilityNodeInfo) info).isSelected();
    }

    /**
     * After this the node goes back to the platform's pool and must not be used; recycling the
     * same node twice makes the platform throw IllegalStateException.
     */
    static void recycle(Object info) {
        ((AccessibilityNodeInfo) info).recycle();
    }
}
