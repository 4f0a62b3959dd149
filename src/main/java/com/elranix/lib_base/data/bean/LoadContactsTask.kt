/*
 * Runs the contacts query on Dispatchers.IO, awaits it, and passes the contact names joined by
 * TextFormatUtils to the callback.
 */
package com.elranix.lib_base.data.bean

import app.db.dao.ContactsDao
import com.elranix.lib_base.util.TextFormatUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class LoadContactsTask(
    private val callBack: (String?) -> Unit,
    private val dao: ContactsDao,
    private val idList: List<String>
) {
    suspend fun CoroutineScope.load() {
        val data = async(Dispatchers.IO) {
            LoadContactsQuery(dao, idList)()
        }.await()
        // The callback runs in the caller's coroutine context, after the IO work finishes.
        callBack.invoke(TextFormatUtils.joinContactNames(data))
    }
}
