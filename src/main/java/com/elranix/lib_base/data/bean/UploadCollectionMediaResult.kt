package com.elranix.lib_base.data.bean

import java.io.Serializable

/**
 * Only the first four properties have no default, so every caller must supply them; id defaults to
 * an empty string and isDeleted to 0.
 */
data class UploadCollectionMediaResult(
    var colId: String,
    var collectionId: String,
    var copyrightOwner: String,
    var url: String,
    var tags: List<String>? = null,
    var remark: String? = null,
    var id: String = "",
    var tenantId: String? = null,
    var type: String? = null,
    var isDeleted: Int = 0,
    var createDept: String? = null,
    var createUser: String? = null,
    var createTime: String? = null,
    var updateUser: String? = null,
    var updateTime: String? = null
) : Serializable
