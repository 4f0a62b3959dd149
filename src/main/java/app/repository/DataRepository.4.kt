package app.repository

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CodeCache
import com.elranix.lib_base.data.bean.DTO.DjiAirportProTokenDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportWaylineFileNoticeDTO
import com.elranix.lib_base.data.bean.DTO.FishSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.InsectSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.data.bean.DTO.TourResourcePointDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexGroundDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexQuadratSubDTO
import com.elranix.lib_base.data.bean.DTO.WaterCollectionDTO
import com.elranix.lib_base.data.bean.DeviceBean
import com.elranix.lib_base.data.bean.EventBean
import com.elranix.lib_base.data.bean.EventReportApprovalAuth
import com.elranix.lib_base.data.bean.GpsUser
import com.elranix.lib_base.data.bean.PageBean2
import com.elranix.lib_base.data.bean.ReportInfoBean
import com.elranix.lib_base.data.bean.SpeciesColDetailBean
import com.elranix.lib_base.data.bean.UserBean
import com.elranix.lib_base.data.bean.mbs.MbsBatteryVoltage
import com.elranix.lib_base.data.bean.mbs.MbsLog
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.DeviceItem
import com.elranix.lib_base.data.ormlite_db.table.DeviceStatus
import com.elranix.lib_base.data.ormlite_db.table.Fly
import com.elranix.lib_base.data.ormlite_db.table.MissionCode
import com.elranix.lib_base.data.ormlite_db.table.Quadrat
import com.elranix.lib_base.data.ormlite_db.table.QuadratSub
import com.elranix.lib_base.data.ormlite_db.table.SoilCollection
import com.elranix.lib_base.data.ormlite_db.table.SpeciesFormRecord
import com.elranix.lib_base.data.ormlite_db.table.SpeciesRecord
import com.elranix.lib_base.data.ormlite_db.table.SpecimenEntry
import com.elranix.lib_base.data.ormlite_db.table.TourItemVO
import com.elranix.lib_base.data.ormlite_db.table.TrackRecord
import com.elranix.lib_base.data.ormlite_db.table.VCPEventMap
import com.elranix.lib_base.data.ormlite_db.table.VCPLocationReviewHistory
import com.elranix.lib_base.data.ormlite_db.table.VDevice
import com.elranix.lib_base.data.ormlite_db.table.VDeviceCard
import com.elranix.lib_base.data.ormlite_db.table.VDeviceItem
import com.elranix.lib_base.data.ormlite_db.table.VcpAssociation
import com.elranix.lib_base.data.ormlite_db.table.VcpPlan
import com.elranix.lib_base.data.ormlite_db.table.VcpTask
import com.elranix.lib_base.data.ormlite_db.table.WaterCollection
import com.elranix.lib_base.data.source.AllDataSource
import com.elranix.lib_base.data.source.OrmDataSource
import com.elranix.lib_base.mvvm.MvvmStub
import com.elranix.lib_base.util.FileDownloader
import com.elranix.lib_base.util.NumberChecker
import dao.BaseDao
import app.dao.DeviceDao
import dao.DeviceItemDao
import dao.DeviceStatusDao
import dao.FlyDao
import dao.MissionCodeDao
import app.dao.PositionDao
import dao.SoilCollectionDao
import dao.SpeciesFormRecordDao
import dao.SpeciesRecordDao
import app.dao.SpecimenDao
import app.dao.TrackRecordDao
import dao.VcpTaskDao
import dao.WaterCollectionDao

import okhttp3.RequestBody

import th.l_2

import java.io.File

/**
 * Remote overrides forward their arguments unchanged to remoteSource. Local reads and writes go
 * through localSource or through DAOs created on each call. The constructor is private, so
 * instances cannot be created directly from outside the class.
 */
class DataRepository private constructor(
    @JvmField val localSource: OrmDataSource,
    @JvmField val remoteSource: AllDataSource
) : MvvmStub(), AllDataSource {

    /** 按轨迹ID和表单ID查询记录列表 */
    fun queryTrackRecords(
        trackId: String,
        missionCode: String?,
        recordCode: String?,
        formId: String,
        status: String?,
        recordType: Int?,
        userId: String?
    ): List<TrackRecord>? = TrackRecordDao().listByTrackId(UserCache.tenantId, trackId, missionCode, recordCode, formId, status, recordType, userId)

    /** 按 position_uuid 查询列表 */
    fun findPositionItems(positionUuid: String): List<VcpPlan>? = PositionDao().queryAllByField("position_uuid", positionUuid)

    /** 批量保存到本地 */
    fun saveItems(items: List<TourItemVO>, replace: Boolean) {
        // The replace flag is passed through unchanged, and its effect is decided by
        // OrmDataSource.
        localSource.saveOrUpdateSurveys(items, replace)
    }

    /**
     * Like the other overrides, this adds nothing locally: no caching, retries or token handling
     * happen here.
     */
    override fun addSoilCollection(token: String, bladeAuth: String, uuid: String): l_2<BaseBean<Boolean>> = remoteSource.addSoilCollection(token, bladeAuth, uuid)

    /** 获取事件上报审批权限信息 */
    override fun getEventReportApprovalAuth(token: String, bladeAuth: String, eventId: String): l_2<BaseBean<EventReportApprovalAuth>> = remoteSource.getEventReportApprovalAuth(token, bladeAuth, eventId)

    /** 获取水质采样详情 */
    override fun getWaterCollection(token: String, bladeAuth: String, uuid: String): l_2<BaseBean<WaterCollectionDTO>> = remoteSource.getWaterCollection(token, bladeAuth, uuid)

    /** 删除记录 */
    fun deleteSpecies(item: SpeciesRecord): Boolean = SpeciesRecordDao().delete2(item)

    /** 按表单ID和物种ID查询第一条记录 */
    fun findFormBySpecies(formId: String, spId: String, uavUuid: String?): SpeciesFormRecord? = SpeciesFormRecordDao().listByLocationAndPlan(formId, spId, uavUuid)?.first()

    /** 根据ID查询 */
    fun findQuadratByUuid(uuid: String): Device? = DeviceDao().queryById(uuid)

    /** 批量保存到本地 */
    fun saveQuadrats(items: List<VDevice>, replace: Boolean) {
        localSource.saveOrUpdateDevices(items, replace)
    }

    /** 根据用户ID获取用户信息 */
    override fun getUserById(bladeAuth: String, id: String): l_2<BaseBean<UserBean>> = remoteSource.getUserById(bladeAuth, id)

    /** 查询电池电压 */
    override suspend fun queryBatteryVoltage(sn: String): MbsBatteryVoltage = remoteSource.queryBatteryVoltage(sn)

    /** 获取机场项目Token */
    override fun getAirportToken(bladeAuth: String, prjId: String): l_2<BaseBean<DjiAirportProTokenDTO>> = remoteSource.getAirportToken(bladeAuth, prjId)

    /** 删除记录 */
    fun deleteRecord(item: VcpTask): Boolean = VcpTaskDao().delete2(item)

    /** 根据样地下已有标本编号计算最大序号和前缀 */
    fun generateSpecimenCode(plotUuid: String): CodeCache {
        // Scans this user's status-0 specimens on the plot and returns the largest trailing
        // sequence number among five-part codes, plus a prefix. For example, "A-B-P01-C-42" splits
        // into five parts, giving prefix "P01" and sequence 42. The returned value is the current
        // maximum, not an incremented one.
        val dao = SpecimenDao()
        var maxNo = 0
        var prefix: String? = null
        // Only page 1 with a size of 1000 is read, so codes on later pages never count towards the
        // maximum or the prefix.
        dao.querySpecimensByPlot(1, 1000, plotUuid, status = 0, userId = UserCache.userId)?.forEach { item->
            item.specimenCode?.let {code->
                val arr = code.split("-")
                // The prefix comes from the first five-part code in query order, even when that
                // code's last part is not numeric. Later codes with a different third part are
                // ignored.
                if (prefix == null && arr.size == 5) {
                    prefix = arr[2] // 第三段作为编码前缀
                }
                // The length limit keeps toInt within Int range: nine digits reach at most
                // 999999999, while ten digits could exceed 2147483647 and throw. Codes that do not
                // have exactly five parts are skipped.
                if (arr.size == 5 && NumberChecker.isNumeric(arr[4]) && arr[4].length <= 9) {
                    if (arr[4].toInt() > maxNo) {
                        maxNo = arr[4].toInt()
                    }
                }
            }
        }
        // With no rows or no usable code, this returns 0 and an empty prefix.
        return CodeCache(maxNo, prefix?:"")
    }

    /** 根据ID查询 */
    fun findFormByUuid(uuid: String): SpeciesFormRecord? = SpeciesFormRecordDao().queryById(uuid)

    /** 分页查询 */
    fun pageQuadrats(page: Int, size: Int, category: Int?, status: Int?): List<Device>? = DeviceDao().queryByPage(page, size, category, status)

    /** 批量保存 */
    fun saveLayers(items: List<VDeviceItem>, replace: Boolean) {
        localSource.saveOrUpdateDeviceItems(items, replace)
    }

    /** 分页查询资源点 */
    override fun getTourResourcePointPage(bladeAuth: String, page: Int, size: Int): l_2<BaseBean<PageBean2<TourResourcePointDTO>>> = remoteSource.getTourResourcePointPage(bladeAuth, page, size)

    /** 删除资源点 */
    override fun delTourResourcePoint(bladeAuth: String, uuid: String): l_2<BaseBean<Boolean>> = remoteSource.delTourResourcePoint(bladeAuth, uuid)

    /** 获取物种采集详情 */
    override fun getCollectionSpeciesDetail(token: String, bladeAuth: String, colId: String): l_2<BaseBean<SpeciesColDetailBean>> = remoteSource.getCollectionSpeciesDetail(token, bladeAuth, colId)

    /** 删除记录 */
    fun deleteCollection(item: SoilCollection): Boolean = SoilCollectionDao().delete2(item)

    /** 根据ID查询 */
    fun findPlotRecordByUuid(uuid: String): DeviceStatus? = DeviceStatusDao().queryById(uuid)

    /** 分页查询 */
    fun pageTrackRecords(page: Int, size: Int, category: Int?, status: Int?): List<TrackRecord>? = localSource.getSurveyRecords(page, size, category, status)

    /** 批量保存 */
    fun saveSpecimenList(items: List<SpecimenEntry>, replace: Boolean): Boolean = localSource.saveOrUpdateSpecimens(items, replace)

    /** 删除记录 */
    override fun deleteSurveyRecord(token: String, bladeAuth: String, userIds: String): l_2<BaseBean<Boolean>> = remoteSource.deleteSurveyRecord(token, bladeAuth, userIds)

    /** 获取样方详情 */
    override fun getSelleNexQuadrat(token: String, bladeAuth: String, groundUuid: String, quadratUuid: String, category: Int?, formId: String): l_2<BaseBean<SelleNexQuadratSubDTO>> = remoteSource.getSelleNexQuadrat(token, bladeAuth, groundUuid, quadratUuid, category, formId)

    /** 分页查询样地列表 */
    override fun getFishSurveyPlotPage(
        token: String,
        bladeAuth: String,
        current: Int,
        size: Int,
        buildStartTime: Long?,
        buildEndTime: Long?,
        name: String?,
        plotCode: String?,
        plotCategory: String?,
        plotArea: String?,
        plotType: String?
    ): l_2<BaseBean<PageBean2<FishSurveyPlotDTO>>> = remoteSource.getFishSurveyPlotPage(token,bladeAuth,current,size,buildStartTime,buildEndTime,name,plotCode,plotCategory,plotArea,plotType
    )

    /** 删除记录 */
    fun deleteSpeciesRecord(item: WaterCollection): Boolean = WaterCollectionDao().delete2(item)

    /** 批量查询统计 */
    fun mapPlotRecordCounts(plotUuids: List<String>): Map<String, Any> = DeviceStatusDao().countStatusByLocationUuid(plotUuids)

    /** 根据ID查询记录 */
    fun findRecordByUuid2(uuid: String): VcpTask? = VcpTaskDao().queryById(uuid)

    /** 按类型获取编码缓存 */
    fun generateCodeByType(type: String, usedStatus: Int?, cacheStatus: Int?): CodeCache = localSource.getCodeCacheByName(type, usedStatus, cacheStatus)

    /** 批量保存 */
    fun saveSurveyItems(items: List<VCPLocationReviewHistory>, replace: Boolean): Boolean = localSource.saveOrUpdateSurveyHistories(items, replace)

    /** 分页查询调查记录 */
    override fun queryRecordPage(token: String, bladeAuth: String, current: Int, size: Int, speciesName: String?, collectionSign: String?): l_2<BaseBean<PageBean2<InsectSurveyRecordDTO>>> = remoteSource.queryRecordPage(token,bladeAuth,current,size,speciesName,collectionSign)

    /** 分页查询采集管理信息 */
    override fun getFishSurveyManagerList(token: String, bladeAuth: String, current: Int, size: Int): l_2<BaseBean<PlantCollectionManagerVO>> = remoteSource.getFishSurveyManagerList(token, bladeAuth, current,size)

    /** 发送航线文件通知 */
    override fun sendAirportWaylineFileNotice(bladeAuth: String, projectUuid: String, json: String): l_2<BaseBean<DjiAirportWaylineFileNoticeDTO>>  = remoteSource.sendAirportWaylineFileNotice(bladeAuth,projectUuid,json)

    /** 按ID删除 */
    fun deletePlot(uuid: String): Boolean {
        // The row is looked up first because delete2 takes an entity rather than an id.
        val dao: BaseDao<MissionCode, String> = MissionCodeDao()
        val item = dao.queryById(uuid)
        if (item != null) {
            return dao.delete2(item)
        }
        // A missing id and a row that could not be deleted both come back as false, so callers
        // cannot tell them apart.
        return false
    }

    /** 分页查询 */
    fun queryPlotsPage(page: Int, size: Int, missionCode: String?, category: Int?, status: Int?): List<DeviceStatus>? = localSource.getDeviceStatuses(page, size, missionCode, category)

    /** 按轨迹UUID查询第一条记录 */
    fun findLatestTrack(trackUuid: String): VcpTask? = VcpTaskDao().queryByTrackUuid(trackUuid)?.first()

    /** 批量保存 */
    fun saveGroundItems(items: List<VDeviceCard>, replace: Boolean) {
        localSource.saveOrUpdateDeviceCards(items, replace)
    }

    /** 查询GPS用户列表 */
    override fun getGpsList(token: String, bladeAuth: String): l_2<BaseBean<MutableList<GpsUser>>> = remoteSource.getGpsList(token, bladeAuth)

    /** 分页查询采集管理信息 */
    override fun getBirdsSurveyRecordManager(token: String, bladeAuth: String, current: Int, size: Int): l_2<BaseBean<PlantCollectionManagerVO>> = remoteSource.getBirdsSurveyRecordManager(token, bladeAuth, current, size)

    /** 获取上报信息列表 */
    override fun getReportInfoList(token: String, beanStr: String): l_2<BaseBean<MutableList<ReportInfoBean>>> = remoteSource.getReportInfoList(token, beanStr)

    /** 按ID删除全部匹配记录 */
    fun deleteEvent(uuid: String): Boolean {
        // Every row whose "id" field matches is deleted in one batch, not just the first one.
        val dao: BaseDao<DeviceItem, String> = DeviceItemDao()
        val list = dao.queryAllByField("id", uuid)
        // Only a null query result returns false. An empty list is still passed to deleteBatch, so
        // its return value decides the outcome.
        if (list != null) {
            return dao.deleteBatch(list)
        }
        return false
    }

    /** 根据当前用户已有记录编号计算最大序号和前缀 */
    fun nextRecordCode(): CodeCache {
        // This uses the same scheme as generateSpecimenCode, but over all of this user's status-0
        // VcpTask records rather than one plot.
        val dao = VcpTaskDao()
        var maxNo = 0
        var prefix: String? = null
        // Only the first 10000 records are scanned. Codes beyond that page do not affect the
        // result.
        dao.queryByPage(1, 10000, status = 0, userId = UserCache.userId)?.forEach { item->
            item.recordCode?.let {code->
                val arr = code.split("-")
                if (prefix == null && arr.size == 5) {
                    prefix = arr[2] // 第三段作为编码前缀
                }
                // The nine-digit limit stops toInt from overflowing Int on long numeric tails.
                if (arr.size == 5 && NumberChecker.isNumeric(arr[4]) && arr[4].length <= 9) {
                    if (arr[4].toInt() > maxNo) {
                        maxNo = arr[4].toInt()
                    }
                }
            }
        }
        // Returns 0 and an empty prefix when nothing matches.
        return CodeCache(maxNo, prefix?:"")
    }

    /** 按 groundUuid 查询列表 */
    fun findQuadratsByGround(groundUuid: String, category: Int?): List<Quadrat>? = localSource.getQuadrats(groundUuid, category)

    /** 批量保存 */
    fun saveEventItems(items: List<VCPEventMap>, replace: Boolean) {
        localSource.saveOrUpdateVegeSurveys(items, replace)
    }

    /** 查询设备列表 */
    override fun getDevice(token: String, bladeAuth: String): l_2<BaseBean<List<DeviceBean>>> = remoteSource.getDevice(token, bladeAuth)

    /** 分页查询事件列表 */
    override fun getEventReports(token: String, bladeAuth: String, page: Int, size: Int, warningLevel: Int, speciesName: String?): l_2<BaseBean<PageBean2<EventBean>>> = remoteSource.getEventReports(token, bladeAuth, page, size, warningLevel, speciesName)

    /** 查询日志 */
    override suspend fun queryLog(deviceId: String, day: String): MbsLog = remoteSource.queryLog(deviceId, day)

    /** 下载文件 */
    fun downloadFile(
        url: String,
        destFilePath: String,
        headers: Map<String, String>?,
        successCallback: ((File) -> Unit)?,
        progressCallback: ((Long, Long, Float) -> Unit)?,
        errorCallback: ((Int, String) -> Unit)?,
        connectTimeout: Long,
        readTimeout: Long,
        usePost: Boolean,
        body: RequestBody?
    ) {
        // Returns nothing. Success, progress and errors reach the caller only through the
        // callbacks, each of which may be null.
        FileDownloader.download(url, destFilePath, headers, successCallback, progressCallback, errorCallback, connectTimeout, readTimeout, usePost, body)
    }

    /** 根据样地下已有记录编号计算最大序号和前缀 */
    fun nextPlotCode(plotUuid: String): CodeCache {
        // This uses the same scheme as generateSpecimenCode, applied to DeviceStatus record codes
        // on one plot for the current user with status 0.
        val dao = DeviceStatusDao()
        var maxNo = 0
        var prefix: String? = null
        // Only the first 1000 records are read, so higher numbers on later pages are missed.
        dao.queryRecordsByPlot(1, 1000, plotUuid, status = 0, userId = UserCache.userId)?.forEach { item->
            item.recordCode?.let {code->
                val arr = code.split("-")
                if (prefix == null && arr.size == 5) {
                    prefix = arr[2] // 第三段作为编码前缀
                }
                // Only five-part codes with a numeric tail of at most nine digits count, which
                // keeps toInt within Int range.
                if (arr.size == 5 && NumberChecker.isNumeric(arr[4]) && arr[4].length <= 9) {
                    if (arr[4].toInt() > maxNo) {
                        maxNo = arr[4].toInt()
                    }
                }
            }
        }
        // Returns 0 and an empty prefix when no record yields a usable code.
        return CodeCache(maxNo, prefix?:"")
    }

    /** 分页查询 */
    fun pageRecordItems(page: Int, size: Int, status: Int?): List<VcpTask>? = localSource.getSurveyAssignments(page, size, status)

    /** 根据ID查询 */
    fun findGroundByUuid(uuid: String): Quadrat? = localSource.getQuadratById(uuid)

    /** 分页查询植被调查样地列表 */
    override fun getSelleNexGroundPage(token: String, bladeAuth: String, page: Int, size: Int, type: String): l_2<BaseBean<PageBean2<SelleNexGroundDTO>>> = remoteSource.getSelleNexGroundPage(token,bladeAuth,page,size,type)

    /** 删除水质采样 */
    override fun deleteWaterCollection(token: String, bladeAuth: String, collectionId: String): l_2<BaseBean<Boolean>> = remoteSource.deleteWaterCollection(token, bladeAuth, collectionId)

    /** 提交数据 */
    override fun updateUserStatus(token: String, bladeAuth: String, postJson: String): l_2<BaseBean<Void>> = remoteSource.updateUserStatus(token, bladeAuth, postJson)

    /** 根据ID查询 */
    fun findLayerByUuid(uuid: String): Fly? = FlyDao().queryById(uuid)

    /** 按 groundUuid、quadratUuid 和 formId 查询 */
    fun findGroundQuadrat(groundUuid: String, quadratUuid: String, category: Int?, formId: String): QuadratSub? = localSource.getSurveySiteByCode(groundUuid, quadratUuid, category, formId)

    /** 批量保存 */
    fun saveSpecimenItems(items: List<VcpAssociation>) {
        // Unlike the other batch saves, this takes no replace flag and returns no result.
        localSource.saveCommunityLinks(items)
    }

}
