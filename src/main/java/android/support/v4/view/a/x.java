package android.support.v4.view.a;

/**
 * This wraps the given ac in an m that keeps both this object and the ac, then returns d.a's
 * result.
 */
class x extends i {
    x() {
    }

    @Override
    public Object a(ac bridge) {
        return d.a(new m(this, bridge));
    }
}
