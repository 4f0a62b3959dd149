/*
 * A RecyclerView that trades places with a separate empty view. Each setAdapter call moves a data
 * observer from the old adapter to the new one. The observer shows the empty view and hides the
 * list whenever the item count is zero, and does the reverse otherwise.
 */
package com.elranix.lib_base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var emptyView: View? = null

    private var emptyObserver: AdapterDataObserver? = null

    /**
     * The view is only stored; its visibility changes on the adapter's next data notification, not
     * here.
     */
    fun setEmptyView(emptyView: View) {
        this.emptyView = emptyView
    }

    // 数据变化时根据条目数切换空视图
    private fun registerEmptyObserver() {
        emptyObserver = object : AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                setEmptyVisibility(adapter != null && adapter!!.itemCount == 0)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                setEmptyVisibility(adapter != null && adapter!!.itemCount == 0)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                setEmptyVisibility(adapter != null && adapter!!.itemCount == 0)
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                super.onItemRangeRemoved(positionStart, itemCount)
                setEmptyVisibility(adapter != null && adapter!!.itemCount == 0)
            }
        }
        // With a null adapter, the observer is created but never registered.
        this.adapter?.registerAdapterDataObserver(emptyObserver!!)
    }

    private fun setEmptyVisibility(isEmpty: Boolean) {
        emptyView?.setVisibility(if (isEmpty) View.VISIBLE else View.GONE)
        // With no empty view set, only the list's own visibility is toggled.
        this@EmptyRecyclerView.setVisibility(if (isEmpty) View.GONE else View.VISIBLE)
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // The observer is removed from the old adapter before super replaces this.adapter;
        // otherwise the old adapter would keep toggling visibility.
        emptyObserver?.let { this.adapter?.unregisterAdapterDataObserver(it) }
        super.setAdapter(adapter)
        registerEmptyObserver()
    }
}
