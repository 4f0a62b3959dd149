// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by Maven Central): only the members this app calls.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * An adapter whose rows are drawn by item providers: getItemType picks the view type of each
 * item, and the provider registered for that type inflates, binds and handles clicks of the row.
 */
public abstract class BaseProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    private final SparseArray<BaseItemProvider<T>> itemProviders = new SparseArray<>();

    public BaseProviderMultiAdapter() {
        super(0);
    }

    /** The view type of the item at this position; must equal the itemViewType of a provider. */
    protected abstract int getItemType(List<? extends T> data, int position);

    public void addItemProvider(BaseItemProvider<T> provider) {
        provider.bindAdapter(this);
        itemProviders.put(provider.getItemViewType(), provider);
    }

    private BaseItemProvider<T> requireProvider(int viewType) {
        BaseItemProvider<T> provider = itemProviders.get(viewType);
        if (provider == null) {
            throw new IllegalStateException("ViewType: " + viewType + " has no item provider; add one with addItemProvider()");
        }
        return provider;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItemType(getData(), position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider<T> provider = requireProvider(viewType);
        provider.setContext(parent.getContext());
        BaseViewHolder holder = new BaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(provider.getLayoutId(), parent, false));
        provider.onViewHolderCreated(holder, viewType);
        return holder;
    }

    /** Row clicks go to the adapter's OnItemClickListener when one is set, else to the provider's onClick. */
    @Override
    protected void bindViewClickListener(BaseViewHolder viewHolder, int viewType) {
        super.bindViewClickListener(viewHolder, viewType);
        BaseItemProvider<T> provider = itemProviders.get(viewType);
        if (provider == null) {
            return;
        }
        viewHolder.itemView.setOnClickListener(v -> {
            int position = viewHolder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (getOnItemClickListener() != null) {
                setOnItemClick(v, position);
            } else {
                provider.onClick(viewHolder, v, getData().get(position), position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        requireProvider(holder.getItemViewType()).convert(holder, item);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item, List<Object> payloads) {
        requireProvider(holder.getItemViewType()).convert(holder, item, payloads);
    }
}
