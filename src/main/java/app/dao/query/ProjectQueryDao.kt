/*
 * Project DAO for a tenant that returns ProjectSelection items rather than entities.
 */
package app.dao.query

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity

interface ProjectQueryDao: BaseDao<ProjectEntity, String> {

    /**
     * Tenant defaults to UserCache's current value, read on each call; page size defaults to
     * Int.MAX_VALUE.
     */
    fun queryProjectsQueryConfig(
        tenantId: String = UserCache.instance.tenantId,
        page: Int = 1,
        pageSize: Int = Int.MAX_VALUE,
        filter: ProjectEntity.ProjectFilter? = null
    ) :List<ProjectEntity.ProjectSelection>?

}
