package app.repository

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CodeCache
import com.elranix.lib_base.data.bean.DTO.AmphibianSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjDetailDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjListDTO
import com.elranix.lib_base.data.bean.DTO.FishSurveySpecimenDTO
import com.elranix.lib_base.data.bean.DTO.FishSurveyStatisticsDTO
import com.elranix.lib_base.data.bean.DTO.InsectSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.MammalSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionDTO
import com.elranix.lib_base.data.bean.DTO.TourResourceDTO
import com.elranix.lib_base.data.bean.DTO.VegeGroundVO
import com.elranix.lib_base.data.bean.DepartmentBean
import com.elranix.lib_base.data.bean.DocReferenceBean
import com.elranix.lib_base.data.bean.PageBean2
import com.elranix.lib_base.data.bean.RasterBean
import com.elranix.lib_base.data.bean.SpeciesColBean
import com.elranix.lib_base.data.bean.SpeciesColDetailBean
import com.elranix.lib_base.data.bean.SpeciesColRangeBean
import com.elranix.lib_base.data.bean.SpeciesColRangeMapBean
import com.elranix.lib_base.data.bean.SpeciesColTreeBean
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.DeployCamera
import com.elranix.lib_base.data.ormlite_db.table.DeployTable
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.DeviceRecycle
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.FacilityInst
import com.elranix.lib_base.data.ormlite_db.table.FacilityMaintainLog
import com.elranix.lib_base.data.ormlite_db.table.FileCache
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyPlot
import com.elranix.lib_base.data.ormlite_db.table.OfflineMap
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionFormRel2
import com.elranix.lib_base.data.ormlite_db.table.PlantCollection
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.source.AllDataSource
import com.elranix.lib_base.data.source.OrmDataSource
import com.elranix.lib_base.mvvm.MvvmStub
import com.elranix.lib_base.util.NumberChecker
import th.l_2
import app.dao.MapCustomDao
import app.dao.MissionRecordDao
import app.dao.DictDao
import app.dao.ContactDao
import app.dao.TrackRecordDao
import app.dao.DeviceDao
import app.dao.FishSurveyDao
import app.dao.SpecimenDao

/**
 * <pre>
 * desc   : 全局数据管理，对本地和远程数据源进行聚合
 * </pre>
 *
 *
 * Repository是管理多个数据源的应用程序数据的类。
 */
class DataRepository(
    @JvmField val localSource: OrmDataSource,
    @JvmField val remoteSource: AllDataSource
) : MvvmStub(), AllDataSource {

    /**
     * This and the other AllDataSource overrides below pass their arguments unchanged to
     * remoteSource and return its l_2 as is. Nothing is cached or written to localSource here.
     */
    override fun getCollectionSpeciesList(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        collectionId: String,
        speciesName: String?,
        commonSymbol: String?
    ): l_2<BaseBean<PageBean2<SpeciesColBean>>> {
        return remoteSource.getCollectionSpeciesList(
            token,
            bladeAuth,
            pageNum,
            pageSize,
            collectionId,
            speciesName,
            commonSymbol
        )
    }

    override fun getCollectionSpeciesRangeMaps(
        token: String,
        bladeAuth: String,
        colId: String,
        colCode: String?,
        pageNum: Int
    ): l_2<BaseBean<List<SpeciesColRangeMapBean>>> {
        return remoteSource.getCollectionSpeciesRangeMaps(token, bladeAuth, colId, colCode, pageNum)

    }

    override fun getCollectionSpeciesRanges(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        collectionId: String,
        colId: String,
        speciesName: String?
    ): l_2<BaseBean<PageBean2<SpeciesColRangeBean>>> {
        return remoteSource.getCollectionSpeciesRanges(
            token,
            bladeAuth,
            pageNum,
            pageSize,
            collectionId,
            colId,
            speciesName
        )
    }

    override fun queryRasterPage(token: String, bladeAuth: String): l_2<BaseBean<PageBean2<RasterBean>>> {
        return remoteSource.queryRasterPage(token, bladeAuth)
    }

    override fun getCollectionSpeciesMedias(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        speciesName: String?,
        colId: String,
        commonSymbol: String?
    ): l_2<BaseBean<PageBean2<SpeciesColDetailBean.SpeciesColMedia>>> {
        return remoteSource.getCollectionSpeciesMedias(
            token,
            bladeAuth,
            pageNum,
            pageSize,
            speciesName,
            colId,
            commonSymbol
        )
    }

    override fun getCollectionLibTree(
        token: String,
        bladeAuth: String,
        collectionId: String
    ): l_2<BaseBean<List<SpeciesColTreeBean>>> {
        return remoteSource.getCollectionLibTree(token, bladeAuth, collectionId)
    }

    override fun removeCollection(
        token: String,
        bladeAuth: String,
        collectionId: String
    ): l_2<BaseBean<Boolean>> {
        return remoteSource.removeCollection(token, bladeAuth, collectionId)
    }

    override fun submitCollection(
        token: String,
        bladeAuth: String,
        collectionId: String
    ): l_2<BaseBean<Boolean>> {
        return remoteSource.submitCollection(token, bladeAuth, collectionId)
    }

    override fun getFishSurveySpecimenPage(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        uuid: String?,
        name: String?
    ): l_2<BaseBean<PageBean2<FishSurveySpecimenDTO>>> {
        return remoteSource.getFishSurveySpecimenPage(
            token,
            bladeAuth,
            pageNum,
            pageSize,
            uuid,
            name
        )
    }

    override fun getFishSurveyStatisticsPage(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        uuid: String?,
        fishCode: String?
    ): l_2<BaseBean<PageBean2<FishSurveyStatisticsDTO>>> {
        return remoteSource.getFishSurveyStatisticsPage(
            token,
            bladeAuth,
            pageNum,
            pageSize,
            uuid,
            fishCode
        )
    }

    override fun getTourResourceDetail(bladeAuth: String): l_2<BaseBean<TourResourceDTO>> {
        return remoteSource.getTourResourceDetail(bladeAuth)
    }

    override fun queryInsectSurveyRecord(
        token: String,
        bladeAuth: String,
        uuid: String
    ): l_2<BaseBean<InsectSurveyRecordDTO>> {
        return remoteSource.queryInsectSurveyRecord(token, bladeAuth, uuid)
    }

    override fun getAmphibianSurveyRecordPage(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        loginName: String?,
        realName: String?,
        keyword: String?
    ): l_2<BaseBean<PageBean2<AmphibianSurveyRecordDTO>>> {
        return remoteSource.getAmphibianSurveyRecordPage(
            token,
            bladeAuth,
            pageNum,
            pageSize,
            loginName,
            realName,
            keyword
        )
    }

    override fun rejectAmphibianSurveyRecord(
        token: String,
        bladeAuth: String,
        uuid: String
    ): l_2<BaseBean<Boolean>> {
        return remoteSource.rejectAmphibianSurveyRecord(token, bladeAuth, uuid)
    }

    override fun checkFishSurveyPlot(
        token: String,
        bladeAuth: String,
        uuid: String
    ): l_2<BaseBean<Boolean>> {
        return remoteSource.checkFishSurveyPlot(token, bladeAuth, uuid)
    }

    override fun getVegeGround(
        token: String,
        bladeAuth: String,
        uuid: String
    ): l_2<BaseBean<VegeGroundVO>> {
        return remoteSource.getVegeGround(token, bladeAuth, uuid)
    }

    override fun queryMammalSurveyRecordPage(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        recordUuid: String?,
        userName: String?,
        keyword: String?
    ): l_2<BaseBean<PageBean2<MammalSurveyRecordDTO>>> {
        return remoteSource.queryMammalSurveyRecordPage(
            token,
            bladeAuth,
            pageNum,
            pageSize,
            recordUuid,
            userName,
            keyword
        )
    }

    override fun postTourResource(bladeAuth: String, dto: TourResourceDTO): l_2<BaseBean<TourResourceDTO>> {
        return remoteSource.postTourResource(bladeAuth, dto)
    }

    override fun getAirportProjDetail(bladeAuth: String, projUuid: String): l_2<BaseBean<DjiAirportProjDetailDTO>> {
        return remoteSource.getAirportProjDetail(bladeAuth, projUuid)
    }

    override fun getAirportProjPage(
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        workType: Int,
        tagType: String?
    ): l_2<BaseBean<PageBean2<DjiAirportProjListDTO>>> {
        return remoteSource.getAirportProjPage(bladeAuth, pageNum, pageSize, workType, tagType)
    }

    override fun airportStreamClose(bladeAuth: String, postJson: String): l_2<BaseBean<Void>> {
        return remoteSource.airportStreamClose(bladeAuth, postJson)
    }

    override fun getDocReferences(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        databaseId: String,
        category1: String?,
        category2: String?,
        category3: String?,
        category4: String?,
        category5: String?,
        category6: String?,
        category7: String?,
        category8: String?,
        category9: String?,
        category10: String?,
        category11: String?
    ): l_2<BaseBean<PageBean2<DocReferenceBean>>> {
        // The eleven category filters are passed by position. Changing their order here would
        // silently move each filter to another category.
        return remoteSource.getDocReferences(
            token, bladeAuth, pageNum, pageSize,
            databaseId, category1, category2, category3,
            category4, category5, category6, category7,
            category8, category9, category10, category11
        )
    }

    override fun getPlantCollection(token: String, bladeAuth: String, uuid: String): l_2<BaseBean<PlantCollectionDTO>> {
        return remoteSource.getPlantCollection(token, bladeAuth, uuid)

    }

    override fun submitEventReport(token: String, beanJsonStr: String): l_2<BaseBean<Void>> {
        return remoteSource.submitEventReport(token, beanJsonStr)
    }

    override fun eventApprovalComment(token: String, bladeAuth: String, json: String): l_2<BaseBean<Void>> {
        return remoteSource.eventApprovalComment(token, bladeAuth, json)
    }

    override fun assignUsers(token: String, bladeAuth: String, userIds: String): l_2<BaseBean<Boolean>> {
        return remoteSource.assignUsers(token, bladeAuth, userIds)
    }

    override fun bindUsers(token: String, bladeAuth: String, userIds: String): l_2<BaseBean<Boolean>> {
        return remoteSource.bindUsers(token, bladeAuth, userIds)
    }

    override fun unbindUsers(token: String, bladeAuth: String, userIds: String): l_2<BaseBean<Boolean>> {
        return remoteSource.unbindUsers(token, bladeAuth, userIds)
    }

    override fun submitUserIds(token: String, bladeAuth: String, userIds: String): l_2<BaseBean<Boolean>> {
        return remoteSource.submitUserIds(token, bladeAuth, userIds)
    }

    /**
     * Delegates the whole list to localSource in one call.
     */
    fun saveItems(items: MutableList<DeployTable>) {
        localSource.saveOrUpdateSurveyMarkers(items)
    }

    /**
     * Each call creates a fresh DictDao; the repository keeps no DAO instances.
     */
    fun queryByParam(codePrefix: String?): List<SystemDict>? {
        return DictDao().queryByCodePrefix(codePrefix)
    }

    fun saveOrUpdateItems(bean: List<Device>, resetId: Boolean) {
        localSource.saveOrUpdateDeviceRecords(bean, resetId)
    }

    fun queryAll(): List<Device>? {
        return DeviceDao().queryTrapCameras()
    }

    /**
     * Reads the token from UserCache on every call, so a token change is seen at once; nothing is
     * held in this class.
     */
    fun getSessionSecret(): String {
        return UserCache.getToken()
    }

    /**
     * Appends to the caller's result and never clears it, so repeated calls accumulate entries.
     * Output order follows departments, not ids. A department listed twice is added twice. A null
     * departments list leaves result unchanged.
     */
    fun filterDepartmentsById(ids: List<String?>, departments: List<DepartmentBean>?, result: ArrayList<DepartmentBean>) {
        if (departments != null) {
            for (bean in departments) {
                // ids.contains is a linear scan, so the cost grows with ids.size times
                // departments.size.
                if (ids.contains(bean.id)) {
                    result.add(bean)
                }
            }
        }
    }

    fun queryByMissionIds(missionIds: List<String>): List<PatrolMissionFormRel2>? {
        return MissionRecordDao().queryByMissionIds(missionIds)
    }

    fun queryByTypes(tenantId: String, types: List<String>): List<OfflineMap>? {
        return MapCustomDao().queryByTypes(types)
    }

    /**
     * The Boolean from localSource is returned as is.
     */
    fun persistItems(items: List<DeviceRecycle>, resetId: Boolean): Boolean {
        return localSource.saveOrUpdateDevicePlots(items, resetId)
    }

    fun findByUuid(uuid: String): PlantCollection? {
        return TrackRecordDao().findByUuid(uuid)
    }

    fun findRecordByUuid(uuid: String): FishSurveyPlot? {
        return FishSurveyDao().findByUuid(uuid)
    }

    fun saveBatch(items: List<DeployCamera>, resetId: Boolean) {
        localSource.saveOrUpdateDevRecycles(items, resetId)
    }

    /**
     * The Boolean from localSource is returned as is.
     */
    fun persistTasks(items: List<FacilityMaintainLog>, resetId: Boolean): Boolean {
        return localSource.saveOrUpdateDevSpecimens(items, resetId)
    }

    /**
     * Matches on the column name "url" given as a string. If the DAO returns null or an empty
     * list, the result is null. With several matches only the first one the DAO returns is used.
     */
    fun findFirstByUrl(url: String): FileCache? {
        val findByField = SpecimenDao().queryByField("url", url)
        return findByField?.firstOrNull()
    }

    fun persistRecords(items: List<FacilityInst>, resetId: Boolean) {
        localSource.saveOrUpdateDevStatistics(items, resetId)
    }

    /**
     * Same rule as findFirstByUrl: null for a null or empty result, otherwise the first row in DAO
     * order.
     */
    fun findFirstByTrackUuid(trackUuid: String): PlantCollection? {
        val result = TrackRecordDao().queryByTrackUuid(trackUuid)
        return result?.firstOrNull()
    }

    /**
     * Returns the tenant id from UserCache, read fresh on each call.
     */
    fun getSessionKey(): String {
        return UserCache.getTenantId()
    }

    fun queryByCodeLegacy(code: String): List<SystemDict>? {
        val dao = DictDao()
        return dao.queryTree(code)
    }

    /**
     * DictDao.queryByParentAndCode takes parentId first. The swap below is deliberate, and passing
     * them in this method's order would mix up the two filters.
     */
    fun queryByCodeAndParentId(code: String, parentId : String): List<SystemDict>? {
        val dao = DictDao()
        return dao.queryByParentAndCode(parentId,code)
    }

    fun queryByCodeAndKey(code: String, key: String): List<SystemDict>? {
        return DictDao().queryChildrenByDictKey(code, key)
    }

    /**
     * Scans the current user's track records with status 0, using page 1 with page size 10000, so
     * records beyond that page are not counted. Only codes that split on "-" into exactly five
     * parts are used. With no matching record the result is CodeCache(0, "").
     */
    fun buildCodeCache(): CodeCache {
        var collectionCode: String? = null
        var plant_max = 0
        // 第三个参数使用默认值
        TrackRecordDao().queryByPage(
            1,
            10000,
            status = 0,
            userId = UserCache.getUserId()
        )?.forEach {
            // Records with a null collectionCode are skipped entirely and never affect either
            // value.
            val codeStr: String? = it.collectionCode
            if (codeStr != null) {
                val parts = codeStr.split("-")
                // The prefix comes from the first five-part code seen and is never replaced
                // afterwards, so the DAO's row order decides it. For "a-b-XYZ-d-00042" it is
                // "XYZ".
                if (collectionCode == null && parts.size == 5) {
                    collectionCode = parts[2]
                }
                // The fifth part must be all digits and at most 9 characters long. At most
                // 999,999,999 fits in Int (max 2,147,483,647), so toInt() cannot overflow. Leading
                // zeros are allowed: "00042" counts as 42.
                if (parts.size == 5 && NumberChecker.isDigitsOnly(parts[4]) && parts[4].length <= 9
                    && parts[4].toInt() > plant_max
                ) {
                    plant_max = parts[4].toInt()
                }
            }
        }
        // A missing prefix becomes an empty string, never null.
        return CodeCache(plant_max, collectionCode ?: "")
    }

    fun findByUserId(userId: String): Contact? {
        // An empty id returns null without touching the database.
        if (userId.isEmpty()) return null

        // Any exception from the DAO is printed and turned into null. Callers therefore get the
        // same result for "no such contact" and "query failed".
        return try {
            ContactDao().findByUserId(userId)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun queryPageByRange(
        pageNum: Int,
        pageSize: Int,
        realName: String?,
        mobile: String?
    ): List<Contact>? {
        return ContactDao().queryByRealNameAndMobile(pageNum, pageSize, realName, mobile)
    }

    fun queryPage(
        page: Int,
        pageSize: Int,
        syncState: SyncState?,
        deleteStatus: DeleteStatus?
    ): List<TrackEntity2>? {
        // Null syncState and deleteStatus are passed through unchanged; how they filter is decided
        // by localSource.
        return localSource.queryTrackPage(page, pageSize, syncState, deleteStatus)
    }
}
