/*
 * Maps the AllDataSource interface, plus extra entry points used by repositories and upload
 * executors, onto ApiService calls. Most methods pass their arguments on in the same order and
 * return ApiService's Observable as is. Community calls add a map step through this package's
 * mapper objects, and several others add a map through retype that changes only the static payload
 * type. Some string arguments become the request body through ApiService.createJsonBody, and
 * objects are serialised by dtoBody. The base-station queries skip ApiService: mbsGet runs a
 * blocking OkHttp GET against the station and parses the reply with Gson, giving null on any
 * failure.
 */
package com.elranix.lib_base.data.source.impl

import app.api.ApiService
import app.community.CommunityAmbitusUiModel
import app.community.CommunityInfoUiModel
import app.community.CommunityMediaUiModel
import app.community.CommunityMemberModel
import app.community.CommunityPublicizeModel
import app.community.CommunityReportModel
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CommunityTreeBean
import com.elranix.lib_base.data.bean.ContactsBean
import com.elranix.lib_base.data.bean.DTO.AmphibianSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.AppHelpVideoDTO
import com.elranix.lib_base.data.bean.DTO.BirdSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportFileUploadTokenDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTaskDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightTrackDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightWaylineDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProTokenDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjDetailDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjListDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjMediaDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportProjectFlightTaskVO
import com.elranix.lib_base.data.bean.DTO.DjiAirportStreamOpenGetDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportWaylineFileNoticeDTO
import com.elranix.lib_base.data.bean.DTO.DjiFhDeviceModelDTO
import com.elranix.lib_base.data.bean.DTO.DjiFhFileDetailDTO
import com.elranix.lib_base.data.bean.DTO.DjiFhTopologiesDTO
import com.elranix.lib_base.data.bean.DTO.FishSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.FishSurveySpecimenDTO
import com.elranix.lib_base.data.bean.DTO.FishSurveyStatisticsDTO
import com.elranix.lib_base.data.bean.DTO.FungusCollectionDTO
import com.elranix.lib_base.data.bean.DTO.InsectSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.InsectSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.InsectSurveySpecimenDTO
import com.elranix.lib_base.data.bean.DTO.LocSignRecordDTO
import com.elranix.lib_base.data.bean.DTO.MammalSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.PatrolPhotoAlbumDTO
import com.elranix.lib_base.data.bean.DTO.PatrolPhotoAlbumQueryConditionDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionDTO
import com.elranix.lib_base.data.bean.DTO.PlantCollectionManagerVO
import com.elranix.lib_base.data.bean.DTO.ReptileSurveyRecordDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexGroundDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexQuadratDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexQuadratSubDTO
import com.elranix.lib_base.data.bean.DTO.SelleNexRecordDTO
import com.elranix.lib_base.data.bean.DTO.SoilCollectionDTO
import com.elranix.lib_base.data.bean.DTO.SoilCollectionManagerDTO
import com.elranix.lib_base.data.bean.DTO.TourResourceDTO
import com.elranix.lib_base.data.bean.DTO.TourResourcePointDTO
import com.elranix.lib_base.data.bean.DTO.VegeGroundDTO
import com.elranix.lib_base.data.bean.DTO.VegeGroundVO
import com.elranix.lib_base.data.bean.DTO.WaterCollectionDTO
import com.elranix.lib_base.data.bean.DataFileUrlBean
import com.elranix.lib_base.data.bean.DelDeviceCameraBean
import com.elranix.lib_base.data.bean.DepartmentBean
import com.elranix.lib_base.data.bean.DeployBean
import com.elranix.lib_base.data.bean.DeviceBean
import com.elranix.lib_base.data.bean.DocReferenceBean
import com.elranix.lib_base.data.bean.DocReferenceDbBean
import com.elranix.lib_base.data.bean.DocReferenceFileBean
import com.elranix.lib_base.data.bean.EmRelRecordBean
import com.elranix.lib_base.data.bean.EventBean
import com.elranix.lib_base.data.bean.EventFlowBean
import com.elranix.lib_base.data.bean.EventReportApprovalAuth
import com.elranix.lib_base.data.bean.EventReportTypesBean
import com.elranix.lib_base.data.bean.EventType
import com.elranix.lib_base.data.bean.FacilityBean
import com.elranix.lib_base.data.bean.FormBean
import com.elranix.lib_base.data.bean.GpsUser
import com.elranix.lib_base.data.bean.MapAtlasBean
import com.elranix.lib_base.data.bean.OfflineMapBean
import com.elranix.lib_base.data.bean.OssResp
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.PatrolFormRecordVO
import com.elranix.lib_base.data.bean.PatrolProjRecord
import com.elranix.lib_base.data.bean.PostBean
import com.elranix.lib_base.data.bean.ProjFormRecordVO
import com.elranix.lib_base.data.bean.RasterBean
import com.elranix.lib_base.data.bean.ReportInfoBean
import com.elranix.lib_base.data.bean.RoleBean
import com.elranix.lib_base.data.bean.RollbackListBean
import com.elranix.lib_base.data.bean.RollbackNodeBean
import com.elranix.lib_base.data.bean.SpeciesColBean
import com.elranix.lib_base.data.bean.SpeciesColDesBean
import com.elranix.lib_base.data.bean.SpeciesColDetailBean
import com.elranix.lib_base.data.bean.SpeciesColLibBean
import com.elranix.lib_base.data.bean.SpeciesColRangeBean
import com.elranix.lib_base.data.bean.SpeciesColRangeMapBean
import com.elranix.lib_base.data.bean.SpeciesColRel
import com.elranix.lib_base.data.bean.SpeciesColTreeBean
import com.elranix.lib_base.data.bean.StatisticsRankBean
import com.elranix.lib_base.data.bean.UploadCollectionMediaResult
import com.elranix.lib_base.data.bean.UserBean
import com.elranix.lib_base.data.bean.UserPatrolRecordCountBean
import com.elranix.lib_base.data.bean.UserPatrolRecordRankBean
import com.elranix.lib_base.data.bean.UserPatrolTrackCountBean
import com.elranix.lib_base.data.bean.UserPatrolTrackStatBean
import com.elranix.lib_base.data.bean.mbs.MbsBatteryVoltage
import com.elranix.lib_base.data.bean.mbs.MbsBmsSensor
import com.elranix.lib_base.data.bean.mbs.MbsFileRes
import com.elranix.lib_base.data.bean.mbs.MbsLog
import com.elranix.lib_base.data.bean.mbs.MbsSystemTime
import com.elranix.lib_base.data.bean.mbs.MbsVersionInfo
import com.elranix.lib_base.data.source.AllDataSource
import com.google.gson.Gson
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * 远程数据源：every AllDataSource call goes to the backend through ApiService.
 *
 * Calls whose last argument is a JSON string send it as an application/json body
 * (ApiService.createJsonBody); DTO arguments are written to JSON with Gson first. Community
 * responses are converted to their UI models by the mapper objects of this package.
 */
class HttpDataImpl(private val apiService: ApiService) : AllDataSource {

    /**
     * BaseBean is invariant, so a payload declared with other nullability (List<T> as
     * MutableList<T?>?, Void? as Void) needs a new static type; the object itself is unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> BaseBean<*>.retype(): BaseBean<T> = this as BaseBean<T>

    // ===== MapApi =====
    override fun queryRasterPage(token: String, userToken: String): Observable<BaseBean<RecordsPageBean<RasterBean>>> =
        apiService.getRasterList(token, userToken)
    /**
     * Both tokens go to getOfflineMapList unchanged, and the Observable it returns is handed back
     * with no map step.
     */
    override fun getMapOfflineList(token: String, userToken: String): Observable<BaseBean<List<OfflineMapBean>>> =
        apiService.getOfflineMapList(token, userToken)
    /**
     * Paging and the three nullable filters go to getMapAtlasPage in the same order. A null
     * keyword, plotCode or status is passed on as null, not swapped for a default.
     */
    override fun getMapAtlas(token: String, userToken: String, pageNum: Int, pageSize: Int, keyword: String?, plotCode: String?, status: String?): Observable<BaseBean<RecordsPageBean<MapAtlasBean>>> =
        apiService.getMapAtlasPage(token, userToken, pageNum, pageSize, keyword, plotCode, status)

    // ===== FacilityApi =====
    override fun getFacility(token: String, authToken: String, name: String): Observable<BaseBean<FacilityBean>> =
        apiService.getFacilityMapDetail(token, authToken, name)

    // ===== VideoMonitorDataSource =====
    override fun videoMonitorPreset(token: String, tenantId:String, id:String): Observable<BaseBean<Void>> =
        apiService.gotoVideoMonitorPreset(token, tenantId, ApiService.createJsonBody(id))

    // ===== CommunityApi =====
    override fun getCommunityReports(token: String, tenantToken: String, communityId: String, pageNum: Int, pageSize: Int): Observable<BaseBean<RecordsPageBean<CommunityReportModel>>> =
        apiService.getCommunityReportPage(token, tenantToken, communityId, pageNum, pageSize).map { ReportPageBaseMapper(it) }
    /**
     * InfoListBaseMapper runs inside map, so each successful emission becomes a BaseBean of UI
     * models. An error emission skips the mapper and reaches the subscriber as the original error.
     */
    override fun getCommunityInfos(token: String, tenantToken: String, communityId: String): Observable<BaseBean<List<CommunityInfoUiModel>>> =
        apiService.getCommunityInfo(token, tenantToken, communityId).map { InfoListBaseMapper(it) }
    /**
     * Same shape as getCommunityInfos, except the ambitus list is converted by
     * AmbitusListBaseMapper.
     */
    override fun getCommunityAmbitus(token: String, tenantToken: String, communityId: String): Observable<BaseBean<List<CommunityAmbitusUiModel>>> =
        apiService.getCommunityAmbitus(token, tenantToken, communityId).map { AmbitusListBaseMapper(it) }
    /**
     * The communityId picks the entry returned by getPublicizeDetail. PublicizeBaseMapper converts
     * the response bean into one that holds a CommunityPublicizeModel.
     */
    override fun getCommunityPublicize(token: String, tenantToken: String, communityId: String): Observable<BaseBean<CommunityPublicizeModel>> =
        apiService.getPublicizeDetail(token, tenantToken, communityId).map { PublicizeBaseMapper(it) }
    /**
     * The UI model itself is serialised through dtoBody, so the body's JSON names are the ones
     * Gson takes from CommunityPublicizeModel's fields. Gson's default leaves null fields out. The
     * server's reply is converted back by SubmittedPublicizeBaseMapper.
     */
    override fun postCommunityPublicize(token: String, tenantToken: String, model: CommunityPublicizeModel): Observable<BaseBean<CommunityPublicizeModel>> =
        apiService.submitCommunityPublicize(token, tenantToken, dtoBody(model)).map { SubmittedPublicizeBaseMapper(it) }
    /**
     * The tree beans are returned as received, with no mapper, because the interface already uses
     * CommunityTreeBean.
     */
    override fun getCommunityLevelTree(token: String, tenantToken: String): Observable<BaseBean<List<CommunityTreeBean>>> =
        apiService.getCommunityTree(token, tenantToken)
    /**
     * The paged variant: pageNum and pageSize reach getPublicizePage unchanged, and
     * PublicizePageBaseMapper converts the page of server entries into UI models.
     */
    override fun getCommunityPublicizePage(token: String, tenantToken: String, communityId: String, pageNum: Int, pageSize: Int): Observable<BaseBean<RecordsPageBean<CommunityPublicizeModel>>> =
        apiService.getPublicizePage(token, tenantToken, communityId, pageNum, pageSize).map { PublicizePageBaseMapper(it) }
    /**
     * The given id goes to deletePublicize as is. The reply still carries a publicize payload,
     * which DeletedPublicizeBaseMapper converts into the model.
     */
    override fun delCommunityPublicize(token: String, tenantToken: String, communityId: String): Observable<BaseBean<CommunityPublicizeModel>> =
        apiService.deletePublicize(token, tenantToken, communityId).map { DeletedPublicizeBaseMapper(it) }
    /**
     * The tree node becomes JSON through dtoBody and is saved with saveCommunityTree. The stored
     * node comes back as a CommunityTreeBean with no mapping.
     */
    override fun postCommunity(token: String, tenantToken: String, community: CommunityTreeBean): Observable<BaseBean<CommunityTreeBean>> =
        apiService.saveCommunityTree(token, tenantToken, dtoBody(community))
    /**
     * A null mediaType is passed on as null. The media list is converted by MediaListBaseMapper.
     */
    override fun getCommunityMedias(token: String, tenantToken: String, communityId: String, mediaType: String?): Observable<BaseBean<List<CommunityMediaUiModel>>> =
        apiService.getCommunityMedia(token, tenantToken, communityId, mediaType).map { MediaListBaseMapper(it) }
    /**
     * Paging values pass straight through, and MemberPageBaseMapper converts the RecordsPageBean
     * of members.
     */
    override fun getCommunityMembers(token: String, tenantToken: String, communityId: String, pageNum: Int, pageSize: Int): Observable<BaseBean<RecordsPageBean<CommunityMemberModel>>> =
        apiService.getCommunityMemberPage(token, tenantToken, communityId, pageNum, pageSize).map { MemberPageBaseMapper(it) }

    // ===== DocReferenceApi =====
    override fun getDocReferences(token: String, authToken: String, pageNum: Int, pageSize: Int, keyword: String, value5: String?, value6: String?, value7: String?, value8: String?, value9: String?, value10: String?, value11: String?, value12: String?, value13: String?, value14: String?, value15: String?): Observable<BaseBean<RecordsPageBean<DocReferenceBean>>> =
        apiService.getReferencePage(token, authToken, pageNum, pageSize, keyword, value5, value6, value7, value8, value9, value10, value11, value12, value13, value14, value15)
    /**
     * docId is the only key passed to getReferenceViewUrl. The DocReferenceFileBean comes back
     * unmapped.
     */
    override fun getDocReferencePreViewUrl(token: String, authToken: String, docId: String): Observable<BaseBean<DocReferenceFileBean>> =
        apiService.getReferenceViewUrl(token, authToken, docId)
    /**
     * Returns DocReferenceBean.FilterData from getReferenceFilter. Only the two tokens are sent,
     * so the reply does not depend on any caller filter.
     */
    override fun getDocReferenceFilterData(token: String, authToken: String): Observable<BaseBean<DocReferenceBean.FilterData>> =
        apiService.getReferenceFilter(token, authToken)
    /**
     * Returns one reference by docId through getReferenceDetail, with the same bean type as the
     * entries of getDocReferences.
     */
    override fun getDocReference(token: String, authToken: String, docId: String): Observable<BaseBean<DocReferenceBean>> =
        apiService.getReferenceDetail(token, authToken, docId)
    /**
     * The database list needs no paging arguments and is returned as received.
     */
    override fun getDocReferenceDb(token: String, authToken: String): Observable<BaseBean<List<DocReferenceDbBean>>> =
        apiService.getReferenceDatabaseList(token, authToken)

    // ===== PatrolProjApi =====
    override fun getPatrolProjRecordListV4(token: String, userToken: String, name: String?, type: String?, pageNum: Int, pageSize: Int, isFinished: Boolean, status: String?, startTime: String?, endTime: String?, plotCode: String?): Observable<BaseBean<PageBean<PatrolProjRecord>>> =
        apiService.getPatrolProjRecordPage(token, userToken, name, type, pageNum, pageSize, isFinished, status, startTime, endTime, plotCode)
    /**
     * recordId and formName go to getPatrolProjRecordDetail in that order. The result is a single
     * PatrolProjRecord, not a page.
     */
    override fun getPatrolProjRecordDetail(token: String, userToken: String, recordId: String, formName: String): Observable<BaseBean<PatrolProjRecord>> =
        apiService.getPatrolProjRecordDetail(token, userToken, recordId, formName)
    /**
     * No Observable is involved: the caller receives whatever getProjFormRecordByTrackWait
     * returns, and the declared type allows null. trackId fills the track parameter, and pageNum
     * and pageSize may be null.
     */
    override suspend fun getProjFormRecordByTrackUuidSuspend(token: String, trackId: String, pageNum: Int?, pageSize: Int?): BaseBean<RecordsPageBean<ProjFormRecordVO>>? =
        apiService.getProjFormRecordByTrackWait(token, trackId, pageNum, pageSize)

    // ===== UserService =====
    override fun getUser(token: String, authToken: String): Observable<BaseBean<UserBean>> =
        apiService.getUserDetail(token, authToken)
    /** fmate/v4/user/update: the first argument is the Blade-Auth token, the second the user as JSON. */
    override fun getUserProfile(token: String, authToken: String): Observable<BaseBean<UserBean>> =
        apiService.updateUser(token, ApiService.createJsonBody(authToken))
    /**
     * Unlike its neighbours, deleteUser passes authToken to removeUser as a plain argument rather
     * than wrapping it as a JSON body.
     */
    override fun deleteUser(token: String, authToken: String): Observable<BaseBean<Void>> =
        apiService.removeUser(token, authToken)
    /** fmate/v4/user/save: the first argument is the Blade-Auth token, the second the new user as JSON. */
    override fun getCurrentUser(token: String, authToken: String): Observable<BaseBean<UserBean>> =
        apiService.saveUser(token, ApiService.createJsonBody(authToken))
    /**
     * Returns the GpsUser list for the two tokens with no mapping.
     */
    override fun getGpsList(token: String, authToken: String): Observable<BaseBean<List<GpsUser>>> =
        apiService.getGpsUserList(token, authToken)
    /** fmate/v4/gps/submit; userId is the JSON body. */
    override fun postGps(userId: String, token: String, authToken: String): Observable<BaseBean<Boolean>> =
        apiService.submitGpsUser(token, authToken, ApiService.createJsonBody(userId))
    /** fmate/v4/feedback/save (no user-status endpoint exists); the last argument is the JSON body. */
    override fun updateUserStatus(token: String, authToken: String, id: String): Observable<BaseBean<Void>> =
        apiService.saveFeedback(token, authToken, ApiService.createJsonBody(id)).map { it.retype<Void>() }
    /**
     * Passes on the OssResp from getOssSts unchanged.
     */
    override fun getOssService(token: String, authToken: String): Observable<BaseBean<OssResp>> =
        apiService.getOssSts(token, authToken)
    /**
     * Both tokens go to getContacts, and the ContactsBean list is returned as received.
     */
    override fun getContactsDetail(token: String, authToken: String): Observable<BaseBean<List<ContactsBean>>> =
        apiService.getContacts(token, authToken)
    /**
     * Only a single token is sent, with no second auth argument. Paging values go straight to
     * getPostPage.
     */
    override fun getPostList(token: String, pageNum: Int, pageSize: Int): Observable<BaseBean<RecordsPageBean<PostBean>>> =
        apiService.getPostPage(token, pageNum, pageSize)
    /**
     * Like getPostList this sends one token. A null keyword is passed on as null.
     */
    override fun getAppHelpVideoList(token: String, pageNum: Int, pageSize: Int, keyword: String?): Observable<BaseBean<RecordsPageBean<AppHelpVideoDTO>>> =
        apiService.getAppHelpVideoPage(token, pageNum, pageSize, keyword)
    /**
     * Returns the RoleBean tree from the ApiService method of the same name.
     */
    override fun getRoleTree(token: String, authToken: String): Observable<BaseBean<List<RoleBean>>> =
        apiService.getRoleTree(token, authToken)
    /**
     * Despite the singular name, this returns the whole DepartmentBean list from getDepartments.
     */
    override fun getDepartmentDetail(token: String, authToken: String): Observable<BaseBean<List<DepartmentBean>>> =
        apiService.getDepartments(token, authToken)
    /**
     * Calls the same getLatestCsv as getDataFileUrl further down, but with caller-supplied tokens
     * instead of the cached user token.
     */
    override fun getCsvFileUrls(token: String, authToken: String): Observable<BaseBean<DataFileUrlBean>> =
        apiService.getLatestCsv(token, authToken)

    /** fmate/v4/user/assign */
    override fun assignUsers(token: String, bladeAuth: String, userIds: String): Observable<BaseBean<Boolean>> =
        apiService.assignUsers(token, bladeAuth, userIds)
    /** fmate/v4/user/bind */
    override fun bindUsers(token: String, bladeAuth: String, userIds: String): Observable<BaseBean<Boolean>> =
        apiService.bindUsers(token, bladeAuth, userIds)
    /** fmate/v4/user/unbind */
    override fun unbindUsers(token: String, bladeAuth: String, userIds: String): Observable<BaseBean<Boolean>> =
        apiService.unbindUsers(token, bladeAuth, userIds)
    /** fmate/v4/user/submit */
    override fun submitUserIds(token: String, bladeAuth: String, userIds: String): Observable<BaseBean<Boolean>> =
        apiService.submitUserIds(token, bladeAuth, userIds)
    /** fmate/v4/gps/submit, as postGps; the user ids are the JSON body. */
    override fun postUserIds(token: String, bladeAuth: String, userIds: String): Observable<BaseBean<Boolean>> =
        apiService.submitGpsUser(token, bladeAuth, ApiService.createJsonBody(userIds))
    /** fmate/v4/user/update-info; the bean's JSON is the body. */
    override fun submitBeanJson(token: String, beanJsonStr: String): Observable<BaseBean<Void>> =
        apiService.updateUserInfoJson(token, ApiService.createJsonBody(beanJsonStr))

    // ===== CollectionService =====
    /** fmate/v4/col-lib/collection/remove */
    override fun removeCollection(token: String, bladeAuth: String, collectionId: String): Observable<BaseBean<Boolean>> =
        apiService.removeCollection(token, bladeAuth, collectionId)
    /** fmate/v4/col-lib/collection/submit */
    override fun submitCollection(token: String, bladeAuth: String, collectionId: String): Observable<BaseBean<Boolean>> =
        apiService.submitCollection(token, bladeAuth, collectionId)
    /** fmate/v4/col-lib/collection/save; the JSON is the body. */
    override fun submitJson(token: String, bladeAuth: String, json: String): Observable<BaseBean<Void>> =
        apiService.saveCollection(token, bladeAuth, ApiService.createJsonBody(json))
    /**
     * Forwards to getAllSpeciesTreeWait. keyword must be non-null, while sortField and sortOrder
     * may be null and are passed on as null.
     */
    override fun getCollectionSpeciesList(token: String, authToken: String, pageNum: Int, pageSize: Int, keyword: String, sortField: String?, sortOrder: String?): Observable<BaseBean<RecordsPageBean<SpeciesColBean>>> =
        apiService.getAllSpeciesTreeWait(token, authToken, pageNum, pageSize, keyword, sortField, sortOrder)
    /**
     * id picks the library whose SpeciesColTreeBean list is returned.
     */
    override fun getCollectionLibTree(token: String, authToken: String, id: String): Observable<BaseBean<List<SpeciesColTreeBean>>> =
        apiService.getCollectionLibTree(token, authToken, id)
    /**
     * Returns the SpeciesColDetailBean for id from getSpeciesColDetail.
     */
    override fun getCollectionSpeciesDetail(token: String, authToken: String, id: String): Observable<BaseBean<SpeciesColDetailBean>> =
        apiService.getSpeciesColDetail(token, authToken, id)
    /**
     * Pages the references linked to speciesId. The result uses the same DocReferenceBean page
     * type as getDocReferences.
     */
    override fun getCollectionSpeciesReference(token: String, authToken: String, speciesId: String, pageNum: Int, pageSize: Int): Observable<BaseBean<RecordsPageBean<DocReferenceBean>>> =
        apiService.getSpeciesReferencePage(token, authToken, speciesId, pageNum, pageSize)
    /**
     * relType is passed on as given to choose the kind of relation listed for speciesId.
     */
    override fun getCollectionSpeciesRels(token: String, authToken: String, speciesId: String, relType: String): Observable<BaseBean<List<SpeciesColRel>>> =
        apiService.getSpeciesColRelList(token, authToken, speciesId, relType)
    /**
     * The order here is paging first, then mediaType, speciesId and sortOrder, matching
     * getSpeciesColMediaPage. mediaType and sortOrder may be null.
     */
    override fun getCollectionSpeciesMedias(token: String, authToken: String, pageNum: Int, pageSize: Int, mediaType: String?, speciesId: String, sortOrder: String?): Observable<BaseBean<RecordsPageBean<SpeciesColDetailBean.SpeciesColMedia>>> =
        apiService.getSpeciesColMediaPage(token, authToken, pageNum, pageSize, mediaType, speciesId, sortOrder)
    /**
     * count is a plain Int passed through, and a null areaCode reaches getSpeciesColRangeMapData
     * as null.
     */
    override fun getCollectionSpeciesRangeMaps(token: String, authToken: String, speciesId: String, areaCode: String?, count: Int): Observable<BaseBean<List<SpeciesColRangeMapBean>>> =
        apiService.getSpeciesColRangeMapData(token, authToken, speciesId, areaCode, count)
    /**
     * speciesId is not sent as a separate field but is wrapped whole as the JSON body of
     * uploadCollectionAssImage.
     */
    override fun postImageToCollection(token: String, authToken: String, speciesId: String): Observable<BaseBean<UploadCollectionMediaResult>> =
        apiService.uploadCollectionAssImage(token, authToken, ApiService.createJsonBody(speciesId))
    /**
     * keyword must be non-null here, unlike most page queries. sortOrder may be null.
     */
    override fun getCollectionSpeciesRanges(token: String, authToken: String, pageNum: Int, pageSize: Int, keyword: String, speciesId: String, sortOrder: String?): Observable<BaseBean<RecordsPageBean<SpeciesColRangeBean>>> =
        apiService.getSpeciesColRangePage(token, authToken, pageNum, pageSize, keyword, speciesId, sortOrder)
    /**
     * lang is passed through so the description list is requested for that language.
     */
    override fun getCollectionSpeciesDesc(token: String, authToken: String, speciesId: String, lang: String): Observable<BaseBean<List<SpeciesColDesBean>>> =
        apiService.getSpeciesColDescribe(token, authToken, speciesId, lang)
    /**
     * Pages the collection libraries, and a null keyword is passed on unchanged.
     */
    override fun getCollectionLibs(token: String, authToken: String, pageNum: Int, pageSize: Int, keyword: String?): Observable<BaseBean<RecordsPageBean<SpeciesColLibBean>>> =
        apiService.getSpeciesColLibList(token, authToken, pageNum, pageSize, keyword)

    // ===== PatrolStatisticsDataSource =====
    override fun getStatisticsRank(token: String, tenantId: String, startTime: String, endTime: String, userId: String, pageNum: Int, pageSize: Int): Observable<BaseBean<RecordsPageBean<StatisticsRankBean?>>?> =
        apiService.getStatisticsRankPage(token, tenantId, startTime, endTime, userId, pageNum, pageSize).map { it.retype<RecordsPageBean<StatisticsRankBean?>>() }
    /**
     * retype casts the statistics bean to the interface's nullable element type. No element is
     * inspected or copied, so a null payload stays null.
     */
    override fun getUserPatrolRecordRank(token: String, tenantId: String, startTime: String, endTime: String): Observable<BaseBean<MutableList<UserPatrolRecordRankBean?>?>?> =
        apiService.getUserPatrolRecordRank(token, tenantId, startTime, endTime).map { it.retype<MutableList<UserPatrolRecordRankBean?>?>() }
    /**
     * The same cast pattern: the list is seen as MutableList with nullable elements, and the
     * object itself is untouched.
     */
    override fun getUserPatrolTrackCount(token: String, tenantId: String, startTime: String, endTime: String): Observable<BaseBean<MutableList<UserPatrolTrackCountBean?>?>?> =
        apiService.getUserPatrolTrackCount(token, tenantId, startTime, endTime).map { it.retype<MutableList<UserPatrolTrackCountBean?>?>() }
    /**
     * Keyed by userId rather than a time window. The cast via retype works as in the other
     * statistics calls.
     */
    override fun getUserPatrolTrackStat(token: String, tenantId: String, userId: String): Observable<BaseBean<MutableList<UserPatrolTrackStatBean?>?>?> =
        apiService.getUserPatrolTrackStat(token, tenantId, userId).map { it.retype<MutableList<UserPatrolTrackStatBean?>?>() }
    /**
     * The same retype cast, applied to the per-user patrol record counts.
     */
    override fun getUserPatrolRecordCount(token: String, tenantId: String, startTime: String, endTime: String): Observable<BaseBean<MutableList<UserPatrolRecordCountBean?>?>?> =
        apiService.getUserPatrolRecordCount(token, tenantId, startTime, endTime).map { it.retype<MutableList<UserPatrolRecordCountBean?>?>() }

    // ===== PatrolApi =====
    override fun getPatrolPhotoAlbumPage(token: String, userToken: String, pageNum: Int, pageSize: Int, keyword: String?, plotCode: String?, status: String?, type: String?, startTime: Long?, endTime: Long?): Observable<BaseBean<RecordsPageBean<PatrolPhotoAlbumDTO>>> =
        apiService.getPatrolPhotoAlbumPage(token, userToken, pageNum, pageSize, keyword, plotCode, status, type, startTime, endTime)
    /**
     * No Observable is involved: formId is the second argument of getPatrolFormRecordByTrackWait,
     * and its result, which may be null, is returned directly.
     */
    override suspend fun getPatrolFormRecordByTrackUuidSuspend(token: String, formId: String, pageNum: Int?, pageSize: Int?): BaseBean<RecordsPageBean<PatrolFormRecordVO>>? =
        apiService.getPatrolFormRecordByTrackWait(token, formId, pageNum, pageSize)
    /**
     * Returns the query-condition DTO that describes the photo album filters, with no mapping.
     */
    override fun getPatrolPhotoAlbumQueryCondition(token: String, userToken: String): Observable<BaseBean<PatrolPhotoAlbumQueryConditionDTO>> =
        apiService.getPatrolPhotoAlbumQueryCondition(token, userToken)

    // ===== EventApi =====
    override fun eventApprovalRollback(token: String, authToken: String, id: String): Observable<BaseBean<Void>> =
        apiService.rollbackEventApproval(token, authToken, ApiService.createJsonBody(id))
    /** Reporter withdraws the event (event/withdraw); the second argument is the JSON body. */
    override fun cancelEventReport(token: String, authToken: String): Observable<BaseBean<Void>> =
        apiService.withdrawEvent(token, ApiService.createJsonBody(authToken))
    /**
     * id becomes the JSON body of commentEvent, so the caller supplies the whole comment JSON in
     * that argument.
     */
    override fun eventApprovalComment(token: String, authToken: String, id: String): Observable<BaseBean<Void>> =
        apiService.commentEvent(token, authToken, ApiService.createJsonBody(id))
    /** Current handler approves (event/agree); the second argument is the JSON body. */
    override fun submitEventReport(token: String, authToken: String): Observable<BaseBean<Void>> =
        apiService.agreeEvent(token, ApiService.createJsonBody(authToken))
    /**
     * This override calls getEventDetail. ApiService.getEventReportDetail is a different call,
     * used by getReportInfo.
     */
    override fun getEventReportDetail(token: String, authToken: String, id: String): Observable<BaseBean<EventBean>> =
        apiService.getEventDetail(token, authToken, id)
    /** Event flow types the user may filter by (select-data-my). */
    override fun getEventReportFilterType(token: String, authToken: String): Observable<BaseBean<List<EventType>>> =
        apiService.getMyEventTypes(token, authToken)
    /**
     * Returns the EventReportApprovalAuth for id from getEventApprovalAuth unchanged.
     */
    override fun getEventReportApprovalAuth(token: String, authToken: String, id: String): Observable<BaseBean<EventReportApprovalAuth>> =
        apiService.getEventApprovalAuth(token, authToken, id)
    /** event/list; the second argument is the JSON query. */
    override fun getReportInfoList(token: String, authToken: String): Observable<BaseBean<List<ReportInfoBean>>> =
        apiService.getEventReportList(token, ApiService.createJsonBody(authToken))
    /**
     * status is a required Int, while keyword may be null. Both go to getEventPage after the
     * paging values.
     */
    override fun getEventReports(token: String, authToken: String, pageNum: Int, pageSize: Int, status: Int, keyword: String?): Observable<BaseBean<RecordsPageBean<EventBean>>> =
        apiService.getEventPage(token, authToken, pageNum, pageSize, status, keyword)
    /** No delete endpoint exists: the event (second argument: its id) is withdrawn via event/withdraw. */
    override fun deleteEventReport(token: String, authToken: String): Observable<BaseBean<Void>> =
        apiService.withdrawEvent(token, dtoBody(mapOf("eventId" to authToken)))
    /**
     * Returns the list of flow steps for id through getEventFlowProcessDetail.
     */
    override fun getEventFlowDetail(token: String, authToken: String, id: String): Observable<BaseBean<List<EventFlowBean>>> =
        apiService.getEventFlowProcessDetail(token, authToken, id)
    /**
     * Forwards to getRollbackNodeList for id. The result lists the nodes as RollbackNodeBean.
     */
    override fun getEventRollbackNoes(token: String, authToken: String, id: String): Observable<BaseBean<List<RollbackNodeBean>>> =
        apiService.getRollbackNodeList(token, authToken, id)
    /**
     * Unlike the node query, this takes no id and returns the RollbackListBean list.
     */
    override fun getRollbackList(token: String, authToken: String): Observable<BaseBean<List<RollbackListBean>>> =
        apiService.getRollbackList(token, authToken)
    /** Starts a flow-service event; the last argument is the JSON body. */
    override fun reportEvent(token: String, authToken: String, id: String): Observable<BaseBean<Void>> =
        apiService.startEvent(token, authToken, ApiService.createJsonBody(id))
    /**
     * The result is a PageBean, not a RecordsPageBean, even though no paging arguments are passed.
     * keyword is required.
     */
    override fun getEmRelRecordPage(token: String, authToken: String, id: String, keyword: String): Observable<BaseBean<PageBean<EmRelRecordBean>>> =
        apiService.getEmRelRecordList(token, authToken, id, keyword)
    /** All event flow types that can be reported (select-data-all). */
    override fun getEventReportType(token: String, authToken: String): Observable<BaseBean<List<EventType>>> =
        apiService.getAllEventTypes(token, authToken)
    /**
     * As with comment and rollback, id is wrapped as the JSON body of rejectEventApproval.
     */
    override fun eventApprovalReject(token: String, authToken: String, id: String): Observable<BaseBean<Void>> =
        apiService.rejectEventApproval(token, authToken, ApiService.createJsonBody(id))
    /**
     * Here id is passed to withdrawEventApproval as a raw argument, not as a JSON body.
     */
    override fun eventApprovalWithdraw(token: String, authToken: String, id: String): Observable<BaseBean<Void>> =
        apiService.withdrawEventApproval(token, authToken, id)
    /** No delete endpoint exists: the event (second argument: its id) is withdrawn via the flow service. */
    override fun deleteEventRecord(token: String, authToken: String): Observable<BaseBean<Void>> =
        apiService.withdrawEventApproval(token, token, authToken)
    /** event/task/my-his-doing; the second argument is the JSON query. */
    override fun getEventReportInfoList(token: String, authToken: String): Observable<BaseBean<List<ReportInfoBean>>> =
        apiService.getMyHisEventTask(token, ApiService.createJsonBody(authToken))
    /** Starts a flow-service event; the second argument is the JSON body, the token serves as Blade-Auth too. */
    override fun publishEvent(token: String, authToken: String): Observable<BaseBean<Void>> =
        apiService.startEvent(token, token, ApiService.createJsonBody(authToken))
    /**
     * Takes only the token, and the EventReportTypesBean list is returned as received.
     */
    override fun getEventReportTypes(token: String): Observable<BaseBean<List<EventReportTypesBean>>> =
        apiService.getEventFlowTypeList(token)
    /**
     * authToken is the second argument of ApiService.getEventReportDetail. The result is a single
     * ReportInfoBean.
     */
    override fun getReportInfo(token: String, authToken: String): Observable<BaseBean<ReportInfoBean>> =
        apiService.getEventReportDetail(token, authToken)
    /**
     * Like eventApprovalWithdraw, id goes as a raw argument, here to agreeEventApproval.
     */
    override fun eventApprovalAgree(token: String, authToken: String, id: String): Observable<BaseBean<Void>> =
        apiService.agreeEventApproval(token, authToken, id)

    // ===== HabitatFormApi =====
    override fun getHabitatForms(token: String, userToken: String, formType: String?, status: Int?): Observable<BaseBean<List<FormBean>>> =
        apiService.getDeployForm(token, userToken, formType, status)
    /**
     * Returns the DeployBean for deployId from getDeployPositionDetail.
     */
    override fun queryDeployDetail(token: String, userToken: String, deployId: String): Observable<BaseBean<DeployBean>> =
        apiService.getDeployPositionDetail(token, userToken, deployId)
    /**
     * The reply carries a DelDeviceCameraBean rather than Void, so the caller gets the server's
     * removal result.
     */
    override fun deleteDeviceCamera(token: String, userToken: String, deployId: String): Observable<BaseBean<DelDeviceCameraBean>> =
        apiService.removeDeviceCamera(token, userToken, deployId)
    /** fmate/v4/mcp/position/delete */
    override fun removeHabitatForm(token: String, userToken: String, formId: String): Observable<BaseBean<Void>> =
        apiService.deleteDeployPosition(token, userToken, formId)

    // ===== CollectionDataSource =====
    override fun getPlantCollectionPage(token: String, tenantId:String, pageNum: Int, pageSize: Int, keyword: String?, status: String?, sortBy: String?): Observable<BaseBean<RecordsPageBean<PlantCollectionDTO>>> =
        apiService.getPlantCollectionPage(token, tenantId, pageNum, pageSize, keyword, status, sortBy)
    /**
     * Unlike the soil and water managers, this returns a single PlantCollectionManagerVO rather
     * than a RecordsPageBean page.
     */
    override fun getPlantCollectionManager(token: String, tenantId:String, pageNum: Int, pageSize: Int): Observable<BaseBean<PlantCollectionManagerVO>> =
        apiService.getPlantCollectionManagerPage(token, tenantId, pageNum, pageSize)
    /**
     * Returns the PlantCollectionDTO for id from getPlantCollectionDetail.
     */
    override fun getPlantCollection(token: String, tenantId:String, id:String): Observable<BaseBean<PlantCollectionDTO>> =
        apiService.getPlantCollectionDetail(token, tenantId, id)
    /**
     * Returns the server's Boolean from deletePlantCollection for id.
     */
    override fun deletePlantCollection(token: String, tenantId:String, id:String): Observable<BaseBean<Boolean>> =
        apiService.deletePlantCollection(token, tenantId, id)
    /** Changes the collection library of the plant survey. */
    override fun updatePlantCollection(token: String, tenantId:String, id:String): Observable<BaseBean<Boolean>> =
        apiService.changePlantColLibCollection(token, tenantId, id)
    /** Sets the plant survey managers (the id argument carries the user ids). */
    override fun addPlantCollection(token: String, tenantId:String, id:String): Observable<BaseBean<Boolean>> =
        apiService.changePlantManager(token, tenantId, id)
    /**
     * The nullable keyword, status and sortBy go after the paging values, in the same order as the
     * plant page call.
     */
    override fun getSoilCollectionPage(token: String, tenantId: String, pageNum: Int, pageSize: Int, keyword: String?, status: String?, sortBy: String?): Observable<BaseBean<RecordsPageBean<SoilCollectionDTO>>> =
        apiService.getSoilCollectionPage(token, tenantId, pageNum, pageSize, keyword, status, sortBy)
    /**
     * Manager data for soil comes as a RecordsPageBean of SoilCollectionManagerDTO from
     * getSoilManagerPage.
     */
    override fun getSoilCollectionManager(token: String, tenantId: String, pageNum: Int, pageSize: Int): Observable<BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>> =
        apiService.getSoilManagerPage(token, tenantId, pageNum, pageSize)
    /**
     * Returns the SoilCollectionDTO for id.
     */
    override fun getSoilCollection(token: String, tenantId: String, id: String): Observable<BaseBean<SoilCollectionDTO>> =
        apiService.getSoilCollectionDetail(token, tenantId, id)
    /**
     * Soil removal goes to deleteSoilSurvey, while plant removal goes to deletePlantCollection.
     */
    override fun deleteSoilCollection(token: String, tenantId: String, id: String): Observable<BaseBean<Boolean>> =
        apiService.deleteSoilSurvey(token, tenantId, id)
    /** Soil has no collection-library endpoint; sets the soil survey managers. */
    override fun updateSoilCollection(token: String, tenantId: String, id: String): Observable<BaseBean<Boolean>> =
        apiService.changeSoilManager(token, tenantId, id)
    /** Sets the soil survey managers (the id argument carries the user ids). */
    override fun addSoilCollection(token: String, tenantId: String, id: String): Observable<BaseBean<Boolean>> =
        apiService.changeSoilManager(token, tenantId, id)
    /**
     * Same argument order as the soil and plant page calls, passed to getWaterCollectionPage.
     */
    override fun getWaterCollectionPage(token: String, tenantId: String, pageNum: Int, pageSize: Int, keyword: String?, status: String?, sortBy: String?): Observable<BaseBean<RecordsPageBean<WaterCollectionDTO>>> =
        apiService.getWaterCollectionPage(token, tenantId, pageNum, pageSize, keyword, status, sortBy)
    /**
     * Water managers use the soil manager DTO type in a RecordsPageBean, as returned by
     * getWaterManagerPage.
     */
    override fun getWaterCollectionManager(token: String, tenantId: String, pageNum: Int, pageSize: Int): Observable<BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>> =
        apiService.getWaterManagerPage(token, tenantId, pageNum, pageSize)
    /**
     * Returns the WaterCollectionDTO for id.
     */
    override fun getWaterCollection(token: String, tenantId: String, id: String): Observable<BaseBean<WaterCollectionDTO>> =
        apiService.getWaterCollectionDetail(token, tenantId, id)
    /**
     * Returns the Boolean from deleteWaterCollection for id.
     */
    override fun deleteWaterCollection(token: String, tenantId: String, id: String): Observable<BaseBean<Boolean>> =
        apiService.deleteWaterCollection(token, tenantId, id)
    /** Water has no collection-library endpoint; sets the water survey managers. */
    override fun updateWaterCollection(token: String, tenantId: String, id: String): Observable<BaseBean<Boolean>> =
        apiService.changeWaterManager(token, tenantId, id)
    /** Sets the water survey managers (the id argument carries the user ids). */
    override fun addWaterCollection(token: String, tenantId: String, id: String): Observable<BaseBean<Boolean>> =
        apiService.changeWaterManager(token, tenantId, id)
    /**
     * Same filters and order as the other collection pages, passed to getFungusCollectionPage.
     */
    override fun getFungusCollectionPage(token: String, tenantId: String, pageNum: Int, pageSize: Int, keyword: String?, status: String?, sortBy: String?): Observable<BaseBean<RecordsPageBean<FungusCollectionDTO>>> =
        apiService.getFungusCollectionPage(token, tenantId, pageNum, pageSize, keyword, status, sortBy)
    /**
     * Like the plant manager call, this gives a single PlantCollectionManagerVO and not a page.
     */
    override fun getFungusCollectionManager(token: String, tenantId: String, pageNum: Int, pageSize: Int): Observable<BaseBean<PlantCollectionManagerVO>> =
        apiService.getFungusManagerPage(token, tenantId, pageNum, pageSize)
    /**
     * Returns the FungusCollectionDTO for id.
     */
    override fun getFungusCollection(token: String, tenantId: String, id: String): Observable<BaseBean<FungusCollectionDTO>> =
        apiService.getFungusCollectionDetail(token, tenantId, id)
    /**
     * Fungus removal goes to deleteFungusSurvey, and the server's Boolean is returned.
     */
    override fun deleteFungusCollection(token: String, tenantId: String, id: String): Observable<BaseBean<Boolean>> =
        apiService.deleteFungusSurvey(token, tenantId, id)

    // ===== FishSurveyApi =====
    override fun getFishSurveyStatistics(token: String, authToken: String, id: String): Observable<BaseBean<FishSurveyStatisticsDTO>> =
        apiService.getFishSurveyStatisticsDetail(token, authToken, id)
    /**
     * Pages the fish statistics with nullable keyword and status passed through.
     */
    override fun getFishSurveyStatisticsPage(token: String, authToken: String, pageNum: Int, pageSize: Int, keyword: String?, status: String?): Observable<BaseBean<RecordsPageBean<FishSurveyStatisticsDTO>>> =
        apiService.getFishSurveyStatisticsPage(token, authToken, pageNum, pageSize, keyword, status)
    /** fmate/v4/investigate/fish-capture-data/delete */
    override fun checkFishSurveyPlot(token: String, authToken: String, id: String): Observable<BaseBean<Boolean>> =
        apiService.deleteFishCaptureData(token, authToken, id)
    /**
     * Pages the fish specimens. The filters are the same pair as the statistics page.
     */
    override fun getFishSurveySpecimenPage(token: String, authToken: String, pageNum: Int, pageSize: Int, keyword: String?, status: String?): Observable<BaseBean<RecordsPageBean<FishSurveySpecimenDTO>>> =
        apiService.getFishSurveySpecimenPage(token, authToken, pageNum, pageSize, keyword, status)
    /**
     * startTime and endTime are nullable Longs passed on as they are. The three extra keywords
     * follow status in the same order as getFishCapturePlotPage.
     */
    override fun getFishSurveyPlotPage(token: String, authToken: String, pageNum: Int, pageSize: Int, startTime: Long?, endTime: Long?, keyword: String?, status: String?, keyword1: String?, keyword2: String?, keyword3: String?): Observable<BaseBean<RecordsPageBean<FishSurveyPlotDTO>>> =
        apiService.getFishCapturePlotPage(token, authToken, pageNum, pageSize, startTime, endTime, keyword, status, keyword1, keyword2, keyword3)
    /**
     * Forwards to getFishCaptureManagerPage and returns a single PlantCollectionManagerVO.
     */
    override fun getFishSurveyManagerList(token: String, authToken: String, pageNum: Int, pageSize: Int): Observable<BaseBean<PlantCollectionManagerVO>> =
        apiService.getFishCaptureManagerPage(token, authToken, pageNum, pageSize)
    /**
     * Returns the FishSurveyPlotDTO for id from getFishSurveyPlotDetail.
     */
    override fun getFishSurveyPlot(token: String, authToken: String, id: String): Observable<BaseBean<FishSurveyPlotDTO>> =
        apiService.getFishSurveyPlotDetail(token, authToken, id)
    /**
     * Returns the FishSurveySpecimenDTO for id.
     */
    override fun getFishSurveySpecimen(token: String, authToken: String, id: String): Observable<BaseBean<FishSurveySpecimenDTO>> =
        apiService.getFishSurveySpecimenDetail(token, authToken, id)
    /** fmate/v4/investigate/fish-specimen-data/delete */
    override fun checkFishSurveySpecimen(token: String, authToken: String, id: String): Observable<BaseBean<Boolean>> =
        apiService.deleteFishSurveySpecimen(token, authToken, id)

    // ===== InsectSurveyApi =====
    override fun getInsectSurveySampleSitePage(token: String, userToken: String, pageNum: Int, pageSize: Int, startTime: Long?, endTime: Long?, plotName: String?, plotCode: String?, sampleSiteName: String?, sampleSiteCode: String?, status: String?): Observable<BaseBean<RecordsPageBean<InsectSurveyPlotDTO>>> =
        apiService.getInsectSurveyPlotPage(token, userToken, pageNum, pageSize, startTime, endTime, plotName, plotCode, sampleSiteName, sampleSiteCode, status)
    /**
     * Returns the InsectSurveyRecordDTO for recordId from getInsectSurveyRecordDetail.
     */
    override fun queryInsectSurveyRecord(token: String, userToken: String, recordId: String): Observable<BaseBean<InsectSurveyRecordDTO>> =
        apiService.getInsectSurveyRecordDetail(token, userToken, recordId)
    /**
     * Nullable keyword and plotCode are passed through to getInsectSurveySpecimenPage.
     */
    override fun getInsectSurveySpecimenPage(token: String, userToken: String, pageNum: Int, pageSize: Int, keyword: String?, plotCode: String?): Observable<BaseBean<RecordsPageBean<InsectSurveySpecimenDTO>>> =
        apiService.getInsectSurveySpecimenPage(token, userToken, pageNum, pageSize, keyword, plotCode)
    /**
     * Returns the InsectSurveySpecimenDTO for specimenId.
     */
    override fun querySpecimenDetail(token: String, userToken: String, specimenId: String): Observable<BaseBean<InsectSurveySpecimenDTO>> =
        apiService.getInsectSurveySpecimenDetail(token, userToken, specimenId)
    /**
     * Same filters as the specimen page, sent to getInsectSurveyRecordPage.
     */
    override fun getInsectSurveyRecordPage(token: String, userToken: String, pageNum: Int, pageSize: Int, keyword: String?, plotCode: String?): Observable<BaseBean<RecordsPageBean<InsectSurveyRecordDTO>>> =
        apiService.getInsectSurveyRecordPage(token, userToken, pageNum, pageSize, keyword, plotCode)
    /**
     * The generic name hides that this removes an insect record through deleteInsectSurveyRecord.
     */
    override fun deleteSurveyRecord(token: String, userToken: String, recordId: String): Observable<BaseBean<Boolean>> =
        apiService.deleteInsectSurveyRecord(token, userToken, recordId)
    /**
     * Likewise removes an insect plot through deleteInsectSurveyPlot and returns the server's
     * Boolean.
     */
    override fun deleteSurveyPlot(token: String, userToken: String, plotId: String): Observable<BaseBean<Boolean>> =
        apiService.deleteInsectSurveyPlot(token, userToken, plotId)
    /**
     * Forwards to getInsectPlotManagerPage and returns a single PlantCollectionManagerVO.
     */
    override fun getInsectSurveyManagerList(token: String, userToken: String, pageNum: Int, pageSize: Int): Observable<BaseBean<PlantCollectionManagerVO>> =
        apiService.getInsectPlotManagerPage(token, userToken, pageNum, pageSize)
    /**
     * Returns the InsectSurveyPlotDTO for plotId.
     */
    override fun queryPlotDetail(token: String, userToken: String, plotId: String): Observable<BaseBean<InsectSurveyPlotDTO>> =
        apiService.getInsectSurveyPlotDetail(token, userToken, plotId)

    // ===== SurveyRecordApi =====
    override fun getAmphibianSurveyRecordPage(token: String, userToken: String, pageNum: Int, pageSize: Int, keyword: String?, deptId: String?, status: String?): Observable<BaseBean<RecordsPageBean<AmphibianSurveyRecordDTO>>> =
        apiService.getAmphibianSurveyRecordPage(token, userToken, pageNum, pageSize, keyword, deptId, status)
    /** Changes the collection library of the amphibian survey. */
    override fun approveAmphibianSurveyRecord(token: String, userToken: String, recordId: String): Observable<BaseBean<Boolean>> =
        apiService.changeAmphibianColLibCollection(token, userToken, recordId)
    /** Sets the amphibian survey managers. */
    override fun rejectAmphibianSurveyRecord(token: String, userToken: String, recordId: String): Observable<BaseBean<Boolean>> =
        apiService.changeAmphibianManager(token, userToken, recordId)
    /**
     * Forwards to getAmphibianManagerPage and returns a single PlantCollectionManagerVO.
     */
    override fun getAmphibianSurveyRecordManager(token: String, userToken: String, pageNum: Int, pageSize: Int): Observable<BaseBean<PlantCollectionManagerVO>> =
        apiService.getAmphibianManagerPage(token, userToken, pageNum, pageSize)
    /**
     * Returns the AmphibianSurveyRecordDTO for recordId.
     */
    override fun getAmphibianSurveyRecord(token: String, userToken: String, recordId: String): Observable<BaseBean<AmphibianSurveyRecordDTO>> =
        apiService.getAmphibianSurveyRecordDetail(token, userToken, recordId)
    /**
     * Amphibian removal goes to deleteAmphibianSurvey for recordId.
     */
    override fun deleteAmphibianSurveyRecord(token: String, userToken: String, recordId: String): Observable<BaseBean<Boolean>> =
        apiService.deleteAmphibianSurvey(token, userToken, recordId)

    // ===== BirdSurveyService =====
    override fun getBirdsSurveyRecordManager(token: String, authToken: String, pageNum: Int, pageSize: Int): Observable<BaseBean<PlantCollectionManagerVO>> =
        apiService.getBirdManagerPage(token, authToken, pageNum, pageSize)
    /**
     * Bird removal goes to deleteBirdSurvey for id.
     */
    override fun deleteBirdsSurveyRecord(token: String, authToken: String, id: String): Observable<BaseBean<Boolean>> =
        apiService.deleteBirdSurvey(token, authToken, id)
    /** Sets the bird survey managers. */
    override fun updateBirdsSurveyRecord(token: String, authToken: String, id: String): Observable<BaseBean<Boolean>> =
        apiService.changeBirdManager(token, authToken, id)
    /** Changes the collection library of the bird survey. */
    override fun exportBirdsSurveyRecord(token: String, authToken: String, id: String): Observable<BaseBean<Boolean>> =
        apiService.changeBirdColLibCollection(token, authToken, id)
    /**
     * Returns the BirdSurveyRecordDTO for id.
     */
    override fun getBirdsSurveyRecordDetail(token: String, authToken: String, id: String): Observable<BaseBean<BirdSurveyRecordDTO>> =
        apiService.getBirdSurveyRecordDetail(token, authToken, id)
    /**
     * Filters by a nullable keyword and a nullable startDate and endDate string pair, not by Long
     * timestamps.
     */
    override fun getBirdsSurveyRecordPage(token: String, authToken: String, pageNum: Int, pageSize: Int, keyword: String?, startDate: String?, endDate: String?): Observable<BaseBean<RecordsPageBean<BirdSurveyRecordDTO>>> =
        apiService.getBirdSurveyRecordPage(token, authToken, pageNum, pageSize, keyword, startDate, endDate)

    // ===== ReptileSurveyDataSource =====
    override fun getReptileSurveyRecordPage(token: String, tenantId:String, pageNum: Int, pageSize: Int, keyword: String?, status: String?, sortBy: String?): Observable<BaseBean<RecordsPageBean<ReptileSurveyRecordDTO>>> =
        apiService.getReptileSurveyRecordPage(token, tenantId, pageNum, pageSize, keyword, status, sortBy)
    /**
     * Forwards to getReptileManagerPage and returns a single PlantCollectionManagerVO.
     */
    override fun getReptileSurveyRecordManager(token: String, tenantId:String, pageNum: Int, pageSize: Int): Observable<BaseBean<PlantCollectionManagerVO>> =
        apiService.getReptileManagerPage(token, tenantId, pageNum, pageSize)
    /**
     * Returns the ReptileSurveyRecordDTO for id.
     */
    override fun getReptileSurveyRecord(token: String, tenantId:String, id:String): Observable<BaseBean<ReptileSurveyRecordDTO>> =
        apiService.getReptileSurveyRecordDetail(token, tenantId, id)
    /**
     * Reptile removal goes to deleteReptileSurvey for id.
     */
    override fun deleteReptileSurveyRecord(token: String, tenantId:String, id:String): Observable<BaseBean<Boolean>> =
        apiService.deleteReptileSurvey(token, tenantId, id)
    /** Changes the collection library of the reptile survey. */
    override fun updateReptileSurveyRecord(token: String, tenantId:String, id:String): Observable<BaseBean<Boolean>> =
        apiService.changeReptileColLibCollection(token, tenantId, id)
    /** Sets the reptile survey managers. */
    override fun addReptileSurveyRecord(token: String, tenantId:String, id:String): Observable<BaseBean<Boolean>> =
        apiService.changeReptileManager(token, tenantId, id)

    // ===== MammalSurveyApi =====
    override fun getMammalSurveyRecordPage(token: String, userToken: String, pageNum: Int, pageSize: Int, keyword: String?, plotCode: String?, status: String?): Observable<BaseBean<RecordsPageBean<MammalSurveyRecordDTO>>> =
        apiService.getMammalSurveyRecordPage(token, userToken, pageNum, pageSize, keyword, plotCode, status)
    /** Changes the collection library of the mammal survey. */
    override fun checkMammalSurveyRecord(token: String, userToken: String, recordId: String): Observable<BaseBean<Boolean>> =
        apiService.changeMammalColLibCollection(token, userToken, recordId)
    /** Sets the mammal survey managers. */
    override fun submitMammalSurveyRecord(token: String, userToken: String, recordId: String): Observable<BaseBean<Boolean>> =
        apiService.changeMammalManager(token, userToken, recordId)
    /**
     * Mammal removal goes to deleteMammalSurvey for recordId.
     */
    override fun deleteMammalSurveyRecord(token: String, userToken: String, recordId: String): Observable<BaseBean<Boolean>> =
        apiService.deleteMammalSurvey(token, userToken, recordId)
    /**
     * Returns the MammalSurveyRecordDTO for recordId.
     */
    override fun queryMammalSurveyRecordDetail(token: String, userToken: String, recordId: String): Observable<BaseBean<MammalSurveyRecordDTO>> =
        apiService.getMammalSurveyRecordDetail(token, userToken, recordId)
    /**
     * Forwards to getMammalManagerPage and returns a single PlantCollectionManagerVO.
     */
    override fun getMammalSurveyRecordManager(token: String, userToken: String, pageNum: Int, pageSize: Int): Observable<BaseBean<PlantCollectionManagerVO>> =
        apiService.getMammalManagerPage(token, userToken, pageNum, pageSize)

    // ===== LocSignRecordApi =====
    override fun queryLocSignRecordPage(token: String, userToken: String, pageNum: Int, pageSize: Int, startTime: Long?, endTime: Long?, plotName: String?, plotCode: String?, sampleSiteName: String?, sampleSiteCode: String?, status: String?): Observable<BaseBean<RecordsPageBean<LocSignRecordDTO>>> =
        apiService.getAttendancePage(token, userToken, pageNum, pageSize, startTime, endTime, plotName, plotCode, sampleSiteName, sampleSiteCode, status)

    // ===== SelleNexApi =====
    override fun getVegeGround(token: String, tenant: String, groundId: String): Observable<BaseBean<VegeGroundVO>> =
        apiService.getVegeGroundDetail(token, tenant, groundId)
    /**
     * type is a nullable Int, and quadratId comes after it. Both go to getVegeSubQuadrat in that
     * order.
     */
    override fun getSelleNexQuadrat(token: String, tenant: String, domainCode: String, groundId: String, type: Int?, quadratId: String): Observable<BaseBean<SelleNexQuadratSubDTO>> =
        apiService.getVegeSubQuadrat(token, tenant, domainCode, groundId, type, quadratId)
    /**
     * The tenant token is passed in the second position. keyword is required.
     */
    override fun getSelleNexGroundPage(token: String, tenant: String, pageNum: Int, pageSize: Int, keyword: String): Observable<BaseBean<RecordsPageBean<SelleNexGroundDTO>>> =
        apiService.getVegeGroundPage(token, tenant, pageNum, pageSize, keyword)
    /**
     * Forwards to getVegeManagerPage and returns a single PlantCollectionManagerVO.
     */
    override fun getSelleNexRecordManager(token: String, userToken: String, pageNum: Int, pageSize: Int): Observable<BaseBean<PlantCollectionManagerVO>> =
        apiService.getVegeManagerPage(token, userToken, pageNum, pageSize)
    /**
     * Five keys identify the record. type is a nullable Int placed last, as in
     * getSelleNexRecordDetail.
     */
    override fun getSelleNexRecord(token: String, tenant: String, domainCode: String, groundId: String, quadratId: String, recordId: String, type: Int?): Observable<BaseBean<SelleNexRecordDTO>> =
        apiService.getSelleNexRecordDetail(token, tenant, domainCode, groundId, quadratId, recordId, type)
    /** Changes the collection library of the vegetation survey. */
    override fun updateSelleNexStatus(token: String, tenant: String, id: String): Observable<BaseBean<Boolean>> =
        apiService.changeVegeColLibCollection(token, tenant, id)
    /**
     * The paging values come before domainCode, groundId and quadratId, with a nullable type last.
     */
    override fun getSelleNexRecordPage(token: String, tenant: String, pageNum: Int, pageSize: Int, domainCode: String, groundId: String, quadratId: String, type: Int?): Observable<BaseBean<RecordsPageBean<SelleNexRecordDTO>>> =
        apiService.getSelleNexRecordPage(token, tenant, pageNum, pageSize, domainCode, groundId, quadratId, type)
    /** fmate/v4/investigate/vegetation-ground/delete */
    override fun removeSelleNex(token: String, tenant: String, id: String): Observable<BaseBean<Boolean>> =
        apiService.deleteVegeGround(token, tenant, id)

    // ===== MbsApi =====
    // The base station answers on its own address: the userToken argument carries its base URL
    // ("http://ip:8080"), found on the LAN by discovery, so these calls go straight to it rather
    // than through the backend's Retrofit service. Each answer is the bean itself, no envelope;
    // a station that doesn't answer gives null, which the callers in MbsDeviceModel treat as a
    // failed query.
    override suspend fun queryBatteryVoltage(userToken: String): MbsBatteryVoltage? =
        mbsGet(userToken, "battery-voltage", null, MbsBatteryVoltage::class.java)
    /**
     * It is token, not userToken, that becomes the sn query parameter: a token of abc gives the
     * query ?sn=abc.
     */
    override suspend fun queryLog(token: String, userToken: String): MbsLog? =
        mbsGet(userToken, "log", mapOf("sn" to token), MbsLog::class.java)
    /**
     * Reads the station's version endpoint with no query parameters.
     */
    override suspend fun queryVersionInfo(userToken: String): MbsVersionInfo? =
        mbsGet(userToken, "version-info", null, MbsVersionInfo::class.java)
    /**
     * Reads the station's file-res endpoint and parses it into MbsFileRes.
     */
    override suspend fun queryFileRes(userToken: String): MbsFileRes? =
        mbsGet(userToken, "file-res", null, MbsFileRes::class.java)
    /**
     * Uses the same system-time path as querySystemTimeWithParams, but with no parameters.
     */
    override suspend fun querySystemTime(userToken: String): MbsSystemTime? =
        mbsGet(userToken, "system-time", null, MbsSystemTime::class.java)
    /**
     * With params null this sends the same request as querySystemTime. Each entry becomes a query
     * parameter on the same path.
     */
    override suspend fun querySystemTimeWithParams(userToken: String, params: Map<String, String>?): MbsSystemTime? =
        mbsGet(userToken, "system-time", params, MbsSystemTime::class.java)
    /**
     * Parses the reply from the bms-sensor endpoint into MbsBmsSensor.
     */
    override suspend fun queryBmsSensor(userToken: String): MbsBmsSensor? =
        mbsGet(userToken, "bms-sensor", null, MbsBmsSensor::class.java)

    /**
     * The client is built on the first station query and reused by later ones, so they share one
     * OkHttp connection pool.
     */
    private val mbsClient by lazy {
        // A connect attempt fails after 5 s and a stalled read after 10 s. These limits set how
        // long a silent station keeps the calling thread blocked.
        okhttp3.OkHttpClient.Builder()
            .connectTimeout(5, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
            .build()
    }

    /** GET baseUrl/path?params from the station, on the caller's (IO) thread. */
    private fun <T> mbsGet(baseUrl: String, path: String, params: Map<String, String>?, type: Class<T>): T? {
        // trimEnd drops any trailing slashes so the path joins with exactly one: a base of X/ with
        // path log gives X/log. A string that OkHttp cannot parse as an http or https URL gives
        // null, so the method returns null before any request.
        val url = "${baseUrl.trimEnd('/')}/$path".toHttpUrlOrNull()?.newBuilder()?.apply {
            // A null map adds nothing. Each entry is added with addQueryParameter, which
            // percent-encodes both key and value, and each key can appear only once because params
            // is a Map.
            params?.forEach { (key, value) -> addQueryParameter(key, value) }
        }?.build() ?: return null
        // The try covers the network call and the parsing, so a timeout, a refused connection or
        // malformed JSON all end as null.
        return try {
            // execute is synchronous, and use closes the response even when reading the body
            // throws.
            mbsClient.newCall(okhttp3.Request.Builder().url(url).get().build()).execute().use { response ->
                val body = response.body?.string()
                // A non-2xx status or an empty body gives null. Otherwise a new Gson maps the JSON
                // onto type, and a body that is just the JSON null literal also gives null.
                if (!response.isSuccessful || body.isNullOrEmpty()) null else Gson().fromJson(body, type)
            }
        } catch (e: Exception) {
            // The caller cannot tell an unreachable station from a bad reply: both come back as
            // null.
            null
        }
    }

    // ===== AirportApi =====
    override fun getAirportProjMediaPage(token: String, page : Int, pageSize : Int, projectId :String, fileName:String?, mediaType : String?, startTime : String?, endTime : String?, sortBy : String?, sortOrder : String?): Observable<BaseBean<RecordsPageBean<DjiAirportProjMediaDTO>>> =
        apiService.getProjectMediaPageWait(token, page, pageSize, projectId, fileName, mediaType, startTime, endTime, sortBy, sortOrder)
    /**
     * status is a required Int and name may be null. Both follow the paging values into
     * getAirportProjectPageWait.
     */
    override fun getAirportProjPage(token: String, page : Int, pageSize : Int, status : Int, name : String?): Observable<BaseBean<RecordsPageBean<DjiAirportProjListDTO>>> =
        apiService.getAirportProjectPageWait(token, page, pageSize, status, name)
    /**
     * Returns the DjiAirportProjDetailDTO for pro_id.
     */
    override fun getAirportProjDetail(token: String, pro_id : String): Observable<BaseBean<DjiAirportProjDetailDTO>> =
        apiService.getAirportProjectDetailWait(token, pro_id)
    /**
     * pro_id is wrapped whole as the JSON body of airportStreamClose rather than sent as a path or
     * query value.
     */
    override fun airportStreamClose(token: String, pro_id : String): Observable<BaseBean<Void>> =
        apiService.airportStreamClose(token, ApiService.createJsonBody(pro_id))
    /**
     * Asks getFileUploadSecurityTokenWait for an upload token scoped to projectId.
     */
    override fun getAirportFileUploadToken(token: String, projectId : String): Observable<BaseBean<DjiAirportFileUploadTokenDTO>> =
        apiService.getFileUploadSecurityTokenWait(token, projectId)
    /**
     * Returns the DjiFhFileDetailDTO for fileId from getFileDownloadDetailWait.
     */
    override fun getAirportFileDetail(token: String, fileId : String): Observable<BaseBean<DjiFhFileDetailDTO>> =
        apiService.getFileDownloadDetailWait(token, fileId)
    /**
     * proId and taskId go to getTrackWait in that order.
     */
    override fun getAirportProjRunningFlightTrack(token: String, proId : String, taskId : String): Observable<BaseBean<DjiAirportFlightTrackDTO>> =
        apiService.getTrackWait(token, proId, taskId)
    /**
     * Returns the DjiAirportProTokenDTO from getProjectWsKeyWait for proId.
     */
    override fun getAirportToken(token: String, proId : String): Observable<BaseBean<DjiAirportProTokenDTO>> =
        apiService.getProjectWsKeyWait(token, proId)
    /**
     * proId stays a plain argument while fileId becomes the JSON body of uploadCallbackWait.
     */
    override fun sendAirportWaylineFileNotice(token: String, proId : String, fileId : String): Observable<BaseBean<DjiAirportWaylineFileNoticeDTO>> =
        apiService.uploadCallbackWait(token, proId, ApiService.createJsonBody(fileId))
    /**
     * proId itself is the JSON body of airportStreamStart. The reply carries the
     * DjiAirportStreamOpenGetDTO.
     */
    override fun airportStreamStart(token: String, proId : String): Observable<BaseBean<DjiAirportStreamOpenGetDTO>> =
        apiService.airportStreamStart(token, ApiService.createJsonBody(proId))
    /**
     * proId is a plain argument and flightId is the JSON body of createTaskWait.
     */
    override fun createAirportProjFlightTask(token: String, proId : String, flightId : String): Observable<BaseBean<Void>> =
        apiService.createTaskWait(token, proId, ApiService.createJsonBody(flightId))
    /**
     * Returns the list of DjiFhTopologiesDTO for proId.
     */
    override fun getAirportProjDeviceTopologies(token: String, proId : String): Observable<BaseBean<List<DjiFhTopologiesDTO>>> =
        apiService.getProjectTopologiesWait(token, proId)
    /**
     * Takes only the token. The device model list comes from getDeviceSelectData.
     */
    override fun getAirportProjFlightWaylineDevcies(token: String): Observable<BaseBean<List<DjiFhDeviceModelDTO>>> =
        apiService.getDeviceSelectData(token)
    /**
     * Same split as task creation: proId is a plain argument and flightId is the JSON body.
     */
    override fun sendAirportProjFlightCmd(token: String, proId : String, flightId : String): Observable<BaseBean<Void>> =
        apiService.sendProjTaskFlightCommandWait(token, proId, ApiService.createJsonBody(flightId))
    /**
     * Returns the DjiAirportFlightTaskDTO for planId within proId.
     */
    override fun getAirportProjFlightPlanDetail(token: String, proId : String, planId : String): Observable<BaseBean<DjiAirportFlightTaskDTO>> =
        apiService.getProjectTaskDetailWait(token, proId, planId)
    /**
     * projectId precedes paging here. startTime and endTime are nullable Longs, and type and state
     * are nullable Ints, all passed on in order.
     */
    override fun getAirportProjFlightPlanPage(token: String, projectId : String, page : Int, pageSize : Int, keyword : String?, sortField : String?, startTime : Long?, endTime : Long?, type : Int?, state : Int?): Observable<BaseBean<RecordsPageBean<DjiAirportProjectFlightTaskVO>>> =
        apiService.getFlightTaskPageWait(token, projectId, page, pageSize, keyword, sortField, startTime, endTime, type, state)
    /**
     * Returns one DjiAirportProjMediaDTO for mediaId.
     */
    override fun getAirportProjMediaDetail(token: String, mediaId : String): Observable<BaseBean<DjiAirportProjMediaDTO>> =
        apiService.getProjectMediaDetailWait(token, mediaId)
    /**
     * A null name is passed on as null. proId precedes the paging values.
     */
    override fun getAirportProjFlightWayline(token: String, proId : String, page : Int, pageSize : Int, name : String?): Observable<BaseBean<RecordsPageBean<DjiAirportFlightWaylineDTO>>> =
        apiService.getWaylinePageWait(token, proId, page, pageSize, name)
    /**
     * Despite the paging arguments, the result is a plain list. The nullable filters follow
     * projectId in the same order as getProjectMediaMapDataWait.
     */
    override fun getAirportProjMediaMapData(token: String, page : Int, pageSize : Int, projectId :String, searchKeyWord:String?, startDate : String?, endDate : String?, deviceSn : String?, category:String?): Observable<BaseBean<List<DjiAirportProjMediaDTO>>> =
        apiService.getProjectMediaMapDataWait(token, page, pageSize, projectId, searchKeyWord, startDate, endDate, deviceSn, category)
    /**
     * Returns the running flight task for proId as a DjiAirportFlightTaskDTO.
     */
    override fun getAirportProjRunningFlightTask(token: String, proId : String): Observable<BaseBean<DjiAirportFlightTaskDTO>> =
        apiService.getRunningTaskWait(token, proId)

    // ===== TourResourceDataSource =====
    override fun getTourResourceDetail(token: String): Observable<BaseBean<TourResourceDTO>> =
        apiService.getTourResourceOverallDetail(token)
    /**
     * The DTO is serialised through dtoBody, and the saved overall resource comes back as a
     * TourResourceDTO.
     */
    override fun postTourResource(token: String, dto: TourResourceDTO): Observable<BaseBean<TourResourceDTO>> =
        apiService.submitTourResourceOverall(token, dtoBody(dto))
    /**
     * Takes only the token with paging, and returns a RecordsPageBean of points.
     */
    override fun getTourResourcePointPage(token: String, pageNum: Int, pageSize: Int): Observable<BaseBean<RecordsPageBean<TourResourcePointDTO>>> =
        apiService.getTourResourcePointPage(token, pageNum, pageSize)
    /**
     * id goes as a plain argument to removeTourResourcePoint, which returns a Boolean.
     */
    override fun delTourResourcePoint(token: String, id: String): Observable<BaseBean<Boolean>> =
        apiService.removeTourResourcePoint(token, id)
    /**
     * Serialised through dtoBody like postTourResource, and the saved point is returned.
     */
    override fun postTourResourcePoint(token: String, dto: TourResourcePointDTO): Observable<BaseBean<TourResourcePointDTO>> =
        apiService.submitTourResourcePoint(token, dtoBody(dto))

    // ===== DeviceApi =====
    override fun getDevice(token: String, tenantToken: String): Observable<BaseBean<List<DeviceBean>>> =
        apiService.getDeviceList(token, tenantToken)

    // ===== Calls made on HttpDataImpl directly (repositories and upload executors) =====

    private fun dtoBody(dto: Any?): RequestBody = ApiService.createJsonBody(Gson().toJson(dto))

    // --- common / community / map ---
    fun getDictList(token: String, bladeAuth: String) = apiService.getDictList(token, bladeAuth)
    /**
     * entityName and propertyName go to searchBladeTagNames in that order.
     */
    fun getEntityProperties(token: String, bladeAuth: String, entityName: String, propertyName: String) =
        apiService.searchBladeTagNames(token, bladeAuth, entityName, propertyName)
    /**
     * The community list passes through CommunityListBaseMapper in map, like the community calls
     * above.
     */
    fun getOptionList(token: String, bladeAuth: String) =
        apiService.getCommunityList(token, bladeAuth).map { CommunityListBaseMapper(it) }
    /**
     * Pages custom maps. The return type is whatever getCustomMapPage declares.
     */
    fun getCustomMapPage(token: String, bladeAuth: String, pageNum: Int, pageSize: Int) =
        apiService.getCustomMapPage(token, bladeAuth, pageNum, pageSize)

    // --- facility ---
    fun getFacilityPage(token: String, bladeAuth: String, page: Int, size: Int?, categCode: String?, categType: String?, name: String?, code: String?, lastSyncTime: String?) =
        apiService.getFacilityPage(token, bladeAuth, page, size, categCode, categType, name, code, lastSyncTime)
    /**
     * instUuid may be null. lastSyncTime follows it into getFacilityLogPage.
     */
    fun getFacilityLogPage(token: String, bladeAuth: String, page: Int, size: Int?, instUuid: String?, lastSyncTime: String?) =
        apiService.getFacilityLogPage(token, bladeAuth, page, size, instUuid, lastSyncTime)
    /** fmate/v4/facility/remove */
    fun removeIds(token: String, bladeAuth: String, ids: String) = apiService.removeFacility(token, bladeAuth, ids)
    /** fmate/v4/facility/log/remove */
    fun deleteByIds(token: String, bladeAuth: String, ids: String) = apiService.removeFacilityLog(token, bladeAuth, ids)
    /** fmate/v4/facility/save: the new facility's id. */
    fun submitJsonForResult(token: String, bladeAuth: String, postJson: String): Observable<BaseBean<String>> =
        apiService.saveFacility(token, bladeAuth, ApiService.createJsonBody(postJson)).map { it.retype<String>() }
    /** fmate/v4/facility/log/save: the new log's id. */
    fun exportPostJson(token: String, bladeAuth: String, postJson: String): Observable<BaseBean<String>> =
        apiService.saveFacilityLog(token, bladeAuth, ApiService.createJsonBody(postJson)).map { it.retype<String>() }
    /** fmate/v4/facility/update */
    fun submitPostJson(token: String, bladeAuth: String, postJson: String) =
        apiService.updateFacility(token, bladeAuth, ApiService.createJsonBody(postJson))

    // --- forms, patrol, projects ---
    fun pageForms(token: String, bladeAuth: String, page: Int, size: Int, lastSyncTime: String?) =
        apiService.getFormPage(token, bladeAuth, page, size, lastSyncTime)
    /**
     * This calls getPatrolFormPage, while pageForms above is the one that calls
     * ApiService.getFormPage.
     */
    fun getFormPage(token: String, bladeAuth: String, page: Int, size: Int, lastSyncTime: String?) =
        apiService.getPatrolFormPage(token, bladeAuth, page, size, lastSyncTime)
    /**
     * Same paging and lastSyncTime pattern, sent to getPatrolMapPage.
     */
    fun getPatrolMapPage(token: String, bladeAuth: String, page: Int, size: Int, lastSyncTime: String?) =
        apiService.getPatrolMapPage(token, bladeAuth, page, size, lastSyncTime)
    /**
     * Incremental page of mission forms using the same arguments as the other sync pages.
     */
    fun pagePatrolMissionForms(token: String, bladeAuth: String, page: Int, size: Int, lastSyncTime: String?) =
        apiService.getPatrolMissionFormPage(token, bladeAuth, page, size, lastSyncTime)
    /**
     * Incremental page of mission infos, forwarded to getPatrolMissionInfoPage.
     */
    fun pagePatrolMissionInfos(token: String, bladeAuth: String, page: Int, size: Int, lastSyncTime: String?) =
        apiService.getPatrolMissionInfoPage(token, bladeAuth, page, size, lastSyncTime)
    /**
     * Incremental page of missions, forwarded to getPatrolMissionPage.
     */
    fun pagePatrolMissions(token: String, bladeAuth: String, page: Int, size: Int, lastSyncTime: String?) =
        apiService.getPatrolMissionPage(token, bladeAuth, page, size, lastSyncTime)
    /** Incremental sync of patrol records, deleted ones included so local copies can be dropped. */
    fun pagePatrolRecords(token: String, bladeAuth: String, startTime: String?, endTime: String?, page: Int?, size: Int?, lastSyncTime: String?) =
        apiService.getPatrolRecordPage(token, bladeAuth, startTime, endTime, page, size, true, lastSyncTime)
    /**
     * version and lastSyncTime may both be null and are passed through as null.
     */
    fun listProjects(token: String, bladeAuth: String, version: String?, lastSyncTime: String?) =
        apiService.getProjectList(token, bladeAuth, version, lastSyncTime)
    /**
     * current is the page index argument. getDelete is passed as given, unlike pagePatrolRecords,
     * which always sends true.
     */
    fun pageProjectRecords(token: String, bladeAuth: String, projId: String?, formId: String?, startTime: String?, endTime: String?, current: Int?, size: Int?, getDelete: Boolean, lastSyncTime: String?) =
        apiService.getProjectRecordPage(token, bladeAuth, projId, formId, startTime, endTime, current, size, getDelete, lastSyncTime)

    // --- records ---
    /** fmate/v4/mcp/record-v2 */
    fun submitMcpRecord(token: String, bladeAuth: String, postJson: String) =
        apiService.submitMcpRecord(token, bladeAuth, ApiService.createJsonBody(postJson))
    /** fmate/v4/patrol/record */
    fun submitRecord(token: String, bladeAuth: String, postJson: String) =
        apiService.submitPatrolRecord(token, bladeAuth, ApiService.createJsonBody(postJson))
    /** fmate/v4/data/record-v2 */
    fun submitDataRecord(token: String, bladeAuth: String, postJson: String) =
        apiService.submitDataRecord(token, bladeAuth, ApiService.createJsonBody(postJson))
    /** fmate/v4/patrol/record-delete */
    fun deleteByDto(token: String, bladeAuth: String, delDTO: String) =
        apiService.deletePatrolRecord(token, bladeAuth, ApiService.createJsonBody(delDTO))
    /** fmate/v4/data/record-delete */
    fun cancelByUuid(token: String, bladeAuth: String, uuid: String) = apiService.deleteDataRecord(token, bladeAuth, uuid)
    /** fmate/v4/err-log/save: the batch of upload logs. */
    fun updateJson(token: String, bladeAuth: String, postJson: String): Observable<BaseBean<Void>> =
        apiService.saveErrLog(token, bladeAuth, ApiService.createJsonBody(postJson)).map { it.retype<Void>() }

    // --- location sign-in ---
    fun getLocSignRecordPage(token: String, bladeAuth: String, page: Int, size: Int, startTime: String?, endTime: String?, lastSyncTime: String?) =
        apiService.getAttendanceSyncPage(token, bladeAuth, page, size, startTime, endTime, lastSyncTime)
    /**
     * The DTO is serialised through dtoBody before submitAttendance.
     */
    fun saveLocSignRecord(token: String, bladeAuth: String, dto: LocSignRecordDTO) =
        apiService.submitAttendance(token, bladeAuth, dtoBody(dto))
    /** fmate/v4/patrol/attendance-delete */
    fun verifyUuid(token: String, bladeAuth: String, uuid: String) = apiService.deleteAttendance(token, bladeAuth, uuid)

    // --- devices and deployments ---
    fun getDevTypeList(token: String, bladeAuth: String) = apiService.getDevTypeList(token, bladeAuth)
    /**
     * Plain page of device models with no sync time.
     */
    fun getDevModelList(token: String, bladeAuth: String, page: Int, size: Int) = apiService.getDevModelList(token, bladeAuth, page, size)
    /**
     * isDeleted is a nullable Int passed before lastSyncTime to getInstPage.
     */
    fun getDevInstPage(token: String, bladeAuth: String, page: Int, size: Int, isDeleted: Int?, lastSyncTime: String?) =
        apiService.getInstPage(token, bladeAuth, page, size, isDeleted, lastSyncTime)
    /**
     * size may be null here. The call goes to getDeployPositionPage.
     */
    fun getDeployPage(token: String, bladeAuth: String, page: Int, size: Int?, lastSyncTime: String?) =
        apiService.getDeployPositionPage(token, bladeAuth, page, size, lastSyncTime)
    /**
     * Same isDeleted and lastSyncTime pattern as getDevInstPage, sent to getVcpDeploymentPage.
     */
    fun getVcpDeployPage(token: String, bladeAuth: String, page: Int, size: Int, isDeleted: Int?, lastSyncTime: String?) =
        apiService.getVcpDeploymentPage(token, bladeAuth, page, size, isDeleted, lastSyncTime)
    /**
     * The deployment environment page goes to getVcpEnvPage with the same argument order.
     */
    fun getDeployEnvPage(token: String, bladeAuth: String, page: Int, size: Int, isDeleted: Int?, lastSyncTime: String?) =
        apiService.getVcpEnvPage(token, bladeAuth, page, size, isDeleted, lastSyncTime)
    /**
     * The position page goes to getVcpPositionPage with the same argument order.
     */
    fun getPositionPage(token: String, bladeAuth: String, page: Int, size: Int, isDeleted: Int?, lastSyncTime: String?) =
        apiService.getVcpPositionPage(token, bladeAuth, page, size, isDeleted, lastSyncTime)
    /**
     * Plain recycle-log paging with no sync time or deletion filter.
     */
    fun getRecycleLogPage(token: String, bladeAuth: String, page: Int, size: Int) =
        apiService.getInstRecycleLogPage(token, bladeAuth, page, size)
    /**
     * Reuses getDeployForm like getHabitatForms: formId fills the position that getHabitatForms
     * uses for formType, and openState fills the status position.
     */
    fun queryHabitatForms(token: String, bladeAuth: String, formId: String?, openState: Int?) =
        apiService.getDeployForm(token, bladeAuth, formId, openState)
    /** fmate/v4/inst/vcp/deployment/add */
    fun addDeployInfo(token: String, bladeAuth: String, postJson: String) =
        apiService.addVcpDeployment(token, bladeAuth, ApiService.createJsonBody(postJson))
    /** fmate/v4/inst/recycle-log/add */
    fun postJsonForResult(token: String, bladeAuth: String, postJson: String) =
        apiService.addInstRecycleLog(token, bladeAuth, ApiService.createJsonBody(postJson))
    /** fmate/v4/inst/add */
    fun postJsonForString(token: String, bladeAuth: String, postJson: String) =
        apiService.addInst(token, bladeAuth, ApiService.createJsonBody(postJson))
    /** fmate/v4/mcp/deploy/recycle */
    fun sendPostJson(token: String, bladeAuth: String, postJson: String) =
        apiService.recycleMcpDeploy(token, bladeAuth, ApiService.createJsonBody(postJson))
    /** fmate/v4/inst/update */
    fun saveJson(token: String, bladeAuth: String, postJson: String) =
        apiService.updateInst(token, bladeAuth, ApiService.createJsonBody(postJson))
    /** fmate/v4/inst/vcp/deployment/edit */
    fun postVoidJson(token: String, bladeAuth: String, postJson: String) =
        apiService.editVcpDeployment(token, bladeAuth, ApiService.createJsonBody(postJson))
    /** fmate/v4/mcp/camera/save: the saved camera's id. */
    fun saveAndGetId(token: String, bladeAuth: String, postJson: String) =
        apiService.saveMcpCamera(token, bladeAuth, ApiService.createJsonBody(postJson))
    /** fmate/v4/inst/remove */
    fun deleteIds(token: String, bladeAuth: String, postJson: String) =
        apiService.removeInst(token, bladeAuth, ApiService.createJsonBody(postJson))
    /** Whether the camera file at url is already known for this device and position. */
    fun bindDeviceFileOos(token: String, bladeAuth: String, url: String, devInstId: String, positionId: String) =
        apiService.checkMcpExists(token, bladeAuth, url, devInstId, positionId)
    /** fmate/v4/mcp/file-upload: file infos of one infrared-camera group. */
    fun setRecordStatus(token: String, bladeAuth: String, isAnimalAi: Boolean, groupTime: Long, postJson: String) =
        apiService.uploadMcpFile(token, bladeAuth, isAnimalAi, groupTime, ApiService.createJsonBody(postJson))

    // --- species and shorthand ---
    fun getCollections(token: String, bladeAuth: String, lastSyncTime: String?) =
        apiService.getColLibCollectionList(token, bladeAuth, lastSyncTime)
    /** Latest CSV files, with the signed-in user's token. */
    fun getDataFileUrl() = apiService.getLatestCsv(UserCache.instance.getToken(), UserCache.instance.getToken())
    /**
     * size may be null and is passed through to getSpeciesGroupCode.
     */
    fun listSpeciesCodes(token: String, bladeAuth: String, page: Int, size: Int?) =
        apiService.getSpeciesGroupCode(token, bladeAuth, page, size)
    /**
     * A null collectId is passed on as null to getSpeciesSimplify.
     */
    fun listSpecies(token: String, bladeAuth: String, page: Int, size: Int, collectId: String?) =
        apiService.getSpeciesSimplify(token, bladeAuth, page, size, collectId)
    /**
     * Despite the name, this pages shorthand forms through getSpeciesShorthandFormPage.
     */
    fun pageFormRecords(token: String, bladeAuth: String, page: Int, size: Int?, lastSyncTime: String?) =
        apiService.getSpeciesShorthandFormPage(token, bladeAuth, page, size, lastSyncTime)
    /**
     * Incremental page of shorthand rules with a nullable size.
     */
    fun getShorthandRulePage(token: String, bladeAuth: String, page: Int, size: Int?, lastSyncTime: String?) =
        apiService.getSpeciesShorthandRulePage(token, bladeAuth, page, size, lastSyncTime)
    /**
     * getDelete is the last parameter here but goes before lastSyncTime in the
     * getSpShorthandRecordPage call.
     */
    fun getShorthandRecordPage(token: String, bladeAuth: String, page: Int, size: Int?, lastSyncTime: String?, getDelete: Int) =
        apiService.getSpShorthandRecordPage(token, bladeAuth, page, size, getDelete, lastSyncTime)
    /** fmate/v4/species-rule/record */
    fun getShorthandRecord(token: String, bladeAuth: String, postJson: String) =
        apiService.submitSpShorthandRecord(token, bladeAuth, ApiService.createJsonBody(postJson))

    // --- surveys: incremental pages ---
    fun getVegeGroundPage(token: String, bladeAuth: String, page: Int, size: Int, lastSyncTime: String?) =
        apiService.syncVegeGround(token, bladeAuth, page, size, lastSyncTime)
    /**
     * Incremental page of quadrats, forwarded to syncSelleNexQuadrat.
     */
    fun pageSelleNexQuadrats(token: String, bladeAuth: String, page: Int, size: Int, lastSyncTime: String?) =
        apiService.syncSelleNexQuadrat(token, bladeAuth, page, size, lastSyncTime)
    /**
     * Incremental page of sub-quadrat configurations, forwarded to syncSelleNexSubQuadratConfig.
     */
    fun pageSelleNexSubQuadratConfigs(token: String, bladeAuth: String, page: Int, size: Int, lastSyncTime: String?) =
        apiService.syncSelleNexSubQuadratConfig(token, bladeAuth, page, size, lastSyncTime)

    // --- surveys: uploads (the DTO is sent as JSON) ---
    fun saveVegeGround(token: String, bladeAuth: String, dto: VegeGroundDTO) = apiService.submitVegeGround(token, bladeAuth, dtoBody(dto))
    /**
     * The quadrat DTO goes through dtoBody to updateSelleNexQuadrat. Gson's default leaves null
     * fields out of the body.
     */
    fun saveSelleNexQuadrat(token: String, bladeAuth: String, dto: SelleNexQuadratDTO) = apiService.updateSelleNexQuadrat(token, bladeAuth, dtoBody(dto))
    /**
     * The sub-quadrat DTO is serialised and sent to submitVegeSubQuadrat.
     */
    fun saveSelleNexQuadratSub(token: String, bladeAuth: String, dto: SelleNexQuadratSubDTO) = apiService.submitVegeSubQuadrat(token, bladeAuth, dtoBody(dto))
    /**
     * The vegetation record DTO is serialised and sent to submitSelleNexRecord.
     */
    fun saveSelleNexRecord(token: String, bladeAuth: String, dto: SelleNexRecordDTO) = apiService.submitSelleNexRecord(token, bladeAuth, dtoBody(dto))
    /**
     * The plant collection DTO is serialised and sent to submitPlantCollection.
     */
    fun savePlantCollection(token: String, bladeAuth: String, dto: PlantCollectionDTO) = apiService.submitPlantCollection(token, bladeAuth, dtoBody(dto))
    /**
     * The soil collection DTO is serialised and sent to submitSoilCollection.
     */
    fun saveSoilCollection(token: String, bladeAuth: String, dto: SoilCollectionDTO) = apiService.submitSoilCollection(token, bladeAuth, dtoBody(dto))
    /**
     * The water collection DTO is serialised and sent to submitWaterCollection.
     */
    fun saveWaterCollection(token: String, bladeAuth: String, dto: WaterCollectionDTO) = apiService.submitWaterCollection(token, bladeAuth, dtoBody(dto))
    /**
     * The fungus collection DTO is serialised and sent to the ApiService method of the same name.
     */
    fun submitFungusCollection(token: String, bladeAuth: String, dto: FungusCollectionDTO) = apiService.submitFungusCollection(token, bladeAuth, dtoBody(dto))
    /**
     * The fish plot DTO is serialised and sent to submitFishSurveyPlot.
     */
    fun submitFishSurveyPlot(token: String, bladeAuth: String, dto: FishSurveyPlotDTO) = apiService.submitFishSurveyPlot(token, bladeAuth, dtoBody(dto))
    /**
     * The fish specimen DTO is serialised and sent to submitFishSurveySpecimen.
     */
    fun submitFishSpecimen(token: String, bladeAuth: String, dto: FishSurveySpecimenDTO) = apiService.submitFishSurveySpecimen(token, bladeAuth, dtoBody(dto))
    /**
     * The fish statistics DTO is serialised and sent to submitFishSurveyStatistics.
     */
    fun submitFishStatistics(token: String, bladeAuth: String, dto: FishSurveyStatisticsDTO) = apiService.submitFishSurveyStatistics(token, bladeAuth, dtoBody(dto))
    /**
     * The insect plot DTO is serialised and sent to submitInsectSurveyPlot.
     */
    fun saveInsectSurveyPlot(token: String, bladeAuth: String, dto: InsectSurveyPlotDTO) = apiService.submitInsectSurveyPlot(token, bladeAuth, dtoBody(dto))
    /**
     * The insect record DTO is serialised and sent to submitInsectSurveyRecord.
     */
    fun saveInsectSurveyRecord(token: String, bladeAuth: String, dto: InsectSurveyRecordDTO) = apiService.submitInsectSurveyRecord(token, bladeAuth, dtoBody(dto))
    /**
     * The insect specimen DTO is serialised and sent to submitInsectSurveySpecimen.
     */
    fun saveInsectSurveySpecimen(token: String, bladeAuth: String, dto: InsectSurveySpecimenDTO) = apiService.submitInsectSurveySpecimen(token, bladeAuth, dtoBody(dto))
    /**
     * The bird survey DTO is serialised and sent to submitBirdSurveyRecord.
     */
    fun submitBirdSurvey(token: String, bladeAuth: String, dto: BirdSurveyRecordDTO) = apiService.submitBirdSurveyRecord(token, bladeAuth, dtoBody(dto))
    /**
     * The mammal survey DTO is serialised and sent to submitMammalSurveyRecord.
     */
    fun saveMammalSurveyRecord(token: String, bladeAuth: String, dto: MammalSurveyRecordDTO) = apiService.submitMammalSurveyRecord(token, bladeAuth, dtoBody(dto))
    /**
     * The reptile survey DTO is serialised and sent to submitReptileSurveyRecord.
     */
    fun saveReptileSurveyRecord(token: String, bladeAuth: String, dto: ReptileSurveyRecordDTO) = apiService.submitReptileSurveyRecord(token, bladeAuth, dtoBody(dto))
    /**
     * The amphibian survey DTO is serialised and sent to submitAmphibianSurveyRecord.
     */
    fun submitAmphibianSurvey(token: String, bladeAuth: String, dto: AmphibianSurveyRecordDTO) = apiService.submitAmphibianSurveyRecord(token, bladeAuth, dtoBody(dto))

    // --- surveys: remote deletes by uuid ---
    /** fmate/v4/investigate/vegetation-record/delete */
    fun saveQuadratRecord(token: String, bladeAuth: String, uuid: String, groundUuid: String, quadratUuid: String, subQuadratCode: Int?) =
        apiService.deleteSelleNexRecord(token, bladeAuth, uuid, groundUuid, quadratUuid, subQuadratCode)
    /** fmate/v4/investigate/vegetation-ground/delete */
    fun checkRecordExists(token: String, bladeAuth: String, uuid: String) = apiService.deleteVegeGround(token, bladeAuth, uuid)
    /** fmate/v4/investigate/fish-specimen-data/delete */
    fun checkUuid(token: String, bladeAuth: String, uuid: String) = apiService.deleteFishSurveySpecimen(token, bladeAuth, uuid)
    /** fmate/v4/investigate/fish-capture-data/delete */
    fun deleteRecordByUuid(token: String, bladeAuth: String, uuid: String) = apiService.deleteFishCaptureData(token, bladeAuth, uuid)
    /** fmate/v4/investigate/insect-record-data/delete */
    fun removeByUuid(token: String, bladeAuth: String, uuid: String) = apiService.deleteInsectSurveyRecord(token, bladeAuth, uuid)
    /** fmate/v4/investigate/insect-plot-data/delete */
    fun checkByUuid(token: String, bladeAuth: String, uuid: String) = apiService.deleteInsectSurveyPlot(token, bladeAuth, uuid)
    /** fmate/v4/investigate/insect-specimen-data/delete */
    fun deleteStatisticByUuid(token: String, bladeAuth: String, uuid: String) = apiService.deleteInsectSurveySpecimen(token, bladeAuth, uuid)
}
