/*
 * Binds a track record row from a RecordAndTaskBean: the title, distance and duration, start and
 * end times, the creator with peers, and the linked survey types, tasks and projects. Everything
 * except the creator string comes from trackBean.
 */
package com.dravivia.module_map.adapter

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elranix.lib_base.data.bean.RecordAndTaskBean
import com.elranix.lib_base.data.bean.TrackQueryDbParam
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.DistanceFormatter
import com.dravivia.module_map.R
import com.dravivia.module_map.util.TrackUtil

class TrackRecordAdapter : BaseQuickAdapter<RecordAndTaskBean, BaseViewHolder>(R.layout.map_track_record_item) {

    override fun convert(holder: BaseViewHolder, item: RecordAndTaskBean) {
        // A creator A with peers B and C gives "A | B、C". When there is no creator name, the peers
        // are left out entirely.
        var createUser = StringBuilder()
        item.createUser?.let {
            createUser.append(it.realName ?: "")
        }
        val peerList = item.peerList
        if (null != peerList && peerList.isNotEmpty()) {
            // Peers are only listed after an existing creator name
            if (createUser.isNotEmpty()) {
                createUser.append(" | ")
                peerList.forEachIndexed { index, peer ->
                    createUser.append(peer.realName ?: "")
                    if (index < peerList.size - 1) createUser.append("、")
                }
            }
        }
        var taskName = ""
        // The field is cleared first, so a row whose trackBean is null shows no related-task text.
        holder.setText(R.id.tvRelTask, taskName)
        item.trackBean?.let {
            var s = StringBuilder()
            // A missing distance or duration counts as zero. The duration is taken as seconds and
            // turned into milliseconds for getFitTimeSpan, which shows at most four time units.
            s.append("${DistanceFormatter.formatKilometers(it.distance ?: 0f)} Km ")
            s.append(TimeUtils.getFitTimeSpan((it.duration ?: 0L) * 1000, 0, 4))

            // The start and end times are each parsed and reformatted to yyyy-MM-dd HH:mm, then
            // joined with " - ". The related-task text comes from TrackUtil, built from the
            // track's twelve category flags, relateDisaster, and the item's tasks and projects.
            holder.setText(R.id.tvTitle, it.trackName ?: "")
                .setText(R.id.tvDistance, s.toString())
                .setText(R.id.tvRecordTime, DateUtil.formatDate(DateUtil.parseDateTime(it.startTime), "yyyy-MM-dd HH:mm") +" - "+ DateUtil.formatDate(DateUtil.parseDateTime(it.endTime), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tvCreateUser, createUser.toString())
                .setText(
                    R.id.tvRelTask, TrackUtil.buildSurveyTypeNames(
                        TrackQueryDbParam(
                            it.ciSpecimen,
                            it.ciFish,
                            it.ciInsect,
                            it.ciBird,
                            it.ciReptile,
                            it.ciMammal,
                            it.ciAmphibian,
                            it.ciVegetation,
                            it.ciFungus,
                            it.ciPlant,
                            it.ciSoil,
                            it.ciWater,
                            relateDisaster = it.relateDisaster
                        ),
                        item.tasks,
                        item.projects
                    )
                )
        }
    }

}
