/*
 * Maps one row of the project table through ORMLite. The two nested classes are plain in-memory
 * holders with no table annotation: one pairs a project with a selection flag, and the other
 * carries a keyword and two date bounds used as filter criteria.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable
import java.util.Date

/**
 * 项目表
 */
@DatabaseTable(tableName = "project")
class ProjectEntity : BaseEntity() {
    //项目是否长期
    @DatabaseField(columnName = "is_long_term")
    var isLongTerm: Int = 0
    //是否显示在首页
    @DatabaseField
    var show: Boolean = false
    //显示显示过滤框
    @DatabaseField(columnName = "show_title")
    var showTitle: Boolean = false
    //项目状态
    @DatabaseField(columnName = "task_status")
    var taskStatus: Int = 0


    //项目id
    @DatabaseField
    var project_id: String = ""
    //项目名称
    @DatabaseField
    var project_name: String = ""
    //表单id
    @DatabaseField
    var form_id: String = ""
    //表单名称
    @DatabaseField
    var form_name: String = ""
    //表单类型
    @DatabaseField
    var form_type: String = ""
    //开始时间
    @DatabaseField
    var start_time: String = ""
    //结束时间
    @DatabaseField
    var end_time: String = ""
    //图标地址
    @DatabaseField
    var icon: String = ""
    //任务封面
    @DatabaseField
    var cover: String? = ""
    //管护人姓名或名称
    @DatabaseField
    var managerName: String = ""
    //管护人所属部门
    @DatabaseField
    var managerDept: String = ""
    //管护人职务
    @DatabaseField
    var managerPost: String = ""
    //项目描述
    @DatabaseField
    var summary: String = ""
    //表单属性
    @DatabaseField
    var form_prop: String = ""
    //表单状态
    @DatabaseField
    var form_status: Int = 2

    companion object {
        /**
         * Puts a comma before every id and then strips the first character; for example ids p1 and
         * p2 build ",p1,p2" and return "p1,p2". A null or empty list returns an empty string.
         */
        fun joinProjectIds(list: List<ProjectEntity>?): String {
            val sb = StringBuilder()
            list?.forEach {
                sb.append(",")
                sb.append(it.project_id)
            }
            return if (sb.startsWith(",")) sb.substring(1) else sb.toString()
        }
    }

    /**
     * Holds the entity by reference, so the selection flag lives beside the row and is never
     * written to the project table.
     */
    class ProjectSelection(var projectEntity: ProjectEntity) {
        //是否被选中任务
        var selected = false
    }

    class ProjectFilter {
        var keyword: String? = null
        var startDate: Date? = null
        var endDate: Date? = null
    }

}
