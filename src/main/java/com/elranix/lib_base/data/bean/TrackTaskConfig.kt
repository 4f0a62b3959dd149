/*
 * Holds the setup for a survey track: the executor's bound patrol missions and projects, search
 * parameters, map layer and department, executor, companions, name and remark. hasTask reports
 * whether any task source exists, and copy builds a config with new lists and a copied
 * selectParam.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity

/**
 * 创建勘测轨迹内容，勘察任务
 */
data class TrackTaskConfig(
    /** 执行人所属绑定的巡护任务列表 */
    var patrolTasks: ArrayList<PatrolMission> = arrayListOf(),
    /** 执行人所属绑定的项目任务列表 */
    var projects: ArrayList<ProjectEntity> = arrayListOf(),
    /** 搜索参数 */
    var selectParam: TrackQueryDbParam = TrackQueryDbParam(),
) {
    /** 巡护图层 */
    var patrolMap: PatrolMapBean? = null

    /** 巡护图层地图所属部门信息 */
    var patrolMapDept: DepartmentBean? = null

    /** 执行人 */
    var patrolUser: Contact? = null

    /** 随行人员 */
    var accompanyUserList: ArrayList<Contact> = arrayListOf()

    /** 勘测任务名称 */
    var trackName: String = ""

    /** 勘测任务备注 */
    var remark: String = ""

    /**
     * True when either list is non-empty; otherwise a TrackFlags filled from selectParam decides.
     * Because || short-circuits, the flags are built only when both lists are empty.
     */
    fun hasTask(): Boolean {
        return patrolTasks.isNotEmpty() || projects.isNotEmpty() ||
                TrackFlags().apply { readFromParam(selectParam) }.hasAnySelected()
    }

    /**
     * The generated data-class copy keeps only constructor properties, so this one also carries
     * the body fields. Lists get new containers holding the same elements, so adding to the copy's
     * lists leaves the original unchanged.
     */
    fun copy(): TrackTaskConfig {
        return TrackTaskConfig().apply {
            this@apply.patrolUser = this@TrackTaskConfig.patrolUser
            this@apply.patrolTasks.addAll(this@TrackTaskConfig.patrolTasks)
            this@apply.projects.addAll(this@TrackTaskConfig.projects)
            this@apply.accompanyUserList.addAll(this@TrackTaskConfig.accompanyUserList)
            this@apply.trackName = this@TrackTaskConfig.trackName
            this@apply.remark = this@TrackTaskConfig.remark
            this@apply.patrolMap = this@TrackTaskConfig.patrolMap
            this@apply.patrolMapDept = this@TrackTaskConfig.patrolMapDept
            this@apply.selectParam = this@TrackTaskConfig.selectParam.copy()
        }
    }
}
