/*
 * Queries Contact rows of the current UserCache tenant, newest create_time first. It offers a
 * paged search by substrings of real name and mobile, an unpaged name search, and a lookup by
 * contact ids and status that implements the query interface's queryContacts. Failures are printed
 * and turned into a null result.
 */
package app.dao

import android.text.TextUtils
import app.dao.query.ContactDao as IContactDao
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.Contact

class ContactDao : BaseDao<Contact, String>(Contact::class.java),
    IContactDao {

    fun queryByRealNameAndMobile(
        pageIndex: Int,
        pageSize: Int,
        real_name: String?,
        mobile: String?
    ): MutableList<Contact>? {
        try {
            val builder = dao2.queryBuilder()
            builder.orderBy("create_time", false)
                .offset((pageIndex - 1) * pageSize.toLong())
                .limit(pageSize.toLong())
            val where = builder.where()

            where.eq("tenant_id", UserCache.tenantId)
            // Both filters are substring matches wrapped in %...%, so mobile "138" matches any
            // number containing 138. Empty or null inputs add no condition, and with both empty
            // the method lists all of the tenant's contacts page by page.
            if (!TextUtils.isEmpty(real_name)) {
                where.and().like("real_name", "%$real_name%")
            }
            if (!TextUtils.isEmpty(mobile)) {
                where.and().like("mobile", "%$mobile%")
            }
            val prepare = where.prepare()
            return dao2.query(prepare)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Returns the tenant contacts whose name column contains name. LayerDao.queryByFilters uses it
     * to turn a creator name into contact ids.
     */
    fun queryByName(
        name: String
    ): MutableList<Contact>? {
        try {
            val builder = dao2.queryBuilder()
            builder.orderBy("create_time", false)
            val where = builder.where()

            where.eq("tenant_id", UserCache.tenantId)
                .and()
                .like("name", "%$name%").query()
            val prepare = where.prepare()
            return dao2.query(prepare)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    override fun queryContacts(ids: List<String>?, status: Int?): MutableList<Contact>? {
        try {
            val builder = dao2.queryBuilder()
            builder.orderBy("create_time", false)
            val where = builder.where()

            where.eq("tenant_id", UserCache.tenantId)

            // Empty or null ids and a null status add no filter, so queryContacts(null, null)
            // returns every contact of the tenant.
            if (ids != null && ids.isNotEmpty()) {
                where.and().`in`("contacts_id", ids)
            }
            if (status != null) {
                where.and().eq("status", status)
            }
            val prepare = where.prepare()
            return dao2.query(prepare)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

}
