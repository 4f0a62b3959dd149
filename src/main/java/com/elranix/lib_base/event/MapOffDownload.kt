/*
 * Event carrying an OfflineMap table entity in a reassignable property.
 */
package com.elranix.lib_base.event

import androidx.annotation.Keep
import com.elranix.lib_base.data.ormlite_db.table.OfflineMap
import com.jeremyliao.liveeventbus.core.LiveEvent

@Keep
data class MapOffDownload(var offlineMapEntity: OfflineMap) : LiveEvent
