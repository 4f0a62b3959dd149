/*
 * Gives the app a local, database-backed implementation of OrmDataSource by passing each call to a
 * DAO from app.dao, which is built inside the method and dropped when the method returns. Save
 * methods hand the entity list and a create flag to createOrUpdates, updateBatch or deleteBatch,
 * and several of them fix the flag to true. Query methods pass page, limit and filter arguments
 * through, sometimes reshaping a list on the way. The class keeps no state between calls beyond
 * its tag, so its methods can be called in any order. Token, tenant id and login accounts come
 * from UserCache and MmkvStore instead of a DAO, and executeSql sends raw SQL straight to
 * DbHelper's writable database.
 */
package com.elranix.lib_base.data.source.impl

import android.util.Log
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.FishSurveyFilterParam
import com.elranix.lib_base.data.bean.LoginBean
import com.elranix.lib_base.data.ormlite_db.table.AmphibianSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.BirdSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.CameraRecycleTable
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionMap
import com.elranix.lib_base.data.ormlite_db.table.CommunityTable
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.CustomMapSource
import com.elranix.lib_base.data.ormlite_db.table.DataForm
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.Department
import com.elranix.lib_base.data.ormlite_db.table.DeployCamera
import com.elranix.lib_base.data.ormlite_db.table.DeployTable
import com.elranix.lib_base.data.ormlite_db.table.DevModel
import com.elranix.lib_base.data.ormlite_db.table.DevType
import com.elranix.lib_base.data.ormlite_db.table.Device
import com.elranix.lib_base.data.ormlite_db.table.DeviceRecycle
import com.elranix.lib_base.data.ormlite_db.table.FacilityInst
import com.elranix.lib_base.data.ormlite_db.table.FacilityMaintainLog
import com.elranix.lib_base.data.ormlite_db.table.FileCache
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyPlot
import com.elranix.lib_base.data.ormlite_db.table.FishSurveySpecimen
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyStatistics
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.data.ormlite_db.table.FungusCollection
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveyPlot
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveySpecimen
import com.elranix.lib_base.data.ormlite_db.table.LocSignInRecord
import com.elranix.lib_base.data.ormlite_db.table.LocSignInReviewRecord
import com.elranix.lib_base.data.ormlite_db.table.MammalSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.MapLayerTable
import com.elranix.lib_base.data.ormlite_db.table.OfflineMap
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionFormRel2 as PatrolMissionFormRel
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionInfo
import com.elranix.lib_base.data.ormlite_db.table.PlantCollection
import com.elranix.lib_base.data.ormlite_db.table.ProjectSchedule
import com.elranix.lib_base.data.ormlite_db.table.ReptileSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.Sample
import com.elranix.lib_base.data.ormlite_db.table.SoilCollection
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCodeType
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCollection
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRecord
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRule
import com.elranix.lib_base.data.ormlite_db.table.SpeciesTable
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.ormlite_db.table.TeamMemberTable as TeamMember
import com.elranix.lib_base.data.ormlite_db.table.UploadLog
import com.elranix.lib_base.data.ormlite_db.table.VcpPosition
import com.elranix.lib_base.data.ormlite_db.table.SelleNexGround
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadrat
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadratSub
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCodeItem
import com.elranix.lib_base.data.ormlite_db.table.SelleNexRecord
import com.elranix.lib_base.data.ormlite_db.table.SelleNexSubQuadratConfig
import com.elranix.lib_base.data.ormlite_db.table.VegetationEnvTable
import com.elranix.lib_base.data.ormlite_db.table.VoicePrintDeploy
import com.elranix.lib_base.data.ormlite_db.table.WaterCollection
import com.elranix.lib_base.data.source.OrmDataSource
import com.elranix.lib_base.util.MmkvStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.dao.CategPageDao
import app.dao.CollectionDao
import app.dao.ContactDao
import app.dao.DefaultDao
import app.dao.DepartmentDao
import app.dao.DeviceDao
import app.dao.DictDao
import app.dao.ExtraDao
import app.dao.FacilityDao
import app.dao.CustomMapSourceDao
import app.dao.FishSurveyDao
import app.dao.FormDao
import app.dao.FormRecordDao
import app.dao.GroundDao
import app.dao.SelleNexGroundDaoImpl
import app.dao.SelleNexSubQuadratConfigDao
import app.dao.HttpRecordDao
import app.dao.InsectSurveyCountDao
import app.dao.InsectSurveyDao
import app.dao.ItemDao
import app.dao.LayerDao
import app.dao.MapCustomDao
import app.dao.MissionInfoDao
import app.dao.MissionItemDao
import app.dao.PatrolMissionDao
import app.dao.MissionRecordDao as PatrolMissionFormRelDao
import app.dao.BaseDao
import app.dao.PatrolPositionDao
import app.dao.PatrolRecordDao
import app.dao.PositionDao
import app.dao.ProjectDao
import app.dao.AttachmentDao as ProjectScheduleDao
import app.dao.QuadratDao
import app.dao.RecordDao
import app.dao.RecycleBinDao
import app.dao.SampleDao
import app.dao.ShorthandRuleDao
import app.dao.SignRecordDao
import app.dao.SignRecordItemDao
import app.dao.SimpleTableDao
import app.dao.SoilCollectionDao
import app.dao.SpeciesDao
import app.dao.SpecimenCountDao
import app.dao.SpecimenDao
import app.dao.StatisticsCountDao
import app.dao.SurveyRecordDao
import app.dao.SelleNexRecordDao
import app.dao.TeamDao
import app.dao.MapFeatureDao
import app.dao.FungusCollectionDao
import app.dao.TrackEntityDao
import app.dao.BirdSurveyRecordDao
import app.dao.ReptileSurveyRecordDao
import app.dao.AmphibianSurveyRecordDao
import app.dao.MammalSurveyRecordDao
import app.dao.WaterCollectionDao
import app.dao.TypeItemDao
import app.dao.PlantCollectionDao
import app.dao.PendingRecordDao as VegetationEnvDao
import app.dao.PositionDao as VoicePrintDeployDao
import app.db.DbHelper

/**
 * Holds no DAO fields, and every method constructs its own DAO, so nothing created here outlives a
 * single call.
 */
class LocalDataImpl : OrmDataSource {

    val tag = LocalDataImpl::class.java.simpleName

    /**
     * Reads the token from UserCache on every call rather than copying it into this object, so the
     * next call sees a token changed in UserCache.
     */
    override fun getToken(): String {
        return UserCache.getToken()
    }

    /**
     * This is the same tenant source that getLoginBeans compares stored accounts against.
     */
    fun getTenantId(): String {
        return UserCache.getTenantId()
    }

    /**
     * Arguments reach SelleNexGroundDaoImpl.queryPage in the same order. Nullable filters pass
     * through unchanged, so the DAO decides what a null filter means.
     */
    override fun getSelleNexSampleArea(page: Int, limit: Int, fromVersion: Int?, flag: Int?, name: String?) =
        SelleNexGroundDaoImpl().queryPage(page, limit, fromVersion, flag, name)

    override fun getInsectSurveySpecimenList(page: Int, limit: Int, name: String?, fromVersion: Int?, flag: Int?) =
        InsectSurveyDao().queryInsectSurveySpecimenList(page, limit, name, fromVersion, flag)

    override fun getBirdSurveyRecords(page: Int, limit: Int, flag: Int?) =
        BirdSurveyRecordDao().queryByPage(page, limit, flag)

    /**
     * batchId?.toMutableList() gives the DAO a new mutable list built from the caller's list, so
     * changes the DAO makes to it do not reach the caller. A null batchId stays null.
     * getFishSurveyPlots below makes the identical call.
     */
    override fun getFishSurveyPlotList(page: Int, limit: Int, batchId: List<String>?, fromVersion: Int?, flag: Int?, param: FishSurveyFilterParam?) =
        FishSurveyDao().pageByFilter(page, limit, batchId?.toMutableList(), fromVersion, flag, param)

    /**
     * The result is the Boolean returned by SignRecordDao.createOrUpdates.
     * saveOrUpdateLocSignRecords further down makes the same call with the same types.
     */
    override fun saveOrUpdateDevices(list: List<LocSignInRecord>, create: Boolean): Boolean =
        SignRecordDao().createOrUpdates(list, create)

    /**
     * This and deleteDevices delete the given entities in one batch. saveOrUpdateFishSurveyRecords
     * and queryCameraRecycles use the same DefaultDao with CameraRecycleTable.
     */
    fun deleteItems(items: List<CameraRecycleTable>) {
        // The list goes to DefaultDao.deleteBatch exactly as given, and nothing here checks it for
        // emptiness first.
        DefaultDao().deleteBatch(items)
    }

    override fun saveOrUpdateDevType(list: List<DevType>, create: Boolean) {
        // DevType rows are written through MissionInfoDao with the caller's create flag.
        MissionInfoDao().createOrUpdates(list, create)
    }

    override fun getFishSurveySpecimenList(page: Int, limit: Int, name: String?, fromVersion: Int?, flag: Int?) =
        SpecimenCountDao().queryFishSurveySpecimenList(page, limit, name, fromVersion, flag)

    override fun getInsectSurveyRecords(page: Int, limit: Int, flag: Int?) =
        PlantCollectionDao().queryByPage(page, limit, flag)

    override fun getInsectSurveyRecordList(page: Int, limit: Int, name: String?, fromVersion: Int?, flag: Int?) =
        InsectSurveyCountDao().queryInsectSurveyRecordList(page, limit, name, fromVersion, flag)

    fun hasPendingSync(): Boolean =
        PatrolPositionDao().deleteAll()

    /**
     * Unlike the fish plot queries, batchId goes to SurveyRecordDao as the caller's own list,
     * without a copy.
     */
    override fun getInsectSurveySites(page: Int, limit: Int, batchId: List<String>?, fromVersion: Int?, flag: Int?, param: FishSurveyFilterParam?) =
        SurveyRecordDao().querySurveyRecordsByFilter(page, limit, batchId, fromVersion, flag, param)

    override fun getSurveySites(baseId: String?, page: Int?, fromVersion: Int?) =
        GroundDao().queryByGround(baseId, page, fromVersion)

    /**
     * flag2 arrives as strings and is turned into integers before the DAO sees it. mapNotNull with
     * toIntOrNull keeps only entries that parse, so ["1", "x", "3"] becomes [1, 3]. A list whose
     * entries all fail to parse becomes an empty list, while a null flag2 stays null, so the DAO
     * still receives those two cases as distinct values.
     */
    override fun getDevices(page: Int, limit: Int, typeIds: List<String>?, flag: Boolean, name: Int?, state: Int?, fromVersion: String?, flag2: List<String>?) =
        DeviceDao().queryPageFiltered(page, limit, typeIds, flag, name, state, fromVersion, flag2?.mapNotNull { it.toIntOrNull() })

    override fun saveOrUpdatePlantCollections(list: List<PlantCollection>, create: Boolean) {
        PlantCollectionDao().createOrUpdates(list, create)
    }

    override fun getSelleNexRecord(page: Int, limit: Int, name: String?, code: String?, lng: String?, fromVersion: Int?, flag: Int?, flag2: Int?) =
        SelleNexRecordDao().queryFiltered(page, limit, name, code, lng, fromVersion, flag, flag2)

    /**
     * Calls SelleNexRecordDao.nextSpecimenNum, passing the caller's code and dict as its first two
     * arguments in that order.
     */
    override fun getCodeCacheByKeys(code: String?, dict: String?, name: String?, isFirst: Int?, isLast: Int?, page: Int?) =
        SelleNexRecordDao().nextSpecimenNum(code, dict, name, isFirst, isLast, page)

    /**
     * Uses the same DAO and argument layout as getCodeCacheByKeys but calls nextRecordCode, with
     * dictCode first and code second.
     */
    override fun getCodeCacheByParams(dictCode: String?, code: String?, name: String?, isFirst: Int?, isLast: Int?, page: Int?) =
        SelleNexRecordDao().nextRecordCode(dictCode, code, name, isFirst, isLast, page)

    override fun getSelleNexQuadrats(page: Int, limit: Int, flag: Int?) =
        FungusCollectionDao().queryByPage(page, limit, flag)

    override fun saveOrUpdateVegeQuadrats(list: List<FungusCollection>, create: Boolean) {
        FungusCollectionDao().createOrUpdates(list, create)
    }

    override fun saveOrUpdateSurveyAreas(list: List<FormRecord>, create: Boolean) {
        FormRecordDao().createOrUpdates(list, create)
    }

    override fun getInsectSurveySpecimens(page: Int, limit: Int, flag: Int?) =
        MammalSurveyRecordDao().queryByPage(page, limit, flag)

    override fun getDeviceById(id: String) =
        SignRecordDao().queryById(id)

    override fun saveOrUpdateDeviceRecords(list: List<Device>, create: Boolean) {
        DeviceDao().createOrUpdates(list, create)
    }

    /**
     * Sync state and delete status are passed as SyncState and DeleteStatus values, not as the Int
     * flags most other queries here use.
     */
    override fun getTrackEntities(page: Int, limit: Int, flag: SyncState?, flag2: DeleteStatus?) =
        TrackEntityDao().queryAllByPage(page, limit, flag, flag2)

    override fun saveOrUpdateFishSurveyStatistics(list: List<FishSurveyStatistics>, create: Boolean) {
        StatisticsCountDao().createOrUpdates(list, create)
    }

    /**
     * The list is written through MapCustomDao with create fixed to true. saveOfflineMaps makes
     * the same call.
     */
    override fun saveCommunityLinks(list: List<OfflineMap>) {
        MapCustomDao().createOrUpdates(list, true)
    }

    override fun saveOrUpdateDevMode(list: List<DevModel>, create: Boolean) {
        PatrolRecordDao().createOrUpdates(list, create)
    }

    override fun getSelleNexRecordById(id: String) =
        SelleNexRecordDao().queryById(id)

    override fun saveOrUpdateDevSpecimens(list: List<FacilityMaintainLog>, create: Boolean): Boolean {
        return FacilityDao().createOrUpdates(list, create)
    }

    override fun saveOrUpdateVegeSurveys(list: List<MapLayerTable>, create: Boolean) {
        LayerDao().createOrUpdates(list, create)
    }

    /**
     * Returns QuadratDao's Boolean. getQuadrats, getQuadratById and getQuadratPage read through
     * the same DAO class.
     */
    override fun saveOrUpdateQuadrats(list: List<SelleNexQuadrat>, create: Boolean): Boolean =
        QuadratDao().createOrUpdates(list, create)

    override fun saveOrUpdateSurveyCategories(list: List<AmphibianSurveyRecord>, create: Boolean) {
        AmphibianSurveyRecordDao().createOrUpdates(list, create)
    }

    /**
     * Uses ContactDao.updateBatch with its second argument fixed to true. saveSpeciesCodeSamples,
     * saveContacts and saveOrUpdateContacts use createOrUpdates instead.
     */
    override fun saveLocSignRecords(list: List<Contact>) {
        ContactDao().updateBatch(list, true)
    }

    override fun getFishSurveyPlotItems(page: Int, limit: Int, fromVersion: Int?) =
        SoilCollectionDao().queryByPage(page, limit, fromVersion)

    override fun saveSpeciesCodeSamples(list: List<Contact>) {
        ContactDao().createOrUpdates(list, true)
    }

    /**
     * All eleven filters go to SignRecordDao.queryFiltered in the order received. The start and
     * end times are nullable Long values, and the five list filters are nullable lists.
     */
    override fun getLocSignRecords(page: Int, limit: Int, typeId: Int?, flag: Int?, startTime: Long?, endTime: Long?, sampleId: List<String>?, contactId: List<String>?, groundId: List<String>?, sourceList: List<String>?, tenantName: List<String>?) =
        SignRecordDao().queryFiltered(page, limit, typeId, flag, startTime, endTime, sampleId, contactId, groundId, sourceList, tenantName)

    /**
     * groundUuid is non-nullable here, so a caller needs a ground uuid before asking for its
     * quadrats. Only flag may be null.
     */
    override fun getQuadrats(groundUuid: String, flag: Int?) =
        QuadratDao().queryByGround(groundUuid, flag)

    override fun saveOrUpdateDeploy(list: List<DeployTable>, create: Boolean) {
        MissionItemDao().createOrUpdates(list, create)
    }

    override fun saveOrUpdateReptileSurveyRecords(list: List<ReptileSurveyRecord>, create: Boolean) {
        ReptileSurveyRecordDao().createOrUpdates(list, create)
    }

    override fun saveOrUpdateInsectSurveyRecords(list: List<InsectSurveyRecord>, create: Boolean) {
        InsectSurveyCountDao().createOrUpdates(list, create)
    }

    override fun saveOrUpdateSurveyHistories(list: List<LocSignInReviewRecord>, create: Boolean): Boolean =
        SignRecordItemDao().createOrUpdates(list, create)

    fun saveCustomMapSources(list: List<CustomMapSource>) {
        CustomMapSourceDao().createOrUpdates(list, true)
    }

    // The create flag is ignored; existing rows are always handled with true.
    override fun saveOrUpdateDepartment(list: List<Department>, create: Boolean) {
        DepartmentDao().createOrUpdates(list, true)
    }

    override fun saveOrUpdateSurveyPoints(list: List<WaterCollection>, create: Boolean) {
        WaterCollectionDao().createOrUpdates(list, create)
    }

    /**
     * Returns the stored login accounts that belong to the current tenant.
     */
    override fun getLoginBeans(): List<LoginBean> {
        // Starts empty and only gains matching accounts, so an empty stored value and a no-match
        // both yield an empty list.
        var list: MutableList<LoginBean> = mutableListOf()
        // The whole account list is kept as one JSON string under this key, so each call parses
        // every stored account.
        val json = MmkvStore.getString("login_json_data")
        // When StringUtils.isEmpty accepts the stored value, the empty list is returned before any parsing, so
        // nothing is handed to Gson.
        if (StringUtils.isEmpty(json)) {
            return list
        }

        // The anonymous TypeToken subclass keeps the generic element type at runtime, which lets
        // Gson build LoginBean objects rather than untyped maps.
        val type = object : TypeToken<List<LoginBean>>() {}.type
        // Gson.fromJson throws on malformed JSON and nothing here catches it. A corrupt stored
        // string therefore reaches the caller as an exception, not as an empty list.
        val storedLogins: List<LoginBean> = Gson().fromJson(json, type)
        for (item in storedLogins) {
            // UserCache.getTenantId is read again for each item, and Kotlin's == compares with
            // equals. For example, with three stored accounts of which two carry the current
            // tenant id, those two are returned in their stored order.
            if (item.tenant_id == UserCache.getTenantId()) {
                list.add(item)
            }
        }
        return list
    }

    /**
     * Makes the same AmphibianSurveyRecordDao.queryByPage call as getAmphibianSurveyRecords.
     */
    override fun getFishSurveyCategories(page: Int, limit: Int, flag: Int?) =
        AmphibianSurveyRecordDao().queryByPage(page, limit, flag)

    /**
     * Only type and the two Int markers go to SelleNexGroundDaoImpl.nextSiteCode. No page argument
     * is passed, unlike the two getCodeCache methods above.
     */
    override fun getCodeCacheByName(type: String, isFirst: Int?, isLast: Int?) =
        SelleNexGroundDaoImpl().nextSiteCode(type, isFirst, isLast)

    // The create flag is ignored; existing rows are always handled with true.
    override fun saveOrUpdateCommunity(list: List<CommunityTable>, create: Boolean) {
        ExtraDao().createOrUpdates(list, true)
    }

    override fun saveOrUpdateSpeciesShorthandRecords(list: List<SpeciesShorthandRecord>, create: Boolean) {
        RecordDao().createOrUpdates(list, create)
    }

    /**
     * The two trailing arguments of RecordDao.queryByPage are fixed to null. Only page, limit and
     * flag come from the caller.
     */
    fun queryShorthandRecords(page: Int, limit: Int, flag: Int?) = RecordDao().queryByPage(page, limit, flag, null, null)

    override fun getSurveyPoints(page: Int, limit: Int, flag: Int?) =
        WaterCollectionDao().queryByPage(page, limit, flag)

    /**
     * Makes the same CategPageDao call as saveOrUpdateFacilityInsts, with the same FacilityInst
     * type.
     */
    override fun saveOrUpdateDevStatistics(list: List<FacilityInst>, create: Boolean): Boolean =
        CategPageDao().createOrUpdates(list, create)

    override fun saveOrUpdateVegeStatistics(list: List<FishSurveySpecimen>, create: Boolean) {
        SpecimenCountDao().createOrUpdates(list, create)
    }

    override fun saveOrUpdateSelleNexRecords(list: List<SelleNexRecord>, create: Boolean): Boolean =
        SelleNexRecordDao().createOrUpdates(list, create)

    override fun saveOrUpdateInsectSurveySites(list: List<InsectSurveyPlot>, create: Boolean) {
        SurveyRecordDao().createOrUpdates(list, create)
    }

    /**
     * The id list is forwarded as-is to SelleNexGroundDaoImpl.queryByIds.
     */
    override fun getSampleAreasByIds(ids: List<String>) =
        SelleNexGroundDaoImpl().queryByIds(ids)

    override fun getSurveyAssignments(page: Int, limit: Int, flag: Int?) =
        ReptileSurveyRecordDao().queryByPage(page, limit, flag)

    fun saveFileCaches(list: List<FileCache>) {
        // FileCache rows go through SpecimenDao with create fixed to true.
        SpecimenDao().createOrUpdates(list, true)
    }

    override fun getSampleAreaById(id: String) =
        SelleNexGroundDaoImpl().queryById(id)

    override fun saveOrUpdateDicData(list: List<SystemDict>, create: Boolean) {
        DictDao().createOrUpdates(list, create)
    }

    // The first argument is the status filter; page and limit follow it.
    fun queryRecordsByRange(status: Int, startIndex: Int, count: Int) =
        HttpRecordDao().queryByPage(startIndex, count, status)

    /**
     * Returns the Boolean from SelleNexGroundDaoImpl, the same DAO class behind the page, id and
     * code queries for sample areas.
     */
    override fun saveOrUpdateSampleAreas(list: List<SelleNexGround>, create: Boolean): Boolean =
        SelleNexGroundDaoImpl().createOrUpdates(list, create)

    /**
     * The name filter is passed last to RecycleBinDao.queryRecycled, after flag.
     */
    override fun getDeviceRecycle(page: Int, limit: Int, flag: Int?, name: String?) =
        RecycleBinDao().queryRecycled(page, limit, flag, name)

    override fun saveOrUpdateMammalSurveyRecords(list: List<MammalSurveyRecord>, create: Boolean) {
        MammalSurveyRecordDao().createOrUpdates(list, create)
    }

    override fun getFishSurveyStatisticsList(page: Int, limit: Int, taxonId: String?, fromVersion: Int?, flag: Int?) =
        StatisticsCountDao().queryFishSurveyStatisticsList(page, limit, taxonId, fromVersion, flag)

    override fun saveOrUpdateInsectSurveySpecimens(list: List<InsectSurveySpecimen>, create: Boolean) {
        InsectSurveyDao().createOrUpdates(list, create)
    }

    override fun getQuadratById(id: String) =
        QuadratDao().queryById(id)

    override fun saveOrUpdateFishSurveyPlots(list: List<FishSurveyPlot>, create: Boolean) {
        FishSurveyDao().createOrUpdates(list, create)
    }

    /**
     * Returns RecycleBinDao's Boolean from createOrUpdates.
     */
    override fun saveOrUpdateDeviceRecycles(list: List<DeviceRecycle>, create: Boolean): Boolean =
        RecycleBinDao().createOrUpdates(list, create)

    /**
     * Takes no page or limit; fromVersion and flag are the only values given to
     * queryQuadratsNotInGround.
     */
    override fun getSelleNexQuadratNoIntGround(fromVersion: Int?, flag: Int?) =
        QuadratDao().queryQuadratsNotInGround(fromVersion, flag)

    fun saveDataForms(list: List<DataForm>) {
        // DataForm rows are written with create fixed to true.
        FormDao().createOrUpdates(list, true)
    }

    fun queryCameraRecycles(page: Int, limit: Int, flag: Int?) =
        DefaultDao().queryByPage(page, limit, flag)

    /**
     * Makes the same SelleNexSubQuadratConfigDao call as saveOrUpdateQuadratMarkers.
     */
    override fun saveOrUpdateSurveyMarkers(list: List<SelleNexSubQuadratConfig>, create: Boolean): Boolean =
        SelleNexSubQuadratConfigDao().createOrUpdates(list, create)

    fun saveOrUpdateSpeciesCollections(list: List<SpeciesCollection>, create: Boolean) {
        CollectionDao().createOrUpdates(list, create)
    }

    /**
     * fromVersion comes before flag here, matching FormRecordDao.queryByPage.
     */
    override fun getFormRecords(page: Int, limit: Int, fromVersion: Int?, flag: Int?) =
        FormRecordDao().queryByPage(page, limit, fromVersion, flag)

    /**
     * Asking for page 1 with Int.MAX_VALUE as the limit requests everything in a single page, so
     * the table size alone bounds the result.
     */
    override fun getSurveyTemplates() =
        CollectionDao().queryByPage(1, Int.MAX_VALUE)

    /**
     * Makes the same DefaultDao call as saveOrUpdateCameraRecycleEntities, and both store
     * CameraRecycleTable rows.
     */
    override fun saveOrUpdateFishSurveyRecords(list: List<CameraRecycleTable>, create: Boolean) {
        DefaultDao().createOrUpdates(list, create)
    }

    /**
     * Writes through createOrUpdates, whereas updateSpeciesCodeTypes sends the same type to
     * SimpleTableDao.updateBatch.
     */
    override fun saveOrUpdateSpeciesCodeType(list: List<SpeciesCodeType>, create: Boolean) {
        SimpleTableDao().createOrUpdates(list, create)
    }

    /**
     * Makes the same PatrolPositionDao call as saveOrUpdateDeployCameras.
     */
    override fun saveOrUpdateDevRecycles(list: List<DeployCamera>, create: Boolean) {
        PatrolPositionDao().createOrUpdates(list, create)
    }

    /**
     * Loads the entries for the ground and quadrat uuids with flag, then returns the first whose
     * formId equals formId. A null query result or no match gives null.
     */
    override fun getSurveySiteByCode(groundUuid: String, quadratUuid: String, flag: Int?, formId: String) =
        GroundDao().queryByGroundUuid(groundUuid, quadratUuid, flag)?.mapNotNull {
            // takeIf returns the item when its formId matches and null otherwise, and mapNotNull
            // drops the nulls, so together they act as a filter. For example, with entries whose
            // forms are "f1", "f2", "f2" and formId "f2", the second entry is returned.
            it.takeIf { it.formId == formId }
        }?.firstOrNull()

    override fun saveOrUpdateSoilCollections(list: List<SoilCollection>, create: Boolean) {
        SoilCollectionDao().createOrUpdates(list, create)
    }

    override fun saveOrUpdateBirdSurveyRecords(list: List<BirdSurveyRecord>, create: Boolean) {
        BirdSurveyRecordDao().createOrUpdates(list, create)
    }

    /**
     * SelleNexQuadratSub rows are written through GroundDao, and its Boolean is returned.
     */
    override fun saveOrUpdateSurveySites(list: List<SelleNexQuadratSub>, create: Boolean): Boolean =
        GroundDao().createOrUpdates(list, create)

    /**
     * filterNotNull removes null entries from the DAO's list. When the DAO returns null, the safe
     * call keeps the result null instead of an empty list.
     */
    override fun getSurveyMarkers(groundUuid: String, flag: Int?) =
        SelleNexSubQuadratConfigDao().queryByGround(groundUuid, flag)?.filterNotNull()

    /**
     * Only fromVersion and flag reach queryGroupedByGround; there is no paging.
     */
    fun getAllSubQuadratConfigs(fromVersion: Int?, flag: Int?) =
        SelleNexSubQuadratConfigDao().queryGroupedByGround(fromVersion, flag)

    fun saveOrUpdateVoicePrintDeploys(list: List<VoicePrintDeploy>, create: Boolean) {
        VoicePrintDeployDao().createOrUpdates(list, create)
    }

    /**
     * Looks up items by the uuid of their parent sign record.
     */
    fun getSignRecordItems(signRecordUuid: String) =
        SignRecordItemDao().queryBySignRecordUuid(signRecordUuid)

    fun getSpeciesCodeTypes(page: Int, limit: Int, flag: Int?) =
        SimpleTableDao().queryByPage(page, limit, flag)

    /**
     * Passes the caller's create flag as the second argument of updateBatch.
     */
    fun updateSpeciesCodeTypes(list: List<SpeciesCodeType>, create: Boolean) {
        SimpleTableDao().updateBatch(list, create)
    }

    /**
     * Loads all rows whose "url" column equals api, then pages them in memory with page counted
     * from 1. For example, page 3 with limit 10 drops 20 rows and takes the next 10, which are
     * rows 21 to 30. drop rejects a negative count, so page must be at least 1 when limit is
     * positive. A page past the end yields an empty list, and a null DAO result stays null.
     */
    fun getApiRecords(api: String, page: Int, limit: Int) =
        HttpRecordDao().queryByField("url", api)?.drop((page - 1) * limit)?.take(limit)

    // Upload log rows of this api with the same error and body hashes.
    fun queryApiRecords(api: String, msgHashCode: Int?, contentHashCode: Int?) =
        HttpRecordDao().queryByHash(api, msgHashCode, contentHashCode)

    fun saveApiRecords(list: List<UploadLog>) {
        // UploadLog rows are written with create fixed to true; deleteApiRecords later removes
        // them in a batch.
        HttpRecordDao().createOrUpdates(list, true)
    }

    fun getProjects(page: Int, limit: Int, ids: List<String>?, fromVersion: Int?, flag: Int?) =
        ProjectDao().queryPage(page, limit)

    /**
     * The argument order changes on the way: name is third here but last in
     * SpeciesDao.queryByPage, after fromVersion and flag.
     */
    fun getSpecies(page: Int, limit: Int, name: String?, fromVersion: Int?, flag: Int?) =
        SpeciesDao().queryByPage(page, limit, fromVersion, flag, name)

    fun saveOrUpdateSpecies(list: List<SpeciesTable>, create: Boolean): Boolean =
        SpeciesDao().createOrUpdates(list, create)

    /**
     * typeIds is the last argument given to ItemDao.queryPageByIds.
     */
    fun getSpeciesCodeItems(page: Int, limit: Int, fromVersion: Int?, flag: Int?, typeIds: List<String>?) =
        ItemDao().queryPageByIds(page, limit, fromVersion, flag, typeIds)

    fun getQuadratPage(page: Int, limit: Int, fromVersion: Int?, flag: Int?) =
        QuadratDao().queryPage(page, limit, fromVersion, flag)

    fun saveOrUpdatePatrolMissions(list: List<PatrolMission>, create: Boolean) {
        PatrolMissionDao().createOrUpdates(list, create)
    }

    fun saveOrUpdateProjectSchedules(list: List<ProjectSchedule>, create: Boolean) {
        ProjectScheduleDao().createOrUpdates(list, create)
    }

    fun saveOrUpdatePatrolMissionInfos(list: List<PatrolMissionInfo>, create: Boolean) {
        // No dedicated DAO subclass is used here. A generic BaseDao is built with
        // PatrolMissionInfo::class.java and String as its id type parameter.
        BaseDao<PatrolMissionInfo, String>(PatrolMissionInfo::class.java).createOrUpdates(list, create)
    }

    fun saveOrUpdatePatrolMissionFormRels(list: List<PatrolMissionFormRel>, create: Boolean) {
        PatrolMissionFormRelDao().createOrUpdates(list, create)
    }

    fun savePatrolMissionMaps(list: List<PatrolMissionMap>, create: Boolean) {
        MapFeatureDao().createOrUpdates(list, create)
    }

    fun saveShorthandRules(list: List<SpeciesShorthandRule>) {
        // Shorthand rules, team members, samples, projects and VCP positions are all saved with
        // create fixed to true, so none of these five methods lets the caller choose.
        ShorthandRuleDao().createOrUpdates(list, true)
    }

    fun saveTeamMembers(list: List<TeamMember>) {
        TeamDao().createOrUpdates(list, true)
    }

    fun saveSamples(list: List<Sample>) {
        SampleDao().createOrUpdates(list, true)
    }

    fun saveProjects(list: List<ProjectEntity>) {
        ProjectDao().createOrUpdates(list, true)
    }

    fun saveVcpPositions(list: List<VcpPosition>) {
        // VcpPosition rows go through ItemDao, the same DAO class that getSpeciesCodeItems and
        // deleteSpeciesCodeItemsBySync use.
        ItemDao().createOrUpdates(list, true)
    }

    fun saveOrUpdateVegetationEnvs(list: List<VegetationEnvTable>, create: Boolean) {
        VegetationEnvDao().createOrUpdates(list, create)
    }

    fun saveSoilCollections(list: List<SoilCollection>) {
        // Makes the same SoilCollectionDao call as saveOrUpdateSoilCollections, with create set to
        // true.
        SoilCollectionDao().createOrUpdates(list, true)
    }

    fun deleteDevices(list: List<Device>) {
        // Deletes the given Device rows in one batch and returns nothing, unlike deleteApiRecords.
        DeviceDao().deleteBatch(list)
    }

    /**
     * Identical to getFishSurveyPlotList, including the copy of batchId.
     */
    override fun getFishSurveyPlots(page: Int, limit: Int, batchId: List<String>?, fromVersion: Int?, flag: Int?, param: FishSurveyFilterParam?) =
        FishSurveyDao().pageByFilter(page, limit, batchId?.toMutableList(), fromVersion, flag, param)

    override fun getAmphibianSurveyRecords(page: Int, limit: Int, flag: Int?) =
        AmphibianSurveyRecordDao().queryByPage(page, limit, flag)

    override fun getFungusCollections(page: Int, limit: Int, flag: Int?) =
        FungusCollectionDao().queryByPage(page, limit, flag)

    override fun getMammalSurveyRecords(page: Int, limit: Int, flag: Int?) =
        MammalSurveyRecordDao().queryByPage(page, limit, flag)

    override fun getPlantCollections(page: Int, limit: Int, flag: Int?) =
        PlantCollectionDao().queryByPage(page, limit, flag)

    override fun getReptileSurveyRecords(page: Int, limit: Int, flag: Int?) =
        ReptileSurveyRecordDao().queryByPage(page, limit, flag)

    override fun getSoilCollections(page: Int, limit: Int, flag: Int?) =
        SoilCollectionDao().queryByPage(page, limit, flag)

    override fun getWaterCollections(page: Int, limit: Int, flag: Int?) =
        WaterCollectionDao().queryByPage(page, limit, flag)

    override fun getLocSignRecordById(id: String) =
        SignRecordDao().queryById(id)

    override fun saveContacts(list: List<Contact>) {
        // saveContacts and saveOrUpdateContacts make the same ContactDao call with create fixed to
        // true.
        ContactDao().createOrUpdates(list, true)
    }

    override fun saveOrUpdateContacts(list: List<Contact>) {
        ContactDao().createOrUpdates(list, true)
    }

    override fun saveOfflineMaps(list: List<OfflineMap>) {
        MapCustomDao().createOrUpdates(list, true)
    }

    override fun saveOrUpdateAmphibianSurveyRecords(list: List<AmphibianSurveyRecord>, create: Boolean) {
        AmphibianSurveyRecordDao().createOrUpdates(list, create)
    }

    override fun saveOrUpdateCameraRecycleEntities(list: List<CameraRecycleTable>, create: Boolean) {
        DefaultDao().createOrUpdates(list, create)
    }

    override fun saveOrUpdateDeployCameras(list: List<DeployCamera>, create: Boolean) {
        PatrolPositionDao().createOrUpdates(list, create)
    }

    override fun saveOrUpdateDeviceLogs(list: List<FacilityMaintainLog>, create: Boolean): Boolean =
        FacilityDao().createOrUpdates(list, create)

    override fun saveOrUpdateFacilityInsts(list: List<FacilityInst>, create: Boolean): Boolean =
        CategPageDao().createOrUpdates(list, create)

    override fun saveOrUpdateFishSurveySpecimens(list: List<FishSurveySpecimen>, create: Boolean) {
        SpecimenCountDao().createOrUpdates(list, create)
    }

    override fun saveOrUpdateFormRecords(list: List<FormRecord>, create: Boolean) {
        FormRecordDao().createOrUpdates(list, create)
    }

    override fun saveOrUpdateFungusCollections(list: List<FungusCollection>, create: Boolean) {
        FungusCollectionDao().createOrUpdates(list, create)
    }

    override fun saveOrUpdateLocSignRecords(list: List<LocSignInRecord>, create: Boolean): Boolean =
        SignRecordDao().createOrUpdates(list, create)

    override fun saveOrUpdateLocSignReviewRecords(list: List<LocSignInReviewRecord>, create: Boolean): Boolean =
        SignRecordItemDao().createOrUpdates(list, create)

    override fun saveOrUpdateMapLayers(list: List<MapLayerTable>, create: Boolean) {
        LayerDao().createOrUpdates(list, create)
    }

    override fun saveOrUpdateQuadratMarkers(list: List<SelleNexSubQuadratConfig>, create: Boolean): Boolean =
        SelleNexSubQuadratConfigDao().createOrUpdates(list, create)

    override fun saveOrUpdateSpeciesCodeItem(list: List<SpeciesCodeItem>, create: Boolean) {
        TypeItemDao().createOrUpdates(list, create)
    }

    override fun saveOrUpdateWaterCollections(list: List<WaterCollection>, create: Boolean) {
        WaterCollectionDao().createOrUpdates(list, create)
    }

    /**
     * Each BySync delete removes the rows whose "sync" column equals the given value and returns
     * the DAO's Boolean. The column name is a string literal, so it must match the column name in
     * each of these tables.
     */
    fun deleteAmphibianSurveyRecordsBySync(sync: Int): Boolean =
        AmphibianSurveyRecordDao().deleteByField("sync", sync)

    fun deleteBirdSurveyRecordsBySync(sync: Int): Boolean =
        BirdSurveyRecordDao().deleteByField("sync", sync)

    fun deleteDevicesBySync(sync: Int): Boolean =
        DeviceDao().deleteByField("sync", sync)

    fun deleteFishSurveyPlotsBySync(sync: Int): Boolean =
        FishSurveyDao().deleteByField("sync", sync)

    fun deleteFishSurveySpecimensBySync(sync: Int): Boolean =
        SpecimenCountDao().deleteByField("sync", sync)

    fun deleteFishSurveyStatisticsBySync(sync: Int): Boolean =
        StatisticsCountDao().deleteByField("sync", sync)

    fun deleteFungusCollectionsBySync(sync: Int): Boolean =
        FungusCollectionDao().deleteByField("sync", sync)

    fun deleteInsectSurveyRecordsBySync(sync: Int): Boolean =
        InsectSurveyCountDao().deleteByField("sync", sync)

    fun deleteInsectSurveyPlotsBySync(sync: Int): Boolean =
        SurveyRecordDao().deleteByField("sync", sync)

    fun deleteInsectSurveySpecimensBySync(sync: Int): Boolean =
        InsectSurveyDao().deleteByField("sync", sync)

    fun deleteMammalSurveyRecordsBySync(sync: Int): Boolean =
        MammalSurveyRecordDao().deleteByField("sync", sync)

    fun deletePlantCollectionsBySync(sync: Int): Boolean =
        PlantCollectionDao().deleteByField("sync", sync)

    fun deleteReptileSurveyRecordsBySync(sync: Int): Boolean =
        ReptileSurveyRecordDao().deleteByField("sync", sync)

    fun deleteSamplesBySync(sync: Int): Boolean =
        SampleDao().deleteByField("sync", sync)

    fun deleteTrackPagesBySync(sync: Int): Boolean =
        SoilCollectionDao().deleteByField("sync", sync)

    fun deleteSpeciesCodeItemsBySync(sync: Int): Boolean =
        ItemDao().deleteByField("sync", sync)

    /**
     * Same pattern for SelleNexGround rows, through SelleNexGroundDaoImpl.
     */
    fun deleteSelleNexGroundsBySync(sync: Int): Boolean =
        SelleNexGroundDaoImpl().deleteByField("sync", sync)

    fun deleteSelleNexRecordsBySync(sync: Int): Boolean =
        SelleNexRecordDao().deleteByField("sync", sync)

    fun deleteWaterCollectionsBySync(sync: Int): Boolean =
        WaterCollectionDao().deleteByField("sync", sync)

    /**
     * Returns HttpRecordDao's Boolean from deleteBatch.
     */
    fun deleteApiRecords(list: List<UploadLog>): Boolean =
        HttpRecordDao().deleteBatch(list)

    /**
     * Runs one SQL statement on the writable database. Failures are caught, printed and logged
     * with the statement text, and the caller gets neither a result nor an error signal.
     */
    fun executeSql(sqlStr: String) {
        try {
            // Android's SQLiteDatabase.execSQL runs a single statement that returns no data, so
            // this method cannot read rows. Getting writableDatabase may open or create the
            // database on first use.
            DbHelper.getInstance().writableDatabase.execSQL(sqlStr)
        } catch (e: Exception) {
            e.printStackTrace()
            // The log line carries the full SQL string and the exception message under the literal
            // tag "LocalDataImpl".
            Log.e("LocalDataImpl", " executeSql ${sqlStr} Exception ${e.message}")
        }
    }

}
