package android.support.v4.view.a;

/**
 * This wraps the given ac in an r that keeps both this object and the ac, then returns o.a's
 * result.
 */
class t extends i {
    t() {
    }

    @Override
    public Object a(ac bridge) {
        return o.a(new r(this, bridge));
    }
}
