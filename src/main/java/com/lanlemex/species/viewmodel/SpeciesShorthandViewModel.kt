/*
 * Loads, deletes and submits species shorthand records for several screens, running each database
 * call in a viewModelScope coroutine on Dispatchers.IO and posting the results into
 * SingleLiveEvent fields exposed through the *Live properties. Record pages come from
 * queryRecords, which wraps RecordDao().pageByCriteria. Species and contact details are then
 * fetched in one batch per page from the DataRepository and joined to rows by sp_id and
 * create_user. Form definitions come from the ItemDao taken from ServiceRegistry and are matched
 * to records by form_id. Writes go through ShorthandRepository.saveRecords, and a successful
 * submit then calls SyncUploadManager.forceCheckUpload.
 */
package com.lanlemex.species.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.db.ContactsEntity
import com.elranix.lib_base.data.ormlite_db.table.BaseEntity
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRecord
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.EntityConverter
import com.elranix.lib_base.util.FormUtil
import com.elranix.lib_base.util.RecordUtils
import com.lanlemex.species.adapter.SpeciesShorthandItem
import com.dravivia.base.service.ServiceRegistry
import app.form.SpShorthandRecordOrForm
import app.form.model.FormUiModel
import app.remote.ItemDao
import app.repository.DataRepository
import app.species.SpeciesUiModel
import app.dao.RecordDao
import com.dravivia.base.repo.ShorthandRepository
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Species, contacts and single records by uuid are read through the DataRepository held as model,
 * while paged and child-record queries create a new RecordDao per call.
 */
class SpeciesShorthandViewModel(
    application: BaseApplication,
    model: DataRepository
) : BaseViewModel<DataRepository>(application, model) {

    /**
     * Filled by loadSpeciesShorthandMyRecords. The next fields are filled by
     * loadSpeciesShorthandMyApplys and loadSpeciesShorthandMyAuths, and contacts is filled by
     * queryAllUser.
     */
    private val myRecords = SingleLiveEvent<List<SpeciesShorthandItem>>()
    private val myApplys = SingleLiveEvent<List<SpeciesShorthandItem>>()
    private val myAuths = SingleLiveEvent<List<SpeciesShorthandItem>>()
    private val contacts = SingleLiveEvent<List<Contact>>()

    /**
     * Built on first use. Every save in this class goes through this one instance.
     */
    private val shorthandRepo by lazy { ShorthandRepository() }

    /** 本地物种速记记录分页查询（按时间、创建人、鉴定申请、状态、删除标记过滤）; sync is the DAO's identification flag (if_iden) */
    private fun queryRecords(
        page: Int,
        pageSize: Int,
        startTime: Date? = null,
        endTime: Date? = null,
        create_user: String? = null,
        status: Int? = null,
        sync: Int? = null,
        del_flag: Int? = null
    ): List<SpeciesShorthandRecord>? =
        RecordDao().pageByCriteria(page, pageSize, startTime, endTime, create_user, sync, status, del_flag, null)


    /**
     * This sets is_deleted = 1, sync = 1 and a new update_time on the record with this
     * uuid and on the record found by its puuid. A null uuid becomes an empty string for both
     * lookups.
     */
    fun delSpeciesShorthandRecord(record: SpeciesShorthandRecord?) {
        if (record != null) {
            viewModelScope.launch(Dispatchers.IO) {
                // Each lookup is saved on its own, so the change to the first record is kept even
                // when the puuid lookup finds nothing.
                model.findRecordByUuid3(record?.uuid.orEmpty())?.let {
                    it.is_deleted = 1
                    it.sync = 1
                    it.update_time = DateUtil.getNowDateTime()
                    shorthandRepo.saveRecords(listOf(it))
                }
                // The puuid lookup uses this record's uuid and yields a single record or null, so
                // at most one such record is marked per call.
                model.findByPuuid(record?.uuid.orEmpty())?.let {
                    it.is_deleted = 1
                    it.sync = 1
                    it.update_time = DateUtil.getNowDateTime()
                    shorthandRepo.saveRecords(listOf(it))
                }
            }
        }
    }

    /**
     * Written by getSpeciesShorthandRecordOrFormsDraft and getSpeciesShorthandRecordOrForms
     * respectively.
     */
    private val draftRecordOrForms = SingleLiveEvent<List<SpShorthandRecordOrForm>>()
    private val recordOrForms = SingleLiveEvent<List<SpShorthandRecordOrForm>>()

    /**
     * Builds one entry per species id with a form and no record. Species rows are grouped by
     * speciesId into lists of collectionId, findByFilter picks a form_id for each group, and all
     * forms are then fetched in one ItemDao call.
     */
    fun getSpeciesShorthandRecordOrForms(spIds: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            val forms = mutableListOf<SpShorthandRecordOrForm>()
            val spes = model.listByFilter(spIds, null)
            val spesMap = mutableMapOf<String, ArrayList<String>>()
            spes?.forEach {
                var list = spesMap[it.speciesId]
                if (list == null) {
                    list = ArrayList()
                    spesMap[it.speciesId] = list
                }
                // A null collectionId is kept as an empty string, so every row adds to its group.
                // For example, rows (A, c1), (A, null) and (B, c2) give A -> [c1, ""] and B ->
                // [c2].
                list.add(it.collectionId ?: "")
            }

            val spMap = HashMap<String, String>()

            val formIds = mutableListOf<String?>()
            // A species for which findByFilter returns null gets no spMap entry.
            spesMap.forEach { key, value ->
                val sf = model.findByFilter(key, value)
                sf?.let {
                    spMap[key] = sf.form_id ?: ""
                    formIds.add(sf.form_id ?: "")
                }
            }
            val itemDao = ServiceRegistry.requireService(ItemDao::class.java)
            // Null form_ids were already turned into empty strings, so filterNotNull here only
            // narrows the list type to List<String>.
            val _forms = itemDao.getFormsByIds(formIds.filterNotNull())

            spes?.let {
                // one entry per species
                val set = hashSetOf<String>()
                // HashSet.add returns false for an id already seen, so the filter keeps the first
                // row of each speciesId in listByFilter order.
                it.filter {
                    set.add(it.speciesId)
                }.forEach { species ->
                    val form = _forms?.lastOrNull {
                        spMap[species.speciesId] == it.formId
                    }
                    val recordOrForm = SpShorthandRecordOrForm(form, null)
                    recordOrForm.species = species
                    forms.add(recordOrForm)
                }
            }
            recordOrForms.postValue(forms)
        }
    }

    /**
     * Loads drafts: records with status 3, del_flag 0 and type RECORD, each with its children from
     * listByPuuid(uuid, 3). Species are then attached by sp_id and forms by form_id.
     */
    fun getSpeciesShorthandRecordOrFormsDraft() {
        viewModelScope.launch(Dispatchers.IO) {

            // Page 1 with Int.MAX_VALUE as the page size reads all matches in one query.
            val records = queryRecords(1, Int.MAX_VALUE, status = 3, del_flag = 0)
                ?.filter { it.type == "RECORD" }

            val formIds = mutableListOf<String?>()
            val spIds = mutableListOf<String>()
            val result = mutableListOf<SpShorthandRecordOrForm>()
            records?.forEach { record ->
                val sroe = SpShorthandRecordOrForm(null, record)
                // Children are fetched with one query per record. Their form_ids join the same
                // list, so a single ItemDao call returns the forms for both parents and children.
                sroe.subRecords = RecordDao().listByPuuid(record.uuid.orEmpty(), 3)
                sroe.subRecords?.forEach {
                    formIds.add(it.form_id)
                }
                spIds.add(record.sp_id)
                formIds.add(record.form_id)
                result.add(sroe)
            }

            val spes = model.listByFilter(spIds, null)
            val itemDao = ServiceRegistry.requireService(ItemDao::class.java)
            val forms = itemDao.getFormsByIds(formIds.filterNotNull())
            // For each draft, the form whose formId equals the record's form_id becomes from.
            // Every other fetched form goes into fromList, where submit later looks up child forms
            // by form_id.
            result.forEach {
                // If several species share the same sp_id, the last one assigned wins.
                spes?.forEach { species ->
                    if (it.record?.sp_id == species.speciesId) {
                        it.species = species
                    }
                }
                val others = mutableListOf<FormUiModel>()
                forms?.forEach { form ->
                    if (it.record?.form_id == form.formId) {
                        it.from = form
                    } else {
                        others.add(form)
                    }
                }
                it.fromList = others
            }
            draftRecordOrForms.postValue(result)
        }
    }

    /**
     * Runs on the caller's thread, unlike the loaders. It passes 3 as the second argument, the
     * same value used for drafts and for submission.
     */
    fun getSubRecords(puuid: String) = RecordDao().listByPuuid(puuid, 3)

    /**
     * Also runs on the caller's thread, reading through the repository rather than through
     * RecordDao.
     */
    fun getRecordByUuid(uuid: String): SpeciesShorthandRecord? = model.findRecordByUuid3(uuid)

    /**
     * These are the private event objects themselves, not copies, so observers see every post made
     * to the fields.
     */
    val contactsLive = contacts
    val myRecordsLive = myRecords
    val myApplysLive = myApplys
    val myAuthsLive = myAuths
    val recordOrFormsLive = recordOrForms
    val draftRecordOrFormsLive = draftRecordOrForms
    private val submitResult = SingleLiveEvent<Boolean>()
    val submitResultLive = submitResult


    /**
     * Loads one page of the current user's records with sync = 1 and del_flag 0. Each row is then
     * joined to its species and creator through two batch lookups rather than one lookup per row.
     */
    fun loadSpeciesShorthandMyApplys(
        refresh: Boolean,
        currentPage: Int,
        pageSize: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val b = System.currentTimeMillis()
            val result = mutableListOf<SpeciesShorthandItem>()
            val records = queryRecords(
                currentPage,
                pageSize,
                create_user = UserCache.getUserId(),
                sync = 1,
                del_flag = 0
            )

            val contactsIds = mutableListOf<String>()
            val speciesIds = mutableListOf<String>()

            records?.forEach {
                it.create_user?.let { userId -> contactsIds.add(userId) }
                speciesIds.add(it.sp_id)

                // Each row starts with an empty third argument. Its contactsEntity and
                // speciesEntity are filled in by the join below.
                val item = SpeciesShorthandItem(1, it, "")
                result.add(item)
            }


            val spesMap = HashMap<String?, SpeciesUiModel>()
            // An empty page skips the species query; the contacts query below is skipped the same
            // way.
            if (speciesIds.isNotEmpty()) {
                model.listByFilter(speciesIds, null)
                    ?.forEach {
                        spesMap[it.speciesId] = it
                    }
            }

            val contactMap = HashMap<String?, ContactsEntity>()
            if (contactsIds.isNotEmpty()) {
                model.findNamedUsers(contactsIds, null)?.forEach {
                    // The !! throws if the converter returns null, which ends this coroutine
                    // before myApplys is posted.
                    contactMap[it.contacts_id] = EntityConverter.toContactsEntity(it)!!
                }
            }

            // A row whose create_user or sp_id has no match is left with a null entity.
            result.forEach {
                it.record?.let { record ->
                    it.contactsEntity = contactMap[record.create_user]
                    it.speciesEntity = spesMap[record.sp_id]
                }
            }
            // Logs the elapsed milliseconds of the whole load at error level.
            Log.e(tag, "==loadSpeciesShorthandMyApplys===${System.currentTimeMillis() - b}")
            myApplys.postValue(result)
        }
    }

    /**
     * Lists one page of other users' records. The create_user filter runs after paging, so a page
     * can hold fewer than pageSize rows.
     */
    fun loadSpeciesShorthandMyAuths(
        refresh: Boolean,
        currentPage: Int,
        pageSize: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The applications for identification (if_iden = 1) of the other users of the tenant.
            val records = queryRecords(currentPage, pageSize, sync = 1, del_flag = 0)
                ?.filter { it.create_user != UserCache.getUserId() }

            val spesMap = HashMap<String?, SpeciesUiModel>()
            // A null or empty result gives an empty id list, which skips the species query.
            val speciesIds = records?.map { it.sp_id }.orEmpty()
            if (speciesIds.isNotEmpty()) {
                model.listByFilter(speciesIds, null)
                    ?.forEach {
                        spesMap[it.speciesId] = it
                    }
            }

            // The list's rows show the item's name: the species'.
            val result = mutableListOf<SpeciesShorthandItem>()
            records?.forEach {
                val item = SpeciesShorthandItem(1, it, spesMap[it.sp_id]?.nameCn.orEmpty())
                item.speciesEntity = spesMap[it.sp_id]
                result.add(item)
            }
            myAuths.postValue(result)
        }
    }

    /**
     * Works like the applies loader, but it limits the current user's records to the span from the
     * month start to the month end of startDate, and it applies no sync filter.
     */
    fun loadSpeciesShorthandMyRecords(
        refresh: Boolean,
        currentPage: Int,
        pageSize: Int,
        startDate: Date
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val b = System.currentTimeMillis()
            val records = queryRecords(
                currentPage,
                pageSize,
                DateUtil.getMonthStart(startDate),
                DateUtil.getMonthEnd(startDate),
                UserCache.getUserId(),
                del_flag = 0
            )

            val result = mutableListOf<SpeciesShorthandItem>()
            val contactsIds = mutableListOf<String>()
            val speciesIds = mutableListOf<String>()

            records?.forEach {
                it.create_user?.let { userId -> contactsIds.add(userId) }

                speciesIds.add(it.sp_id)

                val item = SpeciesShorthandItem(1, it, "")
                result.add(item)
            }

            val spesMap = HashMap<String?, SpeciesUiModel>()
            if (speciesIds.isNotEmpty()) {
                model.listByFilter(speciesIds, null)
                    ?.forEach {
                        spesMap[it.speciesId] = it
                    }
            }

            val contactMap = HashMap<String?, ContactsEntity>()
            if (contactsIds.isNotEmpty()) {
                model.findNamedUsers(contactsIds, null)?.forEach {
                    contactMap[it.contacts_id] = EntityConverter.toContactsEntity(it)!!
                }
            }
            result.forEach {
                it.record?.let { record ->
                    it.contactsEntity = contactMap[record.create_user]
                    it.speciesEntity = spesMap[record.sp_id]
                }
            }
            Log.e(tag, "==loadSpeciesShorthandMyRecords===${System.currentTimeMillis() - b}")
            myRecords.postValue(result)
        }
    }

    /**
     * Passes null for both filters and posts the result as returned, even when it is null.
     */
    fun queryAllUser() {
        viewModelScope.launch(Dispatchers.IO) {
            contacts.postValue(model.findNamedUsers(null, null))
        }
    }


    /**
     * Saves on the caller's thread and returns true if saveRecords returns. An exception from
     * saveRecords propagates to the caller instead.
     */
    fun saveRecord(recordEntity: SpeciesShorthandRecord): Boolean {
        shorthandRepo.saveRecords(listOf(recordEntity))
        return true
    }

    /**
     * Works in two passes. First every entry is validated, and the whole submit stops at the first
     * failure with nothing saved. Only when all entries pass are the records and their children
     * set to sync = 1 and status = 1 and saved together.
     */
    fun submitSpeciesShorthandRecord(spShorthandRecordOrForms: List<SpShorthandRecordOrForm>) {
        viewModelScope.launch(Dispatchers.IO) {
            spShorthandRecordOrForms?.forEach {
                val from = it.from
                val record = it.record
                // An entry needs both a form and a record. If either is missing, a toast with the
                // species name is shown and the submit fails.
                if (!(from == null || record == null)) {
                    // The record is converted to field data by RecordUtils and checked against the
                    // fields parsed from its form.
                    val detailByte =
                        RecordUtils.fromRecordTable(record)
                    val validate = FormUtil.validateRecord(
                        FormUtil.parseFieldsFromItem(from),
                        detailByte
                    )
                    if (!validate) {
                        submitResult.postValue(false)
                        return@launch
                    }
                    // Each child is checked against the fromList form that has its form_id. A
                    // child with no such form skips validation.
                    it.subRecords?.forEach { r ->
                        val f = it.fromList?.lastOrNull {
                            return@lastOrNull it.formId == r.form_id
                        }
                        if (f != null) {
                            val db = RecordUtils.fromRecordTable(r)
                            val b = FormUtil.validateRecord(
                                FormUtil.parseFieldsFromItem(f),
                                db
                            )
                            if (!b) {
                                submitResult.postValue(false)
                                return@launch
                            }
                        }
                    }
                } else {
                    ToastUtils.showLong("${it.species?.nameCn}：未填写")
                    submitResult.postValue(false)
                    return@launch
                }
            }

            val rRecords = mutableListOf<SpeciesShorthandRecord>()
            spShorthandRecordOrForms?.forEach {
                it.record?.let { r ->
                    r.sync = 1
                    r.status = 1
                    // Children are re-read from the database rather than taken from subRecords.
                    // They get a new update_time, while the parent record keeps its own.
                    RecordDao().listByPuuid(r.uuid.orEmpty(), 3)?.forEach { item ->
                        item.sync = 1
                        item.status = 1
                        item.update_time = DateUtil.getNowDateTime()
                        Log.e(
                            tag,
                            "=========type=${item.type} ===========puuid=${item.puuid}"
                        )
                        rRecords.add(item)
                    }
                    // Each parent is added after its children, and all of them are written by the
                    // single saveRecords call below.
                    rRecords.add(r)
                }
            }

            shorthandRepo.saveRecords(rRecords)

            // Starts the upload check only after the save has returned.
            SyncUploadManager.forceCheckUpload()

            // Reached only when every entry passed validation. Each failure above posts false and
            // returns early.
            submitResult.postValue(true)
        }
    }
}
