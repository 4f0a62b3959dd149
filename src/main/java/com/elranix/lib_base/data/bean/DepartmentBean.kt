package com.elranix.lib_base.data.bean

import json.JsonFieldName
import java.io.Serializable

/**
 * @Desc  获取部门结构返回数据Bean类
 */
data class DepartmentBean  constructor (

    @JsonFieldName("id")
    var id: String ,

    @JsonFieldName("name")
    var name: String ,


    @JsonFieldName("parent")
    var parent: String ,


    @JsonFieldName("children")
    var children: List<DepartmentBean>? ,

    @JsonFieldName("tenantId")
    var tenantId: String? = null,


) : Serializable {


}
