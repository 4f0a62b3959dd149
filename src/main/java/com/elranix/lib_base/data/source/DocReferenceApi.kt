/*
 * Declares reactive calls for reference documents, each returning an Observable of a
 * BaseBean-wrapped result: a paged search, a single lookup by docId, a preview file, filter
 * options and a database list. It also exposes a derived export address. Every call defaults both
 * token arguments to the cached user token, so callers usually pass only paging values and
 * identifiers.
 */
package com.elranix.lib_base.data.source

import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DocReferenceBean
import com.elranix.lib_base.data.bean.DocReferenceDbBean
import com.elranix.lib_base.data.bean.DocReferenceFileBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import io.reactivex.Observable

/**
 * 文献接口
 */
interface DocReferenceApi {
    /**
     * Only keyword is required. Paging starts at page 1 with 100 records, and value5 through
     * value15 default to null, so a caller can set just the ones it needs by name.
     */
    fun getDocReferences(
        token: String = UserCache.instance.token,
        authToken: String = UserCache.instance.token,
        pageNum: Int = 1,
        pageSize: Int = 100,
        keyword: String,
        value5: String? = null,
        value6: String? = null,
        value7: String? = null,
        value8: String? = null,
        value9: String? = null,
        value10: String? = null,
        value11: String? = null,
        value12: String? = null,
        value13: String? = null,
        value14: String? = null,
        value15: String? = null,
    ): Observable<BaseBean<RecordsPageBean<DocReferenceBean>>>

    fun getDocReferencePreViewUrl(
        token: String = UserCache.instance.token,
        authToken: String = UserCache.instance.token,
        docId: String
    ): Observable<BaseBean<DocReferenceFileBean>>

    fun getDocReferenceFilterData(
        token: String = UserCache.instance.token,
        authToken: String = UserCache.instance.token
    ): Observable<BaseBean<DocReferenceBean.FilterData>>

    fun getDocReference(
        token: String = UserCache.instance.token,
        authToken: String = UserCache.instance.token,
        docId: String
    ): Observable<BaseBean<DocReferenceBean>>

    companion object {
        // Recomputed on every read, so it follows the current baseUrl. The path is appended with
        // no separator, so baseUrl needs its own trailing slash.
        val risUrl: String
            get() = AppConfig.instance.baseUrl + "fmate/v4/reference/export/ris"
    }

    fun getDocReferenceDb(
        token: String = UserCache.instance.token,
        authToken: String = UserCache.instance.token
    ): Observable<BaseBean<List<DocReferenceDbBean>>>
}
