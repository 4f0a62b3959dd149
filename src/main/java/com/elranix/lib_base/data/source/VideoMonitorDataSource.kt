package com.elranix.lib_base.data.source

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import th.l_2

/// <summary>
//// 视频监控
/// </summary>
interface VideoMonitorDataSource{

    /// <summary>
    //// 视频监控云台请求
    /// </summary>
    fun videoMonitorPreset(
        token: String = UserCache.getToken(),
        tenantId:String = UserCache.getToken(),
        id:String
    ): l_2<BaseBean<Void>>

}
