/*
 * Declares one call that fetches a DeviceBean list as an Observable. Its token and tenantToken
 * both default to the cached user token at call time.
 */
package com.elranix.lib_base.data.source

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DeviceBean
import io.reactivex.Observable

interface DeviceApi {
    fun getDevice(
        token: String = UserCache.instance.token,
        tenantToken: String = UserCache.instance.token,
    ): Observable<BaseBean<List<DeviceBean>>>
}
