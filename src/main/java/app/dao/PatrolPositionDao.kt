/*
 * Finds and deletes DeployCamera rows of the current tenant, matched by position_uuid, by row id,
 * or by either one together with device_uuid. Each where clause starts from tenant_id, so rows of
 * other tenants are never touched.
 */
package app.dao

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.DeployCamera

/**
 * @Desc 任务点位关联表
 */
class PatrolPositionDao : BaseDao<DeployCamera, String>(DeployCamera::class.java) {
    /**
     * 删除关联设备
     */
    fun deleteByPositionUuid(postionUuid: String): Int {
        // Loads the matching rows first, then deletes them as a collection. Returns the count that
        // dao2.delete reports, or 0 when the query returned null or a failure occurred.
        try {
            val qb = dao2.queryBuilder().where()
                .eq("tenant_id", UserCache.tenantId)
                .and().eq("position_uuid", postionUuid)
            val applies: List<DeployCamera>? = dao2.query(qb.prepare())
            if (applies != null) return dao2.delete(applies)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * A row must match both positionUuid and deviceUuid. Any failure gives null.
     */
    fun queryByPositionAndDevice(positionUuid: String, deviceUuid: String): List<DeployCamera>? {
        try {
            val qb = dao2.queryBuilder().where()
                .eq("tenant_id", UserCache.tenantId)
                .and().eq("position_uuid", positionUuid)
                .and().eq("device_uuid", deviceUuid)
            return dao2.query(qb.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Works like queryByPositionAndDevice but matches the row id instead of position_uuid.
     */
    fun queryByUuidAndDevice(uuid: String, deviceUuid: String): List<DeployCamera>? {
        try {
            val qb = dao2.queryBuilder().where()
                .eq("tenant_id", UserCache.tenantId)
                .and().eq("id", uuid)
                .and().eq("device_uuid", deviceUuid)
            return dao2.query(qb.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
