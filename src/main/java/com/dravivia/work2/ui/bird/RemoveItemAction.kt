package com.dravivia.work2.ui.bird

import com.elranix.lib_base.adapter.ImageSelectAdapter

internal object RemoveItemAction : Function2<Int, ImageSelectAdapter, Unit> {
    override fun invoke(position: Int, adapter: ImageSelectAdapter) {
        // The item at position is removed from adapter; arguments arrive index first.
        adapter.removeAt(position)
    }
}
