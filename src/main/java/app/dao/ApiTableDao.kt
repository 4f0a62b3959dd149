/*
 * Looks up the DataSyncTime rows for the current tenant and user by table entity name, and narrows
 * them by api when one is given. Any exception is printed and turns into a null result, not a
 * thrown error.
 */
package app.dao

import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.DataSyncTime
import com.j256.ormlite.stmt.Where

class ApiTableDao : BaseDao<DataSyncTime, String>(DataSyncTime::class.java) {

    fun queryByTableName(tableName: String, api: String?): MutableList<DataSyncTime>? {
        try {
            val queryBuilder = dao2.queryBuilder()
            val where: Where<DataSyncTime, String> = queryBuilder.where()
            val userCache = UserCache
            where.eq("tenant_id", userCache.tenantId).and().eq("table_entity_name", tableName).and().eq("create_user", userCache.userId)
            // When StringUtils.isEmpty(api) holds, the api column is not filtered.
            if (StringUtils.isEmpty(api)) {
                return dao2.query(where.prepare())
            }
            where.and().eq("api", api)
            return dao2.query(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Null means an exception was caught, while no matching rows gives an empty list.
        return null
    }
}
