/*
 * Finds one tenant's ContactsEntity rows whose contacts_id is among the given ids. The ids are
 * inlined as a quoted IN list, and the tenant id is bound.
 */
package app.db.dao

import app.query.ContactQuery
import com.elranix.lib_base.data.db.ContactsEntity
import com.elranix.lib_base.util.CommonUtils
import org.litepal.LitePal

class ContactsDao : ContactQuery {
    override fun queryContacts(ids: List<String>, tenantId: String): List<ContactsEntity>? {
        return LitePal.where(
                "tenant_id=? and contacts_id in (${CommonUtils.joinQuotedIds(ids)})",
                tenantId
        ).find(ContactsEntity::class.java)
    }
}
