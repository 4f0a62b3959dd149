/*
 * Callable query passing the ids as familyIds to SpeciesDao.querySpeciesFamily; a null result
 * becomes an empty list.
 */
package com.elranix.lib_base.data.bean

import app.db.dao.SpeciesDao
import com.elranix.lib_base.data.db.SpeciesEntity

class LoadSpeciesQuery(
    private val dao: SpeciesDao,
    private val idList: List<String>
) {
    // First and third parameters keep their defaults
    suspend operator fun invoke(): List<SpeciesEntity> = dao.querySpeciesFamily(familyIds = idList) ?: emptyList()
}
