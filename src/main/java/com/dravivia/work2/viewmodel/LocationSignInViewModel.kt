/*
 * Backs the location sign-in screens. Most public methods run their work on Dispatchers.IO or an
 * Rx chain against DataRepository, and publish the result through one SingleLiveEvent field, so
 * callers observe that field instead of getting a return value. Record lists merge local rows with
 * a paged network query, dropping network rows whose uuid is already local, and the fetched
 * network rows are written back to the database during the merge. Saves and soft deletes write
 * rows as unsynced, then call SyncUploadManager. The private dictCache is shared: getDictDatas
 * fills it with one code's items, while findDictItem and mergeSignInRecords load site event types
 * into it only when it is empty.
 */
package com.dravivia.work2.viewmodel

import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.remote.SignPointApi
import app.repository.DataRepository
import app.survey.LocSignRecordAdapterVO
import app.survey.LocSignRecordListVO
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.LocSignRecordDTO
import com.elranix.lib_base.data.bean.DTO.LocSignReviewRecordDTO
import com.elranix.lib_base.data.bean.Gps
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.LocSignInRecord
import com.elranix.lib_base.data.ormlite_db.table.LocSignInReviewRecord
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.GeoPointParser
import com.elranix.lib_base.util.CoordinateFormatter as LocationUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.work2.ui.LocSignRecordFilter as LocSignFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import patrol.model.PatrolMapUiModel

/**
 * Every lookup and write goes through the repository, reachable here as model, except sign-point
 * queries, which use SignPointApi from ServiceRegistry.
 */
class LocationSignInViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    //定位打卡相关
    //数据字典集合
    val dictItems = SingleLiveEvent<List<SystemDict?>?>()
    /**
     * Receives the raw result of getDictDatas, including null. dictItems above is filled by
     * getDictVerifyItems from a different repository query.
     */
    val dictDataList = SingleLiveEvent<List<SystemDict>?>()

    //联系人
    val contactList = SingleLiveEvent<List<Contact>?>()

    //定位打卡列表
    val signInPage = SingleLiveEvent<LocSignRecordListVO?>()

    //当前定位打卡记录
    val recordItem = SingleLiveEvent<LocSignRecordAdapterVO?>()
    /**
     * Posted by delSignInRecord with whether the soft-delete save succeeded.
     */
    val deleteResult = SingleLiveEvent<Boolean>()

    //保存定位打卡
    val saveRecord = SingleLiveEvent<LocSignRecordDTO?>()

    //当前定位打卡签到点
    val pointList = SingleLiveEvent<List<PatrolMapUiModel>>()

    //所有签到点
    val signPoints = SingleLiveEvent<List<PatrolMapUiModel>>()
    /**
     * Event-type lookup list shared by getDictDatas, findDictItem and mergeSignInRecords. It is
     * never cleared here, so once getDictDatas stores one code's items, event types are resolved
     * against those items rather than the site event types.
     */
    private val dictCache = ObservableField<List<SystemDict>>()

    /**
     * Returns each sign point whose fence contains the position. The point's buffer string is read
     * as a radius and compared with the distanceBetween result from its parsed centre. Points with
     * an empty buffer or an unparsable centre are skipped. Example: buffer "50" with a distance of
     * 42 keeps the point, and 58 drops it. A buffer that is not an integer makes toInt throw.
     */
    private suspend fun calculateLocInSignPoint(model: Gps): List<PatrolMapUiModel> {
        val points: MutableList<PatrolMapUiModel> = ArrayList()
        //计算当前签到点围栏
        for (point in ServiceRegistry.requireService(SignPointApi::class.java).getSignPoints()) {
            val buffer = point.buffer
            if (!TextUtils.isEmpty(buffer)) {
                val radius = buffer!!.toInt()
                val center = GeoPointParser.parseSimplePoint(point.json)

                //如果在围栏内，则加入结果
                if (center != null && LocationUtils.distanceBetween(
                        model.lat, model.lng, center.latitude, center.longitude
                    ) <= radius
                ) {
                    points.add(point)
                }
            }
        }
        return points
    }

    /**
     * Soft delete: the row is kept but flagged deleted and unsynced, stamped with the current user
     * and time, and saved. The conversion result is asserted non-null, so a failed conversion ends
     * the coroutine before anything is posted.
     */
    fun delSignInRecord(dto: LocSignRecordDTO) {
        viewModelScope.launch(Dispatchers.IO) {
            val table = LocSignRecordDTO.toTable(dto)!!
            //0-未删除，1-已删除
            table.is_deleted = 1
            //  0:已同步，1：未同步
            table.sync = 1
            table.update_user = UserCache.userId
            table.update_time = DateTimeUtils.getNowDateTime()
            val result = model.saveSpecimenList(listOf(table), true)
            if (result) {
                // Upload is forced only when the save reports success, but the result is posted
                // either way.
                SyncUploadManager.forceCheckUpload()
            }
            deleteResult.postValue(result)
        }
    }

    fun getContacts() {
        viewModelScope.launch(Dispatchers.IO) {
            // Both filters are null here; mergeSignInRecords and getSignInRecord pass a user-id
            // list to the same query to fetch only those users.
            val items = model.findNamedUsers(null, null)
            contactList.postValue(items)
        }
    }

    /**
     *根据数据字典类型获取数据
     * */
    fun getDictDatas(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val datas = model.queryByCodeAndKey(code, "-1")
            // A null result is still posted but leaves dictCache unchanged, so the previous cache
            // stays in use.
            if (datas != null) {
                dictCache.set(datas)
            }
            dictDataList.postValue(datas)
        }
    }

    /**
     * 根据数据字典类型获取字典项
     * */
    fun getDictVerifyItems(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val items = model.findLocalProjects(code)
            dictItems.postValue(items)
        }
    }

    /**
     * If the cache is empty it is loaded with the site event types. If getDictDatas already filled
     * it with one code's items, only those are searched.
     */
    private fun findDictItem(id: String?): SystemDict? {
        // A cache miss runs a database query, so this must be called off the main thread, as
        // getSignInRecord does from its IO coroutine.
        if (dictCache.get() == null || dictCache.get()!!.isEmpty()) {
            dictCache.set(
                model.queryByCodeAndKey(
                    SystemDict.DIC_CODE_PATROL_SITE_EVENT_TYPE,
                    "-1"
                )
            )
        }
        val cache = dictCache.get()
        if (cache != null) {
            val iterator: Iterator<SystemDict?> = cache.iterator()
            while (iterator.hasNext()) {
                val dict = iterator.next()
                if (id == dict!!.dic_key) {
                    return dict
                }
            }
        }
        return null
    }

    /**
     * Null uuids loads every sign point, otherwise only the listed ones. A null result posts
     * nothing, so observers keep their last value.
     */
    fun getSignInPoints(uuids: List<String>? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val api = ServiceRegistry.requireService(SignPointApi::class.java)
            val points = if (uuids == null) api.getSignPoints() else api.getSignPoints(uuids)
            points?.let { signPoints.postValue(it) }
        }
    }

    /**
     * Builds the detail view for one record. It loads the local row by uuid and posts its sign
     * points to pointList. It then loads review records by pcId, fetches the creator and all
     * reviewers in one contact query, and posts an adapter VO that also carries the event-type
     * dictionary entry. A missing row posts null and stops.
     */
    fun getSignInRecord(uuid: String, isPc: Boolean) {
        var dtoTemp: LocSignRecordDTO? = null
        viewModelScope.launch(Dispatchers.IO) {
            val temp = dtoTemp
            val item = if (temp != null) LocSignRecordDTO.toTable(temp) else model.findSiteByUuid2(uuid)
            if (item == null) {
                recordItem.postValue(null)
                return@launch
            }
            val signPointId = item.signPointId
            if (signPointId != null) {
                // signPointId holds comma-separated sign-point uuids; for example, "a,b" queries
                // points a and b.
                val uuids = signPointId.split(",")
                val points =
                    ServiceRegistry.requireService(SignPointApi::class.java).getSignPoints(uuids)
                points?.let { pointList.postValue(it) }
            }
            // Review rows are linked through pcId; a null pcId queries with an empty string.
            val items = model.findBySignRecordId(item.pcId ?: "")
            val reviewDtos = LocSignReviewRecordDTO.toDTOs(items)
            val userIds = ArrayList<String>()
            if (reviewDtos != null) {
                for (dto in reviewDtos) {
                    // Each reviewer is collected once; with the record's creator added below, the
                    // whole set is resolved by a single findNamedUsers call.
                    if (!userIds.contains(dto.createUser)) userIds.add(dto.createUser ?: "")
                }
            }
            if (!userIds.contains(item.create_user)) {
                userIds.add(item.create_user ?: "")
            }
            // Contacts are keyed by contacts_id, so a user with no contact row maps to null.
            val contactMap = HashMap<String?, Contact?>()
            val contactItems = model.findNamedUsers(userIds, null)
            if (contactItems != null) {
                for (contact in contactItems) {
                    contactMap[contact.contacts_id] = contact
                }
            }
            if (reviewDtos != null) {
                for (reviewDto in reviewDtos) {
                    reviewDto.reviewUser = contactMap[reviewDto.createUser]
                }
            }
            // The record is marked unsynced when sync is 1, the same flag value delSignInRecord
            // writes.
            val vo = LocSignRecordAdapterVO(
                LocSignRecordDTO.toDTO(item),
                item.sync == 1,
                contactMap[item.create_user],
                true,
                findDictItem(item.eventType ?: ""),
                reviewDtos
            )
            recordItem.postValue(vo)
        }
    }

    /**
     * Posts one page of records to signInPage. It takes one of three paths: network only, PC local
     * plus network, or local only.
     */
    fun searchSignInRecords(
        isFirstLoad: Boolean, isPc: Boolean,
        pageNum: Int, pageSize: Int, filterParam: LocSignFilter
    ) {
        // The fragment passes isPersonal as isFirstLoad: team records come from the network only,
        // and local records are merged only into the personal list.
        if (!isFirstLoad) {
            requestSignInRecords(
                pageNum,
                pageSize,
                filterParam,
            ) { resultModel, errorMsg ->
                var hasMore = pageNum > 1
                val data = resultModel?.data
                if (data != null) {
                    hasMore = data.hasNextPage()
                }
                val datas = resultModel?.data?.dataList
                // With no local rows to compare, every network row is shown, and the merge also
                // saves them locally.
                val vo = mergeSignInRecords(null, datas)
                signInPage.postValue(LocSignRecordListVO(vo, hasMore))
            }
            return
        }
        // The personal list always adds the current user to the recorder filter. This changes the
        // caller's filter object, so later pages requested with the same filter keep that user.
        if (!filterParam.recorderUserId.contains(UserCache.userId)) {
            filterParam.recorderUserId.add(UserCache.userId)
        }
        //PC端，第一次加载时，从本地加载巡查记录
        if (isPc) {
            // Online, every matching local record is read in one page of Int.MAX_VALUE rows. Only
            // page 1 shows them; later pages merge them to skip network rows already shown, then
            // drop them.
            val table = model.listFilteredSites(
                1, Int.MAX_VALUE, 1,
                0, filterParam.startDate?.time, filterParam.endDate?.time, filterParam.signTypes,
                CommonUtils.getDicKeys(filterParam.eventTypes), filterParam.recorderUserId, filterParam.signSites,
                filterParam.reviewStates
            )
            //PC端从本地加载巡查记录后，从网络获取巡查记录
            requestSignInRecords(
                pageNum,
                pageSize,
                filterParam,
            ) { resultModel, errorMsg ->
                var hasMore = pageNum > 1
                val data = resultModel?.data
                if (data != null) {
                    hasMore = data.hasNextPage()
                }
                val datas = resultModel?.data?.dataList
                // Example on page 2: with 4 local rows and 10 network rows, 3 of which share local
                // uuids, the merge yields 4 + 7 items. Dropping 4 leaves the 7 network-only rows,
                // because local rows always come first.
                val vo = mergeSignInRecords(table?.filterNotNull(), datas).let { if (pageNum > 1) it.drop(table?.filterNotNull()?.size ?: 0) else it }
                signInPage.postValue(LocSignRecordListVO(vo, hasMore))
            }
        } else {
            // Unlike the other paths, this one pages inside the database and does not switch to
            // Dispatchers.IO, so the query and the merge run on the calling thread.
            val items = model.listFilteredSites(
                pageNum, pageSize, null,
                0, filterParam.startDate?.time, filterParam.endDate?.time,
                filterParam.signTypes, CommonUtils.getDicKeys(filterParam.eventTypes),
                filterParam.recorderUserId, filterParam.signSites, filterParam.reviewStates
            )

            val vo = mergeSignInRecords(items?.filterNotNull())
            // hasMore is inferred: a full page, such as 20 rows for pageSize 20, assumes more
            // rows, while 19 ends the list.
            val hasMore = items != null && items.size >= pageSize
            signInPage.postValue(LocSignRecordListVO(vo, hasMore))
        }
    }

    /**
     *请求网络定位打卡数据
     * */
    fun requestSignInRecords(
        pageNum: Int, pageSize: Int, filterParam: LocSignFilter,
        callback: (BaseBean<RecordsPageBean<LocSignRecordDTO>>?, String?) -> Unit
    ) {
        val sessionSecret = model.getSessionSecret()
        val pubSecret = model.getSessionSecret()
        // Each empty filter list is sent as null, and non-empty lists are joined with commas.
        // Event types go through joinDicKeys instead of joinStrings.
        val call = model.queryLocSignRecordPage(
            sessionSecret,
            pubSecret,
            pageNum,
            pageSize,
            filterParam.endDate?.time,
            filterParam.startDate?.time,
            if (filterParam.signTypes.isEmpty()) null else CommonUtils.joinStrings(
                filterParam.signTypes,
                ","
            ),
            if (filterParam.eventTypes.isEmpty()) null else CommonUtils.joinDicKeys(
                filterParam.eventTypes,
                ","
            ),
            if (filterParam.recorderUserId.isEmpty()) null else CommonUtils.joinStrings(
                filterParam.recorderUserId,
                ","
            ),
            if (filterParam.signSites.isEmpty()) null else CommonUtils.joinStrings(
                filterParam.signSites,
                ","
            ),
            if (filterParam.reviewStates.isEmpty()) null else CommonUtils.joinStrings(
                filterParam.reviewStates,
                ","
            )
        )
        // The callback is invoked from this observer, so callers publish with postValue, which
        // accepts values from any thread.
        call.compose(RxSchedulerUtil.applyIoIoTransformer()).subscribe(object :
            ApiObserver<BaseBean<RecordsPageBean<LocSignRecordDTO>>>() {
            override fun onSuccess(t: BaseBean<RecordsPageBean<LocSignRecordDTO>>) {
                // On success, the server message is passed as the second argument; on failure, the
                // response is null and the error text is passed instead.
                callback.invoke(t, t.msg)
            }

            override fun onFailed(error: String?, code: Int?) {
                callback.invoke(null, error)
            }
        })
    }

    /**
     * Posts the sign points whose fence contains loc, possibly an empty list. It uses the same
     * pointList event that getSignInRecord uses for a record's points.
     */
    fun locInSignPoint(loc: Gps) {
        viewModelScope.launch(Dispatchers.IO) {
            val points = calculateLocInSignPoint(loc)
            points.let { pointList.postValue(it) }
        }
    }

    /**
     * Saves the record, then any review records. Upload is forced only if the record save
     * succeeds, but dto is posted to saveRecord whatever the result.
     */
    fun saveOrUpdateSignInRecord(dto: LocSignRecordDTO, reviewDtos: List<LocSignReviewRecordDTO>?) {
        viewModelScope.launch(Dispatchers.IO) {
            val table = LocSignRecordDTO.toTable(dto)!!
            val result = model.saveSpecimenList(mutableListOf(table), true)
            if (reviewDtos != null) {
                model.saveSurveyItems(LocSignReviewRecordDTO.toTables(reviewDtos), true)
            }
            if (result) {
                SyncUploadManager.forceCheckUpload()
            }
            saveRecord.postValue(dto)
        }
    }

    /**
     * 将网络请求的数据和本地数据库数据进行合并，注意排重
     *
     * @param dbData  本地数据
     * @param netData 网络请求的数据
     */
    private fun mergeSignInRecords(
        dbData: List<LocSignInRecord>? = null,
        netData: List<LocSignRecordDTO>? = null
    ): List<LocSignRecordAdapterVO> {
        // Local rows come first, followed by network rows whose uuid is not among them. The PC
        // branch of searchSignInRecords relies on this order when it drops the local rows.
        var resultDatas: MutableList<LocSignRecordAdapterVO> = ArrayList()

        //本地数据库记录的uuid，用于排重
        val dbIds = ArrayList<String>()

        //当前页面请求的用户，用于统一获取用户头像、用户昵称
        val userIds = ArrayList<String>()
        if (dictCache.get() == null || dictCache.get()!!.isEmpty()) {
            dictCache.set(
                model.queryByCodeAndKey(
                    SystemDict.DIC_CODE_PATROL_SITE_EVENT_TYPE,
                    "-1"
                )
            )
        }
        // Each row's eventType is resolved by looking up its dic_key in this map; if two entries
        // share a dic_key, the later one wins.
        val dictMap = HashMap<String, SystemDict?>()
        val cache = dictCache.get()
        if (cache != null) {
            val iterator: Iterator<SystemDict?> = cache.iterator()
            while (iterator.hasNext()) {
                val dict = iterator.next()
                dictMap[dict!!.dic_key ?: ""] = dict
            }
        }
        if (dbData != null) {
            for (record in dbData) {
                // A null uuid is stored as an empty string, so a network row whose uuid is empty
                // is treated as a duplicate.
                dbIds.add(record.uuid ?: "")
                if (!userIds.contains(record.create_user)) {
                    userIds.add(record.create_user ?: "")
                }
                resultDatas.add(
                    LocSignRecordAdapterVO(
                        LocSignRecordDTO.toDTO(record),
                        record.sync == 1,
                        null
                    )
                )
            }
        }
        // Review records are gathered from every network row, including those skipped as
        // duplicates, so their reviews are still saved.
        val reviewRecords: MutableList<LocSignInReviewRecord> = ArrayList()
        if (netData != null) {
            for (dto in netData) {
                val reviewRecordVOS = dto.reviewRecordVOS
                if (reviewRecordVOS != null) {
                    for (item in reviewRecordVOS) {
                        //每条打卡记录可能有多条审核记录
                        val table = LocSignReviewRecordDTO.toTable(item)!!
                        reviewRecords.add(table)
                    }
                }
                // For a uuid present both locally and in the response, the local version is shown
                // and the network version is not added.
                if (!dbIds.contains(dto.uuid)) {
                    resultDatas.add(LocSignRecordAdapterVO(dto, false, null))
                    if (!userIds.contains(dto.createUser)) {
                        userIds.add(dto.createUser ?: "")
                    }
                }
            }
        }
        //搜索记录数据，合并后进行数据库更新，保证数据库和请求的服务器数据一致
        model.saveSpecimenList(LocSignRecordDTO.toTables(netData), false)
        // All network rows, duplicates included, were saved just above with the false flag; their
        // review rows are saved here with true.
        model.saveSurveyItems(reviewRecords, true)

        //统一请求头像、昵称数据，减少数据库IO操作
        val contactMap = HashMap<String?, Contact?>()
        val contactItems = model.findNamedUsers(userIds, null)
        if (contactItems != null) {
            for (contact in contactItems) {
                contactMap[contact.contacts_id] = contact
            }
        }
        // Creator contacts and dictionary entries are attached in place, so local and network
        // items are resolved the same way, and an unknown user or key yields null.
        val finalResult = resultDatas
        for (adapterVO in finalResult) {
            adapterVO.createUser = contactMap[adapterVO.vo.createUser ?: ""]
            adapterVO.eventType = dictMap[adapterVO.vo.eventType ?: ""]
        }
        return finalResult
    }
}
