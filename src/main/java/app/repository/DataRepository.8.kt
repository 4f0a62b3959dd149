package app.repository

import app.community.CommunityMediaUiModel
import app.community.CommunityMemberModel
import app.dao.DeviceDao
import app.dao.FormRecordDao
import app.dao.MapCustomDao
import app.dao.MissionInfoDao
import app.dao.PatrolPositionDao
import app.dao.PatrolRecordDao
import app.dao.ProjectDao
import app.dao.RecordDao
import app.dao.ShorthandRuleDao
import app.dao.SignRecordItemDao
import app.dao.SpeciesDao
import app.dao.TrackPointDao2
import app.dao.TrackRecordDao
import app.mission.SpeciesSubject
import app.species.SpeciesUiModel
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.AppHelpVideoDTO
import com.elranix.lib_base.data.bean.DTO.BirdSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTaskDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightWaylineDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjMediaDTO
import com.elranix.lib_base.data.bean.DTO.InsectSurveySpecimenDTO
import com.elranix.lib_base.data.bean.DTO.PatrolPhotoAlbumDTO
import com.elranix.lib_base.data.bean.DTO.PatrolPhotoAlbumQueryConditionDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.data.bean.DTO.ReptileSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.SoilCollectionManagerDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexRecordDTO
import com.elranix.lib_base.data.bean.DocReferenceDbBean
import com.elranix.lib_base.data.bean.EventReportTypesBean
import com.elranix.lib_base.data.bean.FacilityBean
import com.elranix.lib_base.data.bean.LoginBean
import com.elranix.lib_base.data.bean.PageBean2
import com.elranix.lib_base.data.bean.PatrolFormRecordVO
import com.elranix.lib_base.data.bean.PostBean
import com.elranix.lib_base.data.bean.RecordAndTaskBean
import com.elranix.lib_base.data.bean.ReportInfoBean
import com.elranix.lib_base.data.bean.RoleBean
import com.elranix.lib_base.data.bean.TrackQueryDbParam
import com.elranix.lib_base.data.bean.UploadCollectionMediaResult
import com.elranix.lib_base.data.bean.mbs.MbsBmsSensor
import com.elranix.lib_base.data.bean.mbs.MbsSystemTime
import com.elranix.lib_base.data.db.DevModeEntity
import com.elranix.lib_base.data.db.DevTypeEntity
import com.elranix.lib_base.data.db.RecordEntity
import com.elranix.lib_base.data.ormlite_db.table.AmphibianSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.CommunityTable
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.DeviceRecycle
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyPlot
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.LocSignInReviewRecord
import com.elranix.lib_base.data.ormlite_db.table.MammalSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.OfflineMap
import com.elranix.lib_base.data.ormlite_db.table.PatrolPosition
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRecord
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRule
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.data.ormlite_db.table.SelleNexGround
import com.elranix.lib_base.data.ormlite_db.table.SelleNexSubQuadratConfig
import com.elranix.lib_base.data.ormlite_db.table.WaterCollection
import com.elranix.lib_base.data.source.AllDataSource
import com.elranix.lib_base.data.source.OrmDataSource
import com.elranix.lib_base.mvvm.MvvmStub
import com.elranix.lib_base.util.EntityConverter
import com.dravivia.base.repo.SpeciesRepository
import th.l_2

/**
 * Repository class that wraps the local and remote data sources.
 * Members used here but declared elsewhere in the class:
 *   fun findEntry(key: String? = null): Contact?
 */
class DataRepository(
    val localSource: OrmDataSource,
    val remoteSource: AllDataSource
) : MvvmStub(), AllDataSource {
    /**
     * The literal "project_id" is a column name. The DAO may return null instead of an empty list.
     */
    fun findByProjectId(proId: String): List<ProjectEntity>? = ProjectDao().queryByField("project_id", proId)

    /**
     * The result is exactly what FormRecordDao.hasUnsyncedProject reports for proj_id.
     */
    fun existsByProjectId(proj_id: String): Boolean = FormRecordDao().hasUnsyncedProject(proj_id)

    /**
     * The result is null when no row has this uuid.
     */
    fun findTrackByUuid2(uuid: String): MammalSurveyRecord? = TrackPointDao2().queryById(uuid)

    /**
     * The result is null when no device has this uuid.
     */
    fun findByUuid2(uuid: String): Device? = DeviceDao().queryById(uuid)

    /**
     * Only the first row that the "puuid" query returns is kept, in whatever order the DAO yields
     * it. The result is null when the query returns null or an empty list.
     */
    fun findByPuuid(uuid: String): SpeciesShorthandRecord? = RecordDao().queryByField("puuid", uuid)?.firstOrNull()

    /**
     * The Boolean result and the update flag come straight from
     * localSource.saveOrUpdateSurveyMarkers.
     */
    fun updateItems(items: List<SelleNexSubQuadratConfig>, update: Boolean): Boolean {
        return localSource.saveOrUpdateSurveyMarkers(items, update)
    }

    /**
     * The Boolean result and the update flag come straight from
     * localSource.saveOrUpdateSampleAreas.
     */
    fun saveItems2(items: List<SelleNexGround>, update: Boolean): Boolean {
        return localSource.saveOrUpdateSampleAreas(items, update)
    }

    // pointUuid is not forwarded; the query gets null in its place.
    fun queryRecordsAndTasks(
        pageNum: Int,
        pageSize: Int,
        tasks: List<String>?,
        taskUuid: String?,
        keyword: String?,
        puuid: String?,
        pointUuid: String?,
        users: MutableList<String>?,
        types: MutableList<String>?,
        tplIds: List<String>?,
        beginDate: String?
    ): List<RecordAndTaskBean>? = FormRecordDao().searchRecordDetails(
        pageNum,
        pageSize,
        tasks,
        taskUuid,
        keyword,
        puuid,
        null,
        users,
        types,
        tplIds,
        beginDate
    )

    /**
     * Any result from localSource is dropped, so callers cannot tell whether the save succeeded.
     */
    fun saveCollections(items: List<AmphibianSurveyRecord>, update: Boolean) {
        localSource.saveOrUpdateSurveyCategories(items, update)
    }

    fun saveDevices(items: List<FishSurveyRecord>) {
        // The update flag is always false here, so callers of this method cannot ask localSource
        // to update existing fish survey records.
        localSource.saveOrUpdateFishSurveyRecords(items, false)
    }

    fun findDevTypesByCode(code: String): List<DevTypeEntity> {
        val qb = MissionInfoDao().queryByField("code", code)
        // Rows whose "code" column equals the given code are converted to DevTypeEntity. The
        // string must match the column name exactly, or the query matches nothing.
        return EntityConverter.toDevTypeEntities(qb)
    }

    fun findDevicesByType(typeId: String): List<DevModeEntity> {
        // Rows are matched on the "categ_id" column and converted to DevModeEntity. A typeId with
        // no matching rows gives whatever EntityConverter returns for an empty query.
        val qb = PatrolRecordDao().queryByField("categ_id", typeId)
        return EntityConverter.toDevModeEntities(qb)
    }

    /**
     * The eight filters go to localSource.getDevices in the same order. Null filters are passed
     * through rather than being replaced with empty lists.
     */
    fun findGroups(
        pageNum: Int,
        pageSize: Int,
        category: List<String>?,
        isGroup: Boolean,
        providerId: Int?,
        project: Int?,
        taskUuid: String?,
        failSyncStatus: List<Int>?
    ): List<Device>? = localSource.getDevices(
        pageNum,
        pageSize,
        category,
        isGroup,
        providerId,
        project,
        taskUuid,
        failSyncStatus
    )

    /**
     * Only the first point that queryByTrackUuid returns is kept. The result is null when the DAO
     * returns null or no points.
     */
    fun findFirstTrack2(trackUuid: String): MammalSurveyRecord? =
        TrackPointDao2().queryByTrackUuid(trackUuid)?.firstOrNull()

    fun insertTrackPoint(
        deviceUuid: String,
        trackType: Int,
        trackIndex: Int?,
        imageTime: Double?,
        latitude: Double?,
        longitude: Double?
    ): Boolean {
        // All six values go unchanged to DeviceDao.updateDeviceStatus, and its Boolean is
        // returned. The nullable index, time and coordinates are not checked or defaulted here.
        return DeviceDao().updateDeviceStatus(deviceUuid, trackType, trackIndex, imageTime, latitude, longitude)
    }

    fun findByPositionAndDevice(
        postionUuid: String,
        deviceUuid: String
    ): List<PatrolPosition>? = PatrolPositionDao().queryByPositionAndDevice(postionUuid, deviceUuid)

    fun findByUuidAndDevice(
        uuid: String,
        deviceUuid: String
    ): List<PatrolPosition>? = PatrolPositionDao().queryByUuidAndDevice(uuid, deviceUuid)

    fun deleteAllItems(items: List<Contact>) {
        localSource.saveLocSignRecords(items)
    }

    fun listByFilter(taskType: List<String>?, module: String?): List<SpeciesUiModel> {
        // A null species list becomes an empty list here, so callers never see null.
        // listSupplierRecords and findSupplierById pass their results through as they are.
        return SpeciesRepository().findSpeciesList(taskType, module) ?: emptyList()
    }

    fun listSupplierRecords(
        parentSupplier: SpeciesTable?,
        staffTangIds: List<String>?,
        type: String?,
        start: Int,
        size: Int
    ): List<SpeciesUiModel> {
        // start and size go to findSpeciesPage unchanged. A null parentSupplier or staffTangIds is
        // passed on rather than replaced.
        return SpeciesRepository().findSpeciesPage(parentSupplier, staffTangIds, type, start, size)
    }

    /**
     * The result is null when SpeciesRepository finds no species for spId.
     */
    fun findSupplierById(spId: String): SpeciesUiModel? {
        return SpeciesRepository().findSpeciesById(spId)
    }

    fun listPage(pageNo: Int, pageSize: Int, deviceType: Int?, query: String?): List<DeviceRecycle>? {
        // The nullable deviceType and query are passed through, so filtering on null is decided by
        // localSource.
        return localSource.getDeviceRecycle(pageNo, pageSize, deviceType, query)
    }

    /**
     * Any result from localSource is dropped. The update flag is passed through unchanged.
     */
    fun updateRecords(items: List<WaterCollection>, update: Boolean) {
        localSource.saveOrUpdateSurveyPoints(items, update)
    }

    /**
     * The list may be null when the DAO returns nothing.
     */
    fun listAllHelpers(): List<OfflineMap>? {
        return MapCustomDao().queryAll()
    }

    fun listRecordsByPuuid(puuid: String, cid: Int?): List<RecordEntity> {
        val dao = FormRecordDao()
        // The optional cid goes along with puuid to narrow the child records. The converter turns
        // the DAO rows into RecordEntity values.
        val qb = dao.listByParentUuid(puuid, cid)
        return EntityConverter.toRecordEntities(qb)
    }

    fun listChildrenPage(
        parentId: String,
        pageNo: Int,
        subject: String?
    ): List<SpeciesSubject>? {
        // Paging for child taxa uses pageNo only. The page size is decided inside SpeciesDao.
        return SpeciesDao().listChildTaxa(parentId, pageNo, subject)
    }

    fun findByFilter(supplier: String?, families: List<String>?): SpeciesShorthandRule? {
        // supplier and families may both be null. The choice of the best rule is made by
        // ShorthandRuleDao.
        return ShorthandRuleDao().findBestRule(supplier, families)
    }

    /**
     * findEntry is called without a key, so its default key of null is used.
     */
    fun findDefaultEntry(): Contact? {
        return findEntry()
    }

    fun findBySignRecordId(signRecordId: String): List<LocSignInReviewRecord>? {
        // The list may be null when no items belong to signRecordId.
        return SignRecordItemDao().queryBySignRecordId(signRecordId)
    }

    /**
     * Any result from localSource is dropped. The update flag is passed through unchanged.
     */
    fun saveFacilities(items: List<FishSurveyPlot>, update: Boolean) {
        localSource.saveOrUpdateFishSurveyPlots(items, update)
    }

    /**
     * Any result from localSource is dropped. The update flag is passed through unchanged.
     */
    fun saveFiles(items: List<CommunityTable>, update: Boolean) {
        localSource.saveOrUpdateCommunity(items, update)
    }

    fun listLoginUsers(): List<LoginBean> {
        // The result is non-null, so callers get an empty list rather than null when there are no
        // users.
        return localSource.getLoginUsers()
    }

    // keyword is not forwarded; the fourth query argument keeps its default.
    fun queryTrackRecordsAndTasks(
        pageNum: Int,
        pageSize: Int,
        tasks: List<String>?,
        keyword: String?,
        param: TrackQueryDbParam?
    ): List<RecordAndTaskBean>? = TrackRecordDao().queryRecordsAndTasks(pageNum, pageSize, tasks, param = param)

    /**
     * Each AllDataSource override from here on passes its arguments unchanged and in the same
     * order to remoteSource. None of them reads localSource or caches a result, so every call goes
     * to the remote source.
     */
    override fun getDjiAirportWaylines(
        bladeAuth: String,
        projectUuid: String,
        pageNum: Int,
        pageSize: Int,
        keyword: String?
    ): l_2<BaseBean<PageBean2<DjiAirportFlightWaylineDTO>>> {
        return remoteSource.getDjiAirportWaylines(bladeAuth, projectUuid, pageNum, pageSize, keyword)
    }

    override fun getBirdSurveyRecordDetail(
        token: String,
        bladeAuth: String,
        uuid: String
    ): l_2<BaseBean<BirdSurveyRecordDTO>> {
        return remoteSource.getBirdSurveyRecordDetail(token, bladeAuth, uuid)
    }

    override fun getBirdSurveyRecordPage(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        keyword: String?,
        startTime: String?,
        endTime: String?
    ): l_2<BaseBean<PageBean2<BirdSurveyRecordDTO>>> {
        return remoteSource.getBirdSurveyRecordPage(token, bladeAuth, pageNum, pageSize, keyword, startTime, endTime)
    }

    override fun getFacilityDetail(token: String, bladeAuth: String, id: String): l_2<BaseBean<FacilityBean>> {
        return remoteSource.getFacilityDetail(token, bladeAuth, id)
    }

    override fun getPlantCollectionManagerPage(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int
    ): l_2<BaseBean<PlantCollectionManagerVO>> {
        return remoteSource.getPlantCollectionManagerPage(token, bladeAuth, pageNum, pageSize)
    }

    override fun getPlantCollectionManagerInfo(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int
    ): l_2<BaseBean<PlantCollectionManagerVO>> {
        return remoteSource.getPlantCollectionManagerInfo(token, bladeAuth, pageNum, pageSize)
    }

    override fun postUserIds(token: String, bladeAuth: String, userIds: String): l_2<BaseBean<Boolean>> {
        return remoteSource.postUserIds(token, bladeAuth, userIds)
    }

    override fun submitBeanJson(token: String, beanJsonStr: String): l_2<BaseBean<Void>> {
        return remoteSource.submitBeanJson(token, beanJsonStr)
    }

    override fun getPatrolPhotoAlbumPage(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        keyword: String?,
        type: String?,
        projectUuid: String?,
        userId: String?,
        startTime: Long?,
        endTime: Long?
    ): l_2<BaseBean<PageBean2<PatrolPhotoAlbumDTO>>> {
        return remoteSource.getPatrolPhotoAlbumPage(
            token,
            bladeAuth,
            pageNum,
            pageSize,
            keyword,
            type,
            projectUuid,
            userId,
            startTime,
            endTime
        )
    }

    override fun getPostPage(bladeAuth: String, pageNum: Int, pageSize: Int): l_2<BaseBean<PageBean2<PostBean>>> {
        return remoteSource.getPostPage(bladeAuth, pageNum, pageSize)
    }

    override fun getReptileSurveyRecordPage(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        keyword: String?,
        startTime: String?,
        endTime: String?
    ): l_2<BaseBean<PageBean2<ReptileSurveyRecordDTO>>> {
        return remoteSource.getReptileSurveyRecordPage(token, bladeAuth, pageNum, pageSize, keyword, startTime, endTime)
    }

    override fun getEventReportTypes(token: String): l_2<BaseBean<List<EventReportTypesBean>>> {
        return remoteSource.getEventReportTypes(token)
    }

    override fun getReportInfo(token: String, eventId: String): l_2<BaseBean<ReportInfoBean>> {
        return remoteSource.getReportInfo(token, eventId)
    }

    override fun getAppHelpVideoPage(
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        keyword: String?
    ): l_2<BaseBean<PageBean2<AppHelpVideoDTO>>> {
        return remoteSource.getAppHelpVideoPage(bladeAuth, pageNum, pageSize, keyword)
    }

    override fun getRoles(bladeAuth: String, tenantId: String): l_2<BaseBean<List<RoleBean>>> {
        return remoteSource.getRoles(bladeAuth, tenantId)
    }

    /**
     * headers may be null and are passed on as they are. The url is used as given, with no base
     * address added here.
     */
    override suspend fun getMbsSystemTime(url: String, headers: Map<String, String>?): MbsSystemTime {
        return remoteSource.getMbsSystemTime(url, headers)
    }

    override fun getInsectSurveySpecimen(
        token: String,
        bladeAuth: String,
        uuid: String
    ): l_2<BaseBean<InsectSurveySpecimenDTO>> {
        return remoteSource.getInsectSurveySpecimen(token, bladeAuth, uuid)
    }

    override fun getSelleNexRecordPage(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        groundUuid: String,
        quadratUuid: String,
        formId: String,
        status: Int?
    ): l_2<BaseBean<PageBean2<SelleNexRecordDTO>>> {
        return remoteSource.getSelleNexRecordPage(
            token,
            bladeAuth,
            pageNum,
            pageSize,
            groundUuid,
            quadratUuid,
            formId,
            status
        )
    }

    override fun submitCollection(token: String, bladeAuth: String, collectionId: String): l_2<BaseBean<Boolean>> {
        return remoteSource.submitCollection(token, bladeAuth, collectionId)
    }

    override fun uploadGps(gps: String, token: String, bladeAuth: String): l_2<BaseBean<Boolean>> {
        return remoteSource.uploadGps(gps, token, bladeAuth)
    }

    override fun getPlantCollectionPage(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        keyword: String?,
        startTime: String?,
        endTime: String?
    ): l_2<BaseBean<PageBean2<PlantCollectionDTO>>> {
        return remoteSource.getPlantCollectionPage(token, bladeAuth, pageNum, pageSize, keyword, startTime, endTime)
    }

    /**
     * This suspend call returns the BaseBean directly rather than wrapped in l_2. Null page values
     * are passed through, so paging defaults rest with remoteSource.
     */
    override suspend fun getPatrolFormRecordPage(
        token: String,
        bladeAuth: String,
        pageNum: Int?,
        pageSize: Int?
    ): BaseBean<PageBean2<PatrolFormRecordVO>> {
        return remoteSource.getPatrolFormRecordPage(token, bladeAuth, pageNum, pageSize)
    }

    override fun getCommunityMedia(
        token: String,
        bladeAuth: String,
        communityId: String,
        keyword: String?
    ): l_2<BaseBean<List<CommunityMediaUiModel>>> {
        return remoteSource.getCommunityMedia(token, bladeAuth, communityId, keyword)
    }

    /**
     * The url is passed through unchanged, and any failure comes straight from remoteSource.
     */
    override suspend fun getMbsBmsSensor(url: String): MbsBmsSensor {
        return remoteSource.getMbsBmsSensor(url)
    }

    override fun getPatrolPhotoAlbumQueryCondition(
        token: String,
        bladeAuth: String
    ): l_2<BaseBean<PatrolPhotoAlbumQueryConditionDTO>> {
        return remoteSource.getPatrolPhotoAlbumQueryCondition(token, bladeAuth)
    }

    override fun getSoilCollectionManagerPage(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int
    ): l_2<BaseBean<PageBean2<SoilCollectionManagerDTO>>> {
        return remoteSource.getSoilCollectionManagerPage(token, bladeAuth, pageNum, pageSize)
    }

    override fun updateEvent(token: String, bladeAuth: String, eventId: String): l_2<BaseBean<Void>> {
        return remoteSource.updateEvent(token, bladeAuth, eventId)
    }

    override fun uploadCollectionMedia(
        token: String,
        baldeAuth: String,
        json: String
    ): l_2<BaseBean<UploadCollectionMediaResult>> {
        return remoteSource.uploadCollectionMedia(token, baldeAuth, json)
    }

    override fun getCommunityMemberPage(
        token: String,
        bladeAuth: String,
        communityId: String,
        pageNum: Int,
        pageSize: Int
    ): l_2<BaseBean<PageBean2<CommunityMemberModel>>> {
        return remoteSource.getCommunityMemberPage(token, bladeAuth, communityId, pageNum, pageSize)
    }

    override fun getDjiAirportProjMedia(
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        prjId: String,
        keyword: String?,
        mediaType: String?,
        taskId: String?,
        startTime: String?,
        endTime: String?
    ): l_2<BaseBean<List<DjiAirportProjMediaDTO>>> {
        return remoteSource.getDjiAirportProjMedia(
            bladeAuth,
            pageNum,
            pageSize,
            prjId,
            keyword,
            mediaType,
            taskId,
            startTime,
            endTime
        )
    }

    override fun getDjiAirportFlightTask(bladeAuth: String, dockSn: String): l_2<BaseBean<DjiAirportFlightTaskDTO>> {
        return remoteSource.getDjiAirportFlightTask(bladeAuth, dockSn)
    }

    override fun getDocReferences(token: String, bladeAuth: String): l_2<BaseBean<List<DocReferenceDbBean>>> {
        return remoteSource.getDocReferences(token, bladeAuth)
    }
}
