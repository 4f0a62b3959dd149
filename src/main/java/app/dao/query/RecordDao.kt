/*
 * FormRecord DAO adding a paged list filtered by keyword, sync state and delete status.
 */
package app.dao.query

import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.data.ormlite_db.table.SyncState

interface RecordDao: BaseDao<FormRecord, String> {

    /**
     * keyword is required; the states default to SyncState.ALL and DeleteStatus.UN_DEL.
     */
    fun getRecordList(
        page: Int,
        pageSize: Int,
        keyword: String,
        syncState:SyncState = SyncState.ALL,
        deleteStatus:DeleteStatus = DeleteStatus.UN_DEL
    ): List<FormRecord>?
}
