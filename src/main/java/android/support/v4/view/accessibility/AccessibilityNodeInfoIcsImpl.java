/*
 * Implements the basic node calls of AccessibilityNodeInfoImpl by forwarding to
 * AccessibilityNodeInfoCompatIcs. It leaves canOpenPopup, getMaxTextLength, isDismissable and
 * their three setters abstract, so it stays abstract and AccessibilityNodeInfoKitKatImpl fills
 * those in. Because nothing is stored, one instance can answer for any number of nodes, and each
 * call's effect depends only on the node passed in.
 */
package android.support.v4.view.accessibility;

import android.graphics.Rect;
import android.view.View;

/**
 * Every override forwards its arguments unchanged to the static method of
 * AccessibilityNodeInfoCompatIcs with the same name and parameter list. It adds no checks of its
 * own, so null or invalid input is handled however AccessibilityNodeInfoCompatIcs handles it.
 */
abstract class AccessibilityNodeInfoIcsImpl extends AccessibilityNodeInfoImpl {
    /**
     * Package-private and empty; since the class is abstract it only runs as the first step of a
     * subclass constructor.
     */
    AccessibilityNodeInfoIcsImpl() {
    }

    @Override
    public void addAction(Object info, int action) {
        // Adding an action widens what getActions later reports for the same node; it does not
        // replace earlier actions.
        AccessibilityNodeInfoCompatIcs.addAction(info, action);
    }

    @Override
    public void getBoundsInParent(Object info, Rect outBounds) {
        // The result arrives in outBounds rather than as a return value, so the same Rect can be
        // reused across calls; it holds whatever the last call wrote.
        AccessibilityNodeInfoCompatIcs.getBoundsInParent(info, outBounds);
    }

    @Override
    public void setContentDescription(Object info, CharSequence contentDescription) {
        AccessibilityNodeInfoCompatIcs.setContentDescription(info, contentDescription);
    }

    @Override
    public void setClickable(Object info, boolean clickable) {
        // Setting the clickable flag does not add ACTION_CLICK; the action mask changes only
        // through addAction.
        AccessibilityNodeInfoCompatIcs.setClickable(info, clickable);
    }

    @Override
    public void getBoundsInScreen(Object info, Rect outBounds) {
        AccessibilityNodeInfoCompatIcs.getBoundsInScreen(info, outBounds);
    }

    @Override
    public void addChild(Object info, View child) {
        // Each call adds a child entry for a whole View; a virtual child cannot be added through
        // this signature.
        AccessibilityNodeInfoCompatIcs.addChild(info, child);
    }

    @Override
    public void setText(Object info, CharSequence text) {
        AccessibilityNodeInfoCompatIcs.setText(info, text);
    }

    @Override
    public void setFocusable(Object info, boolean focusable) {
        AccessibilityNodeInfoCompatIcs.setFocusable(info, focusable);
    }

    @Override
    public void setBoundsInParent(Object info, Rect bounds) {
        AccessibilityNodeInfoCompatIcs.setBoundsInParent(info, bounds);
    }

    @Override
    public void setParent(Object info, View parent) {
        // The parent is given as a View, so the node's parent becomes that view's own node rather
        // than a virtual one.
        AccessibilityNodeInfoCompatIcs.setParent(info, parent);
    }

    @Override
    public void setClassName(Object info, CharSequence className) {
        AccessibilityNodeInfoCompatIcs.setClassName(info, className);
    }

    @Override
    public void setFocused(Object info, boolean focused) {
        AccessibilityNodeInfoCompatIcs.setFocused(info, focused);
    }

    @Override
    public void setBoundsInScreen(Object info, Rect bounds) {
        AccessibilityNodeInfoCompatIcs.setBoundsInScreen(info, bounds);
    }

    @Override
    public void setSource(Object info, View source) {
        AccessibilityNodeInfoCompatIcs.setSource(info, source);
    }

    @Override
    public void setAccessibilityFocused(Object info, boolean accessibilityFocused) {
        // Writes the accessibility-focus flag, which is separate from the input focus written by
        // setFocused.
        AccessibilityNodeInfoCompatIcs.setAccessibilityFocused(info, accessibilityFocused);
    }

    /**
     * This returns AccessibilityNodeInfoCompatIcs's object as is, with no wrapping, copying or null
     * check.
     */
    @Override
    public Object getParent(Object info) {
        return AccessibilityNodeInfoCompatIcs.getParent(info);
    }

    @Override
    public void setSelected(Object info, boolean selected) {
        AccessibilityNodeInfoCompatIcs.setSelected(info, selected);
    }

    @Override
    public int getActions(Object info) {
        // The returned int is a bit mask; test one action with a check such as (getActions(info) &
        // ACTION_CLICK) != 0 rather than comparing for equality.
        return AccessibilityNodeInfoCompatIcs.getActions(info);
    }

    @Override
    public void setLongClickable(Object info, boolean longClickable) {
        AccessibilityNodeInfoCompatIcs.setLongClickable(info, longClickable);
    }

    @Override
    public CharSequence getClassName(Object info) {
        return AccessibilityNodeInfoCompatIcs.getClassName(info);
    }

    @Override
    public void setEnabled(Object info, boolean enabled) {
        AccessibilityNodeInfoCompatIcs.setEnabled(info, enabled);
    }

    @Override
    public CharSequence getContentDescription(Object info) {
        // Content description and text are separate values on the node; setting one never fills in
        // the other.
        return AccessibilityNodeInfoCompatIcs.getContentDescription(info);
    }

    @Override
    public CharSequence getPackageName(Object info) {
        return AccessibilityNodeInfoCompatIcs.getPackageName(info);
    }

    @Override
    public CharSequence getText(Object info) {
        return AccessibilityNodeInfoCompatIcs.getText(info);
    }

    @Override
    public boolean isCheckable(Object info) {
        return AccessibilityNodeInfoCompatIcs.isCheckable(info);
    }

    @Override
    public boolean isChecked(Object info) {
        return AccessibilityNodeInfoCompatIcs.isChecked(info);
    }

    @Override
    public boolean isClickable(Object info) {
        return AccessibilityNodeInfoCompatIcs.isClickable(info);
    }

    @Override
    public boolean isEnabled(Object info) {
        return AccessibilityNodeInfoCompatIcs.isEnabled(info);
    }

    @Override
    public boolean isFocusable(Object info) {
        return AccessibilityNodeInfoCompatIcs.isFocusable(info);
    }

    @Override
    public boolean isFocused(Object info) {
        return AccessibilityNodeInfoCompatIcs.isFocused(info);
    }

    @Override
    public boolean isLongClickable(Object info) {
        return AccessibilityNodeInfoCompatIcs.isLongClickable(info);
    }

    @Override
    public boolean isPassword(Object info) {
        return AccessibilityNodeInfoCompatIcs.isPassword(info);
    }

    @Override
    public boolean isScrollable(Object info) {
        return AccessibilityNodeInfoCompatIcs.isScrollable(info);
    }

    @Override
    public boolean isSelected(Object info) {
        return AccessibilityNodeInfoCompatIcs.isSelected(info);
    }

    /**
     * This has the same pass-through rule as the rest of the class.
     */
    @Override
    public void recycle(Object info) {
        AccessibilityNodeInfoCompatIcs.recycle(info);
    }
}
