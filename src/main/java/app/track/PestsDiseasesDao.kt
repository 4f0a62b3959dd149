/*
 * Local PestsDiseasesRecord queries via the inherited dao2, always narrowed to the UserCache
 * tenant and user.
 */
package app.track

import app.dao.BaseDao
import com.elranix.lib_base.UserCache
import record.PestsDiseasesRecord

/**
 * Description: 轨迹分段数据访问对象(本地)
 */
class PestsDiseasesDao : BaseDao<PestsDiseasesRecord, String>(PestsDiseasesRecord::class.java) {

    /**
     * 根据轨迹记录id查询并按创建时间降序排列轨迹分段
     */
    fun findByTrackUuid(trackUuid: String): List<PestsDiseasesRecord>? {
        try {
            // The three equality filters are joined with and, so a matching track uuid alone is
            // not enough.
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
            // Any exception prints its trace and gives null rather than an empty list.
            return null
        }
    }
}
