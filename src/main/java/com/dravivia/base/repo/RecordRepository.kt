/*
 * Handles form records both on the server and in the local database. Remote methods wrap
 * HttpDataImpl calls that take explicit token and bladeAuth strings and return Observables. Local
 * reads go through FormRecordDao, and the stored rows pass through RecordMapper, so callers
 * receive app.form.model.FormRecord models instead of table rows. Queries scoped by position or
 * track add UserCache.tenantId, read at call time. Writes accept either table entities or models,
 * and models are converted to entities first.
 */
package com.dravivia.base.repo

import app.api.ApiService
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.db.RecordEntity
import com.elranix.lib_base.data.ormlite_db.table.DeleteStatus
import com.elranix.lib_base.data.ormlite_db.table.FormRecord
import com.elranix.lib_base.data.ormlite_db.table.SyncState
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.mvvm.repo.IDataRepository
import app.dao.FormRecordDao
import app.db.dao.RecordDao
import app.data.mapper.RecordMapper
import app.form.model.FormRecord as FormRecordData
import app.net.RetrofitClient
import io.reactivex.Observable as ResultStream

class RecordRepository : IDataRepository {
    private val remoteSource by lazy { HttpDataImpl(RetrofitClient.retrofit().create(ApiService::class.java)) }
    /**
     * One lazily built DAO serves most local calls, while findRecordEntity and isRecordInPosition
     * construct a new DAO object on every call.
     */
    private val recordDao by lazy { FormRecordDao() }

    fun deleteRecord(
        token: String,
        bladeAuth: String,
        delDTO: String
    ): ResultStream<BaseBean<Boolean>> =
        remoteSource.deleteByDto(token, bladeAuth, delDTO)

    fun removeRecord(
        token: String,
        bladeAuth: String,
        uuid: String
    ): ResultStream<BaseBean<Boolean>> =
        remoteSource.cancelByUuid(token, bladeAuth, uuid)

    fun saveRecord(item: FormRecord) {
        recordDao.delete2(item)
    }

    fun findRecordEntity(uuid: String): RecordEntity? = RecordDao().findByPosition(uuid)

    /**
     * startIndex starts at 1, and a null formCode or recordStatus is handed to the DAO as is. The
     * result itself may be null.
     */
    fun listRecords(
        startIndex: Int = 1,
        pageSize: Int = 100,
        formCode: Int? = null,
        recordStatus: Int? = null
    ): List<FormRecord>? = recordDao.queryByPage(startIndex, pageSize, formCode, recordStatus)

    /**
     * Only the first row listed for the form is mapped. A null or empty list gives null from
     * firstOrNull, and that null is what reaches RecordMapper.toModel.
     */
    fun findFormData(formId: String): FormRecordData? =
        RecordMapper.toModel(
            recordDao.listByForm(formId)?.firstOrNull()
        )

    fun findRecordDetail(uuid: String): FormRecordData? =
        RecordMapper.toModel(
            recordDao.queryById(uuid)
        )

    fun listPositionRecords(positionUuid: String, formId: String): List<FormRecordData>? =
        RecordMapper.toModelList(
            recordDao.listByPosition(UserCache.tenantId, positionUuid, formId)
        )

    fun listPositionRecordsByType(
        positionUuid: String,
        formId: String,
        recordType: String
    ): List<FormRecordData>? =
        RecordMapper.toModelList(
            recordDao.listByPositionAndType(UserCache.tenantId, positionUuid, formId, recordType)
        )

    fun listTrackRecords(
        trackUuid: String,
        recordType: String?,
        recordStatus: String?,
        formId: String,
        keyword: String?,
        level: Int?,
        methodStandard: String?
    ): List<FormRecordData>? =
        RecordMapper.toModelList(
            recordDao.listByTrack(
                UserCache.tenantId, trackUuid, recordType, recordStatus, formId, keyword, level, methodStandard
            )
        )

    /**
     * Requests rows starting at index 1 with Int.MAX_VALUE as the page size, passing
     * SyncState.ALL. DeleteStatus.UN_DEL is chosen when isActive is true, and DeleteStatus.ALL
     * otherwise.
     */
    fun listTrackRecordsFiltered(
        trackUuid: String,
        isActive: Boolean
    ): List<FormRecordData>? =
        RecordMapper.toModelList(
            recordDao.getRecordList(
                1,
                Int.MAX_VALUE,
                trackUuid,
                SyncState.ALL,
                if (isActive) DeleteStatus.UN_DEL else DeleteStatus.ALL
            )
        )

    fun listChildRecords(puuid: String, level: Int? = null): List<FormRecordData>? =
        RecordMapper.toModelList(recordDao.listByParentUuid(puuid, level))

    /**
     * submitRecord and updateRecord reach different endpoints: this one calls submitMcpRecord,
     * while updateRecord calls submitRecord. Both send the caller's JSON string as the body.
     */
    fun submitRecord(
        token: String,
        bladeAuth: String,
        postJson: String
    ): ResultStream<BaseBean<RecordBean.RecordDetail>> =
        remoteSource.submitMcpRecord(token, bladeAuth, postJson)

    fun updateRecord(
        token: String,
        bladeAuth: String,
        postJson: String
    ): ResultStream<BaseBean<RecordBean.RecordDetail>> =
        remoteSource.submitRecord(token, bladeAuth, postJson)

    fun saveRecords(items: List<FormRecord>, forceSave: Boolean = false) {
        recordDao.createOrUpdates(items, forceSave)
    }

    fun saveRecordModels(items: List<FormRecordData>, forceSave: Boolean = false) {
        // Every model is mapped before anything is written. The DAO then receives the whole batch
        // in one createOrUpdates call with the same forceSave flag.
        val entities = items.map { RecordMapper.toEntity(it) }
        saveRecords(entities, forceSave)
    }

    fun uploadRecord(
        token: String,
        bladeAuth: String,
        bodyJson: String
    ): ResultStream<BaseBean<RecordBean.RecordDetail>> =
        remoteSource.submitDataRecord(token, bladeAuth, bodyJson)

    fun replaceRecords(items: List<FormRecord>, forceSave: Boolean) {
        recordDao.updateBatch(items, forceSave)
    }

    fun isRecordInPosition(uuid: String, positionId: String): Boolean =
        FormRecordDao().updatePositionId(uuid, positionId)
}
