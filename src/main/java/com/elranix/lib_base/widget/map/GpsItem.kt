/*
 * List entry for a multi-type adapter. Its item type picks the row kind, and it holds either
 * optional GPS data or plain text.
 */
package com.elranix.lib_base.widget.map

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elranix.lib_base.data.bean.GpsDataBean

class GpsItem(override val itemType: Int) : MultiItemEntity {
    companion object

    var gpsData: GpsDataBean? = null
    var text: String? = null
}
