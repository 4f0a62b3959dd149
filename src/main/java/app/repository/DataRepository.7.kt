package app.repository

import android.text.TextUtils
import app.dao.ContactDao
import app.dao.CustomMapSourceDao
import app.dao.DepartmentDao
import app.dao.InsectSurveyDao
import app.dao.MapCustomDao
import app.dao.MissionItemDao
import app.dao.RecordDao
import app.dao.SpeciesDao
import app.dao.TrackPointDao3
import app.data.mapper.SpeciesMapper
import app.species.SpeciesUiModel
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CodeCache
import com.elranix.lib_base.data.bean.CustomMapBean
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjMediaDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjectFlightTaskVO
import com.elranix.lib_base.data.bean.DTO.DjiFhDeviceModelDTO
import com.elranix.lib_base.data.bean.DTO.DjiFhTopologiesDTO
import com.elranix.lib_base.data.bean.DTO.LocSignRecordDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.data.bean.DTO.SoilCollectionDTO
import com.elranix.lib_base.data.bean.DepartmentBean
import com.elranix.lib_base.data.bean.DocReferenceBean
import com.elranix.lib_base.data.bean.DocReferenceFileBean
import com.elranix.lib_base.data.bean.MapAtlasBean
import com.elranix.lib_base.data.bean.PageBean2
import com.elranix.lib_base.data.bean.ReportInfoBean
import com.elranix.lib_base.data.bean.SpeciesColRel
import com.elranix.lib_base.data.bean.UserBean
import com.elranix.lib_base.data.bean.UserPatrolRecordCountBean
import com.elranix.lib_base.data.bean.mbs.MbsSystemTime
import com.elranix.lib_base.data.db.DepartmentEntity
import com.elranix.lib_base.data.db.DeployEntity
import com.elranix.lib_base.data.db.SpeciesEntity
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveySpecimen
import com.elranix.lib_base.data.ormlite_db.table.LocSignInRecord
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRecord
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadrat
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadratSub
import com.elranix.lib_base.data.ormlite_db.table.SelleNexRecord
import com.elranix.lib_base.data.ormlite_db.table.SelleNexSubQuadratConfig
import com.elranix.lib_base.data.ormlite_db.table.WaterCollection
import com.elranix.lib_base.data.source.AllDataSource
import com.elranix.lib_base.data.source.OrmDataSource
import com.elranix.lib_base.mvvm.MvvmStub
import com.elranix.lib_base.util.EntityConverter
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.NumberChecker
import th.l_2
import java.util.Date

/**
 * Joins the local ORM store with the remote API. Every AllDataSource override passes its arguments
 * unchanged to remoteSource and returns its result, so local state is never touched on those
 * paths.
 */
class DataRepository(
    /**
     * 本地数据源
     */
    @JvmField val localSource: OrmDataSource,

    /**
     * 远程数据源
     */
    @JvmField val remoteSource: AllDataSource
) : MvvmStub(), AllDataSource {

    /**
     * A contact with no realName falls back to its name. Contacts where both are empty are
     * dropped. Returns null only when the query returns null, and otherwise a new ArrayList.
     */
    fun findNamedUsers(list: List<String?>?, type: Int?): List<Contact>? {
        val dao = ContactDao()
        val contacts: List<Contact>? =
            dao.queryContacts(list, 1)
        // 遍历结果列表，对每个联系人对象进行判断和处理
        if (contacts != null) {
            for (contact in contacts) {
                if (TextUtils.isEmpty(contact.realName)) {
                    contact.realName = contact.name
                }
            }
        }

        // 过滤掉 realname 为空的联系人对象
        return contacts?.filterNot { TextUtils.isEmpty(it.realName) }?.let { ArrayList(it)
        }
    }

    fun findSpecimenByUuid(uuid: String): InsectSurveySpecimen? {
        val dao = InsectSurveyDao()
        return dao.queryById(uuid)
    }

    /**
     * Keeps the first species seen for each family_id, in query order. A null query result goes to
     * the converter as null. The !! throws if the converter returns null.
     */
    fun listDistinctFamilySpecies(
        levels: List<String?>?,
        districtId: String?,
        taxon: Int?
    ): List<SpeciesEntity?> {
        val dao = SpeciesDao()
        var list: List<SpeciesTable>? =
            dao.findByFamilyIds(
                levels,
                districtId,
                taxon
            )
        // distinctBy treats a null family_id as one key, so at most one row with no family
        // survives.
        if (list != null) {
            list =
                list.distinctBy { it.family_id }
        }
        return EntityConverter.INSTANCE!!.toSpeciesEntities(list)!!
    }

    fun listPlotsByGround(
        groundUuid: String,
        normalPatternType: Int?
    ): List<SelleNexSubQuadratConfig?>? {
        return localSource.getSurveyMarkers(groundUuid, normalPatternType)
    }

    fun syncItems(items: List<SelleNexQuadrat>, isSync: Boolean): Boolean {
        return localSource.saveOrUpdateQuadrats(items, isSync)
    }

    override fun deleteSoilCollection(
        token: String, bladeAuth: String, collectionId: String
    ): l_2<BaseBean<Boolean?>?> {
        return remoteSource.deleteSoilCollection(token, bladeAuth, collectionId)
    }

    override fun getSoilCollectionPage(
        token: String, bladeAuth: String, current: Int, size: Int,
        endTime: String?, column: String?, order: String?
    ): l_2<BaseBean<PageBean2<SoilCollectionDTO>?>?> {
        return remoteSource.getSoilCollectionPage(token, bladeAuth, current, size, endTime, column, order)
    }

    override fun getAirportProjDeviceTopologies(
        bladeAuth: String,
        projUuid: String
    ): l_2<BaseBean<List<DjiFhTopologiesDTO>?>?> {
        return remoteSource.getAirportProjDeviceTopologies(bladeAuth, projUuid)
    }

    override fun getUserProfile(
        bladeAuth: String, body: String
    ): l_2<BaseBean<UserBean?>?> {
        return remoteSource.getUserProfile(bladeAuth, body)
    }

    /**
     * Counts are grouped by site uuid, as returned by InsectSurveyDao.countByPlots.
     */
    fun getSiteMap(siteUuids: List<String>): Map<String, Any> {
        return InsectSurveyDao().countByPlots(siteUuids)
    }

    /**
     * Same family de-duplication as listDistinctFamilySpecies, but mapped to UI models instead of
     * entities.
     */
    fun listDistinctFamilyAtlases(
        landTypes: List<String>?,
        place: String?,
        integer: Int?
    ): List<SpeciesUiModel?> {
        val dao = SpeciesDao()
        var list: List<SpeciesTable>? = dao.findByFamilyIds(
            landTypes,
            place,
            integer
        )
        if (list != null) {
            list = list.distinctBy { it.family_id }
        }
        return SpeciesMapper.INSTANCE!!.toModelList(list)
    }

    override fun getDocReferencePreViewUrl(
        token: String,
        bladeAuth: String,
        fileId: String
    ): l_2<BaseBean<DocReferenceFileBean?>?> {
        return remoteSource.getDocReferencePreViewUrl(token, bladeAuth, fileId)
    }

    override fun deleteAmphibianSurveyRecord(
        token: String, bladeAuth: String, userIds: String
    ): l_2<BaseBean<Boolean?>?> {
        return remoteSource.deleteAmphibianSurveyRecord(token, bladeAuth, userIds)
    }

    override fun getAirportProjFlightWaylineDevices(bladeAuth: String): l_2<BaseBean<List<DjiFhDeviceModelDTO?>?>?> {
        return remoteSource.getAirportProjFlightWaylineDevices(bladeAuth)
    }

    override suspend fun querySystemTime(token: String): MbsSystemTime? {
        return remoteSource.querySystemTime(token)
    }

    /**
     * Builds one bean per non-deleted custom map source, in query order. The page size of
     * Int.MAX_VALUE on page 1 fetches them all.
     */
    fun buildCustomMaps(tenantId: String): List<CustomMapBean?> {
        val queryAll =
            CustomMapSourceDao().queryByPage(1, Int.MAX_VALUE, isDelete = 0)
        val mapIds = ArrayList<String>()
        // A null map_id becomes "" so the id list holds no nulls. The bean itself still gets the
        // original null id.
        queryAll?.forEach { item ->
            mapIds.add(item.map_id ?: "")
        }

        val existingCustomMaps = MapCustomDao().getCustomMapByMapId(mapIds)
        val customMapBeans = ArrayList<CustomMapBean?>()
        // 遍历 queryAll 中的每个元素，在循环中创建 CustomMapBean 对象
        queryAll?.forEach { customMapSource ->
            val mapBean = CustomMapBean(
                customMapSource.map_id,
                customMapSource.image_date,
                customMapSource.name,
                customMapSource.remark,
                customMapSource.type,
                customMapSource.url,
                customMapSource.zoom
            )

            // If several local maps share this id, the last match wins. If none match,
            // localMapPath stays null.
            var localMapPath: String? = null
            // 设置 localMapPath
            existingCustomMaps?.forEach { mapCustom ->
                if (mapCustom.map_custom_id == customMapSource.map_id) {
                    localMapPath = mapCustom.path
                }
            }
            mapBean.localMapPath = localMapPath
            customMapBeans.add(mapBean)
        }
        return customMapBeans
    }

    fun listSpecimensPage(
        plotSize: Int,
        size: Int,
        status: String?,
        activeStatus: Int?,
        syncStatus: Int?
    ): List<InsectSurveySpecimen?>? {
        return localSource.getInsectSurveySpecimenList(
            plotSize,
            size,
            status,
            activeStatus,
            syncStatus
        )
    }

    /**
     * WaterCollection rows are read through TrackPointDao3, the same DAO nextCollectionCode pages
     * over.
     */
    fun findCollectionByUuid(uuid: String): WaterCollection? {
        return TrackPointDao3().queryById(uuid)
    }

    fun deleteEntries(items: MutableList<SelleNexQuadratSub?>, isRefreshDesktop: Boolean): Boolean {
        return localSource.saveOrUpdateSurveySites(items, isRefreshDesktop)
    }


    override fun queryMapAtlasPage(
        token: String, bladeAuth: String, page: Int, limit: Int,
        beanStr: String?, column: String?, order: String?
    ): l_2<BaseBean<PageBean2<MapAtlasBean?>?>?> {
        return remoteSource.queryMapAtlasPage(token, bladeAuth, page, limit, beanStr, column, order)
    }

    override fun eventApprovalWithdraw(
        token: String, bladeAuth: String, eventId: String
    ): l_2<BaseBean<Void?>?> {
        return remoteSource.eventApprovalWithdraw(token, bladeAuth, eventId)
    }

    override fun updateUserStatus(
        token: String, bladeAuth: String, userIds: String
    ): l_2<BaseBean<Boolean?>?> {
        return remoteSource.updateUserStatus(token, bladeAuth, userIds)
    }

    override fun sendAirportProjFlightCmd(
        bladeAuth: String, projUuid: String, postJson: String
    ): l_2<BaseBean<Void?>?> {
        return remoteSource.sendAirportProjFlightCmd(bladeAuth, projUuid, postJson)
    }

    fun findRecordByUuid3(uuid: String): SpeciesShorthandRecord? {
        return RecordDao().queryById(uuid)
    }

    /**
     * Scans at most 10000 of the current user's non-deleted collections (page 1 only) for codes
     * shaped as five dash-separated parts. For example, "a-b-c-d-0042" gives prefix "c" and number
     * 42. With no usable code the result is CodeCache(0, "").
     */
    fun nextCollectionCode(): CodeCache {
        var code: String? = null
        val dao = TrackPointDao3()
        var maxCodeNumber = 0
        val list =
            dao.queryByPage(1, 10000, isDelete = 0, userId = UserCache.INSTANCE.userId)
        list?.forEach { waterCollection ->
            val currentCode = waterCollection.collectionCode
            if (currentCode != null) {
                val parts = currentCode.split("-")
                // The prefix comes from the first five-part code in query order. Later codes with
                // a different third part still count toward the maximum.
                if (code == null && parts.size == 5) {
                    code = parts[2]
                }

                // Limiting to nine digits keeps toInt() from overflowing, since 999999999 is below
                // Int.MAX_VALUE (2147483647). Longer numbers are skipped, and so are empty strings
                // if isDigitsOnly accepts them.
                if (parts.size == 5 && NumberChecker.INSTANCE!!.isDigitsOnly(parts[4]) &&
                    parts[4].length <= 9 && parts[4].toInt() > maxCodeNumber
                ) {
                    maxCodeNumber = parts[4].toInt()
                }
            }
        }
        return CodeCache(maxCodeNumber, code ?: "")
    }

    override fun getAirportProjFlightPlanPage(
        bladeAuth: String, projectUuid: String, current: Int, size: Int,
        keyword: String?, order: String?, startTime: Long?, endTime: Long?,
        type: Int?, status: Int?
    ): l_2<BaseBean<PageBean2<DjiAirportProjectFlightTaskVO?>?>?> {
        return remoteSource.getAirportProjFlightPlanPage(
            bladeAuth,
            projectUuid,
            current,
            size,
            keyword,
            order,
            startTime,
            endTime,
            type,
            status
        )
    }

    override fun exportBirdsSurveyRecord(
        token: String, bladeAuth: String, collectionId: String
    ): l_2<BaseBean<Boolean?>?> {
        return remoteSource.exportBirdsSurveyRecord(token, bladeAuth, collectionId)
    }

    override fun getCollectionSpeciesRels(
        token: String, bladeAuth: String, colId: String, collectionId: String
    ): l_2<BaseBean<List<SpeciesColRel?>?>?> {
        return remoteSource.getCollectionSpeciesRels(token, bladeAuth, colId, collectionId)
    }

    override fun deleteEventRecord(
        token: String, eventId: String
    ): l_2<BaseBean<Void?>?> {
        return remoteSource.deleteEventRecord(token, eventId)
    }

    /**
     * An empty idList means "take the first stored department". That gives null when the table is
     * empty. Any other value is looked up as a single id, not a list.
     */
    fun findDepartmentEntity(idList: String): DepartmentEntity? {
        val d = DepartmentDao()
        if ("" == idList) {
            val departments = d.queryAll()
            return EntityConverter.INSTANCE!!.toDepartmentEntity(departments?.firstOrNull())
        } else {
            return EntityConverter.INSTANCE!!.toDepartmentEntity(d.queryById(idList))
        }
    }

    /**
     * Same rule as nextCollectionCode, but limited to one site's non-deleted specimens for the
     * current user. For example, "a-b-c-d-7" and "a-b-c-d-12" give CodeCache(12, "c").
     */
    fun nextSpecimenCode(siteUuid: String): CodeCache {
        var code: String? = null
        val dao = InsectSurveyDao()
        var maxCodeNumber = 0
        val list =
            dao.queryInsectSurveySpecimenList(
                1,
                10000,
                siteUuid,
                isDelete = 0,
                userId = UserCache.INSTANCE.userId
            )
        list?.forEach { specimen ->
            val currentCode = specimen.specimenCode
            if (currentCode != null) {
                val parts = currentCode.split("-")
                if (code == null && parts.size == 5) {
                    code = parts[2]
                }

                // The length check must come before toInt(). The && chain stops early, so an
                // over-long digit string is never parsed.
                if (parts.size == 5 && NumberChecker.INSTANCE!!.isDigitsOnly(parts[4]) &&
                    parts[4].length <= 9 && parts[4].toInt() > maxCodeNumber
                ) {
                    maxCodeNumber = parts[4].toInt()
                }
            }
        }
        return CodeCache(maxCodeNumber, code ?: "")
    }

    fun listRecordsByDate(
        status: Int,
        pageNum: Int,
        startTime: Date?,
        endTime: Date?,
        resourceName: String?,
        activeStatus: Int?,
        collectionType: Int?,
        integer: Int?,
        s: String?
    ): MutableList<SpeciesShorthandRecord?>? {
        val dao = RecordDao()
        return dao.pageByCriteria(
            status,
            pageNum,
            startTime,
            endTime,
            resourceName,
            activeStatus,
            collectionType,
            integer,
            s
        )
    }

    fun listCollectionsPage(
        plotSize: Int,
        size: Int,
        activeStatus: Int?
    ): List<WaterCollection?>? {
        return localSource.getSurveyPoints(plotSize, size, activeStatus)
    }

    fun deleteRecords(items: MutableList<SelleNexRecord>, isRefreshDesktop: Boolean): Boolean {
        return localSource.saveOrUpdateSelleNexRecords(items, isRefreshDesktop)
    }

    override fun queryLocSignRecordPage(
        token: String, bladeAuth: String, current: Int, size: Int,
        createTimeGe: Long?, createTimeLe: Long?, beanStr: String?,
        column: String?, order: String?, status: String?, diffTime: String?
    ): l_2<BaseBean<PageBean2<LocSignRecordDTO?>?>?> {
        return remoteSource.queryLocSignRecordPage(
            token,
            bladeAuth,
            current,
            size,
            createTimeGe,
            createTimeLe,
            beanStr,
            column,
            order,
            status,
            diffTime
        )
    }

    override fun getPlantCollectionManager(
        token: String, bladeAuth: String, current: Int, size: Int
    ): l_2<BaseBean<PlantCollectionManagerVO?>?> {
        return remoteSource.getPlantCollectionManager(token, bladeAuth, current, size)
    }

    override fun getAirportProjMediaDetail(
        bladeAuth: String, id: String
    ): l_2<BaseBean<DjiAirportProjMediaDTO?>?> {
        return remoteSource.getAirportProjMediaDetail(bladeAuth, id)
    }

    override fun getEventReportInfoList(
        token: String, beanStr: String
    ): l_2<BaseBean<List<ReportInfoBean?>?>?> {
        return remoteSource.getEventReportInfoList(token, beanStr)
    }

    /**
     * The whole department tree is read from the JSON of the first department row. No rows gives
     * an empty result. The !! throws if that JSON cannot be parsed into a list.
     */
    fun findDepartmentsByIds(idList: List<String>): List<DepartmentBean> {
        val list = ArrayList<DepartmentBean>()
        val tree = ArrayList<DepartmentBean>()
        val d = DepartmentDao()
        val departments = d.queryAll()
        departments?.firstOrNull()?.let {
            tree.addAll(
                JsonUtils.fromJsonList(
                    it.json,
                    DepartmentBean::class.java
                )!!
            )
        }
        // Top-level nodes are matched here. Each node's children are passed to
        // filterDepartmentsById with the same result list, so matches stay in tree walk order.
        for (departmentBean in tree) {
            if (idList.contains(departmentBean.id)) {
                list.add(departmentBean)
            }
            filterDepartmentsById(idList, departmentBean.children, list)
        }
        return list
    }

    fun findSiteByUuid2(uuid: String): LocSignInRecord? {
        return localSource.getDeviceById(uuid)
    }

    override fun getDocReferenceFilterData(
        token: String, bladeAuth: String
    ): l_2<BaseBean<DocReferenceBean.FilterData?>?> {
        return remoteSource.getDocReferenceFilterData(token, bladeAuth)
    }

    override fun deleteUser(
        bladeAuth: String, ids: String
    ): l_2<BaseBean<Void?>?> {
        return remoteSource.deleteUser(bladeAuth, ids)
    }

    override fun getUserPatrolRecordCount(
        token: String, bladeAuth: String, startDate: String, endDate: String
    ): l_2<BaseBean<List<UserPatrolRecordCountBean?>?>?> {
        return remoteSource.getUserPatrolRecordCount(token, bladeAuth, startDate, endDate)
    }

    override fun getDocReference(
        token: String, bladeAuth: String, id: String
    ): l_2<BaseBean<DocReferenceBean?>?> {
        return remoteSource.getDocReference(token, bladeAuth, id)
    }

    /**
     * Wraps the mission item page in DeployEntity objects. The paging and filtering are done by
     * MissionItemDao.queryPageByIds.
     */
    fun listDeploys(plotSize: Int, size: Int, level: SyncState?, timeString: DeleteStatus?, categoryId: List<String?>?): MutableList<DeployEntity?> {
        val dao = MissionItemDao()
        return EntityConverter.INSTANCE!!.toDeployEntities(dao.queryPageByIds(plotSize, size, level, timeString, categoryId))
    }

    fun listFilteredSites(current: Int, size: Int, status: Int?, activeStatus: Int?, fromMs: Long?, toMs: Long?, missionIds: List<String?>?, missionTimes: List<String?>?, missionUsers: List<String?>?, startSyncTimes: List<String?>?, endSyncTimes: List<String?>?): List<LocSignInRecord?>? {
        return localSource.getLocSignRecords(
            current,
            size,
            status,
            activeStatus,
            fromMs,
            toMs,
            missionIds,
            missionTimes,
            missionUsers,
            startSyncTimes,
            endSyncTimes
        )
    }

}
