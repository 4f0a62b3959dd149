// Stand-in for the Android data binding runtime (androidx.databinding:databinding-runtime, not served here): only the members this app calls.
package androidx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Base of the data-binding classes: holds the inflated root view.
 */
public abstract class ViewDataBinding implements ViewBinding {

    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
