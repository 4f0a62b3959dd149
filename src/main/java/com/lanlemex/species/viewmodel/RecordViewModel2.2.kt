package com.lanlemex.species.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.form.model.FormRecord
import com.blankj.utilcode.util.StringUtils
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRecord
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.sync.SyncUploadManager
import com.elranix.lib_base.util.DateUtil
import com.elranix.lib_base.util.JsonUtil
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecordViewModel2 {

    private fun saveDraftForm(
        record: FormRecord?,
        recordType: String,
        recordSync: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            var record = record
            if (record == null) {
                record = FormRecord("")
                record.tenantId = repository.getSessionKey()
                record.formId = ""
                record.recordId = ""
                record.postJson = ""
            }
            // Status is decided before recordId can be filled from the detail below, so a record
            // that arrives without an id stays a draft (3) even if it picks one up here.
            if (StringUtils.isEmpty(record.recordId)) {
                record.status = 3
            } else {
                record.status = 1
            }
            val record1 =
                recordDetail
            // Nothing is saved or posted when recordDetail is null; the record built above is then
            // discarded.
            if (record1 != null) {
                // These fields are fill-if-empty: a value already on the record wins, and the
                // detail only fills gaps.
                record.trackUuid = if ((StringUtils.isEmpty(record.trackUuid))) record1.trackUuid else record.trackUuid
                record.missionId = if ((StringUtils.isEmpty(record.missionId))) record1.missionId else record.missionId
                record.positionUuid = if ((StringUtils.isEmpty(record.positionUuid))) record1.positionUuid else record.positionUuid
                record.projId = if ((StringUtils.isEmpty(record.projId))) record1.projId else record.projId
                record.formId = if ((StringUtils.isEmpty(record.formId))) record1.formId ?: "" else record.formId
                record.recordId = if ((StringUtils.isEmpty(record.recordId))) record1.recordId ?: "" else record.recordId
                record.uname = record1.uname
                record.uuid = record1.uuid
                record.formName = record1.formName
                record.formType = recordType
                // Only a draft (status 3) takes the detail's time; a record that already had an id
                // keeps its own recordTime.
                record.recordTime =
                    if (record.status == 3) record1.recordTime else record.recordTime
                record.formProp = ""
                record.userId = record1.createUser ?: ""
                record.puuid = record1.puuid
                val gson = Gson()
                record.postJson = gson.toJson(record1)
                record.sync = recordSync
                record.updateTime = DateUtil.getNowDateTime()
                recordRepository.saveRecords(listOf(record))
                // Only an unsynced RECORD save promotes its child drafts: each status-3 child gets
                // status 1 and the same sync value. Children already past draft are left
                // untouched.
                if (recordSync == SyncState.RECORD_UNSYNC.value && record.formType == "RECORD") {
                    val needUploadRecordList: MutableList<FormRecord?> = ArrayList<FormRecord?>()
                    var list =
                        recordRepository.listChildRecords(record.uuid ?: "", 0)
                    if (list != null) {
                        for (r1 in list) {
                            if (r1.status == 3) {
                                r1.sync = recordSync
                                r1.status = 1
                                needUploadRecordList.add(r1)
                            }
                        }
                    }
                    // This may save an empty list when no child was a draft.
                    recordRepository.saveRecords(needUploadRecordList)
                }

                viewModelScope.launch(Dispatchers.Main) {
                    recordEntityLiveData.postValue(record)
                }
            }
        }
    }

    private fun saveDraftSpeciesShorthandRecord(
        record: SpeciesShorthandRecord?,
        recordType: String,
        sync: Int?,
        status: Int?,
        headRecord: SpeciesShorthandRecord?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            var record = record

            // A new shorthand record is seeded entirely from recordDetail, with create_time taken
            // from recordTime.
            if (record == null) {
                record = SpeciesShorthandRecord()
                record.tenant_id = repository.getSessionKey()
                record.sp_id = recordDetail.colId ?: ""
                record.form_id = recordDetail.formId ?: ""
                record.record_id = recordDetail.recordId ?: ""
                record.post_json = JsonUtil.toJson(recordDetail)
                record.uuid = recordDetail.uuid
                record.puuid = recordDetail.puuid
                record.form_name = recordDetail.formName
                record.form_id = if ((StringUtils.isEmpty(recordDetail.formId))) record.form_id else recordDetail.formId ?: ""
                record.type = recordType
                record.record_time = recordDetail.recordTime
                record.create_user = recordDetail.createUser?:""
                record.create_time = recordDetail.recordTime?:""
            }
            // These fields are refreshed on every save, so an existing record also gets the
            // current detail's JSON, id and time.
            record.post_json = JsonUtil.toJson(recordDetail)
            record.record_id = recordDetail.recordId?:""
            record.if_iden = recordDetail.ifIden ?: 0
            // A null sync defaults to SYNC and a null status to 3, the draft status.
            record.sync = sync ?: SyncState.SYNC.value
            record.update_time = DateUtil.getNowDateTime()
            record.record_time = recordDetail.recordTime
            record.status = status ?: 3
            // The record is saved first, so the head below points at a stored uuid.
            repository.saveSpeciesShorthandRecords(listOf(record))
            // A head record without a parent gets this record as its parent
            if (headRecord!=null&&StringUtils.isEmpty(headRecord.puuid)){
                headRecord.puuid = record.uuid
                repository.saveSpeciesShorthandRecords(listOf(headRecord))
            }
            // Only UN_SYNC triggers an immediate upload check; other sync values wait for the
            // normal upload cycle.
            if (sync != null && sync == SyncState.UN_SYNC.value) {
                SyncUploadManager.forceCheckUpload()
            }
            speciesShorthandLiveData.postValue(record)
        }
    }

    private fun saveHeadRecord(record: FormRecord?) {
        viewModelScope.launch(Dispatchers.IO) {
            var record = record
            if (record == null) {
                record = FormRecord("")
                record.tenantId = repository.getSessionKey()
                record.formId = ""
                record.recordId = ""
                record.postJson = ""
            }
            // A head record is always saved as status 1, never as a draft.
            record.status = 1
            val record1 = recordDetail

            if (record1 != null) {
                record.trackUuid =
                    if ((StringUtils.isEmpty(record.trackUuid))) record1.trackUuid else record.trackUuid
                record.missionId =
                    if ((StringUtils.isEmpty(record.missionId))) record1.missionId else record.missionId
                record.positionUuid =
                    if ((StringUtils.isEmpty(record.positionUuid))) record1.positionUuid else record.positionUuid
                record.projId =
                    if ((StringUtils.isEmpty(record.projId))) record1.projId ?: "" else record.projId
                record.formId =
                    if ((StringUtils.isEmpty(record.formId))) record1.formId ?: "" else record.formId
                record.recordId =
                    if ((StringUtils.isEmpty(record.recordId))) record1.recordId ?: "" else record.recordId
                record.uname = record1.uname
                record.uuid = record1.uuid
                record.formName = record1.formName
                record.formType = "HEADRECORD"
                record.recordTime = record1.recordTime
                record.formProp = ""
                record.userId = record1.createUser ?: ""
                record.createDept = record1.createDept
                record.updateUser = record1.updateUser
                // When the detail has no creator, the cached user is used. It then overwrites both
                // createUser and updateUser, replacing the updateUser copied above.
                if (TextUtils.isEmpty(record.userId)) {
                    record.userId = UserCache.getUserId()
                }
                record.createUser = record.userId
                record.updateUser = record.userId

                record.puuid = record1.puuid
                val gson = Gson()
                record.postJson = gson.toJson(record1)
                record.sync = SyncState.RECORD_UNSYNC.value
                record.updateTime = DateUtil.getNowDateTime()

                // Every child of this head is set to status 1 and RECORD_UNSYNC, whatever its
                // previous state.
                val childList = recordRepository.listChildRecords(record.uuid ?: "")
                val needUpdateChildList: MutableList<FormRecord?> = ArrayList<FormRecord?>()
                if (childList != null) {
                    for (formRecord in childList) {
                        formRecord.status = 1
                        formRecord.sync = SyncState.RECORD_UNSYNC.value
                        // Children only inherit project, mission and position when their own value
                        // is empty.
                        if (StringUtils.isEmpty(formRecord.projId)) formRecord.projId =
                            record.projId
                        if (StringUtils.isEmpty(formRecord.missionId)) formRecord.missionId =
                            record.missionId
                        if (StringUtils.isEmpty(formRecord.positionUuid)) formRecord.positionUuid =
                            record.positionUuid
                        needUpdateChildList.add(formRecord)
                    }
                }
                // Children are saved before the head record itself.
                recordRepository.saveRecords(needUpdateChildList)

                recordRepository.saveRecords(listOf(record))

                viewModelScope.launch(Dispatchers.Main) {
                    recordEntityLiveData.postValue(record)
                }
            }
        }
    }


}
