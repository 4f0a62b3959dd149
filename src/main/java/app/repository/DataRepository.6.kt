package app.repository

import android.text.TextUtils
import app.community.CommunityPublicizeModel
import dao.BaseDao
import dao.ContactDao
import app.dao.ExtraDao
import app.dao.InsectSurveyCountDao
import app.dao.ItemDao
import app.dao.PendingRecordDao
import app.dao.PositionDao
import app.dao.SimpleTableDao
import dao.SpeciesDao
import app.dao.SurveyRecordDao
import app.dao.TrackDao3
import app.dao.TypeItemDao
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CodeCache
import com.elranix.lib_base.data.bean.CommunityTreeBean
import com.elranix.lib_base.data.bean.ContactsBean
import com.elranix.lib_base.data.bean.DTO.AmphibianSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.FishSurveySpecimenDTO
import com.elranix.lib_base.data.bean.DTO.FungusCollectionDTO
import com.elranix.lib_base.data.bean.DTO.MammalSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.WaterCollectionDTO
import com.elranix.lib_base.data.bean.DepartmentBean
import com.elranix.lib_base.data.bean.EmRelRecordBean
import com.elranix.lib_base.data.bean.EventType
import com.elranix.lib_base.data.bean.FishSurveyFilterParam
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.PageBean2
import com.elranix.lib_base.data.bean.ProjFormRecordVO
import com.elranix.lib_base.data.bean.RollbackListBean
import com.elranix.lib_base.data.bean.RollbackNodeBean
import com.elranix.lib_base.data.bean.SpeciesColLibBean
import com.elranix.lib_base.data.bean.UserBean
import com.elranix.lib_base.data.bean.UserPatrolRecordRankBean
import com.elranix.lib_base.data.bean.UserPatrolTrackCountBean
import com.elranix.lib_base.data.bean.mbs.MbsFileRes
import com.elranix.lib_base.data.db.SpeciesCodeItemEntity
import com.elranix.lib_base.data.db.SpeciesCodeTypeEntity
import com.elranix.lib_base.data.db.SpeciesEntity
import com.elranix.lib_base.data.ormlite_db.table.BirdSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.CommunityTable
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveyPlot
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveyRecord
import com.elranix.lib_base.data.ormlite_db.table.SoilCollection
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCodeItem
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCodeType
import com.elranix.lib_base.data.ormlite_db.table.SpeciesCollection
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRecord
import com.elranix.lib_base.data.ormlite_db.table.VcpPosition
import com.elranix.lib_base.data.ormlite_db.table.SelleNexGround
import com.elranix.lib_base.data.ormlite_db.table.VegetationEnvTable
import com.elranix.lib_base.data.ormlite_db.table.VoicePrintDeploy
import com.elranix.lib_base.data.source.AllDataSource
import com.elranix.lib_base.data.source.OrmDataSource
import com.elranix.lib_base.mvvm.MvvmStub
import com.elranix.lib_base.util.EntityConverter
import com.elranix.lib_base.util.NumberChecker
import th.l_2

/**
 * Repository that forwards calls to the remote data source and reads or
 * saves records through the local data source and DAOs.
 */
class DataRepository(
    val localSource: OrmDataSource,
    val remoteSource: AllDataSource
) : MvvmStub(), AllDataSource {

    /**
     * The remote overrides in this class pass their arguments unchanged to remoteSource and return
     * its result as is. Nothing is cached or merged with local data on the way.
     */
    override fun getCurrentUser(
        bladeAuth: String,
        body: String
    ): l_2<BaseBean<UserBean>> {
        return remoteSource.getCurrentUser(bladeAuth, body)
    }

    override fun postCommunity(
        token: String,
        bladeAuth: String,
        communityBean: CommunityTreeBean
    ): l_2<BaseBean<CommunityTreeBean>> {
        return remoteSource.postCommunity(token, bladeAuth, communityBean)
    }

    override suspend fun queryFileRes(fileId: String): MbsFileRes? {
        return remoteSource.queryFileRes(fileId)
    }

    override fun delCommunityPublicize(
        token: String,
        bladeAuth: String,
        publicizeId: String
    ): l_2<BaseBean<CommunityPublicizeModel>> {
        return remoteSource.delCommunityPublicize(token, bladeAuth, publicizeId)
    }

    override fun getCommunityPublicizePage(
        token: String,
        bladeAuth: String,
        communityId: String,
        current: Int,
        size: Int
    ): l_2<BaseBean<PageBean2<CommunityPublicizeModel>>> {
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
    ): l_2<BaseBean<List<CommunityTreeBean>>> {
        return remoteSource.getCommunityLevelTree(token, bladeAuth)
    }

    override fun getContactsDetail(
        token: String,
        bladeAuth: String
    ): l_2<BaseBean<List<ContactsBean>>> {
        return remoteSource.getContactsDetail(token, bladeAuth)
    }

    override fun getDepartmentDetail(
        token: String,
        bladeAuth: String
    ): l_2<BaseBean<List<DepartmentBean>>> {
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
    ): l_2<BaseBean<PageBean2<WaterCollectionDTO>>> {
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

    override fun submitUserIds(
        token: String,
        bladeAuth: String,
        userIds: String
    ): l_2<BaseBean<Boolean>> {
        return remoteSource.submitUserIds(token, bladeAuth, userIds)
    }

    fun findFishSurveys(
        pageNum: Int,
        pageSize: Int,
        trackUuids: List<String>?,
        zoning: Int?,
        status: Int?,
        filterParam: FishSurveyFilterParam?
    ): List<InsectSurveyPlot>? {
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
     * A new SpeciesDao is created on every call. A null pIds or keywords is handed to querySpecies
     * without change.
     */
    fun findSpeciesByIds(pIds: List<String>?, keywords: String?): List<SpeciesEntity?> {
        val baseDao = SpeciesDao()
        return EntityConverter.toSpeciesEntities(baseDao.querySpecies(pIds, keywords))
    }

    fun findPlotByUuid(uuid: String): InsectSurveyPlot? {
        val baseDao = SurveyRecordDao()
        return baseDao.queryById(uuid)
    }

    /**
     * Scans the current user's plots for the highest sequence in their plot codes. A code counts
     * only when it splits on "-" into exactly five parts. The third part is taken as the code
     * prefix, and the fifth part is the sequence. For example, plots coded "A-B-X12-C-0007" and
     * "A-B-X12-C-0031" give CodeCache(31, "X12"). The value returned is the highest sequence
     * already used, not an incremented one. If there are no plots or no five-part codes, the
     * result is CodeCache(0, "").
     */
    fun nextPlotCode(): CodeCache {
        val baseDao = SurveyRecordDao()
        // Only the first page of 10000 rows is read. Plots beyond that do not count toward the
        // sequence or the prefix.
        val all = baseDao.queryByPage(1, 10000, null, 0, UserCache.userId)
        var sequence = 0
        var surveyRecordCode: String? = null
        if (all != null) {
            for (bean in all) {
                val plotCode = bean.plotCode
                if (plotCode != null) {
                    val split = plotCode.split("-")
                    // The prefix comes from the first five-part code in query order, and later
                    // codes never replace it. If stored codes have different prefixes, the result
                    // depends on the order the DAO returns rows in.
                    if (surveyRecordCode == null && split.size == 5) {
                        surveyRecordCode = split[2]
                    }
                    if (split.size == 5) {
                        // The limit of nine digits keeps toInt() from overflowing. 999999999 is
                        // below Int.MAX_VALUE, which is 2147483647, but a ten-digit part could
                        // exceed it and throw. Longer or non-numeric parts are skipped and do not
                        // abort the scan.
                        if (NumberChecker.isDigitsOnly(split[4]) && split[4].length <= 9) {
                            if (sequence < split[4].toInt()) {
                                sequence = split[4].toInt()
                            }
                        }
                    }
                }
            }
        }

        // An empty prefix means no usable five-part code was found.
        return CodeCache(sequence, surveyRecordCode ?: "")
    }

    /**
     * The createOrDelete flag goes straight to the local source, which decides how it is applied.
     */
    fun cacheItems(records: List<SoilCollection?>, createOrDelete: Boolean) {
        localSource.saveOrUpdateSurveySpecimens(records, createOrDelete)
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
        baseDao.save(record, true)
    }

    /**
     * Paging values and filters go to the local source unchanged, including nulls.
     */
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

    /**
     * Uses the same parsing rules as nextPlotCode, but only over records belonging to siteUuid.
     * Sequences are therefore counted per site, so two sites can each return the same sequence.
     */
    fun nextRecordCodeForSite(siteUuid: String): CodeCache {
        val baseDao = InsectSurveyCountDao()
        // This reads a single page of up to 10000 records for this site and the current user.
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
        // Delegates to the local source's plot query, but the results are read as BirdSurveyRecord
        // rows. A null tandemStatus is passed through without change.
        return localSource.getFishSurveyPlots(pageNum, pageSize, tandemStatus)
    }

    fun findTrack(uuid: String): BirdSurveyRecord? {
        val baseDao = TrackDao3()
        return baseDao.queryById(uuid)
    }

    fun findLocalRecord(uuid: String): SelleNexGround? {
        return localSource.getSampleAreaById(uuid)
    }

    override fun deleteSurveyPlot(token: String, bladeAuth: String, uuid: String): l_2<BaseBean<Boolean>> {
        return remoteSource.deleteSurveyPlot(token, bladeAuth, uuid)
    }

    override fun getUserPatrolRecordRank(
        token: String,
        bladeAuth: String,
        startDate: String,
        endDate: String
    ): l_2<BaseBean<List<UserPatrolRecordRankBean>>> {
        return remoteSource.getUserPatrolRecordRank(token, bladeAuth, startDate, endDate)
    }

    override fun getUserPatrolTrackCount(
        token: String,
        bladeAuth: String,
        startDate: String,
        endDate: String
    ): l_2<BaseBean<List<UserPatrolTrackCountBean>>> {
        return remoteSource.getUserPatrolTrackCount(token, bladeAuth, startDate, endDate)
    }

    override fun getRollbackList(token: String, eventId: String): l_2<BaseBean<List<RollbackListBean>>> {
        return remoteSource.getRollbackList(token, eventId)
    }

    override fun getEventRollbackNoes(
        token: String,
        bladeAuth: String,
        eventId: String
    ): l_2<BaseBean<List<RollbackNodeBean>>> {
        return remoteSource.getEventRollbackNoes(token, bladeAuth, eventId)
    }

    override fun getAmphibianSurveyRecord(
        token: String,
        bladeAuth: String,
        uuid: String
    ): l_2<BaseBean<AmphibianSurveyRecordDTO>> {
        return remoteSource.getAmphibianSurveyRecord(token, bladeAuth, uuid)
    }

    override fun updateBirdsSurveyRecord(
        token: String,
        bladeAuth: String,
        uuid: String
    ): l_2<BaseBean<Boolean>> {
        return remoteSource.updateBirdsSurveyRecord(token, bladeAuth, uuid)
    }

    override fun updateReptileSurveyRecord(
        token: String,
        bladeAuth: String,
        uuid: String
    ): l_2<BaseBean<Boolean>> {
        return remoteSource.updateReptileSurveyRecord(token, bladeAuth, uuid)
    }

    override fun getFishSurveySpecimen(
        token: String,
        bladeAuth: String,
        uuid: String
    ): l_2<BaseBean<FishSurveySpecimenDTO>> {
        return remoteSource.getFishSurveySpecimen(token, bladeAuth, uuid)
    }

    override fun getEventReportType(token: String, bladeAuth: String): l_2<BaseBean<List<EventType>>> {
        return remoteSource.getEventReportType(token, bladeAuth)
    }

    override fun reportEvent(
        token: String,
        bladeAuth: String,
        json: String
    ): l_2<BaseBean<Void>> {
        return remoteSource.reportEvent(token, bladeAuth, json)
    }

    override fun eventApprovalReject(
        token: String,
        bladeAuth: String,
        id: String
    ): l_2<BaseBean<Void>> {
        return remoteSource.eventApprovalReject(token, bladeAuth, id)
    }

    override fun createAirportProjFlightTask(
        bladeAuth: String,
        projUuid: String,
        postJson: String
    ): l_2<BaseBean<Void>> {
        return remoteSource.createAirportProjFlightTask(bladeAuth, projUuid, postJson)
    }

    override fun videoMonitorPreset(
        token: String,
        baldeAuth: String,
        presetParam: String
    ): l_2<BaseBean<Void>> {
        return remoteSource.videoMonitorPreset(token, baldeAuth, presetParam)
    }

    override fun submitJson(
        token: String,
        bladeAuth: String,
        json: String
    ): l_2<BaseBean<Void>> {
        return remoteSource.submitJson(token, bladeAuth, json)
    }

    /**
     * Uses the same five-part parsing as nextPlotCode, applied to the record codes of the current
     * user's tracks. The first 10000 rows from TrackDao3 are considered. If none match, the result
     * is a sequence of 0 and an empty prefix.
     */
    fun nextTrackCode(): CodeCache {
        val trackDao = TrackDao3()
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
     * Looks up a code type by its "type_id" column rather than by primary key. If more than one
     * row matches, only the first one returned is converted. An empty or null result list gives
     * firstOrNull() as null.
     */
    fun findSpeciesCodeType(pTypeId: String): SpeciesCodeTypeEntity? {
        val baseDao: BaseDao<SpeciesCodeType?, String?> = SimpleTableDao()
        val x = baseDao.queryByField("type_id", pTypeId)
        return EntityConverter.toSpeciesCodeTypeEntity(x?.firstOrNull())
    }

    fun listSpeciesCodeTypes(ids: List<String>?): List<SpeciesCodeTypeEntity?> {
        val baseDao: BaseDao<SpeciesCodeType?, String?> = SimpleTableDao()
        // A null or empty id list means every type is returned, not none. Callers that want
        // nothing must not call this with an empty list.
        return if (ids == null || ids.isEmpty()) EntityConverter.toSpeciesCodeTypeEntities(baseDao.queryAll())
        else EntityConverter.toSpeciesCodeTypeEntities(baseDao.queryByIds(ids))
    }

    /**
     * The lookup uses both the type id and the item id, so the same item id can appear under
     * different types.
     */
    fun findSpeciesCodeItem(typeId: String, itemId: String): SpeciesCodeItemEntity? {
        val baseDao = TypeItemDao()
        return EntityConverter.toSpeciesCodeItemEntity(baseDao.findByTypeAndCode(typeId, itemId))
    }

    fun listSpeciesCodeItems(pTypeId: String): List<SpeciesCodeItemEntity?> {
        val baseDao: BaseDao<SpeciesCodeItem?, String?> = TypeItemDao()
        // An empty pTypeId returns the items of all types instead of an empty list.
        return if (TextUtils.isEmpty(pTypeId)) EntityConverter.toSpeciesCodeItemEntities(baseDao.queryAll())
        else EntityConverter.toSpeciesCodeItemEntities(baseDao.queryByField("type_id", pTypeId))
    }

    override fun getEmRelRecordPage(
        token: String,
        bladeAuth: String,
        start: String,
        end: String
    ): l_2<BaseBean<PageBean<EmRelRecordBean>>> {
        return remoteSource.getEmRelRecordPage(token, bladeAuth, start, end)
    }

    fun listLocalEntities(): List<SpeciesCollection>? {
        return localSource.getSurveyTemplates()
    }

    /**
     * Returns true whenever the save call returns normally. The flag does not carry the save's
     * outcome, and a failure reaches the caller only as an exception.
     */
    fun cacheItemsFlag(records: List<SpeciesShorthandRecord?>, createOrDelete: Boolean): Boolean {
        localSource.saveOrUpdateSurveySpecimens2(records, createOrDelete)
        return true
    }

    override fun getCollectionLibs(
        token: String,
        bladeAuth: String,
        current: Int,
        size: Int,
        barcode: String?
    ): l_2<BaseBean<PageBean2<SpeciesColLibBean>>> {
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
    ): l_2<BaseBean<PageBean2<FungusCollectionDTO>>> {
        return remoteSource.getFungusCollectionPage(
            token, bladeAuth, current,
            size, keywords, city, town
        )
    }

    override fun deleteFungusCollection(
        token: String,
        bladeAuth: String,
        collectionId: String
    ): l_2<BaseBean<Boolean>> {
        return remoteSource.deleteFungusCollection(token, bladeAuth, collectionId)
    }


    /**
     * Returns the first record that queryByTrack yields, in whatever order the DAO returns them.
     * The result is null when the list is null or empty.
     */
    fun findFirstTrack(trackUuid: String): BirdSurveyRecord? {
        val all: List<BirdSurveyRecord>? = TrackDao3().queryByTrack(trackUuid)
        return all?.firstOrNull()
    }

    /**
     * Each of these batch savers creates its own DAO and returns that DAO's result unchanged.
     * createOrDelete is passed through as given.
     */
    fun saveHoldItems(records: List<VcpPosition?>, createOrDelete: Boolean): Boolean {
        return ItemDao().createOrUpdates(records, createOrDelete)
    }

    fun saveRecordBatch(records: List<VegetationEnvTable?>, createOrDelete: Boolean): Boolean {
        return PendingRecordDao().createOrUpdates(records, createOrDelete)
    }

    fun saveGroupItems(records: List<VoicePrintDeploy?>, createOrDelete: Boolean): Boolean {
        return PositionDao().createOrUpdates(records, createOrDelete)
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

    override suspend fun queryProjFormRecordByTrackUuid(
        token: String, uuid: String, current: Int?, size: Int?
    ): BaseBean<PageBean2<ProjFormRecordVO>> {
        return remoteSource.queryProjFormRecordByTrackUuid(token, uuid, current, size)
    }

    override fun queryMammalSurveyRecordDetail(
        token: String,
        bladeAuth: String,
        uuid: String
    ): l_2<BaseBean<MammalSurveyRecordDTO>> {
        return remoteSource.queryMammalSurveyRecordDetail(token, bladeAuth, uuid)
    }

}
