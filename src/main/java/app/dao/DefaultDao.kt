package app.dao

import com.elranix.lib_base.data.ormlite_db.table.CameraRecycleEntity2

/**
 * Uses BaseDao unchanged for CameraRecycleEntity2, keyed by String.
 */
class DefaultDao : BaseDao<CameraRecycleEntity2, String>(CameraRecycleEntity2::class.java) {
}
