/*
 * Pages SoilCollection rows of the current tenant, newest update_time first, either by nullable
 * sync, deletion and creator filters or by track with enum filters. Each method builds limit and
 * offset from a 1-based page, adds one and() term per supplied filter after the tenant id, and
 * returns null when the query throws.
 */
package app.dao

import android.text.TextUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.SoilCollection
import com.elranix.lib_base.data.ormlite_db.table.SyncState

class SoilCollectionDao : BaseDao<SoilCollection, String>(SoilCollection::class.java) {
    override fun queryByPage(
        page: Int,
        pageSize: Int,
        syncType: Int?,
        deleteType: Int?,
        createUser: String?
    ): MutableList<SoilCollection>? {
        // Page 2 with pageSize 30 gives offset 30, so rows 31 to 60 come back.
        val offset = (page - 1) * pageSize
        try {
            dao2.queryBuilder().apply {
                orderBy("update_time", false)
                limit(pageSize.toLong())
                offset(offset.toLong())
            }.where().apply {
                eq("tenant_id", UserCache.instance.tenantId)
                if (syncType != null) {
                    and().eq("sync", syncType)
                }
                if (deleteType != null) {
                    and().eq("is_deleted", deleteType)
                }
                // A null or empty createUser adds no creator condition.
                if (!TextUtils.isEmpty(createUser)) {
                    and().eq("create_user", createUser)
                }
            }.prepare().let { dao2.query(it) }.run {
                return this
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun pageByTrack(
        page: Int, pageSize: Int,
        trackUuid: String,
        syncType: SyncState,
        deleteType: DeleteStatus
    ): List<SoilCollection>? {
        val offset = (page - 1) * pageSize
        try {
            dao2.queryBuilder().apply {
                orderBy("update_time", false)
                limit(pageSize.toLong())
                offset(offset.toLong())
            }.where().apply {
                eq("tenant_id", UserCache.instance.tenantId)
                // SyncState.ALL and DeleteStatus.ALL skip their condition; other members filter by
                // their value.
                if (syncType !== SyncState.ALL) {
                    and().eq("sync", syncType.value)
                }
                if (deleteType !== DeleteStatus.ALL) {
                    and().eq("is_deleted", deleteType.value)
                }
                and().eq("track_uuid", trackUuid)
            }.prepare().let {
                return dao2.query(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
