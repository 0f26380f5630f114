package android.support.v4.view.accessibility;

/**
 * The base that q extends; q adds nothing, and nothing is called on either.
 */
class l {
}
