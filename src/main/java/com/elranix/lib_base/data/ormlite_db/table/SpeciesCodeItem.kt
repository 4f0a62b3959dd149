/*
 * Maps species_code_item rows through ORMLite. All columns are nullable strings named after their
 * properties.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "species_code_item")
class SpeciesCodeItem : BaseEntity() {

    /**
     * Defaults to an empty string, so an unset field is saved as "" and becomes NULL only if null
     * is assigned.
     */
    @DatabaseField
    var type_id: String? ="" //所属编码类型ID

    @DatabaseField
    var col_id: String? = ""

    @DatabaseField
    var name: String? = ""

    @DatabaseField
    var code_id: String? = ""

    @DatabaseField
    var code: String? = ""

    @DatabaseField
    var species_name: String? = ""


}
