/*
 * Models one track record, with its times, distance, start and end points, project and mission
 * links, per-category counts and disaster links, and converts it to and from a TrackEntity2 row.
 * toTrackTable fills gaps with defaults, such as the tenant from UserCache, status 1 and zero
 * duration, and stores Gps points as JSON strings. toTrackVo reads the row back and parses those
 * strings quietly. Both directions route part of the mapping through TrackFlags, so the two
 * converters must stay symmetric. The is* properties and relateDrm* methods turn the raw counts
 * and the relateDisaster string into booleans.
 */
package com.elranix.lib_base.data.bean.DTO

import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.PatrolMapBean
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.bean.TrackFlags
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.util.JsonUtils as JsonUtil

open class TrackVO : PojoBean() {
    var distance: Float? = null

    var duration: Long? = null

    var startTime: String? = null

    var endTime: String? = null

    /**
     * 用户ID
     */
    var userId: String? = null

    /**
     * 关联的识别数量
     */
    var ciInsect: Int = 0
    var ciPlant: Int = 0
    var ciSoil: Int = 0
    var ciFungus: Int = 0
    var ciWater: Int = 0
    var ciVegetation: Int = 0
    var ciAmphibian: Int = 0
    var ciBird: Int = 0
    var ciFish: Int = 0
    var ciMammal: Int = 0
    var ciReptile: Int = 0
    var ciSpecimen: Int = 0

    /**
     * 关联灾害
     */
    var relateDisaster: String? = null

    var startArea: String? = null

    var badTag:Int = 0

    var uuid: String? = null

    var trackName: String? = ""

    /**
     * 任务ID
     */
    var missionId: String? = null

    /**
     * 项目ID
     */
    var projId: String? = null
    var missionName: String? = null
    var projName: String? = null
    /**
     * 同行人员
     */
    var peer: String? = null


    /**
     * 终点位置
     */

    var finishPoint: Gps? = null

    /**
     * 起点位置
     */
    var startPoint: Gps? = null
    /**
     * 航线ID
     */
    var patrolMapId: String? = null

    /**
     * 航线详情
     */
    var patrolMap: PatrolMapBean? = null

    var calcDistance : Double? = null // 计算距离
    var calcDuration :Double? = null // 计算时长

    var validDistance : Double? = null // 有效距离
    var validDuration :Double? = null // 有效时长

    /**
     * Each is* flag is true only when its count is exactly 1. A ciPlant of 0 gives false, and so
     * does a ciPlant of 2.
     */
    val isFungus: Boolean get() = ciFungus == 1
    val isInsect: Boolean get() = ciInsect == 1
    val isPlant: Boolean get() = ciPlant == 1
    val isSoil: Boolean get() = ciSoil == 1
    val isWater: Boolean get() = ciWater == 1
    val isVegetation: Boolean get() = ciVegetation == 1


    val isAmphibian: Boolean get() = ciAmphibian == 1
    val isBird: Boolean get() = ciBird == 1
    val isFish: Boolean get() = ciFish == 1
    val isMammal: Boolean get() = ciMammal == 1
    val isSpecimen: Boolean get() = ciSpecimen == 1
    val isReptile: Boolean get() = ciReptile == 1


    /**
     * These checks match by substring. A relateDisaster of "1,3" makes relateDrmDisease and
     * relateDrmPestsDiseases true, and a value of "12" matches both "1" and "2". A null
     * relateDisaster gives false for every kind.
     */
    fun relateDrmInvasiveSpecies(): Boolean = relateDisaster?.contains("2") ?: false

    fun relateDrmPestsDiseases(): Boolean = relateDisaster?.contains("3") ?: false

    fun relateDrmDisease(): Boolean = relateDisaster?.contains("1") ?: false
    fun relateDrmNaturalDisaster(): Boolean = relateDisaster?.contains("4") ?: false


    companion object{
        /**
         * A null list gives an empty result. Otherwise each element is converted in order by
         * toTrackTable.
         */
        fun toTrackTables(src: List<TrackVO>?): List<TrackEntity2> {
            val dest = mutableListOf<TrackEntity2>()
            src?.forEach {
                dest.add(toTrackTable(it))
            }
            return dest
        }

        fun toTrackTable(src: TrackVO): TrackEntity2 {
            val dest = TrackEntity2()
            dest.record_id = src.id
            // tenant_id falls back to the cached user's tenant when the VO has none, and
            // create_user falls back to userId.
            dest.tenant_id = src.tenantId ?: UserCache.instance.tenantId
            dest.create_user = src.createUser ?: src.userId
            dest.create_dept = src.createDept
            dest.create_time = src.createTime
            dest.update_time = src.updateTime
            dest.update_user = src.updateUser
            // A missing isDeleted becomes 0 and a missing status becomes 1.
            dest.is_deleted = src.isDeleted ?: 0
            dest.status = src.status ?: 1
            // Like create_user, this column falls back to userId; it stores an empty
            // string when both createUser and userId are null.
            dest.userId = src.createUser ?: src.userId ?: ""
            dest.uuid = src.uuid ?: ""

            dest.badTag = src.badTag
            dest.sync = src.sync

            dest.start_time = src.startTime
            // Only the literal "Invalid date" is rewritten, to an empty string. Any other endTime
            // passes through unchanged, including null.
            dest.end_time = if ("Invalid date" == src.endTime) "" else src.endTime
            // A null duration or distance is stored as 0.
            dest.duration = src.duration ?: 0
            dest.distance = src.distance ?: 0.0f
            dest.mission_id = src.missionId
            dest.project_id = src.projId
            dest.peers = src.peer
            // A point is serialized only when it is present, so a null point leaves its column
            // null.
            dest.start_point = src.startPoint?.let { JsonUtil.toJson(it) }
            dest.end_point = src.finishPoint?.let { JsonUtil.toJson(it) }
            dest.start_area = src.startArea

            // Builds a TrackFlags from this VO and writes it into the row. toTrackVo runs the
            // matching fromTable and writeToVo step.
            TrackFlags.fromVo(src).writeToTable(dest)

            dest.trackName = src.trackName ?: ""
            dest.remark = src.remark
            dest.patrolMapId = src.patrolMapId
            return dest
        }

        /**
         * Defaults applied by toTrackTable are not undone here. A track saved with a null status
         * reads back as 1, and an "Invalid date" end time reads back as an empty string.
         */
        fun toTrackVo(src: TrackEntity2): TrackVO {
            val dest = TrackVO()
            dest.id = src.record_id
            dest.tenantId = src.tenant_id
            dest.createUser = src.create_user
            dest.createDept = src.create_dept
            dest.createTime = src.create_time
            dest.updateTime = src.update_time
            dest.updateUser = src.update_user
            dest.isDeleted = src.is_deleted
            dest.status = src.status
            // A null uuid is normalised to an empty string, matching toTrackTable.
            dest.uuid = src.uuid ?: ""

            dest.badTag = src.badTag
            dest.sync = src.sync

            dest.startTime = src.start_time
            dest.endTime = src.end_time
            dest.duration = src.duration
            dest.distance = src.distance
            dest.missionId = src.mission_id
            dest.projId = src.project_id
            dest.peer = src.peers
            // Points are decoded from the JSON that toTrackTable writes; when StringUtils.isEmpty holds, the
            // point is left null without parsing.
            dest.startPoint = if (StringUtils.isEmpty(src.start_point)) null else JsonUtil.fromJsonQuietly(
                src.start_point,
                Gps::class.java
            )
            dest.finishPoint = if (StringUtils.isEmpty(src.end_point)) null else JsonUtil.fromJsonQuietly(
                src.end_point, Gps::class.java
            )
            dest.startArea = src.start_area

            TrackFlags.fromTable(src).writeToVo(dest)

            dest.trackName = src.trackName
            dest.remark = src.remark
            dest.patrolMapId = src.patrolMapId
            return dest
        }
    }
}
