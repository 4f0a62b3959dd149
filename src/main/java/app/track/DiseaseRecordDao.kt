/*
 * Local DiseaseRecord queries through the inherited dao2, scoped to the UserCache tenant and user.
 */
package app.track

import app.dao.BaseDao
import com.elranix.lib_base.UserCache
import record.DiseaseRecord

/**
 * Description: 轨迹事件数据访问对象(本地)
 */
class DiseaseRecordDao : BaseDao<DiseaseRecord, String>(DiseaseRecord::class.java) {

    /**
     * 根据轨迹记录id查询并按创建时间降序排列轨迹事件
     */
    fun findByTrackUuid(trackUuid: String): List<DiseaseRecord>? {
        try {
            // All three eq filters must match, so other users' rows for the same track are
            // excluded.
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
            // Failures yield null, unlike the empty list returned when nothing matches.
            return null
        }
    }
}
