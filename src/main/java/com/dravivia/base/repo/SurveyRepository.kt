/*
 * Routes survey data between a local store (LocalDataImpl) and a remote HTTP source (HttpDataImpl
 * over the Retrofit ApiService). Local methods run synchronously and return nullable lists or
 * Booleans. Remote methods return RxJava Observables wrapping BaseBean responses, and every one
 * takes token and bladeAuth and forwards them unchanged. Both sources are created lazily on first
 * use, so code that only touches local data never builds the Retrofit service. No method reshapes
 * data: each forwards its arguments, sometimes filling fixed paging or filter values, and
 * clearLocalCaches runs a fixed series of deletions with sync value 0.
 */
package com.dravivia.base.repo

import app.dao.QuadratDao
import app.api.ApiService
import app.net.RetrofitClient
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.AmphibianSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.BirdSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.FishSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.FishSurveySpecimenDTO
import com.elranix.lib_base.data.bean.DTO.FishSurveyStatisticsDTO
import com.elranix.lib_base.data.bean.DTO.FungusCollectionDTO
import com.elranix.lib_base.data.bean.DTO.InsectSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.InsectSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.InsectSurveySpecimenDTO
import com.elranix.lib_base.data.bean.DTO.MammalSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionDTO
import com.elranix.lib_base.data.bean.DTO.ReptileSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.SoilCollectionDTO
import com.elranix.lib_base.data.bean.DTO.VegeGroundDTO
import com.elranix.lib_base.data.bean.DTO.VegeGroundVO
import com.elranix.lib_base.data.bean.DTO.SelleNexGroundDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexQuadratDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexQuadratSubDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexRecordDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexSubQuadratConfigDTO
import com.elranix.lib_base.data.bean.DTO.WaterCollectionDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.AmphibianSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.BirdSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyPlot
import com.elranix.lib_base.data.ormlite_db.table.FishSurveySpecimen
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyStatistics
import com.elranix.lib_base.data.ormlite_db.table.FungusCollection
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveyPlot
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveySpecimen
import com.elranix.lib_base.data.ormlite_db.table.MammalSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.PlantCollection
import com.elranix.lib_base.data.ormlite_db.table.ReptileSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.SoilCollection
import com.elranix.lib_base.data.ormlite_db.table.SelleNexGround
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadrat
import com.elranix.lib_base.data.ormlite_db.table.SelleNexQuadratSub
import com.elranix.lib_base.data.ormlite_db.table.SelleNexRecord
import com.elranix.lib_base.data.ormlite_db.table.SelleNexSubQuadratConfig
import com.elranix.lib_base.data.ormlite_db.table.WaterCollection
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.mvvm.repo.IDataRepository
import io.reactivex.Observable

/**
 * Implements IDataRepository and holds no state apart from the two lazily built sources, so every
 * method's result depends only on its arguments and on what those sources return.
 */
class SurveyRepository : IDataRepository {

    /**
     * Built once, on first access by any upload, fetch or delete method, from
     * RetrofitClient.retrofit(); later calls reuse this instance, and the default Kotlin lazy
     * initialises it under a lock.
     */
    private val remoteSource: HttpDataImpl by lazy {
        HttpDataImpl(
            RetrofitClient.retrofit().create(
                ApiService::class.java
            )
        )
    }

    /**
     * Created on first access by a local query, save or clearLocalCaches, then shared by all of
     * them for the life of this repository.
     */
    private val localSource: LocalDataImpl by lazy { LocalDataImpl() }

    fun queryLocalSubQuadratsByGround(
        groundUuid: String,
        isUpload: Int?
    ): List<SelleNexQuadratSub>? {
        // Passes null in the third slot, the slot queryLocalPlotsByGround fills with userId, so
        // this query sends no user value for that slot.
        return localSource.getSurveySites(groundUuid, isUpload, null)
    }

    fun queryLocalPlotsByGround(
        groundId: String?,
        isUpload: Int?,
        userId: Int?
    ): List<SelleNexQuadratSub>? {
        // Same local call as queryLocalSubQuadratsByGround, but groundId may be null here and the
        // caller's userId is forwarded in the third slot.
        return localSource.getSurveySites(groundId, isUpload, userId)
    }

    fun queryLocalQuadratPage(
        brief: Int,
        pageSize: Int,
        isUpload: Int?,
        userId: Int?
    ): List<SelleNexQuadrat>? {
        // brief and pageSize are forwarded unchanged in that order, followed by the upload and
        // user filters; no paging values are checked or defaulted here.
        return localSource.getQuadratPage(brief, pageSize, isUpload, userId)
    }

    fun queryLocalGroundList(
        isUpload: Int?,
        userId: Int?
    ): List<SelleNexSubQuadratConfig>? {
        // Only the upload and user filters are passed on; no ground or page value narrows this
        // call.
        return localSource.getAllSubQuadratConfigs(isUpload, userId)
    }

    fun queryLocalQuadratsList(
        groundUuid: String,
        isUpload: Int?
    ): List<SelleNexSubQuadratConfig>? {
        // Reads by groundUuid with an optional upload filter; unlike the sibling queries, no user
        // value is passed.
        return localSource.getSurveyMarkers(groundUuid, isUpload)
    }

    fun queryLocalPagedSpecimens(
        brief: Int,
        pageSize: Int,
        isUpload: Int?
    ): List<SelleNexGround>? {
        // The last two slots are always null, so callers cannot narrow this page beyond the upload
        // filter.
        return localSource.getSelleNexSampleArea(brief, pageSize, isUpload, null, null)
    }

    fun queryLocalPagedGroundRecords(
        brief: Int,
        pageSize: Int,
        isUpload: Int?
    ): List<SelleNexRecord>? {
        // Six of the eight slots are fixed to null; isUpload goes in the seventh slot, after four
        // nulls, so inserting or moving an argument here shifts its meaning.
        return localSource.getSelleNexRecord(brief, pageSize, null, null, null, null, isUpload, null)
    }

    fun findLocalByUuid(uuid: String): SelleNexGround? {
        // Returns whatever the local lookup yields for uuid, which the nullable return type allows
        // to be null.
        return localSource.getSampleAreaById(uuid)
    }

    fun listLocalGrounds(): List<WaterCollection>? {
        // Every argument is fixed: 1, Int.MAX_VALUE, 1. Callers have no paging or filter control,
        // and the same pattern repeats in the other list methods that use Int.MAX_VALUE.
        return localSource.getSurveyPoints(1, Int.MAX_VALUE, 1)
    }

    fun listLocalSubQuadrats(): List<FishSurveyPlot>? {
        // Uses 100 in the second slot where other list methods use Int.MAX_VALUE, plus null
        // filters; changing these literals changes what every caller of this method receives.
        return localSource.getFishSurveyPlotList(1, 100, null, 1, null, null)
    }

    fun listLocalGroundRecords(): List<InsectSurveySpecimen>? {
        // Same fixed 1, 100 leading values as listLocalSubQuadrats, with nulls in the third and
        // fifth slots and 1 in the fourth.
        return localSource.getInsectSurveySpecimenList(1, 100, null, 1, null)
    }

    fun listLocalVegeRecords(): List<MammalSurveyRecord>? {
        // Returns MammalSurveyRecord rows; the method name does not describe the type, so go by
        // the declared return type when calling it.
        return localSource.getInsectSurveySpecimens(1, Int.MAX_VALUE, 1)
    }

    fun listLocalRecords(): List<FungusCollection>? {
        return localSource.getSelleNexQuadrats(1, Int.MAX_VALUE, 1)
    }

    fun listLocalFungusRecords(): List<SoilCollection>? {
        return localSource.getFishSurveyPlotItems(1, Int.MAX_VALUE, 1)
    }

    fun listLocalSoilRecords(): List<PlantCollection>? {
        return localSource.getInsectSurveyRecords(1, Int.MAX_VALUE, 1)
    }

    fun listLocalPlantRecords(): List<ReptileSurveyRecord>? {
        return localSource.getSurveyAssignments(1, Int.MAX_VALUE, 1)
    }

    fun listLocalStatistics(): List<FishSurveySpecimen>? {
        // Returns FishSurveySpecimen rows, while listLocalSpecimens returns FishSurveyStatistics;
        // the names are swapped relative to the types.
        return localSource.getFishSurveySpecimenList(1, 100, null, 1, null)
    }

    fun listLocalSpecimens(): List<FishSurveyStatistics>? {
        return localSource.getFishSurveyStatisticsList(1, 100, null, 1, null)
    }

    fun listLocalPlots(): List<InsectSurveyRecord>? {
        return localSource.getInsectSurveyRecordList(1, 100, null, 1, null)
    }

    fun listLocalSurveys(): List<InsectSurveyPlot>? {
        return localSource.getInsectSurveySites(1, 100, null, 1, null, null)
    }

    fun listLocalCollections(): List<BirdSurveyRecord>? {
        return localSource.getBirdSurveyRecords(1, Int.MAX_VALUE, 1)
    }

    fun listLocalAmphibianPlots(): List<AmphibianSurveyRecord>? {
        return localSource.getFishSurveyCategories(1, Int.MAX_VALUE, 1)
    }

    /**
     * Returns nothing, and the replace flag goes straight to the local source; unlike the
     * Boolean-returning batch saves, callers cannot learn here whether the write succeeded.
     */
    fun saveLocalGroundsBatch(items: List<WaterCollection>, replace: Boolean) {
        localSource.saveOrUpdateSurveyPoints(items, replace)
    }

    /**
     * autoAddedSyncTable defaults to false, so callers that omit it pass false through; the
     * Boolean from the local source is returned unchanged.
     */
    fun saveLocalSubQuadratsBatch(items: List<SelleNexQuadratSub>, autoAddedSyncTable: Boolean = false): Boolean {
        return localSource.saveOrUpdateSurveySites(items, autoAddedSyncTable)
    }

    fun saveLocalSpecimensBatch(
        items: List<SelleNexGround>,
        autoAddedSyncTable: Boolean = false
    ): Boolean {
        return localSource.saveOrUpdateSampleAreas(items, autoAddedSyncTable)
    }

    fun saveLocalRecordsBatch(items: List<SelleNexRecord>, autoAddedSyncTable: Boolean = false): Boolean {
        return localSource.saveOrUpdateSelleNexRecords(items, autoAddedSyncTable)
    }

    fun saveLocalPlotsBatch(items: List<SelleNexSubQuadratConfig>, autoAddedSyncTable: Boolean = false): Boolean {
        return localSource.saveOrUpdateSurveyMarkers(items, autoAddedSyncTable)
    }

    /**
     * Unlike the batch saves above, autoAddedSyncTable has no default here, so every caller must
     * choose it explicitly.
     */
    fun saveLocalQuadrats(items: List<SelleNexQuadrat>, autoAddedSyncTable: Boolean): Boolean {
        return localSource.saveOrUpdateQuadrats(items, autoAddedSyncTable)
    }

    /**
     * Forwards to the same local save as saveLocalSpecimensBatch with the same default; the two
     * methods are interchangeable today, but editing one does not change the other.
     */
    fun saveLocalGrounds(items: List<SelleNexGround>, autoAddedSyncTable: Boolean = false): Boolean {
        return localSource.saveOrUpdateSampleAreas(items, autoAddedSyncTable)
    }

    /**
     * This and the remaining local saves return Unit, so any result the local source produces is
     * dropped and failures only surface if the local call throws.
     */
    fun saveLocalSubQuadrats(items: List<FishSurveyPlot>, autoAddedSyncTable: Boolean) {
        localSource.saveOrUpdateFishSurveyPlots(items, autoAddedSyncTable)
    }

    fun saveLocalRecords(items: List<FungusCollection>, autoAddedSyncTable: Boolean) {
        localSource.saveOrUpdateFungusCollections(items, autoAddedSyncTable)
    }

    fun saveLocalGroundRecords(items: List<InsectSurveySpecimen>, autoAddedSyncTable: Boolean) {
        localSource.saveOrUpdateInsectSurveySpecimens(items, autoAddedSyncTable)
    }

    /**
     * Takes MammalSurveyRecord items even though the name mentions vegetation; the parameter type
     * decides which table the local source writes.
     */
    fun saveLocalVegeRecords(
        items: List<MammalSurveyRecord>,
        autoAddedSyncTable: Boolean
    ) {
        localSource.saveOrUpdateMammalSurveyRecords(items, autoAddedSyncTable)
    }

    fun saveLocalPlants(
        items: List<SoilCollection>,
        autoAddedSyncTable: Boolean
    ) {
        localSource.saveOrUpdateSoilCollections(items, autoAddedSyncTable)
    }

    fun saveLocalSoilRecords(
        items: List<PlantCollection>,
        autoAddedSyncTable: Boolean
    ) {
        localSource.saveOrUpdatePlantCollections(items, autoAddedSyncTable)
    }

    fun saveLocalPlantRecords(
        items: List<ReptileSurveyRecord>,
        autoAddedSyncTable: Boolean
    ) {
        localSource.saveOrUpdateReptileSurveyRecords(items, autoAddedSyncTable)
    }

    fun saveLocalSpecimens(items: List<FishSurveyStatistics>, autoAddedSyncTable: Boolean) {
        localSource.saveOrUpdateFishSurveyStatistics(items, autoAddedSyncTable)
    }

    fun saveLocalStatistics(items: List<FishSurveySpecimen>, autoAddedSyncTable: Boolean) {
        localSource.saveOrUpdateFishSurveySpecimens(items, autoAddedSyncTable)
    }

    fun saveLocalPlots(items: List<InsectSurveyPlot>, autoAddedSyncTable: Boolean) {
        localSource.saveOrUpdateInsectSurveySites(items, autoAddedSyncTable)
    }

    fun saveLocalInsectRecords(items: List<InsectSurveyRecord>, autoAddedSyncTable: Boolean) {
        localSource.saveOrUpdateInsectSurveyRecords(items, autoAddedSyncTable)
    }

    fun saveLocalCollections(items: List<BirdSurveyRecord>, autoAddedSyncTable: Boolean) {
        localSource.saveOrUpdateBirdSurveyRecords(items, autoAddedSyncTable)
    }

    fun saveLocalAmphibianPlots(items: List<AmphibianSurveyRecord>, autoAddedSyncTable: Boolean) {
        localSource.saveOrUpdateAmphibianSurveyRecords(items, autoAddedSyncTable)
    }

    fun uploadSubQuadratRecord(
        token: String,
        bladeAuth: String,
        uuid: String,
        groundUuid: String,
        quadratUuid: String,
        deleteMark: Int?
    ): Observable<BaseBean<Boolean>> {
        // Forwards the three identifiers and the nullable deleteMark in the same order they
        // arrive; a null deleteMark reaches the remote call as null.
        return remoteSource.saveQuadratRecord(
            token,
            bladeAuth,
            uuid,
            groundUuid,
            quadratUuid,
            deleteMark
        )
    }

    fun uploadVegeQuadrat(
        token: String,
        bladeAuth: String,
        dto: SelleNexQuadratDTO
    ): Observable<BaseBean<SelleNexQuadratDTO>> {
        // Returns the Observable as built by the remote source without subscribing; subscribing
        // and choosing schedulers is left to the caller, as in every upload and fetch method
        // below.
        return remoteSource.saveSelleNexQuadrat(token, bladeAuth, dto)
    }

    fun uploadVegeSubQuadrat(
        token: String,
        bladeAuth: String,
        dto: SelleNexQuadratSubDTO
    ): Observable<BaseBean<SelleNexQuadratSubDTO>> {
        return remoteSource.saveSelleNexQuadratSub(token, bladeAuth, dto)
    }

    fun uploadVegeRecord(
        token: String,
        bladeAuth: String,
        dto: SelleNexRecordDTO
    ): Observable<BaseBean<SelleNexRecordDTO>> {
        return remoteSource.saveSelleNexRecord(token, bladeAuth, dto)
    }

    fun uploadVegeGround(
        token: String,
        bladeAuth: String,
        dto: VegeGroundDTO
    ): Observable<BaseBean<VegeGroundVO>> {
        // The response is typed as BaseBean of VegeGroundVO, not of the DTO that was sent, unlike
        // the other uploads, which echo their DTO type.
        return remoteSource.saveVegeGround(token, bladeAuth, dto)
    }

    fun uploadWaterCollection(
        token: String,
        bladeAuth: String,
        soilVo: WaterCollectionDTO
    ): Observable<BaseBean<WaterCollectionDTO>> {
        // The parameter named soilVo carries a WaterCollectionDTO here; only its declared type
        // matters to the call.
        return remoteSource.saveWaterCollection(token, bladeAuth, soilVo)
    }

    fun uploadSoilCollection(
        token: String,
        bladeAuth: String,
        soilVo: SoilCollectionDTO
    ): Observable<BaseBean<SoilCollectionDTO>> {
        return remoteSource.saveSoilCollection(token, bladeAuth, soilVo)
    }

    fun uploadPlantCollection(
        token: String,
        bladeAuth: String,
        soilVo: PlantCollectionDTO
    ): Observable<BaseBean<PlantCollectionDTO>> {
        return remoteSource.savePlantCollection(token, bladeAuth, soilVo)
    }

    fun uploadFungusCollection(
        token: String,
        bladeAuth: String,
        soilVo: FungusCollectionDTO
    ): Observable<BaseBean<FungusCollectionDTO>> {
        // Unlike the other collection uploads, which call save methods, this one calls
        // submitFungusCollection; arguments are still passed through in the same order.
        return remoteSource.submitFungusCollection(token, bladeAuth, soilVo)
    }

    fun uploadFishPlot(
        token: String,
        bladeAuth: String,
        vo: FishSurveyPlotDTO
    ): Observable<BaseBean<FishSurveyPlotDTO>> {
        return remoteSource.submitFishSurveyPlot(token, bladeAuth, vo)
    }

    fun uploadFishSpecimen(
        token: String,
        bladeAuth: String,
        vo: FishSurveySpecimenDTO
    ): Observable<BaseBean<FishSurveySpecimenDTO>> {
        return remoteSource.submitFishSpecimen(token, bladeAuth, vo)
    }

    fun uploadFishStatistics(
        token: String,
        bladeAuth: String,
        vo: FishSurveyStatisticsDTO
    ): Observable<BaseBean<FishSurveyStatisticsDTO>> {
        return remoteSource.submitFishStatistics(token, bladeAuth, vo)
    }

    fun uploadInsectRecord(
        token: String,
        bladeAuth: String,
        vo: InsectSurveyRecordDTO
    ): Observable<BaseBean<InsectSurveyRecordDTO>> {
        return remoteSource.saveInsectSurveyRecord(token, bladeAuth, vo)
    }

    fun uploadInsectPlot(
        token: String,
        bladeAuth: String,
        vo: InsectSurveyPlotDTO
    ): Observable<BaseBean<InsectSurveyPlotDTO>> {
        return remoteSource.saveInsectSurveyPlot(token, bladeAuth, vo)
    }

    fun uploadInsectSpecimen(
        token: String,
        bladeAuth: String,
        vo: InsectSurveySpecimenDTO
    ): Observable<BaseBean<InsectSurveySpecimenDTO>> {
        return remoteSource.saveInsectSurveySpecimen(token, bladeAuth, vo)
    }

    fun uploadBirdRecord(
        token: String,
        bladeAuth: String,
        dto: BirdSurveyRecordDTO
    ): Observable<BaseBean<BirdSurveyRecordDTO>> {
        // Credentials come first and the DTO last, the same order every upload here uses, so a new
        // upload method can copy this pattern.
        return remoteSource.submitBirdSurvey(token, bladeAuth, dto)
    }

    fun uploadMammalRecord(
        token: String,
        bladeAuth: String,
        dto: MammalSurveyRecordDTO
    ): Observable<BaseBean<MammalSurveyRecordDTO>> {
        return remoteSource.saveMammalSurveyRecord(token, bladeAuth, dto)
    }

    fun uploadReptileRecord(
        token: String,
        bladeAuth: String,
        dto: ReptileSurveyRecordDTO
    ): Observable<BaseBean<ReptileSurveyRecordDTO>> {
        return remoteSource.saveReptileSurveyRecord(token, bladeAuth, dto)
    }

    fun uploadAmphibianRecord(
        token: String,
        bladeAuth: String,
        dto: AmphibianSurveyRecordDTO
    ): Observable<BaseBean<AmphibianSurveyRecordDTO>> {
        return remoteSource.submitAmphibianSurvey(token, bladeAuth, dto)
    }

    fun fetchGroundPage(
        brief: Int,
        pageSize: Int,
        tenantId: String?,
        token: String,
        bladeAuth: String
    ): Observable<BaseBean<RecordsPageBean<SelleNexGroundDTO>>> {
        // The public signature puts paging first and credentials last, but the remote call takes
        // token and bladeAuth first, then brief, pageSize and tenantId; keep this reordering if
        // either signature changes.
        return remoteSource.getVegeGroundPage(token, bladeAuth, brief, pageSize, tenantId)
    }

    fun fetchSubQuadratConfigPage(
        brief: Int,
        pageSize: Int,
        groundId: String?,
        token: String,
        bladeAuth: String
    ): Observable<BaseBean<RecordsPageBean<SelleNexSubQuadratConfigDTO>>> {
        // Same reordering as fetchGroundPage; a null groundId is forwarded as null instead of
        // being replaced.
        return remoteSource.pageSelleNexSubQuadratConfigs(
            token,
            bladeAuth,
            brief,
            pageSize,
            groundId
        )
    }

    fun fetchQuadratPage(
        brief: Int,
        pageSize: Int,
        vegeGroundId: String?,
        token: String,
        bladeAuth: String
    ): Observable<BaseBean<RecordsPageBean<SelleNexQuadratDTO>>> {
        // vegeGroundId may be null and is passed through unchanged after the paging values.
        return remoteSource.pageSelleNexQuadrats(
            token,
            bladeAuth,
            brief,
            pageSize,
            vegeGroundId
        )
    }

    fun deleteRemoteGround(
        token: String,
        bladeAuth: String,
        uuid: String
    ): Observable<BaseBean<Boolean>> {
        // Despite the delete name, this forwards to checkRecordExists; the Boolean bean it returns
        // is passed back as is, so go by what the remote method does.
        return remoteSource.checkRecordExists(token, bladeAuth, uuid)
    }

    fun deleteRemoteQuadrat(
        token: String,
        bladeAuth: String,
        uuid: String
    ): Observable<BaseBean<Boolean>> {
        // Each deleteRemote method calls a different remote method with the same token, bladeAuth,
        // uuid triple; swapping which one is called changes which remote operation runs.
        return remoteSource.checkUuid(token, bladeAuth, uuid)
    }

    fun deleteRemoteSpecimen(
        token: String,
        bladeAuth: String,
        uuid: String
    ): Observable<BaseBean<Boolean>> {
        return remoteSource.verifyUuid(token, bladeAuth, uuid)
    }

    fun deleteRemotePlot(
        token: String,
        bladeAuth: String,
        uuid: String
    ): Observable<BaseBean<Boolean>> {
        return remoteSource.removeByUuid(token, bladeAuth, uuid)
    }

    fun deleteRemoteSurvey(token: String, bladeAuth: String, uuid: String): Observable<BaseBean<Boolean>> {
        // Forwards to checkByUuid with the credentials first and the uuid last, returning the
        // Boolean bean unchanged.
        return remoteSource.checkByUuid(token, bladeAuth, uuid)
    }

    fun deleteRemoteRecord(token: String, bladeAuth: String, uuid: String): Observable<BaseBean<Boolean>> {
        return remoteSource.deleteRecordByUuid(token, bladeAuth, uuid)
    }

    fun deleteRemoteStatistic(
        token: String,
        bladeAuth: String,
        uuid: String
    ): Observable<BaseBean<Boolean>> {
        // Like the other remote deletes, this only forwards the call, and the returned Observable
        // must be subscribed by the caller.
        return remoteSource.deleteStatisticByUuid(token, bladeAuth, uuid)
    }

    /**
     * Runs sixteen deletions in a fixed sequence, each with the value 0, and wraps none of them in
     * a shared transaction here; if one call throws, the later ones never run, so earlier tables
     * may already be cleared while later ones keep their rows.
     */
    fun clearLocalCaches() {
        localSource.deleteSelleNexGroundsBySync(0)
        localSource.deleteSelleNexRecordsBySync(0)
        // The only step that bypasses localSource: it builds a new QuadratDao on each call and
        // passes the field name "sync" with the same value 0 used by the other steps.
        QuadratDao().deleteByField("sync", 0)
        localSource.deleteTrackPagesBySync(0)
        localSource.deleteFungusCollectionsBySync(0)
        localSource.deletePlantCollectionsBySync(0)
        localSource.deleteInsectSurveyPlotsBySync(0)
        localSource.deleteInsectSurveyRecordsBySync(0)
        localSource.deleteInsectSurveySpecimensBySync(0)
        localSource.deleteMammalSurveyRecordsBySync(0)
        localSource.deleteReptileSurveyRecordsBySync(0)
        localSource.deleteAmphibianSurveyRecordsBySync(0)
        localSource.deleteBirdSurveyRecordsBySync(0)
        localSource.deleteFishSurveyPlotsBySync(0)
        localSource.deleteFishSurveyStatisticsBySync(0)
        // Water collections are cleared last; new tables added here follow the same pattern of
        // passing 0 to a delete-by-sync method.
        localSource.deleteWaterCollectionsBySync(0)
    }
}
