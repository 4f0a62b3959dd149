/*
 * Looks up a related record by uuid in a suspending call, and the result may be null.
 */
package app.mapmark

import com.elranix.lib_base.data.bean.TrackRelRecordTemp

/**
 * 关联记录数据源，按 uuid 返回关联详情。
 */
interface TrackRelRecordSource {
    suspend fun getTrackRelRecord(uuid: String): TrackRelRecordTemp?
}
