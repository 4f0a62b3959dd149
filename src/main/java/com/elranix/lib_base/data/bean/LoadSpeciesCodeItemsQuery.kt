/*
 * Fetches species code items matching ids and type ids from SpeciesCodeDao; a null result becomes
 * an empty list.
 */
package com.elranix.lib_base.data.bean

import app.db.dao.SpeciesCodeDao
import com.elranix.lib_base.data.db.SpeciesCodeItemEntity

class LoadSpeciesCodeItemsQuery(
    private val dao: SpeciesCodeDao,
    private val idList: List<String>,
    private val typeIdList: List<String?>
) {
    /**
     * Null type ids are dropped first, e.g. ["a", null] becomes ["a"].
     */
    suspend operator fun invoke(): List<SpeciesCodeItemEntity> = dao.querySpeciesCodeItems(idList,typeIdList.filterNotNull()) ?: emptyList()
}
