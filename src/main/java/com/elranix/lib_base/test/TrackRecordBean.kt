/*
 * Holds one track record as nullable string, number and count properties and converts it into a
 * TrackVO. Equality and hashing are written by hand over every property, and distance is compared
 * by its float bits. The companion mapper copies each property to a new TrackVO. It replaces null
 * counts and numbers with zero, reformats the four time strings through formatTime and parses the
 * two point strings as Gps JSON. Each time string must parse, or the whole mapping throws.
 */
package com.elranix.lib_base.test

import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.util.JsonUtils
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * No property is a constructor parameter, and all but status have private setters, so code outside
 * this class can assign only status through normal property access.
 */
class TrackRecordBean {
    var id: String? = null
        private set

    var tenantId: String? = null
        private set

    var createUser: String? = null
        private set

    var createDept: String? = null
        private set

    var createTime: String? = null
        private set

    var updateTime: String? = null
        private set

    var updateUser: String? = null
        private set

    /**
     * Unlike the other properties, status is non-null with a default of 0, so hashCode, equals and
     * toTrackVO use it without null handling.
     */
    var status: Int = 0

    var uuid: String? = null
        private set

    var projId: String? = null
        private set

    var relateDisaster: String? = null
        private set

    var missionId: String? = null
        private set

    var trackName: String? = null
        private set

    var startTime: String? = null
        private set

    var endTime: String? = null
        private set

    var duration: Long? = null
        private set

    /**
     * A null distance becomes 0f in toTrackVO, and equals compares it through toBits rather than
     * with !=.
     */
    var distance: Float? = null
        private set

    var ciVegetation: Int? = null
        private set

    var ciPlant: Int? = null
        private set

    var ciFungus: Int? = null
        private set

    var ciFish: Int? = null
        private set

    var ciInsect: Int? = null
        private set

    var ciReptile: Int? = null
        private set

    var ciAmphibian: Int? = null
        private set

    var ciBird: Int? = null
        private set

    var ciMammal: Int? = null
        private set

    var ciWater: Int? = null
        private set

    var ciSoil: Int? = null
        private set

    var ciSpecimen: Int? = null
        private set

    var peer: String? = null
        private set

    var startArea: String? = null
        private set

    var remark: String? = null
        private set

    /**
     * startPoint and finishPoint hold text that toTrackVO parses as JSON into Gps; null or empty
     * text maps to null.
     */
    var startPoint: String? = null
        private set

    var finishPoint: String? = null
        private set

    /**
     * Lists every property in alphabetical order of its snake_case name and prints null values as
     * the text null.
     */
    override fun toString(): String {
        return "TrackModelX(" +
                "ci_amphibian=" + ciAmphibian + ", " +
                "ci_bird=" + ciBird + ", " +
                "ci_fish=" + ciFish + ", " +
                "ci_fungus=" + ciFungus + ", " +
                "ci_insect=" + ciInsect + ", " +
                "ci_mammal=" + ciMammal + ", " +
                "ci_plant=" + ciPlant + ", " +
                "ci_reptile=" + ciReptile + ", " +
                "ci_soil=" + ciSoil + ", " +
                "ci_specimen=" + ciSpecimen + ", " +
                "ci_vegetation=" + ciVegetation + ", " +
                "ci_water=" + ciWater + ", " +
                "create_dept=" + createDept + ", " +
                "create_time=" + createTime + ", " +
                "create_user=" + createUser + ", " +
                "distance=" + distance + ", " +
                "duration=" + duration + ", " +
                "end_time=" + endTime + ", " +
                "finish_point=" + finishPoint + ", " +
                "id=" + id + ", " +
                "mission_id=" + missionId + ", " +
                "peer=" + peer + ", " +
                "proj_id=" + projId + ", " +
                "relate_disaster=" + relateDisaster + ", " +
                "remark=" + remark + ", " +
                "start_area=" + startArea + ", " +
                "start_point=" + startPoint + ", " +
                "start_time=" + startTime + ", " +
                "status=" + status + ", " +
                "tenant_id=" + tenantId + ", " +
                "track_name=" + trackName + ", " +
                "update_time=" + updateTime + ", " +
                "update_user=" + updateUser + ", " +
                "uuid=" + uuid + ")"
    }

    /**
     * Folds the properties in the same order that equals compares them, multiplying by 31 before
     * each addition. A null adds 0, and Int overflow wraps silently. With ciAmphibian = 1 and
     * ciBird = 2, the first two steps give 0 * 31 + 1 = 1 and then 1 * 31 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + (ciAmphibian?.hashCode() ?: 0)
        result = result * 31 + (ciBird?.hashCode() ?: 0)
        result = result * 31 + (ciFish?.hashCode() ?: 0)
        result = result * 31 + (ciFungus?.hashCode() ?: 0)
        result = result * 31 + (ciInsect?.hashCode() ?: 0)
        result = result * 31 + (ciMammal?.hashCode() ?: 0)
        result = result * 31 + (ciPlant?.hashCode() ?: 0)
        result = result * 31 + (ciReptile?.hashCode() ?: 0)
        result = result * 31 + (ciSoil?.hashCode() ?: 0)
        result = result * 31 + (ciSpecimen?.hashCode() ?: 0)
        result = result * 31 + (ciVegetation?.hashCode() ?: 0)
        result = result * 31 + (ciWater?.hashCode() ?: 0)
        result = result * 31 + (createDept?.hashCode() ?: 0)
        result = result * 31 + (createTime?.hashCode() ?: 0)
        result = result * 31 + (createUser?.hashCode() ?: 0)
        // On the JVM, Float.hashCode comes from the same canonical bits as toBits, so two NaN
        // distances that equals treats as equal also hash the same.
        result = result * 31 + (distance?.hashCode() ?: 0)
        result = result * 31 + (duration?.hashCode() ?: 0)
        result = result * 31 + (endTime?.hashCode() ?: 0)
        result = result * 31 + (finishPoint?.hashCode() ?: 0)
        result = result * 31 + (id?.hashCode() ?: 0)
        result = result * 31 + (missionId?.hashCode() ?: 0)
        result = result * 31 + (peer?.hashCode() ?: 0)
        result = result * 31 + (projId?.hashCode() ?: 0)
        result = result * 31 + (relateDisaster?.hashCode() ?: 0)
        result = result * 31 + (remark?.hashCode() ?: 0)
        result = result * 31 + (startArea?.hashCode() ?: 0)
        result = result * 31 + (startPoint?.hashCode() ?: 0)
        result = result * 31 + (startTime?.hashCode() ?: 0)
        result = result * 31 + status.hashCode()
        result = result * 31 + (tenantId?.hashCode() ?: 0)
        result = result * 31 + (trackName?.hashCode() ?: 0)
        result = result * 31 + (updateTime?.hashCode() ?: 0)
        result = result * 31 + (updateUser?.hashCode() ?: 0)
        result = result * 31 + (uuid?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns false at the first property that differs, using the fields that hashCode uses, so
     * equal beans always have equal hash codes. Nullable properties compare with Kotlin ==, where
     * two nulls are equal and null never equals a value.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // The class is not open, so only TrackRecordBean instances pass this check.
        if (o !is TrackRecordBean) return false
        if (ciAmphibian != o.ciAmphibian) return false
        if (ciBird != o.ciBird) return false
        if (ciFish != o.ciFish) return false
        if (ciFungus != o.ciFungus) return false
        if (ciInsect != o.ciInsect) return false
        if (ciMammal != o.ciMammal) return false
        if (ciPlant != o.ciPlant) return false
        if (ciReptile != o.ciReptile) return false
        if (ciSoil != o.ciSoil) return false
        if (ciSpecimen != o.ciSpecimen) return false
        if (ciVegetation != o.ciVegetation) return false
        if (ciWater != o.ciWater) return false
        if (createDept != o.createDept) return false
        if (createTime != o.createTime) return false
        if (createUser != o.createUser) return false
        // Comparing bit patterns matches Float.equals. So two NaN distances count as equal, while
        // 0.0 and -0.0 do not.
        if (distance?.toBits() != o.distance?.toBits()) return false
        if (duration != o.duration) return false
        if (endTime != o.endTime) return false
        if (finishPoint != o.finishPoint) return false
        if (id != o.id) return false
        if (missionId != o.missionId) return false
        if (peer != o.peer) return false
        if (projId != o.projId) return false
        if (relateDisaster != o.relateDisaster) return false
        if (remark != o.remark) return false
        if (startArea != o.startArea) return false
        if (startPoint != o.startPoint) return false
        if (startTime != o.startTime) return false
        if (status != o.status) return false
        if (tenantId != o.tenantId) return false
        if (trackName != o.trackName) return false
        if (updateTime != o.updateTime) return false
        if (updateUser != o.updateUser) return false
        if (uuid != o.uuid) return false
        return true
    }

    /**
     * Builds a fresh TrackVO on each call and only reads the bean. String properties without a
     * fallback pass through as they are, null included, while uuid and the numeric fields get a
     * non-null fallback.
     */
    companion object TrackRecordMapper {
        fun toTrackVO(bean: TrackRecordBean): TrackVO {
            val vo = TrackVO()

            // 字段映射
            vo.tenantId = bean.tenantId
            vo.createUser = bean.createUser
            vo.createDept = bean.createDept
            // formatTime returns "" for null or blank input and throws DateTimeParseException when
            // the text does not match INPUT_FORMATTER, which aborts the whole mapping.
            vo.createTime = formatTime(bean.createTime)
            vo.updateTime = formatTime(bean.updateTime)
            vo.updateUser = bean.updateUser
            // isDeleted is fixed at 0, because the bean has no such property.
            vo.isDeleted = 0
            vo.status = bean.status
            // A null uuid becomes an empty string, while the other nullable strings stay null.
            vo.uuid = bean.uuid ?: ""
            vo.startTime = formatTime(bean.startTime)
            vo.endTime = formatTime(bean.endTime)
            vo.duration = bean.duration ?: 0L
            vo.distance = bean.distance ?: 0f
            vo.missionId = bean.missionId
            vo.projId = bean.projId
            vo.peer = bean.peer
            // Blankj StringUtils.isEmpty is true only for null and zero-length text, so a
            // whitespace-only point still goes to JsonUtils.fromJsonQuietly.
            vo.startPoint =
                if (StringUtils.isEmpty(bean.startPoint))null else JsonUtils.fromJsonQuietly(bean.startPoint, Gps::class.java)
            vo.finishPoint =
                if (StringUtils.isEmpty(bean.finishPoint))null else JsonUtils.fromJsonQuietly(bean.finishPoint, Gps::class.java)
            vo.startArea = bean.startArea
            // Each null count is sent as 0, so the VO cannot tell a missing count from a zero one.
            vo.ciFish = bean.ciFish ?: 0
            vo.ciInsect = bean.ciInsect ?: 0
            vo.ciSpecimen = bean.ciSpecimen ?: 0
            vo.ciBird = bean.ciBird ?: 0
            vo.ciMammal = bean.ciMammal ?: 0
            vo.ciAmphibian = bean.ciAmphibian ?: 0
            vo.ciReptile = bean.ciReptile ?: 0
            vo.ciVegetation = bean.ciVegetation ?: 0
            vo.ciFungus = bean.ciFungus ?: 0
            vo.ciPlant = bean.ciPlant ?: 0
            vo.ciSoil = bean.ciSoil ?: 0
            vo.ciWater = bean.ciWater ?: 0
            vo.relateDisaster = bean.relateDisaster
            vo.trackName = bean.trackName
            vo.remark = bean.remark

            return vo
        }

        /**
         * Day and month need no zero padding, while hours, minutes and seconds take two digits
         * each on a 24-hour clock. The optional sections accept a fraction of three, two or one
         * digits after a dot, tried in that order. DateTimeFormatter is immutable, so one shared
         * instance serves every call.
         */
        private val INPUT_FORMATTER: DateTimeFormatter =
            DateTimeFormatter.ofPattern("d/M/yyyy HH:mm:ss[.SSS][.SS][.S]")
        /**
         * The output pads every field to a fixed width and has no fraction part, so any parsed
         * fraction of a second is dropped.
         */
        private val OUTPUT_FORMATTER: DateTimeFormatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        // 将 d/M/yyyy 格式的时间转为 yyyy-MM-dd HH:mm:ss，空值返回空串
        fun formatTime(s: String?): String {
            // Whitespace-only text also counts as blank and returns an empty string without
            // parsing.
            if (s == null || s.isBlank()) return ""
            // Trimming lets padded input parse, but the whole remaining text must match the
            // pattern. For example, d = 5, M = 3 and time 08:07:09.12 come out with day 05, month
            // 03 and time 08:07:09.
            val dt = LocalDateTime.parse(s.trim(), INPUT_FORMATTER)
            return dt.format(OUTPUT_FORMATTER)
        }
    }
}
