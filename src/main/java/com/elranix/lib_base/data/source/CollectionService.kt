/*
 * Declares RxJava Observable operations for a species collection library: searching species,
 * browsing a library tree, reading a species' detail, references, relations, media, range maps,
 * ranges and descriptions, uploading an image, and removing, submitting or saving a collection.
 * Each result arrives wrapped in BaseBean, and paged queries add a RecordsPageBean around the
 * items. Where credentials have defaults, both token and authToken read
 * UserCache.instance.getToken() at the moment of each call. The three collection operations at the
 * end take bladeAuth and have no defaults.
 */
package com.elranix.lib_base.data.source

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DocReferenceBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.SpeciesColBean
import com.elranix.lib_base.data.bean.SpeciesColDesBean
import com.elranix.lib_base.data.bean.SpeciesColDetailBean
import com.elranix.lib_base.data.bean.SpeciesColLibBean
import com.elranix.lib_base.data.bean.SpeciesColRangeBean
import com.elranix.lib_base.data.bean.SpeciesColRangeMapBean
import com.elranix.lib_base.data.bean.SpeciesColRel
import com.elranix.lib_base.data.bean.SpeciesColTreeBean
import com.elranix.lib_base.data.bean.UploadCollectionMediaResult
import io.reactivex.Observable
import retrofit2.http.GET

/**
 * Kotlin does not let implementing classes redeclare default values, so every implementation
 * inherits the defaults declared here, including the cached credentials and page size 100.
 */
interface CollectionService {

    /**
     * keyword has no default and is non-null, so every species search must pass one. The sort
     * fields default to null.
     */
    fun getCollectionSpeciesList(
        token: String = UserCache.instance.getToken(),
        authToken: String = UserCache.instance.getToken(),
        pageNum: Int = 1,
        pageSize: Int = 100,
        keyword: String,
        sortField: String? = null,
        sortOrder: String? = null
    ): Observable<BaseBean<RecordsPageBean<SpeciesColBean>>>

    /**
     * This is the only member here that carries a Retrofit path annotation. The tree is requested
     * by the id of a node or library and comes back as a plain list, not a page.
     */
    @GET("fmate/v4/col/tree")
    fun getCollectionLibTree(
        token: String = UserCache.instance.getToken(),
        authToken: String = UserCache.instance.getToken(),
        id: String
    ): Observable<BaseBean<List<SpeciesColTreeBean>>>

    /**
     * Returns one species' full detail by id. Its nested SpeciesColMedia type is reused for the
     * media page below.
     */
    fun getCollectionSpeciesDetail(
        token: String = UserCache.instance.getToken(),
        authToken: String = UserCache.instance.getToken(),
        id: String
    ): Observable<BaseBean<SpeciesColDetailBean>>

    /**
     * Lists the literature references for a species, paged with defaults of page 1 and 100 per
     * page.
     */
    fun getCollectionSpeciesReference(
        token: String = UserCache.instance.getToken(),
        authToken: String = UserCache.instance.getToken(),
        speciesId: String,
        pageNum: Int = 1,
        pageSize: Int = 100
    ): Observable<BaseBean<RecordsPageBean<DocReferenceBean>>>

    /**
     * Returns relations of a single relType for a species as an unpaged list.
     */
    fun getCollectionSpeciesRels(
        token: String = UserCache.instance.getToken(),
        authToken: String = UserCache.instance.getToken(),
        speciesId: String,
        relType: String
    ): Observable<BaseBean<List<SpeciesColRel>>>

    /**
     * mediaType and sortOrder default to null, while speciesId must be given by name or position.
     */
    fun getCollectionSpeciesMedias(
        token: String = UserCache.instance.getToken(),
        authToken: String = UserCache.instance.getToken(),
        pageNum: Int = 1,
        pageSize: Int = 100,
        mediaType: String? = null,
        speciesId: String,
        sortOrder: String? = null
    ): Observable<BaseBean<RecordsPageBean<SpeciesColDetailBean.SpeciesColMedia>>>

    /**
     * areaCode is nullable but has no default, so callers must pass it explicitly, even when it is
     * null. count is also required.
     */
    fun getCollectionSpeciesRangeMaps(
        token: String = UserCache.instance.getToken(),
        authToken: String = UserCache.instance.getToken(),
        speciesId: String,
        areaCode: String?,
        count: Int
    ): Observable<BaseBean<List<SpeciesColRangeMapBean>>>

    /**
     * 上传图片到公共库图片
     * @param token token认证
     * @param authToken 租户ID
     */
    fun postImageToCollection(
        token: String = UserCache.instance.getToken(),
        authToken: String = UserCache.instance.getToken(),
        speciesId: String
    ): Observable<BaseBean<UploadCollectionMediaResult>>

    /**
     * Unlike the species search, both keyword and speciesId are required here.
     */
    fun getCollectionSpeciesRanges(
        token: String = UserCache.instance.getToken(),
        authToken: String = UserCache.instance.getToken(),
        pageNum: Int = 1,
        pageSize: Int = 100,
        keyword: String,
        speciesId: String,
        sortOrder: String? = null
    ): Observable<BaseBean<RecordsPageBean<SpeciesColRangeBean>>>

    /**
     * Returns the descriptions for a species in the requested lang as an unpaged list.
     */
    fun getCollectionSpeciesDesc(
        token: String = UserCache.instance.getToken(),
        authToken: String = UserCache.instance.getToken(),
        speciesId: String,
        lang: String
    ): Observable<BaseBean<List<SpeciesColDesBean>>>

    /**
     * keyword is optional here, so leaving it out pages through all libraries, 100 per page by
     * default.
     */
    fun getCollectionLibs(
        token: String = UserCache.instance.getToken(),
        authToken: String = UserCache.instance.getToken(),
        pageNum: Int = 1,
        pageSize: Int = 100,
        keyword: String? = null
    ): Observable<BaseBean<RecordsPageBean<SpeciesColLibBean>>>

    /** 移除收藏集 */
    fun removeCollection(token: String, bladeAuth: String, collectionId: String): Observable<BaseBean<Boolean>>

    /** 提交收藏集 */
    fun submitCollection(token: String, bladeAuth: String, collectionId: String): Observable<BaseBean<Boolean>>

    /** 保存收藏集（JSON） */
    fun submitJson(token: String, bladeAuth: String, json: String): Observable<BaseBean<Void>>
}
