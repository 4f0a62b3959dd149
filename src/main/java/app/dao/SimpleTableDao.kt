/*
 * Gives SpeciesCodeType the inherited BaseDao operations, adding no queries of its own.
 */
package app.dao

import com.elranix.lib_base.data.ormlite_db.table.SpeciesCodeType

class SimpleTableDao : BaseDao<SpeciesCodeType, String>(SpeciesCodeType::class.java)
