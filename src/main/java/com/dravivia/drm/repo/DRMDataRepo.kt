package com.dravivia.drm.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.dravivia.base.repo.SpeciesRepository
import java.util.Date
import app.mapmark.MapRecordPage
import app.mapmark.MarkerType
import app.mapmark.MarkerTypeProvider
import app.mapmark.RecordPoint
import app.mapmark.TrackRelRecordSource
import app.config.SurveyTypes
import app.net.RetrofitClient
import com.dravivia.drm.R
import com.dravivia.drm.provider.DrmRecordProvider
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.PageBean2
import com.elranix.lib_base.data.bean.TrackRelRecordTemp
import com.elranix.lib_base.util.DateUtils2
import app.data.mapper.DrmRecordMapper
import app.prefs.MapSettings
import app.wildlife.DisasterRecord
import app.wildlife.DistributionRecord
import app.wildlife.LanvaRex
import app.wildlife.SpeciesRecord

/**
 * DRM 记录数据仓库
 * 
 * 提供 RecordPoint / SpeciesRecord / LanvaRex / DisasterRecord / DistributionRecord 数据访问
 */
class DRMDataRepo : TrackRelRecordSource, MarkerTypeProvider {

    /**
     * The LiveData properties below use this while the object is being built, so it is created
     * together with the repository, not on demand.
     */
    private val speciesRepository by lazy { SpeciesRepository() }

    // ===== 地图图层开关 =====
    val isDiseaseRecordShown: Boolean by lazy { MapSettings.isMapSwitch("map_sw_drm_disease_record") }

    /**
     * Each toggle is read from MapSettings once, on first access, so later changes to the setting
     * are not seen by this instance.
     */
    val isInvasiveSpeciesRecordShown: Boolean by lazy { MapSettings.isMapSwitch("map_drm_invasive_species_record") }

    val isPestsDiseasesRecordShown: Boolean by lazy { MapSettings.isMapSwitch("map_drm_pests_diseases_record") }

    val isNaturalDisasterRecordShown: Boolean by lazy { MapSettings.isMapSwitch("map_drm_natural_disaster_record") }

    // ===== 病害记录 =====
    val diseaseRecords: LiveData<List<RecordPoint>> = speciesRepository
        .getDiseaseRecordsLiveData()
        .map { list ->
            (list ?: emptyList()).mapNotNull { createRecordPoint(it.uuid, it.trackUuid, it.latitude, it.longitude, it.altitude, it.recordTime) }
        }

    /**
     * Null entries are skipped before mapping, and entries the mapper turns into null are dropped.
     * A null source list gives an empty list.
     */
    val diseaseSpeciesRecords: LiveData<List<SpeciesRecord>> = speciesRepository
        .getDiseaseRecordsLiveData()
        .map { list -> list?.mapNotNull { dto -> dto?.let { DrmRecordMapper.toDiseaseItem(it) } } ?: emptyList() }

    /**
     * Each entry goes to the mapper as it is, with no null check first. Null results are still
     * dropped, and a null list gives an empty list.
     */
    val diseaseRecordsForAll: LiveData<List<SpeciesRecord>> = speciesRepository
        .getDiseaseRecordsLiveData()
        .map { list -> list?.mapNotNull { dto -> DrmRecordMapper.toDiseaseItem(dto) } ?: emptyList() }

    // ===== 入侵物种记录 =====
    val invasiveSpeciesMapData: LiveData<List<RecordPoint>> = speciesRepository
        .getInvasiveSpeciesRecordsLiveData()
        .map { list ->
            (list ?: emptyList()).mapNotNull { createRecordPoint(it.uuid, it.trackUuid, it.latitude, it.longitude, it.altitude, it.recordTime) }
        }

    /**
     * This asks the repository for its own source LiveData, and the mapping only runs while this
     * result is observed.
     */
    val invasiveSpeciesListData: LiveData<List<DistributionRecord>> = speciesRepository
        .getInvasiveSpeciesRecordsLiveData()
        .map { list -> list?.mapNotNull { dto -> dto?.let { DrmRecordMapper.toInvasiveSpeciesItem(it) } } ?: emptyList() }

    val invasiveSpeciesRecordsForAll: LiveData<List<DistributionRecord>> = speciesRepository
        .getInvasiveSpeciesRecordsLiveData()
        .map { list -> list?.mapNotNull { dto -> DrmRecordMapper.toInvasiveSpeciesItem(dto) } ?: emptyList() }

    // ===== 病虫害记录 =====
    val pestsDiseasesMapData: LiveData<List<RecordPoint>> = speciesRepository
        .getPestsDiseasesRecordsLiveData()
        .map { list ->
            (list ?: emptyList()).mapNotNull { createRecordPoint(it.uuid, it.trackUuid, it.latitude, it.longitude, it.altitude, it.recordTime) }
        }

    val pestsDiseasesListData: LiveData<List<LanvaRex>> = speciesRepository
        .getPestsDiseasesRecordsLiveData()
        .map { list -> list?.mapNotNull { dto -> dto?.let { DrmRecordMapper.toPestsDiseasesItem(it) } } ?: emptyList() }

    val pestsDiseasesRecordsForAll: LiveData<List<LanvaRex>> = speciesRepository
        .getPestsDiseasesRecordsLiveData()
        .map { list -> list?.mapNotNull { dto -> DrmRecordMapper.toPestsDiseasesItem(dto) } ?: emptyList() }

    // ===== 自然灾害记录 =====
    val naturalDisasterMapData: LiveData<List<RecordPoint>> = speciesRepository
        .getNaturalDisasterRecordsLiveData()
        .map { list ->
            (list ?: emptyList()).mapNotNull { createRecordPoint(it.uuid, it.trackUuid, it.latitude, it.longitude, it.altitude, it.recordTime) }
        }

    val naturalDisasterListData: LiveData<List<DisasterRecord>> = speciesRepository
        .getNaturalDisasterRecordsLiveData()
        .map { list -> list?.mapNotNull { dto -> dto?.let { DrmRecordMapper.toNaturalDisasterItem(it) } } ?: emptyList() }

    val naturalDisasterRecordsForAll: LiveData<List<DisasterRecord>> = speciesRepository
        .getNaturalDisasterRecordsLiveData()
        .map { list -> list?.mapNotNull { dto -> DrmRecordMapper.toNaturalDisasterItem(dto) } ?: emptyList() }

    // ===== 单条记录 =====
    fun getDiseaseRecord(uuid: String): LiveData<SpeciesRecord?> = speciesRepository
        .getDiseaseRecordLiveData(uuid)
        .map { dto -> dto?.let { DrmRecordMapper.toDiseaseItem(it) } }

    fun getInvasiveSpeciesRecord(uuid: String): LiveData<DistributionRecord?> = speciesRepository
        .getInvasiveSpeciesRecordLiveData(uuid)
        .map { dto -> dto?.let { DrmRecordMapper.toInvasiveSpeciesItem(it) } }

    fun getNaturalDisasterRecord(uuid: String): LiveData<DisasterRecord?> = speciesRepository
        .getNaturalDisasterRecordLiveData(uuid)
        .map { dto -> dto?.let { DrmRecordMapper.toNaturalDisasterItem(it) } }

    fun getPestsDiseasesRecord(uuid: String): LiveData<LanvaRex?> = speciesRepository
        .getPestsDiseasesRecordLiveData(uuid)
        .map { dto -> dto?.let { DrmRecordMapper.toPestsDiseasesItem(it) } }

    // ===== 辅助函数 =====
    private fun createRecordPoint(uuid: String?, trackUuid: String?, lat: Double?, lng: Double?, alt: Double?, time: Long?): RecordPoint? {
        // Records without a position give no point. The track uuid is not part of a map point.
        if (lat == null || lng == null) return null
        // A missing altitude is stored as 0.0 and looks the same as a real zero.
        // Date takes milliseconds since the epoch, so time must already be in milliseconds.
        return RecordPoint(
            uuid.orEmpty(),
            gps = Gps(alt ?: 0.0, lat, lng),
            recordTime = time?.let { DateUtils2.formatDateTime(Date(it)) }.orEmpty()
        )
    }

    // ===== 地图标记与轨迹关联 =====

    private val recordApi: DisasterRecordApi by lazy { RetrofitClient.retrofit().create(DisasterRecordApi::class.java) }

    /**
     * The track's disaster records, local first and then the server's, as the DRM record provider
     * gathers them.
     */
    override suspend fun getTrackRelRecord(uuid: String): TrackRelRecordTemp? {
        val provider = DrmRecordProvider()
        provider.init(null)
        return provider.getTrackRelRecord(uuid)
    }

    /**
     * The four disaster record layers. Each is switched by its own map setting and loads its points
     * page by page from the server.
     */
    override val types: List<MarkerType> get() = listOf(
        MarkerType(
            type = SurveyTypes.wildDis,
            toggleKey = "map_sw_drm_disease_record",
            order = R.mipmap.base_record_disaster_disease,
            visible = { isDiseaseRecordShown },
            loadPage = { page, size ->
                toPage(recordApi.getDiseaseRecordPageWait(current = page, size = size)) {
                    createRecordPoint(it.uuid, it.trackUuid, it.latitude, it.longitude, it.altitude, it.recordTime)
                }
            }
        ),
        MarkerType(
            type = SurveyTypes.invasive,
            toggleKey = "map_drm_invasive_species_record",
            order = R.mipmap.base_record_disaster_species,
            visible = { isInvasiveSpeciesRecordShown },
            loadPage = { page, size ->
                toPage(recordApi.getInvasiveSpeciesRecordPageWait(current = page, size = size)) {
                    createRecordPoint(it.uuid, it.trackUuid, it.latitude, it.longitude, it.altitude, it.recordTime)
                }
            }
        ),
        MarkerType(
            type = SurveyTypes.pest,
            toggleKey = "map_drm_pests_diseases_record",
            order = R.mipmap.base_record_disaster_insect,
            visible = { isPestsDiseasesRecordShown },
            loadPage = { page, size ->
                toPage(recordApi.getPestsDiseasesRecordPageWait(current = page, size = size)) {
                    createRecordPoint(it.uuid, it.trackUuid, it.latitude, it.longitude, it.altitude, it.recordTime)
                }
            }
        ),
        MarkerType(
            type = SurveyTypes.disaster,
            toggleKey = "map_drm_natural_disaster_record",
            order = R.mipmap.base_record_disaster_nature,
            visible = { isNaturalDisasterRecordShown },
            loadPage = { page, size ->
                toPage(recordApi.getNaturalDisasterRecordPageWait(current = page, size = size)) {
                    createRecordPoint(it.uuid, it.trackUuid, it.latitude, it.longitude, it.altitude, it.recordTime)
                }
            }
        ),
    )

    /**
     * A response that is not ok gives an empty page with no more pages to load.
     */
    private fun <T> toPage(baseBean: BaseBean<PageBean2<T>>, point: (T) -> RecordPoint?): MapRecordPage {
        if (!baseBean.ok()) return MapRecordPage()
        val points = baseBean.data?.dataList?.mapNotNull { point(it) }.orEmpty()
        return MapRecordPage(points, baseBean.data?.hasNextPage() == true)
    }
}
