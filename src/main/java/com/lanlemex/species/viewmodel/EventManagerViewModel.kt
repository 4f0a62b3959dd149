/*
 * Wraps DataRepository calls for event reporting and approval and turns each response into a
 * LiveData value that fragments observe. Every call goes through request(), which moves the work
 * to IO, delivers on the main thread and registers the subscription with the base model. Submit
 * actions that take pictures or attachments first upload images, then files, and only then make
 * the final call. approveRaw, submitBackEvent, submitBackToNode, submitReportStatic,
 * submitRemarkData and rollbackReportStatic send the URLs they are given without uploading. Bodies
 * are built as maps and serialised with JsonUtils; flowActionBody and processBody differ in field
 * names and in how files are sent.
 */
package com.lanlemex.species.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.EmRelRecordBean
import com.elranix.lib_base.data.bean.EventBean
import com.elranix.lib_base.data.bean.EventFlowBean
import com.elranix.lib_base.data.bean.EventReportApprovalAuth
import com.elranix.lib_base.data.bean.EventReportTypesBean
import com.elranix.lib_base.data.bean.EventType
import com.elranix.lib_base.data.bean.MediaBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.ReportInfoBean
import com.elranix.lib_base.data.bean.RollbackListBean
import com.elranix.lib_base.data.bean.RollbackNodeBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.FileUploadUtil
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.lanlemex.species.adapter.EmReportItem
import com.lanlemex.species.adapter.ReportListItem
import app.repository.DataRepository
import io.reactivex.Observable

/**
 * 事件管理（上报、审批、回退、评论、撤销）。
 *
 * Two back ends are served: the event-flow service (EventBean / EventFlowBean, used by the list,
 * report detail and add pages) and the older event service (ReportInfoBean, used by the review
 * lists and EventManagerDetailFragment). Each action posts its outcome to one flag: comment to
 * submitDone, reject to deleteDone, rollback to refreshDone, revoke to saveDone and approve to
 * rollbackFlag.
 */
class EventManagerViewModel(
    application: BaseApplication,
    model: DataRepository
) : EMBaseModel(application, model) {

    /** 事件流列表的查询状态，作为 queryType 传给服务端 */
    object EventStatus {
        const val statusPending = 1
        const val statusDone = 2
        const val statusRejected = 3
    }

    /** 旧版事件列表的查询模式 */
    object EventMode {
        /**
         * loadEventPage always hands modeOne to ListLoadCallback; loadEventList sends its mode
         * both in the request body and to ReportInfoCallback.
         */
        const val modeOne = 1
        const val modeTwo = 2
        const val modeThree = 3
        const val modeFour = 4
    }

    /**
     * Filled by loadAllEventTypes, while flowEventTypes below is filled by loadEventTypes, so the
     * two type lists come from different endpoints.
     */
    private val eventTypes = MutableLiveData<List<EventType>?>()
    val eventTypesLive: LiveData<List<EventType>?> get() = eventTypes

    private val flowEventTypes = MutableLiveData<List<EventType>?>()
    val flowEventTypesLive: LiveData<List<EventType>?> get() = flowEventTypes

    private val eventItems = MutableLiveData<List<EmReportItem>?>()
    val eventItemsLive: LiveData<List<EmReportItem>?> get() = eventItems
    /**
     * Returns the mutable backing field itself, so values set through it reach eventItemsLive
     * observers. getSubmitDone, getDeleteDone, getRefreshDone and the task getters below do the
     * same.
     */
    fun getEventItems(): MutableLiveData<List<EmReportItem>?> = eventItems

    /**
     * submitReport posts its outcome here, and observers read it as loadingLive.
     */
    private val reportDone = SingleLiveEvent<Boolean>()
    val loadingLive: LiveData<Boolean> get() = reportDone

    /**
     * loadRollbackList fills this for the older service; rollbackNodes below is filled by
     * loadRollbackNodes for the event-flow service.
     */
    private val rollbackList = SingleLiveEvent<List<RollbackListBean>?>()
    val rollbackListLive: LiveData<List<RollbackListBean>?> get() = rollbackList

    private val rollbackNodes = SingleLiveEvent<List<RollbackNodeBean>?>()
    val rollbackNodesLive: LiveData<List<RollbackNodeBean>?> get() = rollbackNodes

    /**
     * Both withdrawEvent and ackTask post here, so an observer cannot tell which of them finished.
     */
    private val rollbackFlag = SingleLiveEvent<Boolean>()
    val rollbackFlagLive: LiveData<Boolean> get() = rollbackFlag

    /**
     * deleteEvent and acknowledgeEvent both post their outcome here.
     */
    private val saveDone = SingleLiveEvent<Boolean>()
    val saveDoneLive: LiveData<Boolean> get() = saveDone

    private val submitDone = SingleLiveEvent<Boolean>()
    val submitDoneLive: LiveData<Boolean> get() = submitDone
    fun getSubmitDone(): MutableLiveData<Boolean> = submitDone

    private val deleteDone = SingleLiveEvent<Boolean>()
    val deleteDoneLive: LiveData<Boolean> get() = deleteDone
    fun getDeleteDone(): MutableLiveData<Boolean> = deleteDone

    private val refreshDone = SingleLiveEvent<Boolean>()
    val refreshDoneLive: LiveData<Boolean> get() = refreshDone
    fun getRefreshDone(): MutableLiveData<Boolean> = refreshDone

    /** 旧版详情：成功时为 ReportInfoBean，失败时为错误信息 */
    private val opAck = SingleLiveEvent<Any?>()
    val opAckLive: LiveData<Any?> get() = opAck

    /** 关联记录查询：成功时为 List<EmRelRecordBean>，失败时为错误信息 */
    private val opResult = SingleLiveEvent<Any?>()
    val opResultLive: LiveData<Any?> get() = opResult

    private val reportTypes = MutableLiveData<List<EventReportTypesBean>?>()
    val reportTypesLive: LiveData<List<EventReportTypesBean>?> get() = reportTypes

    private val doneTasks = MutableLiveData<List<ReportListItem>?>()
    val doneTasksLive: LiveData<List<ReportListItem>?> get() = doneTasks
    fun getDoneTasks(): MutableLiveData<List<ReportListItem>?> = doneTasks

    private val ccTasks = MutableLiveData<List<ReportListItem>?>()
    val ccTasksLive: LiveData<List<ReportListItem>?> get() = ccTasks
    fun getCcTasks(): MutableLiveData<List<ReportListItem>?> = ccTasks

    private val myTasks = MutableLiveData<List<ReportListItem>?>()
    val myTasksLive: LiveData<List<ReportListItem>?> get() = myTasks
    fun getMyTasks(): MutableLiveData<List<ReportListItem>?> = myTasks

    private val sentEvents = MutableLiveData<List<ReportListItem>?>()
    val sentEventsLive: LiveData<List<ReportListItem>?> get() = sentEvents
    fun getSentEvents(): MutableLiveData<List<ReportListItem>?> = sentEvents

    private val eventDetail = MutableLiveData<EventBean?>()
    val eventDetailLive: LiveData<EventBean?> get() = eventDetail

    private val flowEvents = MutableLiveData<List<EventFlowBean>?>()
    val flowEventsLive: LiveData<List<EventFlowBean>?> get() = flowEvents

    private val approvalAuth = MutableLiveData<EventReportApprovalAuth?>()
    val approvalAuthLive: LiveData<EventReportApprovalAuth?> get() = approvalAuth

    /**
     * Read from UserCache on every call, so each request carries whichever token is cached at that
     * moment.
     */
    private fun token(): String = UserCache.getToken()

    /** Subscribes on IO, delivers on the main thread and keeps the subscription for onCleared. */
    private fun <T> Observable<T>.request(observer: ApiObserver<T>) {
        addDisposable(compose(RxSchedulerUtil.applyIoMainTransformer<T>()).subscribeWith(observer))
    }

    /** A plain observer that maps success to true and any failure to false on the given flag. */
    private fun flagObserver(target: MutableLiveData<Boolean>) = object : ApiObserver<BaseBean<Void>>() {
        override fun onSuccess(t: BaseBean<Void>) {
            // The flag takes t.ok(), so a response that arrives but is not ok also posts false,
            // and shows no toast.
            target.postValue(t.ok())
        }

        override fun onFailed(msg: String?, errorCode: Int?) {
            showErrorToast(msg)
            target.postValue(false)
        }
    }

    // ---------------------------------------------------------------- event-flow service

    /** 我可筛选的事件流类型（列表筛选抽屉） */
    fun loadEventTypes() {
        model.getEventReportFilterType(token(), token()).request(object : ApiObserver<BaseBean<List<EventType>>>() {
            override fun onSuccess(t: BaseBean<List<EventType>>) {
                flowEventTypes.postValue(t.data)
            }

            override fun onFailed(msg: String?, errorCode: Int?) {
                // Failure posts null without a toast, unlike loadAllEventTypes, which shows the
                // message first.
                flowEventTypes.postValue(null)
            }
        })
    }

    /** 全部可上报的事件流类型（上报页） */
    fun loadAllEventTypes() {
        model.getEventReportType(token(), token()).request(object : ApiObserver<BaseBean<List<EventType>>>() {
            override fun onSuccess(t: BaseBean<List<EventType>>) {
                eventTypes.postValue(t.data)
            }

            override fun onFailed(msg: String?, errorCode: Int?) {
                showErrorToast(msg)
                eventTypes.postValue(null)
            }
        })
    }

    /**
     * One page of the event list for a status. The selected types are sent as a comma separated
     * list of flow ids; none means every type.
     */
    fun loadEventPage(status: Int, types: List<EventType>?, pageIndex: Int, pageSize: Int) {
        // Null flow ids are dropped: types whose ids are "a", null and "b" give "a,b". A null
        // list, an empty list or a list whose ids are all null gives null.
        val flowIds = types?.mapNotNull { it.flowId }?.takeIf { it.isNotEmpty() }?.joinToString(",")
        model.getEventReports(token(), token(), pageIndex, pageSize, status, flowIds)
            .request(ListLoadCallback(EventMode.modeOne, null, this))
    }

    fun buildEventItemsStatic(type: Int, list: List<EventBean>?, hasMore: Boolean): List<EmReportItem> {
        val items = ArrayList<EmReportItem>()
        // A null list gives an empty result, and every item gets the same hasMore flag.
        list?.forEach { items.add(EmReportItem(type, it, hasMore)) }
        return items
    }

    fun loadEventDetail(eventId: String) {
        model.getEventReportDetail(token(), token(), eventId).request(object : ApiObserver<BaseBean<EventBean>>() {
            override fun onSuccess(t: BaseBean<EventBean>) {
                // The posted detail may be null even on success when the response carries no data.
                eventDetail.postValue(t.data)
            }

            override fun onFailed(msg: String?, errorCode: Int?) {
                showErrorToast(msg)
                eventDetail.postValue(null)
            }
        })
    }

    fun loadFlowEvents(eventId: String) {
        model.getEventFlowDetail(token(), token(), eventId).request(object : ApiObserver<BaseBean<List<EventFlowBean>>>() {
            override fun onSuccess(t: BaseBean<List<EventFlowBean>>) {
                flowEvents.postValue(t.data)
            }

            override fun onFailed(msg: String?, errorCode: Int?) {
                flowEvents.postValue(null)
            }
        })
    }

    /** 当前用户对该事件的审批、撤回、回退权限 */
    fun loadFlowRecords(eventId: String) {
        model.getEventReportApprovalAuth(token(), token(), eventId)
            .request(object : ApiObserver<BaseBean<EventReportApprovalAuth>>() {
                override fun onSuccess(t: BaseBean<EventReportApprovalAuth>) {
                    approvalAuth.postValue(t.data)
                }

                override fun onFailed(msg: String?, errorCode: Int?) {
                    approvalAuth.postValue(null)
                }
            })
    }

    fun loadRollbackNodes(eventId: String) {
        model.getEventRollbackNoes(token(), token(), eventId).request(object : ApiObserver<BaseBean<List<RollbackNodeBean>>>() {
            override fun onSuccess(t: BaseBean<List<RollbackNodeBean>>) {
                rollbackNodes.postValue(t.data)
            }

            override fun onFailed(msg: String?, errorCode: Int?) {
                showErrorToast(msg)
                rollbackNodes.postValue(null)
            }
        })
    }

    /** 起草人撤销 */
    fun deleteEvent(eventId: String) {
        // The repository call is cast to Observable<BaseBean<Void>> so flagObserver can be
        // attached; the outcome goes to saveDone.
        @Suppress("UNCHECKED_CAST")
        (model.eventApprovalWithdraw(token(), token(), eventId) as Observable<BaseBean<Void>>).request(flagObserver(saveDone))
    }

    /** 审批通过 */
    fun withdrawEvent(eventId: String) {
        // This approval goes through updateEvent, and success or failure lands on rollbackFlag.
        model.updateEvent(token(), token(), eventId).request(flagObserver(rollbackFlag))
    }

    /** 评论：先传图片，再传附件，最后提交 */
    fun submitEventFiles(eventId: String, comment: String, images: List<String>, files: List<MediaBean>, copyToUsers: List<Contact>) {
        // The file upload starts only inside the image callback, so files wait for all image URLs.
        // HideLoadingCallback runs if images fail and HideProcessingCallback if files fail.
        // UploadedUrlsCallback receives the file URLs, while the image URLs and the other
        // arguments are passed to it up front.
        uploadThen(images, HideLoadingCallback(this)) { imageUrls ->
            uploadThen(files.map { it.url }, HideProcessingCallback(this),
                UploadedUrlsCallback(this, eventId, comment, imageUrls, files, copyToUsers))
        }
    }

    fun approveRaw(eventId: String, comment: String, imageUrls: List<String>, files: List<MediaBean?>, copyToUsers: List<Contact>) {
        // Sends the comment to eventApprovalComment with the URLs exactly as given; nothing is
        // uploaded here.
        val json = flowActionJson(eventId, comment, imageUrls, files, copyToUsers)
        model.eventApprovalComment(token(), token(), json).request(flagObserver(submitDone))
    }

    /** 驳回 */
    fun submitRemarkEvent(eventId: String, remark: String, images: List<String>, files: List<MediaBean>, copyToUsers: List<Contact>) {
        // Same two-step upload as submitEventFiles, with HideFormLoadingCallback and
        // HideSubmitLoadingCallback as failure actions and ProcessUrlsCallback taking the file
        // URLs.
        uploadThen(images, HideFormLoadingCallback(this)) { imageUrls ->
            uploadThen(files.map { it.url }, HideSubmitLoadingCallback(this),
                ProcessUrlsCallback(this, eventId, remark, imageUrls, files, copyToUsers))
        }
    }

    fun submitBackEvent(eventId: String, remark: String, imageUrls: List<String>, files: List<MediaBean?>, copyToUsers: List<Contact>) {
        // The body has the same shape as in approveRaw, but it goes to eventApprovalReject and the
        // outcome lands on deleteDone.
        val json = flowActionJson(eventId, remark, imageUrls, files, copyToUsers)
        model.eventApprovalReject(token(), token(), json).request(flagObserver(deleteDone))
    }

    /** 回退到指定节点 */
    fun rollbackEvent(
        eventId: String,
        backToNodeId: String,
        remark: String,
        images: List<String>,
        files: List<MediaBean>,
        copyToUsers: List<Contact>
    ) {
        // Images upload first, then files; RetryUrlsCallback gets the file URLs along with the
        // target node id.
        uploadThen(images, HideRetryLoadingCallback(this)) { imageUrls ->
            uploadThen(files.map { it.url }, HideRollbackLoadingCallback(this),
                RetryUrlsCallback(this, eventId, backToNodeId, remark, imageUrls, files, copyToUsers))
        }
    }

    fun submitBackToNode(
        eventId: String,
        backToNodeId: String,
        remark: String,
        imageUrls: List<String>,
        files: List<MediaBean?>,
        copyToUsers: List<Contact>
    ) {
        // The body stays a map so rollbackNodeId can be added before serialising. It carries a
        // single node id, whereas rollbackReportStatic for the older service sends a list under
        // rollbackIds.
        val body = flowActionBody(eventId, remark, imageUrls, files, copyToUsers)
        body["rollbackNodeId"] = backToNodeId
        model.eventApprovalRollback(token(), token(), JsonUtils.toJson(body)).request(flagObserver(refreshDone))
    }

    /** 上报事件：事件流类型 + 关联记录 + 备注 */
    fun submitReport(flowId: String, records: List<EmRelRecordBean>, remark: String) {
        val body = HashMap<String, Any?>()
        body["flowId"] = flowId
        body["remark"] = remark
        // Each record is cut down to uuid, type and formId.
        body["records"] = records.map { mapOf("uuid" to it.uuid, "type" to it.type, "formId" to it.formId) }
        model.reportEvent(token(), token(), JsonUtils.toJson(body)).request(flagObserver(reportDone))
    }

    /** 按时间段查询可关联的记录 */
    fun loadRecordsByRange(start: String, end: String) {
        model.getEmRelRecordPage(token(), token(), start, end).request(object : ApiObserver<BaseBean<PageBean<EmRelRecordBean>>>() {
            override fun onSuccess(t: BaseBean<PageBean<EmRelRecordBean>>) {
                // A null page or null dataList posts an empty list, so observers get a list on
                // success and a String on failure.
                opResult.postValue(t.data?.dataList ?: ArrayList<EmRelRecordBean>())
            }

            override fun onFailed(msg: String?, errorCode: Int?) {
                // A null message becomes "", so a failure always posts a String.
                opResult.postValue(msg ?: "")
            }
        })
    }

    private fun flowActionBody(
        eventId: String,
        content: String,
        imageUrls: List<String>,
        files: List<MediaBean?>,
        copyToUsers: List<Contact>
    ): HashMap<String, Any?> {
        val body = HashMap<String, Any?>()
        body["eventId"] = eventId
        body["content"] = content
        body["pictures"] = imageUrls
        // Null entries are dropped and each file keeps only its name and url, so [A, null] gives
        // one entry.
        body["files"] = files.filterNotNull().map { mapOf("name" to it.name, "url" to it.url) }
        // Only each contact's uuid is sent.
        body["ccUserIds"] = copyToUsers.map { it.uuid }
        return body
    }

    private fun flowActionJson(
        eventId: String,
        content: String,
        imageUrls: List<String>,
        files: List<MediaBean?>,
        copyToUsers: List<Contact>
    ): String = JsonUtils.toJson(flowActionBody(eventId, content, imageUrls, files, copyToUsers))

    /**
     * Uploads the local paths (remote ones are kept as they are) and hands the URLs on; a failure
     * shows the message and runs onFailure.
     */
    private fun uploadThen(paths: List<String>, onFailure: () -> Unit, onUrls: (List<String>) -> Unit) {
        FileUploadUtil.uploadUrlListWithToken(model, paths, UploadListener(onUrls, onFailure))
    }

    // ---------------------------------------------------------------- older event service

    fun loadReportTypes() {
        model.getEventReportTypes(token()).request(object : ApiObserver<BaseBean<List<EventReportTypesBean>>>() {
            override fun onSuccess(t: BaseBean<List<EventReportTypesBean>>) {
                reportTypes.postValue(t.data)
            }

            override fun onFailed(msg: String?, errorCode: Int?) {
                // Failure posts null without a toast.
                reportTypes.postValue(null)
            }
        })
    }

    /** 事件列表；结果按 mode 发往各自的列表（见 ReportInfoCallback） */
    fun loadEventList(mode: Int, types: List<EventReportTypesBean>?, pageIndex: Int, pageSize: Int) {
        val body = HashMap<String, Any?>()
        body["mode"] = mode
        // Null types send an empty typeIds list. pageIndex goes out as current and pageSize as
        // size.
        body["typeIds"] = types?.map { it.id } ?: ArrayList<String>()
        body["current"] = pageIndex
        body["size"] = pageSize
        // The cast lets ReportInfoCallback receive the response typed as a list of ReportInfoBean.
        @Suppress("UNCHECKED_CAST")
        (model.getReportInfoList(token(), JsonUtils.toJson(body)) as Observable<BaseBean<List<ReportInfoBean>>>)
            .request(ReportInfoCallback(mode, this))
    }

    fun buildReportItems(type: Int, list: List<ReportInfoBean>?): List<ReportListItem> {
        val items = ArrayList<ReportListItem>()
        // A null list yields an empty result.
        list?.forEach { items.add(ReportListItem(type, it)) }
        return items
    }

    fun loadReportInfo(eventId: String) {
        model.getReportInfo(token(), eventId).request(object : ApiObserver<BaseBean<ReportInfoBean>>() {
            override fun onSuccess(t: BaseBean<ReportInfoBean>) {
                // When data is null the server message is posted instead, so the value may be a
                // String or null rather than a ReportInfoBean.
                opAck.postValue(t.data ?: t.msg)
            }

            override fun onFailed(msg: String?, errorCode: Int?) {
                // A null failure message becomes "", so observers can treat any String as a
                // failure.
                opAck.postValue(msg ?: "")
            }
        })
    }

    fun loadRollbackList(eventId: String) {
        model.getRollbackList(token(), eventId).request(object : ApiObserver<BaseBean<List<RollbackListBean>>>() {
            override fun onSuccess(t: BaseBean<List<RollbackListBean>>) {
                rollbackList.postValue(t.data)
            }

            override fun onFailed(msg: String?, errorCode: Int?) {
                showErrorToast(msg)
                rollbackList.postValue(null)
            }
        })
    }

    /** 上报人撤销 */
    fun acknowledgeEvent(eventId: String) {
        // The body holds only eventId, and the outcome shares saveDone with deleteEvent.
        model.cancelEventReport(token(), JsonUtils.toJson(mapOf("eventId" to eventId))).request(flagObserver(saveDone))
    }

    /** 当前处理人通过 */
    fun ackTask(processTaskId: String) {
        // The task id goes out under the key id.
        model.submitEventReport(token(), JsonUtils.toJson(mapOf("id" to processTaskId))).request(flagObserver(rollbackFlag))
    }

    /** 评论 */
    fun submitEventWithFiles(
        id: String,
        eventId: String?,
        processId: String,
        comment: String,
        images: List<String>,
        files: List<MediaBean>,
        copyToUsers: List<Contact>
    ) {
        // The paths are computed once and handed both to the upload and to FileNodeCallback, which
        // also gets the original MediaBean list. A null eventId is passed on as "".
        val paths = files.map { it.url }
        uploadThen(images, HideLoadingCallback(this)) { imageUrls ->
            uploadThen(paths, HideProcessingCallback(this),
                FileNodeCallback(files, paths, this, id, eventId ?: "", processId, comment, copyToUsers, imageUrls))
        }
    }

    fun submitReportStatic(
        id: String,
        eventId: String,
        processId: String,
        comment: String,
        copyToUsers: List<Contact>,
        imageUrls: List<String>,
        files: List<ReportInfoBean.ProcessNode.FileData>
    ) {
        // The body comes from processBody rather than flowActionBody, yet it is posted to the same
        // eventApprovalComment endpoint and submitDone flag as approveRaw.
        val json = JsonUtils.toJson(processBody(id, eventId, processId, comment, copyToUsers, imageUrls, files))
        model.eventApprovalComment(token(), token(), json).request(flagObserver(submitDone))
    }

    /** 拒绝 */
    fun submitRemarkWithFiles(
        id: String,
        eventId: String?,
        processId: String,
        remark: String,
        images: List<String>,
        files: List<MediaBean>,
        copyToUsers: List<Contact>
    ) {
        // Same two-step upload as submitEventWithFiles, using the reject failure actions and
        // ending in FileNodeSubmitCallback.
        val paths = files.map { it.url }
        uploadThen(images, HideFormLoadingCallback(this)) { imageUrls ->
            uploadThen(paths, HideSubmitLoadingCallback(this),
                FileNodeSubmitCallback(files, paths, this, id, eventId ?: "", processId, remark, copyToUsers, imageUrls))
        }
    }

    fun submitRemarkData(
        id: String,
        eventId: String,
        processId: String,
        remark: String,
        copyToUsers: List<Contact>,
        imageUrls: List<String>,
        files: List<ReportInfoBean.ProcessNode.FileData>
    ) {
        // Sent to eventApprovalReject; the outcome lands on deleteDone, as with submitBackEvent.
        val json = JsonUtils.toJson(processBody(id, eventId, processId, remark, copyToUsers, imageUrls, files))
        model.eventApprovalReject(token(), token(), json).request(flagObserver(deleteDone))
    }

    /** 回退 */
    fun rollbackWithFiles(
        id: String,
        eventId: String?,
        processId: String,
        backToNode: List<RollbackListBean>,
        remark: String,
        images: List<String>,
        files: List<MediaBean>,
        copyToUsers: List<Contact>
    ) {
        // Uploads run images then files, and the node list goes to RollbackFileCallback together
        // with the paths and files.
        val paths = files.map { it.url }
        uploadThen(images, HideRetryLoadingCallback(this)) { imageUrls ->
            uploadThen(paths, HideRollbackLoadingCallback(this),
                RollbackFileCallback(files, paths, this, id, eventId ?: "", processId, remark, backToNode, copyToUsers, imageUrls))
        }
    }

    fun rollbackReportStatic(
        id: String,
        eventId: String,
        processId: String,
        remark: String,
        backToNode: List<RollbackListBean>,
        copyToUsers: List<Contact>,
        imageUrls: List<String>,
        files: List<ReportInfoBean.ProcessNode.FileData>
    ) {
        val body = processBody(id, eventId, processId, remark, copyToUsers, imageUrls, files)
        // Every chosen node's id is sent in the rollbackIds list, so an empty backToNode sends an
        // empty list.
        body["rollbackIds"] = backToNode.map { it.id }
        model.eventApprovalRollback(token(), token(), JsonUtils.toJson(body)).request(flagObserver(refreshDone))
    }

    private fun processBody(
        id: String,
        eventId: String,
        processId: String,
        remark: String,
        copyToUsers: List<Contact>,
        imageUrls: List<String>,
        files: List<ReportInfoBean.ProcessNode.FileData>
    ): HashMap<String, Any?> {
        val body = HashMap<String, Any?>()
        body["id"] = id
        body["eventId"] = eventId
        body["processId"] = processId
        // The text goes under remark here, where flowActionBody uses content.
        body["remark"] = remark
        body["pictures"] = imageUrls
        // FileData objects are put in as they are, so their own fields decide the JSON;
        // flowActionBody instead builds name and url maps.
        body["files"] = files
        body["ccUserIds"] = copyToUsers.map { it.uuid }
        return body
    }
}
