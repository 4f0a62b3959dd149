package com.elranix.lib_base.data.source

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DelDeviceCameraBean
import com.elranix.lib_base.data.bean.DeployBean
import com.elranix.lib_base.data.bean.FormBean
import io.reactivex.Observable

/**
 * 样地诊断 / 栖息地管理。
 */
interface HabitatFormApi {

    /** 查询栖息地表单列表 */
    fun getHabitatForms(
        token: String = UserCache.token,
        userToken: String = UserCache.token,
        formType: String? = null,
        status: Int? = null
    ): Observable<BaseBean<List<FormBean>>>

    /** 查看样地母任务详情 */
    fun queryDeployDetail(
        token: String,
        userToken: String,
        deployId: String
    ): Observable<BaseBean<DeployBean>>

    /** 删除指定相机 */
    fun deleteDeviceCamera(
        token: String,
        userToken: String,
        deployId: String
    ): Observable<BaseBean<DelDeviceCameraBean>>

    /** 清除指定栖息地表单 */
    fun removeHabitatForm(
        token: String,
        userToken: String,
        formId: String
    ): Observable<BaseBean<Void>>
}
