/*
 * Loads records and their form definitions for the record pages, either straight from local tables
 * or after first fetching the record from the server and storing it locally. It also saves,
 * submits and soft-deletes form records and species shorthand records. Each load or save runs in a
 * viewModelScope coroutine on the IO dispatcher and reports back through LiveData events, most of
 * which are exposed under several alias names that return the same object. The mutable
 * recordDetail is the shared state: pages write it, and saveDraftForm, saveHeadRecord and the
 * shorthand saver read it to fill, serialize and key the stored record, so it must hold the
 * current detail before those saves are called. Loads that cannot find a form locally, and the
 * online detail and sub-form loads, hand over to loader, task and callback objects that receive
 * this view model.
 */
package com.lanlemex.species.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elranix.lib_base.data.bean.DTO.TrackVO
import com.elranix.lib_base.data.ormlite_db.table.DataForm
import com.dravivia.base.repo.RecordRepository
import com.dravivia.base.service.ServiceRegistry
import app.contacts.ContactUiModel
import app.form.RecordOrForm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.data.mapper.FormMapper
import app.data.mapper.TrackConverter
import app.form.model.FormRecord
import app.form.model.ProjectUiModel
import patrol.model.PatrolMissionUiModel
import app.remote.ItemDao
import app.remote.PatrolMissionApi
import app.remote.ProjectApi
import app.remote.TrackApi
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRecord
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.google.gson.Gson
import com.blankj.utilcode.util.NetworkUtils
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.PatrolProjRecord
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.bean.TiandituRepo
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.mvvm.viewmodel.BaseMapViewModel
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.repo.LoginRepository
import com.dravivia.base.repo.ShorthandRepository
import app.dao.ContactDao
import app.dao.RecordDao
import app.data.mapper.ContactConverter.toContactUiModelList
import app.form.QueryRecordOrFormParam
import app.form.SpShorthandRecordOrForm
import app.form.model.FormUiModel
import app.repository.DataRepository
import track.TrackPointUiModel
import track.TrackUiModel
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Loads a record or form for display; contact, mission and project fields are filled as side
 * effects of the offline lookup.
 */
class RecordViewModel(application: BaseApplication, model: DataRepository) : BaseMapViewModel(application, model) {

    /**
     * Private source for loadRecordEvent. In this class only the offline branch of
     * querySubRecordOrForm posts to it, with one RecordOrForm per query.
     */
    private val recordOrFormLiveData: MediatorLiveData<RecordOrForm> = MediatorLiveData<RecordOrForm>()
    /**
     * Posted by saveDraftForm and saveHeadRecord, each time after the record has been stored.
     */
    private val recordEntityLiveData: MediatorLiveData<FormRecord> = MediatorLiveData<FormRecord>()
    /**
     * These four fields are set only by the offline branch of querySubRecordOrForm, from the
     * parent of the queried record. They are never reset here, so values from an earlier query
     * stay when a later one finds no parent or no match.
     */
    val projectField = ObservableField<ProjectUiModel?>(null)
    val contactsField = ObservableField<List<ContactUiModel>?>(null)
    val contactField = ObservableField<ContactUiModel?>(null)
    val missionField = ObservableField<PatrolMissionUiModel?>(null)

    /**
     * Both repositories are created on first use and reused for the life of the view model.
     */
    private val recordRepo by lazy { RecordRepository() }
    private val shorthandRepo by lazy { ShorthandRepository() }

    /** 记录仓库（本地记录表） */
    val recordRepository: RecordRepository get() = recordRepo
    /**
     * Java callers see this method as recordRepo(), which keeps it apart from the
     * getRecordRepository() getter of the property above. Both return the same lazy instance.
     */
    @JvmName("recordRepo")
    fun getRecordRepo(): RecordRepository = recordRepo

    val loginRepository: LoginRepository by lazy { RecordRepositoryFactory() }

    /** 数据仓库（与 model 相同） */
    val dataRepository: DataRepository get() = model
    fun dataRepository(): DataRepository = model

    /** 本地通讯录查询 */
    private val contactRepo = object {
        // Each lookup creates a new ContactDao and maps its rows to UI models. Every call in this
        // class passes null for type.
        fun findContactsByUserIds(userIds: List<String>, type: Int?): List<ContactUiModel>? =
            ContactDao().queryContacts(userIds, type).toContactUiModelList()
    }

    /**
     * 当前正在填写或查看的记录。The pages and the field providers all read and write this one
     * object, under the names below.
     */
    @get:JvmName("recordDetailValue")
    @set:JvmName("recordDetailAssign")
    var recordDetail: RecordBean.RecordDetail = RecordBean.RecordDetail("")

    /**
     * These accessors, and formData below, all read or replace the one recordDetail field.
     * createRecordDetail returns the existing object rather than a new one.
     */
    fun getRecordDetail(): RecordBean.RecordDetail = recordDetail
    fun setRecordDetail(detail: RecordBean.RecordDetail) {
        recordDetail = detail
    }
    fun currentRecordDetail(): RecordBean.RecordDetail = recordDetail
    fun getCurrentRecord(): RecordBean.RecordDetail = recordDetail
    fun currentDetail(): RecordBean.RecordDetail = recordDetail
    fun createRecordDetail(): RecordBean.RecordDetail = recordDetail
    val formData: RecordBean.RecordDetail get() = recordDetail

    /** 记录或表单的查询结果（表头页、详情页、轨迹页） */
    val resultLiveData: MutableLiveData<RecordOrForm> = SingleLiveEvent()
    /**
     * formLoadedEvent, recordLoadedEvent and getMapGeometry are read-only views of resultLiveData,
     * the same instance.
     */
    val formLoadedEvent: LiveData<RecordOrForm> get() = resultLiveData
    fun recordLoadedEvent(): LiveData<RecordOrForm> = resultLiveData
    fun getMapGeometry(): LiveData<RecordOrForm> = resultLiveData

    /** 子表单记录的查询结果 */
    val loadRecordEvent: LiveData<RecordOrForm> get() = recordOrFormLiveData

    /** 保存后的记录 */
    val recordLiveData: MutableLiveData<FormRecord> get() = recordEntityLiveData
    /**
     * saveRecordEvent, saveSuccessEvent, recordUpdatedEvent and recordLiveData above all return
     * recordEntityLiveData. An observer of any one of them therefore sees every save posted to it.
     */
    val saveRecordEvent: LiveData<FormRecord> get() = recordEntityLiveData
    val saveSuccessEvent: LiveData<FormRecord> get() = recordEntityLiveData
    fun recordUpdatedEvent(): LiveData<FormRecord> = recordEntityLiveData

    /** 无网络时转入后台提交的记录 */
    val submitBackgroundEvent = SingleLiveEvent<FormRecord>()

    /**
     * Posts true when deleteRecord marked at least one record. It posts false when neither the
     * record nor any child was found.
     */
    private val recordDeleted = SingleLiveEvent<Boolean>()
    fun recordDeletedEvent(): LiveData<Boolean> = recordDeleted

    /** 物种速记记录的保存结果 */
    val speciesShorthandLiveData = SingleLiveEvent<SpeciesShorthandRecord>()
    /**
     * saveResult, getSaveHeadRecordResult and recordSaved all return speciesShorthandLiveData, the
     * default target of saveDraftSpeciesShorthandRecord.
     */
    val saveResult: LiveData<SpeciesShorthandRecord> get() = speciesShorthandLiveData
    fun getSaveHeadRecordResult(): LiveData<SpeciesShorthandRecord> = speciesShorthandLiveData
    val recordSaved: LiveData<SpeciesShorthandRecord> get() = speciesShorthandLiveData

    /** 物种速记记录经 submitRecordForm 提交后的结果 */
    private val shorthandSubmitted = SingleLiveEvent<SpeciesShorthandRecord>()
    /**
     * Only submitRecordForm routes its result here instead of to speciesShorthandLiveData.
     */
    val recordChanged: LiveData<SpeciesShorthandRecord> get() = shorthandSubmitted

    /** 物种速记表单与记录 */
    private val shorthandFormLiveData = SingleLiveEvent<SpShorthandRecordOrForm>()
    /**
     * Returns the mutable instance. recordLoadResult and getRecordOrFormResult return the same
     * object read-only.
     */
    fun formLiveData(): MutableLiveData<SpShorthandRecordOrForm> = shorthandFormLiveData
    val recordLoadResult: LiveData<SpShorthandRecordOrForm> get() = shorthandFormLiveData
    fun getRecordOrFormResult(): LiveData<SpShorthandRecordOrForm> = shorthandFormLiveData

    /** 轨迹起点的逆地理编码结果 */
    val addressLiveData = SingleLiveEvent<TiandituRepo>()

    /**
     * Posted by applyTrack. trackLiveData returns this same instance, which is never null, despite
     * its nullable return type.
     */
    private val trackData = SingleLiveEvent<TrackUiModel>()
    fun trackLiveData(): MutableLiveData<TrackUiModel>? = trackData

    /**
     * Read from UserCache on every call, so a token stored after the view model was created is
     * used by the next request.
     */
    private fun token(): String = UserCache.getToken()

    /** 子表单页：按参数加载子表单与其记录，结果发往 loadRecordEvent */
    fun initParams(subRecordUuid: String?, formId: String, formFillCase: String, onLine: Boolean, typeMissionProj: String) {
        // Arguments are reordered for querySubRecordOrForm, which takes onLine first and receives
        // formId as fromId.
        querySubRecordOrForm(onLine, subRecordUuid, typeMissionProj, formId, formFillCase)
    }

    /** 表单定义：本地有则取本地，否则为 null */
    suspend fun loadForm(formId: String?): FormUiModel? {
        // A null or empty id returns null without touching the DAO. Callers cannot tell this apart
        // from a form that is not stored.
        if (formId.isNullOrEmpty()) return null
        return try {
            // The DAO is queried with a one-element list and the first match is taken. Any
            // exception during the lookup is also reported as null.
            ServiceRegistry.requireService(ItemDao::class.java).getFormsByIds(listOf(formId)).firstOrNull()
        } catch (e: Exception) {
            null
        }
    }

    /** 本地没有表单时从服务端取回并缓存，然后回调 */
    fun loadFormAndRetry(formId: String?, callBack: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null formId is passed to the loader as an empty string, and callBack runs whenever
            // the loader calls the wrapping lambda.
            FormDetailLoader(formId ?: "") { callBack.invoke() }.invoke()
        }
    }

    /** 查询表单及其记录（含草稿、从表、关联轨迹），结果发往 resultLiveData */
    fun queryRecordOrForm(param: QueryRecordOrFormParam) {
        viewModelScope.launch(Dispatchers.IO) {
            val form = loadForm(param.formId)
            // Only a form missing locally takes the loader path, with a consumer passed in for the
            // fetched form. A local form goes straight to a consumer built the same way, so both
            // paths end in RecordQueryOrFormConsumer.
            if (form == null) {
                FormDetailLoader(param.formId, RecordQueryOrFormConsumer(this@RecordViewModel, param)).invoke()
            } else {
                RecordQueryOrFormConsumer(this@RecordViewModel, param).invoke(form)
            }
        }
    }

    /** 物种速记：查询表单与速记记录，结果发往 formLiveData */
    fun loadRecordOrForm(param: QueryRecordOrFormParam) {
        viewModelScope.launch(Dispatchers.IO) {
            SpeciesShorthandFormLoader(param, this@RecordViewModel).invoke()
        }
    }

    /** 详情页：在线时先取回服务端记录，再读本地 */
    fun loadRecord(onLine: Boolean, uuid: String, querySubRecord: Boolean, queryMission: Boolean, type: String) {
        // Online, the lookup is handed to RecordQueryOnlineTask with a fresh BooleanRef and this
        // view model. Offline, local tables are read directly and the result goes to
        // resultLiveData.
        if (onLine) {
            RecordQueryOnlineTask(Ref.BooleanRef(), this, uuid, querySubRecord, queryMission, type).invoke()
        } else {
            queryRecordOrFormLocal(uuid, querySubRecord, queryMission)
        }
    }

    /** 本地记录、表单、从表与轨迹 */
    fun queryRecordOrFormLocal(uuid: String, querySubRecord: Boolean, queryMission: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // A missing record still produces a post. RecordOrForm then holds a null form and a
            // null record, and the sub-record, mission and track steps below are all skipped.
            val record = recordRepo.findRecordDetail(uuid)
            val form = loadForm(record?.formId)
            val recordOrForm = RecordOrForm(form, record)
            if (record != null && querySubRecord) {
                // Children are listed with level 0, the same level saveDraftForm uses when
                // promoting child drafts.
                recordOrForm.subRecords = recordRepo.listChildRecords(record.uuid ?: "", 0)
                val forms = ArrayList<FormUiModel>()
                // Form ids are deduplicated so each form definition is loaded once, and ids with
                // no local form are skipped. For child formIds A, A, B the forms A and B are
                // loaded; if B is missing, fromRecords holds only A.
                recordOrForm.subRecords?.map { it.formId }?.distinct()?.forEach { id ->
                    loadForm(id)?.let { forms.add(it) }
                }
                recordOrForm.fromRecords = forms
            }
            if (record != null && queryMission) {
                // Only the first id of a comma-separated missionId is queried. A null or empty
                // result skips the lookup and leaves attachment unset.
                val missionId = record.missionId?.split(",")?.firstOrNull()
                if (!missionId.isNullOrEmpty()) {
                    recordOrForm.attachment = ServiceRegistry.requireService(PatrolMissionApi::class.java).getPatrolMission(missionId)
                }
            }
            if (record != null && !record.trackUuid.isNullOrEmpty()) {
                // The track is stored in approval and also posted to trackData through applyTrack.
                // That post happens before the combined result is posted to resultLiveData.
                recordOrForm.approval = ServiceRegistry.requireService(TrackApi::class.java).getTrackById(record.trackUuid ?: "")
                recordOrForm.approval?.let { applyTrack(it) }
            }
            resultLiveData.postValue(recordOrForm)
        }
    }

    /** 从服务端取回记录并存入本地，回调是否成功 */
    fun queryRecordOnline(uuid: String, type: String, callBack: (Boolean) -> Unit) {
        // The server record is requested through the remote source, and its result is handled in
        // the ApiObserver callbacks below.
        model.remoteSource.getPatrolProjRecordDetail(token(), token(), type, uuid)
            .compose(RxSchedulerUtil.applyIoMainTransformer<BaseBean<PatrolProjRecord>>())
            .subscribe(object : ApiObserver<BaseBean<PatrolProjRecord>>() {
                override fun onSuccess(t: BaseBean<PatrolProjRecord>) {
                    val item = t.data
                    // A response without data counts as a failure but, unlike onFailed, shows no
                    // toast.
                    if (item == null) {
                        callBack.invoke(false)
                        return
                    }
                    // The record is stored on IO before callBack is switched to Main. A true
                    // result therefore means the local table already holds the record when the
                    // callback runs.
                    viewModelScope.launch(Dispatchers.IO) {
                        recordRepo.saveRecordModels(listOf(fromPatrolProjRecord(item)))
                        launch(Dispatchers.Main) { callBack.invoke(true) }
                    }
                }

                override fun onFailed(msg: String?, errorCode: Int?) {
                    // A server failure shows its message as a toast before reporting false.
                    showErrorToast(msg)
                    callBack.invoke(false)
                }
            })
    }

    /**
     * Maps a server record to a local FormRecord marked as already synced (SYNC, status 1), with
     * formType fixed to RECORD. tenantId falls back to the session key when the server sends none,
     * and userId and createUser both take createUser.
     */
    private fun fromPatrolProjRecord(item: PatrolProjRecord): FormRecord = FormRecord(item.uuid ?: "").apply {
        tenantId = item.tenantId ?: model.getSessionKey()
        formId = item.formId ?: ""
        recordId = item.recordId ?: ""
        formName = item.formName
        formType = "RECORD"
        recordTime = item.recordTime
        trackUuid = item.trackUuid
        userId = item.createUser ?: ""
        createUser = item.createUser ?: ""
        // The target id goes to projId for the project target type and to missionId for "mission".
        // For any other type it goes nowhere.
        if (item.type == PatrolProjRecord.TARGET_TYPE_PROJ) projId = item.targetId else if (item.type == "mission") missionId = item.targetId
        // The server's postJson object is serialized back to a JSON string. A null object becomes
        // an empty string.
        postJson = if (item.postJson != null) JsonUtil.toJson(item.postJson) else ""
        isDeleted = item.isDeleted
        status = 1
        sync = SyncState.SYNC.value
    }

    /** 记录所在轨迹：缓存到本地 */
    fun applyTrack(track: TrackUiModel) {
        // postValue lets this be called from the IO coroutines that load records and tracks.
        trackData.postValue(track)
    }

    fun loadTrack(trackId: String, withPoints: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // The loader is given the track id, a null second argument and this view model.
            TrackDetailLoader(trackId, null, this@RecordViewModel).invoke()
        }
    }

    /** 记录时刻在轨迹上的点 */
    suspend fun loadTrackPoint(trackId: String, time: Date): TrackPointUiModel? =
        MatchPointQuery(trackId, time).invoke()

    /** 按 case 查询子表单：在线时先拉取从表，再按本地查询 */
    fun queryRecordOrFormByCase(uuid: String?, formId: String?, formFillCase: String?, onLine: Boolean, typeMissionProj: String?) {
        // Same path as initParams, with nullable arguments that querySubRecordOrForm turns into
        // empty strings where it needs them.
        querySubRecordOrForm(onLine, uuid, typeMissionProj, formId, formFillCase)
    }

    /** 在线：取回记录及从表存入本地，回调是否成功 */
    private fun loadOnlineSubRecords(uuid: String?, typeMissionProj: String, callBack: (Boolean) -> Unit) {
        // Without a uuid or a network connection, the callback gets false at once and no request
        // is made.
        if (uuid.isNullOrEmpty() || !NetworkUtils.isConnected()) {
            callBack.invoke(false)
            return
        }
        // On success the record is stored locally before callBack gets true.
        queryRecordOnline(uuid, typeMissionProj, callBack)
    }

    /** 离线：读本地表单定义 */
    private suspend fun loadOfflineSubRecords(formId: String?, formFillCase: String?, callBack: (FormUiModel?) -> Unit) {
        // The callback runs in the calling coroutine with the form, which is null when it is not
        // stored locally.
        callBack.invoke(loadForm(formId))
    }

    /**
     * Both methods give the same result. level is passed to the repository unchanged, null
     * included.
     */
    fun queryRecordsByParent(puuid: String, level: Int?): List<FormRecord>? = recordRepo.listChildRecords(puuid, level)
    fun getSubRecords(puuid: String, level: Int?): List<FormRecord>? = recordRepo.listChildRecords(puuid, level)

    /** 表头记录提交 */
    fun submitRecord(record: FormRecord?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Head records are submitted with no parent uuid and the false flag. saveSubRecord's
            // offline path passes recordDetail.puuid and true instead.
            SubmitRecordCoroutine(record, this@RecordViewModel, null, "HEADRECORD", false).run()
        }
    }

    /** 子表单保存；无网络时转入后台提交 */
    fun saveSubRecord(record: FormRecord?, recordType: String, formFillCase: String, sync: Int) {
        // Online saves go through saveRecord. Offline ones are submitted with the parent uuid from
        // recordDetail and then announced through submitBackgroundEvent.
        if (!NetworkUtils.isConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                SubmitRecordCoroutine(record, this@RecordViewModel, recordDetail.puuid, recordType, true).run()
                // The event carries a new FormRecord holding only recordDetail.uuid, not the
                // submitted record. It is posted after run() returns.
                submitBackgroundEvent.postValue(FormRecord(recordDetail.uuid))
            }
            return
        }
        saveRecord(record, recordType, formFillCase, sync)
    }

    /** 表头记录更新 */
    fun updateRecordForm(record: FormRecord?, recordType: String, formFillCase: String, sync: Int) {
        // HEADRECORD is routed to saveHeadRecord, which takes neither formFillCase nor sync and
        // always stores RECORD_UNSYNC. Every other type goes through saveRecord.
        if (recordType == "HEADRECORD") {
            saveHeadRecord(record)
        } else {
            saveRecord(record, recordType, formFillCase, sync)
        }
    }

    /** 详情页修改后提交 */
    fun updateRecord(record: FormRecord?, uuid: String?, formType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // formType is passed on as the record type, with no parent uuid and the false flag, as
            // in submitRecord.
            SubmitRecordCoroutine(record, this@RecordViewModel, null, formType, false).run()
        }
    }

    /** 保存记录：sync 为 0 时存为草稿，否则存为待上传 */
    fun saveRecord(record: FormRecord?, formType: String, formFillCase: String, sync: Int) {
        // Worked cases: sync 1 gives RECORD_UNSYNC, and a null record also gives RECORD_UNSYNC.
        // Any other sync keeps the record's own sync value, so sync 0 on a record whose sync is 2
        // stores 2.
        saveDraftForm(record, formType, if (sync == 1 || record == null) SyncState.RECORD_UNSYNC.value else record.sync)
    }

    /** 物种速记记录保存：isSaveRecord 为记录状态，isUpdate 为 1 时立即上传 */
    fun saveRecord(record: SpeciesShorthandRecord?, type: String, isSaveRecord: Int, isUpdate: Int) {
        // isUpdate 1 passes UN_SYNC, which triggers an upload check after the save. Any other
        // value passes null, which the saver turns into SYNC. No head record is linked here.
        saveDraftSpeciesShorthandRecord(
            record, type,
            if (isUpdate == 1) SyncState.UN_SYNC.value else null,
            isSaveRecord, null
        )
    }

    /**
     * 物种速记记录提交（带表头记录）：submitType 为记录状态，detailSubmit 为 1 时立即上传，
     * 结果发往 recordChanged
     */
    fun submitRecordForm(
        record: SpeciesShorthandRecord?,
        type: String,
        headRecord: SpeciesShorthandRecord?,
        submitType: Int = 1,
        detailSubmit: Int = 1
    ) {
        // With the defaults, status 1 and UN_SYNC are used. headRecord is linked to this record
        // only when it has no puuid yet.
        saveDraftSpeciesShorthandRecord(
            record, type,
            if (detailSubmit == 1) SyncState.UN_SYNC.value else null,
            submitType, headRecord, shorthandSubmitted
        )
    }

    /**
     * 物种速记记录编辑后保存（状态 1，立即上传），结果发往 recordSaved。新记录的物种与表单取自
     * spId 与 form
     */
    fun saveShorthand(record: SpeciesShorthandRecord?, form: FormUiModel?, spId: String?) {
        // Only a new record takes species and form from the arguments, by writing them into the
        // shared recordDetail. The saver then copies them into sp_id, form_id and form_name. An
        // existing record leaves recordDetail unchanged.
        if (record == null) {
            recordDetail.colId = spId
            recordDetail.formId = form?.formId
            recordDetail.formName = form?.formName
        }
        // Status 1 with isUpdate 1 means UN_SYNC, so every call here ends with an upload check.
        saveRecord(record, "RECORD", 1, 1)
    }

    /** 标记删除记录及其从表，待后台同步 */
    fun deleteRecord(uuid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = ArrayList<FormRecord>()
            // The record and all its children, listed with the repository's default level, are
            // collected. Either may be missing.
            recordRepo.findRecordDetail(uuid)?.let { list.add(it) }
            recordRepo.listChildRecords(uuid)?.let { list.addAll(it) }
            list.forEach {
                // Deletion is a flag plus a fresh updateTime, and the rows stay in the table. For
                // a record with two children, three rows are saved and true is posted.
                it.isDeleted = 1
                it.sync = SyncState.RECORD_UNSYNC.value
                it.updateTime = DateUtil.getNowDateTime()
            }
            recordRepo.saveRecordModels(list)
            recordDeleted.postValue(list.isNotEmpty())
        }
    }

    /** 标记删除物种速记子记录 */
    fun deleteSubRecord(uuid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Works on the RecordDao row directly, with its snake_case fields. It marks the row
            // UN_SYNC rather than the RECORD_UNSYNC used for form records.
            val dao = RecordDao()
            // An unknown uuid does nothing, and no event is posted on either outcome.
            dao.queryById(uuid)?.let {
                it.is_deleted = 1
                it.sync = SyncState.UN_SYNC.value
                it.update_time = DateUtil.getNowDateTime()
                dao.createOrUpdates(listOf(it), true)
            }
        }
    }

    /** 本地文件缓存（已上传文件的地址） */
    fun queryFileCache(id: String) = model.findFirstByUrl(id)


    /**
     * Loads a child form and its record for the sub-form page; fromId is the form id. Online, the
     * record is fetched and stored, and SubRecordQueryCallback, given this view model and the
     * non-null arguments, handles the result. Offline, the form, the record and the parent-derived
     * fields are read locally and the result is posted to loadRecordEvent.
     */
    fun querySubRecordOrForm(onLine: Boolean, uuid: String?, typeMissionProj: String?, fromId: String?, formFillCase: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            if (onLine) {
                // A null typeMissionProj is passed on as an empty string.
                loadOnlineSubRecords(uuid, typeMissionProj ?: "", SubRecordQueryCallback(this@RecordViewModel, uuid ?: "", fromId ?: "", formFillCase ?: "", typeMissionProj ?: ""))
            } else {
                // The lambda runs inside this coroutine on the IO dispatcher, so the lookups below
                // stay off the main thread.
                loadOfflineSubRecords(fromId, formFillCase) { subRecordData ->
                    val recordEntity = if (uuid.isNullOrEmpty()){
                        null
                    } else {
                        // A uuid with no stored record leaves recordEntity null. That selects the
                        // draft lookup below.
                        val recordEntity = recordRepo.findRecordDetail(uuid)
                        recordEntity?.apply {
                            // Contacts, track, mission and project come from the parent record
                            // found by puuid, not from the record itself.
                            recordRepo.findRecordDetail(recordEntity.puuid?:"")?.apply {
                                // Collects the contacts of the track's peers for contactsField.
                                val listFormUiModel  = arrayListOf<ContactUiModel>()
                                // Falls back to createUser when userId is empty. This local
                                // shadows the uuid parameter.
                                val uuid = if (TextUtils.isEmpty(this.userId)) this.createUser else this.userId//userId
                                contactRepo.findContactsByUserIds(listOf(uuid?: ""), null)?.apply {
                                    // Only the first matching contact is shown.
                                    this.firstOrNull()?.let { contactField.set(it) } //用户
                                }
                                // Blocks this IO thread so the peer list is complete before
                                // contactsField is set.
                                runBlocking {
                                    // The parent's track is looked up by its trackUuid, or an
                                    // empty string when it has none. A null result leaves the peer
                                    // list empty.
                                    ServiceRegistry.requireService(TrackApi::class.java).getTrackById(this@apply.trackUuid?:"")
                                }?.apply {
                                    val listPeer = ArrayList<String>()
                                    this.peers?.apply {
                                        // Peers are comma separated, e.g. "u1,u2" gives ["u1",
                                        // "u2"]; entries are not trimmed.
                                        val strings = this.split(",")
                                        // For peers "u1,,u2" the list is ["u1", "", "u2"], and
                                        // every entry, the empty one included, goes to the contact
                                        // query.
                                        strings.forEach {
                                            listPeer.add(it)
                                        }
                                    }
                                    // The contact query runs only when at least one peer id was
                                    // found.
                                    if (listPeer.isNotEmpty()){
                                        contactRepo.findContactsByUserIds(listPeer, null)?.run{
                                            listFormUiModel.addAll(this)
                                        }
                                    }
                                }
                                // Set even when empty, replacing any earlier list.
                                contactsField.set(listFormUiModel)
                                //查询任务
                                this@apply.missionId?.apply {
                                    // An empty missionId skips the lookup.
                                    if (!TextUtils.isEmpty(this)){
                                        // Only the first id is used, e.g. "m1,m2" queries "m1".
                                        val missionId = this.split(",").firstOrNull()?:""
                                        //查询任务
                                        runBlocking {
                                            // A mission that is not found leaves missionField at
                                            // its previous value.
                                            ServiceRegistry.requireService(PatrolMissionApi::class.java).getPatrolMission(missionId)
                                        }?.apply{
                                            missionField.set(this)
                                        }
                                    }
                                }
                                //查询项目
                                this@apply.projId?.apply {
                                    // An empty projId skips the lookup. Only the first
                                    // comma-separated id is used, e.g. "p1,p2" queries "p1".
                                    if (!TextUtils.isEmpty(this)){
                                        val projId = this.split(",").firstOrNull()?:""
                                        //查询项目
                                        viewModelScope.launch(Dispatchers.IO) {
                                            // The project is fetched in a separate coroutine that
                                            // is not awaited. projectField may therefore be set
                                            // after recordOrFormLiveData has been posted.
                                            ServiceRegistry.requireService(ProjectApi::class.java).getProject(projId)?.apply {
                                                projectField.set(this)
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }

                    // The form may be null when it is not stored locally, and the record is null
                    // when uuid was empty or not found.
                    val recordOrForm = RecordOrForm(subRecordData,recordEntity)
                    if (recordEntity== null){
                        // With no record, a saved draft for this form id is attached instead; the
                        // id is an empty string when fromId is null.
                        recordOrForm.draft = recordRepo.findFormData(fromId ?: "")
                    }
                    // postValue because this runs off the main thread.
                    recordOrFormLiveData.postValue(recordOrForm)
                }
            }
        }
    }

    /**
     * 将服务端获取的表单缓存到本地
     */
    private fun remote2CacheForm(formTables:List<DataForm>) {
        // Converts server form rows to form models and stores them through ItemDao in a background
        // coroutine. The call returns before the save finishes.
        viewModelScope.launch(Dispatchers.IO) {
            ServiceRegistry.requireService(ItemDao::class.java).saveForms(FormMapper.toFormModelsFromRecords(formTables))
        }
    }

    private fun remote2CacheTrack(trackDataService: TrackApi, trackVO: TrackVO) {
        // Runs in its own coroutine, so the caller returns before the lookup and save finish.
        viewModelScope.launch(Dispatchers.IO) {
            // Saves only when no track with this uuid exists yet, with badTag reset to 0.
            trackDataService.getTrackById(trackVO.uuid?:"")?: run {
                // 没有轨迹才添加
                val track = TrackVO.toTrackTable(trackVO).apply { badTag = 0 }
                // The server track is converted to the table type and then to the model that
                // saveOrUpdateTrack takes.
                trackDataService.saveOrUpdateTrack(TrackConverter.fromTrackTable(track)!!)
            }
        }
    }


    /**
     * Stores a form record built from the caller's record and recordDetail, with the given sync
     * value, and posts it to saveRecordEvent. An unsynced RECORD save also promotes the record's
     * child drafts.
     */
    private fun saveDraftForm(
        record: FormRecord?,
        recordType: String,
        recordSync: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            var record = record
            if (record == null) {
                // A missing record starts blank with an empty uuid. The uuid is replaced from
                // recordDetail below.
                record = FormRecord("")
                record.tenantId = model.getSessionKey()
                record.formId = ""
                record.recordId = ""
                record.postJson = ""
            }
            // Status is decided before recordId can be filled from the detail below, so a record
            // that arrives without an id stays a draft (3) even if it picks one up here.
            if (StringUtils.isEmpty(record.recordId)) {
                record.status = 3
            } else {
                record.status = 1
            }
            val detail =
                recordDetail
            // Nothing is saved or posted when recordDetail is null; the record built above is then
            // discarded.
            if (detail != null) {
                // These fields are fill-if-empty: a value already on the record wins, and the
                // detail only fills gaps.
                record.trackUuid = if ((StringUtils.isEmpty(record.trackUuid))) detail.trackUuid else record.trackUuid
                record.missionId = if ((StringUtils.isEmpty(record.missionId))) detail.missionId else record.missionId
                record.positionUuid = if ((StringUtils.isEmpty(record.positionUuid))) detail.positionUuid else record.positionUuid
                record.projId = if ((StringUtils.isEmpty(record.projId))) detail.projId else record.projId
                record.formId = if ((StringUtils.isEmpty(record.formId))) detail.formId ?: "" else record.formId
                record.recordId = if ((StringUtils.isEmpty(record.recordId))) detail.recordId ?: "" else record.recordId
                // Unlike the fill-if-empty fields, these four always take their value from the
                // detail or the argument. A record passed in with another uuid is therefore stored
                // under recordDetail.uuid.
                record.uname = detail.uname
                record.uuid = detail.uuid
                record.formName = detail.formName
                record.formType = recordType
                // Only a draft (status 3) takes the detail's time; a record that already had an id
                // keeps its own recordTime.
                record.recordTime =
                    if (record.status == 3) detail.recordTime else record.recordTime
                // formProp is cleared on every save. userId always comes from the detail's
                // createUser, or an empty string when it has none.
                record.formProp = ""
                record.userId = detail.createUser ?: ""
                record.puuid = detail.puuid
                val gson = Gson()
                // The whole detail is serialized with Gson into postJson, so later changes to
                // recordDetail do not reach this stored copy.
                record.postJson = gson.toJson(detail)
                // recordSync comes from saveRecord: either RECORD_UNSYNC or the record's own
                // previous sync.
                record.sync = recordSync
                record.updateTime = DateUtil.getNowDateTime()
                // The record itself is stored before any child is promoted.
                recordRepository.saveRecordModels(listOf(record))
                // Only an unsynced RECORD save promotes its child drafts: each status-3 child gets
                // status 1 and the same sync value. Children already past draft are left
                // untouched.
                if (recordSync == SyncState.RECORD_UNSYNC.value && record.formType == "RECORD") {
                    val needUploadRecordList: MutableList<FormRecord?> = ArrayList<FormRecord?>()
                    var list =
                        recordRepository.listChildRecords(record.uuid ?: "", 0)
                    if (list != null) {
                        for (child in list) {
                            if (child.status == 3) {
                                child.sync = recordSync
                                child.status = 1
                                needUploadRecordList.add(child)
                            }
                        }
                    }
                    // This may save an empty list when no child was a draft.
                    recordRepository.saveRecordModels(needUploadRecordList.filterNotNull())
                }

                viewModelScope.launch(Dispatchers.Main) {
                    // Posted only after the record and any promoted children are stored. postValue
                    // is used even though this coroutine runs on Main.
                    recordEntityLiveData.postValue(record)
                }
            }
        }
    }

    /**
     * Stores a species shorthand record through shorthandRepo, seeding a new one from
     * recordDetail. It then optionally links a head record to it, triggers an upload check for
     * UN_SYNC and posts the record to result.
     */
    private fun saveDraftSpeciesShorthandRecord(
        record: SpeciesShorthandRecord?,
        recordType: String,
        sync: Int?,
        status: Int?,
        headRecord: SpeciesShorthandRecord?,
        result: MutableLiveData<SpeciesShorthandRecord> = speciesShorthandLiveData
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            var record = record

            // A new shorthand record is seeded entirely from recordDetail, with create_time taken
            // from recordTime.
            if (record == null) {
                record = SpeciesShorthandRecord()
                record.tenant_id = model.getSessionKey()
                record.sp_id = recordDetail.colId ?: ""
                record.form_id = recordDetail.formId ?: ""
                record.record_id = recordDetail.recordId ?: ""
                record.post_json = JsonUtil.toJson(recordDetail)
                record.uuid = recordDetail.uuid
                record.puuid = recordDetail.puuid
                record.form_name = recordDetail.formName
                record.form_id = if ((StringUtils.isEmpty(recordDetail.formId))) record.form_id else recordDetail.formId ?: ""
                record.type = recordType
                record.record_time = recordDetail.recordTime
                record.create_user = recordDetail.createUser?:""
                record.create_time = recordDetail.recordTime?:""
            }
            // These fields are refreshed on every save, so an existing record also gets the
            // current detail's JSON, id and time.
            record.post_json = JsonUtil.toJson(recordDetail)
            record.record_id = recordDetail.recordId?:""
            // ifIden defaults to 0 when the detail has none.
            record.if_iden = recordDetail.ifIden ?: 0
            // A null sync defaults to SYNC and a null status to 3, the draft status.
            record.sync = sync ?: SyncState.SYNC.value
            record.update_time = DateUtil.getNowDateTime()
            record.record_time = recordDetail.recordTime
            record.status = status ?: 3
            // The record is saved first, so the head below points at a stored uuid.
            shorthandRepo.saveRecords(listOf(record))
            // A head record without a parent gets this record as its parent
            if (headRecord!=null&&StringUtils.isEmpty(headRecord.puuid)){
                headRecord.puuid = record.uuid
                // The head is saved in a separate call, and only when it gets a new puuid. A head
                // that already has a parent is not saved here.
                shorthandRepo.saveRecords(listOf(headRecord))
            }
            // Only UN_SYNC triggers an immediate upload check; other sync values wait for the
            // normal upload cycle.
            if (sync != null && sync == SyncState.UN_SYNC.value) {
                // The upload check runs after both saves, so it comes after the record and any
                // newly linked head are stored.
                SyncUploadManager.forceCheckUpload()
            }
            // Posted for every save. result is speciesShorthandLiveData unless submitRecordForm
            // passes shorthandSubmitted.
            result.postValue(record)
        }
    }

    /**
     * Stores a head record from the caller's record and recordDetail as status 1 and
     * RECORD_UNSYNC. It pushes its project, mission and position down to its children and posts
     * the head to saveRecordEvent.
     */
    private fun saveHeadRecord(record: FormRecord?) {
        viewModelScope.launch(Dispatchers.IO) {
            var record = record
            if (record == null) {
                record = FormRecord("")
                record.tenantId = model.getSessionKey()
                record.formId = ""
                record.recordId = ""
                record.postJson = ""
            }
            // A head record is always saved as status 1, never as a draft.
            record.status = 1
            val detail = recordDetail

            if (detail != null) {
                record.trackUuid =
                    if ((StringUtils.isEmpty(record.trackUuid))) detail.trackUuid else record.trackUuid
                record.missionId =
                    if ((StringUtils.isEmpty(record.missionId))) detail.missionId else record.missionId
                record.positionUuid =
                    if ((StringUtils.isEmpty(record.positionUuid))) detail.positionUuid else record.positionUuid
                // Here an empty projId falls back to an empty string when the detail has none,
                // where saveDraftForm would keep the detail's null.
                record.projId =
                    if ((StringUtils.isEmpty(record.projId))) detail.projId ?: "" else record.projId
                record.formId =
                    if ((StringUtils.isEmpty(record.formId))) detail.formId ?: "" else record.formId
                record.recordId =
                    if ((StringUtils.isEmpty(record.recordId))) detail.recordId ?: "" else record.recordId
                record.uname = detail.uname
                record.uuid = detail.uuid
                record.formName = detail.formName
                record.formType = "HEADRECORD"
                // recordTime always comes from the detail here, and formType is fixed to
                // HEADRECORD whatever type the caller used.
                record.recordTime = detail.recordTime
                record.formProp = ""
                record.userId = detail.createUser ?: ""
                record.createDept = detail.createDept
                record.updateUser = detail.updateUser
                // When the detail has no creator, the cached user is used. It then overwrites both
                // createUser and updateUser, replacing the updateUser copied above.
                if (TextUtils.isEmpty(record.userId)) {
                    record.userId = UserCache.getUserId()
                }
                record.createUser = record.userId
                record.updateUser = record.userId

                // puuid always comes from the detail, so a head's parent link follows
                // recordDetail.
                record.puuid = detail.puuid
                val gson = Gson()
                record.postJson = gson.toJson(detail)
                // Every head save is marked RECORD_UNSYNC with a fresh updateTime.
                record.sync = SyncState.RECORD_UNSYNC.value
                record.updateTime = DateUtil.getNowDateTime()

                // Every child of this head is set to status 1 and RECORD_UNSYNC, whatever its
                // previous state.
                val childList = recordRepository.listChildRecords(record.uuid ?: "")
                val needUpdateChildList: MutableList<FormRecord?> = ArrayList<FormRecord?>()
                if (childList != null) {
                    for (formRecord in childList) {
                        formRecord.status = 1
                        formRecord.sync = SyncState.RECORD_UNSYNC.value
                        // Children only inherit project, mission and position when their own value
                        // is empty.
                        if (StringUtils.isEmpty(formRecord.projId)) formRecord.projId =
                            record.projId
                        if (StringUtils.isEmpty(formRecord.missionId)) formRecord.missionId =
                            record.missionId
                        if (StringUtils.isEmpty(formRecord.positionUuid)) formRecord.positionUuid =
                            record.positionUuid
                        // A child is added whether or not any field changed, so all children are
                        // rewritten.
                        needUpdateChildList.add(formRecord)
                    }
                }
                // Children are saved before the head record itself.
                recordRepository.saveRecordModels(needUpdateChildList.filterNotNull())

                recordRepository.saveRecordModels(listOf(record))

                viewModelScope.launch(Dispatchers.Main) {
                    // Posted only after the children and the head are stored.
                    recordEntityLiveData.postValue(record)
                }
            }
        }
    }


}

/** 表单定义（本地） */
internal suspend fun queryFormUiModel(model: RecordViewModel, formId: String): FormUiModel? = model.loadForm(formId)

/**
 * Gives code outside the class the same mutable addressLiveData object.
 */
internal fun addressLiveData(model: RecordViewModel): MutableLiveData<TiandituRepo> = model.addressLiveData
