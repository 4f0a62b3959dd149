/*
 * Fetches project form records for a track from the remote source by track uuid, returning the
 * response or null.
 */
package com.dravivia.module_map.viewmodel

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.ProjFormRecordVO

internal suspend fun TrackRecordViewModel.fetchProjFormRecords(
    trackUuid: String
): BaseBean<RecordsPageBean<ProjFormRecordVO>>? {
    return model.remoteSource.getProjFormRecordByTrackUuidSuspend(trackId = trackUuid)
}
