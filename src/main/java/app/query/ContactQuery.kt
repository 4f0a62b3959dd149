/*
 * Declares a contact lookup by IDs, defaulting to the cached user's tenant.
 */
package app.query

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.db.ContactsEntity

interface ContactQuery {
    fun queryContacts(ids: List<String>, tenantId: String = UserCache.instance.tenantId): List<ContactsEntity>?
}
