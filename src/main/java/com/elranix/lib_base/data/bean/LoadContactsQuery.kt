/*
 * Callable query fetching contacts for the given ids from ContactsDao; a null DAO result becomes
 * an empty list.
 */
package com.elranix.lib_base.data.bean

import app.db.dao.ContactsDao
import com.elranix.lib_base.data.db.ContactsEntity

class LoadContactsQuery(
    private val dao: ContactsDao,
    private val idList: List<String>
) {
    suspend operator fun invoke(): List<ContactsEntity> = dao.queryContacts(idList) ?: emptyList()
}
