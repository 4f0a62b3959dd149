/*
 * Looks up one SpeciesCodeItem of the current tenant by type and code, returning null both when
 * nothing matches and when the query throws.
 */
package app.dao

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCodeItem

class TypeItemDao : BaseDao<SpeciesCodeItem, String>(SpeciesCodeItem::class.java) {
    fun findByTypeAndCode(
        typeId: String,
        itemId: String,
    ): SpeciesCodeItem? {
        try {
            dao2.queryBuilder().where().apply {
                eq("tenant_id", UserCache.instance.tenantId)
                and().eq("type_id", typeId)
                // itemId is matched against code_id, and queryForFirst returns only the first of
                // several matches.
                and().eq("code_id", itemId)
            }.prepare().let {
                return dao2.queryForFirst(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
