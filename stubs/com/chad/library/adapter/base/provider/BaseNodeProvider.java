// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by Maven Central): only the members this app calls.
package com.chad.library.adapter.base.provider;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

/** A provider of a BaseNodeAdapter; its adapter is typed as the node adapter (for expand/collapse). */
public abstract class BaseNodeProvider extends BaseItemProvider<BaseNode> {

    @Override
    public BaseNodeAdapter getAdapter() {
        BaseProviderMultiAdapter<BaseNode> adapter = super.getAdapter();
        return adapter instanceof BaseNodeAdapter ? (BaseNodeAdapter) adapter : null;
    }
}
