/*
 * Wraps one MapUserIcon; awaiting build turns its avatar and background bitmaps into an
 * IconBitmapPair.
 */
package com.elranix.lib_base.widget.map

import com.elranix.lib_base.data.bean.MapUserIcon

internal class MapUserIconsBuilder(
    private val mapUserIcon: MapUserIcon
) {
    suspend fun build(): UserLocationOverlay.IconBitmapPair =
        UserLocationOverlay.createIconBitmapPair(mapUserIcon.avatarBm, mapUserIcon.bgBm)
}
