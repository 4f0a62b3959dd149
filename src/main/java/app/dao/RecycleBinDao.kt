/*
 * Pages through the tenant's recycled-device records, newest recycle_time first, with optional
 * sync and dev_uuid filters added to one ORMLite where clause.
 */
package app.dao

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.DeviceRecycle

class RecycleBinDao() : BaseDao<DeviceRecycle, String>(DeviceRecycle::class.java) {

    /**
     * @devUuid 设备uuid；填null查所有
     * @sync 设备状态；填null所有状态
     */
    fun queryRecycled(page: Int, pageSize: Int, sync: Int?, devUuid: String?): List<DeviceRecycle>? {
        try {
            val queryBuilder = dao.queryBuilder().orderBy("recycle_time",false)
            queryBuilder.offset((page - 1) * pageSize.toLong())
                    .limit(pageSize.toLong())

            val condition = queryBuilder.where()
            // When sync is 1, only rows created by the current user or with no create_user are
            // kept; the trailing and() joins that group to the tenant test.
            if (sync != null && sync == 1) {
                condition.or(condition.eq("create_user", UserCache.getUserId()), condition.isNull("create_user")).and()//本人数据
            }
            condition.eq("tenant_id", UserCache.getTenantId())
            if (sync != null) {
                condition.and().eq("sync", sync)
            }
            if (devUuid!=null) {
                condition.and().eq("dev_uuid", devUuid)
            }

            return dao.query(condition.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null

    }

}
