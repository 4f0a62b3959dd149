// Stand-in for the Android data binding runtime (androidx.databinding:databinding-runtime, not served here): only the members this app calls.
package androidx.databinding;

/**
 * Holder of binding adapters handed to the binders; this app declares none.
 */
public interface DataBindingComponent {
}
