/*
 * Works on Sample rows of the current tenant. It pages through rows by sample and project ids,
 * replaces a local sample id with one from the server, builds UploadTrackBean objects for rows
 * with sync 1, and updates rows with a guard against overwriting a newer stored row. Upload
 * building combines each row with values kept in MmkvStore under keys derived from sample_id, and
 * parses the row's json with Gson.
 */
package app.dao

import com.alibaba.sdk.android.ams.common.util.StringUtil
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.DTO.PolyLines
import com.elranix.lib_base.data.bean.UploadTrackBean
import com.elranix.lib_base.data.ormlite_db.table.Sample
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.MmkvStore
import com.google.gson.Gson

class SampleDao : BaseDao<Sample, String>(Sample::class.java) {

    fun queryPage(
        page: Int, pageSize: Int, sampleUuids: List<String>?, projUuids: List<String>?
    ): List<Sample>? {
        return try {
            // page is 1-based and no order is set; both id lists are optional, and the project
            // filter is applied the same way whether or not sample ids were given.
            val queryBuilder = dao2.queryBuilder()
                .offset((page - 1) * pageSize.toLong())
                .limit(pageSize.toLong())
            val where = queryBuilder.where()

            where.eq("tenant_id", UserCache.instance.tenantId)

            if (!sampleUuids.isNullOrEmpty()) {
                where.and().`in`("sample_id", sampleUuids)
                if (!projUuids.isNullOrEmpty()) {
                    where.and().`in`("proj_id", projUuids)
                }
            } else {
                if (!projUuids.isNullOrEmpty()) {
                    where.and().`in`("proj_id", projUuids)
                }
            }
            dao2.query(queryBuilder.prepare())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    //将旧的 sample_id 替换为服务器返回的新 sample_id
    fun replaceSampleId(tenantId: String, oldSampleId: String, serverId: String): Boolean {
        return try {
            val update = dao2.updateBuilder()
            // Both id and sample_id take the server value and sync is reset to 0; the result is
            // true only when at least one row of that tenant and old sample_id changed.
            update.updateColumnValue("id", serverId)
            update.updateColumnValue("sample_id", serverId)
            update.updateColumnValue("sync", 0)
            update.where().eq("tenant_id", tenantId).and().eq("sample_id", oldSampleId)
            update.update() > 0
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun collectUploadTracks(): List<UploadTrackBean> {
        val tracks = mutableListOf<UploadTrackBean>()
        try {
            val queryBuilder = dao2.queryBuilder()
            val where = queryBuilder.where()
            where.eq("tenant_id", UserCache.instance.tenantId)
                .and().eq("sync", 1)
            val list = dao2.query(queryBuilder.prepare())

            if (!list.isNullOrEmpty()) {
                list.forEach {
                    // Each sample's extra data lives in MmkvStore under its sample_id followed by
                    // a fixed suffix.
                    val statKey = MmkvStore.getString(it.sample_id + "sample_stat_key")
                    // The stored ids are comma-separated and empty pieces are dropped, so "a,,b"
                    // gives [a, b]; a sample with no ids is left out of the upload.
                    val sampleScheduleIds = MmkvStore.getString(it.sample_id + "sample_schedule_ids_key").split(",").filter { id -> id.isNotEmpty() }
                    if (sampleScheduleIds.isNotEmpty()) {
                        // A LINE type is sent as "2" and other types pass through unchanged;
                        // dataList is parsed from the row's json.
                        val uploadData = UploadTrackBean(
                            id = it.sample_id,
                            projectId = it.proj_id ?: "",
                            scheduleIds = sampleScheduleIds,
                            name = it.name,
                            type = if (it.type == "LINE") "2" else it.type,
                            stat = statKey,
                            dataList = Gson().fromJson(it.json, UploadTrackBean.Data::class.java)
                        )
                        val rawData = arrayListOf<PolyLines>()
                        // Each coordinate line becomes one PolyLines, whose points take the first
                        // two numbers of each coordinate entry in that order.
                        uploadData.dataList.coordinates?.forEach {
                            val points = PolyLines()
                            it.forEach {
                                points.points.add(PolyLines.Point(it[0].toDouble(), it[1].toDouble()))
                            }
                            rawData.add(points)
                        }
                        uploadData.rawData = rawData
                        tracks.add(uploadData)
                    }
                }
            }
        } catch (e: Exception) {
            // tracks is declared outside the try, so an exception part way through returns the
            // tracks built before it.
            e.printStackTrace()
        }
        return tracks
    }

    /**
     * Returns false when an exception is thrown or a stored row with a later update time is kept.
     */
    override fun update3(t: Sample, includSync: Boolean): Boolean {
        return try {
            val qb = dao2.queryBuilder().where()
            qb.eq("id", t.uuid)
                .and().eq("tenant_id", UserCache.instance.tenantId)
            val oldTrack = dao2.queryForFirst(qb.prepare())
            oldTrack?.let {
                // When the stored row has a project and the incoming one does not, proj_id,
                // schedule_id and proj_name are carried over so the write keeps them.
                if (!StringUtil.isEmpty(oldTrack.proj_id) && StringUtil.isEmpty(t.proj_id)) {
                    t.proj_id = oldTrack.proj_id
                    t.schedule_id = oldTrack.schedule_id
                    t.proj_name = oldTrack.proj_name
                }
            }
            if (includSync) {
                dao2.update(t) > 0
            } else {
                // Without includSync the write goes ahead if the incoming row has sync 1, no row
                // is stored, the stored row has sync 1, or the stored update_time is empty. With
                // no stored row, update changes nothing and the result is false.
                if (t.sync == 1 || oldTrack == null || oldTrack?.sync == 1 || StringUtil.isEmpty(oldTrack?.update_time)) {
                    dao2.update(t) > 0
                } else {
                    val oldUpdateTime = DateUtil.parseDateTime(oldTrack?.update_time)
                    val newUpdateTime = DateUtil.parseDateTime(t.update_time)
                    // Otherwise the row is written only if both times parse and the stored time is
                    // not later; a later stored time skips the write and returns false. If a time
                    // does not parse, the write is skipped but true is still returned.
                    return if (oldUpdateTime != null && newUpdateTime != null) {
                        if (oldUpdateTime.after(newUpdateTime)) false else dao2.update(t) > 0
                    } else {
                        true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
