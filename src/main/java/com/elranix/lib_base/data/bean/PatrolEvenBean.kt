/*
 * Plain mutable record with metadata fields and a name, where status starts at 1 and counts start
 * at 0.
 */
package com.elranix.lib_base.data.bean

class PatrolEvenBean {

    var createDept: String? = null
    var createTime: String? = null
    var createUser: String? = null
    var id: String? = null
    var isDeleted: Int = 0
    var updateTime: String? = null
    var uuid: String? = null
    var version: Int = 0
    var name:String = ""
    var tenantId:String = ""
    var status:Int = 1

}
