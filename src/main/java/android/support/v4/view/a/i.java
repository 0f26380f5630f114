package android.support.v4.view.a;

/**
 * Makes the platform's node provider for a provider-compat.
 */
abstract class i {
    abstract Object a(ac bridge);
}
