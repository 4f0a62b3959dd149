/*
 * Accesses survey ground rows for the current tenant. nextSiteCode scans the current user's
 * grounds of one type to find the highest sequence number and a prefix for the next site code.
 * queryPage and getSelleNexGround return pages with the newest update_time first. The two paging
 * methods differ in how filters are given: nullable Ints plus a ground type, or SyncState and
 * DeleteStatus values, where ALL disables the filter, plus a required track_uuid.
 */
package app.dao

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.CodeCache
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.data.ormlite_db.table.SelleNexGround
import com.elranix.lib_base.util.NumberChecker
import app.dao.query.SelleNexGroundDao

class SelleNexGroundDaoImpl : BaseDao<SelleNexGround, String>(SelleNexGround::class.java),SelleNexGroundDao {


    // Site codes have five '-'-separated parts: part 2 is the prefix, part 4 the sequence
    fun nextSiteCode(type: String, sync: Int?, isDeleted: Int?): CodeCache {

        var maxSeq = 0
        var subPrefix: String? = null
        try {

            val where = dao.queryBuilder()
                .orderBy("update_time", false)
                .where();
            where.eq("tenant_id", UserCache.instance.tenantId);
            if (sync != null) {
                where.and().eq("sync", sync)
            }
            if (isDeleted != null) {
                where.and().eq("is_deleted", isDeleted)
            }
            where.and().eq("ground_type", type)
            where.and().eq("create_user", UserCache.instance.userId)
            // Rows come newest-updated first, so subPrefix is taken from split index 2 of the most
            // recently updated five-part code.
            val queryForAll = dao.query(where.prepare());
            if (queryForAll != null) {
                for (survey_ground_lyr in queryForAll) {
                    val siteCode = survey_ground_lyr.siteCode
                    if(siteCode!=null) {
                        val split = siteCode.split("-")
                        if(split.size==5&&subPrefix==null){
                            subPrefix = split.get(2)
                        }
                        if (split.size == 5) {
                            if (NumberChecker.isDigitsOnly(split.get(4))) {
                                // At most nine digits keeps toInt within Int range: 999999999
                                // parses, and a ten-digit part is skipped instead of throwing.
                                if(split.get(4).length<=9) {
                                    // For last parts "0007" and "0012" across two rows, maxSeq
                                    // ends at 12; codes that do not split into exactly five parts
                                    // add nothing.
                                    if (split.get(4).toInt() > maxSeq) {
                                        maxSeq = split.get(4).toInt()
                                    }
                                }
                            }
                        }
                    }

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
        // With no matching rows the result carries 0 and an empty prefix; an exception during the
        // scan returns whatever was gathered before it.
        return CodeCache(maxSeq, subPrefix?:"")

    }

    fun queryPage(
        page: Int,
        pageSize: Int,
        sync: Int?,
        isDeleted: Int?,
        groundType: String?
    ): List<SelleNexGround>? {
        // page counts from 1: page 2 with pageSize 10 gives offset 10.
        val offset  = (page - 1) * pageSize
        try {
            val where = dao.queryBuilder()
                .orderBy("update_time", false)
                .limit(pageSize.toLong())
                .offset(offset.toLong())
                .where();
            where.eq("tenant_id", UserCache.instance.tenantId);
            if(sync!=null){
                where.and().eq("sync", sync)
            }
            if(isDeleted!=null){
                where.and().eq("is_deleted", isDeleted)
            }
            if (groundType != null) {
                where.and().eq("ground_type", groundType)
            }


            return dao.query(where.prepare());
        } catch (e: Exception) {
            e.printStackTrace()
            return null;
        }
    }

    override fun getSelleNexGround(
        page: Int,
        pageSize: Int,
        trackUuid: String,
        sync: SyncState,
        delete: DeleteStatus
    ): List<SelleNexGround>? {

        val offset  = (page - 1) * pageSize
        try {
            val where = dao.queryBuilder()
                .orderBy("update_time", false)
                .limit(pageSize.toLong())
                .offset(offset.toLong())
                .where();
            where.eq("tenant_id", UserCache.instance.tenantId);
            // ALL skips the condition; any other SyncState compares sync with its value.
            if(sync!= SyncState.ALL){
                where.and().eq("sync", sync.value)
            }
            if(delete!= DeleteStatus.ALL){
                where.and().eq("is_deleted", delete.value)
            }
            where.and().eq("track_uuid",trackUuid)
            return dao.query(where.prepare());
        } catch (e: Exception) {
            e.printStackTrace()
            return null;
        }
    }


}
