/*
 * Serves form pages by passing page requests straight to the remote HTTP source and writing
 * fetched file cache rows and form rows through the local source. Sync bookkeeping goes through
 * the inherited IDataRepository helpers. The sources are lazy, so building the repository creates
 * neither the Retrofit service nor the local source until first use.
 */
package com.dravivia.base.repo

import app.api.ApiService
import app.dao.FormDao
import app.net.RetrofitClient
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.FormBean
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.ormlite_db.table.DataForm
import com.elranix.lib_base.data.ormlite_db.table.DataSyncTime
import com.elranix.lib_base.data.ormlite_db.table.FileCache
import com.elranix.lib_base.data.source.impl.HttpDataImpl
import com.elranix.lib_base.data.source.impl.LocalDataImpl
import com.elranix.lib_base.mvvm.repo.IDataRepository
import io.reactivex.Observable

/**
 * Repository for loading form pages from remote and persisting them locally.
 */
class FormRepository : IDataRepository {
    private val helperService by lazy { FormDao() }
    val localSource by lazy { LocalDataImpl() }
    val remoteSource by lazy {
        HttpDataImpl(RetrofitClient.retrofit().create(ApiService::class.java))
    }

    /** Fetch a page of forms from the backend. */
    fun fetchFormPage(
        pageNum: Int,
        pageSize: Int,
        keyword: String?,
        token: String,
        bladeAuth: String
    ): Observable<BaseBean<PageBean<FormBean>>> {
        // The credentials move to the front and paging and keyword follow, in the order pageForms
        // takes them; a null keyword is passed on unchanged.
        return remoteSource.pageForms(token, bladeAuth, pageNum, pageSize, keyword)
    }

    /** Persist file cache rows locally. */
    fun cacheForms(items: List<FileCache>) {
        localSource.saveFileCaches(items)
    }

    /** Persist form rows locally. */
    fun cacheFormItems(items: List<DataForm>) {
        localSource.saveDataForms(items)
    }

    /**
     * Public wrapper so callers outside the repository can reach the inherited updateSyncTime for
     * a table and an optional suffix.
     */
    fun markSynced(table: String, suffix: String?, timestamp: String) {
        updateSyncTime(table, suffix, timestamp)
    }

    /**
     * Only delegates to the IDataRepository default, so the lookup behaves the same here.
     */
    override fun getSyncTimeTable(name: String, suffix: String?): DataSyncTime? {
        return super.getSyncTimeTable(name, suffix)
    }
}
