/*
 * Holds one CastManager in a final field of a BaseBindingFragment subclass.
 */
package app.cast;

public final class CastManagerHolder extends BaseBindingFragment {
    public final CastManager manager;

    public CastManagerHolder(CastManager manager) {
        this.manager = manager;
    }
}
