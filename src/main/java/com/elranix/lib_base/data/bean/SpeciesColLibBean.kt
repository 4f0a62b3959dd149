/*
 * Mutable holder for a species collection library's fields, each given a default so an instance
 * can start empty.
 */
package com.elranix.lib_base.data.bean

class SpeciesColLibBean : PojoBean() {
    var coverImg : String? = null
    var colNumber: Int? = 0
    var createTenantId : String? = null
    var createTenantName : String? = null
    var description : String? = null
    var name : String? = null
    var otherDesc : String? = null
    var secretLevel = 0
    var sortMethod : String? = null
    var sortMethodName : String? = null
    var species : List<SpeciesName>? = null
    var tenantName : String? = null
    var total = 0

    /**
     * Copied from colNumber only at construction, so it starts at 0 and does not follow later
     * changes to colNumber.
     */
    var type: Int? = colNumber
}
