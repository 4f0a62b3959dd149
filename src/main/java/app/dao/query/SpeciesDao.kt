/*
 * SpeciesTable DAO adding a lookup by an optional id list and an optional name.
 */
package app.dao.query

import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable

interface SpeciesDao: BaseDao<SpeciesTable, String> {

    fun querySpecies(
        ids: List<String>? = null,
        name: String? = null,
    ): List<SpeciesTable>?
}
