package sample

import java.io.Serializable

/**
 * Model of one row of the sample table, as SampleMapper builds it from the table: the sample's own
 * fields in the constructor, the common fields set afterwards.
 */
data class SampleModel(
    var projId: String?,
    var scheduleId: String?,
    var projName: String?,
    var sampleId: String,
    var name: String,
    var type: String,
    var json: String,
    var showOnMap: Boolean = true,
    var stat: String? = null,
    var mainBizId: String? = null,
    var secondBizId: String? = null
) : Serializable {

    // 通用字段
    var uuid: String? = null
    var tenantId: String? = null
    var status: Int = 1
    var isDeleted: Int = 0
    var sync: Int = 0

    var createUser: String? = null
    var createTime: String? = null
    var createDept: String? = null
    var updateUser: String? = null
    var updateTime: String? = null
    var remark: String? = null
}
