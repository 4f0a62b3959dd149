/*
 * Fetches the bird species map for the stored ids; this class makes no dispatcher switch around
 * the provider call.
 */
package com.dravivia.work2.provider

import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable

/**
 * 鸟类 — 物种对象映射
 */
class BirdSpeciesTableLoader(
    private val provider: EsaRecordProvider,
    private val speciesIds: ArrayList<String>
) {
    suspend operator fun invoke(): Map<String, SpeciesTable?> {
        return provider.findSpeciesByIds(speciesIds)
    }
}
