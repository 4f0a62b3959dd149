/*
 * Fetches LocSignInReviewRecord rows for one parent record, matched either by sign_record_id or by
 * sign_record_uuid, within the current tenant and in ascending update_time order.
 */
package app.dao

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.LocSignInReviewRecord

class SignRecordItemDao : BaseDao<LocSignInReviewRecord, String>(LocSignInReviewRecord::class.java) {

    /**
     * Matches the sign_record_id column; rows without that id set are not returned.
     */
    fun queryBySignRecordId(signRecordId: String): List<LocSignInReviewRecord>? {
        return try {
            val queryBuilder = getDao2().queryBuilder()
            queryBuilder?.orderBy("update_time",true)
            val where = queryBuilder.where()
            where?.eq("tenant_id", UserCache.instance.tenantId)
            where?.and()?.eq("sign_record_id", signRecordId)
            getDao2().query(where?.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Same query against the sign_record_uuid column; ascending update_time puts the earliest row
     * first.
     */
    fun queryBySignRecordUuid(signRecordUuid: String): List<LocSignInReviewRecord>? {
        return try {
            val queryBuilder = getDao2().queryBuilder()
            queryBuilder?.orderBy("update_time",true)
            val where = queryBuilder.where()
            where?.eq("tenant_id", UserCache.instance.tenantId)
            where?.and()?.eq("sign_record_uuid", signRecordUuid)
            getDao2().query(where?.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
