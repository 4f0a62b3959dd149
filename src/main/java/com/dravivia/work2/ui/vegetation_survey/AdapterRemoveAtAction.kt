/*
 * Function object that removes the item at the given position from an image selection adapter.
 */
package com.dravivia.work2.ui.vegetation_survey

import com.elranix.lib_base.adapter.ImageSelectAdapter

object AdapterRemoveAtAction : (Int, ImageSelectAdapter) -> Unit {
    override fun invoke(position: Int, adapter: ImageSelectAdapter) {
        adapter.removeAt(position)
    }
}
