/*
 * Reads SpeciesCollection rows through the inherited ORMLite dao2, and each query is scoped to one
 * tenant. Rows can be fetched by a set of collection ids, or page by page with optional sync,
 * deletion and creator filters. Each query catches any exception, prints it and returns null.
 * Callers therefore get null on failure and an empty list when nothing matches.
 */
package app.dao

import android.text.TextUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCollection

class CollectionDao : BaseDao<SpeciesCollection, String>(SpeciesCollection::class.java) {
    fun queryByCollectionIds(collectionIds: List<String>?, tenantId: String): List<SpeciesCollection>? {
        try {
            // A null or empty id list does not give an empty result: the else branch returns every
            // collection of the tenant.
            if(collectionIds !=null&& collectionIds.isNotEmpty()) {
                val builder = dao2.queryBuilder()
                val where = builder.where()
                //查询的条件
                where.eq("tenant_id", tenantId)
                    .and()
                    .`in`("collection_id", collectionIds)

                return dao2.query(where.prepare())

            }else{
                val builder = dao2.queryBuilder()
                val where = builder.where()
                //查询的条件
                where.eq("tenant_id", tenantId)
                return dao2.query(where.prepare())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    override fun queryByPage(
        pageIndex: Int,
        pageSize: Int,
        sync: Int?,
        delete: Int?,
        create_user: String?
    ): MutableList<SpeciesCollection>? {
        // pageIndex is 1-based: page 3 with pageSize 20 gives offset 40, which returns rows 41 to
        // 60 in newest-first create_time order.
        val offset = (pageIndex - 1) * pageSize
        try {
            val builder = dao2.queryBuilder()
            builder.limit(pageSize.toLong())
                .offset(offset.toLong())
                .orderBy("create_time", false)
            val where = builder.where()

            where.eq("tenant_id", UserCache.tenantId)
            if (sync != null) {
                where.and().eq("sync", sync)
            }
            if (delete != null) {
                where.and().eq("is_deleted", delete)
            }
            // An empty creator string is treated like null, so no creator filter is added.
            if (!TextUtils.isEmpty(create_user)) {
                where.and().eq("create_user", create_user)
            }
            return dao2.query(where.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

}
