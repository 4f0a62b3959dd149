/*
 * Shows, creates, deletes and submits pest and disease records, and assigns users to them. List
 * pages merge local unsynced records with server pages. A single record comes from a new draft,
 * the local store, or the server, and its related contacts and species are then filled in. Each
 * result goes out through its own event with postValue, because the work runs on IO coroutines or
 * in Rx callbacks. buildItems and fillRelations query the repository synchronously, so callers run
 * them off the main thread.
 */
package com.dravivia.drm.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import data.collection.CollectionPresets
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.SoilCollectionManagerDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.VMLiveEvent
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import app.config.TimeoutConfig
import app.wildlife.LanvaRex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.data.mapper.DrmRecordMapper.toPestsDiseasesTable
import app.data.mapper.DrmRecordMapper.toPestsDiseasesTableList
import com.dravivia.drm.provider.*
import app.lanvarex.LanvaRexItem
import app.lanvarex.PestsDiseasesRecordList

class PestsDiseasesRecordVM(application: BaseApplication) : DrmBaseVM(application) {

    // 详情
    private val detailMutable = SingleLiveEvent<VMLiveEvent<LanvaRexItem>>()
    /**
     * Posts true with a filled item, or false with the message from fetchRecord when the remote
     * lookup fails.
     */
    val detail: SingleLiveEvent<VMLiveEvent<LanvaRexItem>> = detailMutable

    // 列表
    private val listMutable = SingleLiveEvent<PestsDiseasesRecordList>()
    /**
     * The second argument of PestsDiseasesRecordList tells whether another page may follow.
     */
    val list: SingleLiveEvent<PestsDiseasesRecordList> = listMutable

    // 删除记录
    private val deleteMutable = SingleLiveEvent<VMLiveEvent<LanvaRex>>()
    /**
     * On success it carries the deleted record so the screen can drop it; on failure it carries
     * the message.
     */
    val delete: SingleLiveEvent<VMLiveEvent<LanvaRex>> = deleteMutable

    // 提交
    private val submitMutable = SingleLiveEvent<VMLiveEvent<LanvaRex>>()
    /**
     * Posted as soon as the record is saved locally, before any upload has finished.
     */
    val submit: SingleLiveEvent<VMLiveEvent<LanvaRex>> = submitMutable

    //指派用户
    private var managersMutable: SingleLiveEvent<VMLiveEvent<List<SoilCollectionManagerDTO>>> =
        SingleLiveEvent()
    /**
     * Holds the list of users that records can be assigned to.
     */
    val managers: SingleLiveEvent<VMLiveEvent<List<SoilCollectionManagerDTO>>> =
        managersMutable

    private var assignMutable: SingleLiveEvent<VMLiveEvent<Boolean>> =
        SingleLiveEvent()
    /**
     * Carries the server's ok flag and its Boolean data.
     */
    val assign: SingleLiveEvent<VMLiveEvent<Boolean>> =
        assignMutable

    /**
     * 删除记录
     */
    fun deleteRecord(vo: LanvaRex) {
        // A null uuid is sent as an empty string.
        repo.deletePestsDiseasesRemote(vo.uuid ?: "")
            .compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {

                override fun onFailed(alert: String?, code: Int?) {
                    deleteMutable.postValue(VMLiveEvent(false, null, alert))
                }

                // The local copy is removed only after the server confirms. A failed or rejected
                // remote delete leaves the local row in place.
                override fun onSuccess(t: BaseBean<Boolean>) {
                    if (t.ok()) {
                        // 远程删除成功后删除本地记录
                        repo.deletePestsDiseasesLocal(vo.uuid ?: "")
                        deleteMutable.postValue(VMLiveEvent(true, vo))
                        return
                    }
                    // A response that is not ok reports the server message and no record.
                    deleteMutable.postValue(VMLiveEvent(false, null, t.msg))
                }
            })
    }

    /**
     * 填充
     */
    private fun fillRelations(item: LanvaRexItem) {
        // Does nothing when location is null. Inside run, speciesId, createUser and
        // collectorUserIds are the location's own fields.
        item.location?.run {
            if(!TextUtils.isEmpty(speciesId)) {
                val speciesIdAry = listOf(speciesId!!)
                // The preset is chosen from victimSpecies, and its id narrows the species lookup.
                // A null preset passes a null id.
                val bean = CollectionPresets.getCollectionV3(null, item.location?.victimSpecies)
                item.diseaseInfo = repo.getSpeciesList(speciesIdAry, bean?.id)?.firstOrNull()
            }

            // 填充检查人员
            if(!TextUtils.isEmpty(createUser)) {
                // The record's creator fills the single task contact.
                item.task = repo.getContactByUserId(createUser!!)
            }
            // 填充采集人员
            val assist = collectorUserIds?.split(",") ?: emptyList()
            if(assist.isNotEmpty()) {
                repo.getContactsWithRealName(assist)?.run {
                    // Contacts are appended, not replaced, so each LanvaRexItem must be filled
                    // only once.
                    item.taskList.addAll(this)
                }
            }
        }
    }

    /**
     * 详情
     */
    fun getPestsDiseasesRecord(uuid: String, trackUuid: String? = null) {
        // Runs on IO because every branch makes blocking repository calls before posting.
        viewModelScope.launch(Dispatchers.IO) {
            val item = LanvaRexItem()
            // uuid 为空时为新建
            // An empty uuid means a new record. It gets a fresh code prefix, sequence number and
            // default inspector instead of a lookup.
            if (TextUtils.isEmpty(uuid)) {
                // Supplies userCode and the highest existing maxCode, which are used for the new
                // record's prefix and number.
                val buildIndex = repo.buildPestsCodeCache()

                // 默认值里取
                val prefix = repo.getCurrentContact()?.recordCodePrefix ?: ""
                // 没有前缀时用助记码
                item.note = if (TextUtils.isEmpty(prefix)) buildIndex.userCode else prefix
                // The next number is maxCode plus one, capped at TimeoutConfig.timeout. For
                // example, maxCode 7 with a higher cap gives 8; once maxCode reaches the cap, the
                // count stays at the cap.
                item.count = if(buildIndex.maxCode >= TimeoutConfig.timeout) {
                    TimeoutConfig.timeout
                } else {
                    buildIndex.maxCode + 1
                }
                // 跟踪进来的记录在此不做处理
                if(!TextUtils.isEmpty(trackUuid)) {
                }
                // 默认检查人
                repo.getCurrentContact()?.run {
                    // The current user becomes the default inspector of a new record.
                    item.taskList.add(this)
                }
                // 要切换到主线程处理
                detailMutable.postValue(VMLiveEvent(true, item))
                return@launch
            }

            // The local store is checked first, and the server is asked only when no local row
            // exists.
            repo.getPestsDiseasesLocal(uuid)?.run {
                item.location = this

                // 填充relations
                fillRelations(item)
                // 要切换到主线程处理
                detailMutable.postValue(VMLiveEvent(true, item))
                return@launch
            }

            // The callback receives either a record, or null plus a message.
            fetchRecord(uuid) { result, msg ->
                if(result == null) {
                    // 要切换到主线程处理
                    detailMutable.postValue(VMLiveEvent(false, null, msg))
                    return@fetchRecord
                }

                // The callback comes from the Rx subscription outside the first coroutine, so a
                // new IO coroutine is started before the blocking lookups in fillRelations.
                viewModelScope.launch(Dispatchers.IO) {
                item.location = result

                // 填充relations
                fillRelations(item)
                // 要切换到主线程处理
                detailMutable.postValue(VMLiveEvent(true, item))
                }
            }
        }
    }

    /**
     * 指派采集人
     */
    fun loadCollectionManagers() {
        // The transformer shows loading while the request runs, and the result is delivered on the
        // main thread.
        repo.getPestsDiseasesManagersRemote()
            .compose(RxSchedulers.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>>() {

                override fun onFailed(msg: String?, code: Int?) {
                    managersMutable.postValue(VMLiveEvent(false, null, msg))
                }

                override fun onSuccess(t: BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>) {
                    // The data list is posted even when the response is not ok, together with the
                    // ok flag and message.
                    managersMutable.postValue(VMLiveEvent(t.ok(), t.data?.dataList, t.msg))
                }
            })
    }

    /**
     * 详情
     */
    fun fetchRecord(uuid: String, callback: (LanvaRex?, String?) -> Unit) {
        // On success, the callback receives the record and a null message. An ok response with
        // null data therefore reaches the caller as a null result with no message.
        repo.getPestsDiseasesRemote(uuid)
            .compose(RxSchedulers.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<LanvaRex>>() {

                override fun onFailed(alert: String?, code: Int?) {
                    callback(null, alert)
                }

                override fun onSuccess(t: BaseBean<LanvaRex>) {
                    if(t.ok()) {
                        callback(t.data, null)
                        return
                    }

                    callback(null, t.msg)
                }

            })
    }

    /**
     * 列表
     */
    fun getPestsDiseasesRecords(current: Int, pageSize: Int, load: Boolean) {
        // 直接取
        if (!load) {
            // Without load, only a local page is read. A full page counts as "more may follow":
            // pageSize 20 with 20 rows gives true, and 12 rows gives false.
            viewModelScope.launch(Dispatchers.IO) {
                val list = ArrayList<LanvaRexItem>()

                //获取本地未同步的数据
                val records = repo.getPestsDiseasesPage(current, pageSize)
                val items = buildItems(records, null)
                listMutable.postValue(PestsDiseasesRecordList(items, (records?.size ?: 0) >= pageSize))
            }
            return
        }
        // With load, all unsynced local rows (third argument 1) are read before the remote page is
        // requested, so they can be merged ahead of the server results.
        viewModelScope.launch(Dispatchers.IO) {
        //最新数据
        val unSyncList = repo.getPestsDiseasesPage(1, Int.MAX_VALUE, 1)
        //获取服务器的数据
        repo.getPestsDiseasesPageRemote(current, pageSize)
            .compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<LanvaRex>>>() {

                // When the request fails, only the unsynced local rows are shown, with no further
                // page.
                override fun onFailed(alert: String?, code: Int?) {
                    var list = buildItems(unSyncList, null)
                    listMutable.postValue(PestsDiseasesRecordList(list, false))
                }

                override fun onSuccess(t: BaseBean<RecordsPageBean<LanvaRex>>) {
                    if(t.ok()) {
                        var page = t.data
                        // Server rows whose uuid matches an unsynced local row are dropped in
                        // buildItems, so the local version wins.
                        val items = buildItems(unSyncList, page?.dataList)
                        listMutable.postValue(PestsDiseasesRecordList(items, t.data?.hasNextPage() ?: false))
                        return
                    } else {
                        // A response that is not ok falls back to the local rows, just as a
                        // failure does.
                        val list= buildItems(unSyncList, null)
                        listMutable.postValue(PestsDiseasesRecordList(list, false))
                    }
                }
            })
        }

    }

    /**
     * 提交
     */
    fun submitPestsDiseasesRecord(dto: LanvaRex) {
        // The record is marked unsynced and saved with the true flag. Uploading is then forced, so
        // the record is stored locally even if the upload fails later.
        viewModelScope.launch(Dispatchers.IO) {
            val table = toPestsDiseasesTable(dto)
            table.buildUnSyncFlag()
            // 提交记录
            repo.savePestsDiseasesRecords(listOf(table), true)

            // 立刻检查上传
            SyncUploadManager.forceCheckUpload()

            // 返回
            submitMutable.postValue(VMLiveEvent(result = dto))
        }
    }

    /**
     * The ids are sent as one comma-joined string: ["a","b"] becomes "a,b".
     */
    fun assignUsers(userIds: List<String>) {
        repo.assignPestsDiseasesManagersRemote(CommonUtils.joinStrings(userIds, ","))
            .compose(RxSchedulers.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {

                override fun onFailed(alert: String?, code: Int?) {
                    assignMutable.postValue(VMLiveEvent(false, null, alert))
                }
                override fun onSuccess(t: BaseBean<Boolean>) {
                    assignMutable.postValue(VMLiveEvent(t.ok(), t.data, t.msg))
                }
            })
    }

    /**
     * 转换成item
     */
    private fun buildItems(unSyncList: List<LanvaRex>?, serverItems: List<LanvaRex>?): List<LanvaRexItem> {
        // Returns unsynced local items first, then the server items that are not already present
        // locally. Contacts are fetched in one batch; species are fetched one record at a time.
        val unSyncWildlifeRecordList = ArrayList<LanvaRexItem>()
        val localKeyMap: MutableList<String> = mutableListOf<String>()
        //需要查询关系的uuid
        val contactIds: MutableList<String> = mutableListOf<String>()
        val speciesIds: MutableList<String> = mutableListOf<String>()
        val trackRecordIds: MutableList<String> = mutableListOf<String>()

        val current = System.currentTimeMillis()
        if (unSyncList != null) {
            for (loc in unSyncList) {
                //收集跟踪记录的id
                if (!TextUtils.isEmpty(loc.trackUuid) && !trackRecordIds.contains(loc.trackUuid)) {
                    trackRecordIds.add(loc.trackUuid!!)
                }
                if (!TextUtils.isEmpty(loc.speciesId) && !speciesIds.contains(loc.speciesId)) {
                    speciesIds.add(loc.speciesId ?: "")
                }

                // Local uuids are remembered so that server copies of the same records can be
                // skipped below.
                localKeyMap.add(loc.uuid ?: "")
                // Creator ids are collected without duplicates for the single contact query.
                if (!contactIds.contains(loc.createUser)) {
                    contactIds.add(loc.createUser ?: "")
                }
                val targetLocItem = LanvaRexItem()
                targetLocItem.location = loc
                //先将未上传的数据添加进去
                unSyncWildlifeRecordList.add(targetLocItem)
            }
        }

        //本地合并
        val unSyncLocVoMap = HashMap<String?, LanvaRexItem>()
        if (serverItems != null) {
            for (loc in serverItems) {
                // Species ids are collected before the duplicate check, so skipped server rows
                // still add their species.
                if (!TextUtils.isEmpty(loc.speciesId) && !speciesIds.contains(loc.speciesId)) {
                    speciesIds.add(loc.speciesId ?: "")
                }

                //同步后的会存在跟本地记录一样的记录, 故本地有的记录就暂时不存
                if (localKeyMap.contains(loc.uuid)) {
                    continue
                }
                val targetLocItem = LanvaRexItem()
                targetLocItem.location = loc

                unSyncWildlifeRecordList.add(targetLocItem)
                if (!contactIds.contains(loc.createUser)) {
                    contactIds.add(loc.createUser ?: "")
                }

            }
        }

        // The whole server page, duplicates included, is written to the local store with the false
        // flag.
        repo.savePestsDiseasesRecords(toPestsDiseasesTableList(serverItems), false)


        //查询关联数据
        val contacts = HashMap<String?, Contact?>()
        //联系人
        repo.getContactsWithRealName(contactIds, null)?.run {
            for (contact in this) {
                contacts[contact.contacts_id] = contact
            }
        }

        val cost = System.currentTimeMillis() - current
        val speciesMap = HashMap<String?, Any?>()
        if (speciesIds.isNotEmpty()) {
            // 树种在填充关系时按记录查询
        }

        //填充关系
        unSyncWildlifeRecordList.forEach { newRecord ->
            //对应联系人
            newRecord.task = contacts[newRecord.location?.createUser ?: ""]
            //对应树种
            val speciesIdThis = newRecord.location?.speciesId ?: ""
            if (speciesIdThis.isNotEmpty()) {
                // The species lookup is narrowed by the preset chosen from victimSpecies, as in
                // fillRelations. When nothing matches, diseaseInfo keeps its previous value.
                val localVo = repo.getSpeciesList(
                    listOf(speciesIdThis), CollectionPresets.getCollectionV3(
                        null,
                        newRecord.location?.victimSpecies
                    )?.id
                )?.firstOrNull()
                localVo?.run {
                    newRecord.diseaseInfo = this
                }
            }
        }

        // The order is unsynced local records first, then new server records in page order.
        return unSyncWildlifeRecordList
    }
}
