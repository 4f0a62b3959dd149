/*
 * Delete handler for the image grid; removes the item at the given position from the adapter.
 */
package com.lanlemex.facility.ui

import com.elranix.lib_base.adapter.ImageSelectAdapter

object RemovePictureAction : Function2<Int, ImageSelectAdapter, Unit> {
    override fun invoke(
        position: Int,
        adapter: ImageSelectAdapter
    ) {
        adapter.removeAt(position)
    }
}
