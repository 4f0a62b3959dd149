/*
 * Query filter for the picture selector: in mode 1 it flags media wider or taller than 30,000 px
 * or above 250 million pixels, null media is always flagged, and other modes flag nothing.
 */
package com.elranix.lib_base.pictureselector

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnQueryFilterListener

internal class MediaSizeFilter(
    private val filterType: Int
) : OnQueryFilterListener {
    private val maxDimension = 30_000
    private val maxPixels = 250_000_000

    override fun onFilter(media: LocalMedia?): Boolean {
        val info = media ?: return true
        return when (filterType) {
            // The side checks run first, so the Int product is only computed when both sides are
            // at most 30,000 and cannot overflow.
            1 -> info.width > maxDimension ||
                info.height > maxDimension ||
                info.width * info.height > maxPixels

            else -> false
        }
    }
}
