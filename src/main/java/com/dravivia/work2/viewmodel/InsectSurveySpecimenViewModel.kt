/*
 * Backs the insect-survey specimen screens: it prepares a new specimen or loads an existing one
 * for display, pages the specimen list, saves specimens and soft-deletes them. Results reach the
 * UI through four event sources, each private and exposed by a getter, and are posted from IO
 * coroutines or Rx callbacks with postValue. Detail and list data come from the local database
 * first, then from the server through model calls that take the session secret. buildSpecimenItems
 * is the shared assembly step: local rows first, then unseen remote rows, with plots, species and
 * creator contacts joined in by batch lookups.
 */
package com.dravivia.work2.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.collection.CollectionRepository
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.InsectSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.InsectSurveySpecimenDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveyPlot
import com.elranix.lib_base.data.ormlite_db.table.InsectSurveySpecimen
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import app.config.TimeoutConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.repository.DataRepository
import app.species.SpeciesUiModel
import app.survey.InsectSurveySpecimenAdapterData
import app.survey.InsectSurveySpecimenListData

/**
 * loadSampleSite, called below as a fallback for a missing plot, is not declared in this class.
 */
class InsectSurveySpecimenViewModel(application: BaseApplication, model: DataRepository) : InsectSurveySampleSiteViewModel(application, model) {
    private val pageResultSource = SingleLiveEvent<InsectSurveySpecimenListData>()
    val pageResultLiveData: SingleLiveEvent<InsectSurveySpecimenListData>
        get() = pageResultSource

    /**
     * Receives the new-record template, a found specimen, or null when the server lookup yields
     * nothing, unless loadSpecimenDetail was given a callback.
     */
    private val detailSource = SingleLiveEvent<InsectSurveySpecimenAdapterData>()
    val detailLiveData: SingleLiveEvent<InsectSurveySpecimenAdapterData>
        get() = detailSource
    /**
     * Receives the same DTO that submitSpecimen was given, only after the local save has returned.
     */
    private val submitSource = SingleLiveEvent<InsectSurveySpecimenDTO>()
    val saveResultLiveData: SingleLiveEvent<InsectSurveySpecimenDTO>
        get() = submitSource

    private val deleteSource = SingleLiveEvent<InsectSurveySpecimenDTO>()
    val deleteResultLiveData: SingleLiveEvent<InsectSurveySpecimenDTO>
        get() = deleteSource

    /**
     * An empty or null uuid means a new specimen: a template with a label and the next number is
     * built. Otherwise the local database is tried first and the server second. A callback
     * replaces posting only on the lookup paths; the new-record template is always posted to
     * detailSource.
     */
    fun loadSpecimenDetail(uuid: String?, siteUuid: String, callBack: ((InsectSurveySpecimenAdapterData?) -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            // The template carries no DTO; only label and quantity are filled.
            val vo = InsectSurveySpecimenAdapterData(null)
            if (TextUtils.isEmpty(uuid)) {
                val code = model.nextSpecimenCode(siteUuid)
                val contactEntity = model.findDefaultEntry()
                var prefix = ""
                if (contactEntity != null) {
                    prefix = contactEntity.recordCodePrefix ?: ""
                }
                // A contact prefix wins over the generated code: with prefix "AB" the label is
                // "AB" and code.userCode is not used.
                if (TextUtils.isEmpty(prefix)) {
                    vo.label = code.userCode
                } else {
                    vo.label = prefix
                }
                val max = code.maxCode
                // The next number is capped at TimeoutConfig.timeout: with maxCode 41 and
                // a larger cap this gives 42, and once maxCode reaches the cap the cap itself is
                // returned.
                vo.quantity = if (max >= TimeoutConfig.timeout) TimeoutConfig.timeout else code.maxCode + 1
                detailSource.postValue(vo)
            } else {
                // uuid cannot be null here, since TextUtils.isEmpty treats null as empty, so the
                // fallback only satisfies the type.
                val entity = model.findSpecimenByUuid(uuid ?: "")
                if (entity != null) {
                    var species: SpeciesUiModel? = null
                    if (!TextUtils.isEmpty(entity.speciesId)) {
                        // Species are looked up in the insect collection by this one id, and only
                        // the first match is kept.
                        val speciesList = model.listByFilter(listOf(entity.speciesId!!), CollectionRepository.getInsectCollection().id)
                        if (speciesList != null) {
                            species = speciesList.firstOrNull()
                        }
                    }
                    val dto = InsectSurveySpecimenDTO.toInsectSurveySpecimenVo(entity)
                    val plotEntity = model.findPlotByUuid(entity.plotUuid ?: "")
                    if (plotEntity != null) {
                        dto.fmateV4DataInsectPlotVO = InsectSurveyPlotDTO.toInsectSurveySampleSiteVo(plotEntity)
                        val plotCreatContactList = model.findNamedUsers(listOf(plotEntity.create_user ?: ""), null)
                        dto.insectCreateUser = plotCreatContactList?.firstOrNull()
                    }
                    // adapterData is built straight after this call, so plot fields set in this
                    // callback reach the result only if loadSampleSite runs the callback before it
                    // returns.
                    if (dto.fmateV4DataInsectPlotVO == null) {
                        loadSampleSite(entity.plotUuid ?: "") {
                            if (it != null) {
                                dto.fmateV4DataInsectPlotVO = it.vo
                                dto.insectCreateUser = it.createUser
                            }
                        }
                    }
                    val createUser = entity.create_user ?: ""
                    val contactList = model.findNamedUsers(listOf(createUser), null)
                    var contact: Contact? = null
                    if (contactList != null) {
                        contact = contactList.firstOrNull()
                    }
                    // The sync flag is true only when the row's sync equals 1, and the final
                    // argument is true for locally found rows and false for server rows.
                    val adapterData = InsectSurveySpecimenAdapterData(dto, entity.sync == 1, contact, species, true)
                    if (callBack != null) {
                        callBack.invoke(adapterData)
                    } else {
                        detailSource.postValue(adapterData)
                    }
                } else {
                    // Reached only when the uuid is not in the local database; a null result from
                    // the server is passed on as null.
                    getSpecimenByUuid(uuid ?: "") {
                        if (it == null) {
                            if (callBack != null) {
                                callBack.invoke(null)
                            } else {
                                detailSource.postValue(null)
                            }
                            return@getSpecimenByUuid
                        }
                        var species: SpeciesUiModel? = null
                        if (!TextUtils.isEmpty(it.speciesId)) {
                            val speciesList = model.listByFilter(listOf(it.speciesId!!), CollectionRepository.getInsectCollection().id)
                            if (speciesList != null) {
                                species = speciesList.firstOrNull()
                            }
                        }
                        // For a server DTO the plot creator is resolved from the embedded plot's
                        // createUser, not from a local plot row.
                        if (it.fmateV4DataInsectPlotVO != null) {
                            val plotCreatContactList = model.findNamedUsers(listOf(it.fmateV4DataInsectPlotVO?.createUser ?: ""), null)
                            it.insectCreateUser = plotCreatContactList?.firstOrNull()
                        }
                        val createUser = it.createUser ?: ""
                        val contactList = model.findNamedUsers(listOf(createUser), null)
                        var contact: Contact? = null
                        if (contactList != null) {
                            contact = contactList.firstOrNull()
                        }
                        val adapterData = InsectSurveySpecimenAdapterData(it, it.sync == 1, contact, species, false)
                        if (callBack != null) {
                            callBack.invoke(adapterData)
                        } else {
                            detailSource.postValue(adapterData)
                        }
                    }
                }
            }
        }
    }

    /**
     * When isLocal is false only the local store is paged. When it is true the server is queried
     * and its rows are merged with the local rows.
     */
    fun fetchSpecimenPage(currentPage: Int, pageSize: Int, plotUuid: String?, isLocal: Boolean) {
        if (!isLocal) {
            viewModelScope.launch(Dispatchers.IO) {
                val localSpecimensList = arrayListOf<InsectSurveySpecimen>()
                val specimenDtoList = model.listSpecimensPage(currentPage, pageSize, plotUuid, null, 0)?.filterNotNull()?.toMutableList()
                val dataList = buildSpecimenItems(specimenDtoList, null)
                // A full page is taken to mean more may follow: with pageSize 20, 20 rows give
                // true and 13 give false. A last page of exactly 20 leads to one more, empty,
                // fetch.
                val hasNext = (specimenDtoList?.size ?: 0) >= pageSize
                pageResultSource.postValue(InsectSurveySpecimenListData(dataList, hasNext))
            }
        } else {
            // The local list is read once, before the request, on the calling thread. Only page 1
            // shows it; later pages merge it to skip server rows already shown, then drop it.
            val localList = model.listSpecimensPage(1, Integer.MAX_VALUE, plotUuid, 1, 0)?.filterNotNull()?.toMutableList()
            model.querySpecimenPage(model.getSessionSecret(), model.getSessionSecret(), currentPage, pageSize, plotUuid, null).compose(RxSchedulers.applyIoIoTransformer()).subscribe(object : ApiObserver<BaseBean<RecordsPageBean<InsectSurveySpecimenDTO>>>() {
                override fun onSuccess(bean: BaseBean<RecordsPageBean<InsectSurveySpecimenDTO>>) {
                    if (bean.ok()) {
                        val pageBean = bean.data
                        // buildSpecimenItems puts local rows first, so dropping their count on
                        // later pages leaves only new server rows. With 3 local rows and 20 server
                        // rows on page 2, one of which shares a local uuid, 22 items are built and
                        // 19 remain.
                        val dataList = buildSpecimenItems(localList, pageBean?.dataList?.toMutableList()).let { if (currentPage > 1) it.drop(localList?.size ?: 0) else it }
                        pageResultSource.postValue(InsectSurveySpecimenListData(dataList, pageBean?.hasNextPage() ?: false))
                    } else {
                        // A response that is not ok is handled like a failure, except that no
                        // further page is reported even after page 1.
                        val dataList = buildSpecimenItems(if (currentPage > 1) null else localList, null)
                        pageResultSource.postValue(InsectSurveySpecimenListData(dataList, false))
                    }
                }

                // On failure page 1 shows only the local rows, and another page is reported
                // whenever this was not the first page.
                override fun onFailed(code: String?, msg: Int?) {
                    val dataList = buildSpecimenItems(if (currentPage > 1) null else localList, null)
                    pageResultSource.postValue(InsectSurveySpecimenListData(dataList, currentPage > 1))
                }
            })

        }
    }


    /**
     * The callback always gets exactly one value: null for an empty uuid (no request is made), for
     * a response that is not ok, or for a failure, and otherwise bean.data.
     */
    private fun getSpecimenByUuid(uuid: String, callBack: ((dto: InsectSurveySpecimenDTO?) -> Unit)?) {
        if (TextUtils.isEmpty(uuid)) {
            if (callBack != null) {
                callBack.invoke(null)
            }
            return
        }
        model.getInsectSurveySpecimen(model.getSessionSecret(), model.getSessionSecret(), uuid).compose(RxSchedulers.applyIoIoTransformer()).subscribe(object : ApiObserver<BaseBean<InsectSurveySpecimenDTO>>() {
            override fun onSuccess(bean: BaseBean<InsectSurveySpecimenDTO>) {
                if (bean.ok()) {
                    if (callBack != null) {
                        callBack.invoke(bean.data)
                    }
                } else {
                    if (callBack != null) {
                        callBack.invoke(null)
                    }
                }
            }

            override fun onFailed(code: String?, msg: Int?) {
                if (callBack != null) {
                    callBack.invoke(null)
                }
            }
        })
    }

    /**
     * The DTO is turned into a table row and saved locally; the posted value is the original DTO,
     * not the row.
     */
    fun submitSpecimen(vo: InsectSurveySpecimenDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            val entity = InsectSurveySpecimenDTO.toTable(vo)
            model.saveLayers(listOf(entity), true)
            submitSource.postValue(vo)
        }
    }
    /**
     * Deletion is soft: the row is rewritten with is_deleted and sync set to 1 and a fresh update
     * time and user, through the same save call as submitSpecimen. A null dto does nothing and
     * posts nothing.
     */
    fun deleteSpecimen(dto: InsectSurveySpecimenDTO?) {
        if (dto != null) {
            viewModelScope.launch(Dispatchers.IO) {
                val entity = InsectSurveySpecimenDTO.toTable(dto)
                entity.is_deleted = 1
                entity.sync = 1
                entity.update_time = DateTimeUtils.getNowDateTime()
                entity.update_user = UserCache.userId
                model.saveLayers(listOf(entity), true)
                deleteSource.postValue(dto)
            }
        }
    }

    // Local entries come first; remote entries are added unless already present locally and are then cached.
    private fun buildSpecimenItems(localList: MutableList<InsectSurveySpecimen>?, remoteList: MutableList<InsectSurveySpecimenDTO>?): MutableList<InsectSurveySpecimenAdapterData> {
        // Ids are gathered while walking the rows so that plots, contacts and species are each
        // fetched with one batch query, not one query per row.
        val dataList = ArrayList<InsectSurveySpecimenAdapterData>()
        val specimenUuidList = arrayListOf<String>()
        val specimenCreateList = arrayListOf<String>()
        val speciesUuidList = arrayListOf<String>()
        val plotUuidList = arrayListOf<String>()
        localList?.forEach { spec ->
            val speciesUuid = spec.speciesId ?: ""
            if (!TextUtils.isEmpty(speciesUuid)) {
                if (!speciesUuidList.contains(speciesUuid)) {
                    speciesUuidList.add(speciesUuid)
                }
            }
            val plotUuid = spec.plotUuid ?: ""
            if (!plotUuidList.contains(plotUuid)) {
                plotUuidList.add(plotUuid)
            }
            val specimenUuid = spec.uuid ?: ""
            // Collects every local uuid so that remote rows with the same uuid can be skipped
            // below.
            specimenUuidList.add(specimenUuid)
            if (!specimenCreateList.contains(spec.create_user)) {
                specimenCreateList.add(spec.create_user ?: "")
            }
            val vo = InsectSurveySpecimenDTO.toInsectSurveySpecimenVo(spec)
            // Local items take their sync flag from the row; the contact and species are filled in
            // by the final pass.
            val item = InsectSurveySpecimenAdapterData(vo, spec.sync == 1, null)
            dataList.add(item)
        }
        val plotMap = hashMapOf<String, InsectSurveyPlot>()
        // Plots are fetched by the collected uuids and keyed by uuid. This runs before remote rows
        // are added, so only local items get a plot here, and remote items keep the plot they came
        // with.
        val plotList = model.findFishSurveys(1, Integer.MAX_VALUE, plotUuidList, null, null, null)
        if (plotList != null) {
            plotList.forEach { plot ->
                plotMap[plot.uuid] = plot
            }
        }
        dataList.forEach { sample ->
            val plotUuid = sample.vo?.plotUuid
            val plot = plotMap[plotUuid]
            if (plot != null) {
                sample.vo?.fmateV4DataInsectPlotVO = InsectSurveyPlotDTO.toInsectSurveySampleSiteVo(plot)

            }
        }
        remoteList?.forEach { spec ->
            val speciesUuid = spec.speciesId ?: ""
            if (!TextUtils.isEmpty(speciesUuid)) {
                if (!speciesUuidList.contains(speciesUuid)) {
                    speciesUuidList.add(speciesUuid)
                }
            }
            // A remote row whose uuid is already local is skipped, so the local version is shown.
            // Its species id was still collected above.
            if (!specimenUuidList.contains(spec.uuid)) {
                val adapterData = InsectSurveySpecimenAdapterData(spec, false, null)
                dataList.add(adapterData)
                if (!specimenCreateList.contains(spec.createUser)) {
                    specimenCreateList.add(spec.createUser ?: "")
                }
            }
        }
        // Every remote row is passed to saveLayers, including those skipped above as already
        // local.
        model.saveLayers(InsectSurveySpecimenDTO.toTables(remoteList), false)

        // Contacts are keyed by contacts_id and matched against each item's createUser.
        val createContactMap = hashMapOf<String, Contact>()
        if (!specimenCreateList.isNullOrEmpty()) {
            val contactList = model.findNamedUsers(specimenCreateList, null)
            if (contactList != null) {
                contactList.forEach {
                    createContactMap[it.contacts_id] = it
                }
            }
        }
        val speciesMap = hashMapOf<String, SpeciesUiModel>()
        if (!speciesUuidList.isNullOrEmpty()) {
            val speciesList = model.listByFilter(speciesUuidList, CollectionRepository.getInsectCollection().id)
            if (speciesList != null) {
                // When the lookup returns several entries for one speciesId, distinctBy keeps the
                // first.
                val distinctSpeciesList = speciesList.distinctBy { it.speciesId }
                distinctSpeciesList.forEach {
                    speciesMap[it.speciesId] = it
                }
            }
        }
        // Sets createUser and species on every item, local or remote; an id with no lookup hit
        // leaves the field null.
        dataList.forEach { spec ->
            val createId = spec.vo?.createUser ?: ""
            spec.createUser = createContactMap[createId]
            val speciesId = spec.vo?.speciesId ?: ""
            spec.species = speciesMap[speciesId]
        }
        return dataList
    }
}
