/*
 * Maps species_shorthand_record rows through ORMLite, with columns named after their properties.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "species_shorthand_record")
class SpeciesShorthandRecord : BaseEntity() {
    @DatabaseField
    var form_name: String? = null

    @DatabaseField
    var type: String? = null

    /**
     * sp_id and form_id are non-null Strings defaulting to empty, so they are never stored as NULL
     * from Kotlin.
     */
    @DatabaseField
    var sp_id: String = ""

    @DatabaseField
    var form_id: String = ""

    @DatabaseField
    var record_id: String? = null

    /**
     * Holds the JSON as raw text. This class does not parse or validate it.
     */
    @DatabaseField
    var post_json: String? = null

    @DatabaseField
    var longitude: Double? = null

    @DatabaseField
    var latitude: Double? = null

    @DatabaseField
    var altitude: Double? = null

    /**
     * Non-null Int defaulting to 0, so every saved row has a value here.
     */
    @DatabaseField
    var if_iden: Int = 0

    @DatabaseField
    var record_time: String? = null

    @DatabaseField
    var puuid: String? = null

    @DatabaseField
    var peer: String? = null
}
