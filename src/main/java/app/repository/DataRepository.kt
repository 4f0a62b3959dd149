/*
 * Joins a local ORM store and a remote API behind one object. Local helpers open a new DAO on each
 * call or go through localSource, and convert rows to entity or UI models where a caller needs
 * them. A family of code builders scans up to one page of the current user's rows, splits each
 * code on "-", and returns the highest fifth-part serial together with the third part as a prefix.
 * The patrol statistics loaders answer from JSON cached in MmkvStore when the device is offline,
 * and otherwise request the server. syncOfflineMaps merges the server's offline-map list into the
 * local OfflineMap table and returns the list to show.
 */
package app.repository

import app.community.CommunityInfoUiModel
import app.community.CommunityReportModel
import app.dao.BaseDao
import com.elranix.lib_base.data.ormlite_db.table.BaseEntity
import app.dao.DeviceDao
import app.dao.DictDao
import app.dao.TrackEntityDao
import app.dao.RecordDao
import app.dao.RecordDao as SpeciesShorthandRecordDao
import app.dao.GenericTableDao as TeamMember2Dao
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
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.PatrolProjRecord
import com.elranix.lib_base.data.db.DeviceEntity
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.Department
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.MammalSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRecord
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.ormlite_db.table.TeamMemberTable
import com.elranix.lib_base.data.source.AllDataSource
import com.elranix.lib_base.data.source.OrmDataSource
import com.elranix.lib_base.mvvm.MvvmStub
import com.elranix.lib_base.util.EntityConverter
import com.elranix.lib_base.util.NumberChecker
import io.reactivex.Observable
import com.elranix.lib_base.data.bean.DTO.AmphibianSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjDetailDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjListDTO
import com.elranix.lib_base.data.bean.DTO.FishSurveySpecimenDTO
import com.elranix.lib_base.data.bean.DTO.InsectSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.MammalSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionDTO
import com.elranix.lib_base.data.bean.DTO.TourResourceDTO
import com.elranix.lib_base.data.bean.DTO.VegeGroundVO
import com.elranix.lib_base.data.bean.DepartmentBean
import com.elranix.lib_base.data.bean.RasterBean
import com.elranix.lib_base.data.bean.SpeciesColBean
import com.elranix.lib_base.data.bean.SpeciesColDetailBean
import com.elranix.lib_base.data.bean.SpeciesColRangeBean
import com.elranix.lib_base.data.bean.SpeciesColRangeMapBean
import com.elranix.lib_base.data.bean.SpeciesColTreeBean
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.DeployCamera
import com.elranix.lib_base.data.ormlite_db.table.DeployTable
import com.elranix.lib_base.data.ormlite_db.table.DeviceRecycle
import com.elranix.lib_base.data.ormlite_db.table.FacilityInst
import com.elranix.lib_base.data.ormlite_db.table.FacilityMaintainLog
import com.elranix.lib_base.data.ormlite_db.table.FileCache
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyPlot
import com.elranix.lib_base.data.ormlite_db.table.OfflineMap
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionFormRel2
import com.elranix.lib_base.data.ormlite_db.table.PlantCollection
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import app.dao.MapCustomDao
import app.dao.MissionRecordDao
import app.dao.ContactDao
import app.dao.PlantCollectionDao
import app.dao.FishSurveyDao
import app.dao.SpecimenDao
import app.community.CommunityAmbitusUiModel
import app.dao.AttachmentDao
import app.dao.FormDao
import app.dao.FormRecordDao
import app.dao.PatrolPositionDao
import app.dao.PendingRecordDao
import app.dao.ProjectDao
import app.dao.SpecimenCountDao
import app.dao.FungusCollectionDao
import app.dao.BirdSurveyRecordDao
import app.dao.AmphibianSurveyRecordDao
import app.dao.MammalSurveyRecordDao
import com.blankj.utilcode.util.NetworkUtils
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
import com.elranix.lib_base.data.ormlite_db.table.FishSurveySpecimen
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyStatistics
import com.elranix.lib_base.data.ormlite_db.table.FungusCollection
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.data.ormlite_db.table.ProjectSchedule
import com.elranix.lib_base.data.ormlite_db.table.VegetationEnvTable
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import com.elranix.lib_base.data.bean.DTO.DjiAirportProTokenDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportWaylineFileNoticeDTO
import com.elranix.lib_base.data.bean.DTO.FishSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.TourResourcePointDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexGroundDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexQuadratSubDTO
import com.elranix.lib_base.data.bean.DTO.WaterCollectionDTO
import com.elranix.lib_base.data.bean.DeviceBean
import com.elranix.lib_base.data.bean.EventReportApprovalAuth
import com.elranix.lib_base.data.bean.GpsUser
import com.elranix.lib_base.data.bean.ReportInfoBean
import com.elranix.lib_base.data.bean.UserBean
import com.elranix.lib_base.data.bean.mbs.MbsBatteryVoltage
import com.elranix.lib_base.data.bean.mbs.MbsLog
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadrat as Quadrat
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadratSub as QuadratSub
import com.elranix.lib_base.data.ormlite_db.table.SoilCollection
import com.elranix.lib_base.data.ormlite_db.table.MapLayerTable
import com.elranix.lib_base.data.ormlite_db.table.WaterCollection
import com.elranix.lib_base.util.FileDownloader
import app.dao.StatisticsCountDao
import app.dao.PositionDao
import app.dao.ReptileSurveyRecordDao
import okhttp3.RequestBody
import java.io.File
import app.community.CommunityPublicizeModel
import app.dao.InsectSurveyCountDao
import app.dao.SoilCollectionDao
import com.elranix.lib_base.data.bean.OfflineMapBean
import com.elranix.lib_base.data.ormlite_db.table.ReptileSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import android.text.TextUtils
import app.dao.ExtraDao
import app.dao.ItemDao
import app.dao.SimpleTableDao
import app.dao.SurveyRecordDao
import app.dao.TypeItemDao
import com.elranix.lib_base.data.bean.CommunityTreeBean
import com.elranix.lib_base.data.bean.ContactsBean
import com.elranix.lib_base.data.bean.DTO.FungusCollectionDTO
import com.elranix.lib_base.data.bean.EmRelRecordBean
import com.elranix.lib_base.data.bean.ProjFormRecordVO
import com.elranix.lib_base.data.bean.RollbackListBean
import com.elranix.lib_base.data.bean.RollbackNodeBean
import com.elranix.lib_base.data.bean.SpeciesColLibBean
import com.elranix.lib_base.data.bean.mbs.MbsFileRes
import com.elranix.lib_base.data.db.SpeciesCodeItemEntity
import com.elranix.lib_base.data.db.SpeciesCodeTypeEntity
import com.elranix.lib_base.data.db.SpeciesEntity
import com.elranix.lib_base.data.ormlite_db.table.CommunityTable
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveyPlot
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCodeItem
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCodeType
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCollection
import com.elranix.lib_base.data.ormlite_db.table.VcpPosition
import com.elranix.lib_base.data.ormlite_db.table.SelleNexGround
import com.elranix.lib_base.data.ormlite_db.table.VoicePrintDeploy
import app.dao.CustomMapSourceDao
import app.dao.DepartmentDao
import app.dao.InsectSurveyDao
import app.dao.MissionItemDao
import app.dao.SpeciesDao
import app.dao.WaterCollectionDao
import app.data.mapper.SpeciesMapper
import app.species.SpeciesUiModel
import com.elranix.lib_base.data.bean.CustomMapBean
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjectFlightTaskVO
import com.elranix.lib_base.data.bean.DTO.DjiFhDeviceModelDTO
import com.elranix.lib_base.data.bean.DTO.DjiFhTopologiesDTO
import com.elranix.lib_base.data.bean.DTO.LocSignRecordDTO
import com.elranix.lib_base.data.bean.DTO.SoilCollectionDTO
import com.elranix.lib_base.data.bean.DocReferenceFileBean
import com.elranix.lib_base.data.bean.MapAtlasBean
import com.elranix.lib_base.data.bean.SpeciesColRel
import com.elranix.lib_base.data.bean.mbs.MbsSystemTime
import com.elranix.lib_base.data.db.DepartmentEntity
import com.elranix.lib_base.data.db.DeployEntity
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveySpecimen
import com.elranix.lib_base.data.ormlite_db.table.LocSignInRecord
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadrat
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadratSub
import com.elranix.lib_base.data.ormlite_db.table.SelleNexRecord
import com.elranix.lib_base.data.ormlite_db.table.SelleNexSubQuadratConfig
import com.elranix.lib_base.util.JsonUtils
import java.util.Date
import app.community.CommunityMediaUiModel
import app.community.CommunityMemberModel
import app.dao.MissionInfoDao
import app.dao.PatrolRecordDao
import app.dao.ShorthandRuleDao
import app.dao.SignRecordItemDao
import app.mission.SpeciesSubject
import com.elranix.lib_base.data.bean.DTO.AppHelpVideoDTO
import com.elranix.lib_base.data.bean.DTO.BirdSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightWaylineDTO
import com.elranix.lib_base.data.bean.DTO.InsectSurveySpecimenDTO
import com.elranix.lib_base.data.bean.DTO.PatrolPhotoAlbumDTO
import com.elranix.lib_base.data.bean.DTO.PatrolPhotoAlbumQueryConditionDTO
import com.elranix.lib_base.data.bean.DTO.SoilCollectionManagerDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexRecordDTO
import com.elranix.lib_base.data.bean.DocReferenceDbBean
import com.elranix.lib_base.data.bean.EventReportTypesBean
import com.elranix.lib_base.data.bean.FacilityBean
import com.elranix.lib_base.data.bean.LoginBean
import com.elranix.lib_base.data.bean.PatrolFormRecordVO
import com.elranix.lib_base.data.bean.PostBean
import com.elranix.lib_base.data.bean.RecordAndTaskBean
import com.elranix.lib_base.data.bean.RoleBean
import com.elranix.lib_base.data.bean.TrackQueryDbParam
import com.elranix.lib_base.data.bean.UploadCollectionMediaResult
import com.elranix.lib_base.data.bean.mbs.MbsBmsSensor
import com.elranix.lib_base.data.db.DevModeEntity
import com.elranix.lib_base.data.db.DevTypeEntity
import com.elranix.lib_base.data.ormlite_db.table.CameraRecycleTable as FishSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.LocSignInReviewRecord
import com.elranix.lib_base.data.ormlite_db.table.DeployCamera as PatrolPosition
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRule
import com.dravivia.base.repo.SpeciesRepository

/**
 * <pre>
 * desc   : 全局数据管理，对本地和远程数据源进行聚合
 * </pre>
 *
 *
 * Repository是管理多个数据源的应用程序数据的类。
 *
 * Remote calls pass straight through to mHttpDataSource. Local lookups use mLocalDataSource or a
 * fresh DAO per call. Because it implements AllDataSource, it can be used wherever the remote
 * source is expected.
 *
 * Remote overrides forward their arguments unchanged to remoteSource. Local reads and writes go
 * through localSource or through DAOs created on each call.
 *
 * Repository that forwards calls to the remote data source and reads or
 * saves records through the local data source and DAOs.
 *
 * Joins the local ORM store with the remote API. Every AllDataSource override passes its arguments
 * unchanged to remoteSource and returns its result, so local state is never touched on those
 * paths.
 *
 * Repository class that wraps the local and remote data sources.
 * Members used here but declared elsewhere in the class:
 *   fun findEntry(key: String? = null): Contact?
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
) : MvvmStub(), AllDataSource by remoteSource {

    /**
     * Private aliases of the two constructor parameters. They point at the same objects as
     * localSource and remoteSource, so each source is reached under two names and either name
     * gives the same behaviour.
     */
    private val mLocalDataSource: OrmDataSource = localSource
    private val mHttpDataSource: AllDataSource = remoteSource

    /**
     * Holds the class's simple name, "DataRepository". The patrol statistics loaders below declare
     * a local val named cacheKey that shadows this property, so those methods never read it.
     */
    val cacheKey: String = DataRepository::class.java.simpleName

    /**
     * Explicit forwarding override. Because the class header delegates AllDataSource by
     * remoteSource, dropping an override like this would still send the same call, with the same
     * arguments, to the same object, since mHttpDataSource and remoteSource are one instance.
     */
    override fun cancelEventReport(token: String, beanJsonStr: String): Observable<BaseBean<Void>> =
        mHttpDataSource.cancelEventReport(token, beanJsonStr)

    override fun deletePlantCollection(token: String, bladeAuth: String, uuid: String): Observable<BaseBean<Boolean>> =
        mHttpDataSource.deletePlantCollection(token, bladeAuth, uuid)

    /**
     * Reads Device rows through a new DeviceDao typed as BaseDao<Device, String>, and turns them
     * into DeviceEntity objects with EntityConverter.toDeviceEntities on both paths.
     */
    fun getLocalDevicesByCategory(categCode: String?): List<DeviceEntity> {
        val dao: BaseDao<Device, String> = DeviceDao()
        // no category given: all devices
        if (categCode.isNullOrEmpty()) {
            // isNullOrEmpty sends both null and "" down this path, so an empty category code never
            // reaches the categ_code column query.
            return EntityConverter.toDeviceEntities(dao.queryAll())
        }
        // The literal "categ_code" is the column name in the query, so it has to match the Device
        // table's schema for any row to be found.
        return EntityConverter.toDeviceEntities(dao.queryByField("categ_code", categCode))
    }


    fun getLocalSpeciesShorthands(puuid: String, type: Int? = null): List<SpeciesShorthandRecord>? {
        // SpeciesShorthandRecordDao is an import alias of RecordDao, so this is the same DAO class
        // that findFormByUuid and findByPuuid create. type is passed on as given, so the default
        // null reaches listByPuuid as null.
        return SpeciesShorthandRecordDao().listByPuuid(puuid, type)
    }

    fun saveLocalContacts(items: List<Contact>, test: Boolean = true) {
        mLocalDataSource.saveSpeciesCodeSamples(items)
    }

    fun listLocalRecords(id:Int,max:Int,test: Int? = null): List<MammalSurveyRecord>? {
        return mLocalDataSource.getInsectSurveySpecimens(id, max,test)
    }

    fun findLocalProjects(projectType:String?):List<SystemDict>? {
        // The elvis operator turns a null result from DictDao.queryByCode into an empty list, so
        // despite its nullable return type this method does not return null.
        return DictDao().queryByCode(projectType) ?: emptyList()
    }

    /**
     * "proj_id" is the column name used in the query, so it must match TeamMemberTable
     * schema.
     */
    fun findLocalByProjectId(proId: String): List<TeamMemberTable>? {
        // TeamMember2Dao is an import alias of GenericTableDao, used here for TeamMemberTable
        // rows.
        return TeamMember2Dao().queryByField("proj_id",proId)
    }

    fun saveLocalDepartments(items: List<Department>, test: Boolean = true) {
        // The test flag is passed on as the second argument of saveOrUpdateDepartment, and its
        // default true applies when callers leave it out.
        mLocalDataSource.saveOrUpdateDepartment(items, test)
    }

    fun listProjectMedia(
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
    ): Observable<BaseBean<RecordsPageBean<DjiAirportProjMediaDTO>>> {
        // The first four arguments go by position. The rest go by name, which lets this method's
        // parameter names differ from the remote ones: mediaName becomes fileName and sortField
        // becomes sortBy, while mediaType, sortOrder, startTime and endTime keep their names.
        return mHttpDataSource.getAirportProjMediaPage(
            bladeAuth,
            page,
            pageSize,
            prjId,
            mediaType = mediaType,
            fileName = mediaName,
            sortOrder = sortOrder,
            sortBy = sortField,
            startTime = startTime,
            endTime = endTime
        )
    }

    override fun getCommunityReports(
        token: String,
        bladeAuth: String,
        communityId: String,
        page: Int,
        pageSize: Int
    ): Observable<BaseBean<RecordsPageBean<CommunityReportModel>>> =
        mHttpDataSource.getCommunityReports(token, bladeAuth, communityId, page, pageSize)

    override fun getCollectionSpeciesReference(
        token: String,
        bladeAuth: String,
        speciesId: String,
        page: Int,
        pageSize: Int
    ): Observable<BaseBean<RecordsPageBean<DocReferenceBean>>> =
        mHttpDataSource.getCollectionSpeciesReference(token,bladeAuth,speciesId,page, pageSize)

    override fun deleteDeviceCamera(
        token: String,
        bladeAuth: String,
        devId: String
    ): Observable<BaseBean<DelDeviceCameraBean>> =
        mHttpDataSource.deleteDeviceCamera(token,bladeAuth,devId)

    override fun getFishSurveyStatistics(
        token: String,
        bladeAuth: String,
        uuid: String
    ): Observable<BaseBean<FishSurveyStatisticsDTO>> =
        mHttpDataSource.getFishSurveyStatistics(token,bladeAuth,uuid)


    override fun getCommunityInfos(
        token: String,
        bladeAuth: String,
        communityId: String
    ): Observable<BaseBean<List<CommunityInfoUiModel>>> =
        mHttpDataSource.getCommunityInfos(token, bladeAuth, communityId)


    /**
     * Not an override. It wraps getHabitatForms under another name, and a null prjId or formId is
     * passed on unchanged.
     */
    fun queryHabitatForms(
        token: String,
        bladeAuth: String,
        prjId: String?,
        formId: Int?
    ): Observable<BaseBean<List<FormBean>>> =
        mHttpDataSource.getHabitatForms(token,bladeAuth,prjId,formId)

    override fun eventApprovalRollback(
        token: String,
        bladeAuth: String,
        json: String
    ): Observable<BaseBean<Void>> {
        return mHttpDataSource.eventApprovalRollback(token, bladeAuth, json)
    }

    /**
     * 查询巡护上报记录v4
     */
    fun queryPatrolProjRecordListV4(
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
    ): Observable<BaseBean<PageBean<PatrolProjRecord>>> =
        mHttpDataSource.getPatrolProjRecordListV4(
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
    ): Observable<BaseBean<DjiAirportFlightTaskDTO>> {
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
    fun querySampleSitePage(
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
    ): Observable<BaseBean<RecordsPageBean<InsectSurveyPlotDTO>>> {
        // Both paging pairs are forwarded: the plain page and pageSize, and the nullable current
        // and size, each in the position the remote method takes. The five filter strings follow
        // in order, with remarkLike last.
        return mHttpDataSource.getInsectSurveySampleSitePage(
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


    /**
     * This and the other AllDataSource overrides below pass their arguments unchanged to
     * remoteSource and return its Observable as is. Nothing is cached or written to localSource here.
     */
    override fun getCollectionSpeciesList(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        collectionId: String,
        speciesName: String?,
        commonSymbol: String?
    ): Observable<BaseBean<RecordsPageBean<SpeciesColBean>>> {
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
    ): Observable<BaseBean<List<SpeciesColRangeMapBean>>> {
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
    ): Observable<BaseBean<RecordsPageBean<SpeciesColRangeBean>>> {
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

    override fun queryRasterPage(token: String, bladeAuth: String): Observable<BaseBean<RecordsPageBean<RasterBean>>> {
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
    ): Observable<BaseBean<RecordsPageBean<SpeciesColDetailBean.SpeciesColMedia>>> {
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
    ): Observable<BaseBean<List<SpeciesColTreeBean>>> {
        return remoteSource.getCollectionLibTree(token, bladeAuth, collectionId)
    }



    override fun getFishSurveySpecimenPage(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        uuid: String?,
        name: String?
    ): Observable<BaseBean<RecordsPageBean<FishSurveySpecimenDTO>>> {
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
    ): Observable<BaseBean<RecordsPageBean<FishSurveyStatisticsDTO>>> {
        return remoteSource.getFishSurveyStatisticsPage(
            token,
            bladeAuth,
            pageNum,
            pageSize,
            uuid,
            fishCode
        )
    }

    override fun getTourResourceDetail(bladeAuth: String): Observable<BaseBean<TourResourceDTO>> {
        return remoteSource.getTourResourceDetail(bladeAuth)
    }

    override fun queryInsectSurveyRecord(
        token: String,
        bladeAuth: String,
        uuid: String
    ): Observable<BaseBean<InsectSurveyRecordDTO>> {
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
    ): Observable<BaseBean<RecordsPageBean<AmphibianSurveyRecordDTO>>> {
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
    ): Observable<BaseBean<Boolean>> {
        return remoteSource.rejectAmphibianSurveyRecord(token, bladeAuth, uuid)
    }

    override fun checkFishSurveyPlot(
        token: String,
        bladeAuth: String,
        uuid: String
    ): Observable<BaseBean<Boolean>> {
        return remoteSource.checkFishSurveyPlot(token, bladeAuth, uuid)
    }

    override fun getVegeGround(
        token: String,
        bladeAuth: String,
        uuid: String
    ): Observable<BaseBean<VegeGroundVO>> {
        return remoteSource.getVegeGround(token, bladeAuth, uuid)
    }

    /**
     * Not an override. It exposes getMammalSurveyRecordPage under another name, forwarding
     * recordUuid, userName and keyword in that order after the paging values.
     */
    fun queryMammalSurveyRecordPage(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        recordUuid: String?,
        userName: String?,
        keyword: String?
    ): Observable<BaseBean<RecordsPageBean<MammalSurveyRecordDTO>>> {
        return remoteSource.getMammalSurveyRecordPage(
            token,
            bladeAuth,
            pageNum,
            pageSize,
            recordUuid,
            userName,
            keyword
        )
    }

    override fun postTourResource(bladeAuth: String, dto: TourResourceDTO): Observable<BaseBean<TourResourceDTO>> {
        return remoteSource.postTourResource(bladeAuth, dto)
    }

    override fun getAirportProjDetail(bladeAuth: String, projUuid: String): Observable<BaseBean<DjiAirportProjDetailDTO>> {
        return remoteSource.getAirportProjDetail(bladeAuth, projUuid)
    }

    override fun getAirportProjPage(
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        workType: Int,
        tagType: String?
    ): Observable<BaseBean<RecordsPageBean<DjiAirportProjListDTO>>> {
        return remoteSource.getAirportProjPage(bladeAuth, pageNum, pageSize, workType, tagType)
    }

    override fun airportStreamClose(bladeAuth: String, postJson: String): Observable<BaseBean<Void>> {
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
    ): Observable<BaseBean<RecordsPageBean<DocReferenceBean>>> {
        // All eleven category filters follow databaseId by position, so category1 lands fourth
        // from the filter start and category11 last. A null category is passed on as null.
        return remoteSource.getDocReferences(
            token, bladeAuth, pageNum, pageSize,
            databaseId, category1, category2, category3,
            category4, category5, category6, category7,
            category8, category9, category10, category11
        )
    }

    override fun getPlantCollection(token: String, bladeAuth: String, uuid: String): Observable<BaseBean<PlantCollectionDTO>> {
        return remoteSource.getPlantCollection(token, bladeAuth, uuid)

    }

    override fun submitEventReport(token: String, beanJsonStr: String): Observable<BaseBean<Void>> {
        return remoteSource.submitEventReport(token, beanJsonStr)
    }

    override fun eventApprovalComment(token: String, bladeAuth: String, json: String): Observable<BaseBean<Void>> {
        return remoteSource.eventApprovalComment(token, bladeAuth, json)
    }





    /**
     * The mutable list goes straight to saveOrUpdateDeploy. Nothing is returned, so callers cannot
     * see from here whether the save succeeded.
     */
    fun saveItems(items: MutableList<DeployTable>) {
        localSource.saveOrUpdateDeploy(items)
    }

    /**
     * codePrefix is handed to DictDao.queryByCodePrefix unchanged, null included, and the DAO's
     * list is returned as it comes.
     */
    fun queryByParam(codePrefix: String?): List<SystemDict>? {
        return DictDao().queryByCodePrefix(codePrefix)
    }

    fun saveOrUpdateItems(bean: List<Device>, resetId: Boolean) {
        localSource.saveOrUpdateDeviceRecords(bean, resetId)
    }

    /**
     * Returns what DeviceDao.queryTrapCameras yields, not a plain queryAll of the Device table.
     */
    fun queryAll(): List<Device>? {
        return DeviceDao().queryTrapCameras()
    }

    /**
     * Returns the cached token from UserCache. The patrol statistics loaders pass this same value
     * as both the token and the bladeAuth argument.
     */
    fun getSessionSecret(): String {
        return UserCache.getToken()
    }

    /**
     * Appends to result each bean of departments whose id is in ids, keeping list order, and
     * returns nothing. A null departments list leaves result unchanged. Only the given level is
     * scanned: the beans' own children lists are not visited here.
     */
    fun filterDepartmentsById(ids: List<String?>, departments: List<DepartmentBean>?, result: ArrayList<DepartmentBean>) {
        if (departments != null) {
            for (bean in departments) {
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

    fun persistItems(items: List<DeviceRecycle>, resetId: Boolean): Boolean {
        return localSource.saveOrUpdateDeviceRecycles(items, resetId)
    }

    fun findByUuid(uuid: String): PlantCollection? {
        return PlantCollectionDao().queryById(uuid)
    }

    fun findRecordByUuid(uuid: String): FishSurveyPlot? {
        return FishSurveyDao().queryById(uuid)
    }

    fun saveBatch(items: List<DeployCamera>, resetId: Boolean) {
        localSource.saveOrUpdateDevRecycles(items, resetId)
    }

    fun persistTasks(items: List<FacilityMaintainLog>, resetId: Boolean): Boolean {
        return localSource.saveOrUpdateDevSpecimens(items, resetId)
    }

    /**
     * Reads FileCache rows whose url column equals url and keeps the first one. Both a null result
     * and an empty list give null through the safe call and firstOrNull.
     */
    fun findFirstByUrl(url: String): FileCache? {
        val findByField = SpecimenDao().queryByField("url", url)
        return findByField?.firstOrNull()
    }

    fun persistRecords(items: List<FacilityInst>, resetId: Boolean): Boolean {
        return localSource.saveOrUpdateDevStatistics(items, resetId)
    }

    /**
     * Several plant collections can share a track; only the first row in DAO order is returned,
     * and none gives null.
     */
    fun findFirstByTrackUuid(trackUuid: String): PlantCollection? {
        val result = PlantCollectionDao().queryByTrackUuid(trackUuid)
        return result?.firstOrNull()
    }

    fun getSessionKey(): String {
        return UserCache.getTenantId()
    }

    fun queryByCodeLegacy(code: String): List<SystemDict>? {
        val dao = DictDao()
        return dao.queryTree(code)
    }

    /**
     * DictDao.queryByParentAndCode takes parentId first, so the two values are swapped relative to
     * this method's own parameter order.
     */
    fun queryByCodeAndParentId(code: String, parentId : String): List<SystemDict>? {
        val dao = DictDao()
        return dao.queryByParentAndCode(parentId,code)
    }

    fun queryByCodeAndKey(code: String, key: String): List<SystemDict>? {
        return DictDao().queryChildrenByDictKey(code, key)
    }

    fun buildCodeCache(): CodeCache {
        // Scans page 1 of up to 10000 of the current user's plant collections. Example: codes
        // X-Y-P-Z-0007 and X-Y-P-Z-0012 give CodeCache(12, "P"). A code with four or six parts
        // adds nothing, and neither does one whose fifth part fails the digit check.
        var collectionCode: String? = null
        var plant_max = 0
        // 第三个参数使用默认值
        PlantCollectionDao().queryByPage(
            1,
            10000,
            null, 0,
            UserCache.getUserId()
        )?.forEach {
            val codeStr: String? = it.collectionCode
            if (codeStr != null) {
                val parts = codeStr.split("-")
                // The prefix comes from the first five-part code in query order and is never
                // changed afterwards, even if later codes carry another third part.
                if (collectionCode == null && parts.size == 5) {
                    collectionCode = parts[2]
                }
                // The nine-character cap keeps toInt in range: nine digits reach at most
                // 999999999, below Int.MAX_VALUE 2147483647, while ten digits could exceed it and
                // make toInt throw. Longer serials are skipped instead of raising the maximum.
                if (parts.size == 5 && NumberChecker.isDigitsOnly(parts[4]) && parts[4].length <= 9
                    && parts[4].toInt() > plant_max
                ) {
                    plant_max = parts[4].toInt()
                }
            }
        }
        // With no usable codes the result is CodeCache(0, ""), so callers always get a non-null
        // prefix string.
        return CodeCache(plant_max, collectionCode ?: "")
    }

    /**
     * Highest numeric serial among the user's record codes (format a-b-c-d-serial)
     * and the third code segment of the first such code.
     *
     * The records are the insect survey's (their table has a record code, the upload state in sync and the user).
     */
    fun getRecordCodeCache(): CodeCache {
        val recordDao = InsectSurveyCountDao()
        var maxSerial = 0
        // Only the first 10000 records that are not deleted (status 0) and belong to
        // the current user are scanned, so serials beyond that page are never seen.
        val records = recordDao.queryByPage(1, 10000, null, 0, UserCache.getUserId())
        var codeSegment: String? = null
        if (records != null) {
            for (record in records) {
                val recordCode = record.recordCode
                if (recordCode != null) {
                    // Example: "A-B-C-D-0042" splits into five parts, so "C" becomes the prefix if
                    // none is set yet, and 42 competes for the maximum. "A-B-C" splits into three
                    // parts and is ignored entirely.
                    val parts = recordCode.split("-")
                    if (codeSegment == null && parts.size == 5) {
                        codeSegment = parts[2]
                    }
                    if (parts.size == 5 && NumberChecker.isDigitsOnly(parts[4]) && parts[4].length <= 9
                        && parts[4].toInt() > maxSerial
                    ) {
                        maxSerial = parts[4].toInt()
                    }
                }
            }
        }
        return CodeCache(maxSerial, codeSegment ?: "")
    }

    fun findByUserId(userId: String): Contact? {
        // An empty id returns null before ContactDao is created, so no query runs for it.
        if (userId.isEmpty()) return null

        // queryContacts gets a one-element id list and null as its second argument, and the first
        // match is returned. Any exception from the DAO is printed and turned into null, so
        // callers cannot tell a failed query from a missing contact.
        return try {
            ContactDao().queryContacts(listOf(userId), null)?.firstOrNull()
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
        return localSource.getTrackEntities(page, pageSize, syncState, deleteStatus)
    }

    /**
     * 检查任务是否已录制。
     * @return 错误信息字符串，若已录制则返回空字符串
     */
    fun getUnrecordedTasksMessage(
        trackUuid: String,
        tasks: List<PatrolMission>,
    ): String {
        if (tasks.isEmpty()) return ""
        // Maps mission_id to task, used only to name tasks in messages. If two tasks share a
        // mission_id, the last one wins.
        val taskMap = tasks.associateBy { it.mission_id }
        val taskMissionIds = tasks.map { it.mission_id }
        // Loads the mission-form links for all task mission ids. A null result ends the check at
        // once with an empty message.
        val missionRequestRecords = MissionRecordDao().queryByMissionIds(taskMissionIds) ?: return ""
        // Only links flagged isRecordRequest need a record on the track. Their form ids and
        // mission ids are collected without duplicates for the next queries.
        val recordRequestData = missionRequestRecords.filter { it.isRecordRequest }
        val recordRequestFormIds = recordRequestData.map { it.form_id }.distinct()
        val recordRequestMissionIds = recordRequestData.map { it.mission_id }.distinct()
        // No required forms means nothing can be missing, so the check ends here with an empty
        // string.
        if (recordRequestFormIds.isEmpty()) return ""
        // Form definitions serve only for names. missionFormMap keys them by form_id, and a form
        // that is not found falls back to the raw form_id in the message.
        val missionFormRecords = FormDao().findByMissionIds(recordRequestMissionIds)
        val missionFormMap = missionFormRecords?.associateBy { it.form_id } ?: mapOf()
        // Reads every form record of the track in one page by using Int.MAX_VALUE as the page
        // size. A null result counts as a track with no records.
        val formRecords =  FormRecordDao().getRecordList(
            page = 1,
            pageSize = Int.MAX_VALUE,
            trackUuid = trackUuid
        ) ?: listOf()
        // Builds "missionId#formId" keys for records that carry both ids and whose form is a
        // required one. Example: a record with mission m1 and form f1 gives "m1#f1"; a record with
        // an empty form_id is left out.
        val recordFormIds = formRecords.filter { !it.mission_id.isNullOrEmpty() && !it.form_id.isNullOrEmpty() && recordRequestFormIds.contains(it.form_id) }.map { r-> "${r.mission_id}#${r.form_id}" }.toSet()
        val unrecordedMessageList = mutableListOf<String>()
        // Each required link with no matching key adds one message. Example: task Patrol (m1)
        // needs forms f1 and f2, and the track has only m1#f1, so one message names Patrol and
        // f2's form name. Duplicate links produce duplicate messages.
        recordRequestData.forEach { rrr ->
            val key = "${rrr.mission_id}#${rrr.form_id}"
            val msg = if (!recordFormIds.contains(key)) {
                "${taskMap[rrr.mission_id]?.name ?: rrr.mission_id}(${missionFormMap[rrr.form_id]?.form_name ?: rrr.form_id}) 未填写任何记录"
            } else ""
            if (msg.isNotEmpty()) unrecordedMessageList.add(msg)
        }
        // Messages are joined with a full-width semicolon, and an empty list gives "", so an empty
        // result means nothing is missing.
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
        // Same five-part scan as buildCodeCache, over FishSurveyPlot plot codes, but only the
        // first 1000 rows are read. A null plotCode skips the row through continue.
        val plotList = FishSurveyDao().queryByPage(1, 1000, null, 0, UserCache.getUserId()) ?: listOf()
        for (plot in plotList) {
            val codeTemp = plot.plotCode?.split("-") ?: continue
            if (formatStr == null && codeTemp.size == 5) formatStr = codeTemp[2]
            // The fifth part must pass the digit check, have at most nine characters and exceed
            // the current maximum. Example: "a-b-K-c-015" raises maxCode from 9 to 15.
            if (codeTemp.size == 5 && NumberChecker.isDigitsOnly(codeTemp[4]) && codeTemp[4].length <= 9 && codeTemp[4].toInt() > maxCode) {
                maxCode = codeTemp[4].toInt()
            }
        }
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
        // The key embeds both dates, so each range has its own cache entry. Example: startDate S
        // and endDate E give "mine_user_patrol_record_count_json_cache:S-E". This local val
        // shadows the class property of the same name.
        val cacheKey = "mine_user_patrol_record_count_json_cache:" + startDate + "-" + endDate
        // When NetworkUtils.isConnected() is false, the cached JSON is used and no request is made. A
        // missing or empty cache still calls back, with null.
        if (!NetworkUtils.isConnected()) {
            val cacheJson = MmkvStore.getString(cacheKey)
            // The cached string is parsed with fromJsonList into UserPatrolRecordCountBean items,
            // and whatever that returns is handed to the callback.
            if (cacheJson.isNullOrEmpty()) callback?.invoke(null) else callback?.invoke(JsonUtil.fromJsonList(cacheJson, UserPatrolRecordCountBean::class.java))
            return
        }
        // Both credentials come from getSessionSecret, the UserCache token. Because of type
        // erasure, the cast in map only checks that the item is a BaseBean; it does not check the
        // list elements. The subscriber receives cacheKey, the key the offline branch reads,
        // together with the callback.
        getUserPatrolRecordCount(
            getSessionSecret(), getSessionSecret(), startDate, endDate
        ).map { it as BaseBean<List<UserPatrolRecordCountBean>> }.compose(RxSchedulers.applyIoMainTransformerWithLoading(baseViewModel))
            .subscribe(PatrolRecordCountCallback(cacheKey, callback))
    }
    /**
     * 获取 CSV 文件下载地址。
     */
    override fun getCsvFileUrls(token: String, bladeAuth: String): Observable<BaseBean<DataFileUrlBean>> =
        remoteSource.getCsvFileUrls(token, bladeAuth)
    /**
     * 获取事件上报详情。
     */
    override fun getEventReportDetail(token: String, bladeAuth: String, eventId: String): Observable<BaseBean<EventBean>> =
        remoteSource.getEventReportDetail(token, bladeAuth, eventId)
    /**
     * 获取爬行动物调查记录管理列表。
     */
    override fun getReptileSurveyRecordManager(token: String, bladeAuth: String, pageNo: Int, pageSize: Int): Observable<BaseBean<PlantCollectionManagerVO>> =
        remoteSource.getReptileSurveyRecordManager(token, bladeAuth, pageNo, pageSize)
    /**
     * 删除记录
     * @param item 记录对象
     * @return 是否删除成功
     */
    fun saveTrackItem(item: AmphibianSurveyRecord): Boolean =
        AmphibianSurveyRecordDao().delete2(item)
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
        // Unlike the count and stat loaders, this one has no offline branch and no cache key. The
        // request is made even without a connection, and only the callback reaches the subscriber.
        getUserPatrolRecordRank(
            getSessionSecret(), getSessionSecret(), startDate, endDate
        ).map { it as BaseBean<List<UserPatrolRecordRankBean>> }.compose(RxSchedulers.applyIoMainTransformerWithLoading(baseViewModel))
            .subscribe(PatrolRecordRankCallback(callback))
    }
    /**
     * 保存FishSurvey页面数据
     * @param items FishSurvey列表
     */
    fun cacheFishSurveys(items: List<FishSurveyPlot>, toCloud: Boolean) {
        localSource.saveOrUpdateFishSurveyPlots(items, toCloud)
    }
    /**
     * 更新样本信息。
     */
    override fun updateSoilCollection(token: String, bladeAuth: String, collectionId: String): Observable<BaseBean<Boolean>> =
        remoteSource.updateSoilCollection(token, bladeAuth, collectionId)
    /**
     * 查询设备详情。
     */
    override fun queryDeployDetail(token: String, bladeAuth: String, uuid: String): Observable<BaseBean<DeployBean>> =
        remoteSource.queryDeployDetail(token, bladeAuth, uuid)
    /**
     * 获取爬行动物调查记录。
     */
    override fun getReptileSurveyRecord(token: String, bladeAuth: String, uuid: String): Observable<BaseBean<ReptileSurveyRecordDTO>> =
        remoteSource.getReptileSurveyRecord(token, bladeAuth, uuid)
    /**
     * 删除指定记录。
     */
    fun saveSpecimenItem(item: BirdSurveyRecord): Boolean {
        // This removes the item through BirdSurveyRecordDao.delete2 and returns its result. Nothing is
        // saved.
        return BirdSurveyRecordDao().delete2(item)
    }
    /**
     * 列出项目条目。
     */
    fun listProjectEntries(proId: String): List<ProjectSchedule>? {
        // Reads ProjectSchedule rows through AttachmentDao, filtered on the proj_id column, which
        // must match that table's schema.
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
        // Same flow as loadPatrolRecordCount with its own key prefix. Example: dates S and E give
        // "mine_user_patrol_track_count_json_cache:S-E". Offline, a missing or empty cache calls
        // back with null, and no request is made.
        val cacheKey = "mine_user_patrol_track_count_json_cache:" + startDate + "-" + endDate
        if (!NetworkUtils.isConnected()) {
            val cacheJson = MmkvStore.getString(cacheKey)
            if (cacheJson.isNullOrEmpty()) callback?.invoke(null) else callback?.invoke(JsonUtil.fromJsonList(cacheJson, UserPatrolTrackCountBean::class.java))
            return
        }
        // The request goes through the getUserPatrolTrackCount override, which forwards to
        // remoteSource. The cast narrows the nullable mutable list to
        // List<UserPatrolTrackCountBean>.
        getUserPatrolTrackCount(
            getSessionSecret(), getSessionSecret(), startDate, endDate
        ).map { it as BaseBean<List<UserPatrolTrackCountBean>> }.compose(RxSchedulers.applyIoMainTransformerWithLoading(baseViewModel))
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
    override fun getAirportFileUploadToken(bladeAuth: String, projectUuid: String): Observable<BaseBean<DjiAirportFileUploadTokenDTO>> =
        remoteSource.getAirportFileUploadToken(bladeAuth, projectUuid)
    /**
     * 获取用户巡护轨迹统计。
     */
    override fun getUserPatrolTrackStat(token: String, bladeAuth: String, year: String): Observable<BaseBean<MutableList<UserPatrolTrackStatBean?>?>?> =
        remoteSource.getUserPatrolTrackStat(token, bladeAuth, year)
    /**
     * 获取两栖动物调查记录管理列表。
     */
    override fun getAmphibianSurveyRecordManager(token: String, bladeAuth: String, pageNo: Int, pageSize: Int): Observable<BaseBean<PlantCollectionManagerVO>> =
        remoteSource.getAmphibianSurveyRecordManager(token, bladeAuth, pageNo, pageSize)
    /**
     * 按位置删除记录。
     */
    fun hasPositionRecord(postionUuid: String): Boolean {
        // deleteByPositionUuid returns a count. A count of 0 gives false, and any positive count
        // gives true.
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
        // The tenant id comes from UserCache.tenantId rather than from the caller; the page, size
        // and filter are passed on as given.
        return ProjectDao().queryProjectsQueryConfig(UserCache.tenantId, page, pageSize, filter)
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
        // Keyed by year only. Example: year Y gives "mine_user_patrol_track_stat_json_cache:Y", so
        // each year keeps its own cached JSON.
        val cacheKey = "mine_user_patrol_track_stat_json_cache:" + year
        if (!NetworkUtils.isConnected()) {
            val cacheJson = MmkvStore.getString(cacheKey)
            if (cacheJson.isNullOrEmpty()) callback?.invoke(null) else callback?.invoke(JsonUtil.fromJsonList(cacheJson, UserPatrolTrackStatBean::class.java))
            return
        }
        // Calls the getUserPatrolTrackStat override declared above, which forwards to
        // remoteSource. The cast narrows its nullable response type to the list the subscriber
        // takes.
        getUserPatrolTrackStat(
            getSessionSecret(), getSessionSecret(), year
        ).map { it as BaseBean<List<UserPatrolTrackStatBean>> }.compose(RxSchedulers.applyIoMainTransformerWithLoading(baseViewModel))
            .subscribe(PatrolTrackStatCallback(cacheKey, callback))
    }
    /**
     * 保存同步数据。
     */
    fun saveSyncItems(items: List<FishSurveyStatistics>, async: Boolean) {
        localSource.saveOrUpdateFishSurveyStatistics(items, async)
    }
    /**
     * 获取社区范围。
     */
    override fun getCommunityAmbitus(token: String, bladeAuth: String, communityId: String): Observable<BaseBean<List<CommunityAmbitusUiModel>>> =
        remoteSource.getCommunityAmbitus(token, bladeAuth, communityId)
    /**
     * 获取机场文件详情。
     */
    override fun getAirportFileDetail(bladeAuth: String, fileUuid: String): Observable<BaseBean<DjiFhFileDetailDTO>> =
        remoteSource.getAirportFileDetail(bladeAuth, fileUuid)
    /**
     * 获取采集物种描述。
     */
    override fun getCollectionSpeciesDesc(token: String, bladeAuth: String, collectionId: String, colId: String): Observable<BaseBean<List<SpeciesColDesBean>>> =
        remoteSource.getCollectionSpeciesDesc(token, bladeAuth, collectionId, colId)
    /**
     * 删除记录
     */
    fun saveProjectItem(item: FungusCollection): Boolean =
        FungusCollectionDao().delete2(item)
    /**
     * 统计每个样地的物种数量。
     */
    fun countRecordsByPlot(plotUuids: List<String>): Map<String, Any> {
        // toMutableList copies the ids into the mutable list the DAO takes, so the caller's own
        // list is never passed on.
        return SpecimenCountDao().countSpecimensByPlot(plotUuids.toMutableList())
    }
    /**
     * 根据ID查询记录实体
     */
    fun getRecordEntity(uuid: String): RecordEntity? {
        // The result of FormRecordDao.queryById, null included, goes straight to
        // EntityConverter.toRecordEntity.
        return EntityConverter.toRecordEntity(FormRecordDao().queryById(uuid))
    }
    /**
     * 按环境 ID 查询记录，按更新时间去重。
     */
    fun listDistinctEnvironments(envUuid: String): List<VegetationEnvTable>? {
        // Reads rows whose id column equals envUuid. distinctBy keeps the first row for each
        // update_time in query order, so three rows stamped t1, t1 and t2 become two.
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
    override fun getEventReportFilterType(token: String, bladeAuth: String): Observable<BaseBean<List<EventType>>> =
        remoteSource.getEventReportFilterType(token, bladeAuth)
    /**
     * 删除爬行动物调查记录。
     */
    override fun deleteReptileSurveyRecord(token: String, bladeAuth: String, collectionId: String): Observable<BaseBean<Boolean>> =
        remoteSource.deleteReptileSurveyRecord(token, bladeAuth, collectionId)
    /**
     * 获取项目运行航机跟踪。
     */
    override fun getAirportProjRunningFlightTrack(bladeAuth: String, projectUuid: String, taskUuid: String): Observable<BaseBean<DjiAirportFlightTrackDTO>> =
        remoteSource.getAirportProjRunningFlightTrack(bladeAuth, projectUuid, taskUuid)
    /**
     * 删除记录。
     */
    fun saveFormItem(item: MammalSurveyRecord): Boolean {
        // This removes the item through MammalSurveyRecordDao.delete2 and returns its result.
        return MammalSurveyRecordDao().delete2(item)
    }
    /**
     * 列出样本数据项。
     */
    fun listPagedDevices(page: Int, pageSize: Int, plotUuid: String?, strategy: Int?, itemCat: Int?): List<FishSurveySpecimen>? {
        // plotUuid, strategy and itemCat are forwarded in the order getFishSurveySpecimenList
        // takes, after the paging values.
        return localSource.getFishSurveySpecimenList(
            page, pageSize, plotUuid, strategy, itemCat
        )
    }



    /** 按 position_uuid 查询列表 */
    fun findPositionItems(positionUuid: String): List<VoicePrintDeploy>? = PositionDao().queryByField("position_uuid", positionUuid)

    /** 批量保存到本地 */
    fun saveItems(items: List<InsectSurveyRecord>, replace: Boolean) {
        localSource.saveOrUpdateInsectSurveyRecords(items, replace)
    }

    override fun addSoilCollection(token: String, bladeAuth: String, uuid: String): Observable<BaseBean<Boolean>> = remoteSource.addSoilCollection(token, bladeAuth, uuid)

    /** 获取事件上报审批权限信息 */
    override fun getEventReportApprovalAuth(token: String, bladeAuth: String, eventId: String): Observable<BaseBean<EventReportApprovalAuth>> = remoteSource.getEventReportApprovalAuth(token, bladeAuth, eventId)

    /** 获取水质采样详情 */
    override fun getWaterCollection(token: String, bladeAuth: String, uuid: String): Observable<BaseBean<WaterCollectionDTO>> = remoteSource.getWaterCollection(token, bladeAuth, uuid)

    /** 删除记录 */
    fun deleteSpecies(item: PlantCollection): Boolean = PlantCollectionDao().delete2(item)

    /** 按表单ID和物种ID查询第一条记录 */
    fun findFormBySpecies(formId: String, spId: String, uavUuid: String?): SpeciesShorthandRecord? = RecordDao().listByFormAndSp(formId, spId, uavUuid)?.firstOrNull()

    /** 根据ID查询 */
    fun findQuadratByUuid(uuid: String): Device? = DeviceDao().queryById(uuid)

    /** 批量保存到本地 */
    fun saveQuadrats(items: List<LocSignInRecord>, replace: Boolean) {
        localSource.saveOrUpdateDevices(items, replace)
    }

    /** 根据用户ID获取用户信息 */
    fun getUserById(bladeAuth: String, id: String): Observable<BaseBean<UserBean>> = remoteSource.getUser(bladeAuth, id)

    /** 查询电池电压 */
    override suspend fun queryBatteryVoltage(sn: String): MbsBatteryVoltage? = remoteSource.queryBatteryVoltage(sn)

    /** 获取机场项目Token */
    override fun getAirportToken(bladeAuth: String, prjId: String): Observable<BaseBean<DjiAirportProTokenDTO>> = remoteSource.getAirportToken(bladeAuth, prjId)

    /** 删除记录 */
    fun deleteRecord(item: ReptileSurveyRecord): Boolean = ReptileSurveyRecordDao().delete2(item)

    /** 根据样地下已有标本编号计算最大序号和前缀 */
    fun generateSpecimenCode(plotUuid: String): CodeCache {
        val dao = SpecimenCountDao()
        var maxNo = 0
        var prefix: String? = null
        // Reads up to 1000 of the current user's specimens on this one plot, in DAO order.
        // Example: codes a-b-F-c-0003 and a-b-F-c-0010 give CodeCache(10, "F").
        dao.queryFishSurveySpecimenList(1, 1000, plotUuid, null, 0, UserCache.userId)?.forEach { item->
            item.specimenCode?.let {code->
                val arr = code.split("-")
                if (prefix == null && arr.size == 5) {
                    prefix = arr[2] // 第三段作为编码前缀
                }
                // With at most nine characters, an all-digit serial stays at or below 999999999,
                // inside Int range, so toInt cannot overflow here.
                if (arr.size == 5 && NumberChecker.isDigitsOnly(arr[4]) && arr[4].length <= 9) {
                    if (arr[4].toInt() > maxNo) {
                        maxNo = arr[4].toInt()
                    }
                }
            }
        }
        return CodeCache(maxNo, prefix?:"")
    }

    /** 根据ID查询 */
    fun findFormByUuid(uuid: String): SpeciesShorthandRecord? = RecordDao().queryById(uuid)

    /** 分页查询 */
    fun pageQuadrats(page: Int, size: Int, category: Int?, status: Int?): List<Device>? = DeviceDao().queryByPage(page, size, category, status, null)

    /** 批量保存 */
    fun saveLayers(items: List<InsectSurveySpecimen>, replace: Boolean) {
        localSource.saveOrUpdateInsectSurveySpecimens(items, replace)
    }

    /** 分页查询资源点 */
    override fun getTourResourcePointPage(bladeAuth: String, page: Int, size: Int): Observable<BaseBean<RecordsPageBean<TourResourcePointDTO>>> = remoteSource.getTourResourcePointPage(bladeAuth, page, size)

    /** 删除资源点 */
    override fun delTourResourcePoint(bladeAuth: String, uuid: String): Observable<BaseBean<Boolean>> = remoteSource.delTourResourcePoint(bladeAuth, uuid)

    /** 获取物种采集详情 */
    override fun getCollectionSpeciesDetail(token: String, bladeAuth: String, colId: String): Observable<BaseBean<SpeciesColDetailBean>> = remoteSource.getCollectionSpeciesDetail(token, bladeAuth, colId)

    /** 删除记录 */
    fun deleteCollection(item: SoilCollection): Boolean = SoilCollectionDao().delete2(item)

    /** 根据ID查询 */
    fun findPlotRecordByUuid(uuid: String): FishSurveyStatistics? = StatisticsCountDao().queryById(uuid)

    /** 分页查询 */
    fun pageTrackRecords(page: Int, size: Int, category: Int?, status: Int?): List<PlantCollection>? = localSource.getPlantCollections(page, size, category)

    /** 批量保存 */
    fun saveSpecimenList(items: List<LocSignInRecord>, replace: Boolean): Boolean = localSource.saveOrUpdateLocSignRecords(items, replace)

    /** 删除记录 */
    override fun deleteSurveyRecord(token: String, bladeAuth: String, userIds: String): Observable<BaseBean<Boolean>> = remoteSource.deleteSurveyRecord(token, bladeAuth, userIds)

    /** 获取样方详情 */
    override fun getSelleNexQuadrat(token: String, bladeAuth: String, groundUuid: String, quadratUuid: String, category: Int?, formId: String): Observable<BaseBean<SelleNexQuadratSubDTO>> = remoteSource.getSelleNexQuadrat(token, bladeAuth, groundUuid, quadratUuid, category, formId)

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
    ): Observable<BaseBean<RecordsPageBean<FishSurveyPlotDTO>>> = remoteSource.getFishSurveyPlotPage(token,bladeAuth,current,size,buildStartTime,buildEndTime,name,plotCode,plotCategory,plotArea,plotType
    )

    /** 删除记录 */
    fun deleteSpeciesRecord(item: WaterCollection): Boolean = WaterCollectionDao().delete2(item)

    /** 批量查询统计 */
    fun mapPlotRecordCounts(plotUuids: List<String>): Map<String, Any> = StatisticsCountDao().countStatisticsByPlot(plotUuids.toMutableList())

    /** 根据ID查询记录 */
    fun findRecordByUuid2(uuid: String): ReptileSurveyRecord? = ReptileSurveyRecordDao().queryById(uuid)

    /** 按类型获取编码缓存 */
    fun generateCodeByType(type: String, usedStatus: Int?, cacheStatus: Int?): CodeCache = localSource.getCodeCacheByName(type, usedStatus, cacheStatus)

    /** 批量保存 */
    fun saveSurveyItems(items: List<LocSignInReviewRecord>, replace: Boolean): Boolean = localSource.saveOrUpdateSurveyHistories(items, replace)

    /** 分页查询调查记录 */
    fun queryRecordPage(token: String, bladeAuth: String, current: Int, size: Int, speciesName: String?, collectionSign: String?): Observable<BaseBean<RecordsPageBean<InsectSurveyRecordDTO>>> = remoteSource.getInsectSurveyRecordPage(token,bladeAuth,current,size,speciesName,collectionSign)

    /** 分页查询采集管理信息 */
    override fun getFishSurveyManagerList(token: String, bladeAuth: String, current: Int, size: Int): Observable<BaseBean<PlantCollectionManagerVO>> = remoteSource.getFishSurveyManagerList(token, bladeAuth, current,size)

    /** 发送航线文件通知 */
    override fun sendAirportWaylineFileNotice(bladeAuth: String, projectUuid: String, json: String): Observable<BaseBean<DjiAirportWaylineFileNoticeDTO>>  = remoteSource.sendAirportWaylineFileNotice(bladeAuth,projectUuid,json)

    /** 按ID删除 */
    fun deletePlot(uuid: String): Boolean {
        // Looks the Device up first because delete2 takes the entity. An unknown uuid returns
        // false without any delete call.
        val dao: BaseDao<Device, String> = DeviceDao()
        val item = dao.queryById(uuid)
        if (item != null) {
            return dao.delete2(item)
        }
        return false
    }

    /** 分页查询 */
    fun queryPlotsPage(page: Int, size: Int, missionCode: String?, category: Int?, status: Int?): List<FishSurveyStatistics>? = localSource.getFishSurveyStatisticsList(page, size, missionCode, category)

    /** 按轨迹UUID查询第一条记录 */
    fun findLatestTrack(trackUuid: String): ReptileSurveyRecord? = ReptileSurveyRecordDao().queryByTrackUuid(trackUuid)?.firstOrNull()

    /** 批量保存 */
    fun saveGroundItems(items: List<MammalSurveyRecord>, replace: Boolean) {
        localSource.saveOrUpdateMammalSurveyRecords(items, replace)
    }

    /** 查询GPS用户列表 */
    override fun getGpsList(token: String, bladeAuth: String): Observable<BaseBean<List<GpsUser>>> = remoteSource.getGpsList(token, bladeAuth)

    /** 分页查询采集管理信息 */
    override fun getBirdsSurveyRecordManager(token: String, bladeAuth: String, current: Int, size: Int): Observable<BaseBean<PlantCollectionManagerVO>> = remoteSource.getBirdsSurveyRecordManager(token, bladeAuth, current, size)

    /** 获取上报信息列表 */
    override fun getReportInfoList(token: String, beanStr: String): Observable<BaseBean<List<ReportInfoBean>>> = remoteSource.getReportInfoList(token, beanStr)

    /** 按ID删除全部匹配记录 */
    fun deleteEvent(uuid: String): Boolean {
        // All DeployTable rows whose id column equals uuid go to deleteBatch in one call. A null
        // query result returns false.
        val dao: BaseDao<DeployTable, String> = MissionItemDao()
        val list = dao.queryByField("id", uuid)
        if (list != null) {
            return dao.deleteBatch(list)
        }
        return false
    }

    /**
     * 根据当前用户已有记录编号计算最大序号和前缀
     *
     * The records are read through the given DAO (the reptile survey's ReptileSurveyRecord records, the mammal
     * survey's records, ...), and recordCodeOf reads each record's code.
     */
    fun <T : BaseEntity> nextRecordCode(dao: BaseDao<T, String>, recordCodeOf: (T) -> String?): CodeCache {
        // This uses the same scheme as generateSpecimenCode, but over all of this user's status-0
        // records rather than one plot.
        var maxNo = 0
        var prefix: String? = null
        // A null from recordCodeOf skips the row. Otherwise the code goes through the same
        // five-part split, prefix capture and nine-character serial check as the other builders.
        dao.queryByPage(1, 10000, null, 0, UserCache.userId)?.forEach { item->
            recordCodeOf(item)?.let {code->
                val arr = code.split("-")
                if (prefix == null && arr.size == 5) {
                    prefix = arr[2] // 第三段作为编码前缀
                }
                if (arr.size == 5 && NumberChecker.isDigitsOnly(arr[4]) && arr[4].length <= 9) {
                    if (arr[4].toInt() > maxNo) {
                        maxNo = arr[4].toInt()
                    }
                }
            }
        }
        return CodeCache(maxNo, prefix?:"")
    }

    /** 按 groundUuid 查询列表 */
    fun findQuadratsByGround(groundUuid: String, category: Int?): List<Quadrat>? = localSource.getQuadrats(groundUuid, category)

    /** 批量保存 */
    fun saveEventItems(items: List<MapLayerTable>, replace: Boolean) {
        localSource.saveOrUpdateVegeSurveys(items, replace)
    }

    /** 查询设备列表 */
    override fun getDevice(token: String, bladeAuth: String): Observable<BaseBean<List<DeviceBean>>> = remoteSource.getDevice(token, bladeAuth)

    /** 分页查询事件列表 */
    override fun getEventReports(token: String, bladeAuth: String, page: Int, size: Int, warningLevel: Int, speciesName: String?): Observable<BaseBean<RecordsPageBean<EventBean>>> = remoteSource.getEventReports(token, bladeAuth, page, size, warningLevel, speciesName)

    /** 查询日志 */
    override suspend fun queryLog(deviceId: String, day: String): MbsLog? = remoteSource.queryLog(deviceId, day)

    /** 下载文件 */
    fun downloadFile(
        url: String,
        destFilePath: String,
        headers: Map<String, String>?,
        successCallback: ((File) -> Unit)?,
        progressCallback: ((Long, Long, Float) -> Unit)?,
        errorCallback: ((Int?, String) -> Unit)?,
        connectTimeout: Long,
        readTimeout: Long,
        usePost: Boolean,
        body: RequestBody?
    ) {
        // Returns nothing. Success, progress and errors reach the caller only through the
        // callbacks, each of which may be null. The downloader's client keeps its own timeouts.
        FileDownloader.download(url, destFilePath, headers, successCallback, progressCallback, errorCallback, body = body)
    }

    /**
     * 断点续传下载：byteRead 与 byteTotal 为上次已下载的字节数和文件总大小；header 中值为 null 的项不发送
     */
    fun downloadWithProgress(
        url: String,
        filePath: String,
        header: Map<String, String?>?,
        onSuccess: ((File) -> Unit)?,
        onKeep: ((Long, Long, Float) -> Unit)?,
        onFail: ((Int?, String) -> Unit)?,
        byteRead: Long,
        byteTotal: Long,
        isForce: Boolean
    ) {
        // mapNotNull drops entries whose value is null, and toMap rebuilds the rest. Example: {"A"
        // to "1", "B" to null} becomes {"A" to "1"}. A null header map stays null.
        val headers = header?.mapNotNull { (key, value) -> value?.let { key to it } }?.toMap()
        // byteRead, byteTotal and isForce go by position after the three callbacks, so the order
        // of these three must match FileDownloader.download.
        FileDownloader.download(url, filePath, headers, onSuccess, onKeep, onFail, byteRead, byteTotal, isForce)
    }

    /** 根据样地下已有记录编号计算最大序号和前缀 */
    fun nextPlotCode(plotUuid: String): CodeCache {
        // This uses the same scheme as generateSpecimenCode, applied to FishSurveyStatistics record codes
        // on one plot for the current user with status 0.
        val dao = StatisticsCountDao()
        var maxNo = 0
        var prefix: String? = null
        dao.queryFishSurveyStatisticsList(1, 1000, plotUuid, null, 0, UserCache.userId)?.forEach { item->
            item.recordCode?.let {code->
                val arr = code.split("-")
                if (prefix == null && arr.size == 5) {
                    prefix = arr[2] // 第三段作为编码前缀
                }
                if (arr.size == 5 && NumberChecker.isDigitsOnly(arr[4]) && arr[4].length <= 9) {
                    if (arr[4].toInt() > maxNo) {
                        maxNo = arr[4].toInt()
                    }
                }
            }
        }
        return CodeCache(maxNo, prefix?:"")
    }

    /** 分页查询 */
    fun pageRecordItems(page: Int, size: Int, status: Int?): List<ReptileSurveyRecord>? = localSource.getSurveyAssignments(page, size, status)

    /** 根据ID查询 */
    fun findGroundByUuid(uuid: String): Quadrat? = localSource.getQuadratById(uuid)

    /** 分页查询植被调查样地列表 */
    override fun getSelleNexGroundPage(token: String, bladeAuth: String, page: Int, size: Int, type: String): Observable<BaseBean<RecordsPageBean<SelleNexGroundDTO>>> = remoteSource.getSelleNexGroundPage(token,bladeAuth,page,size,type)

    /** 删除水质采样 */
    override fun deleteWaterCollection(token: String, bladeAuth: String, collectionId: String): Observable<BaseBean<Boolean>> = remoteSource.deleteWaterCollection(token, bladeAuth, collectionId)

    /** 提交数据 */
    override fun updateUserStatus(token: String, bladeAuth: String, postJson: String): Observable<BaseBean<Void>> = remoteSource.updateUserStatus(token, bladeAuth, postJson)

    /** 根据ID查询 */
    fun findLayerByUuid(uuid: String): FungusCollection? = FungusCollectionDao().queryById(uuid)

    /** 按 groundUuid、quadratUuid 和 formId 查询 */
    fun findGroundQuadrat(groundUuid: String, quadratUuid: String, category: Int?, formId: String): QuadratSub? = localSource.getSurveySiteByCode(groundUuid, quadratUuid, category, formId)

    /** 批量保存 */
    fun saveSpecimenItems(items: List<OfflineMap>) {
        localSource.saveCommunityLinks(items)
    }


    /**
     * These one-line members leave the return type to inference, so each takes the type of the
     * call it forwards. If that call's return type changes, this member's type changes with it.
     */
    override fun getCommunityPublicize(token: String, bladeAuth: String, publicizeId: String) = remoteSource.getCommunityPublicize(token, bladeAuth, publicizeId)
    fun queryOfflineMapList(token: String, bladeAuth: String) = remoteSource.getMapOfflineList(token, bladeAuth)
    override fun airportStreamStart(bladeAuth: String, postJson: String) = remoteSource.airportStreamStart(bladeAuth, postJson)
    /**
     * Always reads page 1 from ProjectDao, with pageSize rows.
     */
    fun queryPlots(pageSize: Int) = ProjectDao().queryPage(1, pageSize)
    fun findTrackByUuid(trackUuid: String) = FungusCollectionDao().queryByTrackUuid(trackUuid)?.firstOrNull()
    fun findTaskByUuid(uuid: String) = SoilCollectionDao().queryById(uuid)
    fun getGroundQuadrats(groundUuid: String, pageNum: Int?, pageSize: Int?) = localSource.getSurveySites(groundUuid, null, null)
    /**
     * Builds one entry per server map, either the stored row or a new one, and returns that list.
     * The table is changed only when the server list is non-empty.
     */
    fun syncOfflineMaps(offlineMaps: List<OfflineMapBean>?, tenantId: String): List<OfflineMap> {
        val insertList = mutableListOf<OfflineMap>()
        val updateList = mutableListOf<OfflineMap>()
        val customMapIds = mutableListOf<String?>()
        // Server maps are keyed like local rows: map_custom_id, with null, "null" and "0" all read
        // as "", then "_" and type. Example: id "0" with type T gives "_T", and id "17" with type
        // "custom" gives "17_custom". The four key builders in this method must stay identical or
        // lookups miss. On duplicate keys, associateBy keeps the last.
        val serverMapIds = offlineMaps?.associateBy {
            (if (it.map_custom_id == null || it.map_custom_id == "null" || it.map_custom_id == "0") "" else it.map_custom_id) + "_" + it.type
        } ?: mapOf()

        val offlineMapDao = MapCustomDao()
        // All local rows are read once. If nothing comes back, dataKeyMap is empty and every
        // server map counts as new.
        val offlineQuery = offlineMapDao.queryAll()
        val dataKeyMap = offlineQuery?.associateBy {
            (if (it.map_custom_id == null || it.map_custom_id == "null" || it.map_custom_id == "0") "" else it.map_custom_id) + "_" + it.type
        } ?: emptyMap()

        // A null or empty server list skips the merge and returns the stored rows as they are,
        // with nothing deleted or written.
        offlineMaps?.takeIf { it.isNotEmpty() }?.let { serverMapList ->
            val deleteList = mutableListOf<OfflineMap>()
            val partMaps = mutableListOf<OfflineMap>()
            val ret = mutableListOf<OfflineMap>()

            serverMapList.forEach {
                val key = (if (it.map_custom_id == null || it.map_custom_id == "null" || it.map_custom_id == "0") "" else it.map_custom_id) + "_" + it.type
                val find = dataKeyMap[key]
                // A fresh row is built from the server data for every entry. Its uuid falls back
                // to "" when map_offline_id is null.
                val update = OfflineMap()
                update.tenant_id = tenantId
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
                // Three cases. With no local row, the new row is added. If the local version is
                // lower, the local row is queued for deletion and replaced. Otherwise the local
                // row is returned untouched and not rewritten. Example: local version 3 and server
                // version 5 give a row with version 3, new_version 5 and the old path.
                if (find == null) {
                    partMaps.add(update)
                    ret.add(update)
                } else if (find.version < it.version) {
                    deleteList.add(find)
                    partMaps.add(update)
                    update.version = find.version//地图版本保持本地最新下载的版本号
                    update.new_version = it.version//服务器版本写入新版本号
                    // The replacement keeps the local file path, and new_ver_path is cleared, so
                    // no path for the newer version carries over.
                    update.path = find.path
                    update.new_ver_path = null
                    ret.add(update)
                } else {
                    // Equal or newer local versions keep the stored row, which is returned without
                    // being written again.
                    ret.add(find)
                }
                if (!it.map_custom_id.isNullOrBlank()) {
                    customMapIds.add(it.map_custom_id)
                }
            }
            // Names come from the server map with the same key and are set only when type is
            // "custom". This runs before createOrUpdates, so new and replaced rows are saved with
            // the name; kept local rows get it only in memory.
            ret.forEach {
                val key = (if (it.map_custom_id == null || it.map_custom_id == "null" || it.map_custom_id == "0") "" else it.map_custom_id) + "_" + it.type
                val find = serverMapIds[key]
                if (it.type == "custom" && find != null) {
                    it.custom_map_name = find.map_custom_name
                }
            }
            // Outdated rows are deleted before the replacements are written. If an old row shared
            // its id with its replacement, deleting afterwards would remove the new row.
            offlineMapDao.deleteBatch(deleteList)
            offlineMapDao.createOrUpdates(partMaps)
            // The returned list follows server order, with one entry per server map.
            return ret
        }
        return offlineQuery ?: emptyList()
    }


    override fun getFishSurveyPlot(token: String, bladeAuth: String, uuid: String) = remoteSource.getFishSurveyPlot(token, bladeAuth, uuid)
    override fun getSoilCollectionManager(token: String, bladeAuth: String, pageNum: Int, pageSize: Int) = remoteSource.getSoilCollectionManager(token, bladeAuth, pageNum, pageSize)
    override fun postTourResourcePoint(bladeAuth: String, dto: TourResourcePointDTO) = remoteSource.postTourResourcePoint(bladeAuth, dto)

    fun nextCodeFromTrackTable(): CodeCache {
        val dao = FungusCollectionDao()
        var curNum = 0
        var collectionId: String? = null
        dao.queryByPage(1, 10000, null, 0, UserCache.getUserId())?.forEach {
            // Same scan over FungusCollection collection codes. A null code becomes an empty list,
            // fails the five-part checks, and is skipped.
            val codes = it.collectionCode?.split("-") ?: mutableListOf()
            if (collectionId == null && codes.size == 5) {
                collectionId = codes[2]
            }
            if (codes.size == 5 && NumberChecker.isDigitsOnly(codes[4]) && codes[4].length <= 9 && codes[4].toInt() > curNum) {
                curNum = codes[4].toInt()
            }
        }
        return CodeCache(curNum, collectionId ?: "")
    }

    fun nextCodeFromTaskTable(): CodeCache {
        val dao = SoilCollectionDao()
        var curNum = 0
        var collectionId: String? = null
        dao.queryByPage(1, 10000, null, 0, UserCache.getUserId())?.forEach {
            // Same scan over SoilCollection collection codes, page 1 of up to 10000 of the current
            // user's rows.
            val codes = it.collectionCode?.split("-") ?: mutableListOf()
            if (collectionId == null && codes.size == 5) {
                collectionId = codes[2]
            }
            if (codes.size == 5 && NumberChecker.isDigitsOnly(codes[4]) && codes[4].length <= 9 && codes[4].toInt() > curNum) {
                curNum = codes[4].toInt()
            }
        }
        return CodeCache(curNum, collectionId ?: "")
    }

    override fun getOssService(token: String, bladeAuth: String) = remoteSource.getOssService(token, bladeAuth)
    override fun getFungusCollection(token: String, bladeAuth: String, uuid: String) = remoteSource.getFungusCollection(token, bladeAuth, uuid)
    override fun updateWaterCollection(token: String, bladeAuth: String, uuid: String) = remoteSource.updateWaterCollection(token, bladeAuth, uuid)
    override fun deleteEventReport(token: String, eventId: String) = remoteSource.deleteEventReport(token, eventId)
    fun findAreaByUuid(uuid: String) = AmphibianSurveyRecordDao().queryById(uuid)
    fun listTracks(pageNum: Int, pageSize: Int, status: Int?) = localSource.getSelleNexQuadrats(pageNum,pageSize,status)
    fun listTasks(pageNum: Int, pageSize: Int, status: Int?) = localSource.getFishSurveyPlotItems(pageNum,pageSize,status)
    fun findGroundByUuid2(uuid: String) = localSource.getSelleNexRecordById(uuid)
    fun saveTrackItems(items: List<PlantCollection>, reqApi: Boolean) = localSource.saveOrUpdatePlantCollections(items, reqApi)
    override fun getStatisticsRank(token: String, baldeAuth: String, category: String, startTime: String, endTime: String, pageNum: Int, pageSize: Int) = remoteSource.getStatisticsRank(token, baldeAuth, category, startTime, endTime, pageNum, pageSize)
    override fun getEventFlowDetail(token: String, bladeAuth: String, eventId: String) = remoteSource.getEventFlowDetail(token, bladeAuth, eventId)
    override fun getFungusCollectionManager(token: String, bladeAuth: String, pageNum: Int, pageSize: Int) = remoteSource.getFungusCollectionManager(token, bladeAuth, pageNum, pageSize)
    override fun postCommunityPublicize(token: String, bladeAuth: String, publicize: CommunityPublicizeModel) = remoteSource.postCommunityPublicize(token, bladeAuth, publicize)
    fun findRecordByTrackUuid(trackUuid: String) = AmphibianSurveyRecordDao().queryByTrackUuid(trackUuid)?.firstOrNull()
    /**
     * startTime and endTime are Ints here, forwarded with the other filters in the order
     * getSelleNexRecord takes.
     */
    fun queryGroundRecords(pageNum: Int, pageSize: Int, uuid: String?, groundUuid: String?, quadratUuid: String?, startTime: Int?, endTime: Int?, status: Int?) = localSource.getSelleNexRecord(pageNum,pageSize, uuid,groundUuid,quadratUuid,startTime,endTime,status)
    /**
     * reqApi defaults to false when omitted, and the explicit "= false" default is the only
     * difference from a plain forward.
     */
    fun saveRecordItems(items: MutableList<FormRecord>, reqApi: Boolean = false)= localSource.saveOrUpdateSurveyAreas(items, reqApi)
    override fun getSelleNexRecordManager(token: String, bladeAuth: String, pageNum: Int, pageSize: Int) = remoteSource.getSelleNexRecordManager(token, bladeAuth, pageNum, pageSize)
    override fun getSelleNexRecord(token: String, bladeAuth: String, uuid: String, groundUuid: String, quadratUuid: String, formId: String, status: Int?) = remoteSource.getSelleNexRecord(token, bladeAuth, uuid, groundUuid, quadratUuid, formId, status)
    override fun getSoilCollection(token: String, bladeAuth: String, uuid: String) = remoteSource.getSoilCollection(token, bladeAuth, uuid)
    /**
     * A suspend override: it must be called from a coroutine, and the remote result is returned as
     * is.
     */
    override suspend fun queryVersionInfo(token: String) = remoteSource.queryVersionInfo(token)
    fun nextRecordCode2(): CodeCache {
        val dao = AmphibianSurveyRecordDao()
        var curNum = 0
        var collectionId: String? = null
        dao.queryByPage(1, 10000, null, 0, UserCache.getUserId())?.forEach {
            // Same scan over AmphibianSurveyRecord record codes. A null recordCode becomes an
            // empty list and is skipped.
            val codes = it.recordCode?.split("-") ?: mutableListOf()
            if (collectionId == null && codes.size == 5) {
                collectionId = codes[2]
            }
            if (codes.size == 5 && NumberChecker.isDigitsOnly(codes[4]) && codes[4].length <= 9 && codes[4].toInt() > curNum) {
                curNum = codes[4].toInt()
            }
        }
        return CodeCache(curNum, collectionId ?: "")
    }
    fun findSiteByUuid(uuid: String) = InsectSurveyCountDao().queryById(uuid)
    fun queryBySiteUuids(siteUuids: MutableList<String>?, name: String?) = SpeciesDao().querySpecies(siteUuids, name)
    fun querySpecimenPage(token: String, bladeAuth: String, pageNum: Int, pageSize: Int, keyword: String?, sort: String?) = remoteSource.getInsectSurveySpecimenPage(token, bladeAuth, pageNum, pageSize, keyword, sort)
    override fun deleteBirdsSurveyRecord(token: String, bladeAuth: String, userIds: String) = remoteSource.deleteBirdsSurveyRecord(token, bladeAuth, userIds)
    override fun addReptileSurveyRecord(token: String, bladeAuth: String, userIds: String) = remoteSource.addReptileSurveyRecord(token, bladeAuth, userIds)
    override fun queryPlotDetail(token: String, bladeAuth: String, uuid: String) = remoteSource.queryPlotDetail(token, bladeAuth, uuid)
    fun listTrackRecords(pageNum: Int, pageSize: Int, status: Int?) = localSource.getFishSurveyCategories(pageNum,pageSize,status)
    /**
     * countByPlot receives the caller's MutableList itself, unlike countRecordsByPlot, which
     * copies the list first.
     */
    fun querySiteStats(siteUuids: MutableList<String>): Map<String, Any> = InsectSurveyCountDao().countByPlot(siteUuids)
    fun computeNextCode(userId: String?, tenantId: String?, module: String?, count: Int?, longitude: Int?, latitude: Int?) = localSource.getCodeCacheByParams(userId,tenantId,module,count,longitude,latitude)
    fun saveSampleItems(items: MutableList<ReptileSurveyRecord>, reqApi: Boolean = false): Unit = localSource.saveOrUpdateReptileSurveyRecords(items, reqApi)
    /**
     * The parameters arrive as type then recordUuid, but getPatrolProjRecordDetail is called with
     * recordUuid before type.
     */
    fun queryPatrolProjRecordDetail(token: String, bladeAuth: String, type: String, recordUuid: String) = remoteSource.getPatrolProjRecordDetail(token, bladeAuth, recordUuid, type)


    override fun getCurrentUser(
        bladeAuth: String,
        body: String
    ): Observable<BaseBean<UserBean>> {
        return remoteSource.getCurrentUser(bladeAuth, body)
    }

    override fun postCommunity(
        token: String,
        bladeAuth: String,
        communityBean: CommunityTreeBean
    ): Observable<BaseBean<CommunityTreeBean>> {
        return remoteSource.postCommunity(token, bladeAuth, communityBean)
    }

    /**
     * A suspend override, so it can only run inside a coroutine. A null MbsFileRes from
     * remoteSource is returned as null.
     */
    override suspend fun queryFileRes(fileId: String): MbsFileRes? {
        return remoteSource.queryFileRes(fileId)
    }

    override fun delCommunityPublicize(
        token: String,
        bladeAuth: String,
        publicizeId: String
    ): Observable<BaseBean<CommunityPublicizeModel>> {
        return remoteSource.delCommunityPublicize(token, bladeAuth, publicizeId)
    }

    override fun getCommunityPublicizePage(
        token: String,
        bladeAuth: String,
        communityId: String,
        current: Int,
        size: Int
    ): Observable<BaseBean<RecordsPageBean<CommunityPublicizeModel>>> {
        return remoteSource.getCommunityPublicizePage(
            token,
            bladeAuth,
            communityId,
            current,
            size
        )
    }

    override fun getCommunityLevelTree(
        token: String,
        bladeAuth: String
    ): Observable<BaseBean<List<CommunityTreeBean>>> {
        return remoteSource.getCommunityLevelTree(token, bladeAuth)
    }

    override fun getContactsDetail(
        token: String,
        bladeAuth: String
    ): Observable<BaseBean<List<ContactsBean>>> {
        return remoteSource.getContactsDetail(token, bladeAuth)
    }

    override fun getDepartmentDetail(
        token: String,
        bladeAuth: String
    ): Observable<BaseBean<List<DepartmentBean>>> {
        return remoteSource.getDepartmentDetail(token, bladeAuth)
    }

    override fun getWaterCollectionPage(
        token: String,
        bladeAuth: String,
        current: Int,
        size: Int,
        keywords: String?,
        city: String?,
        town: String?
    ): Observable<BaseBean<RecordsPageBean<WaterCollectionDTO>>> {
        return remoteSource.getWaterCollectionPage(
            token,
            bladeAuth,
            current,
            size,
            keywords,
            city,
            town
        )
    }


    fun findFishSurveys(
        pageNum: Int,
        pageSize: Int,
        trackUuids: List<String>?,
        zoning: Int?,
        status: Int?,
        filterParam: FishSurveyFilterParam?
    ): List<InsectSurveyPlot>? {
        // The filter values go to getInsectSurveySites in the same order, including filterParam of
        // type FishSurveyFilterParam.
        return localSource.getInsectSurveySites(
            pageNum,
            pageSize,
            trackUuids,
            zoning,
            status,
            filterParam
        )
    }

    /**
     * querySpecies gets pIds and keywords unchanged, and the rows are converted with
     * EntityConverter.toSpeciesEntities.
     */
    fun findSpeciesByIds(pIds: List<String>?, keywords: String?): List<SpeciesEntity?> {
        val baseDao = SpeciesDao()
        return EntityConverter.toSpeciesEntities(baseDao.querySpecies(pIds, keywords))
    }

    fun findPlotByUuid(uuid: String): InsectSurveyPlot? {
        val baseDao = SurveyRecordDao()
        return baseDao.queryById(uuid)
    }

    fun nextPlotCode(): CodeCache {
        val baseDao = SurveyRecordDao()
        // Reads up to 10000 of the current user's survey plots. Each plotCode with five parts
        // takes part in the prefix and serial scan.
        val all = baseDao.queryByPage(1, 10000, null, 0, UserCache.userId)
        var sequence = 0
        var surveyRecordCode: String? = null
        if (all != null) {
            for (bean in all) {
                val plotCode = bean.plotCode
                if (plotCode != null) {
                    val split = plotCode.split("-")
                    if (surveyRecordCode == null && split.size == 5) {
                        surveyRecordCode = split[2]
                    }
                    if (split.size == 5) {
                        if (NumberChecker.isDigitsOnly(split[4]) && split[4].length <= 9) {
                            // Only a strictly greater serial replaces sequence, so equal values
                            // leave it unchanged.
                            if (sequence < split[4].toInt()) {
                                sequence = split[4].toInt()
                            }
                        }
                    }
                }
            }
        }

        return CodeCache(sequence, surveyRecordCode ?: "")
    }

    fun cacheItems(records: List<SoilCollection?>, createOrDelete: Boolean) {
        // filterNotNull drops null entries, so the save never receives a null record.
        localSource.saveOrUpdateSoilCollections(records.filterNotNull(), createOrDelete)
    }

    fun getCodeCache(
        type: String?,
        preCode: String?,
        direction: String?,
        dataOwned: Int?,
        archived: Int?,
        samplingType: Int?
    ): CodeCache {
        return localSource.getCodeCacheByKeys(
            type,
            preCode,
            direction,
            dataOwned,
            archived,
            samplingType
        )
    }

    fun saveItem(record: Contact) {
        val baseDao = ContactDao()
        // createOrUpdate2 is called with true as its second argument for every contact saved here.
        baseDao.createOrUpdate2(record, true)
    }

    fun findLocalRecords(
        pageNum: Int,
        pageSize: Int,
        recordName: String?,
        archived: Int?,
        samplingType: Int?
    ): List<InsectSurveyRecord>? {
        return localSource.getInsectSurveyRecordList(
            pageNum,
            pageSize,
            recordName,
            archived,
            samplingType
        )
    }

    fun nextRecordCodeForSite(siteUuid: String): CodeCache {
        val baseDao = InsectSurveyCountDao()
        // The scan is limited to records of siteUuid for the current user, up to 10000 rows, with
        // 0 as the fifth argument.
        val all = baseDao.queryInsectSurveyRecordList(
            1,
            10000,
            siteUuid,
            null,
            0,
            UserCache.userId
        )
        var sequence = 0
        var surveyRecordCode: String? = null
        if (all != null) {
            for (bean in all) {
                val recordCode = bean.recordCode
                if (recordCode != null) {
                    val split = recordCode.split("-")
                    if (surveyRecordCode == null && split.size == 5) {
                        surveyRecordCode = split[2]
                    }
                    if (split.size == 5) {
                        if (NumberChecker.isDigitsOnly(split[4]) && split[4].length <= 9) {
                            if (sequence < split[4].toInt()) {
                                sequence = split[4].toInt()
                            }
                        }
                    }
                }
            }
        }
        return CodeCache(sequence, surveyRecordCode ?: "")
    }

    fun findTracks(
        pageNum: Int,
        pageSize: Int,
        tandemStatus: Int?
    ): List<BirdSurveyRecord>? {
        return localSource.getBirdSurveyRecords(pageNum, pageSize, tandemStatus)
    }

    fun findTrack(uuid: String): BirdSurveyRecord? {
        val baseDao = BirdSurveyRecordDao()
        return baseDao.queryById(uuid)
    }

    fun findLocalRecord(uuid: String): SelleNexGround? {
        return localSource.getSampleAreaById(uuid)
    }

    override fun deleteSurveyPlot(token: String, bladeAuth: String, uuid: String): Observable<BaseBean<Boolean>> {
        return remoteSource.deleteSurveyPlot(token, bladeAuth, uuid)
    }

    /**
     * loadPatrolRecordRank subscribes to the Observable this override returns.
     */
    override fun getUserPatrolRecordRank(
        token: String,
        bladeAuth: String,
        startDate: String,
        endDate: String
    ): Observable<BaseBean<MutableList<UserPatrolRecordRankBean?>?>?> {
        return remoteSource.getUserPatrolRecordRank(token, bladeAuth, startDate, endDate)
    }

    /**
     * loadPatrolTrackCount requests through this override when the device is online.
     */
    override fun getUserPatrolTrackCount(
        token: String,
        bladeAuth: String,
        startDate: String,
        endDate: String
    ): Observable<BaseBean<MutableList<UserPatrolTrackCountBean?>?>?> {
        return remoteSource.getUserPatrolTrackCount(token, bladeAuth, startDate, endDate)
    }

    override fun getRollbackList(token: String, eventId: String): Observable<BaseBean<List<RollbackListBean>>> {
        return remoteSource.getRollbackList(token, eventId)
    }

    override fun getEventRollbackNoes(
        token: String,
        bladeAuth: String,
        eventId: String
    ): Observable<BaseBean<List<RollbackNodeBean>>> {
        return remoteSource.getEventRollbackNoes(token, bladeAuth, eventId)
    }

    override fun getAmphibianSurveyRecord(
        token: String,
        bladeAuth: String,
        uuid: String
    ): Observable<BaseBean<AmphibianSurveyRecordDTO>> {
        return remoteSource.getAmphibianSurveyRecord(token, bladeAuth, uuid)
    }

    override fun updateBirdsSurveyRecord(
        token: String,
        bladeAuth: String,
        uuid: String
    ): Observable<BaseBean<Boolean>> {
        return remoteSource.updateBirdsSurveyRecord(token, bladeAuth, uuid)
    }

    override fun updateReptileSurveyRecord(
        token: String,
        bladeAuth: String,
        uuid: String
    ): Observable<BaseBean<Boolean>> {
        return remoteSource.updateReptileSurveyRecord(token, bladeAuth, uuid)
    }

    override fun getFishSurveySpecimen(
        token: String,
        bladeAuth: String,
        uuid: String
    ): Observable<BaseBean<FishSurveySpecimenDTO>> {
        return remoteSource.getFishSurveySpecimen(token, bladeAuth, uuid)
    }

    override fun getEventReportType(token: String, bladeAuth: String): Observable<BaseBean<List<EventType>>> {
        return remoteSource.getEventReportType(token, bladeAuth)
    }

    override fun reportEvent(
        token: String,
        bladeAuth: String,
        json: String
    ): Observable<BaseBean<Void>> {
        return remoteSource.reportEvent(token, bladeAuth, json)
    }

    override fun eventApprovalReject(
        token: String,
        bladeAuth: String,
        id: String
    ): Observable<BaseBean<Void>> {
        return remoteSource.eventApprovalReject(token, bladeAuth, id)
    }

    override fun createAirportProjFlightTask(
        bladeAuth: String,
        projUuid: String,
        postJson: String
    ): Observable<BaseBean<Void>> {
        return remoteSource.createAirportProjFlightTask(bladeAuth, projUuid, postJson)
    }

    override fun videoMonitorPreset(
        token: String,
        baldeAuth: String,
        presetParam: String
    ): Observable<BaseBean<Void>> {
        return remoteSource.videoMonitorPreset(token, baldeAuth, presetParam)
    }


    /**
     * Uses the same five-part parsing as nextPlotCode, applied to the record codes of the current
     * user's tracks. The first 10000 rows from BirdSurveyRecordDao are considered. If none match, the result
     * is a sequence of 0 and an empty prefix.
     */
    fun nextTrackCode(): CodeCache {
        val trackDao = BirdSurveyRecordDao()
        val all = trackDao.queryByPage(1, 10000, null, 0, UserCache.userId)
        var sequence = 0
        var surveyRecordCode: String? = null
        if (all != null) {
            for (bean in all) {
                val recordCode = bean.recordCode
                if (recordCode != null) {
                    val split = recordCode.split("-")
                    if (surveyRecordCode == null && split.size == 5) {
                        surveyRecordCode = split[2]
                    }
                    if (split.size == 5) {
                        if (NumberChecker.isDigitsOnly(split[4]) && split[4].length <= 9) {
                            if (sequence < split[4].toInt()) {
                                sequence = split[4].toInt()
                            }
                        }
                    }
                }
            }
        }

        return CodeCache(sequence, surveyRecordCode ?: "")
    }

    /**
     * Only the first SpeciesCodeType whose type_id equals pTypeId is converted. With no match, the
     * converter receives null.
     */
    fun findSpeciesCodeType(pTypeId: String): SpeciesCodeTypeEntity? {
        val baseDao: BaseDao<SpeciesCodeType, String> = SimpleTableDao()
        val codeTypes = baseDao.queryByField("type_id", pTypeId)
        return EntityConverter.toSpeciesCodeTypeEntity(codeTypes?.firstOrNull())
    }

    fun listSpeciesCodeTypes(ids: List<String>?): List<SpeciesCodeTypeEntity?> {
        val baseDao: BaseDao<SpeciesCodeType, String> = SimpleTableDao()
        // A null or empty id list loads every code type. Otherwise only the rows with those ids
        // are read and converted.
        return if (ids == null || ids.isEmpty()) EntityConverter.toSpeciesCodeTypeEntities(baseDao.queryAll())
        else EntityConverter.toSpeciesCodeTypeEntities(baseDao.queryByIds(ids))
    }

    fun findSpeciesCodeItem(typeId: String, itemId: String): SpeciesCodeItemEntity? {
        val baseDao = TypeItemDao()
        return EntityConverter.toSpeciesCodeItemEntity(baseDao.findByTypeAndCode(typeId, itemId))
    }

    fun listSpeciesCodeItems(pTypeId: String): List<SpeciesCodeItemEntity?> {
        val baseDao: BaseDao<SpeciesCodeItem, String> = TypeItemDao()
        // An empty pTypeId loads every code item instead of querying type_id = "".
        return if (TextUtils.isEmpty(pTypeId)) EntityConverter.toSpeciesCodeItemEntities(baseDao.queryAll())
        else EntityConverter.toSpeciesCodeItemEntities(baseDao.queryByField("type_id", pTypeId))
    }

    override fun getEmRelRecordPage(
        token: String,
        bladeAuth: String,
        start: String,
        end: String
    ): Observable<BaseBean<PageBean<EmRelRecordBean>>> {
        return remoteSource.getEmRelRecordPage(token, bladeAuth, start, end)
    }

    fun listLocalEntities(): List<SpeciesCollection>? {
        return localSource.getSurveyTemplates()
    }

    fun cacheItemsFlag(records: List<SpeciesShorthandRecord?>, createOrDelete: Boolean): Boolean {
        // The save's own outcome is not inspected. This returns true whenever
        // saveOrUpdateSpeciesShorthandRecords returns without throwing.
        localSource.saveOrUpdateSpeciesShorthandRecords(records.filterNotNull(), createOrDelete)
        return true
    }

    override fun getCollectionLibs(
        token: String,
        bladeAuth: String,
        current: Int,
        size: Int,
        barcode: String?
    ): Observable<BaseBean<RecordsPageBean<SpeciesColLibBean>>> {
        return remoteSource.getCollectionLibs(token, bladeAuth, current, size, barcode)
    }

    override fun getFungusCollectionPage(
        token: String,
        bladeAuth: String,
        current: Int,
        size: Int,
        keywords: String?,
        city: String?,
        town: String?
    ): Observable<BaseBean<RecordsPageBean<FungusCollectionDTO>>> {
        return remoteSource.getFungusCollectionPage(
            token, bladeAuth, current,
            size, keywords, city, town
        )
    }

    override fun deleteFungusCollection(
        token: String,
        bladeAuth: String,
        collectionId: String
    ): Observable<BaseBean<Boolean>> {
        return remoteSource.deleteFungusCollection(token, bladeAuth, collectionId)
    }


    fun findFirstTrack(trackUuid: String): BirdSurveyRecord? {
        val all: List<BirdSurveyRecord>? = BirdSurveyRecordDao().queryByTrack(trackUuid)
        return all?.firstOrNull()
    }

    fun saveHoldItems(records: List<VcpPosition?>, createOrDelete: Boolean): Boolean {
        // Null entries are dropped before ItemDao.createOrUpdates, and that call's Boolean is
        // returned.
        return ItemDao().createOrUpdates(records.filterNotNull(), createOrDelete)
    }

    // 声纹部署点位分页；isSync、isDeleted 为 null 时不按该列过滤
    fun queryVoicePrintDeploys(
        page: Int,
        pageSize: Int,
        isSync: Int? = null,
        isDeleted: Int? = null,
        uuids: List<String>? = null
    ): List<VcpPosition>? = ItemDao().queryPageByIds(page, pageSize, isSync, isDeleted, uuids)

    fun saveRecordBatch(records: List<VegetationEnvTable?>, createOrDelete: Boolean): Boolean {
        return PendingRecordDao().createOrUpdates(records.filterNotNull(), createOrDelete)
    }

    fun saveGroupItems(records: List<VoicePrintDeploy?>, createOrDelete: Boolean): Boolean {
        return PositionDao().createOrUpdates(records.filterNotNull(), createOrDelete)
    }

    fun findRecords(
        pageNum: Int,
        pageSize: Int,
        status: Int?,
        diseaseIds: Int?,
        recordName: String?
    ): List<SelleNexGround>? {
        return localSource.getSelleNexSampleArea(pageNum, pageSize, status, diseaseIds, recordName)
    }

    fun findByUuids(uuids: List<String>): List<SelleNexGround>? {
        return localSource.getSampleAreasByIds(uuids)
    }

    fun listAllEntities(): List<CommunityTable>? {
        return ExtraDao().queryAll()
    }

    suspend fun queryProjFormRecordByTrackUuid(
        token: String, uuid: String, current: Int?, size: Int?
    ): BaseBean<RecordsPageBean<ProjFormRecordVO>>? {
        // A suspend call that returns the BaseBean itself, which may be null, and passes null
        // paging values through.
        return remoteSource.getProjFormRecordByTrackUuidSuspend(token, uuid, current, size)
    }

    override fun queryMammalSurveyRecordDetail(
        token: String,
        bladeAuth: String,
        uuid: String
    ): Observable<BaseBean<MammalSurveyRecordDTO>> {
        return remoteSource.queryMammalSurveyRecordDetail(token, bladeAuth, uuid)
    }



    /**
     * A contact with no realName falls back to its name. Contacts where both are empty are
     * dropped. Returns null only when the query returns null, and otherwise a new ArrayList.
     * [status] filters the contacts' status (1 unless given; null for any).
     */
    fun findNamedUsers(list: List<String?>?, type: Int?, status: Int? = 1): List<Contact>? {
        val dao = ContactDao()
        // Null ids are removed before the query. A null list stays null for queryContacts, and
        // status defaults to 1 when the caller omits it.
        val contacts: List<Contact>? =
            dao.queryContacts(list?.filterNotNull(), status)
        // 遍历结果列表，对每个联系人对象进行判断和处理
        if (contacts != null) {
            for (contact in contacts) {
                if (TextUtils.isEmpty(contact.realName)) {
                    // The fallback writes into the returned Contact objects themselves. Nothing
                    // here saves the change back through the DAO.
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

    fun listDistinctFamilySpecies(
        levels: List<String?>?,
        districtId: String?,
        taxon: Int?
    ): List<SpeciesEntity?> {
        val dao = SpeciesDao()
        // findByFamilyIds gets levels as a new mutable list, and null rows are removed from its
        // result.
        var list: List<SpeciesTable>? =
            dao.findByFamilyIds(
                levels?.toMutableList(),
                districtId,
                taxon
            )?.filterNotNull()
        // distinctBy keeps the first species seen for each family_id, so the result holds one
        // entry per family.
        if (list != null) {
            list =
                list.distinctBy { it.family_id }
        }
        // The !! throws NullPointerException if the converter returns null.
        return EntityConverter.toSpeciesEntities(list)!!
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
    ): Observable<BaseBean<Boolean>> {
        return remoteSource.deleteSoilCollection(token, bladeAuth, collectionId)
    }

    override fun getSoilCollectionPage(
        token: String, bladeAuth: String, current: Int, size: Int,
        endTime: String?, column: String?, order: String?
    ): Observable<BaseBean<RecordsPageBean<SoilCollectionDTO>>> {
        return remoteSource.getSoilCollectionPage(token, bladeAuth, current, size, endTime, column, order)
    }

    override fun getAirportProjDeviceTopologies(
        bladeAuth: String,
        projUuid: String
    ): Observable<BaseBean<List<DjiFhTopologiesDTO>>> {
        return remoteSource.getAirportProjDeviceTopologies(bladeAuth, projUuid)
    }

    override fun getUserProfile(
        bladeAuth: String, body: String
    ): Observable<BaseBean<UserBean>> {
        return remoteSource.getUserProfile(bladeAuth, body)
    }

    fun getSiteMap(siteUuids: List<String>): Map<String, Any> {
        return InsectSurveyDao().countByPlots(siteUuids)
    }

    fun listDistinctFamilyAtlases(
        landTypes: List<String>?,
        place: String?,
        integer: Int?
    ): List<SpeciesUiModel?> {
        val dao = SpeciesDao()
        // Same family deduplication as listDistinctFamilySpecies, but the rows are mapped to
        // SpeciesUiModel through SpeciesMapper. integer is forwarded as the third argument.
        var list: List<SpeciesTable>? = dao.findByFamilyIds(
            landTypes?.toMutableList<String?>(),
            place,
            integer
        )?.filterNotNull()
        if (list != null) {
            list = list.distinctBy { it.family_id }
        }
        return SpeciesMapper.toModelList(list)
    }

    override fun getDocReferencePreViewUrl(
        token: String,
        bladeAuth: String,
        fileId: String
    ): Observable<BaseBean<DocReferenceFileBean>> {
        return remoteSource.getDocReferencePreViewUrl(token, bladeAuth, fileId)
    }

    override fun deleteAmphibianSurveyRecord(
        token: String, bladeAuth: String, userIds: String
    ): Observable<BaseBean<Boolean>> {
        return remoteSource.deleteAmphibianSurveyRecord(token, bladeAuth, userIds)
    }

    /**
     * Forwards to the remote getAirportProjFlightWaylineDevcies method under this name.
     */
    fun getAirportProjFlightWaylineDevices(bladeAuth: String): Observable<BaseBean<List<DjiFhDeviceModelDTO>>> {
        return remoteSource.getAirportProjFlightWaylineDevcies(bladeAuth)
    }

    /**
     * A suspend override: the token is forwarded, and a null MbsSystemTime comes back as null.
     */
    override suspend fun querySystemTime(token: String): MbsSystemTime? {
        return remoteSource.querySystemTime(token)
    }

    fun buildCustomMaps(tenantId: String): List<CustomMapBean?> {
        // Reads every stored custom map source in one page of size Int.MAX_VALUE.
        val queryAll =
            CustomMapSourceDao().queryByPage(1, Int.MAX_VALUE, null, 0, null)
        val mapIds = ArrayList<String>()
        // A null map_id becomes "" in the id list, so the list passed to queryByMapIds never holds
        // null.
        queryAll?.forEach { item ->
            mapIds.add(item.map_id ?: "")
        }

        // One query fetches the offline rows for all ids at once, rather than one query per
        // source.
        val existingCustomMaps = MapCustomDao().queryByMapIds(mapIds)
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

            // Each source scans all offline rows. When several match, the last one's path wins,
            // because the loop does not stop at the first match.
            var localMapPath: String? = null
            // 设置 localMapPath
            existingCustomMaps?.forEach { mapCustom ->
                if (mapCustom.map_custom_id == customMapSource.map_id) {
                    localMapPath = mapCustom.path
                }
            }
            // Sources without a matching offline row keep a null localMapPath.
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
     * WaterCollection rows are read through WaterCollectionDao, the same DAO nextCollectionCode pages
     * over.
     */
    fun findCollectionByUuid(uuid: String): WaterCollection? {
        return WaterCollectionDao().queryById(uuid)
    }

    fun deleteEntries(items: MutableList<SelleNexQuadratSub?>, isRefreshDesktop: Boolean): Boolean {
        // Null entries are removed before saveOrUpdateSurveySites, and its Boolean is returned.
        return localSource.saveOrUpdateSurveySites(items.filterNotNull(), isRefreshDesktop)
    }


    fun queryMapAtlasPage(
        token: String, bladeAuth: String, page: Int, limit: Int,
        beanStr: String?, column: String?, order: String?
    ): Observable<BaseBean<RecordsPageBean<MapAtlasBean>>> {
        // beanStr, column and order follow limit, in the order getMapAtlas takes them.
        return remoteSource.getMapAtlas(token, bladeAuth, page, limit, beanStr, column, order)
    }

    override fun eventApprovalWithdraw(
        token: String, bladeAuth: String, eventId: String
    ): Observable<BaseBean<Void>> {
        return remoteSource.eventApprovalWithdraw(token, bladeAuth, eventId)
    }


    override fun sendAirportProjFlightCmd(
        bladeAuth: String, projUuid: String, postJson: String
    ): Observable<BaseBean<Void>> {
        return remoteSource.sendAirportProjFlightCmd(bladeAuth, projUuid, postJson)
    }

    fun findRecordByUuid3(uuid: String): SpeciesShorthandRecord? {
        return RecordDao().queryById(uuid)
    }

    fun nextCollectionCode(): CodeCache {
        var code: String? = null
        val dao = WaterCollectionDao()
        var maxCodeNumber = 0
        val list =
            dao.queryByPage(1, 10000, null, 0, UserCache.userId)
        list?.forEach { waterCollection ->
            val currentCode = waterCollection.collectionCode
            if (currentCode != null) {
                val parts = currentCode.split("-")
                if (code == null && parts.size == 5) {
                    code = parts[2]
                }

                if (parts.size == 5 && NumberChecker.isDigitsOnly(parts[4]) &&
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
    ): Observable<BaseBean<RecordsPageBean<DjiAirportProjectFlightTaskVO>>> {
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
    ): Observable<BaseBean<Boolean>> {
        return remoteSource.exportBirdsSurveyRecord(token, bladeAuth, collectionId)
    }

    override fun getCollectionSpeciesRels(
        token: String, bladeAuth: String, colId: String, collectionId: String
    ): Observable<BaseBean<List<SpeciesColRel>>> {
        return remoteSource.getCollectionSpeciesRels(token, bladeAuth, colId, collectionId)
    }

    override fun deleteEventRecord(
        token: String, eventId: String
    ): Observable<BaseBean<Void>> {
        return remoteSource.deleteEventRecord(token, eventId)
    }

    fun findDepartmentEntity(idList: String): DepartmentEntity? {
        val d = DepartmentDao()
        // An empty id is handled on its own path: it takes the first stored Department row instead
        // of querying by "". Any other id is looked up directly, and a miss converts null.
        if ("" == idList) {
            val departments = d.queryAll()
            return EntityConverter.toDepartmentEntity(departments?.firstOrNull())
        } else {
            return EntityConverter.toDepartmentEntity(d.queryById(idList))
        }
    }

    fun nextSpecimenCode(siteUuid: String): CodeCache {
        var code: String? = null
        val dao = InsectSurveyDao()
        var maxCodeNumber = 0
        // Named arguments spell out the filters: syncState null, deleteStatus 0 and the current
        // user, on site siteUuid, with up to 10000 rows.
        val list =
            dao.queryInsectSurveySpecimenList(
                1,
                10000,
                siteUuid,
                syncState = null, deleteStatus = 0,
                userId = UserCache.userId
            )
        list?.forEach { specimen ->
            val currentCode = specimen.specimenCode
            if (currentCode != null) {
                val parts = currentCode.split("-")
                if (code == null && parts.size == 5) {
                    code = parts[2]
                }

                if (parts.size == 5 && NumberChecker.isDigitsOnly(parts[4]) &&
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
    ): List<SpeciesShorthandRecord>? {
        val dao = RecordDao()
        // The nine filters reach pageByCriteria in the same order, with status first and pageNum
        // second.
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
    ): Observable<BaseBean<RecordsPageBean<LocSignRecordDTO>>> {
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
    ): Observable<BaseBean<PlantCollectionManagerVO>> {
        return remoteSource.getPlantCollectionManager(token, bladeAuth, current, size)
    }

    override fun getAirportProjMediaDetail(
        bladeAuth: String, id: String
    ): Observable<BaseBean<DjiAirportProjMediaDTO>> {
        return remoteSource.getAirportProjMediaDetail(bladeAuth, id)
    }

    override fun getEventReportInfoList(
        token: String, beanStr: String
    ): Observable<BaseBean<List<ReportInfoBean>>> {
        return remoteSource.getEventReportInfoList(token, beanStr)
    }

    fun findDepartmentsByIds(idList: List<String>): List<DepartmentBean> {
        val list = ArrayList<DepartmentBean>()
        val tree = ArrayList<DepartmentBean>()
        val d = DepartmentDao()
        // The department tree is stored as JSON in the first Department row, and no other rows are
        // read.
        val departments = d.queryAll()
        departments?.firstOrNull()?.let {
            // A null from fromJsonList makes the !! throw. With no stored row, tree stays empty
            // and so does the result.
            tree.addAll(
                JsonUtils.fromJsonList(
                    it.json,
                    DepartmentBean::class.java
                )!!
            )
        }
        // Top-level nodes are matched here, and their direct children through
        // filterDepartmentsById; deeper descendants are not visited. Example: with tree a→b→c, ids
        // [b] finds b, while ids [c] finds nothing.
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
    ): Observable<BaseBean<DocReferenceBean.FilterData>> {
        return remoteSource.getDocReferenceFilterData(token, bladeAuth)
    }

    override fun deleteUser(
        bladeAuth: String, ids: String
    ): Observable<BaseBean<Void>> {
        return remoteSource.deleteUser(bladeAuth, ids)
    }

    override fun getUserPatrolRecordCount(
        token: String, bladeAuth: String, startDate: String, endDate: String
    ): Observable<BaseBean<MutableList<UserPatrolRecordCountBean?>?>?> {
        return remoteSource.getUserPatrolRecordCount(token, bladeAuth, startDate, endDate)
    }

    override fun getDocReference(
        token: String, bladeAuth: String, id: String
    ): Observable<BaseBean<DocReferenceBean>> {
        return remoteSource.getDocReference(token, bladeAuth, id)
    }

    fun listDeploys(plotSize: Int, size: Int, level: SyncState?, timeString: DeleteStatus?, categoryId: List<String?>?): MutableList<DeployEntity?> {
        val dao = MissionItemDao()
        // Null ids are removed, the DAO page is converted, and the result is copied into a
        // MutableList of nullable entities.
        return EntityConverter.toDeployEntities(dao.queryPageByIds(plotSize, size, level, timeString, categoryId?.filterNotNull())).toMutableList<DeployEntity?>()
    }

    fun listFilteredSites(current: Int, size: Int, status: Int?, activeStatus: Int?, fromMs: Long?, toMs: Long?, missionIds: List<String?>?, missionTimes: List<String?>?, missionUsers: List<String?>?, startSyncTimes: List<String?>?, endSyncTimes: List<String?>?): List<LocSignInRecord?>? {
        // Each of the five nullable id lists has its nulls removed, and a null list stays null.
        return localSource.getLocSignRecords(
            current,
            size,
            status,
            activeStatus,
            fromMs,
            toMs,
            missionIds?.filterNotNull(),
            missionTimes?.filterNotNull(),
            missionUsers?.filterNotNull(),
            startSyncTimes?.filterNotNull(),
            endSyncTimes?.filterNotNull()
        )
    }


    fun findByProjectId(proId: String): List<ProjectEntity>? = ProjectDao().queryByField("project_id", proId)

    fun existsByProjectId(proj_id: String): Boolean = FormRecordDao().hasUnsyncedProject(proj_id)

    fun findTrackByUuid2(uuid: String): MammalSurveyRecord? = MammalSurveyRecordDao().queryById(uuid)

    fun findByUuid2(uuid: String): Device? = DeviceDao().queryById(uuid)

    /**
     * Returns the first SpeciesShorthandRecord whose puuid column equals uuid; no match gives
     * null.
     */
    fun findByPuuid(uuid: String): SpeciesShorthandRecord? = RecordDao().queryByField("puuid", uuid)?.firstOrNull()

    fun updateItems(items: List<SelleNexSubQuadratConfig>, update: Boolean): Boolean {
        return localSource.saveOrUpdateSurveyMarkers(items, update)
    }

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

    // The current user's tracks, filtered by project or mission ids, source type and the flags in param.
    fun queryTracks(
        pageNum: Int,
        pageSize: Int,
        projectIds: List<String>?,
        sourceType: String?,
        param: TrackQueryDbParam?
    ): List<RecordAndTaskBean>? = TrackEntityDao().queryTrackRecords(pageNum, pageSize, projectIds, sourceType, param)

    /** 按轨迹ID和表单ID查询记录列表 (the form records of a track; recordCode is matched as the project) */
    fun queryTrackRecords(
        trackId: String,
        missionCode: String?,
        recordCode: String?,
        formId: String,
        status: String?,
        recordType: Int?,
        userId: String?
    ): List<FormRecord>? = FormRecordDao().listByTrack(UserCache.tenantId, trackId, missionCode, recordCode, formId, userId, status?.toIntOrNull(), recordType?.toString())

    // keyword is not forwarded; the fourth query argument keeps its default.
    fun queryTrackRecordsAndTasks(
        pageNum: Int,
        pageSize: Int,
        tasks: List<String>?,
        keyword: String?,
        param: TrackQueryDbParam?
    ): List<RecordAndTaskBean>? = TrackEntityDao().queryTrackRecords(pageNum, pageSize, tasks, param = param)

    fun saveCollections(items: List<AmphibianSurveyRecord>, update: Boolean) {
        localSource.saveOrUpdateSurveyCategories(items, update)
    }

    fun saveDevices(items: List<FishSurveyRecord>) {
        // FishSurveyRecord here is the import alias of CameraRecycleTable. The second argument of
        // the save is fixed to false.
        localSource.saveOrUpdateFishSurveyRecords(items, false)
    }

    fun findDevTypesByCode(code: String): List<DevTypeEntity> {
        val qb = MissionInfoDao().queryByField("code", code)
        return EntityConverter.toDevTypeEntities(qb)
    }

    fun findDevicesByType(typeId: String): List<DevModeEntity> {
        val qb = PatrolRecordDao().queryByField("categ_id", typeId)
        return EntityConverter.toDevModeEntities(qb)
    }

    /**
     * failSyncStatus values are turned into strings before the query. Example: [1, 3] becomes
     * ["1", "3"]; null stays null.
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
        failSyncStatus?.map { it.toString() }
    )

    fun findFirstTrack2(trackUuid: String): MammalSurveyRecord? =
        MammalSurveyRecordDao().queryByTrackUuid(trackUuid)?.firstOrNull()

    fun insertTrackPoint(
        deviceUuid: String,
        trackType: Int,
        trackIndex: Int?,
        imageTime: Double?,
        latitude: Double?,
        longitude: Double?
    ): Boolean {
        // Returns the Boolean from updateDeviceStatus. The nullable index, time and coordinates
        // are passed on as given.
        return DeviceDao().updateDeviceStatus(deviceUuid, trackType, trackIndex, imageTime, latitude, longitude)
    }

    /**
     * PatrolPosition is the import alias of DeployCamera, the same type saveBatch writes.
     */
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
        // A null from findSpeciesList becomes an empty list, so callers always get a list.
        return SpeciesRepository().findSpeciesList(taskType, module) ?: emptyList()
    }

    fun listSupplierRecords(
        parentSupplier: SpeciesTable?,
        staffTangIds: List<String>?,
        type: String?,
        start: Int,
        size: Int
    ): List<SpeciesUiModel> {
        return SpeciesRepository().findSpeciesPage(parentSupplier, staffTangIds, type, start, size)
    }

    fun findSupplierById(spId: String): SpeciesUiModel? {
        return SpeciesRepository().findSpeciesById(spId)
    }

    fun listPage(pageNo: Int, pageSize: Int, deviceType: Int?, query: String?): List<DeviceRecycle>? {
        return localSource.getDeviceRecycle(pageNo, pageSize, deviceType, query)
    }

    fun updateRecords(items: List<WaterCollection>, update: Boolean) {
        localSource.saveOrUpdateSurveyPoints(items, update)
    }

    fun listAllHelpers(): List<OfflineMap>? {
        return MapCustomDao().queryAll()
    }

    fun listRecordsByPuuid(puuid: String, cid: Int?): List<RecordEntity> {
        val dao = FormRecordDao()
        val qb = dao.listByParentUuid(puuid, cid)
        return EntityConverter.toRecordEntities(qb)
    }

    fun listChildrenPage(
        parentId: String,
        pageNo: Int,
        subject: String?
    ): List<SpeciesSubject>? {
        // Null entries from listChildTaxa are dropped, and a null result stays null.
        return SpeciesDao().listChildTaxa(parentId, pageNo, subject)?.filterNotNull()
    }

    fun findByFilter(supplier: String?, families: List<String>?): SpeciesShorthandRule? {
        return ShorthandRuleDao().findBestRule(supplier, families)
    }

    fun findDefaultEntry(): Contact? {
        // Uses the current user's id. An empty id returns null through findByUserId without a
        // query.
        return findByUserId(UserCache.getUserId())
    }

    fun findBySignRecordId(signRecordId: String): List<LocSignInReviewRecord>? {
        return SignRecordItemDao().queryBySignRecordId(signRecordId)
    }

    fun saveFacilities(items: List<FishSurveyPlot>, update: Boolean) {
        localSource.saveOrUpdateFishSurveyPlots(items, update)
    }

    fun saveFiles(items: List<CommunityTable>, update: Boolean) {
        localSource.saveOrUpdateCommunity(items, update)
    }

    fun listLoginUsers(): List<LoginBean> {
        return localSource.getLoginBeans()
    }


    fun getDjiAirportWaylines(
        bladeAuth: String,
        projectUuid: String,
        pageNum: Int,
        pageSize: Int,
        keyword: String?
    ): Observable<BaseBean<RecordsPageBean<DjiAirportFlightWaylineDTO>>> {
        // Wraps getAirportProjFlightWayline; keyword may be null and is passed on as such.
        return remoteSource.getAirportProjFlightWayline(bladeAuth, projectUuid, pageNum, pageSize, keyword)
    }

    fun getBirdSurveyRecordDetail(
        token: String,
        bladeAuth: String,
        uuid: String
    ): Observable<BaseBean<BirdSurveyRecordDTO>> {
        return remoteSource.getBirdsSurveyRecordDetail(token, bladeAuth, uuid)
    }

    fun getBirdSurveyRecordPage(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        keyword: String?,
        startTime: String?,
        endTime: String?
    ): Observable<BaseBean<RecordsPageBean<BirdSurveyRecordDTO>>> {
        return remoteSource.getBirdsSurveyRecordPage(token, bladeAuth, pageNum, pageSize, keyword, startTime, endTime)
    }

    fun getFacilityDetail(token: String, bladeAuth: String, id: String): Observable<BaseBean<FacilityBean>> {
        return remoteSource.getFacility(token, bladeAuth, id)
    }

    fun getPlantCollectionManagerPage(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int
    ): Observable<BaseBean<PlantCollectionManagerVO>> {
        // Same remote call as getPlantCollectionManagerInfo below, with the same argument order.
        return remoteSource.getPlantCollectionManager(token, bladeAuth, pageNum, pageSize)
    }

    fun getPlantCollectionManagerInfo(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int
    ): Observable<BaseBean<PlantCollectionManagerVO>> {
        // Same remote call as getPlantCollectionManagerPage above.
        return remoteSource.getPlantCollectionManager(token, bladeAuth, pageNum, pageSize)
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
    ): Observable<BaseBean<RecordsPageBean<PatrolPhotoAlbumDTO>>> {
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

    fun getPostPage(bladeAuth: String, pageNum: Int, pageSize: Int): Observable<BaseBean<RecordsPageBean<PostBean>>> {
        return remoteSource.getPostList(bladeAuth, pageNum, pageSize)
    }

    override fun getReptileSurveyRecordPage(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        keyword: String?,
        startTime: String?,
        endTime: String?
    ): Observable<BaseBean<RecordsPageBean<ReptileSurveyRecordDTO>>> {
        return remoteSource.getReptileSurveyRecordPage(token, bladeAuth, pageNum, pageSize, keyword, startTime, endTime)
    }

    override fun getEventReportTypes(token: String): Observable<BaseBean<List<EventReportTypesBean>>> {
        return remoteSource.getEventReportTypes(token)
    }

    override fun getReportInfo(token: String, eventId: String): Observable<BaseBean<ReportInfoBean>> {
        return remoteSource.getReportInfo(token, eventId)
    }

    fun getAppHelpVideoPage(
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        keyword: String?
    ): Observable<BaseBean<RecordsPageBean<AppHelpVideoDTO>>> {
        return remoteSource.getAppHelpVideoList(bladeAuth, pageNum, pageSize, keyword)
    }

    fun getRoles(bladeAuth: String, tenantId: String): Observable<BaseBean<List<RoleBean>>> {
        return remoteSource.getRoleTree(bladeAuth, tenantId)
    }

    suspend fun getMbsSystemTime(url: String, headers: Map<String, String>?): MbsSystemTime? {
        // The url and headers are passed on as given, so null headers reach
        // querySystemTimeWithParams as null.
        return remoteSource.querySystemTimeWithParams(url, headers)
    }

    fun getInsectSurveySpecimen(
        token: String,
        bladeAuth: String,
        uuid: String
    ): Observable<BaseBean<InsectSurveySpecimenDTO>> {
        // Wraps the remote querySpecimenDetail call under this name.
        return remoteSource.querySpecimenDetail(token, bladeAuth, uuid)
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
    ): Observable<BaseBean<RecordsPageBean<SelleNexRecordDTO>>> {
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


    fun uploadGps(gps: String, token: String, bladeAuth: String): Observable<BaseBean<Boolean>> {
        return remoteSource.postGps(gps, token, bladeAuth)
    }

    override fun getPlantCollectionPage(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        keyword: String?,
        startTime: String?,
        endTime: String?
    ): Observable<BaseBean<RecordsPageBean<PlantCollectionDTO>>> {
        return remoteSource.getPlantCollectionPage(token, bladeAuth, pageNum, pageSize, keyword, startTime, endTime)
    }

    /**
     * This suspend call returns the BaseBean directly rather than wrapped in Observable. Null page values
     * are passed through, so paging defaults rest with remoteSource.
     */
    suspend fun getPatrolFormRecordPage(
        token: String,
        bladeAuth: String,
        pageNum: Int?,
        pageSize: Int?
    ): BaseBean<RecordsPageBean<PatrolFormRecordVO>>? {
        return remoteSource.getPatrolFormRecordByTrackUuidSuspend(token, bladeAuth, pageNum, pageSize)
    }

    fun getCommunityMedia(
        token: String,
        bladeAuth: String,
        communityId: String,
        keyword: String?
    ): Observable<BaseBean<List<CommunityMediaUiModel>>> {
        // keyword may be null. All four values go to getCommunityMedias in order.
        return remoteSource.getCommunityMedias(token, bladeAuth, communityId, keyword)
    }

    suspend fun getMbsBmsSensor(url: String): MbsBmsSensor? {
        return remoteSource.queryBmsSensor(url)
    }

    override fun getPatrolPhotoAlbumQueryCondition(
        token: String,
        bladeAuth: String
    ): Observable<BaseBean<PatrolPhotoAlbumQueryConditionDTO>> {
        return remoteSource.getPatrolPhotoAlbumQueryCondition(token, bladeAuth)
    }

    fun getSoilCollectionManagerPage(
        token: String,
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int
    ): Observable<BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>> {
        return remoteSource.getSoilCollectionManager(token, bladeAuth, pageNum, pageSize)
    }

    fun updateEvent(token: String, bladeAuth: String, eventId: String): Observable<BaseBean<Void>> {
        // Sends eventId to the remote eventApprovalAgree call.
        return remoteSource.eventApprovalAgree(token, bladeAuth, eventId)
    }

    fun uploadCollectionMedia(
        token: String,
        baldeAuth: String,
        json: String
    ): Observable<BaseBean<UploadCollectionMediaResult>> {
        // The JSON body goes unchanged to postImageToCollection.
        return remoteSource.postImageToCollection(token, baldeAuth, json)
    }

    fun getCommunityMemberPage(
        token: String,
        bladeAuth: String,
        communityId: String,
        pageNum: Int,
        pageSize: Int
    ): Observable<BaseBean<RecordsPageBean<CommunityMemberModel>>> {
        return remoteSource.getCommunityMembers(token, bladeAuth, communityId, pageNum, pageSize)
    }

    fun getDjiAirportProjMedia(
        bladeAuth: String,
        pageNum: Int,
        pageSize: Int,
        prjId: String,
        keyword: String?,
        mediaType: String?,
        taskId: String?,
        startTime: String?,
        endTime: String?
    ): Observable<BaseBean<List<DjiAirportProjMediaDTO>>> {
        // Named arguments map keyword, mediaType, startTime and endTime to searchKeyWord,
        // category, startDate and endDate.
        return remoteSource.getAirportProjMediaMapData(
            bladeAuth,
            pageNum,
            pageSize,
            prjId,
            searchKeyWord = keyword,
            category = mediaType,
            deviceSn = taskId,
            startDate = startTime,
            endDate = endTime
        )
    }

    fun getDjiAirportFlightTask(bladeAuth: String, dockSn: String): Observable<BaseBean<DjiAirportFlightTaskDTO>> {
        return remoteSource.getAirportProjRunningFlightTask(bladeAuth, dockSn)
    }

    fun getDocReferences(token: String, bladeAuth: String): Observable<BaseBean<List<DocReferenceDbBean>>> {
        // Overloads getDocReferences with only credentials and returns the DocReferenceDbBean list
        // from getDocReferenceDb. The sixteen-parameter override is a separate method.
        return remoteSource.getDocReferenceDb(token, bladeAuth)
    }

    override fun removeCollection(
        token: String,
        bladeAuth: String,
        collectionId: String
    ): Observable<BaseBean<Boolean>> {
        return remoteSource.removeCollection(token, bladeAuth, collectionId)
    }

    override fun submitCollection(
        token: String,
        bladeAuth: String,
        collectionId: String
    ): Observable<BaseBean<Boolean>> {
        return remoteSource.submitCollection(token, bladeAuth, collectionId)
    }

    override fun assignUsers(token: String, bladeAuth: String, userIds: String): Observable<BaseBean<Boolean>> {
        return remoteSource.assignUsers(token, bladeAuth, userIds)
    }

    override fun bindUsers(token: String, bladeAuth: String, userIds: String): Observable<BaseBean<Boolean>> {
        return remoteSource.bindUsers(token, bladeAuth, userIds)
    }

    override fun unbindUsers(token: String, bladeAuth: String, userIds: String): Observable<BaseBean<Boolean>> {
        return remoteSource.unbindUsers(token, bladeAuth, userIds)
    }

    override fun submitUserIds(token: String, bladeAuth: String, userIds: String): Observable<BaseBean<Boolean>> {
        return remoteSource.submitUserIds(token, bladeAuth, userIds)
    }

    override fun submitJson(
        token: String,
        bladeAuth: String,
        json: String
    ): Observable<BaseBean<Void>> {
        return remoteSource.submitJson(token, bladeAuth, json)
    }

    override fun postUserIds(token: String, bladeAuth: String, userIds: String): Observable<BaseBean<Boolean>> {
        return remoteSource.postUserIds(token, bladeAuth, userIds)
    }

    override fun submitBeanJson(token: String, beanJsonStr: String): Observable<BaseBean<Void>> {
        return remoteSource.submitBeanJson(token, beanJsonStr)
    }
}
