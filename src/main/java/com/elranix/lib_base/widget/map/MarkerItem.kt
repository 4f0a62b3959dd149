/*
 * Serializable list entry for a multi-type adapter. It holds one uploaded marker with its title,
 * checked state and geometry kind.
 */
package com.elranix.lib_base.widget.map

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elranix.lib_base.R
import com.elranix.lib_base.data.bean.UploadMarkerBean
import java.io.Serializable

class MarkerItem(override val itemType: Int) : MultiItemEntity, Serializable {
    companion object {
        /**
         * Maps a geometry type name to markerType: "Point" gives 1, "LineString" gives 2 and
         * "Polygon" gives 3. Any other name, including a different letter case, gives TYPE_NONE.
         */
        fun geometryToMarkerType(geometryType: String): Int {
            return when (geometryType) {
                "Point" -> 1
                "LineString" -> 2
                "Polygon" -> 3
                else -> TYPE_NONE
            }
        }

        const val TYPE_NONE = 0
        /**
         * These are values for itemType and are separate from markerType. TITLE_VIEW and INFO_VIEW
         * equal 1 and 2, the same numbers as point and line, so the two kinds of value must not be
         * mixed.
         */
        const val TITLE_VIEW = 1
        const val INFO_VIEW = 2
    }

    /** 1 点，2 线，3 面，其它为 TYPE_NONE */
    var markerType: Int = TYPE_NONE
    var title: String? = null
    var uploadMarkerBean: UploadMarkerBean? = null
    var checked: Boolean = false

    /**
     * Returns the icon for markerType, or 0 for TYPE_NONE or any other value.
     */
    fun getImgId(): Int {
        return when (markerType) {
            1 -> R.drawable.ic_marker_dot
            2 -> R.drawable.ic_marker_line
            3 -> R.drawable.ic_marker_area
            else -> 0
        }
    }
}
