/*
 * Contact DAO adding a lookup by optional ids and an optional row limit.
 */
package app.dao.query

import com.elranix.lib_base.data.ormlite_db.table.Contact

interface ContactDao: BaseDao<Contact, String> {

    fun queryContacts(
        ids: List<String>? = null,
        limit: Int? = null
    ): List<Contact>?
}
