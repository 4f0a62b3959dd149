/*
 * Converts four kinds of field survey records between the app-side models (SpeciesRecord,
 * DistributionRecord, DisasterRecord and LanvaRex) and their DTO counterparts, in both directions,
 * field by field. The DTO is the hub: each single and list "Table" conversion first builds a DTO
 * here and then hands it to a converter on the DTO type to get the stored record. Media
 * attachments pass through toMediaBeanList and toMediaItemList, which build new MediaBean or
 * MediaFile objects for every element. A second group trims a record code to the segments after a
 * survey-type segment and can split that result on hyphens. The object holds no state, so its
 * functions can be called in any order.
 */
package app.data.mapper

import app.config.SurveyTypes
import app.wildlife.DisasterRecord
import app.wildlife.DistributionRecord
import app.wildlife.MediaFile
import app.wildlife.LanvaRex
import app.wildlife.SpeciesRecord
import com.elranix.lib_base.data.bean.DTO.drm.DiseaseRecordDTO
import com.elranix.lib_base.data.bean.DTO.drm.InvasiveSpeciesRecordDTO
import com.elranix.lib_base.data.bean.DTO.drm.NaturalDisasterRecordDTO
import com.elranix.lib_base.data.bean.DTO.drm.PestsDiseasesRecordDTO
import com.elranix.lib_base.data.bean.MediaBean
import record.DiseaseRecord
import record.InvasiveSpeciesRecord
import record.NaturalDisasterRecord
import record.PestsDiseasesRecord

object DrmRecordMapper {

    /**
     * Builds a new DiseaseRecordDTO from a SpeciesRecord. Scalar fields are assigned straight
     * across, while imgUrl and videoUrl are rebuilt as MediaBean lists. Unlike toDiseaseItem,
     * status and isDeleted are passed through with no defaults, so a null on the model stays null
     * on the DTO.
     */
    @JvmStatic
    fun toDiseaseDto(item: SpeciesRecord): DiseaseRecordDTO {
        return DiseaseRecordDTO().apply {
            id = item.id
            tenantId = item.tenantId
            createUser = item.createUser
            createDept = item.createDept
            createTime = item.createTime
            updateUser = item.updateUser
            updateTime = item.updateTime
            status = item.status
            isDeleted = item.isDeleted
            remark = item.remark
            sync = item.sync
            uuid = item.uuid
            recordCode = item.recordCode
            collectorUserIds = item.collectorUserIds
            recordTime = item.recordTime
            speciesId = item.speciesId
            speciesInfo = item.speciesInfo
            identifySpecies = item.identifySpecies
            habitat = item.habitat
            execHandleAnimal = item.execHandleAnimal
            onsiteHandle = item.onsiteHandle
            weatherSample = item.weatherSample
            longitude = item.longitude
            latitude = item.latitude
            altitude = item.altitude
            // Image and video lists are converted element by element. A null list stays null, and
            // an empty list gives an empty mutable list.
            imgUrl = toMediaBeanList(item.imgUrl)
            videoUrl = toMediaBeanList(item.videoUrl)
            trackUuid = item.trackUuid
            deathSymptoms = item.deathSymptoms
            deathCount = item.deathCount
            nonFatalAnomalyCount = item.nonFatalAnomalyCount
            supplementaryNote = item.supplementaryNote
        }
    }

    /**
     * Follows the same pattern for invasive-species records. It adds distributionType,
     * distributionArea and trends, and has no execHandleAnimal, weatherSample or death counts.
     */
    @JvmStatic
    fun toInvasiveSpeciesDto(item: DistributionRecord): InvasiveSpeciesRecordDTO {
        return InvasiveSpeciesRecordDTO().apply {
            id = item.id
            tenantId = item.tenantId
            createUser = item.createUser
            createDept = item.createDept
            createTime = item.createTime
            updateUser = item.updateUser
            updateTime = item.updateTime
            status = item.status
            isDeleted = item.isDeleted
            remark = item.remark
            sync = item.sync
            uuid = item.uuid
            recordCode = item.recordCode
            collectorUserIds = item.collectorUserIds
            recordTime = item.recordTime
            speciesId = item.speciesId
            speciesInfo = item.speciesInfo
            habitat = item.habitat
            identifySpecies = item.identifySpecies
            distributionType = item.distributionType
            distributionArea = item.distributionArea
            onsiteHandle = item.onsiteHandle
            trends = item.trends
            longitude = item.longitude
            latitude = item.latitude
            altitude = item.altitude
            imgUrl = toMediaBeanList(item.imgUrl)
            videoUrl = toMediaBeanList(item.videoUrl)
            trackUuid = item.trackUuid
            supplementaryNote = item.supplementaryNote
        }
    }

    /**
     * Natural-disaster variant, which carries the severity, impact and damage fields. It copies
     * onsiteHandle last, which does not affect the result because each assignment sets a separate
     * property.
     */
    @JvmStatic
    fun toNaturalDisasterDto(item: DisasterRecord): NaturalDisasterRecordDTO {
        return NaturalDisasterRecordDTO().apply {
            id = item.id
            tenantId = item.tenantId
            createUser = item.createUser
            createDept = item.createDept
            createTime = item.createTime
            updateUser = item.updateUser
            updateTime = item.updateTime
            status = item.status
            isDeleted = item.isDeleted
            remark = item.remark
            sync = item.sync
            uuid = item.uuid
            recordCode = item.recordCode
            recordTime = item.recordTime
            collectorUserIds = item.collectorUserIds
            speciesId = item.speciesId
            speciesInfo = item.speciesInfo
            disasterType = item.disasterType
            severityLevel = item.severityLevel
            impactType = item.impactType
            specificPopulation = item.specificPopulation
            impactCommunity = item.impactCommunity
            impactArea = item.impactArea
            trends = item.trends
            longitude = item.longitude
            latitude = item.latitude
            altitude = item.altitude
            imgUrl = toMediaBeanList(item.imgUrl)
            videoUrl = toMediaBeanList(item.videoUrl)
            trackUuid = item.trackUuid
            supplementaryNote = item.supplementaryNote
            vegetationHabitatDamage = item.vegetationHabitatDamage
            wildlifeActivityImpact = item.wildlifeActivityImpact
            handlingAdvice = item.handlingAdvice
            onsiteHandle = item.onsiteHandle
        }
    }

    /**
     * Pests-and-diseases variant taking a LanvaRex. Besides the shared fields it copies
     * victimSpecies and pestSpeciesInfo.
     */
    @JvmStatic
    fun toPestsDiseasesDto(item: LanvaRex): PestsDiseasesRecordDTO {
        return PestsDiseasesRecordDTO().apply {
            id = item.id
            tenantId = item.tenantId
            createUser = item.createUser
            createDept = item.createDept
            createTime = item.createTime
            updateUser = item.updateUser
            updateTime = item.updateTime
            status = item.status
            isDeleted = item.isDeleted
            remark = item.remark
            sync = item.sync
            uuid = item.uuid
            recordCode = item.recordCode
            collectorUserIds = item.collectorUserIds
            recordTime = item.recordTime
            speciesId = item.speciesId
            speciesInfo = item.speciesInfo
            victimSpecies = item.victimSpecies
            habitat = item.habitat
            distributionType = item.distributionType
            distributionArea = item.distributionArea
            onsiteHandle = item.onsiteHandle
            trends = item.trends
            pestSpeciesInfo = item.pestSpeciesInfo
            longitude = item.longitude
            latitude = item.latitude
            altitude = item.altitude
            imgUrl = toMediaBeanList(item.imgUrl)
            videoUrl = toMediaBeanList(item.videoUrl)
            trackUuid = item.trackUuid
            supplementaryNote = item.supplementaryNote
        }
    }


    /**
     * Reverse of toDiseaseDto. Status and isDeleted are the only fields not copied as they are: a
     * null on the DTO becomes 1 and 0 respectively, so the model always gets a value there. For
     * example, a DTO with status null and isDeleted 1 yields status 1 and isDeleted 1.
     */
    @JvmStatic
    fun toDiseaseItem(item: DiseaseRecordDTO): SpeciesRecord {
        return SpeciesRecord().apply {
            id = item.id
            tenantId = item.tenantId
            createUser = item.createUser
            createDept = item.createDept
            createTime = item.createTime
            updateUser = item.updateUser
            updateTime = item.updateTime
            status = item.status ?: 1
            isDeleted = item.isDeleted ?: 0
            remark = item.remark
            sync = item.sync
            uuid = item.uuid
            recordCode = item.recordCode
            collectorUserIds = item.collectorUserIds
            recordTime = item.recordTime
            speciesId = item.speciesId
            speciesInfo = item.speciesInfo
            identifySpecies = item.identifySpecies
            habitat = item.habitat
            execHandleAnimal = item.execHandleAnimal
            onsiteHandle = item.onsiteHandle
            weatherSample = item.weatherSample
            longitude = item.longitude
            latitude = item.latitude
            altitude = item.altitude
            // Media goes back through toMediaItemList, so the model receives new MediaFile objects
            // whose fields mirror each MediaBean.
            imgUrl = toMediaItemList(item.imgUrl)
            videoUrl = toMediaItemList(item.videoUrl)
            trackUuid = item.trackUuid
            deathSymptoms = item.deathSymptoms
            deathCount = item.deathCount
            nonFatalAnomalyCount = item.nonFatalAnomalyCount
            supplementaryNote = item.supplementaryNote
        }
    }

    /**
     * Invasive-species reverse mapping. It applies the same defaults, status 1 and isDeleted 0,
     * when the DTO holds null.
     */
    @JvmStatic
    fun toInvasiveSpeciesItem(item: InvasiveSpeciesRecordDTO): DistributionRecord {
        return DistributionRecord().apply {
            id = item.id
            tenantId = item.tenantId
            createUser = item.createUser
            createDept = item.createDept
            createTime = item.createTime
            updateUser = item.updateUser
            updateTime = item.updateTime
            status = item.status ?: 1
            isDeleted = item.isDeleted ?: 0
            remark = item.remark
            sync = item.sync
            uuid = item.uuid
            recordCode = item.recordCode
            collectorUserIds = item.collectorUserIds
            recordTime = item.recordTime
            speciesId = item.speciesId
            speciesInfo = item.speciesInfo
            habitat = item.habitat
            identifySpecies = item.identifySpecies
            distributionType = item.distributionType
            distributionArea = item.distributionArea
            onsiteHandle = item.onsiteHandle
            trends = item.trends
            longitude = item.longitude
            latitude = item.latitude
            altitude = item.altitude
            imgUrl = toMediaItemList(item.imgUrl)
            videoUrl = toMediaItemList(item.videoUrl)
            trackUuid = item.trackUuid
            supplementaryNote = item.supplementaryNote
        }
    }

    /**
     * Natural-disaster reverse mapping, with the same null defaults for status and isDeleted.
     */
    @JvmStatic
    fun toNaturalDisasterItem(item: NaturalDisasterRecordDTO): DisasterRecord {
        return DisasterRecord().apply {
            id = item.id
            tenantId = item.tenantId
            createUser = item.createUser
            createDept = item.createDept
            createTime = item.createTime
            updateUser = item.updateUser
            updateTime = item.updateTime
            status = item.status ?: 1
            isDeleted = item.isDeleted ?: 0
            remark = item.remark
            sync = item.sync
            uuid = item.uuid
            recordCode = item.recordCode
            recordTime = item.recordTime
            collectorUserIds = item.collectorUserIds
            speciesId = item.speciesId
            speciesInfo = item.speciesInfo
            disasterType = item.disasterType
            severityLevel = item.severityLevel
            impactType = item.impactType
            specificPopulation = item.specificPopulation
            impactCommunity = item.impactCommunity
            impactArea = item.impactArea
            trends = item.trends
            longitude = item.longitude
            latitude = item.latitude
            altitude = item.altitude
            imgUrl = toMediaItemList(item.imgUrl)
            videoUrl = toMediaItemList(item.videoUrl)
            trackUuid = item.trackUuid
            supplementaryNote = item.supplementaryNote
            vegetationHabitatDamage = item.vegetationHabitatDamage
            wildlifeActivityImpact = item.wildlifeActivityImpact
            handlingAdvice = item.handlingAdvice
            onsiteHandle = item.onsiteHandle
        }
    }

    /**
     * Reverse mapping into LanvaRex, with the same null defaults for status and isDeleted.
     */
    @JvmStatic
    fun toPestsDiseasesItem(item: PestsDiseasesRecordDTO): LanvaRex {
        return LanvaRex().apply {
            id = item.id
            tenantId = item.tenantId
            createUser = item.createUser
            createDept = item.createDept
            createTime = item.createTime
            updateUser = item.updateUser
            updateTime = item.updateTime
            status = item.status ?: 1
            isDeleted = item.isDeleted ?: 0
            remark = item.remark
            sync = item.sync
            uuid = item.uuid
            recordCode = item.recordCode
            collectorUserIds = item.collectorUserIds
            recordTime = item.recordTime
            speciesId = item.speciesId
            speciesInfo = item.speciesInfo
            victimSpecies = item.victimSpecies
            habitat = item.habitat
            distributionType = item.distributionType
            distributionArea = item.distributionArea
            onsiteHandle = item.onsiteHandle
            trends = item.trends
            pestSpeciesInfo = item.pestSpeciesInfo
            longitude = item.longitude
            latitude = item.latitude
            altitude = item.altitude
            imgUrl = toMediaItemList(item.imgUrl)
            videoUrl = toMediaItemList(item.videoUrl)
            trackUuid = item.trackUuid
            supplementaryNote = item.supplementaryNote
        }
    }

    /**
     * List form of the item mapping. A null input returns null rather than an empty list, and
     * order is kept because map walks the list in sequence. The three siblings below behave the
     * same way.
     */
    @JvmStatic
    fun toDiseaseItemList(list: List<DiseaseRecordDTO>?): List<SpeciesRecord>? {
        return list?.map { toDiseaseItem(it) }
    }

    @JvmStatic
    fun toInvasiveSpeciesItemList(list: List<InvasiveSpeciesRecordDTO>?): List<DistributionRecord>? {
        return list?.map { toInvasiveSpeciesItem(it) }
    }

    @JvmStatic
    fun toNaturalDisasterItemList(list: List<NaturalDisasterRecordDTO>?): List<DisasterRecord>? {
        return list?.map { toNaturalDisasterItem(it) }
    }

    @JvmStatic
    fun toPestsDiseasesItemList(list: List<PestsDiseasesRecordDTO>?): List<LanvaRex>? {
        return list?.map { toPestsDiseasesItem(it) }
    }


    /**
     * DTO list builders mirror the item list builders. Null in gives null out; otherwise there is
     * one DTO per element, in the same order.
     */
    @JvmStatic
    fun toDiseaseDtoList(list: List<SpeciesRecord>?): List<DiseaseRecordDTO>? {
        return list?.map { toDiseaseDto(it) }
    }

    @JvmStatic
    fun toInvasiveSpeciesDtoList(list: List<DistributionRecord>?): List<InvasiveSpeciesRecordDTO>? {
        return list?.map { toInvasiveSpeciesDto(it) }
    }

    @JvmStatic
    fun toNaturalDisasterDtoList(list: List<DisasterRecord>?): List<NaturalDisasterRecordDTO>? {
        return list?.map { toNaturalDisasterDto(it) }
    }

    @JvmStatic
    fun toPestsDiseasesDtoList(list: List<LanvaRex>?): List<PestsDiseasesRecordDTO>? {
        return list?.map { toPestsDiseasesDto(it) }
    }


    /**
     * Produces the stored record in two steps. The model first becomes a DTO through toDiseaseDto,
     * then DiseaseRecordDTO.toDiseaseRecordTable turns it into a DiseaseRecord. Any change to the
     * DTO mapping above therefore also changes what this returns.
     */
    @JvmStatic
    fun toDiseaseTable(item: SpeciesRecord): DiseaseRecord {
        return DiseaseRecordDTO.toDiseaseRecordTable(toDiseaseDto(item))
    }

    @JvmStatic
    fun toInvasiveSpeciesTable(item: DistributionRecord): InvasiveSpeciesRecord {
        return InvasiveSpeciesRecordDTO.toInvasiveSpeciesRecordTable(toInvasiveSpeciesDto(item))
    }

    @JvmStatic
    fun toNaturalDisasterTable(item: DisasterRecord): NaturalDisasterRecord {
        return NaturalDisasterRecordDTO.toNaturalDisasterRecordTable(toNaturalDisasterDto(item))
    }

    @JvmStatic
    fun toPestsDiseasesTable(item: LanvaRex): PestsDiseasesRecord {
        return PestsDiseasesRecordDTO.toPestsDiseasesRecordTable(toPestsDiseasesDto(item))
    }

    /**
     * The list is mapped to DTOs, with null staying null, and passed to the DTO type's list
     * converter. That converter is what yields the non-null List<DiseaseRecord> result.
     */
    @JvmStatic
    fun toDiseaseTableList(list: List<SpeciesRecord>?): List<DiseaseRecord> {
        return DiseaseRecordDTO.toDiseaseRecordTableList(toDiseaseDtoList(list))
    }

    @JvmStatic
    fun toInvasiveSpeciesTableList(list: List<DistributionRecord>?): List<InvasiveSpeciesRecord> {
        return InvasiveSpeciesRecordDTO.toInvasiveSpeciesRecordTableList(
            toInvasiveSpeciesDtoList(
                list
            )
        )
    }

    @JvmStatic
    fun toNaturalDisasterTableList(list: List<DisasterRecord>?): List<NaturalDisasterRecord> {
        return NaturalDisasterRecordDTO.toNaturalDisasterRecordTableList(
            toNaturalDisasterDtoList(
                list
            )
        )
    }

    @JvmStatic
    fun toPestsDiseasesTableList(list: List<LanvaRex>?): List<PestsDiseasesRecord> {
        // The pests converter on the DTO is named toPestsDiseasesRecordListTable, unlike the
        // ...RecordTableList names used by the other three.
        return PestsDiseasesRecordDTO.toPestsDiseasesRecordListTable(
            toPestsDiseasesDtoList(
                list
            )
        )
    }


    /**
     * Splits the trimmed disease record code on hyphens. A null record or null recordCode gives
     * "", which splits into a one-element list holding an empty string, not an empty list. The
     * three siblings below work the same way with their own trimming function.
     */
    @JvmStatic
    fun diseaseCodeSegments(record: SpeciesRecord?): List<String> {
        return diseaseRecordCode(record).split("-")
    }

    @JvmStatic
    fun invasiveCodeSegments(record: DistributionRecord?): List<String> {
        return invasiveRecordCode(record).split("-")
    }

    @JvmStatic
    fun naturalCodeSegments(record: DisasterRecord?): List<String> {
        return naturalRecordCode(record).split("-")
    }

    @JvmStatic
    fun pestsCodeSegments(record: LanvaRex?): List<String> {
        return pestsRecordCode(record).split("-")
    }


    // Keeps only the record code segments that follow the survey-type segment.
    @JvmStatic
    fun diseaseRecordCode(record: SpeciesRecord?): String {
        // A null record or null code returns "" at once, before any parsing.
        val code = record?.recordCode ?: return ""
        // The check looks for a hyphen followed by the survey type as a substring. A code that
        // begins with the survey type, with no hyphen before it, is therefore returned whole.
        if (!code.contains("-${SurveyTypes.wildDis}")) return code
        val result = StringBuffer()
        // Worked example, writing W for SurveyTypes.wildDis: "A-B-W-C-D" splits into [A, B, W, C,
        // D], so lastIndex is 4. A and B are skipped because found is still false. W sets found
        // but is skipped itself. C is appended with a hyphen because 3 < 4, and D is appended
        // without one. The result is "C-D".
        val parts = code.split("-")
        val lastIndex = parts.size - 1
        var found = false
        for ((index, part) in parts.withIndex()) {
            // Found only turns true on an exact segment match. If W is the last segment, or the
            // substring check passed only because some segment merely begins with W, nothing is
            // appended and "" is returned.
            if (part == SurveyTypes.wildDis) found = true
            // Any later segment equal to the survey type is dropped too, not only the first one.
            if (!found || part == SurveyTypes.wildDis) continue
            result.append(part)
            // The separator depends on the position in the full split list, not in the output, and
            // only the final index omits it. So "A-W-C-W" gives "C-": C at index 2 gets a hyphen,
            // and the last W is then dropped.
            if (index < lastIndex) result.append("-")
        }
        return result.toString()

    }

    /**
     * Same trimming as diseaseRecordCode, keyed on SurveyTypes.invasive.
     */
    @JvmStatic
    fun invasiveRecordCode(record: DistributionRecord?): String {
        val code = record?.recordCode ?: return ""
        if (!code.contains("-${SurveyTypes.invasive}")) return code
        val result = StringBuffer()
        val parts = code.split("-")
        val lastIndex = parts.size - 1
        var found = false
        for ((index, part) in parts.withIndex()) {
            if (part == SurveyTypes.invasive) found = true
            if (!found || part == SurveyTypes.invasive) continue
            result.append(part)
            if (index < lastIndex) result.append("-")
        }
        return result.toString()

    }

    /**
     * Same trimming as diseaseRecordCode, keyed on SurveyTypes.disaster.
     */
    @JvmStatic
    fun naturalRecordCode(record: DisasterRecord?): String {
        val code = record?.recordCode ?: return ""
        if (!code.contains("-${SurveyTypes.disaster}")) return code
        val result = StringBuffer()
        val parts = code.split("-")
        val lastIndex = parts.size - 1
        var found = false
        for ((index, part) in parts.withIndex()) {
            if (part == SurveyTypes.disaster) found = true
            if (!found || part == SurveyTypes.disaster) continue
            result.append(part)
            if (index < lastIndex) result.append("-")
        }
        return result.toString()

    }

    /**
     * Same trimming as diseaseRecordCode, keyed on SurveyTypes.pest.
     */
    @JvmStatic
    fun pestsRecordCode(record: LanvaRex?): String {
        val code = record?.recordCode ?: return ""
        if (!code.contains("-${SurveyTypes.pest}")) return code
        val result = StringBuffer()
        val parts = code.split("-")
        val lastIndex = parts.size - 1
        var found = false
        for ((index, part) in parts.withIndex()) {
            if (part == SurveyTypes.pest) found = true
            if (!found || part == SurveyTypes.pest) continue
            result.append(part)
            if (index < lastIndex) result.append("-")
        }
        return result.toString()
    }


    /**
     * Copies each MediaFile into a new MediaBean. Name, url, duration and mimeType go through the
     * constructor, and type, path, error, relFieldId, relIndex and errRetryCount are set
     * afterwards. A null input yields null; otherwise the result is a MutableList in the source
     * order.
     */
    @JvmStatic
    fun toMediaBeanList(list: List<MediaFile>?): MutableList<MediaBean>? {
        return list?.map {
            MediaBean(it.name, it.url, it.duration, it.mimeType).apply {
                type = it.type
                path = it.path
                error = it.error
                relFieldId = it.relFieldId
                relIndex = it.relIndex
                errRetryCount = it.errRetryCount
            }
        }?.toMutableList()
    }

    /**
     * Inverse of toMediaBeanList with the same ten properties, so a round trip from MediaFile to
     * MediaBean and back keeps all ten.
     */
    @JvmStatic
    fun toMediaItemList(list: List<MediaBean>?): MutableList<MediaFile>? {
        return list?.map {
            MediaFile(it.name, it.url, it.duration, it.mimeType).apply {
                type = it.type
                path = it.path
                error = it.error
                relFieldId = it.relFieldId
                relIndex = it.relIndex
                errRetryCount = it.errRetryCount
            }
        }?.toMutableList()
    }
}
