package callback;

/**
 * Receives each value a binding.LiveValue is set to. The default ignores it, so a class may
 * implement this without methods of its own.
 */
public interface Callback {
    default void onValue(Object value) {
    }
}
