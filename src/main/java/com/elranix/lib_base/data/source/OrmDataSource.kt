/*
 * Declares the local persistence contract for ORM table rows: paged getters that take page number
 * and size plus nullable filters and return a nullable list, lookups by id that return a nullable
 * row, and batch saveOrUpdate methods that take a list plus a Boolean mode flag. Some write
 * methods return a Boolean outcome and others return nothing, so a caller can check success only
 * where the signature returns Boolean. Default arguments declared here apply to every call made
 * through the interface, because Kotlin overrides cannot redeclare them.
 */
package com.elranix.lib_base.data.source

import com.elranix.lib_base.data.bean.CodeCache
import com.elranix.lib_base.data.bean.FishSurveyFilterParam
import com.elranix.lib_base.data.bean.LoginBean
import com.elranix.lib_base.data.ormlite_db.table.AmphibianSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.BirdSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.CameraRecycleTable
import com.elranix.lib_base.data.ormlite_db.table.CommunityTable
import com.elranix.lib_base.data.ormlite_db.table.Contact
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
import com.elranix.lib_base.data.ormlite_db.table.PlantCollection
import com.elranix.lib_base.data.ormlite_db.table.ReptileSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.SoilCollection
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCodeItem
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCodeType
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCollection
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRecord
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.ormlite_db.table.SelleNexGround
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadrat
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadratSub
import com.elranix.lib_base.data.ormlite_db.table.SelleNexRecord
import com.elranix.lib_base.data.ormlite_db.table.SelleNexSubQuadratConfig
import com.elranix.lib_base.data.ormlite_db.table.WaterCollection

/**
 * A null list from a getter is a different value from an empty list, so callers must handle both
 * before iterating.
 */
interface OrmDataSource {
    /**
     * Takes only the list, with no mode flag and no result; saveOrUpdateContacts accepts the same
     * element type under another name, so changing one leaves the other as it was.
     */
    fun saveContacts(list: List<Contact>)

    /**
     * type and bizcode have no default, so every caller must pass them, even if only as null; the
     * time range and the five id lists default to null and can be left out.
     */
    fun getLocSignRecords(
        pageNum: Int,
        pageSize: Int,
        type: Int?,
        bizcode: Int?,
        beginTime: Long? = null,
        endTime: Long? = null,
        orgIds: List<String>? = null,
        regionIds: List<String>? = null,
        placeCodes: List<String>? = null,
        userIds: List<String>? = null,
        osIds: List<String>? = null
    ): List<LocSignInRecord>?

    fun getToken(): String

    /**
     * Leaving out isOrganization passes true, so saveOrUpdateCommunity(rows) is the same call as
     * saveOrUpdateCommunity(rows, true).
     */
    fun saveOrUpdateCommunity(records: List<CommunityTable>, isOrganization: Boolean = true)
    /**
     * Takes only the list, with no mode flag and no return value to check.
     */
    fun saveOfflineMaps(list: List<OfflineMap>)

    /**
     * This is the shape the species getters share: pageNum and pageSize are required, bizcode is a
     * nullable Int with no default, and the result may be null.
     */
    fun getBirdSurveyRecords(
        pageNum: Int,
        pageSize: Int,
        bizcode: Int?
    ): List<BirdSurveyRecord>?

    fun saveOrUpdateCameraRecycleEntities(
        list: List<CameraRecycleTable>,
        local: Boolean
    )

    /**
     * local has no default, so each caller must choose it explicitly; with no return value, a
     * caller cannot check the outcome of the write from the result.
     */
    fun saveOrUpdateBirdSurveyRecords(
        list: List<BirdSurveyRecord>,
        local: Boolean
    )

    /**
     * Same list-plus-local shape as the other survey writers, with no return value.
     */
    fun saveOrUpdateDeviceRecords(list: List<Device>, local: Boolean)

    /**
     * Unlike the paged getters, this returns a non-null list, so callers need no null check.
     */
    fun getLoginBeans(): List<LoginBean>

    /**
     * Defaults give page 1 of size 100. For example, getDevices(placeCodes = null) requests page
     * 1, 100 rows, with filterOnline false and all other filters null. placeCodes is nullable but
     * has no default, so it must always be named or passed.
     */
    fun getDevices(
        pageNum: Int = 1,
        pageSize: Int = 100,
        placeCodes: List<String>?,
        filterOnline: Boolean = false,
        assetType: Int? = null,
        onOff: Int? = null,
        osId: String? = null,
        communityids: List<String>? = null
    ): List<Device>?

    fun getReptileSurveyRecords(
        pageNum: Int,
        pageSize: Int,
        bizcode: Int?
    ): List<ReptileSurveyRecord>?

    fun getWaterCollections(
        pageNum: Int,
        pageSize: Int,
        bizcode: Int?
    ): List<WaterCollection>?

    fun getInsectSurveyRecordList(pageNum: Int, pageSize: Int, bizcode: String? = null, bizcode1: Int? = null, bizcode2: Int? = null): List<InsectSurveyRecord>?

    fun getFishSurveyPlots(
        pageIndex: Int,
        pageSize: Int,
        siteOfCarrierIds: List<String>? = null,
        recyclebleCode: Int? = null,
        taskStatusCode: Int? = null,
        params: FishSurveyFilterParam? = null
    ): List<FishSurveyPlot>?

    fun getFishSurveySpecimenList(
        pageIndex: Int,
        pageSize: Int,
        recyclebleCode: String? = null,
        obtainmentStatusCode: Int? = null,
        doubleConfirmCode: Int? = null
    ): List<FishSurveySpecimen>?

    fun getFishSurveyStatisticsList(
        pageIndex: Int,
        pageSize: Int,
        recyclebleCode: String? = null,
        obtainmentStatusCode: Int? = null,
        doubleConfirmCode: Int? = null
    ): List<FishSurveyStatistics>?

    fun saveOrUpdateSpeciesCodeType(list: List<SpeciesCodeType>, flush: Boolean = false)

    /**
     * flush defaults to false, the same as saveOrUpdateSpeciesCodeType above, so omitting it gives
     * the same mode for both tables.
     */
    fun saveOrUpdateSpeciesCodeItem(list: List<SpeciesCodeItem>, flush: Boolean = false)

    /**
     * Returns a non-null CodeCache rather than a nullable list; getCodeCacheByKeys has the same
     * six parameters in the same order, so positional arguments fit either method.
     */
    fun getCodeCacheByParams(
        speciesTypeCode: String?,
        dictandSpecies: String?,
        code: String?,
        lastTime: Int?,
        limit: Int?,
        current: Int?
    ): CodeCache

    /**
     * Takes the same element type as saveContacts but is a separate method, with no flag and no
     * result.
     */
    fun saveOrUpdateContacts(list: List<Contact>)

    /**
     * Same list-plus-local write shape as the bird and device writers above.
     */
    fun saveOrUpdatePlantCollections(list: List<PlantCollection>, local: Boolean)

    /**
     * Same list-plus-local write shape; nothing is returned.
     */
    fun saveOrUpdateReptileSurveyRecords(
        list: List<ReptileSurveyRecord>,
        local: Boolean
    )

    /**
     * Same list-plus-local write shape; nothing is returned.
     */
    fun saveOrUpdateSoilCollections(
        list: List<SoilCollection>,
        local: Boolean
    )

    /**
     * Same paged shape as the bird and reptile getters.
     */
    fun getMammalSurveyRecords(
        pageNum: Int,
        pageSize: Int,
        bizcode: Int?
    ): List<MammalSurveyRecord>?

    fun getQuadrats(planningModeId: String, bizcode: Int?): List<SelleNexQuadrat>?

    fun getPlantCollections(
        pageNum: Int,
        pageSize: Int,
        bizcode: Int?
    ): List<PlantCollection>?

    fun saveOrUpdateMammalSurveyRecords(list: List<MammalSurveyRecord>, flush: Boolean)

    /**
     * Same list-plus-local write shape; nothing is returned.
     */
    fun saveOrUpdateMapLayers(list: List<MapLayerTable>, local: Boolean)

    fun getFungusCollections(
        pageNum: Int,
        pageSize: Int,
        bizcode: Int?
    ): List<FungusCollection>?

    fun saveOrUpdateFungusCollections(list: List<FungusCollection>, local: Boolean)

    /**
     * The first three bizcode filters are Strings and the last three are Ints, all defaulting to
     * null; a positional call must keep this order, so named arguments are the clearer choice.
     */
    fun getSelleNexRecord(
        pageNum: Int,
        pageSize: Int,
        bizcode: String? = null,
        bizcode1: String? = null,
        bizcode2: String? = null,
        bizcode3: Int? = null,
        bizcode4: Int? = null,
        bizcode5: Int? = null
    ): List<SelleNexRecord>?

    fun getSelleNexRecordById(id: String): SelleNexRecord?

    fun saveOrUpdateSelleNexRecords(list: List<SelleNexRecord>, local: Boolean): Boolean

    /**
     * Same list-plus-local write shape, with no result to check.
     */
    fun saveOrUpdateFishSurveyPlots(list: List<FishSurveyPlot>, local: Boolean)

    /**
     * Same list-plus-local write shape, with no result to check.
     */
    fun saveOrUpdateFishSurveySpecimens(list: List<FishSurveySpecimen>, local: Boolean)

    /**
     * Same list-plus-local write shape, with no result to check.
     */
    fun saveOrUpdateDeployCameras(list: List<DeployCamera>, local: Boolean)

    /**
     * Same list-plus-local write shape, with no result to check.
     */
    fun saveOrUpdateFishSurveyStatistics(
        list: List<FishSurveyStatistics>,
        local: Boolean
    )


    /**
     * Returns null when there is no row to give back, so callers must handle the null case.
     */
    fun getLocSignRecordById(id: String): LocSignInRecord?

    fun getSurveyTemplates(): List<SpeciesCollection>?

    fun getInsectSurveySites(
        pageIndex: Int,
        pageSize: Int,
        siteOfCarrierIds: List<String>? = null,
        recyclebleCode: Int? = null,
        taskStatusCode: Int? = null,
        params: FishSurveyFilterParam? = null
    ): List<InsectSurveyPlot>?

    fun saveOrUpdateInsectSurveySites(list: List<InsectSurveyPlot>, local: Boolean)

    /**
     * bizcode is a String while bizcode1 and bizcode2 are Ints, the same mix as
     * getInsectSurveyRecordList.
     */
    fun getInsectSurveySpecimenList(
        pageIndex: Int,
        pageSize: Int,
        bizcode: String? = null,
        bizcode1: Int? = null,
        bizcode2: Int? = null
    ): List<InsectSurveySpecimen>?

    fun saveOrUpdateInsectSurveyRecords(list: List<InsectSurveyRecord>, local: Boolean)

    /**
     * The result is nullable, so callers must handle a missing quadrat.
     */
    fun getQuadratById(templateQuadratId: String): SelleNexQuadrat?

    fun getSelleNexSampleArea(
        pageNum: Int,
        pageSize: Int,
        bizcode1: Int? = null,
        bizcode2: Int? = null,
        bizcode3: String? = null
    ): List<SelleNexGround>?

    fun getSampleAreaById(sampleGroundId: String): SelleNexGround?

    fun getSampleAreasByIds(sampleGroundIds: List<String>): List<SelleNexGround>?

    fun getAmphibianSurveyRecords(
        pageIndex: Int,
        pageSize: Int,
        recyclebleCode: Int?
    ): List<AmphibianSurveyRecord>?

    fun saveOrUpdateAmphibianSurveyRecords(list: List<AmphibianSurveyRecord>, local: Boolean)

    /**
     * Same paged shape as the other collection getters.
     */
    fun getSoilCollections(
        pageNum: Int,
        pageSize: Int,
        bizcode: Int?
    ): List<SoilCollection>?

    fun getSurveyMarkers(templateId: String, type: Int?): List<SelleNexSubQuadratConfig>?

    fun getSurveySiteByCode(siteOfCarrierCode:String,siteOfCarrierName:String,bizCode:Int?,osId:String):SelleNexQuadratSub?

    fun getCodeCacheByKeys(speciesTypeCode:String?,dictandSpecies:String?,code:String?,lastTime:Int?,limit:Int?,current:Int?): CodeCache

    /**
     * Both filters default to null, so getSelleNexQuadratNoIntGround() is a valid call with no
     * arguments.
     */
    fun getSelleNexQuadratNoIntGround(bizCode: Int? = null, assignmentCycleCode: Int? = null): List<SelleNexQuadrat>?
    fun getSurveySites(
        communityId: String?,
        bizCode: Int?,
        assignmentCycleCode: Int?
    ): List<SelleNexQuadratSub>?

    fun getTrackEntities(pageNum: Int, pageSize: Int, syncState: SyncState?, deleteStatus: DeleteStatus?): List<TrackEntity2>?

    fun getFormRecords(
        pageIndex: Int,
        pageSize: Int,
        type: Int?,
        status: Int?
    ): List<FormRecord>?

    fun saveOrUpdateFormRecords(list: List<FormRecord>, local: Boolean)

    /**
     * Same list-plus-local write shape, with no result to check.
     */
    fun saveOrUpdateInsectSurveySpecimens(list: List<InsectSurveySpecimen>, local: Boolean)

    /**
     * Returns a Boolean, so unlike the Unit writers above, the caller can branch on the outcome.
     */
    fun saveOrUpdateSurveySites(list: List<SelleNexQuadratSub>, local: Boolean): Boolean

    /**
     * Same list-plus-local write shape, with no result to check.
     */
    fun saveOrUpdateWaterCollections(list: List<WaterCollection>, local: Boolean)
    /**
     * The flag is named organize rather than local, so a named argument must use that name; the
     * result is a Boolean.
     */
    fun saveOrUpdateQuadratMarkers(
        list: List<SelleNexSubQuadratConfig>,
        organize: Boolean
    ): Boolean

    /**
     * Returns a Boolean outcome for the caller to check.
     */
    fun saveOrUpdateSampleAreas(list: List<SelleNexGround>, local: Boolean): Boolean
    /**
     * Returns a Boolean outcome for the caller to check.
     */
    fun saveOrUpdateLocSignRecords(list: List<LocSignInRecord>, local: Boolean): Boolean

    /**
     * Returns a Boolean outcome for the caller to check.
     */
    fun saveOrUpdateDeviceLogs(list: List<FacilityMaintainLog>, local: Boolean): Boolean
    /**
     * Returns a Boolean outcome for the caller to check.
     */
    fun saveOrUpdateDeviceRecycles(list: List<DeviceRecycle>, local: Boolean): Boolean
    /**
     * date is a String rather than a Long timestamp, and it defaults to null along with bizcode.
     */
    fun getDeviceRecycle(
        pageIndex: Int,
        pageSize: Int,
        bizcode: Int? = null,
        date: String? = null
    ): List<DeviceRecycle>?

    fun saveOrUpdateQuadrats(list: List<SelleNexQuadrat>, local: Boolean): Boolean
    /**
     * Returns a Boolean outcome for the caller to check.
     */
    fun saveOrUpdateLocSignReviewRecords(list: List<LocSignInReviewRecord>, local: Boolean): Boolean
    /**
     * name is non-null and has no default, so every call must supply it.
     */
    fun getCodeCacheByName(name: String, lastTime: Int?, limit: Int?): CodeCache
    /**
     * Returns a Boolean outcome for the caller to check.
     */
    fun saveOrUpdateFacilityInsts(list: List<FacilityInst>, local: Boolean): Boolean

    /**
     * Same list-plus-local write shape, with no result to check.
     */
    fun saveOrUpdateSpeciesShorthandRecords(list: List<SpeciesShorthandRecord>, local: Boolean)

    /**
     * clear defaults to true, so a call that leaves it out runs in clear mode.
     */
    fun saveOrUpdateDicData(dicList: List<SystemDict>, clear: Boolean = true)

    /**
     * clear defaults to true, as it does for the dictionary data.
     */
    fun saveOrUpdateDepartment(list: List<Department>, clear: Boolean = true)

    /**
     * Here clear defaults to false, the reverse of the neighbouring writers, so omitting it gives
     * a different mode than it does for departments or device types.
     */
    fun saveOrUpdateDeploy(list: List<DeployTable>, clear: Boolean = false)

    /**
     * clear defaults to true.
     */
    fun saveOrUpdateDevMode(list: List<DevModel>, clear: Boolean = true)

    /**
     * clear defaults to true.
     */
    fun saveOrUpdateDevType(list: List<DevType>, clear: Boolean = true)

    // Members LocalDataImpl implements and DataRepository calls through this interface.
    fun getDeviceById(id: String): LocSignInRecord?

    fun getFishSurveyCategories(page: Int, limit: Int, flag: Int?): List<AmphibianSurveyRecord>?

    fun getFishSurveyPlotItems(page: Int, limit: Int, fromVersion: Int?): List<SoilCollection>?

    fun getFishSurveyPlotList(page: Int, limit: Int, batchId: List<String>?, fromVersion: Int?, flag: Int?, param: FishSurveyFilterParam?): List<FishSurveyPlot>?

    fun getInsectSurveyRecords(page: Int, limit: Int, flag: Int?): List<PlantCollection>?

    fun getInsectSurveySpecimens(page: Int, limit: Int, flag: Int?): List<MammalSurveyRecord>?

    fun getSelleNexQuadrats(page: Int, limit: Int, flag: Int?): List<FungusCollection>?

    fun getSurveyAssignments(page: Int, limit: Int, flag: Int?): List<ReptileSurveyRecord>?

    fun getSurveyPoints(page: Int, limit: Int, flag: Int?): List<WaterCollection>?

    fun saveCommunityLinks(list: List<OfflineMap>)

    /**
     * Takes a bare list, with no flag and no result.
     */
    fun saveLocSignRecords(list: List<Contact>)

    /**
     * This group names its flag create rather than local; this one returns nothing.
     */
    fun saveOrUpdateDevRecycles(list: List<DeployCamera>, create: Boolean)

    /**
     * Returns a Boolean outcome for the caller to check.
     */
    fun saveOrUpdateDevSpecimens(list: List<FacilityMaintainLog>, create: Boolean): Boolean

    /**
     * Returns a Boolean outcome for the caller to check.
     */
    fun saveOrUpdateDevStatistics(list: List<FacilityInst>, create: Boolean): Boolean

    /**
     * Returns a Boolean outcome for the caller to check.
     */
    fun saveOrUpdateDevices(list: List<LocSignInRecord>, create: Boolean): Boolean

    /**
     * Returns nothing, so its outcome cannot be checked from the result.
     */
    fun saveOrUpdateFishSurveyRecords(list: List<CameraRecycleTable>, create: Boolean)

    fun saveOrUpdateSurveyAreas(list: List<FormRecord>, create: Boolean)

    /**
     * Returns nothing, so its outcome cannot be checked from the result.
     */
    fun saveOrUpdateSurveyCategories(list: List<AmphibianSurveyRecord>, create: Boolean)

    /**
     * Returns a Boolean outcome for the caller to check.
     */
    fun saveOrUpdateSurveyHistories(list: List<LocSignInReviewRecord>, create: Boolean): Boolean

    /**
     * Returns a Boolean outcome for the caller to check.
     */
    fun saveOrUpdateSurveyMarkers(list: List<SelleNexSubQuadratConfig>, create: Boolean): Boolean

    fun saveOrUpdateSurveyPoints(list: List<WaterCollection>, create: Boolean)

    fun saveOrUpdateVegeQuadrats(list: List<FungusCollection>, create: Boolean)

    fun saveOrUpdateVegeStatistics(list: List<FishSurveySpecimen>, create: Boolean)

    fun saveOrUpdateVegeSurveys(list: List<MapLayerTable>, create: Boolean)

    /**
     * Takes a bare list, with no flag and no result.
     */
    fun saveSpeciesCodeSamples(list: List<Contact>)

}
