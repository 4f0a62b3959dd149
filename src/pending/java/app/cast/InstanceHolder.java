/*
 * An eagerly created shared instance of a class that has no state.
 */
package app.cast;

public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
