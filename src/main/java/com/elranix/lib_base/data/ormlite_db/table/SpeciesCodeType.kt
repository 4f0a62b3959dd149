/*
 * Maps species_code_type rows through ORMLite: a non-null type_id and name, both empty when unset.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "species_code_type")
class SpeciesCodeType : BaseEntity() {

    @DatabaseField
    var type_id: String = ""

    @DatabaseField
    var name: String = ""


}
