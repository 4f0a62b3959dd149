package app.model.state

/**
 * 退出登录校验条件状态
 */
data class AppLoginOutCheck(
    var hasBagTrack: Boolean = false,//是否有轨迹数据未提交
    var hasUnUploadData: Boolean = false//是否有未提交数据
)
