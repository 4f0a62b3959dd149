/*
 * Fetches sample details by id through the repository on the IO dispatcher, formats them into one
 * string, then delivers it to the callback.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.util.TextFormatUtils
import com.dravivia.base.repo.SampleRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// 在 IO 线程异步查询，并将查询结果格式化后回调。
class FirstValueSampleLoader(
    private val callBack: (String) -> Unit,
    private val sampleRepo: SampleRepository,
    private val idList: List<String>
) {
    suspend operator fun invoke() {
        val entities = coroutineScope {
            async(Dispatchers.IO) {
                // All ids go to the repository in a single call.
                sampleRepo.findDetailsByIds(idList)
            }.await()
        }
        val value = TextFormatUtils.joinNames(entities)
        callBack.invoke(value)
    }

}
