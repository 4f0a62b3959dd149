/*
 * Pages through WaterCollection rows of the current tenant, sorted by update_time with the newest
 * first. queryTrackPoints narrows to one track and takes enum filters whose ALL value means no
 * filter. queryByPage takes nullable Int filters and an optional creator instead.
 */
package app.dao

import android.text.TextUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.data.ormlite_db.table.WaterCollection

class WaterCollectionDao : BaseDao<WaterCollection, String>(WaterCollection::class.java) {

    fun queryTrackPoints(
        page: Int, count: Int, trackUuid: String,
        sync: SyncState, delete: DeleteStatus
    ): MutableList<WaterCollection>? {
        // page is 1-based: page 3 with count 20 gives offset 40.
        val offset = (page - 1) * count
        try {
            val orderBy = dao2.queryBuilder()
                .orderBy("update_time", false)
                .limit(count.toLong())
                .offset(offset.toLong())
            val qb = orderBy.where()
            qb.eq("tenant_id", UserCache.tenantId)
            // SyncState.ALL and DeleteStatus.ALL add no filter. Any other value is compared
            // through its value field.
            if (sync != SyncState.ALL) qb.and().eq("sync", sync.value)
            if (delete != DeleteStatus.ALL) qb.and().eq("is_deleted", delete.value)
            // The track filter is always applied, after the optional ones.
            qb.and().eq("track_uuid", trackUuid)
            return dao2.query(qb.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    override fun queryByPage(
        page: Int, count: Int, sync: Int?,
        isDeleted: Int?, createUser: String?
    ): List<WaterCollection>? {
        // A null sync or isDeleted, or an empty createUser, drops that filter. The offset uses the
        // same 1-based page rule as queryTrackPoints.
        val offset = (page - 1) * count
        try {
            val orderBy = dao2.queryBuilder()
                .orderBy("update_time", false)
                .limit(count.toLong())
                .offset(offset.toLong())
            val qb = orderBy.where()
            qb.eq("tenant_id", UserCache.tenantId)
            sync?.let { qb.and().eq("sync", it) }
            isDeleted?.let { qb.and().eq("is_deleted", it) }
            if (!TextUtils.isEmpty(createUser)) qb.and().eq("create_user", createUser)

            return dao2.query(qb.prepare())
        } catch (e: Exception) {
            // Any failure is printed and the method returns null.
            e.printStackTrace()
        }

        return null
    }
}
