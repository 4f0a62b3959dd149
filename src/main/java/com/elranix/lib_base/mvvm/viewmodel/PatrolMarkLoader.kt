/*
 * Builds one page of patrol record markers for the map, covering the span from ten years ago until
 * now. Online, it asks the view model's project repository for a page of patrol records using the
 * given page number and size, and takes hasMore from that page. Offline, it reads all locally
 * stored patrol records in one call and sets hasMore to false. Both paths turn each record into a
 * TrackPointRelRecordInfo that holds its location, ids, a record model tag, a detail route and
 * image, video and audio lists. Records without a GPS value are dropped.
 */
package com.elranix.lib_base.mvvm.viewmodel

import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.R
import com.elranix.lib_base.data.bean.PatrolProjRecord
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.bean.TrackPointRelRecordInfo
import com.elranix.lib_base.data.bean.VMLiveEvent
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.util.DateTimeUtils
import app.data.mapper.RecordMapper
import java.util.Calendar

internal class PatrolMarkLoader(
    model: BaseMapViewModel,
    private val current: Int,
    private val pageSize: Int
) {
    private val model = model
    /**
     * Must be called from a coroutine. The result list of the returned event is filled in place,
     * and stays empty when nothing matched or the online response was not ok.
     */
    suspend fun load(): VMLiveEvent<List<TrackPointRelRecordInfo>>{
        val event = VMLiveEvent<List<TrackPointRelRecordInfo>>(true, null)
        val beforeTime = Calendar.getInstance()
        beforeTime.time = DateTimeUtils.now()
        // The window starts ten years back, so records up to ten years old are included.
        beforeTime.add(Calendar.YEAR, -10)
        val result = ArrayList<TrackPointRelRecordInfo>()
        // The list is attached before it is filled, so every later add shows up in the returned
        // event.
        event.result = result

        if(NetworkUtils.isConnected()) {
            // 记录巡逻点
            model.projectRepo().getPatrolProjRecordListV4(
                start = DateTimeUtils.formatDateTime(beforeTime.time),
                end = DateTimeUtils.getNowDateTime(),
                current = current,
                size = pageSize,
                isSelf = false,
                userIds = null,
                formIds = null,
                targetIds = null,
                targetType = "patrol"
            ).also { response ->
                if (response.ok()) {
                    val page = response.data
                    // A null page gives hasMore false; a non-ok response leaves hasMore as it was
                    // constructed.
                    event.hasMore = page?.hasNextPage() ?: false

                    page?.dataList?.forEach {
                        val record: FormRecord = PatrolProjRecord.toRecordTable(it)
                        RecordBean.RecordDetail.fromFormRecord(record).apply {
                            /**
                             * The gps ?: return@apply exits the apply block, so a record with no
                             * GPS location never becomes a marker.
                             */
                            val tp = TrackPointRelRecordInfo(
                                record.uuid,
                                record.uuid,
                                gps ?: return@apply,
                                record.record_time ?: "",
                                null,
                                R.mipmap.base_map_form_record
                            )
                            tp.projectId = projId ?: ""
                            tp.formId = formId
                            tp.missionId = missionId
                            tp.tag = RecordMapper.toModel(record)
                            tp.routePath = "/species/RecordDetailFragment"

                            tp.imageList = getMediaListByType(fields, "IMAGE")
                            tp.videoList = getMediaListByType(fields, "VIDEO")
                            tp.audioList = getMediaListByType(fields, "AUDIO")

                            result.add(tp)
                        }
                    }
                }
            }
        } else {
            // Offline data comes back as one page of Int.MAX_VALUE rows, so there is never a next
            // page; current and pageSize are not used on this path.
            event.hasMore = false

            // 记录巡逻点
            model.projectRepo().getRecordAndTaskList(
                pageNo = 1,
                pageSize = Int.MAX_VALUE,
                recordId = null,
                startTime = DateTimeUtils.formatDateTime(beforeTime.time),
                endTime = DateTimeUtils.getNowDateTime(),
                recordOrTask = "RECORD",
                missionId = null,
                projectIds = null,
                formIds = null,
                username = null,
                "patrol"
            )?.forEach {
                // Entries without a form record are skipped.
                val record = it.record ?: return@forEach
                RecordBean.RecordDetail.fromFormRecord(record).apply {
                    val tp = TrackPointRelRecordInfo(
                        record.uuid,
                        record.uuid,
                        gps ?: return@apply,
                        record.record_time ?: "",
                        null,
                        R.mipmap.base_map_form_record
                    )
                    tp.projectId = this.projId ?: ""
                    tp.formId = formId
                    tp.missionId = missionId
                    tp.tag = RecordMapper.toModel(record)
                    tp.routePath = "/species/RecordDetailFragment"

                    tp.imageList = getMediaListByType(this.fields, "IMAGE")
                    tp.videoList = getMediaListByType(this.fields, "VIDEO")
                    tp.audioList = getMediaListByType(this.fields, "AUDIO")

                    result.add(tp)
                }
            }
        }

        return event
    }
}
