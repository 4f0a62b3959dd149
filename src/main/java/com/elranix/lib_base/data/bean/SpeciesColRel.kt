/*
 * Links a species to one collection by its id and name.
 */
package com.elranix.lib_base.data.bean

data class SpeciesColRel(
    var collectionId: String? = null,
    var collectionName: String? = null,
) : PojoBean()
