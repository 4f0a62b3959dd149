/*
 * Pages FileCache rows whose path is null or empty, with no tenant filter and no ordering, so
 * which rows land on a page is left to the database.
 */
package app.dao

import app.dao.query.PathNullDao
import com.elranix.lib_base.data.ormlite_db.table.FileCache

class SpecimenDao : BaseDao<FileCache, String>(FileCache::class.java), PathNullDao {
    override fun queryByPathNull(
        page: Int,
        pageSize: Int
    ): List<FileCache>? {
        try {
            dao2.queryBuilder()
                .limit(pageSize.toLong())
                .offset((page - 1L) * pageSize)
                .where().apply {
                or(
                    eq("path", ""),
                    isNull("path")
                )
            }.prepare().let {
                return dao2.query(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
