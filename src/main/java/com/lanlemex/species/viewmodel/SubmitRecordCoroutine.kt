/*
 * Saves a form record and marks it unsynced, filling its base fields from the view model's current
 * detail. run() takes the constructor's record or a new empty one, copies identity and form fields
 * from model.currentDetail(), stores that detail as postJson and saves through
 * model.recordRepository. For a parent form it then marks each child record unsynced, fills their
 * blank fields from the parent, and bumps the weekly and monthly patrol-count caches.
 */
package com.lanlemex.species.viewmodel

import com.elranix.lib_base.UserCache
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.data.bean.UserPatrolRecordCountBean
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.MmkvStore
import com.google.gson.Gson
import app.form.model.FormRecord

class SubmitRecordCoroutine(
    private val record: FormRecord?,
    private val model: RecordViewModel,
    private val puuid: String?,
    private val recordType: String?,
    private val subForm: Boolean
) {
    /**
     * Runs on the caller's thread; the finished record is handed back through recordLiveData.
     */
    fun run() {
        val currentRecord = getRecordOrCreate()

        // 更新记录时间和状态
        currentRecord.updateTime = DateTimeUtils.getNowDateTime()
        currentRecord.status = 1

        val cur = model.currentDetail()
        // With no current detail, only updateTime and status change, on the in-memory record;
        // nothing is saved or posted.
        if (cur != null) {
            // 设置base属性
            currentRecord.trackUuid =  if (StringUtils.isEmpty(currentRecord.trackUuid)) cur.trackUuid else currentRecord.trackUuid
            currentRecord.missionId = if (StringUtils.isEmpty(currentRecord.missionId)) cur.missionId else currentRecord.missionId
            currentRecord.positionUuid = if (StringUtils.isEmpty(currentRecord.positionUuid)) cur.positionUuid else currentRecord.positionUuid
            currentRecord.projId = if (StringUtils.isEmpty(currentRecord.projId)) cur.projId ?: "" else currentRecord.projId
            currentRecord.formId = if (StringUtils.isEmpty(currentRecord.formId)) cur.formId ?: "" else currentRecord.formId
            currentRecord.recordId = if (StringUtils.isEmpty(currentRecord.recordId)) cur.recordId ?: "" else currentRecord.recordId
            // Unlike the fields above, these are always overwritten from the detail.
            currentRecord.uname = cur.uname
            currentRecord.uuid = cur.uuid
            // A non-null puuid argument overrides the detail's parent id.
            currentRecord.puuid = puuid ?: cur.puuid
            currentRecord.formName = cur.formName
            currentRecord.formType = recordType
            currentRecord.recordTime = cur.recordTime
            // 清空formProp
            currentRecord.formProp = ""
            // 设置created_user_id
            currentRecord.createUser = cur.createUser ?: ""
            currentRecord.userId = cur.createUser ?: ""
            currentRecord.postJson = Gson().toJson(cur)

            currentRecord.sync = SyncState.RECORD_UNSYNC.value
            currentRecord.status = 1
            // The parent is saved before its children are looked up by its uuid.
            model.recordRepository.saveRecordModels(listOf(currentRecord))
            // Sub-forms skip child propagation and the count caches.
            if (!subForm) {
                val subRecords = ArrayList<FormRecord>()
                // A null uuid is looked up as ""; a null child list leaves subRecords empty, and
                // that empty list is still passed to saveRecordModels.
                val childRecords = model.recordRepository.listChildRecords(currentRecord.uuid ?: "")
                // 子记录同步父记录的状态和属性
                childRecords?.forEach {
                    it.status = 1
                    it.sync = SyncState.RECORD_UNSYNC.value
                    // Children keep their own non-blank values; e.g. a child with projId "" gets
                    // the parent's projId, while one with its own projId keeps it.
                    if (StringUtils.isEmpty(it.projId)) it.projId = currentRecord.projId
                    if (StringUtils.isEmpty(it.missionId)) it.missionId = currentRecord.missionId
                    if (StringUtils.isEmpty(it.positionUuid)) it.positionUuid = currentRecord.positionUuid
                    subRecords.add(it)
                }
                model.recordRepository.saveRecordModels(subRecords)

                //更新缓存
                val patrolRecordCountJsonCache_week: String =
                    "mine_user_patrol_record_count_json_cache:" + DateTimeUtils.formatDay(
                        DateTimeUtils.getWeekStart(DateTimeUtils.now())
                    ) + "-" + DateTimeUtils.formatDay(DateTimeUtils.getWeekEnd(DateTimeUtils.now()))
                val cachePatrolRecordCount_week = MmkvStore.getString(patrolRecordCountJsonCache_week)
                // Counts are only bumped in an existing cache entry; with none cached, nothing is
                // written.
                if (!StringUtils.isEmpty(cachePatrolRecordCount_week)) {
                    val patrolRecordCount_Cache: MutableList<UserPatrolRecordCountBean>? =
                        JsonUtils.fromJsonList(
                            cachePatrolRecordCount_week,
                            UserPatrolRecordCountBean::class.java
                        )
                    if (patrolRecordCount_Cache != null) {
                        for (map in patrolRecordCount_Cache) {
                            // Both the row named after this record's form and the "累计" row count
                            // the new record; e.g. all_count 4 and user_count 2 become 5 and 3.
                            if (map.name == currentRecord.formName || map.name == "累计"
                            ) {
                                map.all_count = map.all_count + 1
                                map.user_count = map.user_count + 1
                            }
                        }
                    }
                    MmkvStore.put(
                        patrolRecordCountJsonCache_week,
                        JsonUtils.toJson(patrolRecordCount_Cache)
                    )
                }


                // Same update as the weekly block, keyed by the current month's first and last
                // day.
                val patrolRecordCountJsonCache_month: String =
                    "mine_user_patrol_record_count_json_cache:" + DateTimeUtils.formatDay(
                        DateTimeUtils.getMonthStart(DateTimeUtils.now())
                    ) + "-" + DateTimeUtils.formatDay(
                        DateTimeUtils.getMonthEnd(DateTimeUtils.now())
                    )
                val cachePatrolRecordCount_month = MmkvStore.getString(patrolRecordCountJsonCache_month)
                if (!StringUtils.isEmpty(cachePatrolRecordCount_month)) {
                    val patrolRecordCount_Cache: MutableList<UserPatrolRecordCountBean>? =
                        JsonUtils.fromJsonList(
                            cachePatrolRecordCount_month,
                            UserPatrolRecordCountBean::class.java
                        )
                    if (patrolRecordCount_Cache != null) {
                        for (map in patrolRecordCount_Cache) {
                            if (map.name == currentRecord.formName || map.name == "累计"
                            ) {
                                map.all_count = map.all_count + 1
                                map.user_count = map.user_count + 1
                            }
                        }
                    }
                    MmkvStore.put(
                        patrolRecordCountJsonCache_month,
                        JsonUtils.toJson(patrolRecordCount_Cache)
                    )
                }
            }
            // Posted after all saves, so observers receive the stored record; postValue allows
            // calling off the main thread.
            model.recordLiveData.postValue(currentRecord)
        }
    }

    /**
     * Falls back to a new FormRecord with the cached tenant id and empty form, record and post
     * fields, so run() always has a non-null target.
     */
    private fun getRecordOrCreate(): FormRecord {
        return record ?: FormRecord("").apply {
            tenantId = UserCache.getTenantId()
            formId = ""
            recordId = ""
            postJson = ""
        }
    }

}
