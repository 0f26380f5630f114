package android.support.v4.view.a;

/**
 * The bridge that x hands to d: r's answers from the provider-compat, kept with its x.
 */
class m extends r {
    final x owner;

    m(x owner, ac compat) {
        super(null, compat);
        this.owner = owner;
    }
}
