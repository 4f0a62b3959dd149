/*
 * Maps species_shorthand_rule rows through ORMLite, with columns named after their properties.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "species_shorthand_rule")
class SpeciesShorthandRule : BaseEntity() {


    @DatabaseField
    var form_name: String? = null //记录表名称

    @DatabaseField
    var form_id: String? = null //记录表ID

    @DatabaseField
    var species_col_id: String? = null

    /**
     * pc_id is non-null and defaults to an empty string.
     */
    @DatabaseField
    var pc_id: String = ""

    @DatabaseField
    var species_collection_id: String? = null

    @DatabaseField
    var species_group_id: String? = null

    /**
     * The rank is kept as a String, so sorting on this column is textual, not numeric.
     */
    @DatabaseField
    var species_group_rank: String? = null

    /**
     * Non-null Int defaulting to 0, so an unset priv is stored as 0.
     */
    @DatabaseField
    var priv: Int = 0
}
