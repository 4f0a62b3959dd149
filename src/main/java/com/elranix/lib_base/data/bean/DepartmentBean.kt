package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @Desc  获取部门结构返回数据Bean类
 */
data class DepartmentBean  constructor (

    @SerializedName("id")
    var id: String ,

    @SerializedName("name")
    var name: String ,


    @SerializedName("parent")
    var parent: String ,


    @SerializedName("children")
    var children: List<DepartmentBean>? ,

    @SerializedName("tenantId")
    var tenantId: String? = null,


) : Serializable {


}
