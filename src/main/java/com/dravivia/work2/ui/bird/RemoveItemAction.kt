package com.dravivia.work2.ui.bird

import com.elranix.lib_base.adapter.ImageSelectAdapter

internal object RemoveItemAction : Function2<Int, ImageSelectAdapter, Unit> {
    override fun invoke(p1: Int, p2: ImageSelectAdapter) {
        // Position p1 is removed from p2; arguments arrive index first.
        p2.removeAt(p1)
    }
}
