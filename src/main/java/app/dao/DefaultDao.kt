package app.dao

import com.elranix.lib_base.data.ormlite_db.table.CameraRecycleTable

/**
 * Uses BaseDao unchanged for CameraRecycleTable, keyed by String.
 */
class DefaultDao : BaseDao<CameraRecycleTable, String>(CameraRecycleTable::class.java) {
}
