/*
 * Declares ag, which returns an Object, and four setters that each apply one value to an Object
 * argument.
 */
package android.support.v4.view.accessibility;

interface v {
    Object ag();

    void b(Object range, int gridWidth);

    void c(Object range, int gridHeight);

    void d(Object range, int type);

    void f(Object range, boolean heading);
}
