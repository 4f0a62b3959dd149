package app.form.model

import app.model.base.BaseEntity

/**
 * @desc 项目对应数据实体
 */
data class ProjectUiModel(
    var projectId: String = "",
    var projectName: String = "",
    var formId: String = "",
    var formName: String = "",
    var formType: String = "",
    var startTime: String = "",
    var endTime: String = "",
    //项目的封面
    var icon: String = "",
    //项目任务的封面
    var cover: String? = "",
    var show: Boolean = false,
    var managerName: String = "",
    var managerDept: String = "",
    var managerPost: String = "",
    var summary: String = "",
    var formProp: String = "",
    //表单的状态
    var formStatus:Int = 2,
    //是否显示标题
    var showTitle: Boolean = false,
    //轨迹巡查任务是否为长期任务
    var isLongTerm: Int = 0,
    // 任务的执行状态
    var taskStatus: Int = 0,
    var uuid: String? = null,
) :BaseEntity()
