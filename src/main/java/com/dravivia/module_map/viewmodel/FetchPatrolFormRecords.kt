/*
 * Fetches patrol form records for a track from the remote source, passing the track uuid as
 * formId.
 */
package com.dravivia.module_map.viewmodel

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.PatrolFormRecordVO

internal suspend fun TrackRecordViewModel.fetchPatrolFormRecords(
    trackUuid: String
): BaseBean<RecordsPageBean<PatrolFormRecordVO>>? {
    return model.remoteSource.getPatrolFormRecordByTrackUuidSuspend(formId = trackUuid)
}
