/*
 * Marker click handler that opens the voice print deploy screen and passes the clicked position's
 * uuid under the key "position_uuid".
 */
package com.elranix.lib_base.base.ui

import android.os.Bundle

import com.elranix.lib_base.data.ormlite_db.table.VcpPositionEntity

class VoicePrintPositionOpener(private val activity: BaseMapActivity) : (VcpPositionEntity) -> Unit {
    override fun invoke(it: VcpPositionEntity) {
        activity.navigate(
            "/work/VoicePrintMonitorDeployParentFragment",
            Bundle().apply {
            this.putString("position_uuid", it.uuid)
            })
    }
}
