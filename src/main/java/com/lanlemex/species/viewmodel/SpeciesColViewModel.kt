/*
 * Fetches species collection data (libraries, tree, entry pages, detail, media, descriptions,
 * references, ranges, related entries, range maps) from the repository and hands each result to
 * the UI through a one-shot live event. Each loader builds an Observable from the model with the
 * cached token, composes the shared Rx transformer with this view model, and subscribes with an
 * ApiObserver. On success with ok() the payload is posted. A failure or a not-ok response posts
 * null instead, so null is the failure signal observers must handle. loadRels also fans out into
 * loadRanges and merges those answers into rangeList.
 */
package com.lanlemex.species.viewmodel

import android.util.Log
import app.repository.DataRepository
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DocReferenceBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.SpeciesColBean
import com.elranix.lib_base.data.bean.SpeciesColDesBean
import com.elranix.lib_base.data.bean.SpeciesColDetailBean
import com.elranix.lib_base.data.bean.SpeciesColDetailBean.SpeciesColMedia
import com.elranix.lib_base.data.bean.SpeciesColLibBean
import com.elranix.lib_base.data.bean.SpeciesColRangeBean
import com.elranix.lib_base.data.bean.SpeciesColRangeMapBean
import com.elranix.lib_base.data.bean.SpeciesColRel
import com.elranix.lib_base.data.bean.SpeciesColTreeBean
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.util.RxSchedulerUtil
import io.reactivex.Observable

/**
 * 图鉴列表相关VM（图鉴库/层级/分页列表/详情/媒体/描述/分布）
 */
class SpeciesColViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    /**
     * Each stream is a private mutable source exposed through a read-only getter that returns the
     * same object, so observers on the public property see every post to the source.
     */
    private val libPageSource = SingleLiveEvent<RecordsPageBean<SpeciesColLibBean>?>()
    val libPage: SingleLiveEvent<RecordsPageBean<SpeciesColLibBean>?> get() = libPageSource

    private val treeListSource = SingleLiveEvent<List<SpeciesColTreeBean>?>()
    val treeList: SingleLiveEvent<List<SpeciesColTreeBean>?> get() = treeListSource

    private val colPageSource = SingleLiveEvent<RecordsPageBean<SpeciesColBean>?>()
    val colPage: SingleLiveEvent<RecordsPageBean<SpeciesColBean>?> get() = colPageSource

    private val detailSource = SingleLiveEvent<SpeciesColDetailBean?>()
    val detail: SingleLiveEvent<SpeciesColDetailBean?> get() = detailSource

    private val mediaSource = SingleLiveEvent<List<SpeciesColMedia>?>()
    val mediaList: SingleLiveEvent<List<SpeciesColMedia>?> get() = mediaSource

    private val descSource = SingleLiveEvent<List<SpeciesColDesBean>?>()
    val descList: SingleLiveEvent<List<SpeciesColDesBean>?> get() = descSource

    private val docRefSource = SingleLiveEvent<List<DocReferenceBean>?>()
    val docRefList: SingleLiveEvent<List<DocReferenceBean>?> get() = docRefSource

    /**
     * Receives the whole range page only when loadRanges runs without a callback.
     */
    private val rangePageSource = SingleLiveEvent<RecordsPageBean<SpeciesColRangeBean>?>()
    val rangePage: SingleLiveEvent<RecordsPageBean<SpeciesColRangeBean>?> get() = rangePageSource

    /**
     * Merged range beans collected by loadRels across all related collections, and null when there
     * are no related entries.
     */
    private val rangeListSource = SingleLiveEvent<List<SpeciesColRangeBean>?>()
    val rangeList: SingleLiveEvent<List<SpeciesColRangeBean>?> get() = rangeListSource

    private val relSource = SingleLiveEvent<List<SpeciesColRel>?>()
    val relList: SingleLiveEvent<List<SpeciesColRel>?> get() = relSource

    private val rangeMapSource = SingleLiveEvent<List<SpeciesColRangeMapBean>?>()
    val rangeMapList: SingleLiveEvent<List<SpeciesColRangeMapBean>?> get() = rangeMapSource

    /** 获取树根/层级 */
    fun loadTreeList(collectionId: String) {
        // Results are posted with postValue, so the observer callbacks may run on any thread
        // without touching LiveData directly.
        model.getCollectionLibTree(UserCache.getToken(), UserCache.getToken(), collectionId)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<List<SpeciesColTreeBean>>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    treeListSource.postValue(null)
                }

                override fun onSuccess(t: BaseBean<List<SpeciesColTreeBean>>) {
                    // A response that arrives but fails ok() is treated the same as a transport
                    // failure, so observers see null in both cases.
                    if (t.ok()) treeListSource.postValue(t.data)
                    else treeListSource.postValue(null)
                }
            })
    }

    /** 分页图鉴库 */
    fun loadLibs(page: Int, size: Int, keyword: String?) {
        // The page and size are passed through unchanged, so paging state lives with the caller.
        model.getCollectionLibs(UserCache.getToken(), UserCache.getToken(), page, size, keyword)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<SpeciesColLibBean>>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    libPageSource.postValue(null)
                }

                override fun onSuccess(t: BaseBean<RecordsPageBean<SpeciesColLibBean>>) {
                    if (t.ok()) libPageSource.postValue(t.data)
                    else libPageSource.postValue(null)
                }
            })
    }

    /** 分页图鉴条目 */
    fun loadColList(page: Int, size: Int, collectionId: String, keyword: String?, filter: String?) {
        // The keyword and filter may be null. They are forwarded as given, and this code does no
        // defaulting.
        model.getCollectionSpeciesList(
            UserCache.getToken(), UserCache.getToken(), page, size,
            collectionId, keyword, filter
        )
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<SpeciesColBean>>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    colPageSource.postValue(null)
                }

                override fun onSuccess(t: BaseBean<RecordsPageBean<SpeciesColBean>>) {
                    if (t.ok()) colPageSource.postValue(t.data)
                    else colPageSource.postValue(null)
                }
            })
    }

    /** 详情 */
    fun loadDetail(collectionId: String, colId: String) {
        // Only colId is sent to the repository here.
        model.getCollectionSpeciesDetail(UserCache.getToken(), UserCache.getToken(), colId)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<SpeciesColDetailBean>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    detailSource.postValue(null)
                }

                override fun onSuccess(t: BaseBean<SpeciesColDetailBean>) {
                    if (t.ok()) detailSource.postValue(t.data)
                    else detailSource.postValue(null)
                }
            })
    }

    /** 多媒体列表 */
    fun loadMediaList(collectionId: String, colId: String, keyword: String? = null) {
        // Page 1 with size Int.MAX_VALUE asks for all media in a single page, so there is no
        // paging for this list.
        model.getCollectionSpeciesMedias(
            UserCache.getToken(), UserCache.getToken(), 1, Int.MAX_VALUE,
            collectionId, colId,
            keyword
        )
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<SpeciesColMedia>>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    mediaSource.postValue(null)
                }

                override fun onSuccess(t: BaseBean<RecordsPageBean<SpeciesColMedia>>) {
                    // Only the page's dataList is posted, so the page metadata is dropped. A null
                    // page body yields null, which is the same as failure.
                    if (t.ok()) mediaSource.postValue(t.data?.dataList)
                    else mediaSource.postValue(null)
                }
            })
    }

    /** 文献列表 */
    fun loadDocReferences(collectionId: String, colId: String) {
        // Like the media list, this fetches every reference in one page of size Int.MAX_VALUE and
        // keeps only dataList.
        model.getCollectionSpeciesReference(UserCache.getToken(), UserCache.getToken(), colId, 1, Int.MAX_VALUE)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<DocReferenceBean>>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    docRefSource.postValue(null)
                }

                override fun onSuccess(t: BaseBean<RecordsPageBean<DocReferenceBean>>) {
                    if (t.ok()) docRefSource.postValue(t.data?.dataList)
                    else docRefSource.postValue(null)
                }
            })
    }

    /** 描述列表 */
    fun loadDescriptions(collectionId: String, colId: String) {
        model.getCollectionSpeciesDesc(UserCache.getToken(), UserCache.getToken(), collectionId, colId)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<List<SpeciesColDesBean>>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    descSource.postValue(null)
                }

                override fun onSuccess(t: BaseBean<List<SpeciesColDesBean>>) {
                    if (t.ok()) descSource.postValue(t.data)
                    else descSource.postValue(null)
                }
            })
    }

    /** 分布 */
    fun loadRanges(collectionId: String, colId: String, keyword: String?, callback: ((List<SpeciesColRangeBean>?) -> Unit)?) {
        // The callback chooses where the result goes. When it is null, the whole page is posted to
        // rangePage. Otherwise only dataList, or null, is passed to the callback and rangePage is
        // left untouched.
        model.getCollectionSpeciesRanges(
            UserCache.getToken(), UserCache.getToken(), 1, Int.MAX_VALUE,
            collectionId, colId, keyword
        )
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<SpeciesColRangeBean>>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    // The callback is also invoked on failure. loadRels relies on this to count
                    // every request as finished.
                    if (callback == null) rangePageSource.postValue(null)
                    else callback?.invoke(null)
                }

                override fun onSuccess(t: BaseBean<RecordsPageBean<SpeciesColRangeBean>>) {
                    if (t.ok()) {
                        // The two branches differ in shape: rangePage gets the RecordsPageBean,
                        // while the callback gets just its list.
                        if (callback == null) rangePageSource.postValue(t.data)
                        else callback?.invoke(t.data?.dataList)
                    } else {
                        if (callback == null) rangePageSource.postValue(null)
                        else callback?.invoke(null)
                    }

                }
            }
            )
    }

    /** 关联图鉴 */
    fun loadRels(collectionId: String, colId: String) {
        (model.getCollectionSpeciesRels(UserCache.getToken(), UserCache.getToken(), colId, collectionId) as Observable<BaseBean<List<SpeciesColRel>>>)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<List<SpeciesColRel>>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    relSource.postValue(null)
                }

                override fun onSuccess(t: BaseBean<List<SpeciesColRel>>) {
                    // relList is posted before the range requests start, so observers see related
                    // entries before the merged ranges.
                    if (t.ok()) {
                        // Shared by every callback below. All of them append to this list, which
                        // is posted once at the end.
                        val list = mutableListOf<SpeciesColRangeBean>()
                        relSource.postValue(t.data)
                        // Counts finished range requests, failed ones included, because loadRanges
                        // invokes the callback with null on failure.
                        var currentRequestResultCount = 0
                        var totalRequestTotal = 0
                        val total = t.data?.size ?: 0
                        totalRequestTotal = total
                        // With no related entries no range request is made, so null is posted
                        // here. Otherwise rangeList would never be emitted.
                        if (total == 0) {
                            rangeListSource.postValue(null)
                            return
                        }
                        t.data?.forEach {
                            // One loadRanges call per related entry, passing that entry's
                            // collectionId, or an empty string when it is null, as the keyword
                            // argument. Since a callback is given, these calls never post to
                            // rangePage.
                            loadRanges(collectionId, colId, it.collectionId ?: "") {
                                currentRequestResultCount++
                                it?.forEach { bean ->
                                    bean.collectionId = bean.collectionId ?: ""
                                }
                                // Null or empty results add nothing to the list but have already
                                // been counted above.
                                if (!it.isNullOrEmpty()) list.addAll(it!!)
                                // Posts only when the last answer arrives. For example, with 3
                                // related entries where one request fails, the count reaches 3 and
                                // the list holds the beans from the other two. Answers can arrive
                                // in any order, so the list order follows arrival, not the order
                                // of related entries.
                                if (totalRequestTotal == currentRequestResultCount) {
                                    rangeListSource.postValue(list)
                                }
                            }
                        }


                    } else {
                        // A not-ok response clears relList. rangeList is not posted in this
                        // branch.
                        relSource.postValue(null)
                    }
                }
            })
    }

    /** 分布地图 */
    fun loadRangeMaps(collectionId: String, colId: String, rangeType: Int) {
        // rangeType is forwarded unchanged. Its meaning is defined by the repository and the
        // server.
        model.getCollectionSpeciesRangeMaps(UserCache.getToken(), UserCache.getToken(), colId, collectionId, rangeType)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<List<SpeciesColRangeMapBean>>>() {
                override fun onFailed(msg: String?, code: Int?) {
                    // This loader is the only one that logs its failures, both transport errors
                    // here and not-ok responses below, before posting null.
                    Log.e(TAG, "=========" + msg)
                    rangeMapSource.postValue(null)
                }

                override fun onSuccess(t: BaseBean<List<SpeciesColRangeMapBean>>) {
                    if (t.ok()) {
                        rangeMapSource.postValue(t.data)
                    } else {
                        Log.e(TAG, "=========" + t.msg)
                        rangeMapSource.postValue(null)
                    }
                }
            }
            )
    }

}
