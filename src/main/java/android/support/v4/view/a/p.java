package android.support.v4.view.a;

import android.graphics.Rect;
import android.view.View;

/**
 * Every override forwards its arguments unchanged to the static method of f with the same name and
 * parameter list. It adds no checks of its own, so null or invalid input is handled however f
 * handles it.
 */
abstract class p extends ad {
    p() {
    }

    @Override
    public void a(Object info, int action) {
        f.a(info, action);
    }

    @Override
    public void a(Object info, Rect outBounds) {
        f.a(info, outBounds);
    }

    @Override
    public void a(Object info, CharSequence contentDescription) {
        f.a(info, contentDescription);
    }

    @Override
    public void a(Object info, boolean clickable) {
        f.a(info, clickable);
    }

    @Override
    public void b(Object info, Rect outBounds) {
        f.b(info, outBounds);
    }

    @Override
    public void b(Object info, View child) {
        f.b(info, child);
    }

    @Override
    public void b(Object info, CharSequence text) {
        f.b(info, text);
    }

    @Override
    public void b(Object info, boolean focusable) {
        f.b(info, focusable);
    }

    @Override
    public void c(Object info, Rect outBounds) {
        f.c(info, outBounds);
    }

    @Override
    public void c(Object info, View child) {
        f.c(info, child);
    }

    @Override
    public void c(Object info, CharSequence contentDescription) {
        f.c(info, contentDescription);
    }

    @Override
    public void c(Object info, boolean focused) {
        f.c(info, focused);
    }

    @Override
    public void d(Object info, Rect bounds) {
        f.d(info, bounds);
    }

    @Override
    public void d(Object info, View root) {
        f.d(info, root);
    }

    @Override
    public void d(Object info, boolean accessibilityFocused) {
        f.d(info, accessibilityFocused);
    }

    /**
     * This returns f's object as is, with no wrapping, copying or null check.
     */
    @Override
    public Object e(Object info) {
        return f.e(info);
    }

    @Override
    public void e(Object info, boolean selected) {
        f.e(info, selected);
    }

    @Override
    public int f(Object info) {
        return f.f(info);
    }

    @Override
    public void f(Object info, boolean longClickable) {
        f.f(info, longClickable);
    }

    @Override
    public CharSequence g(Object info) {
        return f.g(info);
    }

    @Override
    public void g(Object info, boolean enabled) {
        f.g(info, enabled);
    }

    @Override
    public CharSequence h(Object info) {
        return f.h(info);
    }

    @Override
    public CharSequence i(Object info) {
        return f.i(info);
    }

    @Override
    public CharSequence j(Object info) {
        return f.j(info);
    }

    @Override
    public boolean k(Object info) {
        return f.k(info);
    }

    @Override
    public boolean l(Object info) {
        return f.l(info);
    }

    @Override
    public boolean m(Object info) {
        return f.m(info);
    }

    @Override
    public boolean n(Object info) {
        return f.n(info);
    }

    @Override
    public boolean o(Object info) {
        return f.o(info);
    }

    @Override
    public boolean p(Object info) {
        return f.p(info);
    }

    @Override
    public boolean q(Object info) {
        return f.q(info);
    }

    @Override
    public boolean r(Object info) {
        return f.r(info);
    }

    @Override
    public boolean s(Object info) {
        return f.s(info);
    }

    @Override
    public boolean t(Object info) {
        return f.t(info);
    }

    /**
     * This has the same pass-through rule as the rest of the class.
     */
    @Override
    public void u(Object info) {
        f.u(info);
    }
}
