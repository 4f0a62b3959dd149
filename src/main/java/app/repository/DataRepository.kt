package app.repository

import app.community.CommunityInfoUiModel
import app.community.CommunityReportModel
import app.dao.BaseDao
import app.dao.DeviceDao
import app.dao.DictDao
import app.dao.RecordDao
import app.dao.SpeciesShorthandRecordDao
import app.dao.TeamMember2Dao
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CodeCache
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTaskDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjMediaDTO
import com.elranix.lib_base.data.bean.DTO.FishSurveyStatisticsDTO
import com.elranix.lib_base.data.bean.DTO.InsectSurveyPlotDTO
import com.elranix.lib_base.data.bean.DelDeviceCameraBean
import com.elranix.lib_base.data.bean.DocReferenceBean
import com.elranix.lib_base.data.bean.FormBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.PageBean2
import com.elranix.lib_base.data.bean.PatrolProjRecord
import com.elranix.lib_base.data.db.DeviceEntity
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.Department
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.MammalSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRecord
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.ormlite_db.table.TeamMember2
import com.elranix.lib_base.data.source.AllDataSource
import com.elranix.lib_base.data.source.OrmDataSource
import com.elranix.lib_base.mvvm.MvvmStub
import com.elranix.lib_base.util.EntityConverter
import com.elranix.lib_base.util.NumberChecker
import th.l_2

/**
 * Remote calls pass straight through to mHttpDataSource. Local lookups use mLocalDataSource or a
 * fresh DAO per call. Because it implements AllDataSource, it can be used wherever the remote
 * source is expected.
 */
class DataRepository(
    private val mLocalDataSource: OrmDataSource,
    private val mHttpDataSource: AllDataSource
) : MvvmStub(), AllDataSource {

    /**
     * This resolves to "DataRepository", so the key stays the same for every instance.
     */
    val cacheKey: String = DataRepository::class.java.simpleName

    override fun cancelEventReport(token: String, beanJsonStr: String): l_2<BaseBean<Void>> =
        mHttpDataSource.cancelEventReport(token, beanJsonStr)

    override fun deletePlantCollection(token: String, bladeAuth: String, uuid: String): l_2<BaseBean<Boolean>> =
        mHttpDataSource.deletePlantCollection(token, bladeAuth, uuid)

    fun getLocalDevicesByCategory(categCode: String?): List<DeviceEntity> {
        val dao: BaseDao<Device, String> = DeviceDao()
        // no category given: all devices
        if (categCode.isNullOrEmpty()) {
            return EntityConverter.toDeviceEntities(dao.queryAll())
        }
        // "categ_code" is the column name used in the query, so it must match the Device table
        // schema.
        return EntityConverter.toDeviceEntities(dao.queryByField("categ_code", categCode))
    }

    /**
     * Highest numeric serial among the user's record codes (format a-b-c-d-serial)
     * and the third code segment of the first such code.
     */
    fun getRecordCodeCache(): CodeCache {
        val recordDao = RecordDao()
        var maxSerial = 0
        // Only the first 10000 records that are not yet uploaded (uploadStatus 0) and belong to
        // the current user are scanned, so serials beyond that page are never seen.
        val records = recordDao.queryPage(1, 10000, uploadStatus = 0, userId = UserCache.getUserId())
        var codeSegment: String? = null
        if (records != null) {
            for (record in records) {
                val recordCode = record.recordCode
                if (recordCode != null) {
                    val parts = recordCode.split("-")
                    // The segment comes from the first five-part code in query order, even if its
                    // serial fails the numeric check. Codes with any other number of parts feed
                    // neither value.
                    if (codeSegment == null && parts.size == 5) {
                        codeSegment = parts[2]
                    }
                    // The limit of nine characters keeps toInt() within Int range, since 999999999
                    // is below Int.MAX_VALUE. Longer or non-numeric serials are skipped rather
                    // than throwing.
                    if (parts.size == 5 && NumberChecker.isNumeric(parts[4]) && parts[4].length <= 9
                        && parts[4].toInt() > maxSerial
                    ) {
                        // For example, "a-b-c-d-0042" yields 42, and it replaces maxSerial only if
                        // larger than every earlier serial.
                        maxSerial = parts[4].toInt()
                    }
                }
            }
        }
        // With no records, or none with a five-part code, this returns serial 0 and an empty
        // segment.
        return CodeCache(maxSerial, codeSegment ?: "")
    }

    fun getLocalSpeciesShorthands(puuid: String, type: Int? = null): List<SpeciesShorthandRecord>? {
        return SpeciesShorthandRecordDao().queryByPuuid(puuid, type)
    }

    fun saveLocalContacts(items: List<Contact>, test: Boolean = true) {
        mLocalDataSource.saveSpeciesCodeSamples(items)
    }

    fun listLocalRecords(id:Int,max:Int,test: Int? = null): List<MammalSurveyRecord>? {
        return mLocalDataSource.getInsectSurveySpecimens(id, max,test)
    }

    /**
     * A null result from queryByCode becomes an empty list, so callers never get null here despite
     * the nullable return type.
     */
    fun findLocalProjects(projectType:String?):List<SystemDict>? {
        return DictDao().queryByCode(projectType) ?: emptyList()
    }

    /**
     * "proj_id" is the column name used in the query, so it must match the TeamMember2 table
     * schema.
     */
    fun findLocalByProjectId(proId: String): List<TeamMember2>? {
        return TeamMember2Dao().queryByField("proj_id",proId)
    }

    /**
     * The test flag is forwarded unchanged, and it defaults to true when callers omit it.
     */
    fun saveLocalDepartments(items: List<Department>, test: Boolean = true) {
        mLocalDataSource.saveOrUpdateDepartment(items, test)
    }

    override fun listProjectMedia(
        bladeAuth: String,
        page: Int,
        pageSize: Int,
        prjId: String,
        mediaType: String?,
        mediaName: String?,
        sortOrder: String?,
        sortField: String?,
        startTime: String?,
        endTime: String?
    ): l_2<BaseBean<PageBean2<DjiAirportProjMediaDTO>>> {
        return mHttpDataSource.listProjectMedia(
            bladeAuth,
            page,
            pageSize,
            prjId,
            mediaType,
            mediaName,
            sortOrder,
            sortField,
            startTime,
            endTime
        )
    }

    override fun getCommunityReports(
        token: String,
        bladeAuth: String,
        communityId: String,
        page: Int,
        pageSize: Int
    ): l_2<BaseBean<PageBean2<CommunityReportModel>>> =
        mHttpDataSource.getCommunityReports(token, bladeAuth, communityId, page, pageSize)

    override fun getCollectionSpeciesReference(
        token: String,
        bladeAuth: String,
        speciesId: String,
        page: Int,
        pageSize: Int
    ): l_2<BaseBean<PageBean2<DocReferenceBean>>> =
        mHttpDataSource.getCollectionSpeciesReference(token,bladeAuth,speciesId,page, pageSize)

    override fun deleteDeviceCamera(
        token: String,
        bladeAuth: String,
        devId: String
    ): l_2<BaseBean<DelDeviceCameraBean>> =
        mHttpDataSource.deleteDeviceCamera(token,bladeAuth,devId)

    override fun getFishSurveyStatistics(
        token: String,
        bladeAuth: String,
        uuid: String
    ): l_2<BaseBean<FishSurveyStatisticsDTO>> =
        mHttpDataSource.getFishSurveyStatistics(token,bladeAuth,uuid)


    override fun getCommunityInfos(
        token: String,
        bladeAuth: String,
        communityId: String
    ): l_2<BaseBean<MutableList<CommunityInfoUiModel>>> =
        mHttpDataSource.getCommunityInfos(token, bladeAuth, communityId)


    override fun queryHabitatForms(
        token: String,
        bladeAuth: String,
        prjId: String?,
        formId: Int?
    ): l_2<BaseBean<MutableList<FormBean>>> =
        mHttpDataSource.queryHabitatForms(token,bladeAuth,prjId,formId)

    override fun eventApprovalRollback(
        token: String,
        bladeAuth: String,
        json: String
    ): l_2<BaseBean<Void>> {
        return mHttpDataSource.eventApprovalRollback(token, bladeAuth, json)
    }

    /**
     * 查询巡护上报记录v4
     */
    override fun queryPatrolProjRecordListV4(
        token: String,
        bladeAuth: String,
        inspName: String?,
        activeStatus: String?,
        pageNum: Int,
        pageSize: Int,
        isLine: Boolean,
        plantName: String?,
        animalName: String?,
        actTimeStart: String?,
        actTimeEnd: String?
    ): l_2<BaseBean<PageBean<PatrolProjRecord>>> =
        mHttpDataSource.queryPatrolProjRecordListV4(
            token,
            bladeAuth,
            inspName,
            activeStatus,
            pageNum,
            pageSize,
            isLine,
            plantName,
            animalName,
            actTimeStart,
            actTimeEnd
        )

    override fun getAirportProjFlightPlanDetail(
        bladeAuth: String,
        projectUuid: String,
        taskUuid: String
    ): l_2<BaseBean<DjiAirportFlightTaskDTO>> {
        return mHttpDataSource.getAirportProjFlightPlanDetail(bladeAuth, projectUuid, taskUuid)
    }

    /**
     * desc   :查询已绑定监测样点信息
     *       入参：page
     *          pageSize
     *          current
     *          size
     *          sampleId
     *          planId
     *          sampleName
     *          remark
     *          remarkLike
     */
    override fun querySampleSitePage(
        token: String,
        bladeAuth: String,
        page: Int,
        pageSize: Int,
        current: Long?,
        size: Long?,
        sampleId: String?,
        planId: String?,
        sampleName: String?,
        remark: String?,
        remarkLike: String?
    ): l_2<BaseBean<PageBean2<InsectSurveyPlotDTO>>> {
        return mHttpDataSource.querySampleSitePage(
            token,
            bladeAuth,
            page,
            pageSize,
            current,
            size,
            sampleId,
            planId,
            sampleName,
            remark, remarkLike
        )
    }
}
