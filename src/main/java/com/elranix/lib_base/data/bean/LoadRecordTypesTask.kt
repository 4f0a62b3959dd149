/*
 * Runs the record-type query on Dispatchers.IO, awaits it, and passes the Chinese names joined by
 * TextFormatUtils to the callback.
 */
package com.elranix.lib_base.data.bean

import com.elranix.lib_base.util.TextFormatUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class LoadRecordTypesTask(
    private val callBack: (String?) -> Unit,
    private val idList: List<String>
) {
    suspend fun CoroutineScope.load() {
        val data = async(Dispatchers.IO) {
            LoadRecordTypesQuery(idList)()
        }.await()
        // Runs in the caller's context after the await.
        callBack.invoke(TextFormatUtils.joinChineseNames(data))
    }
}
