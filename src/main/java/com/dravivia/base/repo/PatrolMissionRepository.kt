/*
 * Combines local ORMLite storage and remote PatrolApi calls for patrol missions. Three lazily
 * created DAOs hold PatrolMission, PatrolMissionInfo and PatrolMissionFormRel2 rows. The
 * PatrolMissionApi overrides read missions through these DAOs and convert them with MissionMapper.
 * Every remote method reads apiService and token afresh, so a token changed in UserCache applies
 * to the next request. The local write methods upsert whole lists, passing true as the second
 * createOrUpdates argument.
 */
package com.dravivia.base.repo

import app.dao.MissionRecordDao
import app.dao.PatrolMissionDao
import app.dao.BaseDao
import app.data.mapper.MissionMapper
import app.mission.MissionBean
import app.net.RetrofitClient
import app.network.PatrolApi
import app.remote.PatrolMissionApi
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.PatrolMissionCreateDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.PatrolEvenBean
import com.elranix.lib_base.data.bean.PatrolMissionDetailBean
import com.elranix.lib_base.data.bean.StatisticsRankBean
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionFormRel2
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionInfo
import com.elranix.lib_base.util.JsonUtils
import okhttp3.RequestBody.Companion.toRequestBody
import patrol.model.PatrolMissionUiModel
import io.reactivex.Observable
import java.util.Date

class PatrolMissionRepository : PatrolMissionApi {
    private val missionDao: PatrolMissionDao by lazy { PatrolMissionDao() }
    private val eventDao: BaseDao<PatrolMissionInfo, String> by lazy { BaseDao(PatrolMissionInfo::class.java) }
    private val checkpointDao: MissionRecordDao by lazy {MissionRecordDao() }

    /**
     * This is a getter, not a stored field: each access calls create() again on the shared
     * Retrofit instance.
     */
    val apiService: PatrolApi
        get() = RetrofitClient.retrofit().create(PatrolApi::class.java)

    /**
     * Read from UserCache on every access, so it always reflects the token held at call time.
     */
    val token: String
        get() = UserCache.instance.token

    fun persistEvents(items: List<PatrolMissionInfo>) {
        eventDao.createOrUpdates(items, true)
    }

    fun persistMissions(items: List<PatrolMission>) {
        missionDao.createOrUpdates(items, true)
    }

    /**
     * Serialises the DTO to JSON with JsonUtils and sends it as a body with no media type to
     * updateMission. createMissionRemote does the same but targets saveMission.
     */
    fun createMission(dto: PatrolMissionCreateDTO): Observable<BaseBean<PatrolMissionDetailBean>> {
        return apiService.updateMission(token, JsonUtils.toJson(dto).toRequestBody())
    }

    override suspend fun getPatrolMissionsByIds(ids: List<String>): List<PatrolMissionUiModel> {
        val models = findMissionsByIds(ids)
        return MissionMapper.toMissionModels(models)
    }

    /**
     * The limit goes to getRecentMissions, which uses queryOngoingMissions, whereas
     * getAllPatrolMissions goes through getLatestMissions and queryAllPatrolMissions.
     */
    override suspend fun getUnEndPatrolMissions(limit: Int): List<PatrolMissionUiModel> {
        val models = getRecentMissions(limit)
        return MissionMapper.toMissionModels(models)
    }

    /**
     * findMission may return null, and that value is passed to toMissionModel as it is.
     */
    override suspend fun getPatrolMission(id: String): PatrolMissionUiModel? {
        val model = findMission(id)
        return MissionMapper.toMissionModel(model)
    }

    override suspend fun getAllPatrolMissions(limit: Int): List<PatrolMissionUiModel> {
        val models = getLatestMissions(limit)
        return MissionMapper.toMissionModels(models)
    }

    fun createMissionRemote(dto: PatrolMissionCreateDTO): Observable<BaseBean<PatrolMissionDetailBean>> {
        return apiService.saveMission(token, JsonUtils.toJson(dto).toRequestBody())
    }

    /**
     * Does the same as persistCheckpoints, and saveEvents matches persistEvents; both pairs write
     * through the same DAO with the same flag.
     */
    fun saveCheckpoints(items: List<PatrolMissionFormRel2>) {
        checkpointDao.createOrUpdates(items, true)
    }

    fun saveEvents(items: List<PatrolMissionInfo>) {
        eventDao.createOrUpdates(items, true)
    }

    fun deleteMission(missionId: String): Observable<BaseBean<Void>> {
        return apiService.removeMission(token, missionId)
    }

    /**
     * With the default Int.MAX_VALUE the limit places no practical cap on how many rows the DAO is
     * asked for. The first argument is fixed at 1, as in getRecentMissions.
     */
    fun getLatestMissions(limit: Int = Int.MAX_VALUE): List<PatrolMission>? {
        return missionDao.queryAllPatrolMissions(1, limit)
    }

    fun getEvents(): Observable<BaseBean<List<PatrolEvenBean>>> {
        return apiService.listPatrolEvents(token)
    }

    fun findCheckpoints(missionId: String): List<PatrolMissionFormRel2>? {
        // Both finders filter on the literal mission_id column name, which must match the column
        // of each table.
        return checkpointDao.queryByField("mission_id", missionId)
    }

    fun findEvents(missionId: String): List<PatrolMissionInfo>? {
        return eventDao.queryByField("mission_id", missionId)
    }

    fun getStatisticsRank(
        missionId: String,
        category: String,
        startTime: String,
        endTime: String,
        page: Int,
        size: Int
    ): Observable<BaseBean<RecordsPageBean<StatisticsRankBean>>> {
        // The same token value fills both of the first two parameters.
        return apiService.getMissionRank(token, token, missionId, category, startTime, endTime, page, size)
    }

    fun findMission(missionId: String): PatrolMission? {
        return missionDao.queryById(missionId)
    }

    fun findMissionsByIds(missionIds: List<String>): List<PatrolMission>? {
        // Keeps only the first mission for each mission_id
        val missions = missionDao.queryByMissionIds(missionIds)?.let { missionList ->
            val seen = hashSetOf<String>()
            // HashSet.add returns true only for an id not yet seen, so the DAO's order is kept.
            // For example, rows with ids A, B, A give [first A, B]. A null DAO result is returned
            // as null.
            missionList.filterTo(ArrayList()) { seen.add(it.mission_id) }
        }
        return missions
    }

    fun findMissionsInRange(
        status: Int, pageIndex: Int, pageSize: Int, startDate: Date?, endDate: Date?
    ): List<MissionBean> {
        // The arguments are reordered here: the DAO takes the page index and size before status
        // and the two optional dates.
        return missionDao.queryMissionsForPage(pageIndex, pageSize, status, startDate, endDate)
    }

    fun getRecentMissions(limit: Int): List<PatrolMission>? {
        return missionDao.queryOngoingMissions(1, limit)
    }

    /**
     * Sends the offlineMission request with the token and mission id.
     */
    fun completeMission(missionId: String): Observable<BaseBean<Void>> {
        return apiService.offlineMission(token, missionId)
    }

    /**
     * Sends the publishMission request with the token and mission id.
     */
    fun cancelMission(missionId: String): Observable<BaseBean<Void>> {
        return apiService.publishMission(token, missionId)
    }

    fun persistCheckpoints(items: List<PatrolMissionFormRel2>) {
        checkpointDao.createOrUpdates(items, true)
    }

}
