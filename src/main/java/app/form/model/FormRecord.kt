/*
 * Holds one filled-in form submission keyed by uuid, with status codes for formal records and
 * drafts. Comma-joined project and mission id strings are split into lists on demand, and unSync()
 * reads the inherited sync field that init sets to 1.
 */
package app.form.model

import app.model.base.BaseEntity

/**
 * @desc 表单填写数据实体类
 */
class FormRecord(var uuid: String) :BaseEntity() {

    companion object {
         //正式记录
         const val STATUS_RECORD = 1
        //草稿
        const val STATUS_DRAFT = 3
     }

    /**
     * Every new record starts with sync at 1, so unSync() returns false until sync is set to 0.
     */
    init {
        sync = 1
    }

    var recordId:String? =null

    // 填写时间
    var recordTime:String? = null

    // 表单id
    var formId:String = ""

    // 表单类型
    var formType:String? = null

    // 表单属性
    var formProp:String? = null

    var formName:String? = null

    // 轨迹 灾害点 上报的uid
    var trackUuid:String? = null

    // 用户id
    var userId: String = ""

    // 用户姓名
    var uname:String? = null

    // 岗位id
    var positionId:String? = null

    // 部门id
    var positionUuid:String? = null

    // 岗位
    var postJson:String? =null

    /**
     * 项目id，多个以逗号分隔
     */
    var projId:String? ="" //项目id

    var missionId:String?=null //任务id，多个以逗号分隔

    //填写者部门
    var puuid: String? =null

    fun missionIds():List<String>{
        // Null gives an empty list, but an empty string gives one empty element: "" yields [""],
        // and "a,b" yields [a, b].
        return missionId?.split(",")?.toList() ?: emptyList()
    }

    fun projectIds(): List<String> {
        // projId defaults to "", so a new record returns [""] here, not an empty list.
        return projId?.split(",")?.toList() ?: emptyList()
    }

    fun unSync():Boolean{
        return sync == 0
    }
}
