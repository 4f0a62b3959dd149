/*
 * Declares a species family lookup by tenant, optional codes and an optional notLikeSpeciesCode
 * filter.
 */
package app.query

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.db.SpeciesEntity

interface SpeciesFamilyQuery {


    fun querySpeciesFamily(tenantId: String = UserCache.instance.tenantId, codes: List<String>? = null, notLikeSpeciesCode: String? = null): List<SpeciesEntity>?

}
