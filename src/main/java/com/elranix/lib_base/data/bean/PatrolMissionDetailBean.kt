/*
 * Carries the full detail of one patrol mission plan, with nested inspection items and form events
 * taken from PatrolMissionCreateDTO.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.data.bean.DTO.PatrolMissionCreateDTO

class PatrolMissionDetailBean {
    var id: String? = null // 任务id
    var tenantId: String = "" // 租户ID
    var name: String = "" // 任务计划名称
    var level: String? = null // 计划等级
    var startDate: String? = "" // 计划开始时间（非必填项）
    var endDate: String? = "" // 计划结束时间
    var cycleUnit: Int = 0 // 周期单位
    var cycleIntv: Int = 0 // 周期间隔
    var status: Int = 1 // 状态
    /**
     * Both lists stay null until assigned, so readers must check for null.
     */
    var infoVOList: List<PatrolMissionCreateDTO.MissionInfo>? = null // 巡检列表
    var formVOList: List<PatrolMissionCreateDTO.FormEvent>? = null // 巡检任务列表
}
