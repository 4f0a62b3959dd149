/*
 * Looks up species UI models for the given ids through a new SpeciesRepository on each call; a
 * null result becomes an empty list.
 */
package com.elranix.lib_base.data.bean

import com.dravivia.base.repo.SpeciesRepository
import app.species.SpeciesUiModel

class LoadRecordTypesQuery(
    private val idList: List<String>
) {
    suspend operator fun invoke(): List<SpeciesUiModel> {
        val speciesRepository = SpeciesRepository()
        return speciesRepository.findSpeciesList(idList) ?: emptyList()
    }
}
