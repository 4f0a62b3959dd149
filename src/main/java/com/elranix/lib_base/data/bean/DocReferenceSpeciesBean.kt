/*
 * Pairs a species id and name with a reference id; every field is nullable and null by default.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

data class DocReferenceSpeciesBean(
    var speciesId: String? = null,
    var speciesName: String? = null,
    var id: String? = null,
    var referenceId: String? = null
) : Serializable
