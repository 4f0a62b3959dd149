/*
 * Queries SpeciesShorthandRecord rows of the current tenant, all sorted by record_time newest
 * first. Each method chains the builder, a where block that starts from the tenant id and adds
 * optional and() terms, and run to prepare and execute the query, returning null if anything
 * throws.
 */
package app.dao

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRecord
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import java.util.Date

class RecordDao : BaseDao<SpeciesShorthandRecord, String>(SpeciesShorthandRecord::class.java) {
    /**
     * Returns every matching record without paging; a null status leaves the status column
     * unfiltered.
     */
    fun listByPuuid(puuid: String, status: Int?): List<SpeciesShorthandRecord>? {
        try {
            return dao2.queryBuilder().orderBy("record_time", false).where().apply {
                eq("tenant_id", UserCache.instance.tenantId)
                and().eq("puuid", puuid)
                status?.also {
                    and().eq("status", status)
                }
            }.run {
                dao2.query(this.prepare())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Every nullable argument adds its condition only when it is non-null, and isDel is matched
     * against the type column. With page 2 and pageSize 15 the query skips 15 rows.
     */
    fun pageByCriteria(
        page: Int,
        pageSize: Int,
        startTime: Date?,
        endTime: Date?,
        userId: String?,
        ifIden: Int?,
        status: Int?,
        deleteType: Int?,
        isDel: String?
    ): List<SpeciesShorthandRecord>? {
        try {
            return dao2.queryBuilder().orderBy("record_time", false).apply {
                offset((page - 1) * pageSize.toLong())
                limit(pageSize.toLong())
            }.where().apply {
                eq("tenant_id", UserCache.instance.tenantId)
                // startTime and endTime are formatted with DateUtil.formatDateTime and both bounds
                // are inclusive, so a record exactly at either time is returned.
                startTime?.also {
                    and().ge("record_time", DateUtil.formatDateTime(it))
                }
                endTime?.also {
                    and().le("record_time", DateUtil.formatDateTime(it));
                }
                userId?.also { and().eq("create_user", it) }
                ifIden?.also { and().eq("if_iden", it) }
                status?.also { and().eq("status", it) }
                deleteType?.also { and().eq("is_deleted", it) }
                isDel?.also { and().eq("type", it) }
            }.run {
                dao2.query(this.prepare())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
    /**
     * Lists records that share form_id and sp_id; when id is given, the record with that id is
     * left out of the result.
     */
    fun listByFormAndSp(formId: String, spId: String,id: String?): MutableList<SpeciesShorthandRecord>? {
        try {
            return dao2.queryBuilder().orderBy("record_time", false).where().apply {
                eq("tenant_id", UserCache.instance.tenantId)
                and().eq("form_id", formId)
                and().eq("sp_id", spId)
                id?.also {
                    and().ne("id",it)
                }
            }.run {
                dao2.query(this.prepare())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
