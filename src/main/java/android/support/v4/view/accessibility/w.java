/*
 * Implements v with no effect: ag always returns null and every setter ignores its arguments, so
 * callers must accept a null object here.
 */
package android.support.v4.view.accessibility;

class w implements v {
    w() {
    }

    @Override
    public Object ag() {
        return null;
    }

    @Override
    public void b(Object range, int gridWidth) {
    }

    @Override
    public void c(Object range, int gridHeight) {
    }

    @Override
    public void d(Object range, int type) {
    }

    @Override
    public void f(Object range, boolean heading) {
    }
}
