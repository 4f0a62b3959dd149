/*
 * Reads the locally stored InvasiveSpeciesRecord rows of one track for the signed-in tenant and
 * user, newest first by create_time; a failed query is printed and returned as null.
 */
package app.track

import app.dao.BaseDao
import com.elranix.lib_base.UserCache
import record.InvasiveSpeciesRecord

/**
 * Description: 轨迹媒体数据访问对象(本地)
 */
class InvasiveSpeciesDao : BaseDao<InvasiveSpeciesRecord, String>(InvasiveSpeciesRecord::class.java) {

    /**
     * 根据轨迹记录id查询并按创建时间降序排列轨迹媒体
     */
    fun findByTrackUuid(trackUuid: String): List<InvasiveSpeciesRecord>? {
        try {
            // The and() calls join all three eq filters, so a row must match tenant, user and
            // track; no match gives an empty list.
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
            // Null means the query failed, which callers can tell apart from a track with no rows.
            return null
        }
    }
}
