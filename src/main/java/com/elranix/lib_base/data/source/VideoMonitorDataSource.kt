package com.elranix.lib_base.data.source

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import io.reactivex.Observable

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
    ): Observable<BaseBean<Void>>

}
