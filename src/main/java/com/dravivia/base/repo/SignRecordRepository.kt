/*
 * Moves location sign records and their review records between the backend and local storage.
 * Remote calls go through a lazily built HttpDataImpl. Local reads and writes use LocalDataImpl,
 * except review records, which are read through a fresh SignRecordItemDao. Paged fetches fall back
 * to getAuthToken for both credentials when the caller gives none. Saves report the local source's
 * Boolean result, and sync times are recorded through the inherited updateSyncTime.
 */
package com.dravivia.base.repo

import app.dao.SignRecordItemDao
import app.api.ApiService
import app.net.RetrofitClient
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.LocSignRecordDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.ormlite_db.table.DataSyncTime
import com.elranix.lib_base.data.ormlite_db.table.LocSignInRecord
import com.elranix.lib_base.data.ormlite_db.table.LocSignInReviewRecord
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.mvvm.repo.IDataRepository
import io.reactivex.Observable

/**
 * Handles sign record retrieval, caching, and synchronization.
 */
class SignRecordRepository : IDataRepository {
    val localSource by lazy { LocalDataImpl() }
    val remoteSource by lazy {
        HttpDataImpl(RetrofitClient.retrofit().create(ApiService::class.java))
    }

    /** Check a UUID with the backend. */
    fun checkUuid(token: String, bladeAuth: String, uuid: String): Observable<BaseBean<Boolean>> {
        return remoteSource.verifyUuid(token, bladeAuth, uuid)
    }

    /** Load all sign records for the provided ids. */
    fun findSignRecords(projectIds: List<String>?): List<LocSignInRecord>? {
        // Requests page 1 with Int.MAX_VALUE rows, so every matching record comes back in one
        // list. All other filters are fixed, and only projectIds varies; null is passed on
        // unchanged.
        return localSource.getLocSignRecords(
            1,
            Int.MAX_VALUE,
            1,
            null, null, null, null, null,
            projectIds,
            null, null
        )
    }

    /** Fetch sign record pages from the backend. */
    fun fetchSignRecordPage(
        pageNum: Int,
        pageSize: Int,
        keyword: String?,
        startTime: String? = null,
        endTime: String? = null,
        token: String = cacheKey(),
        bladeAuth: String = cacheKey()
    ): Observable<BaseBean<RecordsPageBean<LocSignRecordDTO>>> {
        // The token and bladeAuth defaults call cacheKey at each call, so both credentials default
        // to the current auth token. The time bounds default to null.
        return remoteSource.getLocSignRecordPage(
            token,
            bladeAuth,
            pageNum,
            pageSize,
            startTime,
            endTime,
            keyword
        )
    }

    /** Query review records attached to a sign record. */
    fun findPicturesByRecord(signRecordUuid: String): List<LocSignInReviewRecord>? {
        // A new SignRecordItemDao is created on each call, not kept like the lazy sources.
        return SignRecordItemDao().queryBySignRecordUuid(signRecordUuid)
    }

    /** Default token for network calls. */
    fun cacheKey(): String = getAuthToken()

    /** Persist sign records locally. */
    fun saveSignRecords(items: List<LocSignInRecord>, overwrite: Boolean): Boolean {
        // The overwrite flag is passed through, and the returned Boolean is whatever
        // saveOrUpdateDevices reports for the batch.
        return localSource.saveOrUpdateDevices(items, overwrite)
    }

    /** Persist review records of sign records. */
    fun saveSignRecordPictures(items: List<LocSignInReviewRecord>, overwrite: Boolean): Boolean {
        // Works like saveSignRecords, but for review records, through
        // saveOrUpdateLocSignReviewRecords.
        return localSource.saveOrUpdateLocSignReviewRecords(items, overwrite)
    }

    /**
     * Exposes the inherited updateSyncTime so sync callers can record the timestamp after saving
     * fetched pages.
     */
    fun markSynced(table: String, suffix: String?, timestamp: String) {
        updateSyncTime(table, suffix, timestamp)
    }

    /** Upload a sign record to the backend. */
    fun uploadSignRecord(
        token: String,
        bladeAuth: String,
        dto: LocSignRecordDTO
    ): Observable<BaseBean<LocSignRecordDTO>> {
        // Credentials are required here, with no cacheKey default, and the backend's echoed DTO is
        // returned inside BaseBean.
        return remoteSource.saveLocSignRecord(token, bladeAuth, dto)
    }

    /**
     * Only delegates to the IDataRepository default lookup.
     */
    override fun getSyncTimeTable(name: String, suffix: String?): DataSyncTime? {
        return super.getSyncTimeTable(name, suffix)
    }
}
