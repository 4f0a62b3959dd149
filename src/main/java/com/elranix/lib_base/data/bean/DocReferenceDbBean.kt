package com.elranix.lib_base.data.bean

import java.io.Serializable

/**
 * @Description 数据库
 */
data class DocReferenceDbBean(
    var id: String? = null,
    var tenantId: String? = null,
    var name: String? = null,
    var status: Int? = null
) : Serializable
