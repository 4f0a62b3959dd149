/*
 * Species cache contract: write a list, read it with an optional top count, or filter by type ids
 * and a name pattern.
 */
package app.remote

import app.species.SpeciesUiModel

interface HotSpeciesCache {
    var cacheKey: String
    fun writeHotSpeciesCache(species: List<SpeciesUiModel>)
    fun readHotSpeciesCache(top: Int? = null): List<SpeciesUiModel>
    fun queryHotSpeciesCache(
        typeIds: List<String>?,
        nameLike: String?
    ): List<SpeciesUiModel>?
}
