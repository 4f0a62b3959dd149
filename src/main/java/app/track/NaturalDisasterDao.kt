/*
 * Local NaturalDisasterRecord queries through the inherited dao2, limited to the tenant and user
 * currently in UserCache.
 */
package app.track

import app.dao.BaseDao
import com.elranix.lib_base.UserCache
import record.NaturalDisasterRecord

/**
 * Description: 轨迹标注数据访问对象(本地)
 */
class NaturalDisasterDao : BaseDao<NaturalDisasterRecord, String>(NaturalDisasterRecord::class.java) {

    /**
     * 根据轨迹记录id查询并按创建时间降序排列轨迹标注
     */
    fun findByTrackUuid(trackUuid: String): List<NaturalDisasterRecord>? {
        try {
            // Tenant, creator and track uuid must all match, so rows another user made on the same
            // track never appear.
            return dao2
                .queryBuilder()
                .orderBy("create_time", false)
                .where()
                .eq("tenant_id", UserCache.tenantId)
                .and()
                .eq("create_user", UserCache.userId)
                .and()
                .eq("track_uuid", trackUuid)
                .run { dao2.query(this.prepare()) }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed query returns null, which callers must tell apart from an empty result.
            return null
        }
    }
}
