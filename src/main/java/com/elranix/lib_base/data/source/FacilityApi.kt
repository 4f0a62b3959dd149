package com.elranix.lib_base.data.source

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.FacilityBean
import th.l_2

/**
 * 设施接口
 */
interface FacilityApi {
    /**
     * There are no default tokens, so both must be supplied on every call.
     */
    fun getFacility(
        token: String,
        authToken: String,
        name: String
    ): l_2<BaseBean<FacilityBean>>
}
