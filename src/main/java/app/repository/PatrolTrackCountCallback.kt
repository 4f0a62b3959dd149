/*
 * Wraps the patrol track count request so callers get one nullable list. Fresh non-empty data is
 * saved as JSON in MMKV under cacheKey and delivered. A request error or empty data falls back to
 * the saved JSON, and to null when no entry exists. A null callback still lets fresh data be
 * cached.
 */
package app.repository

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.UserPatrolTrackCountBean
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.MmkvStore

/**
 * 巡护轨迹统计接口的统一回调封装
 *
 * - 请求成功且有数据时：写入MMKV缓存并回调数据；
 * - 接口失败或返回空数据时：读取MMKV缓存，无缓存则回调 null。
 */
class PatrolTrackCountCallback(
    // 统计检索唯一标识，用于缓存兜底；key 相同则统计结果缓存相同
    private val cacheKey: String,
    // 数据回调，null 表示数据异常
    private val callback: ((List<UserPatrolTrackCountBean>?) -> Unit)?
) : ApiObserver<BaseBean<List<UserPatrolTrackCountBean>>>() {

    /**
     * 请求成功回调
     */
    override fun onSuccess(t: BaseBean<List<UserPatrolTrackCountBean>>) {
        // Null and empty lists both take the cache path, so the stored copy is only replaced by
        // real rows.
        if (t.data.isNullOrEmpty()) {
            val cacheJson = MmkvStore.getString(cacheKey)
            if (cacheJson.isNullOrEmpty()) {
                callback?.invoke(null)
            } else {
                callback?.invoke(JsonUtil.fromJsonList(cacheJson, UserPatrolTrackCountBean::class.java))
            }
        } else {
            MmkvStore.put(cacheKey, JsonUtil.toJson(t.data))
            callback?.invoke(t.data)
        }
    }

    /**
     * 请求失败回调
     */
    override fun onFailed(msg: String?, code: Int?) {
        // Same fallback as an empty success: an empty or absent cached string gives null.
        val cacheJson = MmkvStore.getString(cacheKey)
        if (cacheJson.isNullOrEmpty()) {
            callback?.invoke(null)
        } else {
            callback?.invoke(JsonUtil.fromJsonList(cacheJson, UserPatrolTrackCountBean::class.java))
        }
    }
}
