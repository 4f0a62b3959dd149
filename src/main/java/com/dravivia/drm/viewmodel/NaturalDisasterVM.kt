/*
 * ViewModel for natural-disaster records that mixes a repository's remote Rx calls with local
 * database queries run in viewModelScope on Dispatchers.IO, and hands every result to the UI
 * through SingleLiveEvent fields. Remote calls go through ApiObserver, where onSuccess checks
 * t.ok() and onFailed posts a failed VMLiveEvent carrying the message. Detail loading prefers the
 * local row, falls back to the server, then enriches the record in fillRecordItem with species,
 * creator, community and collector data. Paging either reads only the local table or merges one
 * server page with all status-1 local records in convertRecords. Submitting writes only to the
 * local table, marked unsynced.
 */
package com.dravivia.drm.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.community.CommunityUiModel
import app.dao.ExtraDao
import app.data.mapper.DrmRecordMapper
import app.lanvarex.LanvaRex
import app.lanvarex.RecordPage
import app.wildlife.DisasterRecord
import app.species.SpeciesUiModel
import app.config.TimeoutConfig
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.SoilCollectionManagerDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.VMLiveEvent
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import data.collection.CollectionPresets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.dravivia.drm.provider.*

class NaturalDisasterVM(application: BaseApplication) : DrmBaseVM(application) {

    // Carries the record built by loadRecord: a new blank record or an enriched existing one; a
    // failed remote detail fetch posts success false with the error message.
    val recordEvents = SingleLiveEvent<VMLiveEvent<LanvaRex>>()
    // Posted by loadRecordPage with the converted list and a has-next-page flag.
    val recordPageEvents = SingleLiveEvent<RecordPage>()
    /** 删除结果事件 */
    val deleteEvents = SingleLiveEvent<VMLiveEvent<DisasterRecord>>()
    /** 提交(保存到本地库)结果事件 */
    val submitEvents = SingleLiveEvent<VMLiveEvent<DisasterRecord>>()
    // Posted by loadCollections with the dataList of the returned page, or null on failure.
    val collectionEvents = SingleLiveEvent<VMLiveEvent<List<SoilCollectionManagerDTO>>>()
    /** 用户更新结果事件 */
    val updateEvents = SingleLiveEvent<VMLiveEvent<Boolean>>()
    /** 灾情类型字典 */
    val disasterTypes = SingleLiveEvent<List<SystemDict>>()

    /** 以逗号拼接用户 id 后提交更新 */
    fun updateUsers(userIds: List<String>) {
        repo.assignNaturalDisasterManagersRemote(CommonUtils.joinStrings(userIds, ","))
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onSuccess(t: BaseBean<Boolean>) {
                    // Success follows t.ok(), not just the call completing, so a server-side
                    // rejection arrives here with ok false and the server message.
                    updateEvents.postValue(VMLiveEvent(t.ok(), t.data, t.msg))
                }
                override fun onFailed(msg: String?, code: Int?) {
                    updateEvents.postValue(VMLiveEvent(false, null, msg))
                }
            })
    }

    /** 从字典表(类型 disaster_type)加载灾情类型选项 */
    fun loadDisasterTypes() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is used because this runs on the IO dispatcher rather than the main
            // thread.
            disasterTypes.postValue(repo.queryRecordsByCode("disaster_type"))
        }
    }

    /** 远端删除成功后删除本地记录并通知 UI */
    fun deleteRecord(record: DisasterRecord) {
        // The local row is removed only after the server confirms; on rejection or failure the
        // local copy stays and the event carries no record. A null uuid is sent as an empty
        // string.
        repo.deleteNaturalDisasterRemote(record.uuid.orEmpty())
            .compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<Boolean>>() {
                override fun onSuccess(t: BaseBean<Boolean>) {
                    if (t.ok()) {
                        // The local delete happens before the event is posted, so an observer that
                        // reloads the list no longer finds the row.
                        repo.deleteNaturalDisasterLocal(record.uuid.orEmpty())
                        deleteEvents.postValue(VMLiveEvent(true, record))
                    } else {
                        deleteEvents.postValue(VMLiveEvent(false, null, t.msg))
                    }
                }
                override fun onFailed(msg: String?, code: Int?) {
                    deleteEvents.postValue(VMLiveEvent(false, null, msg))
                }
            })
    }

    fun loadCollections() {
        repo.getNaturalDisasterManagersRemote()
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>>() {
                override fun onSuccess(t: BaseBean<RecordsPageBean<SoilCollectionManagerDTO>>) {
                    collectionEvents.postValue(VMLiveEvent(t.ok(), t.data?.dataList, t.msg))
                }
                override fun onFailed(msg: String?, code: Int?) {
                    collectionEvents.postValue(VMLiveEvent(false, null, msg))
                }
            })
    }

    // An empty uuid means a new record; otherwise the local copy is used and the server is asked
    // only when no local row exists. trackUuid is only checked in the new-record branch.
    fun loadRecord(uuid: String, trackUuid: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val record = LanvaRex()
            if (TextUtils.isEmpty(uuid)) {
                val prefixResult = repo.buildNaturalCodeCache()
                val user = repo.getCurrentContact()
                // A non-empty prefix on the current contact wins over the cached userCode; a
                // missing contact or prefix falls back to userCode.
                val prefix = user?.recordCodePrefix ?: ""
                record.note = if (TextUtils.isEmpty(prefix)) prefixResult.userCode else prefix
                // The next number is maxCode + 1 capped at TimeoutConfig.timeout: with a cap of
                // 999, maxCode 41 gives 42, while maxCode 999 or more gives 999.
                record.count = if (prefixResult.maxCode < TimeoutConfig.timeout)
                    prefixResult.maxCode + 1 else TimeoutConfig.timeout

                if (!TextUtils.isEmpty(trackUuid)) {
                }
                // The current contact is added as the first collector of a new record.
                repo.getCurrentContact()?.let { record.taskList.add(it) }
                recordEvents.postValue(VMLiveEvent(true, record))
                return@launch
            }

            val detail = repo.getNaturalDisasterLocal(uuid)
            if (detail != null) {
                record.location = detail
                fillRecordItem(record)
                recordEvents.postValue(VMLiveEvent(true, record))
                return@launch
            }

            // Reached only when no local row exists; the callback gets either a record or an error
            // message.
            loadRecordDetail(uuid) { response, errorMsg ->
                if (response == null) {
                    recordEvents.postValue(VMLiveEvent(false, null, errorMsg))
                } else {
                    // Relaunched on Dispatchers.IO because fillRecordItem runs DAO and repository
                    // queries, and the callback is invoked from the Rx observer rather than from
                    // this coroutine.
                    viewModelScope.launch(Dispatchers.IO) {
                        record.location = response
                        fillRecordItem(record)
                        recordEvents.postValue(VMLiveEvent(true, record))
                    }
                }
            }
        }
    }

    // Maps the remote result to (record, null) when t.ok() is true and to (null, message)
    // otherwise; an ok response with null data gives (null, null), which loadRecord reports as a
    // failure without a message.
    fun loadRecordDetail(uuid: String, callback: (DisasterRecord?, String?) -> Unit) {
        repo.getNaturalDisasterRemote(uuid)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<DisasterRecord>>() {
                override fun onSuccess(t: BaseBean<DisasterRecord>) {
                    if (t.ok()) {
                        callback?.invoke(t.data, null)
                    } else {
                        callback?.invoke(null, t.msg)
                    }
                }
                override fun onFailed(msg: String?, code: Int?) {
                    callback?.invoke(null, msg)
                }
            })
    }

    // Fills the display fields of a record whose location is already set; with a null location
    // only the community map is built.
    private fun fillRecordItem(record: LanvaRex) {
        // Community nodes are parsed from the JSON of the first ExtraDao row and indexed into
        // communityMap for the id lookups below; with no rows nothing is parsed.
        val communityItems = ExtraDao().queryAll()?.firstOrNull()?.let {
            JsonUtils.fromJsonList(it.json, CommunityUiModel::class.java)
        }
        val communityMap = hashMapOf<String, CommunityUiModel>()
        CommunityUiModel.indexNodesById(communityItems, communityMap)

        record.location?.let { location ->
            if (!TextUtils.isEmpty(location.speciesId)) {
                // The isEmpty check above makes the !! on speciesId hold; the collection id
                // depends on the record's specificPopulation, and only the first species returned
                // is kept.
                val disease = repo.getSpeciesList(listOf(location.speciesId!!), CollectionPresets.getCollectionV2(null, record.location?.specificPopulation)?.id)
                record.diseaseInfo = disease?.firstOrNull()
            }
            if (!TextUtils.isEmpty(location.createUser)) {
                record.task = repo.getContactByUserId(location.createUser!!)
            }
            // impactCommunity is a comma-separated id list: "3,7" adds the nodes for 3 and 7, and
            // ids missing from the map are skipped.
            location.impactCommunity?.split(",")?.forEach { id ->
                communityMap[id]?.let { record.items.add(it) }
            }
            // collectorUserIds is also comma-separated; the matching contacts are appended to
            // taskList after any already there.
            val userIds = location.collectorUserIds?.split(",") ?: emptyList()
            if (userIds.isNotEmpty()) {
                repo.getContactsWithRealName(userIds)?.let { record.taskList.addAll(it) }
            }
        }
    }

    // fromServer false pages the local table only; true requests the server page and merges it
    // with the local status-1 records.
    fun loadRecordPage(pageNum: Int, pageSize: Int, fromServer: Boolean) {
        if (!fromServer) {
            viewModelScope.launch(Dispatchers.IO) {
                val records = arrayListOf<DisasterRecord>()
                val localDisasters = repo.getNaturalDisasterPage(pageNum, pageSize)
                val convertedList = convertRecords(localDisasters, null)
                // Local paging assumes another page when this one came back full: pageSize 20 with
                // 20 rows gives true, 15 rows gives false.
                recordPageEvents.postValue(RecordPage(convertedList, (localDisasters?.size ?: 0) >= pageSize))
            }
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
        // This runs on the IO dispatcher before the request starts. It fetches every status-1
        // record (page 1, size Int.MAX_VALUE), so each server page is returned together with that
        // same whole local set.
        val localRecords = repo.getNaturalDisasterPage(1, Int.MAX_VALUE, 1)
        // Local records go first into convertRecords and the server page second, so a server row
        // whose uuid matches a local row is dropped and the local version is shown.
        repo.getNaturalDisasterPageRemote(pageNum, pageSize)
            .compose(RxSchedulerUtil.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<DisasterRecord>>>() {
                override fun onSuccess(t: BaseBean<RecordsPageBean<DisasterRecord>>) {
                    if (t.ok()) {
                        val contactMap = convertRecords(localRecords, t.data?.dataList)
                        // hasNextPage comes from the server's page bean; when t.data is null only
                        // the local records are listed and paging stops.
                        recordPageEvents.postValue(RecordPage(contactMap, t.data?.hasNextPage() ?: false))
                    } else {
                        // On a rejected or failed request the local records are still shown, with
                        // no next page.
                        val converted = convertRecords(localRecords, null)
                        recordPageEvents.postValue(RecordPage(converted, false))
                    }
                }
                override fun onFailed(msg: String?, code: Int?) {
                    val converted = convertRecords(localRecords, null)
                    recordPageEvents.postValue(RecordPage(converted, false))
                }
            })
        }
    }

    /** 保存到本地库(标记为未同步)并发出提交事件 */
    fun submitRecord(dto: DisasterRecord) {
        viewModelScope.launch(Dispatchers.IO) {
            // The mapped table row is flagged unsynced before saving; no remote call is made here.
            val entity = DrmRecordMapper.toNaturalDisasterTable(dto)
            entity.buildUnSyncFlag()
            repo.saveNaturalDisasterRecords(listOf(entity), true)
            submitEvents.postValue(VMLiveEvent(result = dto))
        }
    }

    // Builds display records from two lists: every entry of the first is kept, and an entry of the
    // second only if its uuid is not already in the first. First-list entries come before the
    // added second-list entries.
    private fun convertRecords(remoteList: List<DisasterRecord>?, localList: List<DisasterRecord>?): List<LanvaRex> {
        val resultList = mutableListOf<LanvaRex>()
        val existUuidList = arrayListOf<String>()
        val userIdSet = arrayListOf<String>()
        val speciesIdSet = arrayListOf<String>()
        val startTime = System.currentTimeMillis()
        val tpTaskUuids = arrayListOf<String?>()

        remoteList?.forEach { item ->
            if (!TextUtils.isEmpty(item.trackUuid) && !tpTaskUuids.contains(item.trackUuid)) {
                tpTaskUuids.add(item.trackUuid)
            }
            if (!TextUtils.isEmpty(item.speciesId) && !speciesIdSet.contains(item.speciesId)) {
                speciesIdSet.add(item.speciesId ?: "")
            }
            // These uuids drive the duplicate check for the second list; a null uuid is stored as
            // an empty string.
            existUuidList.add(item.uuid ?: "")
            if (!userIdSet.contains(item.createUser)) {
                userIdSet.add(item.createUser ?: "")
            }
            val record = LanvaRex()
            record.location = item
            resultList.add(record)
        }

        val disasterListMap = hashMapOf<String?, Contact>()

        localList?.forEach { item ->
            if (!TextUtils.isEmpty(item.speciesId) && !speciesIdSet.contains(item.speciesId)) {
                speciesIdSet.add(item.speciesId ?: "")
            }
            if (!existUuidList.contains(item.uuid)) {
                val record = LanvaRex()
                record.location = item
                resultList.add(record)
                if (!userIdSet.contains(item.createUser)) {
                    userIdSet.add(item.createUser ?: "")
                }
            }
        }

        // The whole second list, duplicates included, is written to the local table with false as
        // the flag, unlike submitRecord, which passes true.
        repo.saveNaturalDisasterRecords(DrmRecordMapper.toNaturalDisasterTableList(localList), false)

        val userMap = hashMapOf<String?, Contact>()
        // Creator contacts for all collected user ids are fetched in one query and indexed by
        // contacts_id.
        repo.getContactsWithRealName(userIdSet, null)?.forEach { userMap[it.contacts_id] = it }

        System.currentTimeMillis()
        val diseaseListMap = hashMapOf<String?, SpeciesUiModel>()
        if (speciesIdSet.isNotEmpty()) {
        }

        resultList.forEach {
            val collectorId = it.location?.createUser ?: ""
            // A creator missing from the map leaves task null.
            it.task = userMap[collectorId]
            val speciesId = it.location?.speciesId ?: ""
            if (speciesId.isNotEmpty()) {
                // Species info is fetched per record, one query each, using the collection id for
                // that record's specificPopulation, and only the first result is kept.
                repo.getSpeciesList(listOf(speciesId), CollectionPresets.getCollectionV2(null, it.location?.specificPopulation)?.id)?.firstOrNull()?.let { disease ->
                    it.diseaseInfo = disease
                }
            }

        }
        return resultList
    }
}
