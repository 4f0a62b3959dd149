/*
 * Looks up stored UploadLog rows by API url and hash codes within the current tenant.
 */
package app.dao

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.UploadLog

class HttpRecordDao : BaseDao<UploadLog, String>(UploadLog::class.java) {

    /**
     * Returns at most one row (limit 1) whose url, msg_hash_code and content_hash_code all match
     * in the tenant; an empty list means no such row is stored.
     */
    fun queryByHash(api: String, msgHashCode: Int?, contentHashCode: Int?): List<UploadLog>? {
        return try {
            val queryBuilder = getDao2().queryBuilder()
            queryBuilder?.limit(1)
            queryBuilder?.offset(0)
            val where = queryBuilder.where()
            where?.eq("tenant_id", UserCache.instance.tenantId)
            where.and()?.eq("msg_hash_code", msgHashCode)
            where.and()?.eq("content_hash_code", contentHashCode)
            where.and()?.eq("url", api)
            getDao2().query(where?.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
