package android.support.v4.view.a;

/**
 * This extends p with further calls to static methods of j. Each passes its arguments through and
 * returns j's result unchanged.
 */
class y extends p {
    y() {
    }

    @Override
    public boolean B(Object info) {
        return j.B(info);
    }

    @Override
    public int C(Object info) {
        return j.C(info);
    }

    @Override
    public boolean D(Object info) {
        return j.D(info);
    }

    @Override
    public void e(Object info, int maxTextLength) {
        j.e(info, maxTextLength);
    }

    @Override
    public void h(Object info, boolean canOpenPopup) {
        j.h(info, canOpenPopup);
    }

    @Override
    public void j(Object info, boolean dismissable) {
        j.i(info, dismissable);
    }
}
