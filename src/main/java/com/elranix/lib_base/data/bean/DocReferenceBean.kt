/*
 * Holds a record of nullable string fields plus lists of species and file beans, with a nested
 * FilterData for list-valued options and single string values. Both classes implement
 * java.io.Serializable.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

/**
 * Every property is a mutable var defaulting to null, so the no-argument constructor is valid and
 * callers must null-check each field, including the lists.
 */
data class DocReferenceBean(
    var id: String? = null,
    var tenantId: String? = null,
    var format: String? = null,
    var rawData: String? = null,
    var fileUrl: String? = null,
    var createUser: String? = null,
    var species: List<DocReferenceSpeciesBean>? = null,
    var secretLevel: String? = null,
    var databaseId: String? = null,
    var file: List<DocReferenceFileBean>? = null,
    var speciesId: String? = null,
    var databaseType: String? = null,
    var databaseName: String? = null,
    var startDate: String? = null,
    var endDate: String? = null,
    var ti: String? = null,
    var tt: String? = null,
    var ty: String? = null,
    var jf: String? = null,
    var kw: String? = null,
    var da: String? = null,
    var ab: String? = null,
    var au: String? = null,
    var ur: String? = null,
    var c8: String? = null
) : Serializable {
    /**
     * The six properties declared in the body are outside the primary constructor, so the
     * generated equals, hashCode, toString and copy ignore them. For example, copy() returns an
     * instance whose releaseStartDate is null.
     */
    data class FilterData(
        var au: List<String>? = null,
        var kw: List<String>? = null,
        var ty: List<String>? = null,
        var database: List<DocReferenceDbBean>? = null,
        var species: List<SpeciesName>? = null
    ): Serializable {
        var da: String? = null
        var jf: String? = null
        var kw2: String? = null
        var ti: String? = null
        var releaseEndDate: String? = null
        var releaseStartDate: String? = null
    }

}
