package app.repository

import app.community.CommunityAmbitusUiModel
import app.dao.AttachmentDao
import app.dao.FishSurveyDao
import app.dao.FormDao
import app.dao.FormRecordDao
import app.dao.MissionRecordDao
import app.dao.PatrolPositionDao
import app.dao.PendingRecordDao
import app.dao.ProjectDao
import app.dao.SpecimenCountDao
import app.dao.TrackDao
import app.dao.TrackDao3
import app.dao.TrackLogDao
import app.dao.TrackPointDao2
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CodeCache
import com.elranix.lib_base.data.bean.DTO.DjiAirportFileUploadTokenDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTrackDTO
import com.elranix.lib_base.data.bean.DTO.DjiFhFileDetailDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.data.bean.DTO.ReptileSurveyRecordDTO
import com.elranix.lib_base.data.bean.DataFileUrlBean
import com.elranix.lib_base.data.bean.DeployBean
import com.elranix.lib_base.data.bean.EventBean
import com.elranix.lib_base.data.bean.EventType
import com.elranix.lib_base.data.bean.FishSurveyFilterParam
import com.elranix.lib_base.data.bean.SpeciesColDesBean
import com.elranix.lib_base.data.bean.UserPatrolRecordCountBean
import com.elranix.lib_base.data.bean.UserPatrolRecordRankBean
import com.elranix.lib_base.data.bean.UserPatrolTrackCountBean
import com.elranix.lib_base.data.bean.UserPatrolTrackStatBean
import com.elranix.lib_base.data.db.RecordEntity
import com.elranix.lib_base.data.ormlite_db.table.AmphibianSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.BirdSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyPlot
import com.elranix.lib_base.data.ormlite_db.table.FishSurveySpecimen
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyStatistics
import com.elranix.lib_base.data.ormlite_db.table.FungusCollection
import com.elranix.lib_base.data.ormlite_db.table.MammalSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.PlantCollection
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.data.ormlite_db.table.ProjectSchedule
import com.elranix.lib_base.data.ormlite_db.table.VegetationEnvTable
import com.elranix.lib_base.data.source.AllDataSource
import com.elranix.lib_base.data.source.OrmDataSource
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.mvvm.MvvmStub
import com.elranix.lib_base.util.EntityConverter
import com.elranix.lib_base.util.JsonUtil
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.NumberChecker
import com.elranix.lib_base.util.RxSchedulers
import th.l_2

class DataRepository(
    val localSource: OrmDataSource,
    val remoteSource: AllDataSource,
    private val APP_JSON_CACHE: String,
) : MvvmStub(), AllDataSource {
    /**
     * 检查任务是否已录制。
     * @return 错误信息字符串，若已录制则返回空字符串
     */
    fun getUnrecordedTasksMessage(
        trackUuid: String,
        tasks: List<PatrolMission>,
    ): String {
        // An empty string means nothing is missing, and callers get the same value here as when
        // every form is filled.
        if (tasks.isEmpty()) return ""
        // If two tasks share a mission_id, the later task's name is used.
        val taskMap = tasks.associateBy { it.mission_id }
        val taskMissionIds = tasks.map { it.mission_id }
        // A null query result is treated the same as nothing to check.
        val missionRequestRecords = MissionRecordDao().queryByMissionIds(taskMissionIds) ?: return ""
        // Only mission records flagged as record requests count as required forms. Other mission
        // records are ignored.
        val recordRequestData = missionRequestRecords.filter { it.isRecordRequest() }
        val recordRequestFormIds = recordRequestData.map { it.form_id }.distinct()
        val recordRequestMissionIds = recordRequestData.map { it.mission_id }.distinct()
        // If no mission asks for a record, there is nothing missing, so the result is empty.
        if (recordRequestFormIds.isEmpty()) return ""
        val missionFormRecords = FormDao().findByMissionIds(recordRequestMissionIds)
        // This is keyed by form_id alone. When one form appears under several missions, the last
        // entry's form_name is used.
        val missionFormMap = missionFormRecords?.associateBy { it.form_id } ?: mapOf()
        // A single page of Int.MAX_VALUE rows fetches every form record of the track at once.
        val formRecords =  FormRecordDao().getRecordList(
            page = 1,
            pageSize = Int.MAX_VALUE,
            trackUuid = trackUuid
        ) ?: listOf()
        // Each key is "mission_id#form_id". A record is ignored if either id is null or empty, or
        // if its form is not among the required forms. The set removes repeated records of the
        // same pair.
        val recordFormIds = formRecords.filter { !it.mission_id.isNullOrEmpty() && !it.form_id.isNullOrEmpty() && recordRequestFormIds.contains(it.form_id) }.map { r-> "${r.mission_id}#${r.form_id}" }.toSet()
        val unrecordedMessageList = mutableListOf<String>()
        recordRequestData.forEach { rrr ->
            val key = "${rrr.mission_id}#${rrr.form_id}"
            // A required mission/form pair with no matching record produces a message. It shows
            // the mission name and form name, or the raw ids where a name is not found.
            val msg = if (!recordFormIds.contains(key)) {
                "${taskMap[rrr.mission_id]?.name ?: rrr.mission_id}(${missionFormMap[rrr.form_id]?.form_name ?: rrr.form_id}) 未填写任何记录"
            } else ""
            if (msg.isNotEmpty()) unrecordedMessageList.add(msg)
        }
        // Messages are joined with the full-width "；". An empty list yields "", which matches the
        // earlier early returns.
        return unrecordedMessageList.run {
            if (!this.isEmpty()) this.joinToString("；")
            else ""
        }
    }
    /**
     * 获取样地编号缓存，用于增量生成样地编号
     */
    fun getPlotCodeCache(): CodeCache {
        var maxCode = 0
        var formatStr: String? = null
        // Only the first 1000 non-deleted plots of the current user are scanned, so the largest
        // sequence number is taken from that page alone.
        val plotList = FishSurveyDao().queryByPage(page = 1, limit = 1000, deleteFlag = 0, userId = UserCache.getUserId()) ?: listOf()
        for (plot in plotList) {
            // A plot with a null plotCode is skipped and does not affect maxCode or formatStr.
            val codeTemp = plot.plotCode?.split("-") ?: continue
            // Only the first plot code with five "-"-separated parts sets formatStr. For example,
            // "A-B-X-C-0012" gives "X". Later codes never replace it.
            if (formatStr == null && codeTemp.size == 5) formatStr = codeTemp[2]
            // The length limit of 9 digits keeps toInt() inside Int range, since 999999999 is
            // below 2147483647. Longer or non-numeric tails are skipped instead of throwing. For
            // example, "A-B-X-C-0012" gives 12.
            if (codeTemp.size == 5 && NumberChecker.isNumber(codeTemp[4]) && codeTemp[4].length <= 9 && codeTemp[4].toInt() > maxCode) {
                maxCode = codeTemp[4].toInt()
            }
        }
        // If no plot has a usable five-part code, the result is CodeCache(0, "").
        return CodeCache(maxCode, formatStr ?: "")
    }
    /**
     * 分页查询本地记录
     * @param page 页码
     * @param pageSize 每页数量
     * @param cataId 可为null
     */
    fun listTasksPage(page: Int, pageSize: Int, cataId: Int?): List<PlantCollection>? =
        localSource.getInsectSurveyRecords(page, pageSize, cataId)
    /**
     * 加载巡护记录统计
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param baseViewModel 视图模型
     * @param callback 统计回调
     */
    fun loadPatrolRecordCount(
        startDate: String,
        endDate: String,
        baseViewModel: BaseViewModel<*>,
        callback: ((List<UserPatrolRecordCountBean>?) -> Unit)?,
    ) {
        // The date range is part of the key, so each range has its own cached JSON.
        val cacheKey = "mine_user_patrol_record_count_json_cache:" + startDate + "-" + endDate
        // When NetworkUtils.h() is false, the cached JSON is used and no request is made. A
        // missing or empty cache still calls back, with null.
        if (!NetworkUtils.h()) {
            val cacheJson = MmkvStore.getString(cacheKey)
            if (cacheJson.isNullOrEmpty()) callback?.invoke(null) else callback?.invoke(JsonUtil.jsonToList(cacheJson, UserPatrolRecordCountBean::class.java))
            return
        }
        // getSessionSecret() fills both the token and the bladeAuth arguments. The cache key is
        // passed to the callback object together with the caller's callback.
        getUserPatrolRecordCount(
            getSessionSecret(), getSessionSecret(), startDate, endDate
        ).compose(RxSchedulers.applyIoMainTransformerWithLoading(baseViewModel))
            .subscribe(PatrolRecordCountCallback(cacheKey, callback))
    }
    /**
     * 获取 CSV 文件下载地址。
     */
    override fun getCsvFileUrls(token: String, bladeAuth: String): l_2<BaseBean<DataFileUrlBean>> =
        remoteSource.getCsvFileUrls(token, bladeAuth)
    /**
     * 获取事件上报详情。
     */
    override fun getEventReportDetail(token: String, bladeAuth: String, eventId: String): l_2<BaseBean<EventBean>> =
        remoteSource.getEventReportDetail(token, bladeAuth, eventId)
    /**
     * 获取爬行动物调查记录管理列表。
     */
    override fun getReptileSurveyRecordManager(token: String, bladeAuth: String, pageNo: Int, pageSize: Int): l_2<BaseBean<PlantCollectionManagerVO>> =
        remoteSource.getReptileSurveyRecordManager(token, bladeAuth, pageNo, pageSize)
    /**
     * 删除记录
     * @param item 记录对象
     * @return 是否删除成功
     */
    fun saveTrackItem(item: AmphibianSurveyRecord): Boolean =
        TrackLogDao().delete2(item)
    /**
     * 分页查询鱼类调查记录
     * @param page 页码
     * @param pageSize 每页数量
     * @param plotUuids 样地ID 列表
     * @param collectionMethod 采集方式
     * @param filter 过滤条件
     * @return 鱼类调查记录列表
     */
    fun queryFishSurveys(
        page: Int,
        pageSize: Int,
        plotUuids: List<String>?,
        collectionMethod: Int?,
        weatherFlag: Int?,
        filter: FishSurveyFilterParam?,
    ): List<FishSurveyPlot>? {
        return localSource.getFishSurveyPlotList(page, pageSize, plotUuids, collectionMethod, weatherFlag, filter)
    }
    /**
     * 加载巡护记录排行
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param baseViewModel 视图模型
     * @param callback 排行回调
     */
    fun loadPatrolRecordRank(
        startDate: String,
        endDate: String,
        baseViewModel: BaseViewModel<*>,
        callback: ((List<UserPatrolRecordRankBean>?) -> Unit)?,
    ) {
        // Unlike the count and stat loaders, this one has no offline branch and always sends a
        // request.
        getUserPatrolRecordRank(
            getSessionSecret(), getSessionSecret(), startDate, endDate
        ).compose(RxSchedulers.applyIoMainTransformerWithLoading(baseViewModel))
            .subscribe(PatrolRecordRankCallback(callback))
    }
    /**
     * 保存FishSurvey页面数据
     * @param items FishSurvey列表
     */
    fun cacheFishSurveys(items: List<FishSurveyPlot>, toCloud: Boolean) {
        localSource.saveOrUpdateFishSurveyStatistics(items, toCloud)
    }
    /**
     * 更新样本信息。
     */
    override fun updateSoilCollection(token: String, bladeAuth: String, collectionId: String): l_2<BaseBean<Boolean>> =
        remoteSource.updateSoilCollection(token, bladeAuth, collectionId)
    /**
     * 查询设备详情。
     */
    override fun queryDeployDetail(token: String, bladeAuth: String, uuid: String): l_2<BaseBean<DeployBean>> =
        remoteSource.queryDeployDetail(token, bladeAuth, uuid)
    /**
     * 获取爬行动物调查记录。
     */
    override fun getReptileSurveyRecord(token: String, bladeAuth: String, uuid: String): l_2<BaseBean<ReptileSurveyRecordDTO>> =
        remoteSource.getReptileSurveyRecord(token, bladeAuth, uuid)
    /**
     * 删除指定记录。
     */
    fun saveSpecimenItem(item: BirdSurveyRecord): Boolean {
        // This removes the item through TrackDao3.delete2 and returns its result. Nothing is
        // saved.
        return TrackDao3().delete2(item)
    }
    /**
     * 列出项目条目。
     */
    fun listProjectEntries(proId: String): List<ProjectSchedule>? {
        // Entries are matched on the "proj_id" column.
        return AttachmentDao().queryByField("proj_id", proId)
    }
    /**
     * 加载巡护轨迹数量
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param baseViewModel 视图模型
     * @param callback 统计回调
     */
    fun loadPatrolTrackCount(
        startDate: String,
        endDate: String,
        baseViewModel: BaseViewModel<*>,
        callback: ((List<UserPatrolTrackCountBean>?) -> Unit)?,
    ) {
        // The key includes both dates, so each date range has its own cached JSON.
        val cacheKey = "mine_user_patrol_track_count_json_cache:" + startDate + "-" + endDate
        // Offline, the cached JSON is returned through the callback, or null if none is stored.
        // The request is not made.
        if (!NetworkUtils.h()) {
            val cacheJson = MmkvStore.getString(cacheKey)
            if (cacheJson.isNullOrEmpty()) callback?.invoke(null) else callback?.invoke(JsonUtil.jsonToList(cacheJson, UserPatrolTrackCountBean::class.java))
            return
        }
        getUserPatrolTrackCount(
            getSessionSecret(), getSessionSecret(), startDate, endDate
        ).compose(RxSchedulers.applyIoMainTransformerWithLoading(baseViewModel))
            .subscribe(PatrolTrackCountCallback(cacheKey, callback))
    }
    /**
     * 保存数据项列表。
     * @param items 数据项列表。
     */
    fun saveItemList(items: List<FishSurveySpecimen>, async: Boolean) {
        localSource.saveOrUpdateVegeStatistics(items, async)
    }
    /**
     * 获取机场文件上传令牌。
     */
    override fun getAirportFileUploadToken(bladeAuth: String, projectUuid: String): l_2<BaseBean<DjiAirportFileUploadTokenDTO>> =
        remoteSource.getAirportFileUploadToken(bladeAuth, projectUuid)
    /**
     * 获取用户巡护轨迹统计。
     */
    override fun getUserPatrolTrackStat(token: String, bladeAuth: String, year: String): l_2<BaseBean<List<UserPatrolTrackStatBean>>> =
        remoteSource.getUserPatrolTrackStat(token, bladeAuth, year)
    /**
     * 获取两栖动物调查记录管理列表。
     */
    override fun getAmphibianSurveyRecordManager(token: String, bladeAuth: String, pageNo: Int, pageSize: Int): l_2<BaseBean<PlantCollectionManagerVO>> =
        remoteSource.getAmphibianSurveyRecordManager(token, bladeAuth, pageNo, pageSize)
    /**
     * 按位置删除记录。
     */
    fun hasPositionRecord(postionUuid: String): Boolean {
        // Returns true only when at least one row with this position uuid was deleted.
        return PatrolPositionDao().deleteByPositionUuid(postionUuid) > 0
    }
    /**
     * 根据 ID 查询标本计数记录。
     */
    fun findItemByUuid(uuid: String): FishSurveySpecimen? {
        return SpecimenCountDao().queryById(uuid)
    }
    /**
     * 分页查询项目。
     */
    fun listPagedSurveys(page: Int, pageSize: Int, filter: ProjectEntity.ProjectFilter?): List<ProjectEntity.ProjectSelection>? {
        // The page and pageSize values are passed on as page and limit.
        return ProjectDao().queryProjectsQueryConfig(page = page, limit = pageSize, filter = filter)
    }
    /**
     * 加载巡护轨迹统计
     * @param year 年份
     * @param baseViewModel 视图模型
     * @param callback 统计回调
     */
    fun loadPatrolTrackStat(
        year: String,
        baseViewModel: BaseViewModel<*>,
        callback: ((List<UserPatrolTrackStatBean>?) -> Unit)?,
    ) {
        // The stat cache is keyed by year alone.
        val cacheKey = "mine_user_patrol_track_stat_json_cache:" + year
        // Offline, the result comes only from the cached JSON for this year, or is null if none is
        // stored.
        if (!NetworkUtils.h()) {
            val cacheJson = MmkvStore.getString(cacheKey)
            if (cacheJson.isNullOrEmpty()) callback?.invoke(null) else callback?.invoke(JsonUtil.jsonToList(cacheJson, UserPatrolTrackStatBean::class.java))
            return
        }
        getUserPatrolTrackStat(
            getSessionSecret(), getSessionSecret(), year
        ).compose(RxSchedulers.applyIoMainTransformerWithLoading(baseViewModel))
            .subscribe(PatrolTrackStatCallback(cacheKey, callback))
    }
    /**
     * 保存同步数据。
     */
    fun saveSyncItems(items: List<FishSurveyStatistics>, async: Boolean) {
        localSource.saveOrUpdateFishSurveySpecimens(items, async)
    }
    /**
     * 获取社区范围。
     */
    override fun getCommunityAmbitus(token: String, bladeAuth: String, communityId: String): l_2<BaseBean<List<CommunityAmbitusUiModel>>> =
        remoteSource.getCommunityAmbitus(token, bladeAuth, communityId)
    /**
     * 获取机场文件详情。
     */
    override fun getAirportFileDetail(bladeAuth: String, fileUuid: String): l_2<BaseBean<DjiFhFileDetailDTO>> =
        remoteSource.getAirportFileDetail(bladeAuth, fileUuid)
    /**
     * 获取采集物种描述。
     */
    override fun getCollectionSpeciesDesc(token: String, bladeAuth: String, collectionId: String, colId: String): l_2<BaseBean<List<SpeciesColDesBean>>> =
        remoteSource.getCollectionSpeciesDesc(token, bladeAuth, collectionId, colId)
    /**
     * 删除记录
     */
    fun saveProjectItem(item: FungusCollection): Boolean =
        TrackDao().delete2(item)
    /**
     * 统计每个样地的物种数量。
     */
    fun countRecordsByPlot(plotUuids: List<String>): Map<String, Any> {
        // The counts are keyed by plot uuid, as returned by SpecimenCountDao.
        return SpecimenCountDao().countSpecimensByPlot(plotUuids)
    }
    /**
     * 根据ID查询记录实体
     */
    fun getRecordEntity(uuid: String): RecordEntity? {
        // The query result is passed to EntityConverter even when no record has this uuid.
        return EntityConverter.toRecordEntity(FormRecordDao().queryById(uuid))
    }
    /**
     * 按环境 ID 查询记录，按更新时间去重。
     */
    fun listDistinctEnvironments(envUuid: String): List<VegetationEnvTable>? {
        // distinctBy keeps the first record for each update_time. Records with the same
        // update_time collapse into one, and a null query result stays null.
        return PendingRecordDao().queryByField("id", envUuid)?.distinctBy { r -> r.update_time }
    }
    /**
     * 保存植被样方列表。
     */
    fun saveProjectItemList(items: List<FungusCollection>, async: Boolean) {
        localSource.saveOrUpdateVegeQuadrats(items, async)
    }
    /**
     * 获取事件上报过滤类型。
     */
    override fun getEventReportFilterType(token: String, bladeAuth: String): l_2<BaseBean<List<EventType>>> =
        remoteSource.getEventReportFilterType(token, bladeAuth)
    /**
     * 删除爬行动物调查记录。
     */
    override fun deleteReptileSurveyRecord(token: String, bladeAuth: String, collectionId: String): l_2<BaseBean<Boolean>> =
        remoteSource.deleteReptileSurveyRecord(token, bladeAuth, collectionId)
    /**
     * 获取项目运行航机跟踪。
     */
    override fun getAirportProjRunningFlightTrack(bladeAuth: String, projectUuid: String, taskUuid: String): l_2<BaseBean<DjiAirportFlightTrackDTO>> =
        remoteSource.getAirportProjRunningFlightTrack(bladeAuth, projectUuid, taskUuid)
    /**
     * 删除记录。
     */
    fun saveFormItem(item: MammalSurveyRecord): Boolean {
        // This removes the item through TrackPointDao2.delete2 and returns its result.
        return TrackPointDao2().delete2(item)
    }
    /**
     * 列出样本数据项。
     */
    fun listPagedDevices(page: Int, pageSize: Int, plotUuid: String?, strategy: Int?, itemCat: Int?): List<FishSurveySpecimen>? {
        return localSource.getFishSurveySpecimens(
            page, pageSize, plotUuid, strategy
        )
    }
}
