/*
 * Drives the patrol mission screens. Each remote action (create, save, stop, finish, delete, load
 * events, load ranks) goes through a PatrolMissionRepository call wrapped with the loading
 * transformer. On success it writes the server's answer into local mission, form-relation and
 * event-info rows, then posts a Boolean outcome on the matching single event. The read paths query
 * local repositories on IO coroutines and publish through ObservableField values for binding and
 * SingleLiveEvent values for one-shot observers. The shared missionCreateDto must be filled by the
 * screen before createMission or saveMission is called. checkShiftConflicts is a purely local
 * check over the rows a user is building.
 */
package com.dravivia.patrol.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import model.TaskCalenderData
import app.data.mapper.FormMapper
import app.mission.MissionBean
import app.remote.ItemDao
import app.remote.SignPointApi
import app.repository.DataRepository
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.PatrolMissionCreateDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.PatrolEvenBean
import com.elranix.lib_base.data.bean.PatrolMissionDetailBean
import com.elranix.lib_base.data.bean.StatisticsRankBean
import com.elranix.lib_base.data.bean.UserBean
import com.elranix.lib_base.data.db.FormEntity
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionFormRel2
import com.elranix.lib_base.data.ormlite_db.table.PatrolMissionInfo
import com.elranix.lib_base.data.ormlite_db.table.PatrolShift
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.base.service.ServiceRegistry
import com.dravivia.patrol.adapter.PatrolTaskCreateUserItem
import com.dravivia.patrol.repo.PatrolShiftRepository
import com.dravivia.base.repo.PatrolMissionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

class PatrolTaskViewModel(
    application: BaseApplication,
    model: DataRepository
) : BaseViewModel<DataRepository>(application, model) {

    /**
     * Lazily built on first use. It serves every mission request and every local mission,
     * checkpoint and event read or write in this class.
     */
    private val backupRepo: PatrolMissionRepository by lazy {
        PatrolMissionRepository()
    }
    val missionListEvent: SingleLiveEvent<List<MissionBean>> = SingleLiveEvent()
    val messageEvent: SingleLiveEvent<String> = SingleLiveEvent()
    val missionDetailEvent: SingleLiveEvent<MissionBean> = SingleLiveEvent()
    /**
     * statisticsRankList captures this instance once, at construction. Reassigning this private
     * var later would not reach anyone already observing the public property.
     */
    private var statisticsRanksEvent: SingleLiveEvent<List<StatisticsRankBean>> = SingleLiveEvent()
    val statisticsRankList = statisticsRanksEvent
    /**
     * Holds the same list that loadPatrolEvents posts on patrolEventsEvent, kept here for data
     * binding. Both are set to null on failure.
     */
    val patrolEventsField: ObservableField<List<PatrolEvenBean>> = ObservableField()
    private var patrolEventsEvent: SingleLiveEvent<List<PatrolEvenBean>> = SingleLiveEvent()

    val patrolEventsLiveData = patrolEventsEvent
    val formEntitiesField: ObservableField<List<FormEntity>> = ObservableField()
    private var formEntitiesEvent: SingleLiveEvent<List<FormEntity>> = SingleLiveEvent()
    val formEntitiesLiveData = formEntitiesEvent

    /**
     * Posted true only after createMission or saveMission has persisted the returned detail. It is
     * posted false on any failure or non-ok response, so the exposed loadingEvent carries the
     * outcome of a create or save.
     */
    private var loadingState: SingleLiveEvent<Boolean> = SingleLiveEvent()

    val loadingEvent: SingleLiveEvent<Boolean> = loadingState

    /**
     * Written only by deleteMission: true after the server accepted the delete, false otherwise.
     */
    private var deleteState: SingleLiveEvent<Boolean> = SingleLiveEvent()

    val deleteEvent: SingleLiveEvent<Boolean> = deleteState

    /**
     * Written only by finishMission, with the same true/false meaning as the delete state.
     */
    private var finishState: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val finishEvent: SingleLiveEvent<Boolean> = finishState

    /**
     * Written only by stopMission: true after the server accepted the cancel, false otherwise.
     */
    private var stopState: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val stopEvent: SingleLiveEvent<Boolean> = stopState

    /**
     * Built once, with an empty constructor argument and the cached tenant id. The same instance
     * is sent by both createMission and saveMission, so whatever the screen set on it stays there
     * between calls.
     */
    val missionCreateDto: PatrolMissionCreateDTO by lazy {
        val dto = PatrolMissionCreateDTO("")
        dto.tenantId = UserCache.getTenantId()
        dto
    }

    /**
     * Set by loadAllPatrolShifts and by loadMissionDetail, both from queryDistinctShiftTypes. It
     * falls back to an empty list, never null, on those paths.
     */
    val shiftListField: ObservableField<List<PatrolShift>> = ObservableField()

    /**
     * Shift repository used for calendar records, shifts and distinct shift types.
     */
    private val repositoryTwo: PatrolShiftRepository by lazy {
        PatrolShiftRepository()
    }
    /**
     * Replaced as a whole by loadCalendarTasks on an IO thread, before calendarLoadedEvent is
     * posted.
     */
    var calendarTasksField: ObservableField<TaskCalenderData> = ObservableField()
    private var calendarLoadedState: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val calendarLoadedEvent: SingleLiveEvent<Boolean> = calendarLoadedState
    /**
     * Guards loadMissionDetail against overlapping runs. It is set true before the coroutine
     * starts and cleared as the coroutine's last step.
     */
    private val loadingFlag: ObservableField<Boolean> = ObservableField(false)

    /**
     * Asks the server to cancel the mission. The local row is changed only after an ok answer, so
     * local status follows the server. If no local row exists, true is still posted.
     */
    fun stopMission(missionId: String) {
        backupRepo.cancelMission(missionId)
            .compose(
                RxSchedulerUtil.applyIoIoTransformerWithLoading(
                    this
                )
            )
            .subscribe(object : ApiObserver<BaseBean<Void>>() {
                // Transport or observer failure: a toast is shown and stopEvent gets false. No
                // local change is made.
                public override fun onFailed(error: String?, errorCode: Int?) {
                    showErrorToast("请求失败:" + error)
                    stopState.postValue(false)
                }

                public override fun onSuccess(t: BaseBean<Void>) {
                    val isOk = t.ok()
                    if (isOk) {
                        val f = backupRepo.findMission(missionId)
                        if (f != null) {
                            // Status 2 is written on the local copy and saved back through
                            // persistMissions.
                            f.status = 2
                            backupRepo.persistMissions(listOf(f))
                        }
                        stopState.postValue(true)
                    } else {
                        showErrorToast(t.msg ?: "请求失败")
                        stopState.postValue(false)
                    }
                }
            })
    }

    /**
     * Sends missionCreateDto through createMissionRemote. On an ok answer with data, it first
     * stores the checkpoints and events carried by item, then maps the returned detail into form
     * relations, event infos and one mission row. Finally it posts true on loadingEvent. item may
     * be null; then only the server detail is stored.
     */
    fun createMission(item: MissionBean?) {
        backupRepo.createMissionRemote(missionCreateDto)
            .compose(
                RxSchedulerUtil.applyIoIoTransformerWithLoading(
                    this
                )
            )
            .subscribe(object : ApiObserver<BaseBean<PatrolMissionDetailBean>>() {
                public override fun onFailed(error: String?, errorCode: Int?) {
                    showErrorToast("请求失败:" + error)
                    loadingState.postValue(false)
                }

                public override fun onSuccess(resp: BaseBean<PatrolMissionDetailBean>) {
                    if (resp.ok()) {
                        // Each list is saved only when item and that list are both non-null. The
                        // !! re-reads the property after the null check.
                        if (item?.subItems != null) backupRepo.saveCheckpoints(
                            item.subItems!!
                        )
                        if (item?.tasks != null) backupRepo.saveEvents(
                            item.tasks!!
                        )
                        val dto = resp.data
                        if (dto != null) {
                            // mission id of the last form entry, used when the detail carries no id
                            var formMissionId: String? = null
                            // The form list is mapped first on purpose. map runs eagerly, so
                            // formMissionId already holds the last entry's missionId when the
                            // event-info and mission mapping below read it. Each null form field
                            // becomes an empty string, and pc_id and uuid both take the form id.
                            backupRepo.persistCheckpoints(
                                dto.formVOList?.map { f ->
                                    formMissionId = f.missionId
                                    val formRel = PatrolMissionFormRel2()
                                    formRel.pc_id = f.id ?: ""
                                    formRel.uuid = f.id ?: ""
                                    formRel.mission_id = f.missionId ?: ""
                                    formRel.event_flow_id = f.eventFlowId ?: ""
                                    formRel.event_flow_name = f.eventFlow ?: ""
                                    formRel.form_id = f.formId ?: ""
                                    formRel.perf = f.perf
                                    formRel.tenant_id = dto.tenantId
                                    formRel.isRecordMandatory = f.isRecordMandatory
                                    formRel
                                }.orEmpty()
                            )
                            // Each event info becomes a PatrolMissionInfo row carrying a JSON copy
                            // of its resolved users.
                            backupRepo.persistEvents(
                                dto.infoVOList?.map { eventDto ->
                                    val userList = ArrayList<UserBean>()
                                    // The users are split on commas, so "u1,u2" gives ["u1","u2"].
                                    // split always returns at least one element, so an empty
                                    // string yields one empty id.
                                    val userIds: MutableList<String?> =
                                        eventDto.userIds.split(",")
                                            .toMutableList<String?>()

                                    if (!userIds.isEmpty()) {
                                        // The resolved contacts are turned into UserBean entries.
                                        // A null result leaves userList empty, which is then
                                        // stored as an empty JSON array.
                                        val results: List<Contact>? =
                                            model.findNamedUsers(userIds, 1)
                                        if (results != null) {
                                            results.forEach { contact ->
                                                userList.add(UserBean.toUserBean(contact))
                                            }
                                        }
                                    }


                                    val missionInfo = PatrolMissionInfo()
                                    missionInfo.info_id = eventDto.id ?: ""
                                    missionInfo.uuid = eventDto.id ?: ""
                                    // The id falls back from the detail id to the last form's
                                    // missionId, then to empty. Example: dto.id null with forms
                                    // whose last missionId is "m7" gives "m7".
                                    missionInfo.mission_id = dto.id ?: formMissionId ?: ""
                                    missionInfo.map_ids = eventDto.mapIds ?: ""
                                    missionInfo.user_ids = eventDto.userIds ?: ""
                                    missionInfo.shiftId = eventDto.shiftId
                                    // A null patrolDates is replaced by an empty string before
                                    // JSON encoding.
                                    missionInfo.patrolDates = JsonUtils.toJson(eventDto.patrolDates ?: "")
                                    missionInfo.scopeIdTip = JsonUtils.toJson(eventDto.scopeIdTip)
                                    missionInfo.user_id_tip = JsonUtils.toJson(eventDto.userIdTip)
                                    missionInfo.userList = JsonUtils.toJson(userList)
                                    missionInfo.tenant_id = dto.tenantId
                                    missionInfo
                                }.orEmpty()
                            )
                            backupRepo.persistMissions(
                                listOf(
                                    run {
                                        val mission = PatrolMission()
                                        mission.mission_id = dto.id ?: formMissionId ?: ""
                                        mission.uuid = dto.id ?: formMissionId ?: ""
                                        mission.name = dto.name
                                        mission.level = dto.level
                                        mission.cycle_intv = dto.cycleIntv
                                        mission.cycle_unit = dto.cycleUnit
                                        // Status comes from the passed item's mission. It is 1
                                        // when item, its mission or its status is null;
                                        // saveMission instead takes the status from the server
                                        // detail.
                                        mission.status = item?.mission?.status ?: 1
                                        mission.start_date = dto.startDate
                                        mission.end_date = dto.endDate
                                        mission.create_user = UserCache.getUserId()
                                        mission.create_time = DateTimeUtils.getNowDateTime()
                                        mission.update_time = mission.create_time
                                        mission.tenant_id = dto.tenantId
                                        // The day count is derived from the parsed start and end
                                        // days and narrowed to Int. Both dates come from the
                                        // server detail, not from the DTO that was sent.
                                        mission.day = DateTimeUtils.daysBetween(
                                            DateTimeUtils.parseDay(dto.startDate),
                                            DateTimeUtils.parseDay(dto.endDate)
                                        ).toInt()
                                        mission
                                    }
                                )
                            )
                            // Posted only after all three persist calls have returned.
                            loadingState.postValue(true)
                        } else {
                            // An ok answer with no data is handled like a rejection: a toast is
                            // shown and false is posted.
                            showErrorToast(resp.msg ?: "请求失败")
                            loadingState.postValue(false)
                        }
                    } else {
                        showErrorToast(resp.msg ?: "请求失败")
                        loadingState.postValue(false)
                    }
                }
            })
    }

    /**
     * One cell of a planned schedule: a single user, on a single date, at a single map, in a
     * single shift. Names fall back to ids or the shift type when absent.
     */
    data class ShiftScheduleInfo(
        val date: String,
        val mapId: String,
        val mapName: String,
        val userId: String,
        val userName: String,
        val shiftId: String,
        val shiftType: String,
        val shiftName: String
    )

    /**
     * A pair of conflicting cells: shiftA is the incoming one and shiftB the one already stored.
     * reason holds one of the two fixed reason texts set in checkShiftConflicts.
     */
    data class ShiftConflict(
        val shiftA: ShiftScheduleInfo,
        val shiftB: ShiftScheduleInfo,
        val reason: String
    )

    /**
     * isValid is true exactly when conflicts is empty.
     */
    data class ShiftCheckResult(
        val isValid: Boolean,
        val conflicts: List<ShiftConflict>
    )

    /**
     * Expands each item into user × date × map cells, keyed "userId|date|mapId". An item with 2
     * users, 3 dates and 1 map yields 6 cells. Within one cell, a repeated shiftId gives the
     * duplicate-schedule conflict. Otherwise a stored entry whose type appears in the incoming
     * shift's conflictTypes gives the exclusive-shift conflict. Each unordered shift pair per cell
     * is reported once.
     */
    fun checkShiftConflicts(
        dataList: List<PatrolTaskCreateUserItem>
    ): ShiftCheckResult {
        /**
         * A LinkedHashMap keeps cells in first-seen order. Every key put here is a built string,
         * never null.
         */
        val scheduleMap: MutableMap<String?, MutableList<ShiftScheduleInfo>> =
            LinkedHashMap<String?, MutableList<ShiftScheduleInfo>>()
        val conflicts: MutableList<ShiftConflict> = ArrayList<ShiftConflict>()
        /**
         * Records which pairs are already reported. Because buildConflictKey sorts the ids, the
         * pairs A,B and B,A share one entry.
         */
        val conflictKeys: MutableSet<String> = LinkedHashSet<String>()

        for (item in dataList) {
            // Items lacking dates, a shift, users or maps add no cells and are never compared.
            val dates = item.dates ?: continue
            val shift = item.shift ?: continue
            val users = item.users
            val maps = item.maps
            if (users.isEmpty() || maps.isEmpty()) continue

            val shiftId = shift.shiftId
            val shiftType = shift.shiftType
            val shiftName: String
            shiftName = shift.name ?: shiftType
            // A failed or null parse falls back to an empty list; the raw string is still tested
            // below.
            val conflictTypes: List<String> =
                JsonUtils.fromJsonList(shift.conflictTypes, String::class.java)
                    .orEmpty()

            for (user in users) {
                val userId = user.user.contacts_id
                val userName = user.user.realName ?: userId

                for (date in dates) {
                    for (mapItem in maps) {
                        val mapId = mapItem.map.mapId
                        val mapName = mapItem.map.name ?: mapId
                        // Example: user "u1", date "d", map "m1" give the key "u1|d|m1".
                        val key = userId + "|" + date + "|" + mapId
                        val current =
                            ShiftScheduleInfo(
                                date,
                                mapId,
                                mapName,
                                userId,
                                userName,
                                shiftId,
                                shiftType,
                                shiftName
                            )
                        // A first visit to a cell gets an empty list.
                        val existed = scheduleMap.getOrPut(key) { mutableListOf() }
                        // The same shift reaching a cell again gives a duplicate. This happens
                        // when two items share a shift and overlap, or when one item's dates
                        // repeat a value.
                        val sameShift = existed.firstOrNull { it.shiftId == current.shiftId }
                        if (sameShift != null) {
                            val conflictKey = buildConflictKey(key, current.shiftId, sameShift.shiftId)
                            if (!conflictKeys.contains(conflictKey)) {
                                conflicts.add(
                                    ShiftConflict(
                                        current,
                                        sameShift,
                                        "重复排班"
                                    )
                                )
                                conflictKeys.add(conflictKey)
                            }
                            // The repeat is not stored, so each cell keeps at most one entry per
                            // shiftId.
                            continue
                        }

                        var hasShiftConflict = false
                        for (exists in existed) {
                            // Only the incoming shift's conflictTypes are consulted, never those
                            // of the stored entry. If shift A lists B's type but B does not list
                            // A's, a conflict is found only when A comes after B in dataList. The
                            // second test matches the stored type against each entry of the raw
                            // conflictTypes value, so it still applies when the JSON parse yields
                            // an empty list.
                            val isMutuallyExclusive =
                                conflictTypes.contains(exists.shiftType) ||
                                        (shift.conflictTypes?.split(',', '[', ']', '"', ' ')
                                            ?.contains(exists.shiftType) == true)
                            // Stored entries whose type is not excluded by the incoming shift are
                            // passed over.
                            if (!isMutuallyExclusive) continue

                            val conflictKey = buildConflictKey(key, current.shiftId, exists.shiftId)

                            if (!conflictKeys.contains(conflictKey)) {
                                conflicts.add(
                                    ShiftConflict(
                                        current,
                                        exists,
                                        "互斥班次"
                                    )
                                )
                                conflictKeys.add(conflictKey)
                            }
                            hasShiftConflict = true
                            // Stops at the first exclusive entry, so an incoming cell yields at
                            // most one conflict even if several stored entries clash with it.
                            break
                        }
                        // A conflicting cell is not stored. Later entries in the same cell are
                        // then compared only with cells that were accepted.
                        if (!hasShiftConflict) {
                            existed.add(current)
                        }
                    }
                }
            }
        }

        /**
         * The conflicts list is in discovery order, following dataList, then users, dates and
         * maps.
         */
        return ShiftCheckResult(conflicts.isEmpty(), conflicts)
    }

    /**
     * Same persistence path as createMission, but it sends missionCreateDto through createMission.
     * It stores no caller-supplied checkpoints or events, only what the server detail returns.
     */
    fun saveMission() {
        backupRepo.createMission(missionCreateDto)
            .compose(
                RxSchedulerUtil.applyIoIoTransformerWithLoading(
                    this
                )
            )
            .subscribe(object : ApiObserver<BaseBean<PatrolMissionDetailBean>>() {
                public override fun onFailed(error: String?, errorCode: Int?) {
                    showErrorToast("请求失败:" + error)
                    loadingState.postValue(false)
                }

                public override fun onSuccess(resp: BaseBean<PatrolMissionDetailBean>) {
                    if (resp.ok()) {
                        val dto = resp.data
                        // As in createMission, an ok answer without data counts as failure below.
                        if (dto != null) {
                            // mission id of the last form entry, used when the detail carries no id
                            var formMissionId: String? = null
                            // Mapped before the event infos so that formMissionId is filled before
                            // it is read as a fallback.
                            backupRepo.persistCheckpoints(
                                dto.formVOList?.map { f ->
                                    formMissionId = f.missionId
                                    val formRel = PatrolMissionFormRel2()
                                    formRel.pc_id = f.id ?: ""
                                    formRel.uuid = f.id ?: ""
                                    formRel.mission_id = f.missionId ?: ""
                                    formRel.event_flow_id = f.eventFlowId ?: ""
                                    formRel.event_flow_name = f.eventFlow ?: ""
                                    formRel.form_id = f.formId ?: ""
                                    formRel.perf = f.perf
                                    formRel.tenant_id = dto.tenantId
                                    formRel.isRecordMandatory = f.isRecordMandatory
                                    formRel
                                }.orEmpty()
                            )
                            backupRepo.persistEvents(
                                dto.infoVOList?.map { eventDto ->
                                    val userList = ArrayList<UserBean>()
                                    // The comma split yields at least one element, so the lookup
                                    // runs even for an empty string.
                                    val userIds: MutableList<String?> =
                                        eventDto.userIds.split(",")
                                            .toMutableList<String?>()

                                    if (!userIds.isEmpty()) {
                                        val results: List<Contact>? =
                                            model.findNamedUsers(userIds, 1)
                                        if (results != null) {
                                            results.forEach { contact ->
                                                userList.add(UserBean.toUserBean(contact))
                                            }
                                        }
                                    }


                                    val missionInfo = PatrolMissionInfo()
                                    missionInfo.info_id = eventDto.id ?: ""
                                    missionInfo.uuid = eventDto.id ?: ""
                                    missionInfo.mission_id = dto.id ?: formMissionId ?: ""
                                    missionInfo.map_ids = eventDto.mapIds ?: ""
                                    missionInfo.user_ids = eventDto.userIds ?: ""
                                    missionInfo.shiftId = eventDto.shiftId
                                    missionInfo.patrolDates = JsonUtils.toJson(eventDto.patrolDates ?: "")
                                    missionInfo.scopeIdTip = JsonUtils.toJson(eventDto.scopeIdTip)
                                    missionInfo.user_id_tip = JsonUtils.toJson(eventDto.userIdTip)
                                    missionInfo.userList = JsonUtils.toJson(userList)
                                    missionInfo.tenant_id = dto.tenantId
                                    missionInfo
                                }.orEmpty()
                            )
                            backupRepo.persistMissions(
                                listOf(
                                    run {
                                        val mission = PatrolMission()
                                        // The same fallback order as the event rows: detail id,
                                        // then last form missionId, then empty.
                                        mission.mission_id = dto.id ?: formMissionId ?: ""
                                        mission.uuid = dto.id ?: formMissionId ?: ""
                                        mission.name = dto.name
                                        mission.level = dto.level
                                        mission.cycle_intv = dto.cycleIntv
                                        mission.cycle_unit = dto.cycleUnit
                                        // The status is taken from the server detail, unlike
                                        // createMission, which uses the item or 1.
                                        mission.status = dto.status
                                        mission.start_date = dto.startDate
                                        mission.end_date = dto.endDate
                                        mission.create_user = UserCache.getUserId()
                                        mission.create_time = DateTimeUtils.getNowDateTime()
                                        mission.update_time = mission.create_time
                                        mission.tenant_id = dto.tenantId
                                        mission.day = DateTimeUtils.daysBetween(
                                            DateTimeUtils.parseDay(dto.startDate),
                                            DateTimeUtils.parseDay(dto.endDate)
                                        ).toInt()
                                        mission
                                    }
                                )
                            )
                            // True is posted only after the mission row has been written.
                            loadingState.postValue(true)
                        } else {
                            showErrorToast(resp.msg ?: "请求失败")
                            loadingState.postValue(false)
                        }
                    } else {
                        showErrorToast(resp.msg ?: "请求失败")
                        loadingState.postValue(false)
                    }
                }
            })
    }

    /**
     * Asks the server to delete the mission. After an ok answer, the local row is kept but marked
     * with is_deleted = 1 rather than removed.
     */
    fun deleteMission(missionId: String) {
        backupRepo.deleteMission(missionId)
            .compose(
                RxSchedulerUtil.applyIoIoTransformerWithLoading(
                    this
                )
            )
            .subscribe(object : ApiObserver<BaseBean<Void>>() {
                public override fun onFailed(error: String?, errorCode: Int?) {
                    showErrorToast("请求失败:" + error)
                    deleteState.postValue(false)
                }

                public override fun onSuccess(t: BaseBean<Void>) {
                    val isOk = t.ok()
                    if (isOk) {
                        val f = backupRepo.findMission(missionId)
                        if (f != null) {
                            // The local row stays in the table with its flag set. Readers of local
                            // missions are the ones that decide whether flagged rows are shown.
                            f.is_deleted = 1
                            backupRepo.persistMissions(listOf(f))
                        }
                        deleteState.postValue(true)
                    } else {
                        showErrorToast(t.msg ?: "请求失败")
                        deleteState.postValue(false)
                    }
                }
            })
    }

    /**
     * Builds a key that does not depend on argument order. The two ids are sorted as strings and
     * appended to the cell prefix. Example: prefix "u1|d|m1" with ids "s2" and "s1" gives
     * "u1|d|m1|s1|s2", the same as with "s1" and "s2". Equal ids give "u1|d|m1|s1|s1".
     */
    fun buildConflictKey(
        keyPrefix: String,
        shiftIdA: String,
        shiftIdB: String
    ): String {
        val ids: List<String> =
            listOf(shiftIdA, shiftIdB).sorted()
        return keyPrefix + "|" + ids[0] + "|" + ids[1]
    }

    /**
     * On an IO coroutine it reads calendar records, shifts and distinct shift types, and wraps
     * mutable copies in one TaskCalenderData. A null query result stays null inside it.
     */
    fun loadCalendarTasks() {
        viewModelScope.launch(Dispatchers.IO) {
            val list = repositoryTwo.queryRecords()
            // Records for which delete() returns true are left out.
            val calendarTasks = list?.filter { e ->
                !e.delete()
            }
            val patrolTasks = repositoryTwo.queryShifts()
            val shiftTypes = repositoryTwo.queryDistinctShiftTypes()
            // The field is set before the loaded event is posted, so an observer of the event can
            // read the new data.
            calendarTasksField.set(
                TaskCalenderData(
                    calendarTasks?.toMutableList(),
                    patrolTasks?.toMutableList(),
                    shiftTypes?.toMutableList()
                )
            )
            calendarLoadedState.postValue(true)
        }
    }

    /**
     * Loads distinct shift types on an IO coroutine. A null result becomes an empty list.
     */
    fun loadAllPatrolShifts() {
        viewModelScope.launch(Dispatchers.IO) {
            shiftListField.set(
                repositoryTwo.queryDistinctShiftTypes() ?: emptyList()
            )
        }
    }

    /**
     * Fetches patrol events remotely. onSuccess forwards t.data as it is to both the field and the
     * event. On failure both are cleared to null and a long toast is shown.
     */
    fun loadPatrolEvents() {
        backupRepo.getEvents()
            .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<List<PatrolEvenBean>>>() {
                public override fun onFailed(error: String?, errorCode: Int?) {
                    ToastUtils.showLong("请求失败:" + error)
                    patrolEventsField.set(null)
                    patrolEventsEvent.postValue(null)
                }

                public override fun onSuccess(t: BaseBean<List<PatrolEvenBean>>) {
                    patrolEventsField.set(t.data)
                    patrolEventsEvent.postValue(t.data)
                }
            })
    }

    /**
     * Reads the forms of project "mission" from the registered ItemDao on an IO coroutine and maps
     * them. Forms whose form_type is SUBRECORD are dropped. A null mapping result is published as
     * null.
     */
    fun loadPatrolFormList() {
        viewModelScope.launch(Dispatchers.IO) {
            val forms = FormMapper.toFormEntities(
                ServiceRegistry.requireService(ItemDao::class.java)
                    .getFormsByProject("mission")
            )
                ?.filter { f ->
                    f.form_type != "SUBRECORD"
                }
            // The event is posted before the field is set; both receive the same list.
            formEntitiesEvent.postValue(forms)
            formEntitiesField.set(forms)
        }
    }

    /**
     * Requests ranks for the mission and category between the two days, each formatted as a day
     * string. Page 1 with Int.MAX_VALUE as the page size asks for every row in one page. On
     * failure the event gets null.
     */
    fun loadStatisticsRanks(
        missionId: String, category: String, startTime: Date,
        endTime: Date
    ) {
        backupRepo.getStatisticsRank(
            missionId,
            category,
            DateTimeUtils.formatDay(startTime),
            DateTimeUtils.formatDay(endTime),
            1,
            Int.Companion.MAX_VALUE
        ).compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<StatisticsRankBean>>>() {
                public override fun onFailed(error: String?, errorCode: Int?) {
                    ToastUtils.showLong("请求失败:" + error)
                    statisticsRanksEvent.postValue(null)
                }

                public override fun onSuccess(t: BaseBean<RecordsPageBean<StatisticsRankBean>>) {
                    // Only the page's dataList is forwarded, and it is null when the page is
                    // absent.
                    statisticsRanksEvent.postValue(t.data?.dataList)
                }
            })
    }

    /**
     * Builds one MissionBean from local data: the mission row, its events and its checkpoints. It
     * adds forms for the checkpoints' form ids, sign points for every distinct map id across the
     * events, and the distinct shift types, then posts it on missionDetailEvent.
     */
    fun loadMissionDetail(missionId: String) {
        // A call made while a load runs is dropped, not queued, even for a different mission id.
        if (loadingFlag.get() == true) return
        showLoading()
        loadingFlag.set(true)
        viewModelScope.launch(Dispatchers.IO) {
            val m = MissionBean(backupRepo.findMission(missionId))
            m.tasks = backupRepo.findEvents(missionId)
            m.subItems = backupRepo.findCheckpoints(missionId)
            val formIds = mutableListOf<String?>()

            // Null form ids are kept here and filtered out just before the lookup.
            m.subItems?.forEach { s ->
                formIds.add(s.form_id)
            }
            val forms = ServiceRegistry.requireService(ItemDao::class.java)
                .getFormsByIds(formIds.filterNotNull())
            m.formEntities = FormMapper.toFormEntities(forms)
            val mapIds = mutableListOf<String?>()
            // Each task's map_ids is split on commas and de-duplicated in first-seen order.
            // Example: tasks "a,b" and "b,c" give [a,b,c].
            m.tasks?.forEach { task ->
                task.map_ids?.split(",")?.forEach { id ->
                    if (!mapIds.contains(id)) mapIds.add(id)
                }
            }
            val signPoints = ServiceRegistry.requireService(SignPointApi::class.java).getSignPoints(mapIds.filterNotNull())
            m.extras = signPoints
            // The shift types go both onto the bean and into shiftListField.
            m.records = repositoryTwo.queryDistinctShiftTypes()
            shiftListField.set(m.records ?: emptyList())
            missionDetailEvent.postValue(m)
            // Loading is dismissed before the guard clears, so the next call can only start after
            // the spinner is gone.
            dismissLoading()
            loadingFlag.set(false)
        }
    }

    /**
     * Forwards the status, page, page size and optional date bounds to findMissionsInRange. It has
     * no guard, so overlapping calls post their lists in the order they finish.
     */
    fun loadPatrolMissions(
        currentPage: Int,
        pageSize: Int,
        missionStatue: Int,
        startDate: Date?,
        endDate: Date?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val missions = backupRepo.findMissionsInRange(missionStatue, currentPage, pageSize, startDate, endDate)
            missionListEvent.postValue(missions)
        }
    }

    /**
     * Asks the server to complete the mission. After an ok answer, the local status becomes 3 and
     * the row is saved. True is posted even when no local row is found.
     */
    fun finishMission(missionId: String) {
        backupRepo.completeMission(missionId)
            .compose(
                RxSchedulerUtil.applyIoIoTransformerWithLoading(
                    this
                )
            )
            .subscribe(object : ApiObserver<BaseBean<Void>>() {
                // A failure leaves the local row untouched and posts false.
                public override fun onFailed(error: String?, errorCode: Int?) {
                    showErrorToast("请求失败:" + error)
                    finishState.postValue(false)
                }

                public override fun onSuccess(t: BaseBean<Void>) {
                    val isOk = t.ok()

                    if (isOk) {
                        val mission = backupRepo.findMission(missionId)
                        if (mission != null) {
                            // The finish event is posted after the local status is written.
                            mission.status = 3
                            backupRepo.persistMissions(listOf(mission))
                        }
                        finishState.postValue(true)
                    } else {
                        showErrorToast(t.msg ?: "请求失败")
                        finishState.postValue(false)
                    }
                }
            })
    }
}
