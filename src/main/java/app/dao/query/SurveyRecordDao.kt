/*
 * TrackEntity2 DAO with two paged reads, one yielding RecordAndTaskBean items and one yielding
 * TrackEntity2 rows with nullable sync and delete filters.
 */
package app.dao.query

import com.elranix.lib_base.data.bean.RecordAndTaskBean
import com.elranix.lib_base.data.bean.TrackQueryDbParam
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2

interface SurveyRecordDao : BaseDao<TrackEntity2, String> {
    /**
     * ids is nullable yet has no default, so every call must pass it, null included.
     */
    fun queryTrackRecords(
        page: Int,
        pageSize: Int,
        ids: List<String>?,
        keyword: String? = null,
        param: TrackQueryDbParam? = null,
    ): List<RecordAndTaskBean>?

    fun queryAllByPage(
        page: Int,
        pageSize: Int,
        syncState: SyncState?,
        deleteStatus: DeleteStatus?,
        keyword: String? = null,
    ): List<TrackEntity2>?
}
