package app.dao

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.BaseEntity

class TeamDao : BaseDao<BaseEntity, String>(BaseEntity::class.java) {
    fun queryByUserId(userId: String): List<BaseEntity>? {
        try {
            val where = dao.queryBuilder().where();
            where.eq("tenant_id", UserCache.instance.tenantId)
            where.and().like("user_ids", "%${userId}%")
            return dao.query(where.prepare());
        } catch (e: Exception) {
            e.printStackTrace()
            return null;
        }
    }
}
