/*
 * Loads community data for the community screens and publishes each result through a
 * SingleLiveEvent, often paired with an ObservableField holding the same list. The sources are the
 * locally cached community tree, server records for publicize entries, members, reports and media,
 * and local dictionary and contact tables. Network calls use model's Rx streams, composed with
 * RxSchedulerUtil loading transformers and handled by ApiObserver callbacks, while local lookups
 * run in viewModelScope coroutines. saveCommunity merges the server's reply into the cached JSON
 * tree, and loadPublicizePage expands comma-separated keys using caches filled by
 * loadCommunityPublicizeTypes and loadUserList. downloadFile gets an OssResp before startDownload
 * runs, and progress is reported by reposting the same mutated item on fileUpdates.
 */
package com.dravivia.info.viewmodel

import android.annotation.SuppressLint
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.FileUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CommunityTreeBean
import com.elranix.lib_base.data.bean.OssResp
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.CommunityTable
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.event.LiveBusCenter
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.util.JsonUtils as JsonUtil
import com.elranix.lib_base.util.RxSchedulerUtil
import com.elranix.lib_base.util.FileDownloader
import com.dravivia.base.service.ServiceRegistry
import app.community.CommunityAmbitusUiModel
import app.community.CommunityInfoUiModel
import app.community.CommunityMediaUiModel
import app.community.CommunityMemberModel
import app.community.CommunityPublicizeModel
import app.community.CommunityReportModel
import app.community.CommunityUiModel
import app.community.MediaUiModel
import app.config.StatusCodes
import app.data.mapper.CommunityConverter
import com.dravivia.base.repo.CommunityRepository
import app.repository.DataRepository
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.text.SimpleDateFormat

class CommunityViewModel(application: BaseApplication, model:DataRepository): BaseViewModel<DataRepository>(application, model){

     /**
      * Set together with communityTreeObservable by loadCommunities; the event carries the
      * one-shot update and the field keeps the latest list for binding.
      */
     val communityTree= SingleLiveEvent<List<CommunityUiModel>>()
    /**
     * Posted by resolveParentText with the ancestor names of a node, joined root first and
     * separated by spaces.
     */
    val parentText = SingleLiveEvent<String>()
    val communityTreeObservable = ObservableField<List<CommunityUiModel>>()
    val empty =ObservableField<Boolean>(true)
    /**
     * Holds loadPublicizeTypes results; null means the request failed or the reply was not ok.
     */
    val publicizeTypes = SingleLiveEvent<List<CommunityInfoUiModel>>()
    /**
     * Receives only results for CommunityMediaUiModel.TYPE_IMAGE, while communities also receives
     * every successful result, image type included.
     */
    val publicizeCommunities = SingleLiveEvent<List<CommunityMediaUiModel>?>()
    val communities = SingleLiveEvent<List<CommunityMediaUiModel>?>()
    /**
     * Posted by loadActivities, with null on any failure.
     */
    val activityList = SingleLiveEvent<List<CommunityAmbitusUiModel>?>()
    /**
     * fileListObservable and fileList are both filled by loadFilePage; the field is only
     * overwritten on success, so it keeps the last good page after a failure.
     */
    val fileListObservable  = ObservableField<List<CommunityReportModel>>()
    val fileList = SingleLiveEvent<List<CommunityReportModel>?>()
    /**
     * Both publicizeList fields carry the CommunityMemberModel page from loadCommunityPage; the
     * observable is left unchanged when the request fails.
     */
    val publicizeListObservable: ObservableField<List<CommunityMemberModel>> = ObservableField<List<CommunityMemberModel>>()
    val publicizeList = SingleLiveEvent<List<CommunityMemberModel>?>()
    /**
     * Posted by loadPublicizePage after each record's activityTypeList and staffMemberList have
     * been filled.
     */
    val activityPage = SingleLiveEvent<List<CommunityPublicizeModel>?>()
    val publicizeDetail = SingleLiveEvent<CommunityPublicizeModel?>()
    /**
     * fileUpdates is the same object as this event; download callbacks repost one mutated item
     * many times, so observers see its latest progress and state.
     */
    private val fileUpdateEvent = SingleLiveEvent<CommunityReportModel?>()
    val fileUpdates = fileUpdateEvent
    private val dictTypesEvent = SingleLiveEvent<List<SystemDict>?>()
    val dictTypes = dictTypesEvent

     /**
      * Set by loadCommunityPublicizeTypes at the same time as dictTypeObservable.
      */
     private val dictTypeListEvent = SingleLiveEvent<List<SystemDict>?>()
     val dictTypeList = dictTypeListEvent

     /**
      * Acts as the dictionary cache for loadPublicizePage: an empty or null value makes it reload,
      * and its entries resolve activityType keys.
      */
     val dictTypeObservable = ObservableField<List<SystemDict>>()

    /**
     * Posted by loadCommunityTree with the raw server tree, or null on failure.
     */
    private val treeBeansEvent = SingleLiveEvent<List<CommunityTreeBean>?>()
    val treeBeans = treeBeansEvent

    val staffDictsEvent = SingleLiveEvent<List<SystemDict>?>()
    val staffDicts = staffDictsEvent

    /**
     * staffMembers and staffMembersObservable are both set by loadUserList; the observable is the
     * contact cache that loadPublicizePage checks and reads.
     */
    val staffMembersEvent = SingleLiveEvent<List<Contact>?>()
    val staffMembers = staffMembersEvent

    val staffMembersObservable = ObservableField<List<Contact>?>()

    /**
     * Posted by saveCommunity: true after a successful save, false on failure or a reply that is
     * not ok.
     */
    private val saveResultEvent = SingleLiveEvent<Boolean?>()
    val saveResult = saveResultEvent

    /**
     * Posted by uploadPublicizeImages with false on an upload error, a request failure or a reply
     * that is not ok.
     */
    private val publicizeSaveResultEvent = SingleLiveEvent<Boolean?>()
    val publicizeSaveResult = publicizeSaveResultEvent

    /**
     * Set to true when uploadPublicizeImages starts and back to false in each result branch of
     * that method.
     */
    val uploading = ObservableField<Boolean>() // 添加是否正在上传的标志位

    /**
     * Posted by deletePublicize with the outcome of the delete request.
     */
    private val publicizeStatusEvent = SingleLiveEvent<Boolean?>()
    val publicizeStatus = publicizeStatusEvent


    /**
     * 解析父级名称
     */
    fun resolveParentText(current: CommunityUiModel) {

        // Builds an id-to-node map of the whole cached tree, finds the node whose id equals
        // current.parent, then climbs parent links. For example, if current.parent is "B" and B's
        // parent is "A", allList becomes [A, B] and "A B " is posted. Nothing is posted when
        // current.parent is not found in the map.
        viewModelScope.launch(Dispatchers.IO) { // 给予协程作用域
            val uploadQueueDao = CommunityRepository()
            // Runs on Dispatchers.IO, so the local read stays off the main thread and results must
            // be sent with postValue.
            var communityUiModels: List<CommunityUiModel>? = uploadQueueDao.getAllCommunities()

            // Nodes without an id are stored under "", and where ids repeat, the node visited last
            // replaces the earlier one.
            val communityMap = HashMap<String, CommunityUiModel>()
            communityUiModels?.forEach { node ->
                 communityMap.put(node.id?:"",node)
                node.children?.let {
                    indexTree(communityMap, it)
                }
            }

            val allList = ArrayList<CommunityUiModel>()
            // Map keys are unique, so at most one entry matches and parentText is posted at most
            // once per call.
            communityMap.forEach { key, node ->
                if(key == current.parent){
                    allList.add(node)
                    // collectDescendants inserts each further ancestor at index 0, so allList ends
                    // up ordered from the topmost ancestor down to the direct parent.
                    collectDescendants(communityMap,node,allList)

                    // Each name is followed by a space, so the posted text has one trailing space.
                    var sb = StringBuffer()
                    allList.forEach {
                        sb.append(it.name).append(" ")
                    }

                    parentText.postValue(sb.toString())

                }
            }
        }
    }

    /**
     * Launched without a dispatcher, so it starts on viewModelScope's main dispatcher, where
     * ObservableField.set is called directly.
     */
    fun loadUserList() {
        viewModelScope.launch { // 给予协程作用域
            val allUsers = model.findNamedUsers(null, 1)
            staffMembers.postValue(allUsers)
            staffMembersObservable.set(allUsers)

        }
    }

    /**
     * Depth-first search for the node whose id equals child.parentId; the child is appended to
     * that node's children, and a list is created if children was null. It returns true as soon as
     * one match is found, which stops the search in every enclosing call. For example, with roots
     * A and B and child.parentId equal to B's child C's id, A's subtree returns false and then C
     * receives the child.
     */
    fun attachNode(child: CommunityUiModel, parent: CommunityUiModel ) : Boolean{

        if (child.parentId == parent.id) {
            if (parent.children == null) parent.children = arrayListOf()
            parent.children?.add(child)
            return true
        }

        // A node whose children is null ends that branch and returns false.
        parent.children?.forEach { c ->
            if (attachNode(child, c)) {
                return true
            }
        }

        return false
    }

    /**
     * Adds every node under children to communityMap recursively, keyed by id, with "" used for a
     * null id.
     */
    fun indexTree(communityMap: HashMap<String, CommunityUiModel>, children: List<CommunityUiModel>?) {
        children?.forEach { node ->
            communityMap.put(node.id?:"",node)
            node.children?.let {
                indexTree(communityMap, it)
            }
        }
    }

    /**
     * Sends the new community to the server, then merges the returned node into the locally cached
     * tree, so the local tree reflects it without a full reload. The event "add" on LiveBusCenter
     * carries the new node to other listeners.
     */
    fun saveCommunity(communityBean: CommunityTreeBean) {

        model.postCommunity(communityBean = communityBean)
            .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<CommunityTreeBean>>() {

                override fun onFailed(msg: String?, code: Int?) {
                        saveResult.postValue(false)
                        showErrorToast("\u93c2\u677f\ue583\u7ec0\u60e7\u5c2f\u6fb6\u8fab\u89e6:${msg ?: ""}")
                }

                override fun onSuccess(baseBean: BaseBean<CommunityTreeBean>) {
                    if (baseBean.ok()) {

                        baseBean.data?.let {
                            // The reply is converted to a CommunityTreeBean model and then to a
                            // CommunityUiModel; the !! throws if that conversion yields null.
                            val child = with(CommunityConverter) { it.toCommunityBean().toCommunityUiModel() }!!

                            // Only the first CommunityTable row is read and rewritten; its json
                            // field holds the whole tree as a list of root nodes.
                            val communityTables: List<CommunityTable>? = model.listAllEntities()
                            val community = communityTables?.firstOrNull()

                            community?.let {
                                val comms = JsonUtil.fromJsonList(community.json, CommunityUiModel::class.java)
                                 var flag = false
                                 // attachNode is called first in each OR, so every root is still
                                 // searched after a match; flag records whether any root accepted
                                 // the child.
                                 comms?.forEach {
                                    flag = attachNode(child,it) || flag
                                 }
                                // A child whose parent is not in the cached tree becomes a new
                                // root at the front of the list.
                                if(!flag){
                                    comms.add(0,child)
                                }
                                // The whole tree is serialized again and written back through
                                // saveFiles, replacing the stored json.
                                community.json = JsonUtil.toJson(comms)
                                model.saveFiles(listOf(community), true)
                            }

                            // With no cached row yet, a new one is created that holds a
                            // single-root list, tagged with the current tenant and user from
                            // UserCache.
                            if(community == null){
                                val entity = CommunityTable()
                                entity.tenant_id = UserCache.getTenantId()
                                entity.json = Gson().toJson(listOf(child))
                                entity.user_id = UserCache.getUserId()
                                model.saveFiles(listOf(entity), true)
                            }

                            LiveBusCenter.refreshDataEvent(null,"add",child)
                        }

                        // Posted as true even when the reply carries no data, in which case the
                        // local tree is left unchanged.
                        saveResult.postValue(true)

                    }else{
                        saveResult.postValue(false)
                            showErrorToast("\u93c2\u677f\ue583\u7ec0\u60e7\u5c2f\u6fb6\u8fab\u89e6:${baseBean.msg ?: ""}")
                    }

                }
            })
    }

    /**
     * Uploads the locally stored images first and posts the record only when every upload
     * succeeds. The record is sent with each local path replaced by its remote path.
     */
    fun uploadPublicizeImages(publicize: CommunityPublicizeModel) {
        uploading.set(true) // 开始上传时设置标志位为true
        // 上传图片后再上报
        val filenames = mutableListOf<String>()
        val medias = mutableListOf<MediaUiModel>()


        // medias holds the same MediaUiModel objects as publicize.activityImage, so changing their
        // url below also changes the record that gets posted.
        publicize.activityImage?.forEach {
            medias.add(it)
            // Only non-empty urls that do not start with "http" are uploaded: a remote url is kept
            // as is, while a path such as /storage/b.jpg is added to filenames.
            if (!StringUtils.isEmpty(it.url) && !it.url.startsWith("http")) {
                filenames.add(it.url)
            }
        }

        uploadFiles(filenames){ succesList,errorList ->

            if (errorList.isNotEmpty()) {
                showErrorToast("\u95c4\u52ea\u6b22\u6d93\u5a41\u7d36\u6fb6\u8fab\u89e6")
                uploading.set(false) // 结束上传时设置标志位为false
                publicizeSaveResult.postValue(false)
                return@uploadFiles
            }

            // Each uploaded file replaces the url of every media whose url equals its localPath,
            // so duplicate entries of one path all get the remote path.
            succesList.forEach { global ->
                medias.forEachIndexed { index, mediaUiModel ->
                    if (global.localPath == mediaUiModel.url) {
                        mediaUiModel.url = global.remotePath
                    }
                }
            }

            model.postCommunityPublicize(publicize = publicize)
                .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
                .subscribe(object : ApiObserver<BaseBean<CommunityPublicizeModel>>() {

                    override fun onFailed(msg: String?, code: Int?) {
                        publicizeSaveResult.postValue(false)
                            showErrorToast("\u93c1\u7248\u5d41\u93bb\u612a\u6c26\u6fb6\u8fab\u89e6:${msg ?: ""}")
                        uploading.set(false) // 结束上传时设置标志位为false
                    }

                    override fun onSuccess(baseBean: BaseBean<CommunityPublicizeModel>) {
                        uploading.set(false) // 结束上传时设置标志位为false
                        if (baseBean.ok()) {
                            publicizeSaveResult.postValue(true)
                        } else {
                            publicizeSaveResult.postValue(false)
                                showErrorToast("\u93c1\u7248\u5d41\u93bb\u612a\u6c26\u6fb6\u8fab\u89e6:${baseBean.msg ?: ""}")
                        }
                    }
                })
        }
    }

    /**
     * Despite its name, this walks upward: each step scans the map for the node whose id equals
     * child.parent, inserts it at index 0 and recurses from it. The walk stops at a node whose
     * parent is not a key in the map.
     */
    fun collectDescendants(communityMap: HashMap<String, CommunityUiModel>, child: CommunityUiModel,
                                   allList: ArrayList<CommunityUiModel>
    ) {
        communityMap.forEach { key, node ->
            if(key == child.parent){
                allList.add(0,node)
                collectDescendants(communityMap, node, allList)
            }
        }
    }


    /**
     * The result goes only to publicizeStatus; on failure or a reply that is not ok, an error
     * toast is also shown.
     */
    fun deletePublicize(publicizeId : String){
        model.delCommunityPublicize(publicizeId = publicizeId)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<CommunityPublicizeModel>>() {

                override fun onFailed(msg: String?, code: Int?) {
                    publicizeStatus.postValue(false)
                        showErrorToast("\u9352\u72b2\u567a\u5a32\u8bf2\u59e9\u6fb6\u8fab\u89e6:${msg ?: ""}")
                }

                override fun onSuccess(baseBean: BaseBean<CommunityPublicizeModel>) {
                    if (baseBean.ok()) {
                        publicizeStatus.postValue(true)
                    } else {
                        publicizeStatus.postValue(false)
                            showErrorToast("\u9352\u72b2\u567a\u5a32\u8bf2\u59e9\u6fb6\u8fab\u89e6:${baseBean.msg ?: ""}")
                    }
                }
            })
    }


    @SuppressLint("MissingPermission")
    fun downloadFile(item: CommunityReportModel) {
        // getOssInfo must return an OssResp before startDownload can run, because its
        // SecurityToken is sent as a request header.
        getOssInfo { ossResp , global ->
            if (ossResp != null) {
                startDownload(item, ossResp)
            } else {
                ToastUtils.showLong("${item.name}: \u6d93\u5b2d\u6d47\u6fb6\u8fab\u89e6${global ?: ""}")
                // When the token request fails, an item with progress above zero is marked
                // finished if NetworkUtils.isConnected() is false. Otherwise it goes back to idle with
                // localPath cleared. The item is posted either way so its row refreshes.
                if (item.progress > 0 && !NetworkUtils.isConnected()) {
                    item.dowloading = StatusCodes.finished
                } else {
                    item.dowloading = StatusCodes.idle
                    item.localPath = null
                }
                fileUpdates.postValue(item)
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun startDownload(item: CommunityReportModel, ossResp : OssResp) {

        // Uses item.fileName when it is non-empty, otherwise the url's last path segment;
        // File(...).name then removes any directory part. For example, an empty fileName and a url
        // ending in docs/report.pdf give report.pdf. The !! throws if url is null.
        val fileName:String = File(if(!TextUtils.isEmpty(item.fileName)) item.fileName?:"" else item.url!!.substring(item.url!!.lastIndexOf("/") + 1)).name
        FileUtils.getFileExtension(item.url)
        // The saved name is the TimeUtils.getNowString result for the yyyy_MM_dd_HH_mm_ss pattern, an underscore,
        // then fileName.
        val destinationPath =  "${TimeUtils.getNowString(SimpleDateFormat("yyyy_MM_dd_HH_mm_ss"))}_${fileName}"
        // The file is written to the public Downloads directory, and the timestamp prefix keeps
        // repeated downloads of one file from sharing a name.
        val localFile = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).absolutePath + File.separator + destinationPath

        val headers = LinkedHashMap<String,String>()
        headers.put("SecurityToken", ossResp.SecurityToken)

        // Besides the three callbacks for success, progress and error, the item's stored byte_read
        // and byte_total are passed back into the downloader.
        FileDownloader.download(
            item.url!!,localFile,headers
            ,{ file ->
                item.dowloading = StatusCodes.finished
                // A finished download forces progress to 100 so the row shows a full bar even if
                // the last progress callback reported less.
                item.progress = 100f
                item.localPath = file.absolutePath
                fileUpdates.postValue(item)
                ToastUtils.showLong("${item.name} \u6d93\u5b2d\u6d47\u7039\u5c7e\u579a ${item.localPath}")
            }
            ,{
                    // The third value, s, is stored directly as progress, and the byte counts are
                    // kept on the item for the next call.
                    total: Long, current: Long, s:Float ->
                item.progress = s
                item.byte_read = current
                item.byte_total = total
                fileUpdates.postValue(item)
            }
            ,{
                    code: Int?, msg :String ->
                if (item.progress > 0 && !NetworkUtils.isConnected()) {
                    item.dowloading = StatusCodes.finished
                } else {
                    item.dowloading = StatusCodes.idle
                    item.progress = 0f
                }
                ToastUtils.showLong("${item.name} \u6d93\u5b2d\u6d47\u6fb6\u8fab\u89e6 ${msg}")
                Log.e(tag, "${item.url} \u6d93\u5b2d\u6d47\u6fb6\u8fab\u89e6\u951b?{msg}")
                fileUpdates.postValue(item)

            }
            ,item.byte_read,item.byte_total,false)
    }


    /**
     * Posts null on failure or on a reply that is not ok, and shows no toast.
     */
    fun loadActivities(communityId: kotlin.String){
        model.getCommunityAmbitus(communityId = communityId)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<List<CommunityAmbitusUiModel>>>() {

                override fun onFailed(msg: String?, code: Int?) {
                    activityList.postValue(null)
                }

                override fun onSuccess(baseBean: BaseBean<List<CommunityAmbitusUiModel>>) {
                    if (baseBean.ok()) {
                        activityList.postValue(baseBean.data)
                     } else {
                        activityList.postValue(null)

                    }
                }
            })
    }

    /**
     * Same pattern as loadActivities: publicizeTypes gets the list or null, and no toast is shown.
     */
    fun loadPublicizeTypes(communityId: kotlin.String){
        model.getCommunityInfos(communityId = communityId)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object :
                ApiObserver<BaseBean<List<CommunityInfoUiModel>>>() {

                override fun onFailed(msg: String?, code: Int?) {
                    publicizeTypes.postValue(null)
                }

                override fun onSuccess(baseBean: BaseBean<List<CommunityInfoUiModel>>) {
                    if (baseBean.ok()) {
                        publicizeTypes.postValue(baseBean.data)
                    } else {
                        publicizeTypes.postValue(null)
                     }
                }
            })
    }

    /**
     * Unlike the sibling loaders, this one shows an error toast on both kinds of failure as well
     * as posting null.
     */
    fun loadCommunityTree() {

        model.getCommunityLevelTree()
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<List<CommunityTreeBean>>>() {

                override fun onFailed(msg: String?, code: Int?) {
                    treeBeans.postValue(null)
                    showErrorToast("\u947e\u5cf0\u5f47\u93c1\u7248\u5d41\u6fb6\u8fab\u89e6:${msg ?: ""}")
                }

                override fun onSuccess(baseBean: BaseBean<List<CommunityTreeBean>>) {
                    if (baseBean.ok()) {
                        treeBeans.postValue(baseBean.data)
                    } else {
                        treeBeans.postValue(null)
                            showErrorToast("\u947e\u5cf0\u5f47\u93c1\u7248\u5d41\u6fb6\u8fab\u89e6:${baseBean.msg ?: ""}")
                    }
                }
            })
    }

    fun loadPublicizeList(communityId: kotlin.String, type: String?){

            // model.getSessionSecret() is passed for both of the first two arguments.
            model.getCommunityMedia(model.getSessionSecret(), model.getSessionSecret(), communityId, type)
                .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
                .subscribe(object :
                    ApiObserver<BaseBean<List<CommunityMediaUiModel>>>() {

                    override fun onFailed(msg: String?, code: Int?) {
                        // On failure, null goes only to the event that matches the requested type:
                        // publicizeCommunities for TYPE_IMAGE and communities for anything else.
                        if(type == CommunityMediaUiModel.TYPE_IMAGE ){
                            publicizeCommunities.postValue(null)
                        }else{
                            communities.postValue(null)
                        }
                    }

                    override fun onSuccess(baseBean: BaseBean<List<CommunityMediaUiModel>>) {
                        if (baseBean.ok()) {
                            // On success, TYPE_IMAGE data goes to both events, and any other type
                            // goes only to communities.
                            if (type == CommunityMediaUiModel.TYPE_IMAGE){
                                publicizeCommunities.postValue(baseBean.data)
                            }
                            communities.postValue(baseBean.data)
                          } else {
                            if(type == CommunityMediaUiModel.TYPE_IMAGE){
                                publicizeCommunities.postValue(null)
                            }else{
                                communities.postValue(null)
                            }
                        }
                    }
                })
    }

    /**
     * With the default pageSize of Int.MAX_VALUE and pageNum 1, a single request asks for every
     * record.
     */
    fun loadCommunityPage(communityId: kotlin.String,pageNum: kotlin.Int = 1,pageSize: kotlin.Int = Int.MAX_VALUE) {

        model.getCommunityMemberPage(model.getSessionSecret(), model.getSessionSecret(), communityId, pageNum, pageSize)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object :
                ApiObserver<BaseBean<RecordsPageBean<CommunityMemberModel>>>() {

                override fun onFailed(msg: String?, code: Int?) {
                    publicizeList.postValue(null)
                }

                override fun onSuccess(baseBean: BaseBean<RecordsPageBean<CommunityMemberModel>>) {
                    if (baseBean.ok()) {
                        publicizeList.postValue(baseBean.data?.dataList)
                        publicizeListObservable.set(baseBean.data?.dataList)
                    } else {
                        publicizeList.postValue(null)
                    }
                }
            })
    }

    /**
     * publicizeDetail gets the record or null; a toast is shown with the server or error message
     * when the load fails.
     */
    fun loadPublicizeStatus(publicizeId: kotlin.String) {
        model.getCommunityPublicize(publicizeId = publicizeId)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object :
                ApiObserver<BaseBean<CommunityPublicizeModel>>() {

                override fun onFailed(msg: String?, code: Int?) {
                    publicizeDetail.postValue(null)
                    ToastUtils.showLong("\u93cc\u30e6\u6579\u93c1\u7248\u5d41\u6fb6\u8fab\u89e6: ${msg ?: ""}")
                }

                override fun onSuccess(baseBean: BaseBean<CommunityPublicizeModel>) {
                    if (baseBean.ok()) {
                        publicizeDetail.postValue(baseBean.data)
                    } else {
                        ToastUtils.showLong("\u93cc\u30e6\u6579\u93c1\u7248\u5d41\u6fb6\u8fab\u89e6: ${baseBean.msg ?: ""}")
                        publicizeDetail.postValue(null)
                     }
                }
            })
    }

    /**
     * The record page is expanded using the dictionary and contact caches. Missing caches are
     * reloaded, but those loads run in coroutines and are not awaited. The expansion below
     * therefore uses whatever the caches hold when the page response arrives.
     */
    fun loadPublicizePage(communityId: kotlin.String,pageNum: kotlin.Int = 1,pageSize: kotlin.Int = Int.MAX_VALUE) {
        val users = staffMembersObservable.get()
        if(users == null || users.isEmpty() ){
            loadUserList()
        }

        val dicts = dictTypeObservable.get()
        if(dicts == null || dicts.isEmpty() ){
            loadCommunityPublicizeTypes()
        }

        model.getCommunityPublicizePage(communityId = communityId, current = pageNum, size = pageSize)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object :
                ApiObserver<BaseBean<RecordsPageBean<CommunityPublicizeModel>>>() {

                override fun onFailed(msg: String?, code: Int?) {
                    activityPage.postValue(null)
                }

                override fun onSuccess(baseBean: BaseBean<RecordsPageBean<CommunityPublicizeModel>>) {
                    if (baseBean.ok()) {

                        // activityType and staffMember are comma-separated keys and contact ids.
                        // Each one found in the cache is converted and appended: "1,3" gives two
                        // entries if both keys are cached. Keys not found are dropped, and a list
                        // stays null when nothing matches.
                        baseBean.data?.dataList?.forEach { publicizeModel ->
                            publicizeModel.activityType?.split(",")?.forEach { type ->

                                dictTypeObservable.get()?.forEach {
                                    // Every dictionary entry with a matching dic_key is appended,
                                    // so duplicate keys in the cache produce duplicate entries.
                                    if (it.dic_key == type) {
                                        if (publicizeModel.activityTypeList == null) {
                                            publicizeModel.activityTypeList = arrayListOf()
                                        }
                                        // The !! throws if toDicDataUiModel returns null.
                                        val dict = with(CommunityConverter) { it.toDicDataUiModel() }!!
                                        publicizeModel.activityTypeList?.add(dict)
                                    }
                                }
                            }
                            publicizeModel.staffMember?.split(",")?.forEach { user ->
                                staffMembersObservable.get()?.forEach {
                                    // Contacts are matched by contacts_id, and every matching
                                    // contact is converted with toContactModel and appended.
                                    if (it.contacts_id == user) {
                                        if (publicizeModel.staffMemberList == null) {
                                            publicizeModel.staffMemberList = arrayListOf()
                                        }
                                        val staff = with(CommunityConverter) { it.toContactModel() }!!
                                        publicizeModel.staffMemberList?.add(staff)
                                    }
                                }
                            }
                        }
                        // Posted after the expansion, so observers receive records whose lists are
                        // already filled.
                        activityPage.postValue(baseBean.data?.dataList)

                    } else {
                        activityPage.postValue(null)
                    }
                }
            })
    }

    /**
     * Runs on the main dispatcher of viewModelScope and updates both the event and the cache field
     * that loadPublicizePage reads.
     */
    fun loadCommunityPublicizeTypes() {
        viewModelScope.launch { // 给予协程作用域
            // Keeps entries of the community_activity_type dictionary whose parent_id is not "0",
            // sorted by dic_key as strings, so "10" comes before "2". A null result from
            // findLocalProjects stays null.
            val dicts = model.findLocalProjects("community_activity_type")?.filter { it.parent_id != "0" }?.sortedBy {  it.dic_key }
            dictTypeList.postValue(dicts)
            dictTypeObservable.set(dicts)
        }
    }

    /**
     * fileList gets the page's dataList or null; fileListObservable is only updated on success.
     */
    fun loadFilePage(communityId: kotlin.String,pageNum: kotlin.Int = 1,pageSize: kotlin.Int = Int.MAX_VALUE) {
        model.getCommunityReports(communityId = communityId, page = pageNum, pageSize = pageSize)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object :
                ApiObserver<BaseBean<RecordsPageBean<CommunityReportModel>>>() {

                override fun onFailed(msg: String?, code: Int?) {
                    fileList.postValue(null)
                }

                override fun onSuccess(baseBean: BaseBean<RecordsPageBean<CommunityReportModel>>) {
                    if (baseBean.ok()) {
                        fileList.postValue(baseBean.data?.dataList)
                        fileListObservable.set(baseBean.data?.dataList)
                    } else {
                        fileList.postValue(null)
                    }
                }
            })
    }


    fun loadCommunities(){

        // Runs on Dispatchers.IO; the cached roots are copied into a mutable list and then set on
        // the field and posted on the event.
        viewModelScope.launch(Dispatchers.IO) { // 给予协程作用域
            val uploadQueueDao = CommunityRepository()
        val  communityUiModels = uploadQueueDao.getAllCommunities().toMutableList()
        communityTreeObservable.set(communityUiModels)
            communityTree.postValue(communityUiModels)
        }
    }

}
