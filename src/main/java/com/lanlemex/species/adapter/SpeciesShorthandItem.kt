/*
 * Row model for the shorthand lists, where type picks the provider. contactsEntity and
 * speciesEntity sit in the class body, so equals, hashCode and copy ignore them.
 */
package com.lanlemex.species.adapter

import com.elranix.lib_base.data.db.ContactsEntity
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRecord
import app.species.SpeciesUiModel

data class SpeciesShorthandItem(val type: Int, var record: SpeciesShorthandRecord?, var name: String) {
    companion object

    var contactsEntity: ContactsEntity? = null
    var speciesEntity: SpeciesUiModel? = null

}
