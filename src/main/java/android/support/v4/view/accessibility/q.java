/*
 * Empty subclass of l that adds no behavior of its own.
 */
package android.support.v4.view.accessibility;

class q extends l {
    q() {
    }
}
