/*
 * Loads, creates, edits and soft-deletes fish survey specimen records for a plot, combining local
 * database rows with pages fetched from the server. Results go out through single-shot LiveData
 * events, always with postValue, because the work runs on Dispatchers.IO or inside Rx observer
 * callbacks. Both list sources go through buildSpecimenList, which merges local and server rows,
 * writes the server rows back locally, and attaches plot, creator and species details. Single
 * records are read from the local table first, with the server as fallback. Saving and deleting
 * both go through model.saveItemList.
 */
package com.dravivia.work2.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.collection.CollectionRepository
import app.config.TimeoutConfig
import app.repository.DataRepository
import app.species.SpeciesUiModel
import app.survey.FishSurveySpecimenAdapterData
import app.survey.FishSurveySpecimenListData
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.FishSurveyPlotDTO
import com.elranix.lib_base.data.bean.DTO.FishSurveySpecimenDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.FishSurveyPlot
import com.elranix.lib_base.data.ormlite_db.table.FishSurveySpecimen
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.util.DateTimeUtils as DateUtil
import com.elranix.lib_base.util.RxSchedulerUtil as RxSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FishSurveySpecimenViewModel(application: BaseApplication, model: DataRepository) : FishSurveyPlotViewModel(application, model) {
    /**
     * Each outcome of getFishSurveySpecimenList posts one value: a page of adapter items plus a
     * has-more flag.
     */
    val specimenListLiveData = SingleLiveEvent<FishSurveySpecimenListData>()
    /**
     * Carries one specimen for the form. Null means the uuid was found neither locally nor on the
     * server. It is used when getFishSurveySpecimen gets no callback, and always for a new
     * specimen.
     */
    val specimenAdapterLiveData = SingleLiveEvent<FishSurveySpecimenAdapterData?>()
    /**
     * Both this event and deleteLiveData echo the DTO passed in, and are posted only after the
     * local write has returned.
     */
    val submitLiveData = SingleLiveEvent<FishSurveySpecimenDTO>()
    val deleteLiveData = SingleLiveEvent<FishSurveySpecimenDTO>()

    fun getFishSurveySpecimenList(currentPage: Int, pageSize: Int, plotUuid: String?, online: Boolean) {
        // Offline mode reads one page from the local source. Has-more is inferred from a full
        // page: with pageSize 20, a return of 20 rows assumes another page exists, while 19 ends
        // paging.
        if (!online){
            viewModelScope.launch(Dispatchers.IO) {
                val list = model.localSource.getFishSurveySpecimenList(currentPage, pageSize, plotUuid, null, 0)
                specimenListLiveData.postValue(FishSurveySpecimenListData(buildSpecimenList(list, null), (list?.count() ?: 0) >= pageSize))
            }
            return
        }

        // Local rows are read once, before the request. Only page 1 shows them; later pages merge
        // them to skip server rows already shown, then drop them.
        val localList = model.listPagedDevices(1, Int.MAX_VALUE, plotUuid, 1, 0)
        // pageList is what gets shown when the server gives no usable page: the local rows on page
        // 1, and nothing on later pages.
        val pageList = if (currentPage == 1) localList else null
        model.getFishSurveySpecimenPage(model.getSessionSecret(), model.getSessionSecret(), currentPage, pageSize, plotUuid)
            .compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<FishSurveySpecimenDTO>>>(){
                override fun onSuccess(t: BaseBean<RecordsPageBean<FishSurveySpecimenDTO>>) {
                    if (t.ok()){
                        // Local rows always come first in the built list, so later pages drop
                        // them. For example, local [A, B] and a server page 2 of [B, C] build [A,
                        // B, C], and dropping 2 items leaves [C].
                        specimenListLiveData.postValue(FishSurveySpecimenListData(buildSpecimenList(localList, t.data?.dataList).let { if (currentPage > 1) it.drop(localList?.size ?: 0) else it }, t.data?.hasNextPage() ?: false))
                    }else{
                        // The server answered but not ok. Only page 1's local rows are shown, and
                        // paging stops.
                        specimenListLiveData.postValue(FishSurveySpecimenListData(buildSpecimenList(pageList, null), false))
                    }
                }

                override fun onFailed(msg: String?, code: Int?) {
                    // The request failed. Page 1 shows its local rows and stops paging. Later
                    // pages post an empty list with has-more left true, because currentPage > 1.
                    specimenListLiveData.postValue(FishSurveySpecimenListData(buildSpecimenList(pageList, null), currentPage > 1))
                }
            })
    }

    /**
     * Resolves one specimen from the server. The callback gets null for an empty uuid (no request
     * is sent), for a not-ok response, or for a failed request. Otherwise it gets the response
     * data, which may itself be null.
     */
    private fun fetchSpecimenByUuid(uuid: String, callBack: ((FishSurveySpecimenDTO?) -> Unit)?){
        if (TextUtils.isEmpty(uuid)){
            callBack?.invoke(null)
            return
        }
        model.getFishSurveySpecimen(model.getSessionSecret(), model.getSessionSecret(), uuid)
            .compose(RxSchedulers.applyIoIoTransformer())
            .subscribe(object : ApiObserver<BaseBean<FishSurveySpecimenDTO>>(){
                override fun onSuccess(t: BaseBean<FishSurveySpecimenDTO>) {
                    if (t.ok()){
                        callBack?.invoke(t.data)
                    }else{
                        callBack?.invoke(null)
                    }
                }

                override fun onFailed(msg: String?, code: Int?) {
                    callBack?.invoke(null)
                }
            })
    }

    fun submitFishSurveySpecimenVo(vo: FishSurveySpecimenDTO){
        viewModelScope.launch(Dispatchers.IO) {
            // The true flag here is also used by the deletion, whereas rows cached from the server
            // are saved with false.
            model.saveItemList(listOf(FishSurveySpecimenDTO.toTable(vo)), true)
            submitLiveData.postValue(vo)
        }
    }

    fun delFishSurveySpecimen(vo: FishSurveySpecimenDTO?){
        if (vo == null) return

        viewModelScope.launch(Dispatchers.IO) {
            // 标记删除，等待同步
            val data = FishSurveySpecimenDTO.toTable(vo)
            // The row is kept and flagged rather than removed. sync = 1 is the same value that
            // buildSpecimenList and getFishSurveySpecimen read as pending.
            data.is_deleted = 1
            data.sync = 1
            data.update_time = DateUtil.getNowDateTime()
            data.update_user = UserCache.getUserId()
            model.saveItemList(listOf(data), true)
            deleteLiveData.postValue(vo)
        }
    }

    /**
     * Builds adapter items in a fixed order: every local row first, then the server rows whose
     * uuid is not among the local ones. So a local copy always wins over its server copy, and
     * getFishSurveySpecimenList relies on this order when it drops the leading local items.
     */
    private fun buildSpecimenList(localList: List<FishSurveySpecimen>?, dtoList: List<FishSurveySpecimenDTO>?): List<FishSurveySpecimenAdapterData> {
        val result = ArrayList<FishSurveySpecimenAdapterData>()
        val userCodeList = ArrayList<String>()
        val speciesCodeList = ArrayList<String>()
        val uuidList = ArrayList<String>()
        val plotUuidList = ArrayList<String>()

        // 本地缓存数据
        localList?.forEach {
            // Lookup keys are gathered while items are built. Empty species ids are skipped, and
            // null plot uuids are keyed as an empty string.
            if (!TextUtils.isEmpty(it.speciesId) && !speciesCodeList.contains(it.speciesId)){
                speciesCodeList.add(it.speciesId ?: "")
            }
            if (!plotUuidList.contains(it.plotUuid ?: "")){
                plotUuidList.add(it.plotUuid ?: "")
            }

            // Every local uuid is recorded, without deduplication, so server duplicates can be
            // skipped below.
            uuidList.add(it.uuid ?: "")
            if (!userCodeList.contains(it.create_user)){
                userCodeList.add(it.create_user ?: "")
            }

            // sync == 1 marks the row as pending. formLocal = true tags items that come from the
            // local table.
            val data = FishSurveySpecimenAdapterData(FishSurveySpecimenDTO.toFishSurveySpecimenVo(it), it.sync == 1, null, formLocal = true)
            result.add(data)
        }

        // Plot details are attached only to local items. Server items keep whatever fishCaptureVO
        // they arrived with.
        val plotMap = HashMap<String?, FishSurveyPlot>()
        if (plotUuidList.isNotEmpty()){
            model.queryFishSurveys(1, Int.MAX_VALUE, plotUuidList, null, null, null)?.forEach {
                plotMap[it.uuid] = it
            }
        }

        result.forEach { item ->
            val plot = plotMap[item.specimen?.plotUuid]
            if (plot != null){
                item.specimen?.fishCaptureVO = FishSurveyPlotDTO.toFishSurveyPlotVo(plot)
            }
        }

        // 刚刚申请的数据
        dtoList?.forEach {
            // Species ids are gathered from every server row, including rows skipped below as
            // duplicates. Creator codes are gathered only for rows that are added.
            if (!TextUtils.isEmpty(it.speciesId) && !speciesCodeList.contains(it.speciesId)) {
                speciesCodeList.add(it.speciesId ?: "")
            }

            if (!uuidList.contains(it.uuid)){
                val data = FishSurveySpecimenAdapterData(it, false, null)
                result.add(data)

                if (!userCodeList.contains(it.createUser)){
                    userCodeList.add(it.createUser ?: "")
                }
            }
        }

        // 保存到本地数据库
        model.saveItemList(FishSurveySpecimenDTO.toTables(dtoList), false)

        // 查找user
        val userMap = HashMap<String?, Contact>()
        if (userCodeList.isNotEmpty()){
            model.findNamedUsers(userCodeList, null)?.forEach {
                userMap[it.contacts_id] = it
            }
        }

        // 查找species
        val speciesMap = HashMap<String?, SpeciesUiModel>()
        if (speciesCodeList.isNotEmpty()){
            // distinctBy keeps the first model for each species id, so the map holds exactly one
            // entry per id.
            val list = model.listByFilter(speciesCodeList, CollectionRepository.getFishCollection().id)?.distinctBy { it.speciesId }
            list?.forEach {
                speciesMap[it.speciesId] = it
            }
        }

        result.forEach {
            // Null creator or species ids look up the empty-string key.
            it.createUser = userMap[it.specimen?.createUser ?: ""]
            it.species = speciesMap[it.specimen?.speciesId ?: ""]
        }

        return result
    }

    /**
     * Fills the form for one specimen. An empty uuid starts a new record. Otherwise the local
     * table is tried first and the server second. For existing records a given callback replaces
     * the LiveData, while the new-record path always posts.
     */
    fun getFishSurveySpecimen(uuid: String?, plotUuid: String, callBack: ((FishSurveySpecimenAdapterData?) -> Unit)? = null){
        viewModelScope.launch(Dispatchers.IO) {
            val specimenUiModel = FishSurveySpecimenAdapterData(null)

            if (TextUtils.isEmpty(uuid)){
                // 新增标本：生成下一个记录编号
                val codeCache = model.generateSpecimenCode(plotUuid)

                val contactEntity = model.findDefaultEntry()
                val prefix = contactEntity?.recordCodePrefix ?: ""
                // The default entry's prefix takes precedence. An empty or missing prefix falls
                // back to codeCache.userCode.
                specimenUiModel.remark = if (TextUtils.isEmpty(prefix)) codeCache.userCode else prefix
                // quantity is the number after the highest code so far, capped at
                // TimeoutConfig.instance.timeout. For example, maxCode 4 gives 5, and once maxCode
                // reaches the cap the value stays at the cap.
                specimenUiModel.quantity = if (codeCache.maxCode >= TimeoutConfig.instance.timeout){
                    TimeoutConfig.instance.timeout
                }else{
                    codeCache.maxCode + 1
                }

                specimenAdapterLiveData.postValue(specimenUiModel)

            } else {
                val data = model.findItemByUuid(uuid ?: "")
                if (data != null){
                    val specimenDto = FishSurveySpecimenDTO.toFishSurveySpecimenVo(data)

                    var speciesUiModel: SpeciesUiModel? = null
                    if (!TextUtils.isEmpty(data.speciesId)) {
                        speciesUiModel = model.listByFilter(listOf(data.speciesId ?: ""), CollectionRepository.getFishCollection().id)?.firstOrNull()
                    }

                    // The plot is looked up locally by the row's plotUuid. When it is found, the
                    // plot's creator is resolved as well.
                    val fishCapture = model.findRecordByUuid(data.plotUuid ?: "")
                    if (fishCapture != null){
                        specimenDto.fishCaptureVO = FishSurveyPlotDTO.toFishSurveyPlotVo(fishCapture)
                        val fishCaptureCreateUser = model.findNamedUsers(listOf(fishCapture.create_user ?: ""), null)?.firstOrNull()
                        specimenDto.fishCaptureCreateUser = fishCaptureCreateUser
                    }

                    if (specimenDto.fishCaptureVO == null){
                        // This is reached only when no local plot exists. The callback writes into
                        // the same specimenDto object that the adapter data below wraps.
                        getFishSurveyPlot(data.plotUuid ?: ""){
                            if (it != null){
                                specimenDto.fishCaptureVO = it.record
                                specimenDto.fishCaptureCreateUser = it.createUser
                            }
                        }
                    }

                    val createUser = model.findNamedUsers(listOf(data.create_user ?: ""), null)?.firstOrNull()
                    // The final true marks the item as loaded from the local table. The pending
                    // state comes from sync == 1, as in buildSpecimenList.
                    val specimenAdapterData = FishSurveySpecimenAdapterData(specimenDto, data.sync == 1, createUser, speciesUiModel, true)

                    if (callBack != null){
                        callBack.invoke(specimenAdapterData)
                    }else{
                        specimenAdapterLiveData.postValue(specimenAdapterData)
                    }

                }else{
                    // The record is not in the local table, so the server is asked. This lambda
                    // runs from the Rx observer rather than from this coroutine.
                    fetchSpecimenByUuid(uuid ?: ""){ specimenDto ->
                        if (specimenDto == null){
                            if (callBack != null){
                                callBack.invoke(null)
                            }else{
                                specimenAdapterLiveData.postValue(null)
                            }
                            // A null result is delivered once, through the same
                            // callback-or-LiveData choice, and nothing else runs.
                            return@fetchSpecimenByUuid
                        }

                        var speciesUiModel: SpeciesUiModel? = null
                        if (!TextUtils.isEmpty(specimenDto.speciesId)){
                            speciesUiModel = model.listByFilter(listOf(specimenDto.speciesId ?: ""), CollectionRepository.getFishCollection().id)?.firstOrNull()
                        }

                        val fishCaptureVO = specimenDto.fishCaptureVO
                        if (fishCaptureVO != null){
                            specimenDto.fishCaptureCreateUser = model.findNamedUsers(listOf(specimenDto.createUser ?: ""), null)?.firstOrNull()
                        }

                        val createUser = model.findNamedUsers(listOf(specimenDto.createUser ?: ""), null)?.firstOrNull()
                        // false marks the item as loaded from the server. Unlike rows merged in
                        // buildSpecimenList, it is not written to the local table here.
                        val specimenAdapterData = FishSurveySpecimenAdapterData(specimenDto, specimenDto.sync == 1, createUser, speciesUiModel, false)

                        if (callBack != null){
                            callBack.invoke(specimenAdapterData)
                        }else{
                            specimenAdapterLiveData.postValue(specimenAdapterData)
                        }
                    }
                }
            }
        }
    }
}
