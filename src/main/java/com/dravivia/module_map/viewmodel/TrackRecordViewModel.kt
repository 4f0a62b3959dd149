/*
 * Loads and assembles track data for a track-record screen and hands results to the UI through
 * MutableLiveData and SingleLiveEvent fields, mostly posted from IO coroutines or Rx observers.
 * Track lists come either from the repository's queryTracks or from a paged TrackApi request, and
 * both paths pass through fillCreateUsers to attach creator contacts. wrapTrackDetail resolves a
 * track's projects, missions, peers and patrol route, posts them, then calls
 * getRelBizRecordByTrackUuid. That method merges local and, when online, remote linked records,
 * enriches them from local DAOs and posts map marker info. Feedback submission uploads media
 * first, then sends the feedback JSON and reports the outcome through submitFinished.
 */
package com.dravivia.module_map.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.FeedbackBean
import com.elranix.lib_base.data.bean.FilterParam
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.PatrolFormRecordVO
import com.elranix.lib_base.data.bean.PatrolMapBean
import com.elranix.lib_base.data.bean.PojoBean
import com.elranix.lib_base.data.bean.ProjFormRecordVO
import com.elranix.lib_base.data.bean.RecordAndTaskBean
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.bean.TrackPointRelRecordInfo
import com.elranix.lib_base.data.bean.TrackQueryDbParam
import com.elranix.lib_base.data.bean.TrackRelProRecord
import com.elranix.lib_base.data.bean.TrackRelRecordTemp
import com.elranix.lib_base.data.db.FormEntity
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.ProjectEntity
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.data.ormlite_db.table.TrackEntity2
import com.elranix.lib_base.data.ormlite_db.table.TrackPoint
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.viewmodel.TrackBaseViewModel
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.FileUploadUtil
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.RecordRepository
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.module_map.util.TrackUtil
import app.dao.ContactDao
import app.dao.DepartmentDao
import app.dao.MapFeatureDao
import app.dao.PatrolMissionDao
import app.dao.ProjectDao
import app.data.mapper.FormMapper
import app.data.mapper.MissionMapper
import app.data.mapper.ProjectMapper
import app.form.model.FormRecord
import app.form.model.ProjectUiModel
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.OverlayManager
import app.remote.ItemDao
import app.remote.PatrolMissionApi
import app.remote.ProjectApi
import app.remote.TrackApi
import app.repository.DataRepository
import track.TrackListUiModel
import track.TrackQueryUiModel
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Several methods cast the inherited model back to DataRepository; the constructor receives a
 * DataRepository, so the cast matches what this constructor passes to the base class.
 */
class TrackRecordViewModel(application: BaseApplication, model: DataRepository) :
    TrackBaseViewModel(application, model) {


    /**
     * 轨迹关联记录信息
     */
    val trackRelRecordTemp = MutableLiveData<TrackRelRecordTemp>()

    /**
     * 轨迹地图标记点
     */
    val trackPointRecordInfos = MutableLiveData<List<TrackPointRelRecordInfo>>()

    /**
     * 记录详情列表
     */
    var recordDetails: List<RecordBean.RecordDetail> = ArrayList()

    val pendingEvent: SingleLiveEvent<Any> = SingleLiveEvent()

    val emptyEvent: SingleLiveEvent<Any> = SingleLiveEvent()


    /**
     * feedbackTypes is filled by getTrackFeedbackDictData with the dictionary entries that match
     * the given code.
     */
    val messageEvent = SingleLiveEvent<String>()
    val feedbackTypes = SingleLiveEvent<List<SystemDict>>()

    /**
     * Posted true only when the server answers ok; false after a media upload failure, a request
     * failure or a not-ok response.
     */
    val submitFinished = SingleLiveEvent<Boolean>()


    val trackPoints = SingleLiveEvent<List<GeoPoint>>()


    val loadingState = SingleLiveEvent<Boolean>()

    val patrolFormRecords = SingleLiveEvent<List<PatrolFormRecordVO>>()

    val projFormRecords = SingleLiveEvent<List<ProjFormRecordVO>>()


    /**
     * Each of these lookups resolves its DAO or API from ServiceRegistry on every call rather than
     * caching it, and most map the raw result through FormMapper or MissionMapper before
     * returning.
     */
    suspend fun getAllFormEntity(): List<FormEntity> {
        val dao = ServiceRegistry.requireService(ItemDao::class.java)
        return FormMapper.toFormEntities(dao.getAllForms()
        )
    }

    suspend fun getAllPatrolMissions(): List<PatrolMission> {
        val api = ServiceRegistry.requireService(PatrolMissionApi::class.java)
        return MissionMapper.toMissionRecords(api.getAllPatrolMissions())
    }

    /**
     * Unlike the mission variants, the project API result is returned as is, without mapping.
     */
    suspend fun getAllPatrolMissionInfos(): List<ProjectUiModel> {
        val api = ServiceRegistry.requireService(ProjectApi::class.java)
        return api.getAllProjects()
    }

    suspend fun getAllUnEndPatrolMissions(): List<PatrolMission> {
        val api = ServiceRegistry.requireService(PatrolMissionApi::class.java)
        return MissionMapper.toMissionRecords(api.getUnEndPatrolMissions())
    }

    suspend fun getUnEndPatrolMissionInfos(): List<ProjectUiModel> {
        val api = ServiceRegistry.requireService(ProjectApi::class.java)
        return api.getUnEndProjects()
    }

    /**
     * Only the forms the ItemDao reports as unsynced are returned here, while getAllFormEntity
     * returns every form.
     */
    suspend fun getPatrolTaskForms(): List<FormEntity> {
        val dao = ServiceRegistry.requireService(ItemDao::class.java)
        return FormMapper.toFormEntities(dao.getUnsyncedForms())
    }

    suspend fun getProjectForms(): List<FormEntity> {
        val api = ServiceRegistry.requireService(ProjectApi::class.java)
        return FormMapper.toFormEntities(api.getForms())
    }

    /**
     * 获取轨迹关联的记录
     */
    fun getRelBizRecordByTrackUuid(trackUuid: String, callBack: (TrackRelRecordTemp) -> Unit) {
        // The callback runs inside this IO coroutine, so a callback that touches views must switch
        // to the main thread itself.
        viewModelScope.launch(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()

            // Awaiting the async block at once makes this step sequential, just like a direct call
            // to fetchTrackRelRecordTemp.
            val relRecords = async {
                fetchTrackRelRecordTemp(trackUuid)
            }.await()
            // Elapsed time is divided as a Long, so 1999 ms logs as 0s and 2500 ms as 2s.
            Log.e(
                tag,
                "====getRelBizRecordByTrackUuid getTrackRelRecord 耗时 ${(System.currentTimeMillis() - startTime) / 1000}s======"
            )

            // A local record with both missionId and projId set is added to both lists; one with
            // neither is dropped from the result.
            val trackRelRecordVOList = RecordRepository().listTrackRecordsFiltered(trackUuid, true)
            val missionList = arrayListOf<FormRecord>()
            // Local records are wrapped with the flag set to true, while remote ones added below
            // use the single-argument constructor.
            trackRelRecordVOList?.forEach {
                if (!TextUtils.isEmpty(it.missionId)) {
                    missionList.add(it)
                }
            }
            missionList.forEach {
                relRecords.missionRecordList.add(TrackRelProRecord(it, true))
            }
            val projectList = arrayListOf<FormRecord>()
            trackRelRecordVOList?.forEach {
                if (!TextUtils.isEmpty(it.projId)) {
                    projectList.add(it)
                }
            }
            projectList.forEach {
                relRecords.projectRecordList.add(TrackRelProRecord(it, true))
            }

            // Remote records are merged only when NetworkUtils.isConnected() is true. Offline, relRecords holds
            // only the local records added above.
            if (NetworkUtils.isConnected()) {
                // 回显轨迹关联的事件

                val resultCh = async { fetchProjFormRecords(trackUuid) }.await()
                // The two remote requests also run one after the other because each async is
                // awaited before the next starts.
                val resultBx = async { fetchPatrolFormRecords(trackUuid) }.await()
                // A remote project record is added only when no record already in the list has the
                // same uuid, so a local copy always wins over its remote twin.
                if (resultCh != null && resultCh.data != null && resultCh.data?.dataList != null) {
                    resultCh.data?.dataList?.forEach { formVO ->
                        var isFind = false
                        relRecords.projectRecordList.forEach { formRecordBxVO ->
                            if (formRecordBxVO.vo.uuid == formVO.uuid) isFind = true
                        }
                        if (!isFind) relRecords.projectRecordList.add(
                            TrackRelProRecord(formVO.toUiModel()).apply { this.createUserName = formVO.createUserName })
                    }
                }
                // The same uuid check applies to mission records, comparing against local entries
                // and any remote entries already added in this loop.
                if (resultBx != null && resultBx.data != null && resultBx.data?.dataList != null) {
                    resultBx.data?.dataList?.forEach { formBxVO ->
                        var isFind = false
                        relRecords.missionRecordList.forEach { formRecordBxVO ->
                            if (formRecordBxVO.vo.uuid == formBxVO.uuid) isFind = true
                        }
                        if (!isFind) relRecords.missionRecordList.add(TrackRelProRecord(formBxVO.toUiModel()).apply {
                            this.createUserName = formBxVO.createUserName
                        })
                    }
                }
            }

            // Ids are collected once each and empty strings are skipped, so the three DAO queries
            // below receive distinct, non-empty keys; list lookups make this quadratic in the
            // record count.
            val missionIds: MutableList<String> = ArrayList()
            val projectIds: MutableList<String> = ArrayList()
            val userCodes: MutableList<String> = ArrayList()
            relRecords.missionRecordList.forEach {
                it.vo.missionId?.takeIf { id -> id.isNotEmpty() }?.takeIf { id -> id !in missionIds }
                    ?.let { id -> missionIds.add(id) }
                it.vo.createUser?.takeIf { id -> id.isNotEmpty() }?.takeIf { id -> id !in userCodes }
                    ?.let { id -> userCodes.add(id) }
            }
            relRecords.projectRecordList.forEach {
                it.vo.projId?.takeIf { id -> id.isNotEmpty() }?.takeIf { id -> id !in projectIds }
                    ?.let { id -> projectIds.add(id) }
                it.vo.createUser?.takeIf { id -> id.isNotEmpty() }?.takeIf { id -> id !in userCodes }
                    ?.let { id -> userCodes.add(id) }
            }

            // 查询关联用户信息
            val contactDao = ContactDao()
            // Contacts are keyed by contacts_id, so a later contact with the same id replaces an
            // earlier one in the map.
            val contactMap: MutableMap<String?, Contact> = HashMap()
            val contactList = contactDao.queryContacts(userCodes)
            if (contactList != null) {
                for (contact in contactList) {
                    contactMap[contact.contacts_id] = contact
                }
            }
            // 查询关联项目信息
            val projectDao = ProjectDao()
            val projectMap: MutableMap<String?, ProjectEntity> = HashMap()
            val projectEntityList = projectDao.queryByProjectIds(projectIds)
            if (projectEntityList != null) {
                for (project in projectEntityList) {

                    projectMap[project.project_id] = project
                }
            }
            // 查询关联任务信息
            val patroMissionDao = PatrolMissionDao()
            val patroMissionMap: MutableMap<String?, PatrolMission> = HashMap()
            val patroMissionList = patroMissionDao.queryByMissionIds(missionIds)
            if (patroMissionList != null) {
                for (patrolMission in patroMissionList) {
                    patroMissionMap[patrolMission.mission_id] = patrolMission
                }
            }
            // The map result is assigned even when absent, so records whose creator, project or
            // mission is not found locally end up with null fields.
            relRecords.projectRecordList.forEach {
                it.createUser = contactMap[it.vo.createUser]
                it.project = projectMap[it.vo.projId]
            }
            relRecords.missionRecordList.forEach {
                it.createUser = contactMap[it.vo.createUser]
                it.patrolMission = patroMissionMap[it.vo.missionId]
            }
            // Marker info is posted before the callback fires, so observers of
            // trackPointRecordInfos may update before the caller receives relRecords.
            generateRelRecordMarkerInfo(relRecords)
            Log.e(tag, "========getRelBizRecordByTrackUuid========")
            callBack(relRecords)
        }
    }

    /**
     * The local path loads the detail at once and only warns when offline; the other path hands
     * the whole work to openTrackDetailCoroutine on IO.
     */
    fun openTrackDetail(uuid: String, fromLocal: Boolean) {
        if (fromLocal) {
            fetchTrackDetail(uuid)
            if (!NetworkUtils.isConnected()) {
                showNormalToast("请联网查看完整记录!!!")
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                openTrackDetailCoroutine(uuid)
            }
        }
    }

    /**
     * A null uuid is sent as an empty string to getTrackByUuid rather than skipping the lookup.
     */
    fun fetchTrackDetail(uuid: String?) {

        getTrackByUuid(uuid ?: "") { trackEntity2, msg ->
            if (trackEntity2 != null) {
                // runBlocking holds the callback's thread until saveTrackByNet finishes, so the
                // point query below starts only after the track is saved.
                runBlocking {
                    saveTrackByNet(trackEntity2)
                }
                // 给地图绘制轨迹准备经纬度
                getTrackPoints(trackEntity2.uuid, trackDetailNetCallback(trackEntity2))
            } else {
                // Offline, the message is replaced by the connect prompt; online, the server
                // message is appended, or nothing when msg is null.
                var tips: String? = "未查询到轨迹详情："
                if (!NetworkUtils.isConnected()) {
                    tips = "请联网查看"
                } else {
                    tips += if (msg == null) "" else msg
                }
                // Posting null lets observers of the detail event clear or close their view when
                // no track is found.
                recordAndTaskEvent.postValue(null)
                ToastUtils.showLong(tips)
            }

        }
    }


    /**
     * The dictionary query runs on IO and its result is posted to feedbackTypes.
     */
    fun getTrackFeedbackDictData(likeCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            feedbackTypes.postValue((model as DataRepository).queryByParam(likeCode))
        }
    }

    /**
     * 分页加载轨迹记录
     */
    fun loadTrackRecords(
        isAll: Boolean,
        currentPage: Int,
        pageSize: Int,
        param: FilterParam?,
        targetType: String?,
    ) {

        // Both branches share these filter values; every category flag defaults to 0 when param is
        // null.
        val missionIds = param?.missionIds
        val projectIds = param?.projIds
        val startTime = DateTimeUtils.formatDateTime(param?.startDate)
        val endTime = DateTimeUtils.formatDateTime(param?.endDate)

        // In this branch mission and project ids are merged into one fuzzyMatch list, e.g.
        // missions [m1] and projects [p1, p2] give [m1, p1, p2].
        if (isAll) {
            val fuzzyMatch: MutableList<String> = ArrayList()
            missionIds?.let { fuzzyMatch.addAll(it) }
            projectIds?.let { fuzzyMatch.addAll(it) }
            val queryDbParam = TrackQueryDbParam(
                param?.isSpecimen ?: 0,
                param?.isFishSurvey ?: 0,
                param?.isInsectSurvey ?: 0,
                param?.isBird ?: 0,
                param?.isReptile ?: 0,
                param?.isMammal ?: 0,
                param?.isAmphibian ?: 0,
                param?.isVegetation ?: 0,
                param?.ciFungus ?: 0,
                param?.ciPlant ?: 0,
                param?.ciSoil ?: 0,
                param?.ciWater ?: 0,
                startTime,
                endTime,
                param?.relateDisaster
            )

            // Results are enriched with creator contacts before posting; a null query result is
            // posted as null.
            viewModelScope.launch(Dispatchers.IO) {
                val queryTracks = (model as DataRepository).queryTracks(
                    currentPage, pageSize, fuzzyMatch, targetType, queryDbParam
                )
                recordAndTaskList.postValue(fillCreateUsers(queryTracks))
            }
        } else {
            // Ids are joined with commas and an empty result becomes null, e.g. [a, b] gives "a,b"
            // and an empty or null list gives null.
            val missionIdsStr = CommonUtils.joinStrings(missionIds, ",")
            val missionIdsParam = if (TextUtils.isEmpty(missionIdsStr)) null else missionIdsStr
            val proIdsStr = CommonUtils.joinStrings(projectIds, ",")
            val projIdsParam = if (TextUtils.isEmpty(proIdsStr)) null else proIdsStr
            val query = TrackQueryUiModel()
            query.startTime = startTime
            query.endTime = endTime
            query.ciSpecimen = param?.isSpecimen ?: 0
            query.ciFish = param?.isFishSurvey ?: 0
            query.ciInsect = param?.isInsectSurvey ?: 0
            query.ciMammal = param?.isMammal ?: 0
            query.ciBird = param?.isBird ?: 0
            query.ciReptile = param?.isReptile ?: 0
            query.ciAmphibian = param?.isAmphibian ?: 0
            query.ciVegetation = param?.isVegetation ?: 0
            query.ciSoil=param?.ciSoil?:0
            query.ciWater=param?.ciWater?:0
            query.ciPlant=param?.ciPlant?:0
            query.ciFungus=param?.ciFungus?:0
            query.relateDisaster = param?.relateDisaster
            // The page request runs through the loading transformer so a loading state is shown
            // while it is in flight.
            ServiceRegistry.requireService(TrackApi::class.java).getTrackRecordPage(
                currentPage,
                pageSize,
                missionIdsParam,
                projIdsParam,
                null,
                query
            ).compose(
                RxSchedulerUtil.applyIoIoTransformerWithLoading(this)
            ).subscribe(object : ApiObserver<BaseBean<RecordsPageBean<TrackListUiModel>>>() {
                // Failure posts null so observers can end any pending refresh.
                override fun onFailed(msg: String?, code: Int?) {
                    recordAndTaskList.postValue(null)
                }

                override fun onSuccess(baseBean: BaseBean<RecordsPageBean<TrackListUiModel>>) {
                    if (baseBean.ok()) {
                        val recordAndTaskBeans: MutableList<RecordAndTaskBean> = ArrayList()
                        val dao = ContactDao()
                        // Each page item becomes a RecordAndTaskBean; projects and missions are
                        // rebuilt from parallel comma-separated name and id strings.
                        baseBean.data?.dataList?.forEach { trackRListBean ->
                            val recordAndTaskBean = RecordAndTaskBean()
                            recordAndTaskBean.trackBean = trackRListBean
                            recordAndTaskBeans.add(recordAndTaskBean)
                            val projectList: MutableList<ProjectEntity> =
                                ArrayList<ProjectEntity>()
                            val projNames = trackRListBean.projName
                            if (projNames != null) { // 关联项目
                                val names = projNames.split(",")
                                for (i in names.indices) {
                                    // Names and ids are paired by position; with names "A,B" and
                                    // ids "p1", A gets p1 and B gets an empty id.
                                    val ids = trackRListBean.projId?.split(",") ?: listOf()
                                    val projectEntity = ProjectEntity()
                                    projectEntity.project_name = names[i]
                                    projectEntity.uuid = if (ids.size <= i) "" else ids[i]
                                    // uuid and project_id carry the same value, taken from the id
                                    // list.
                                    projectEntity.project_id = projectEntity.uuid
                                    projectList.add(projectEntity)
                                }
                            }
                            recordAndTaskBean.projects = projectList
                            val missionList: MutableList<PatrolMission> =
                                ArrayList()
                            val taskNames = trackRListBean.missionName
                            if (taskNames != null) { // 关联任务
                                val names = taskNames.split(",")
                                for (i in names.indices) {
                                    val ids = trackRListBean.missionId?.split(",") ?: listOf()
                                    val missionEntity = PatrolMission()
                                    missionEntity.name = names[i]
                                    // Missions follow the same position pairing, with mission_id
                                    // and uuid set to the same value.
                                    missionEntity.mission_id = if (ids.size <= i) "" else ids[i]
                                    missionEntity.uuid = missionEntity.mission_id
                                    missionList.add(missionEntity)
                                }
                            }
                            // Peer ids are split on commas and resolved to contacts through
                            // ContactDao; when peer is null or empty, peerList is not set.
                            val peerArr = trackRListBean.peer
                            if (!peerArr.isNullOrEmpty()) {
                                val names = trackRListBean.peer?.split(",")?.toList() ?: listOf()
                                if (names.isNotEmpty()) {
                                    val contactList = dao.queryByIds(names)
                                    recordAndTaskBean.peerList = contactList
                                }
                            }
                            recordAndTaskBean.tasks = missionList
                        }
                        // The finished list goes through fillCreateUsers before it is posted,
                        // matching the other branch.
                        recordAndTaskList.postValue(fillCreateUsers(recordAndTaskBeans))
                    } else {
                        recordAndTaskList.postValue(null)
                    }
                }
            })
        }
    }

    /**
     * Each alias is bound to the instance current at construction; if the var is reassigned, the
     * val keeps the original event.
     */
    var recordAndTaskEvent = SingleLiveEvent<RecordAndTaskBean?>()
    val recordAndTaskLiveData: SingleLiveEvent<RecordAndTaskBean?> = recordAndTaskEvent
    var trackDetailEvent = SingleLiveEvent<TrackEntity2>()
    val trackDetailLiveData: SingleLiveEvent<TrackEntity2> = trackDetailEvent
    val recordAndTaskList = SingleLiveEvent<List<RecordAndTaskBean>>()
    val feedbackDictLiveData = SingleLiveEvent<String>()


    val trackRelRecordEvent = SingleLiveEvent<TrackRelRecordTemp>()


    /**
     * Works in two passes: gather distinct creator codes, query contacts once, then attach each
     * creator by code.
     */
    fun fillCreateUsers(list: List<RecordAndTaskBean>?): List<RecordAndTaskBean>? {
        val userCodes: MutableList<String> = ArrayList()
        if (list != null) {
            for (recordAndTaskBean in list) {
                val trackBean: TrackListUiModel? = recordAndTaskBean.trackBean
                if (trackBean != null) {
                    // A null createUser is collected as an empty string, so at most one empty code
                    // is sent to the query.
                    val userCode = trackBean.createUser ?: ""
                    if (!userCodes.contains(userCode)) {
                        userCodes.add(userCode)
                    }
                }
            }
        }
        val contactMap: MutableMap<String?, Contact> = HashMap()
        // With a null list the query still runs with an empty code list, and null is returned.
        val contactList = model.findNamedUsers(userCodes, null)
        if (contactList != null) {
            for (contact in contactList) {
                contactMap[contact.contacts_id] = contact
            }
        }
        if (list != null) {
            for (recordAndTaskBean in list) {
                val trackBean: TrackListUiModel? = recordAndTaskBean.trackBean
                if (trackBean != null) {
                    recordAndTaskBean.createUser = contactMap[trackBean.createUser]
                }
            }
        }
        return list
    }

    /**
     * A null track stops here with a toast; a null point list is passed through to
     * exportKmlCoroutine unchanged.
     */
    fun sendTrackToServer(trackBean: TrackEntity2?, list: List<TrackPoint>?) {
        if (trackBean == null) {
            ToastUtils.showLong("数据发送错误，无法继续")
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            exportKmlCoroutine(trackBean, this@TrackRecordViewModel, list)
        }
    }

    /**
     * 上传本地文件，成功后回调服务端返回的文件地址列表
     */
    fun uploadFileUrls(
        urls: List<String>?, onSuccess: (List<String>) -> Unit, onFailure: () -> Unit
    ) {
        // A null or empty list reports success with an empty list at once, without any upload.
        if (urls == null || urls.isEmpty()) {
            onSuccess(ArrayList())
            return
        }
        FileUploadUtil.uploadUrlListWithToken(model, urls, UploadCallback(onSuccess, onFailure))
    }

    /**
     * 处理轨迹包装信息
     *
     * @param trackBean wrapped track info
     */
    suspend fun wrapTrackDetail(trackBean: TrackEntity2) {
        // Each related lookup runs only when its id list is non-empty, otherwise the field stays
        // null in the bean.
        val projectIds = trackBean.projectIds()
        var projectList: List<ProjectEntity>? = null
        if (projectIds.isNotEmpty()) {
            val projectApi = ServiceRegistry.requireService(ProjectApi::class.java)
            projectList = ProjectMapper.toEntityList(projectApi.getProjectsByIds(projectIds))
        }

        val missionIds = trackBean.misssionIds()
        var patrolList: List<PatrolMission>? = null
        if (missionIds.isNotEmpty()) {
            val missionApi = ServiceRegistry.requireService(PatrolMissionApi::class.java)
            patrolList = MissionMapper.toMissionRecords(missionApi.getPatrolMissionsByIds(missionIds))
        }

        val peerIds = trackBean.peerIds()
        var peerList: List<Contact>? = null
        if (peerIds.isNotEmpty()) {
            peerList = (model as DataRepository).findNamedUsers(peerIds, null)
        }

        // Arguments are positional: the missions go into the third slot and the projects into the
        // fifth.
        val recordAndTaskBean = RecordAndTaskBean(null, null, patrolList, null, projectList)
        recordAndTaskBean.track = trackBean
        recordAndTaskBean.peerList = peerList

        //巡护轨迹获取
        val mapId = trackBean.patrolMapId
        // The patrol route comes from MapFeatureDao, and its department is looked up only when a
        // route is found and it has a non-empty patrolDeptId.
        if (!mapId.isNullOrEmpty()) {
            val mapMissionDao = MapFeatureDao()
            val patrolMapBean = mapMissionDao.queryById(trackBean.patrolMapId ?: "")
            if (patrolMapBean != null) {
                recordAndTaskBean.patrolRoute = patrolMapBean
            }
            recordAndTaskBean.patrolRoute?.let {
                val deptDao = DepartmentDao()
                val patrolDeptId = it.patrolDeptId
                if (!patrolDeptId.isNullOrEmpty()) { // 关联部门
                    recordAndTaskBean.patrolMapDept = deptDao.findDepartment(it.patrolDeptId ?: "")
                }
            }
        }
        // The detail is posted before linked records are fetched; those arrive later through
        // TrackRecordPoster once getRelBizRecordByTrackUuid finishes.
        recordAndTaskEvent.postValue(recordAndTaskBean)

        getRelBizRecordByTrackUuid(trackBean.uuid, TrackRecordPoster(this))
    }

    /**
     * A null map is ignored; the coroutine uses viewModelScope's default dispatcher, not IO.
     */
    fun importPatrolMap(patrolMapBean: PatrolMapBean?) {
        patrolMapBean?.let {
            viewModelScope.launch {
                createPatrolMap(patrolMapBean)
            }
        }
    }

    /**
     * Cropping runs on IO with the given time window; null bounds are passed through to cropTrack.
     */
    fun showTrackPolyline(
        trackBean: TrackEntity2, polylineList: List<TrackPoint>, startTime: Date?, endTime: Date?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            cropTrack(startTime, endTime, polylineList, trackBean)
        }
    }


    /**
     * Without media the feedback is sent at once; otherwise files are uploaded first and the
     * feedback is sent only after the upload succeeds.
     */
    fun uploadMediaAndSubmitFeedback(
        trackUuid: String,
        types: List<SystemDict>,
        remark: String,
        filePathList: List<MediaBean>?
    ) {
        // 没有多媒体资料时直接提交反馈数据
        if (filePathList == null || filePathList.isEmpty()) {
            submitFeedback(trackUuid, types, remark, null as List<MediaBean>?)
            return
        }

        // 将本地的多媒体文件地址上传到服务器，上传完成后再提交反馈数据
        // 1. 获取所有本地多媒体文件路径
        val localFilePaths: MutableList<String> = ArrayList()
        // Paths keep the order of filePathList so the returned URLs can be matched back by index.
        for (media in filePathList) {
            localFilePaths.add(media.url)
        }

        // 2. 上传文件
        uploadFileUrls(localFilePaths, { fileUrlList ->
            for (i in fileUrlList.indices) {
                // URLs replace the local paths in the caller's MediaBean objects by position, e.g.
                // returned [u1, u2] set items 0 and 1; if fewer URLs return, later items keep
                // their local path.
                val mediaBean = filePathList[i]
                mediaBean.url = fileUrlList[i]
            }


            // 3. 文件上传成功后提交反馈数据
            submitFeedback(trackUuid, types, remark, filePathList)
        }, {

            // 文件上传失败处理
            submitFinished.postValue(false)
        })
    }

    /**
     * 提交反馈数据到服务器
     *
     * @param feedbackType 反馈类型
     */
    fun submitFeedback(
        trackUuid: String,
        feedbackType: List<SystemDict>?,
        feedbackText: String,
        mediaList: List<MediaBean>?
    ) {
        // 设置反馈类型
        val typeKeys = StringBuffer()
        // Keys are joined with commas in list order, e.g. keys a and b give "a,b"; a null dic_key
        // adds an empty entry, and a null list gives an empty string.
        feedbackType?.forEachIndexed { index, s ->
            if (index != 0) {
                typeKeys.append(",")
            }
            typeKeys.append(s.dic_key ?: "")
        }
        // Arguments are positional; the media list and track uuid fill the last two slots and the
        // type is fixed to TYPE_TRACK.
        val feedbackBean: PojoBean = FeedbackBean(
            typeKeys.toString(),
            null,
            FeedbackBean.TYPE_TRACK,
            null,
            null,
            mediaList,
            trackUuid
        )

        // 设置文字反馈内容
        feedbackBean.remark = feedbackText

        // The feedback is serialised to JSON and sent through the repository; the main-thread
        // transformer shows loading and lets the toasts below run on the main thread.
        val repository = model
        repository.updateUserStatus(
            repository.getSessionSecret(),
            repository.getSessionSecret(),
            JsonUtils.toJson(feedbackBean)
        ).compose(
            RxSchedulerUtil.applyIoMainTransformerWithLoading(this)
        ).subscribe(object : ApiObserver<BaseBean<Void>>() {
            // Both failure paths show the server or error message and post false so the screen can
            // leave its submitting state.
            override fun onFailed(s: String?, integer: Int?) {
                ToastUtils.showShort("提交失败：$s")
                submitFinished.postValue(false)
            }

            override fun onSuccess(bean: BaseBean<Void>) {
                if (bean.ok()) {
                    submitFinished.postValue(true)
                } else {
                    ToastUtils.showShort("提交失败：${bean.msg}")
                    submitFinished.postValue(false)
                }
            }
        })
    }


    /**
     * Returns false with a toast when there are no points or a required argument is null;
     * otherwise marker generation starts in the background and true is returned at once.
     */
    fun drawTrackOnMap(trackEntity: TrackEntity2?, mapView: OverlayManager?,
        points: List<TrackPoint?>?): Boolean {
        if (points == null || points.isEmpty()) {
            showNormalToast("没有轨迹点")
            return false
        }
        if (trackEntity == null || mapView == null || points == null) {
            showNormalToast("数据发送错误，无法继续")
            return false
        }

        viewModelScope.launch(Dispatchers.IO) {
            // Null entries are dropped before markers are generated.
            generateMarker(points.filterNotNull())
        }
        return true
    }

    /**
     * Posted true after each call to generateRelRecordMarkerInfo, once the marker list has been
     * posted.
     */
    val markerReadyEvent = SingleLiveEvent<Boolean>()

    /**
     * Builds marker info for the linked records with TrackUtil, posts it to trackPointRecordInfos,
     * then signals markerReadyEvent.
     */
    private fun generateRelRecordMarkerInfo(trackRelRecordTemp: TrackRelRecordTemp) {
        trackPointRecordInfos.postValue(
            TrackUtil.buildRelatedPoints(Utils.getApp(), trackRelRecordTemp)
        )
        Log.e(tag, "========generateRelRecordMarkerInfo========")
        markerReadyEvent.postValue(true)
    }

}
