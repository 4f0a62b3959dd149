package com.elranix.lib_base.data.bean

//角色
data class RoleBean(
    var id: String, //角色代码
    var key: String,
    var parentId: String,
    var title: String,
    var value: String,
    var hasChildren:Boolean=false,
    var children:List<RoleBean>?=null,
)
