/*
 * Declares a lookup of species code items by codes, with optional extra codes, scoped to a tenant.
 */
package app.query

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.db.SpeciesCodeItemEntity

/**
 * description 生物品种相关查询
 */
interface SpeciesCodeQuery {

    fun querySpeciesCodeItems(codes: List<String>, extraCodes: List<String>? = null,tenantId: String = UserCache.instance.tenantId): List<SpeciesCodeItemEntity>?

}
