/*
 * Passes the rank response data straight to the callback with no caching. A failure yields null,
 * and null or empty data from a successful response is passed on as is.
 */
package app.repository

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.UserPatrolRecordRankBean
import com.elranix.lib_base.extension.ApiObserver

/**
 * 巡护记录排行接口的统一回调封装
 *
 * - 接口失败时：回调 null。
 */
class PatrolRecordRankCallback(
    // 数据回调，null 表示数据异常
    private val callback: ((List<UserPatrolRecordRankBean>?) -> Unit)?
) : ApiObserver<BaseBean<List<UserPatrolRecordRankBean>>>() {

    /**
     * 请求成功回调
     */
    override fun onSuccess(t: BaseBean<List<UserPatrolRecordRankBean>>) {
        callback?.invoke(t.data)
    }

    /**
     * 请求失败回调
     */
    override fun onFailed(msg: String?, code: Int?) {
        callback?.invoke(null)
    }
}
