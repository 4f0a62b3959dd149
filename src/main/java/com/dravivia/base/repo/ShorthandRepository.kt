/*
 * Fronts shorthand data for species records, rules and data forms. Reads and writes go to a
 * LocalDataImpl, and network calls go to an HttpDataImpl built over the Retrofit ApiService. Each
 * remote method hands its arguments straight to that source and returns its result unchanged.
 * saveRecords and updateRecords both write through the same local method.
 */
package com.dravivia.base.repo

import app.api.ApiService
import com.elranix.lib_base.data.ormlite_db.table.DataForm
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRecord
import com.elranix.lib_base.data.ormlite_db.table.SpeciesShorthandRule
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.mvvm.repo.IDataRepository
import app.net.RetrofitClient

class ShorthandRepository: IDataRepository {

    /**
     * Both sources are created on first use, so the Retrofit service is built only once a remote
     * method runs.
     */
    private val localSourceLazy = lazy{ LocalDataImpl() }
    private val localSource by localSourceLazy

    private val remoteSourceLazy = lazy {
        HttpDataImpl(RetrofitClient.retrofit().create(ApiService::class.java))
    }
    private val remoteSource by remoteSourceLazy

    /**
     * Always passes the fixed arguments 1, 100 and 1, so callers cannot pick a page.
     */
    fun findCachedRecords(): List<SpeciesShorthandRecord>? = localSource.queryShorthandRecords(1, 100, 1)

    fun fetchForms(
        page: Int,
        pageSize: Int,
        lastId: String?,
        token: String,
        bladeAuth: String,
    ) = remoteSource.pageFormRecords(token, bladeAuth, page, pageSize, lastId)

    fun fetchOssConfig(
        token: String,
    ) = remoteSource.getOssService(token, token)


    fun uploadShorthandRecord(
        token: String,
        bladeAuth: String,
        postJson: String
    ) = remoteSource.getShorthandRecord(token, bladeAuth, postJson)

    /**
     * Omitted token and bladeAuth each call getAuthToken() anew at call time; lastId defaults to
     * null and recordType to 1.
     */
    fun fetchShorthandRecords(
        page: Int,
        pageSize: Int,
        lastId: String? = null,
        recordType: Int = 1,
        token: String = getAuthToken(),
        bladeAuth: String = getAuthToken(),
    ) = remoteSource.getShorthandRecordPage(token, bladeAuth, page, pageSize, lastId, recordType)


    fun fetchShorthandRules(
        page: Int,
        pageSize: Int,
        lastId: String?,
        token: String,
        bladeAuth: String,
    ) = remoteSource.getShorthandRulePage(token, bladeAuth, page, pageSize, lastId)

    fun saveRecords(items: List<SpeciesShorthandRecord>, isReplace: Boolean = false) {
        localSource.saveOrUpdateSpeciesShorthandRecords(items, isReplace)
    }

    fun saveRules(items: List<SpeciesShorthandRule>, isInsertOrUpdate: Boolean = true) {
        localSource.saveShorthandRules(items)
    }

    /** 缓存表单数据。 */
    fun saveForms(items: List<DataForm>) {
        localSource.saveDataForms(items)
    }

    /**
     * Makes the same local call as saveRecords, with uploadedOnly in the flag position that
     * saveRecords fills with isReplace.
     */
    fun updateRecords(items: List<SpeciesShorthandRecord>, uploadedOnly: Boolean) {
        localSource.saveOrUpdateSpeciesShorthandRecords(items, uploadedOnly)
    }
}
