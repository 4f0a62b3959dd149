/*
 * Queries species codes by id and type id on the IO dispatcher, formats them into one string with
 * TextFormatUtils, then passes it to the callback.
 */
package com.elranix.lib_base.data.bean

import app.db.dao.SpeciesCodeDao
import com.elranix.lib_base.util.TextFormatUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// 在 IO 线程异步查询，并将查询结果格式化后回调。
class FirstValueDaoLoader(
    private val callBack: (String) -> Unit,
    private val dao: SpeciesCodeDao,
    private val idList: List<String>,
    private val typeIdList: List<String>
) {
    suspend operator fun invoke() {
        // If the query throws, the exception propagates out of invoke and the callback never runs.
        val entities = coroutineScope {
            async(Dispatchers.IO) {
                LoadSpeciesCodeItemsQuery(
                    dao = dao,
                    idList = idList,
                    typeIdList = typeIdList
                ).invoke()
            }.await()
        }
        val value = TextFormatUtils.joinSpeciesNames(entities)
        callBack.invoke(value)
    }

}
