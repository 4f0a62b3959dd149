// Stand-in for BaseRecyclerViewAdapterHelper 3.x (not served by Maven Central): only the members this app calls.
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Draws the rows of one view type of a BaseProviderMultiAdapter: itemViewType is the type it
 * handles and layoutId the layout inflated for it.
 */
abstract class BaseItemProvider<T> : BaseItemProviderSupport<T>() {

    /** Set from the parent view when the adapter first creates a holder for this provider. */
    lateinit var context: Context

    abstract val itemViewType: Int

    @get:LayoutRes
    abstract val layoutId: Int

    abstract fun convert(helper: BaseViewHolder, item: T)

    /** Partial bind for notifyItemChanged(position, payload). */
    open fun convert(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    /** Called once for each new holder of this provider's type. */
    open fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {}

    /** Row click, delivered when the adapter has no OnItemClickListener. */
    open fun onClick(helper: BaseViewHolder, view: View, data: T, position: Int) {}
}
