/*
 * Declares one reactive lookup of a FacilityBean by name, with both tokens passed explicitly.
 */
package com.elranix.lib_base.data.source

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.FacilityBean
import io.reactivex.Observable

/**
 * 设施接口
 */
interface FacilityApi {
    fun getFacility(
        token: String,
        authToken: String,
        name: String
    ): Observable<BaseBean<FacilityBean>>
}
