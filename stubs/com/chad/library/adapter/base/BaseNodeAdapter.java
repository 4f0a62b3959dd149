// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by Maven Central): only the members this app calls.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A tree shown as a flat list: the data holds each node followed by its visible descendants, and
 * expand/collapse insert or remove the descendants of a BaseExpandNode.
 */
public abstract class BaseNodeAdapter extends BaseProviderMultiAdapter<BaseNode> {

    public BaseNodeAdapter() {
        super();
    }

    public void addNodeProvider(BaseNodeProvider provider) {
        addItemProvider(provider);
    }

    /** Sets the root nodes; children of expanded nodes (and of plain nodes) are listed after their parent. */
    @Override
    public void setList(Collection<? extends BaseNode> list) {
        super.setList(list == null ? null : flatten(list));
    }

    public int expand(int position) {
        return expandAt(position, true, true, null);
    }

    public int collapse(int position) {
        return collapseAt(position, true, true, null);
    }

    /**
     * Expands a collapsed node or collapses an expanded one. With animate the rows are inserted or
     * removed one range at a time, else the whole list is refreshed; notify false changes only the
     * data; the parent row is refreshed with parentPayload.
     */
    public int expandOrCollapse(int position, boolean animate, boolean notify, Object parentPayload) {
        BaseNode node = getItemOrNull(position);
        if (node instanceof BaseExpandNode && ((BaseExpandNode) node).isExpanded()) {
            return collapseAt(position, animate, notify, parentPayload);
        }
        return expandAt(position, animate, notify, parentPayload);
    }

    private int expandAt(int position, boolean animate, boolean notify, Object parentPayload) {
        BaseNode node = getItemOrNull(position);
        if (!(node instanceof BaseExpandNode) || ((BaseExpandNode) node).isExpanded()) {
            return 0;
        }
        BaseExpandNode expandNode = (BaseExpandNode) node;
        expandNode.setExpanded(true);
        List<BaseNode> children = expandNode.getChildNode() == null
                ? new ArrayList<>() : flatten(expandNode.getChildNode());
        getData().addAll(position + 1, children);
        if (notify) {
            if (animate) {
                notifyItemChanged(position, parentPayload);
                notifyItemRangeInserted(position + 1, children.size());
            } else {
                notifyDataSetChanged();
            }
        }
        return children.size();
    }

    private int collapseAt(int position, boolean animate, boolean notify, Object parentPayload) {
        BaseNode node = getItemOrNull(position);
        if (!(node instanceof BaseExpandNode) || !((BaseExpandNode) node).isExpanded()) {
            return 0;
        }
        BaseExpandNode expandNode = (BaseExpandNode) node;
        expandNode.setExpanded(false);
        Map<BaseNode, Boolean> descendants = new IdentityHashMap<>();
        collectDescendants(expandNode, descendants);
        List<BaseNode> data = getData();
        int count = 0;
        while (position + 1 < data.size() && descendants.containsKey(data.get(position + 1))) {
            data.remove(position + 1);
            count++;
        }
        if (notify) {
            if (animate) {
                notifyItemChanged(position, parentPayload);
                notifyItemRangeRemoved(position + 1, count);
            } else {
                notifyDataSetChanged();
            }
        }
        return count;
    }

    private static List<BaseNode> flatten(Collection<? extends BaseNode> nodes) {
        List<BaseNode> result = new ArrayList<>();
        for (BaseNode node : nodes) {
            if (node == null) {
                continue;
            }
            result.add(node);
            List<BaseNode> children = node.getChildNode();
            boolean open = !(node instanceof BaseExpandNode) || ((BaseExpandNode) node).isExpanded();
            if (open && children != null && !children.isEmpty()) {
                result.addAll(flatten(children));
            }
        }
        return result;
    }

    private static void collectDescendants(BaseNode node, Map<BaseNode, Boolean> into) {
        List<BaseNode> children = node.getChildNode();
        if (children == null) {
            return;
        }
        for (BaseNode child : children) {
            if (child != null && into.put(child, Boolean.TRUE) == null) {
                collectDescendants(child, into);
            }
        }
    }
}
