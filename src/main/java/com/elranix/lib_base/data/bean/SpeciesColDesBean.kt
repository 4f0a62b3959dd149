/*
 * Holds one species description entry, which can nest further entries of the same type through
 * descList to form a tree.
 */
package com.elranix.lib_base.data.bean

/**
 * Only the description fields, descList and userName are var and can change after construction;
 * the id and name fields stay fixed.
 */
data class SpeciesColDesBean(
    val colId: String? = null,
    val tenantName: String? = null,
    val collectionId: String? = null,
    val collectName: String? = null,
    var descContent: String? = null,
    var descType: String? = null,
    var descTypeName: String? = null,
    var descList: List<SpeciesColDesBean>? = null,
    var userName: String? = null
) : PojoBean()
