/*
 * Shared paging and save contract that every DAO interface here extends.
 */
package app.dao.query

import com.elranix.lib_base.data.ormlite_db.table.BaseEntity

interface BaseDao<T: BaseEntity, ID> {
    /**
     * Defaults request page 1 with 100 rows and no bounds or keyword.
     */
    fun queryByPage(pageNum: Int = 1, pageSize: Int = 100, minValue: Int? = null, maxValue: Int? = null, keyword: String? = null): List<T>?
    fun createOrUpdate(entity: T,flag:Boolean = false): Boolean
    fun update(entity: T,flag:Boolean = false): Boolean
    fun createOrUpdates(entities: List<T>,flag: Boolean = false): Boolean
}
