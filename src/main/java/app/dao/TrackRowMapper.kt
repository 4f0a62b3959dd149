/*
 * Turns one raw row of the track listing query into a RecordAndTaskBean. Columns are copied by
 * name onto a fresh TrackEntity2, and the ids that entity carries are then used to load its patrol
 * missions, projects and peer contacts through the three injected daos. Finally the entity is
 * converted into the bean's track form, so each mapped row can run up to three further queries.
 */
package app.dao

import app.data.mapper.TrackConverter
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.RecordAndTaskBean
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.j256.ormlite.dao.RawRowMapper

/**
 * The constructor order is patrol, project, contact, and TrackEntityDao passes the daos
 * positionally, so any reordering must be matched there.
 */
class TrackRowMapper(
private val patrolDao: PatrolMissionDao,
private val projectDao: ProjectDao,
private val contactDao: ContactDao
): RawRowMapper<RecordAndTaskBean> {
    override fun mapRow(
        columnNames: Array<out String>?,
        resultColumns: Array<out String>?
    ): RecordAndTaskBean {
        val track = TrackEntity2()
        val recordAndTaskBean = RecordAndTaskBean(null,null,null,null,null)
        // Columns are matched by name, so only the names in the when branches are copied and
        // others, such as sync, are ignored. A null result array or a missing cell reads as an
        // empty string.
        columnNames?.forEachIndexed { index, s ->
            val value = resultColumns?.getOrNull(index).orEmpty()

            when (s) {
                "create_user" -> {
                    track.create_user = value
                }
                "remark" -> {
                    track.remark = value
                }
                "peers" -> {
                    track.peers = value
                }
                "id" -> {
                    track.uuid = value
                }
                "project_id" -> {
                    track.project_id = value
                }
                "mission_id" -> {
                    track.mission_id = value
                }

                "start_time" -> {

                    track.start_time = value
                }
                "end_time" -> {
                    track.end_time = value

                }
                "ci_plant" -> {
                    // An empty numeric cell defaults to 0, 0f or 0L, while any other non-numeric
                    // text makes the conversion throw NumberFormatException out of mapRow.
                    track.ciPlant = if (value.isEmpty()) 0 else value.toInt()
                }
                "ci_water" -> {
                    track.ciWater = if (value.isEmpty()) 0 else value.toInt()
                }
                "ci_specimen" -> {
                    track.ciSpecimen = if (value.isEmpty()) 0 else value.toInt()
                }
                "tenant_id" -> {
                    track.tenant_id = value
                }
                "distance" -> {
                    track.distance = if (value.isEmpty()) 0f else value.toFloat()
                }
                "duration" -> {
                    track.duration = if (value.isEmpty()) 0L else value.toLong()
                }

                "ci_soil" -> {
                    track.ciSoil = if (value.isEmpty()) 0 else value.toInt()
                }
                "ci_fungus" -> {
                    track.ciFungus = if (value.isEmpty()) 0 else value.toInt()
                }
                "ci_fish" -> {
                    track.ciFish = if (value.isEmpty()) 0 else value.toInt()
                }
                "ci_insect" -> {
                    track.ciInsect = if (value.isEmpty()) 0 else value.toInt()
                }
                "ci_bird" -> {
                    track.ciBird = if (value.isEmpty()) 0 else value.toInt()
                }
                "ci_mammal" -> {
                    track.ciMammal = if (value.isEmpty()) 0 else value.toInt()
                }
                "ci_reptile" -> {
                    track.ciReptile = if (value.isEmpty()) 0 else value.toInt()
                }
                "ci_amphibian" -> {
                    track.ciAmphibian = if (value.isEmpty()) 0 else value.toInt()
                }
                "ci_vegetation" -> {
                    track.ciVegetation = if (value.isEmpty()) 0 else value.toInt()
                }
                "relate_disaster" -> {
                    track.relateDisaster = value
                }
                "track_name"->{
                    track.trackName = value
                }

            }
        }

        // Related data is loaded only when the matching id list is non-empty; otherwise that bean
        // field stays null.
        val missionIds = track.misssionIds()
        if (missionIds.isNotEmpty()) {
            recordAndTaskBean.tasks = patrolDao.queryByMissionIds(
                missionIds = missionIds
            )
        }

        val projectIds = track.projectIds()
        if (projectIds.isNotEmpty()) {
            val projectEntityList = projectDao.queryByIds(projectIds)

            // Keeps the first project for each project_id. HashSet.add returns false for a repeat,
            // so later duplicates are filtered out, and a null project_id is kept once.
            recordAndTaskBean.projects = projectEntityList?.let { list ->
                val seenProjectId = HashSet<String?>()
                list.filter { item ->
                    seenProjectId.add(item?.project_id)
                }.toCollection(ArrayList())
            }
        }


        val peerIds = track.peerIds()
        if (peerIds.isNotEmpty()) {
            recordAndTaskBean.peerList = contactDao.queryContacts(
                peerIds, null
            )
        }

        // The conversion runs after all columns are copied, so the track form reflects every
        // mapped field.
        recordAndTaskBean.trackBean = TrackConverter.instance.fromTrackVo(TrackVO.toTrackVo(track))

        return recordAndTaskBean
    }

}
