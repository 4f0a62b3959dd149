/*
 * Queries survey records of the current tenant and derives numbering for new ones. queryFiltered
 * returns one page of records that match any combination of optional filters. nextRecordCode and
 * nextSpecimenNum apply the same filters, restrict them to the current user and scan every match
 * for the highest trailing sequence of recordCode or specimenNum. Both scanners return a CodeCache
 * holding that maximum and a prefix, which default to 0 and an empty prefix when nothing qualifies
 * or the query fails.
 */
package app.dao

import android.text.TextUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.CodeCache
import com.elranix.lib_base.data.ormlite_db.table.SelleNexRecord
import com.elranix.lib_base.util.NumberChecker

class SelleNexRecordDao : BaseDao<SelleNexRecord, String>(SelleNexRecord::class.java) {

    fun queryFiltered(
        page: Int,
        pageSize: Int,
        groundUuid: String?,
        quadratUuid: String?,
        formId: String?,
        subQuadratCode: Int?,
        sync: Int?,
        isDeleted: Int?
    ): List<SelleNexRecord>? {
        try {
            val where = dao.queryBuilder()
                .orderBy("update_time", false)
                .limit(pageSize.toLong())
                .offset(((page - 1) * pageSize).toLong())
                .where();
            where.eq("tenant_id", UserCache.instance.tenantId);
            if(sync!=null){
                where.and().eq("sync", sync)
            }
            if(isDeleted!=null){
                where.and().eq("is_deleted", isDeleted)
            }
            if (groundUuid != null) {
                where.and().eq("ground_uuid", groundUuid)
            }
            // quadratUuid is checked with TextUtils.isEmpty, so both null and an empty string skip
            // the filter, whereas groundUuid and formId skip only on null and an empty value is
            // filtered on.
            if (!TextUtils.isEmpty(quadratUuid)) {
                where.and().eq("quadrat_uuid", quadratUuid)
            }
            if (formId != null) {
                where.and().eq("form_id", formId)
            }
            // Here any non-null subQuadratCode, -1 included, becomes an equality filter.
            if (subQuadratCode != null) {
                where.and().eq("sub_quadrat_code", subQuadratCode)
            }

            if (isDeleted != null) {
                where.and().eq("is_deleted", isDeleted)
            }

            if (sync != null) {
                where.and().eq("sync", sync)
            }
            return dao.query(where.prepare());
        } catch (e: Exception) {
            e.printStackTrace()
            return null;
        }
    }

    // Record codes look like "prefix-x-seq"; returns the highest seq and the first prefix found
    fun nextRecordCode(
        groundUuid: String?,
        quadratUuid: String?,
        formId: String?,
        subQuadratCode: Int?,
        sync: Int?,
        isDeleted: Int?
    ): CodeCache {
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
            if (groundUuid != null) {
                where.and().eq("ground_uuid", groundUuid)
            }
            if (!TextUtils.isEmpty(quadratUuid)) {
                where.and().eq("quadrat_uuid", quadratUuid)
            }
            if (formId != null) {
                where.and().eq("form_id", formId)
            }
            // -1 is treated like null here and matches every sub_quadrat_code, unlike in
            // queryFiltered.
            if (subQuadratCode != null && subQuadratCode != -1) {
                where.and().eq("sub_quadrat_code", subQuadratCode)
            }

            if (isDeleted != null) {
                where.and().eq("is_deleted", isDeleted)
            }

            if (sync != null) {
                where.and().eq("sync", sync)
            }
            where.and().eq("create_user", UserCache.instance.userId)
            val queryForAll = dao.query(where.prepare());
            if (queryForAll != null) {
                for (survey_record in queryForAll) {
                    val recordCode = survey_record.recordCode
                    if(recordCode!=null) {
                        val split = recordCode!!.split("-")
                        // Rows arrive newest-updated first, so the prefix comes from the most
                        // recently updated three-part code.
                        if(subPrefix==null&&split.size==3){
                            subPrefix = split.get(0)
                        }
                        if (split.size == 3) {
                            if (NumberChecker.isDigitsOnly(split.get(2))) {
                                // A trailing part of up to nine digits always fits in Int, so
                                // toInt cannot overflow; longer digit runs are ignored.
                                if(split.get(2).length<=9) {
                                    // Example: codes ending in "3", "15" and "9" leave maxSeq at
                                    // 15; a code with two or four parts contributes neither a
                                    // prefix nor a sequence.
                                    if (split.get(2).toInt() > maxSeq) {
                                        maxSeq = split.get(2).toInt()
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

        // If an exception interrupts the scan, the maximum and prefix found up to that row are
        // still returned.
        return CodeCache(maxSeq, subPrefix?:"")
    }

    // Specimen numbers look like "prefix-x-seq"; returns the highest seq and the first prefix found
    fun nextSpecimenNum(
        groundUuid: String?,
        quadratUuid: String?,
        formId: String?,
        subQuadratCode: Int?,
        sync: Int?,
        isDeleted: Int?
    ): CodeCache {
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
            if (groundUuid != null) {
                where.and().eq("ground_uuid", groundUuid)
            }
            if (!TextUtils.isEmpty(quadratUuid)) {
                where.and().eq("quadrat_uuid", quadratUuid)
            }
            if (formId != null) {
                where.and().eq("form_id", formId)
            }
            // Same filtering as nextRecordCode, with -1 also disabling the sub_quadrat_code
            // filter.
            if (subQuadratCode != null&& subQuadratCode != -1) {
                where.and().eq("sub_quadrat_code", subQuadratCode)
            }

            if (isDeleted != null) {
                where.and().eq("is_deleted", isDeleted)
            }

            if (sync != null) {
                where.and().eq("sync", sync)
            }
            where.and().eq("create_user", UserCache.instance.userId)
            val queryForAll = dao.query(where.prepare());
            if (queryForAll != null) {
                for (survey_record in queryForAll) {
                    // specimenNum is parsed by the same three-part rule as recordCode, so the
                    // prefix and maximum come only from specimen numbers.
                    val recordCode = survey_record.specimenNum
                    if(recordCode!=null) {
                        val split = recordCode.split("-")
                        if(subPrefix==null&&split.size==3){
                            subPrefix = split.get(0)
                        }
                        if (split.size == 3) {
                            if (NumberChecker.isDigitsOnly(split.get(2))) {
                                // The nine-digit limit again keeps toInt in range.
                                if (split.get(2).length <= 9) {
                                    if (split.get(2).toInt() > maxSeq) {
                                        maxSeq = split.get(2).toInt()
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

        return CodeCache(maxSeq, subPrefix?:"")
    }


}
