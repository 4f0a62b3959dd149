/*
 * Reads PlantCollection rows of the current tenant, newest first. Rows come either for one track
 * created by the current user or as a page with optional filters.
 */
package app.dao

import android.text.TextUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.PlantCollection

class PlantCollectionDao : BaseDao<PlantCollection, String>(PlantCollection::class.java) {
    fun queryByTrackUuid(trackUuid: String): List<PlantCollection>? {
        try {
            val orderBy = dao2.queryBuilder()
                .orderBy("create_time", false)
            val qb = orderBy.where()
            // Both the tenant and the creator come from UserCache. The let returns the where
            // chain, so the track filter is added with and() after them.
            UserCache.let { user ->
                qb.eq("tenant_id", user.tenantId)
                    .and().eq("create_user", user.userId)
            }.and().eq("track_uuid", trackUuid)

            // Rows come back sorted by create_time, newest first. Any failure gives null.
            return dao2.query(qb.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    override fun queryByPage(
        page: Int, count: Int, sync: Int?,
        isDeleted: Int?, createUser: String?
    ): List<PlantCollection>? {
        // page is 1-based: page 2 with count 15 gives offset 15.
        val offset = (page - 1) * count
        try {
            val orderBy = dao2.queryBuilder()
                .orderBy("update_time", false)
                .limit(count.toLong())
                .offset(offset.toLong())
            val qb = orderBy.where()
            qb.eq("tenant_id", UserCache.tenantId)
            // A null sync or isDeleted, or an empty createUser, drops that filter. Rows are sorted
            // by update_time, newest first.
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
