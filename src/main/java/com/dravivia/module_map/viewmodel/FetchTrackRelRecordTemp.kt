/*
 * Delegates to TrackRelRecordAggregator to build the related-record result for one track uuid.
 */
package com.dravivia.module_map.viewmodel

import com.elranix.lib_base.data.bean.TrackRelRecordTemp
import com.dravivia.base.service.TrackRelRecordAggregator

suspend fun fetchTrackRelRecordTemp(trackUuid: String): TrackRelRecordTemp =
    TrackRelRecordAggregator.aggregate(trackUuid)
