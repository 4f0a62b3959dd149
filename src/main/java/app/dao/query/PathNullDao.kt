/*
 * FileCache DAO adding a paged query, 100 rows per page by default.
 */
package app.dao.query

import com.elranix.lib_base.data.ormlite_db.table.FileCache

interface PathNullDao: BaseDao<FileCache, String> {
    fun queryByPathNull(page: Int = 1, pageSize: Int = 100): List<FileCache>?
}
