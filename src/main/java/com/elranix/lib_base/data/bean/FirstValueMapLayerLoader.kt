/*
 * Loads map layers by id on the IO dispatcher, formats them into one string with TextFormatUtils,
 * and passes that string to the callback.
 */
package com.elranix.lib_base.data.bean

import app.db.dao.MapLayerDao
import com.elranix.lib_base.util.TextFormatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// 在 IO 线程异步查询，并将查询结果格式化后回调。
class FirstValueMapLayerLoader(
    private val callBack: (String) -> Unit,
    private val dao: MapLayerDao,
    private val idList: List<String>
) {
    suspend operator fun invoke() {
        val entities = coroutineScope {
            async(Dispatchers.IO) {
                dao.queryByLayerId(idList)
            }.await()
        }
        val value = TextFormatUtils.joinLayerNames(entities)
        // Runs after the await, back on the caller's dispatcher rather than IO.
        callBack.invoke(value)
    }

}
