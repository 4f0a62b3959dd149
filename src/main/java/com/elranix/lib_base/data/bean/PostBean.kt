/*
 * Mutable data holder for a post's fields, with equality, hashCode and copy generated from every
 * constructor property.
 */
package com.elranix.lib_base.data.bean

/**
 * Only isDeleted, sort and status default to 0; every other argument must be passed.
 */
data class PostBean(
    var category: Int,
    var categoryName: String,
    var createDept: String,
    var createTime: String,
    var createUser: String,
    var id: String,
    var isDeleted: Int = 0,
    var postCode: String,
    var postName: String,
    var sort: Int = 0,
    var status: Int = 0,
    var tenantId: String,
    var updateTime: String,
    var updateUser: String
)
