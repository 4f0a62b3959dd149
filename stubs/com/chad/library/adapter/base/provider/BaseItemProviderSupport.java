// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by Maven Central): only the members this app calls.
package com.chad.library.adapter.base.provider;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

/**
 * Holds the adapter a provider is registered with. Kept in Java so that providers can read it both
 * as getAdapter() and as the property adapter, as the app's providers do.
 */
public abstract class BaseItemProviderSupport<T> {

    private BaseProviderMultiAdapter<T> adapter;

    /** The adapter this provider was added to, or null before addItemProvider. */
    public BaseProviderMultiAdapter<T> getAdapter() {
        return adapter;
    }

    /** Called by BaseProviderMultiAdapter.addItemProvider. */
    public void bindAdapter(BaseProviderMultiAdapter<T> adapter) {
        this.adapter = adapter;
    }
}
