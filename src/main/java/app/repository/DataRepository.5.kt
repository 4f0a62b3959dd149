package app.repository

import app.community.CommunityPublicizeModel
import dao.BaseDao
import app.dao.InsectSurveyCountDao
import app.dao.MapCustomDao
import app.dao.ProjectDao
import dao.SpeciesDao
import app.dao.TrackDao
import app.dao.TrackLogDao
import app.dao.TrackPageDao
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.CodeCache
import com.elranix.lib_base.data.bean.DTO.TourResourcePointDTO
import com.elranix.lib_base.data.bean.OfflineMapBean
import com.elranix.lib_base.data.ormlite_db.table.OfflineMap
import com.elranix.lib_base.data.ormlite_db.table.PlantCollection
import com.elranix.lib_base.data.ormlite_db.table.ReptileSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.data.source.AllDataSource
import com.elranix.lib_base.data.source.OrmDataSource
import com.elranix.lib_base.mvvm.MvvmStub
import com.elranix.lib_base.util.NumberChecker

class DataRepository(
    @JvmField val localSource: OrmDataSource,
    @JvmField val remoteSource: AllDataSource,
    @JvmField val cacheKey: String
) : MvvmStub(), AllDataSource {
    override fun getCommunityPublicize(token: String, bladeAuth: String, publicizeId: String) = remoteSource.getCommunityPublicize(token, bladeAuth, publicizeId)
    override fun queryOfflineMapList(token: String, bladeAuth: String) = remoteSource.queryOfflineMapList(token, bladeAuth)
    override fun airportStreamStart(bladeAuth: String, postJson: String) = remoteSource.airportStreamStart(bladeAuth, postJson)
    /**
     * This always reads the first page.
     */
    fun queryPlots(pageSize: Int) = ProjectDao().queryPage(1, pageSize)
    /**
     * Only the first matching track is returned. It is null when there is none or when the query
     * yields null.
     */
    fun findTrackByUuid(trackUuid: String) = TrackDao().queryByTrackUuid(trackUuid)?.firstOrNull()
    fun findTaskByUuid(uuid: String) = TrackPageDao().queryById(uuid)
    fun getGroundQuadrats(groundUuid: String, pageNum: Int?, pageSize: Int?) = localSource.getSurveySites(groundUuid, null, null)
    fun syncOfflineMaps(offlineMaps: List<OfflineMapBean>?, tenantId: String): List<OfflineMap> {
        val insertList = mutableListOf<OfflineMap>()
        val updateList = mutableListOf<OfflineMap>()
        val customMapIds = mutableListOf<String?>()
        // associateBy keeps the last entry when two share a key.
        val serverMapIds = offlineMaps?.associateBy {
            (if (it.map_custom_id == null || it.map_custom_id == "null" || it.map_custom_id == "0") "" else it.map_custom_id) + "_" + it.type
        } ?: mapOf()

        val offlineMapDao = MapCustomDao() as BaseDao<OfflineMap, String>
        val offlineQuery = offlineMapDao.queryAll()
        val dataKeyMap = offlineQuery?.associateBy {
            (if (it.map_custom_id == null || it.map_custom_id == "null" || it.map_custom_id == "0") "" else it.map_custom_id) + "_" + it.type
        } ?: emptyMap()

        // A null or empty server list leaves the table untouched and returns the local rows as
        // they are.
        offlineMaps?.takeIf { it.isNotEmpty() }?.let { serverMapList ->
            val deleteList = mutableListOf<OfflineMap>()
            val partMaps = mutableListOf<OfflineMap>()
            val ret = mutableListOf<OfflineMap>()

            serverMapList.forEach {
                // A missing map_custom_id, the text "null" and "0" all count as no custom id, so
                // such maps match on type alone. For example, custom id "0" with type "base" gives
                // the key "_base".
                val key = (if (it.map_custom_id == null || it.map_custom_id == "null" || it.map_custom_id == "0") "" else it.map_custom_id) + "_" + it.type
                val find = dataKeyMap[key]
                val update = OfflineMap()
                update.tenant_id = tenantId
                // With no map_offline_id, uuid becomes an empty string rather than null.
                update.uuid = it.map_offline_id ?: ""
                update.map_offline_id = it.map_offline_id
                update.map_custom_id = it.map_custom_id
                update.create_time = it.create_date
                update.remark = it.remark
                update.type_value = it.typeValue
                update.type = it.type
                update.url = it.url
                update.version = it.version//默认使用服务器的地图版本
                update.new_version = update.version//先使用默认的地图版本,后面同一个地图的版本比较的时候再决定服务里获取的版本号给谁
                if (find == null) {
                    partMaps.add(update)
                    ret.add(update)
                } else if (find.version < it.version) {
                    deleteList.add(find)
                    partMaps.add(update)
                    update.version = find.version//地图版本保持本地最新下载的版本号
                    update.new_version = it.version//服务器版本写入新版本号
                    update.path = find.path
                    update.new_ver_path = null
                    ret.add(update)
                } else {
                    ret.add(find)
                }
                if (!it.map_custom_id.isNullOrBlank()) {
                    customMapIds.add(it.map_custom_id)
                }
            }
            // Only "custom" maps get a display name, taken from the server entry with the same
            // key.
            ret.forEach {
                val key = (if (it.map_custom_id == null || it.map_custom_id == "null" || it.map_custom_id == "0") "" else it.map_custom_id) + "_" + it.type
                val find = serverMapIds[key]
                if (it.type == "custom" && find != null) {
                    it.custom_map_name = find.map_custom_name
                }
            }
            // Deleting before writing means a replacement that reuses a stale row's id is not
            // removed afterwards. Local maps the server no longer lists are neither deleted nor
            // returned.
            offlineMapDao.deleteBatch(deleteList)
            offlineMapDao.createOrUpdates(partMaps)
            return ret
        }
        return offlineQuery ?: emptyList()
    }


    override fun getFishSurveyPlot(token: String, bladeAuth: String, uuid: String) = remoteSource.getFishSurveyPlot(token, bladeAuth, uuid)
    override fun getSoilCollectionManager(token: String, bladeAuth: String, pageNum: Int, pageSize: Int) = remoteSource.getSoilCollectionManager(token, bladeAuth, pageNum, pageSize)
    override fun postTourResourcePoint(bladeAuth: String, dto: TourResourcePointDTO) = remoteSource.postTourResourcePoint(bladeAuth, dto)

    fun nextCodeFromTrackTable(): CodeCache {
        val dao = TrackDao()
        var curNum = 0
        var collectionId: String? = null
        // Only the first 10000 rows with status 0 for the current user are scanned.
        dao.queryByPage(1, 10000, status = 0, userId = UserCache.getUserId())?.forEach {
            // A code counts only if it splits into exactly 5 parts on "-". The third part is the
            // collection id and the fifth is the running number. For example, "a-b-C01-d-0042"
            // gives id "C01" and number 42.
            val codes = it.collectionCode?.split("-") ?: mutableListOf()
            // The collection id comes from the first well-formed code and is never replaced by
            // later rows.
            if (collectionId == null && codes.size == 5) {
                collectionId = codes[2]
            }
            // At most 9 digits keeps toInt within Int range, since 999999999 is less than
            // 2147483647.
            if (codes.size == 5 && NumberChecker.isNumeric(codes[4]) && codes[4].length <= 9 && codes[4].toInt() > curNum) {
                curNum = codes[4].toInt()
            }
        }
        // This returns the highest number found, not the next one. With no well-formed codes it
        // gives 0 and an empty collection id.
        return CodeCache(curNum, collectionId ?: "")
    }

    fun nextCodeFromTaskTable(): CodeCache {
        val dao = TrackPageDao()
        var curNum = 0
        var collectionId: String? = null
        // Same scan as the track table, with the same 10000-row, status 0 and current-user limits.
        dao.queryByPage(1, 10000, status = 0, userId = UserCache.getUserId())?.forEach {
            val codes = it.collectionCode?.split("-") ?: mutableListOf()
            if (collectionId == null && codes.size == 5) {
                collectionId = codes[2]
            }
            // The same 5-part and 9-digit rules as the track codes apply here.
            if (codes.size == 5 && NumberChecker.isNumeric(codes[4]) && codes[4].length <= 9 && codes[4].toInt() > curNum) {
                curNum = codes[4].toInt()
            }
        }
        return CodeCache(curNum, collectionId ?: "")
    }

    override fun getOssService(token: String, bladeAuth: String) = remoteSource.getOssService(token, bladeAuth)
    override fun getFungusCollection(token: String, bladeAuth: String, uuid: String) = remoteSource.getFungusCollection(token, bladeAuth, uuid)
    override fun updateWaterCollection(token: String, bladeAuth: String, uuid: String) = remoteSource.updateWaterCollection(token, bladeAuth, uuid)
    override fun deleteEventReport(token: String, eventId: String) = remoteSource.deleteEventReport(token, eventId)
    fun findAreaByUuid(uuid: String) = TrackLogDao().queryById(uuid)
    fun listTracks(pageNum: Int, pageSize: Int, status: Int?) = localSource.getSelleNexQuadrats(pageNum,pageSize,status)
    fun listTasks(pageNum: Int, pageSize: Int, status: Int?) = localSource.getFishSurveyPlotItems(pageNum,pageSize,status)
    fun findGroundByUuid2(uuid: String) = localSource.getSelleNexRecordById(uuid)
    fun saveTrackItems(items: List<PlantCollection>, reqApi: Boolean) = localSource.saveOrUpdateInsectSurveyRecords(items, reqApi)
    override fun getStatisticsRank(token: String, baldeAuth: String, category: String, startTime: String, endTime: String, pageNum: Int, pageSize: Int) = remoteSource.getStatisticsRank(token, baldeAuth, category, startTime, endTime, pageNum, pageSize)
    override fun getEventFlowDetail(token: String, bladeAuth: String, eventId: String) = remoteSource.getEventFlowDetail(token, bladeAuth, eventId)
    override fun getFungusCollectionManager(token: String, bladeAuth: String, pageNum: Int, pageSize: Int) = remoteSource.getFungusCollectionManager(token, bladeAuth, pageNum, pageSize)
    override fun postCommunityPublicize(token: String, bladeAuth: String, publicize: CommunityPublicizeModel) = remoteSource.postCommunityPublicize(token, bladeAuth, publicize)
    fun findRecordByTrackUuid(trackUuid: String) = TrackLogDao().queryByTrackUuid(trackUuid)?.firstOrNull()
    fun queryGroundRecords(pageNum: Int, pageSize: Int, uuid: String?, groundUuid: String?, quadratUuid: String?, startTime: Int?, endTime: Int?, status: Int?) = localSource.getSelleNexRecord(pageNum,pageSize, uuid,groundUuid,quadratUuid,startTime,endTime,status)
    fun saveRecordItems(items: MutableList<FormRecord>, reqApi: Boolean = false)= localSource.saveOrUpdateSurveyAreas(items, reqApi)
    override fun getSelleNexRecordManager(token: String, bladeAuth: String, pageNum: Int, pageSize: Int) = remoteSource.getSelleNexRecordManager(token, bladeAuth, pageNum, pageSize)
    override fun getSelleNexRecord(token: String, bladeAuth: String, uuid: String, groundUuid: String, quadratUuid: String, formId: String, status: Int?) = remoteSource.getSelleNexRecord(token, bladeAuth, uuid, groundUuid, quadratUuid, formId, status)
    override fun getSoilCollection(token: String, bladeAuth: String, uuid: String) = remoteSource.getSoilCollection(token, bladeAuth, uuid)
    override suspend fun queryVersionInfo(token: String) = remoteSource.queryVersionInfo(token)
    fun nextRecordCode2(): CodeCache {
        val dao = TrackLogDao()
        var curNum = 0
        var collectionId: String? = null
        dao.queryByPage(1, 10000, status = 0, userId = UserCache.getUserId())?.forEach {
            // Same scheme as the other code scans, but read from recordCode.
            val codes = it.recordCode?.split("-") ?: mutableListOf()
            if (collectionId == null && codes.size == 5) {
                collectionId = codes[2]
            }
            if (codes.size == 5 && NumberChecker.isNumeric(codes[4]) && codes[4].length <= 9 && codes[4].toInt() > curNum) {
                curNum = codes[4].toInt()
            }
        }
        return CodeCache(curNum, collectionId ?: "")
    }
    fun findSiteByUuid(uuid: String) = InsectSurveyCountDao().queryById(uuid)
    fun queryBySiteUuids(siteUuids: MutableList<String>?, name: String?) = SpeciesDao().getSpecies(siteUuids, name)
    override fun querySpecimenPage(token: String, bladeAuth: String, pageNum: Int, pageSize: Int, keyword: String?, sort: String?) = remoteSource.querySpecimenPage(token, bladeAuth, pageNum, pageSize, keyword, sort)
    override fun deleteBirdsSurveyRecord(token: String, bladeAuth: String, userIds: String) = remoteSource.deleteBirdsSurveyRecord(token, bladeAuth, userIds)
    override fun addReptileSurveyRecord(token: String, bladeAuth: String, userIds: String) = remoteSource.addReptileSurveyRecord(token, bladeAuth, userIds)
    override fun queryPlotDetail(token: String, bladeAuth: String, uuid: String) = remoteSource.queryPlotDetail(token, bladeAuth, uuid)
    fun listTrackRecords(pageNum: Int, pageSize: Int, status: Int?) = localSource.getFishSurveyCategories(pageNum,pageSize,status)
    fun querySiteStats(siteUuids: MutableList<String>): Map<String, Any> = InsectSurveyCountDao().countByPlot(siteUuids)
    fun computeNextCode(userId: String?, tenantId: String?, module: String?, count: Int?, longitude: Int?, latitude: Int?) = localSource.getCodeCacheByParams(userId,tenantId,module,count,longitude,latitude)
    fun saveSampleItems(items: MutableList<ReptileSurveyRecord>, reqApi: Boolean = false): Unit = localSource.saveOrUpdateInsectSurveySpecimens(items, reqApi)
    override fun queryPatrolProjRecordDetail(token: String, bladeAuth: String, type: String, recordUuid: String) = remoteSource.queryPatrolProjRecordDetail(token, bladeAuth, type, recordUuid)
}
