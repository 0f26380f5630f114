package android.support.v4.view.a;

import android.graphics.Rect;
import android.view.View;

/**
 * The node-info calls that p and y answer for a platform level.
 */
abstract class ad {
    public abstract void a(Object info, int action);

    public abstract void a(Object info, Rect outBounds);

    public abstract void a(Object info, CharSequence contentDescription);

    public abstract void a(Object info, boolean clickable);

    public abstract void b(Object info, Rect outBounds);

    public abstract void b(Object info, View child);

    public abstract void b(Object info, CharSequence text);

    public abstract void b(Object info, boolean focusable);

    public abstract void c(Object info, Rect outBounds);

    public abstract void c(Object info, View child);

    public abstract void c(Object info, CharSequence contentDescription);

    public abstract void c(Object info, boolean focused);

    public abstract void d(Object info, Rect bounds);

    public abstract void d(Object info, View root);

    public abstract void d(Object info, boolean accessibilityFocused);

    public abstract Object e(Object info);

    public abstract void e(Object info, boolean selected);

    public abstract int f(Object info);

    public abstract void f(Object info, boolean longClickable);

    public abstract CharSequence g(Object info);

    public abstract void g(Object info, boolean enabled);

    public abstract CharSequence h(Object info);

    public abstract CharSequence i(Object info);

    public abstract CharSequence j(Object info);

    public abstract boolean k(Object info);

    public abstract boolean l(Object info);

    public abstract boolean m(Object info);

    public abstract boolean n(Object info);

    public abstract boolean o(Object info);

    public abstract boolean p(Object info);

    public abstract boolean q(Object info);

    public abstract boolean r(Object info);

    public abstract boolean s(Object info);

    public abstract boolean t(Object info);

    public abstract void u(Object info);

    public abstract boolean B(Object info);

    public abstract int C(Object info);

    public abstract boolean D(Object info);

    public abstract void e(Object info, int maxTextLength);

    public abstract void h(Object info, boolean canOpenPopup);

    public abstract void j(Object info, boolean dismissable);
}
