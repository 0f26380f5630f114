/*
 * Declares, in one abstract class, every node call the package routes through an implementation
 * object, with each node typed as Object so callers never name the platform class. The first
 * thirty-five calls are implemented by AccessibilityNodeInfoIcsImpl and the last six by
 * AccessibilityNodeInfoKitKatImpl, so a concrete implementation must supply all forty-one.
 */
package android.support.v4.view.accessibility;

import android.graphics.Rect;
import android.view.View;

/**
 * The node-info calls that AccessibilityNodeInfoIcsImpl and AccessibilityNodeInfoKitKatImpl answer
 * for a platform level.
 */
abstract class AccessibilityNodeInfoImpl {
    public abstract void addAction(Object info, int action);

    public abstract void getBoundsInParent(Object info, Rect outBounds);

    public abstract void setContentDescription(Object info, CharSequence contentDescription);

    public abstract void setClickable(Object info, boolean clickable);

    public abstract void getBoundsInScreen(Object info, Rect outBounds);

    public abstract void addChild(Object info, View child);

    public abstract void setText(Object info, CharSequence text);

    public abstract void setFocusable(Object info, boolean focusable);

    public abstract void setBoundsInParent(Object info, Rect bounds);

    public abstract void setParent(Object info, View parent);

    public abstract void setClassName(Object info, CharSequence className);

    public abstract void setFocused(Object info, boolean focused);

    public abstract void setBoundsInScreen(Object info, Rect bounds);

    public abstract void setSource(Object info, View source);

    public abstract void setAccessibilityFocused(Object info, boolean accessibilityFocused);

    /**
     * The parent comes back as Object, like every node here, so the caller casts or wraps it
     * itself.
     */
    public abstract Object getParent(Object info);

    public abstract void setSelected(Object info, boolean selected);

    public abstract int getActions(Object info);

    public abstract void setLongClickable(Object info, boolean longClickable);

    public abstract CharSequence getClassName(Object info);

    public abstract void setEnabled(Object info, boolean enabled);

    public abstract CharSequence getContentDescription(Object info);

    public abstract CharSequence getPackageName(Object info);

    public abstract CharSequence getText(Object info);

    public abstract boolean isCheckable(Object info);

    public abstract boolean isChecked(Object info);

    public abstract boolean isClickable(Object info);

    public abstract boolean isEnabled(Object info);

    public abstract boolean isFocusable(Object info);

    public abstract boolean isFocused(Object info);

    public abstract boolean isLongClickable(Object info);

    public abstract boolean isPassword(Object info);

    public abstract boolean isScrollable(Object info);

    public abstract boolean isSelected(Object info);

    /**
     * After recycle, the node passed in should not be handed to any other method of this class.
     */
    public abstract void recycle(Object info);

    /**
     * From here on are the six calls AccessibilityNodeInfoIcsImpl leaves abstract; a subclass of
     * it that omits them does not compile unless it is abstract too.
     */
    public abstract boolean canOpenPopup(Object info);

    public abstract int getMaxTextLength(Object info);

    public abstract boolean isDismissable(Object info);

    public abstract void setMaxTextLength(Object info, int maxTextLength);

    public abstract void setCanOpenPopup(Object info, boolean canOpenPopup);

    public abstract void setDismissable(Object info, boolean dismissable);
}
