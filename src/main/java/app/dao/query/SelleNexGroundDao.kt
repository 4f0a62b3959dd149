/*
 * SelleNexGround DAO with a paged list filtered by a required keyword plus sync and delete state.
 */
package app.dao.query

import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.data.ormlite_db.table.SelleNexGround

interface SelleNexGroundDao: BaseDao<SelleNexGround, String> {

    /**
     * Defaults match getRecordList: SyncState.ALL and DeleteStatus.UN_DEL.
     */
    fun getSelleNexGround(
        page: Int,
        pageSize: Int,
        keyword: String,
        syncState: SyncState = SyncState.ALL,
        deleteStatus: DeleteStatus = DeleteStatus.UN_DEL
    ):List<SelleNexGround>?
}
