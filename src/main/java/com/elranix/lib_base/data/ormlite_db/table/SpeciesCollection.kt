/*
 * Maps the species_collection table through ORMLite, with string columns for a collection's id,
 * name, description, species and cover image.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

@DatabaseTable(tableName = "species_collection")
class SpeciesCollection : BaseEntity() {
    @DatabaseField
    var collection_id: String = ""

    @DatabaseField
    var collection_name: String? = null

    @DatabaseField
    var collection_desc: String? = null

    @DatabaseField
    var species: String? = null

    @DatabaseField
    var cover_img: String? = null

    companion object
}
