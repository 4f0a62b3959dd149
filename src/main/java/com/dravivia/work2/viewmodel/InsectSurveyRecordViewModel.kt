/*
 * Loads, shows, saves and soft-deletes insect survey records for a screen, and publishes each
 * result through one-shot live events or, for single records, through an optional callback. List
 * loading either pages through the local store or combines locally cached records with one remote
 * page through buildRecordVos. buildRecordVos also writes the remote page back to the local store
 * and attaches sample site, creator and species data. fetchRecord prepares a blank template for a
 * new record, or looks up an existing one locally first and then on the server through
 * fetchRecordByUuid. Every result reaches its LiveData through postValue, so any thread may
 * deliver it.
 */
package com.dravivia.work2.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.config.TimeoutConfig
import app.repository.DataRepository
import app.species.SpeciesUiModel
import app.survey.InsectSurveyRecordAdapterData
import app.survey.InsectSurveyRecordListData
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.InsectSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.InsectSurveyRecordDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveyPlot
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveyRecord
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Inherits the model and loadSampleSite from InsectSurveySampleSiteViewModel; each private event
 * is posted only by this class, and the public getters hand the same instances to observers.
 */
class InsectSurveyRecordViewModel(application: BaseApplication, model: DataRepository) :
    InsectSurveySampleSiteViewModel(application, model) {

    /**
     * Carries one list page together with whether another page can be requested.
     */
    private val pageResult = SingleLiveEvent<InsectSurveyRecordListData>()
    val pageResultLive: SingleLiveEvent<InsectSurveyRecordListData>
        get() = pageResult

    private val recordDetailSource = SingleLiveEvent<InsectSurveyRecordAdapterData>()
    val recordDetailLive: SingleLiveEvent<InsectSurveyRecordAdapterData>
        get() = recordDetailSource

    /**
     * Receives the DTO exactly as passed to submitRecord, not the converted table row.
     */
    private val savedRecordSource = SingleLiveEvent<InsectSurveyRecordDTO>()
    val savedRecordLive: SingleLiveEvent<InsectSurveyRecordDTO>
        get() = savedRecordSource

    private val deletedRecordSource = SingleLiveEvent<InsectSurveyRecordDTO>()
    val deletedRecordLive: SingleLiveEvent<InsectSurveyRecordDTO>
        get() = deletedRecordSource

    /**
     * Publishes one page to pageResultLive; online mode combines local records with a remote page,
     * and offline mode pages through local records only.
     */
    fun loadRecordList(page: Int, pageSize: Int, plotUuid: String?, online: Boolean) {
        if (online) {
            // Unsynced local records are shown on the first remote page only; later pages merge
            // them to skip remote records already shown, then drop them.
            val cacheList = model.findLocalRecords(1, Int.MAX_VALUE, plotUuid, 1, 0)
            // The local query above runs synchronously on the caller's thread before this request
            // is subscribed.
            model.getInsectSurveyRecordPage(model.getSessionSecret(), model.getSessionSecret(), page, pageSize, plotUuid)
                .compose(RxSchedulers.applyIoIoTransformer())
                .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<InsectSurveyRecordDTO>>>() {
                    override fun onSuccess(data: BaseBean<RecordsPageBean<InsectSurveyRecordDTO>>) {
                        if (data.ok()) {
                            val result = data.data
                            // buildRecordVos puts every cached record ahead of the remote ones, so
                            // dropping cacheList.size items removes exactly the local block; for
                            // example, with 3 cached records page 2 keeps only the remote records
                            // whose uuid matches no cached one.
                            val list = buildRecordVos(cacheList, result?.dataList).let { if (page > 1) it.drop(cacheList?.size ?: 0) else it }
                            val hasMore = data.data?.hasNextPage() ?: false
                            pageResult.postValue(InsectSurveyRecordListData(list, hasMore))
                        } else {
                            // A non-ok response still shows the cached records on page 1 and
                            // reports no further pages.
                            val list = buildRecordVos(if (page > 1) null else cacheList, null)
                            pageResult.postValue(InsectSurveyRecordListData(list, false))
                        }
                    }

                    override fun onFailed(msg: String?, code: Int?) {
                        // On a failed request page 1 falls back to the cached records with hasMore
                        // false, while a later page yields an empty list with hasMore true.
                        val list = buildRecordVos(if (page > 1) null else cacheList, null)
                        pageResult.postValue(InsectSurveyRecordListData(list, page > 1))
                    }
                })
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                val list = model.findLocalRecords(page, pageSize, plotUuid, null, 0)
                val vos = buildRecordVos(list, null)
                // A full page counts as a sign of more data: pageSize 20 with 20 rows gives true,
                // so the next call may return an empty page, while 19 rows gives false.
                val hasMore = (list?.size ?: 0) >= pageSize
                pageResult.postValue(InsectSurveyRecordListData(vos, hasMore))
            }
        }
    }

    /**
     * When callBack is given it alone receives the result and recordDetailLive is not posted; an
     * empty uuid yields a new-record template instead of a lookup.
     */
    fun fetchRecord(uuid: String?, siteUuid: String, callBack: ((InsectSurveyRecordAdapterData?) -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val vo = InsectSurveyRecordAdapterData(null)
            if (TextUtils.isEmpty(uuid)) {
                // New record: prefill the code prefix and the next sequence number
                val stat = model.nextRecordCodeForSite(siteUuid)
                val contact = model.findDefaultEntry()
                // A non-empty prefix on the default contact takes precedence over the user code
                // from the site statistics.
                vo.label = if (TextUtils.isEmpty(contact?.recordCodePrefix ?: "")) stat.userCode else (contact?.recordCodePrefix ?: "")
                // The suggested sequence number is maxCode + 1, capped at
                // TimeoutConfig.timeout; for example, maxCode 4 gives 5 unless the cap is 4
                // or lower.
                vo.quantity = if (stat.maxCode >= TimeoutConfig.timeout) TimeoutConfig.timeout else stat.maxCode + 1
                if (callBack != null) {
                    callBack(vo)
                    return@launch
                }
                recordDetailSource.postValue(vo)
                return@launch
            }
            // Looks up the record locally by its uuid; a miss falls through to the server.
            val plot = model.findSiteByUuid(uuid ?: "")
            if (plot != null) {
                // Species is looked up only when the record carries a species id; otherwise it
                // stays null.
                val species = if (!TextUtils.isEmpty(plot.speciesId)) {
                    model.listByFilter(listOf(plot.speciesId!!), null)?.firstOrNull()
                } else {
                    null
                }
                val record = InsectSurveyRecordDTO.toInsectSurveyRecordVo(plot)
                val sampleSiteUuid = plot.plotUuid
                // The locally stored sample site and its creator are used when present.
                val site = model.findPlotByUuid(sampleSiteUuid ?: "")
                if (site != null) {
                    record.fmateV4DataInsectPlotVO = InsectSurveyPlotDTO.toInsectSurveySampleSiteVo(site)
                    val creator = model.findNamedUsers(listOf(site.create_user ?: ""), null)?.firstOrNull()
                    record.insectCreateUser = creator
                }
                if (record.fmateV4DataInsectPlotVO == null) {
                    // Without a local site, loadSampleSite supplies the site and its creator
                    // through its callback, which writes into the same record object.
                    loadSampleSite(
                        sampleSiteUuid ?: "",
                        { sampleSiteVo ->
                            if (sampleSiteVo != null) {
                                record.fmateV4DataInsectPlotVO = sampleSiteVo.vo
                                record.insectCreateUser = sampleSiteVo.createUser
                            }
                        }
                    )
                }
                val userEntity = model.findNamedUsers(listOf(plot.create_user ?: ""), null)?.firstOrNull()
                // The last argument is true here and false for server-loaded records; the second
                // is true when the row's sync flag is 1.
                val fmateEntity = InsectSurveyRecordAdapterData(record, plot.sync == 1, userEntity, species, true)
                if (callBack != null) {
                    callBack(fmateEntity)
                    return@launch
                }
                recordDetailSource.postValue(fmateEntity)
            } else {
                // Not cached locally: load the record from the server
                fetchRecordByUuid(uuid ?: "", callback = { remoteVo ->
                    if (remoteVo == null) {
                        // null is forwarded unchanged, so observers must handle a missing record.
                        if (callBack != null) {
                            callBack(null)
                        } else {
                            recordDetailSource.postValue(null)
                        }
                    } else {
                        val species = if (!TextUtils.isEmpty(remoteVo.speciesId)) {
                            model.listByFilter(listOf(remoteVo.speciesId!!), null)?.firstOrNull()
                        } else {
                            null
                        }
                        // The creator of the attached sample site is resolved only when the server
                        // sent a site.
                        if (remoteVo.fmateV4DataInsectPlotVO != null) {
                            val creator = model.findNamedUsers(listOf(remoteVo.fmateV4DataInsectPlotVO?.createUser ?: ""), null)?.firstOrNull()
                            remoteVo.insectCreateUser = creator
                        }
                        val userEntity = model.findNamedUsers(listOf(remoteVo.createUser ?: ""), null)?.firstOrNull()
                        val fmateEntity = InsectSurveyRecordAdapterData(remoteVo, remoteVo.sync == 1, userEntity, species, false)
                        if (callBack != null) {
                            callBack(fmateEntity)
                        } else {
                            recordDetailSource.postValue(fmateEntity)
                        }
                    }
                })
            }
        }
    }

    /**
     * Reports null without any request when recordUuid is empty; non-ok and failed responses are
     * also reported as null, so the caller cannot tell these cases apart.
     */
    private fun fetchRecordByUuid(recordUuid: String, callback: ((InsectSurveyRecordDTO?) -> Unit)?) {
        if (TextUtils.isEmpty(recordUuid)) {
            callback?.invoke(null)
            return
        }
        model.queryInsectSurveyRecord(model.getSessionSecret(), model.getSessionSecret(), recordUuid)
            .compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<InsectSurveyRecordDTO>>() {
                override fun onSuccess(data: BaseBean<InsectSurveyRecordDTO>) {
                    if (data.ok()) {
                        callback?.invoke(data.data)
                    } else {
                        callback?.invoke(null)
                    }
                }

                override fun onFailed(msg: String?, code: Int?) {
                    callback?.invoke(null)
                }
            })
    }

    /**
     * Stores the record through saveItems with the flag true, then echoes the input DTO to
     * savedRecordLive.
     */
    fun submitRecord(vo: InsectSurveyRecordDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            val pojo = InsectSurveyRecordDTO.toTable(vo)
            model.saveItems(listOf(pojo), true)
            savedRecordSource.postValue(vo)
        }
    }

    /**
     * A null argument is ignored and nothing is posted.
     */
    fun deleteRecord(pojoBean: InsectSurveyRecordDTO?) {
        if (pojoBean != null) {
            viewModelScope.launch(Dispatchers.IO) {
                // Soft delete, marked for sync
                val bean = InsectSurveyRecordDTO.toTable(pojoBean)
                // is_deleted and sync are both set to 1 and the update time and user are stamped
                // before saving; sync 1 is the same value that buildRecordVos and fetchRecord read
                // as true.
                bean.is_deleted = 1
                bean.sync = 1
                bean.update_time = DateTimeUtils.getNowDateTime()
                bean.update_user = UserCache.userId
                model.saveItems(listOf(bean), true)
                // Observers receive the original DTO, not the modified row.
                deletedRecordSource.postValue(pojoBean)
            }
        }
    }

    // Merges local records with remote ones (remote duplicates of local uuids are skipped)
    // and fills in sample site, creator and species.
    private fun buildRecordVos(cacheList: List<InsectSurveyRecord>?, remoteList: List<InsectSurveyRecordDTO>?): List<InsectSurveyRecordAdapterData> {
        // Plain lists act as ordered sets: each id is added once after a contains check, so the
        // queries below receive each species, site and user only once.
        val list = mutableListOf<InsectSurveyRecordAdapterData>()
        val localUuids = mutableListOf<String>()
        val userIds = mutableListOf<String>()
        val speciesIds = mutableListOf<String>()
        val sampleSiteUuids = mutableListOf<String>()
        if (cacheList != null) {
            for (pojo in cacheList) {
                if (!TextUtils.isEmpty(pojo.speciesId) && !speciesIds.contains(pojo.speciesId)) {
                    speciesIds.add(pojo.speciesId ?: "")
                }
                // A null plotUuid is collected as an empty string.
                val sampleSiteUuid = pojo.plotUuid ?: ""
                if (!sampleSiteUuids.contains(sampleSiteUuid)) {
                    sampleSiteUuids.add(pojo.plotUuid ?: "")
                }
                val uuid = pojo.uuid ?: ""
                localUuids.add(uuid)
                if (!userIds.contains(pojo.create_user)) {
                    userIds.add(pojo.create_user ?: "")
                }
                // Creator and species are left null here and filled in by the final pass.
                list.add(InsectSurveyRecordAdapterData(InsectSurveyRecordDTO.toInsectSurveyRecordVo(pojo), pojo.sync == 1, null))
            }
        }
        val sampleSiteDataMap = mutableMapOf<String?, InsectSurveyPlot>()
        // One query fetches the sample sites for all local records; only local records get a site
        // from this map, and remote records keep whatever site their DTO carried.
        val sampleSiteList = model.findFishSurveys(1, Int.MAX_VALUE, sampleSiteUuids, null, null, null)
        if (sampleSiteList != null) {
            for (site in sampleSiteList) {
                sampleSiteDataMap[site.uuid] = site
            }
        }
        list.forEach { vo ->
            val siteUuid = vo.vo?.plotUuid
            sampleSiteDataMap[siteUuid]?.let { site ->
                vo.vo?.fmateV4DataInsectPlotVO = InsectSurveyPlotDTO.toInsectSurveySampleSiteVo(site)
            }
        }
        // Remote species ids are collected even for records skipped as duplicates of local uuids,
        // while their creators are collected only for records that are kept.
        if (remoteList != null) {
            for (remote in remoteList) {
                if (!TextUtils.isEmpty(remote.speciesId) && !speciesIds.contains(remote.speciesId)) {
                    speciesIds.add(remote.speciesId ?: "")
                }
                if (!localUuids.contains(remote.uuid)) {
                    list.add(InsectSurveyRecordAdapterData(remote, false, null))
                    if (!userIds.contains(remote.createUser)) {
                        userIds.add(remote.createUser ?: "")
                    }
                }
            }
        }
        // The whole remote page, duplicates of local uuids included, is written to the local store
        // with the flag false.
        model.saveItems(InsectSurveyRecordDTO.toTables(remoteList), false)
        val userMap = mutableMapOf<String?, Contact>()
        if (userIds.isNotEmpty()) {
            val userList = model.findNamedUsers(userIds, null)
            if (userList != null) {
                for (user in userList) {
                    userMap[user.contacts_id] = user
                }
            }
        }
        val distinctSpecies = mutableMapOf<String?, SpeciesUiModel>()
        if (speciesIds.isNotEmpty()) {
            val speciesList = model.listByFilter(speciesIds, null)
            if (speciesList != null) {
                // distinctBy keeps the first entry for each speciesId.
                val uniqueList = speciesList.distinctBy { it.speciesId }
                for (species in uniqueList) {
                    distinctSpecies[species.speciesId] = species
                }
            }
        }
        // Each item's creator and species are replaced from the maps, so an id with no match
        // becomes null, and a null id is looked up as an empty string; for example, two local
        // records and one remote record that share species A need one species query, and all three
        // get the same object.
        list.forEach { item ->
            item.createUser = userMap[item.vo?.createUser ?: ""]
            item.species = distinctSpecies[item.vo?.speciesId ?: ""]
        }
        return list
    }
}
