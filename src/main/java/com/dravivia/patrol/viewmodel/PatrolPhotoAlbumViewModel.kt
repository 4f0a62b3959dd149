/*
 * Backs a patrol photo album screen with one-shot LiveData streams. getPatrolPhotoAlbums turns a
 * FilterParam into comma-joined id strings and epoch times and hands them to fetchPage; with no
 * filter set it first posts the locally cached page to albumsData from an IO coroutine. fetchPage
 * requests one server page, builds album items, writes the page to the album cache and the
 * repository, and posts a PhotoAlbumState to pageResultData. loadUserFilters fills queryCondition
 * in place and getAllUsers posts the contact list. Loading page 1 resets the PatrolPhotoAlbumsUtil
 * dedupe caches before any other step.
 */
package com.dravivia.patrol.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.PatrolPhotoAlbumDTO
import com.elranix.lib_base.data.bean.DTO.PatrolPhotoAlbumQueryConditionDTO
import com.elranix.lib_base.data.bean.FilterParam
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.db.FormEntity
import com.elranix.lib_base.data.ormlite_db.table.Contact
import com.elranix.lib_base.data.ormlite_db.table.PatrolMission
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.BaseViewModel
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.patrol.adapter.PhotoAlbumItem
import com.dravivia.patrol.adapter.PhotoAlbumState
import app.form.model.ProjectUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import patrol.photoalbum.PatrolPhotoAlbumsUtil
import app.repository.DataRepository

/**
 * ViewModel for patrol photo album list.
 */
class PatrolPhotoAlbumViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    /**
     * Only receives the locally cached page; server results arrive through pageResultData instead.
     */
    private val _albums = SingleLiveEvent<List<PhotoAlbumItem>>()
    val albumsData: SingleLiveEvent<List<PhotoAlbumItem>> get() = _albums

    /**
     * Posted exactly once per fetchPage outcome: error message, empty page, failure, or built
     * items.
     */
    private val _pageResult = SingleLiveEvent<PhotoAlbumState>()
    val pageResultData: SingleLiveEvent<PhotoAlbumState> get() = _pageResult

    private val _taskList = SingleLiveEvent<List<ProjectUiModel>>()
    val taskListData: SingleLiveEvent<List<ProjectUiModel>> get() = _taskList

    private val _missionList = SingleLiveEvent<List<PatrolMission>>()
    val missionListData: SingleLiveEvent<List<PatrolMission>> get() = _missionList

    private val _userList = SingleLiveEvent<List<Contact>>()
    val userListData: SingleLiveEvent<List<Contact>> get() = _userList

    private val _formList = SingleLiveEvent<List<FormEntity>>()
    val formListData: SingleLiveEvent<List<FormEntity>> get() = _formList

    private val _formSelection = SingleLiveEvent<List<FormEntity>>()
    val formSelectionData: SingleLiveEvent<List<FormEntity>> get() = _formSelection

    /**
     * Mutated in place by loadUserFilters rather than replaced, so holders of this reference see
     * the new lists.
     */
    var queryCondition = PatrolPhotoAlbumQueryConditionDTO()

    fun getAllUsers() {
        // The repository lookup runs on the IO dispatcher, which is why the result goes out with
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val data = model.findNamedUsers(null, 1)
            _userList.postValue(data)
        }
    }

    fun loadUserFilters() {
        model.getPatrolPhotoAlbumQueryCondition(model.getSessionSecret(), model.getSessionSecret())
            .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<PatrolPhotoAlbumQueryConditionDTO>>() {
                override fun onSuccess(t: BaseBean<PatrolPhotoAlbumQueryConditionDTO>) {
                    // On a non-ok response or a failure the three lists keep their earlier values;
                    // an ok response with null data sets all three to null.
                    if (t.ok()) {
                        queryCondition.formListVo = t.data?.formListVo
                        queryCondition.projListVo = t.data?.projListVo
                        queryCondition.missionListVo = t.data?.missionListVo
                    }
                }

                override fun onFailed(s: String?, integer: Int?) {
                    // No-op.
                }
            })
    }

    fun getPatrolPhotoAlbums(current: Int, pageSize: Int, filterParam: FilterParam) {
        // Happens before both the local and the server load, so a refresh from page 1 builds its
        // items against fresh caches while later pages keep them.
        if (current == 1) {
            PatrolPhotoAlbumsUtil.clearDedupeCachesB()
        }
        val users: List<String> = ArrayList()
        val missionIdList = ArrayList<String>()
        val projIdList = ArrayList<String>()
        // Each selected task contributes its mission_id, e.g. two tasks with ids a and b later
        // become the string "a,b".
        filterParam.tasks?.forEach { missionIdList.add(it.mission_id) }
        filterParam.projects?.forEach { projIdList.add(it.project_id) }
        val userIdList = ArrayList<String>()
        filterParam.selectUsers?.forEach { userIdList.add(it.contacts_id) }
        // isFilterEmpty only checks the collections and dates, so in this branch every id list is
        // empty and both dates are null.
        if (isFilterEmpty(filterParam)) {
            // Show the locally cached page first, then refresh from the server
            viewModelScope.launch(Dispatchers.IO) {
                // The local page is read and posted before fetchPage subscribes, so cached items
                // reach albumsData ahead of the server result.
                val localPage = PatrolPhotoAlbumsUtil.loadPage(current, pageSize)
                if (localPage.isNotEmpty()) {
                    val localItems = PatrolPhotoAlbumsUtil.buildDedupedItemsB(localPage, true)
                    _albums.postValue(localItems)
                }
                // All six filter arguments evaluate to null here, since every list is empty and
                // both dates are unset.
                fetchPage(
                    current,
                    pageSize,
                    if (userIdList.isEmpty()) null else CommonUtils.joinStrings(userIdList, ","),
                    if (filterParam.formIds.isEmpty()) null else CommonUtils.joinStrings(filterParam.formIds, ","),
                    if (missionIdList.isEmpty()) null else CommonUtils.joinStrings(missionIdList, ","),
                    if (projIdList.isEmpty()) null else CommonUtils.joinStrings(projIdList, ","),
                    filterParam.startDate?.time,
                    filterParam.endDate?.time
                )
            }
        } else {
            // With a filter, the local cache is skipped; any empty id list is sent as null instead
            // of an empty string.
            fetchPage(
                current,
                pageSize,
                if (userIdList.isEmpty()) null else CommonUtils.joinStrings(userIdList, ","),
                if (filterParam.formIds.isEmpty()) null else CommonUtils.joinStrings(filterParam.formIds, ","),
                if (missionIdList.isEmpty()) null else CommonUtils.joinStrings(missionIdList, ","),
                if (projIdList.isEmpty()) null else CommonUtils.joinStrings(projIdList, ","),
                filterParam.startDate?.time,
                filterParam.endDate?.time
            )
        }
    }

    /**
     * True only when all four collections are empty and neither date is set; a single chosen user
     * makes it false.
     */
    fun isFilterEmpty(filterParam: FilterParam): Boolean {
        return filterParam.selectUsers.isEmpty() &&
                filterParam.formIds.isEmpty() &&
                filterParam.tasks.isEmpty() &&
                filterParam.projects.isEmpty() &&
                filterParam.startDate == null &&
                filterParam.endDate == null
    }

    private fun fetchPage(
        current: Int,
        pageSize: Int,
        userIds: String?,
        formIds: String?,
        missionIds: String?,
        projectIds: String?,
        startTime: Long?,
        endTime: Long?
    ) {
        // Start of the request timer used for the duration logged after a successful response.
        val start = System.currentTimeMillis()
        model.getPatrolPhotoAlbumPage(
            model.getSessionSecret(), model.getSessionSecret(),
            current,
            pageSize,
            userIds,
            formIds,
            missionIds,
            projectIds,
            startTime,
            endTime
        )
            .compose(RxSchedulerUtil.applyIoIoTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<PatrolPhotoAlbumDTO>>>() {
                override fun onSuccess(t: BaseBean<RecordsPageBean<PatrolPhotoAlbumDTO>>) {
                    if (!t.ok()) {
                        // A non-ok response carries its server message in keyword, sets isEditing
                        // true, and hides the header.
                        _pageResult.postValue(PhotoAlbumState(isEditing = true, items = null, keyword = t.msg, showHeader = false))
                        return
                    }
                    val pageBean = t.data
                    // A missing page or an empty list posts isEditing false with no items, so an
                    // empty last page ends paging.
                    if (pageBean == null || pageBean.dataList.isNullOrEmpty()) {
                        _pageResult.postValue(PhotoAlbumState(isEditing = false, items = null))
                        return
                    }
                    // dataList is known to be non-null and non-empty at this point from the check
                    // above.
                    val dataList = pageBean.dataList!!
                    val requestEnd = System.currentTimeMillis()
                    // Logs network time in milliseconds; the next log covers only the item
                    // building.
                    Log.e(tag, "===请求耗时===" + (requestEnd - start) + "ms")
                    val items = PatrolPhotoAlbumsUtil.buildAlbumItems(dataList)
                    val end = System.currentTimeMillis()
                    Log.e(tag, "===解析分组耗时===" + (end - requestEnd) + "ms")
                    // The page is stored in the album cache and, converted to table rows, saved
                    // through the repository before the state is posted.
                    PatrolPhotoAlbumsUtil.saveCache(dataList)
                    model.saveRecordItems(PatrolPhotoAlbumDTO.toTableList(dataList).toMutableList(), false)
                    // isEditing carries hasNextPage(), so the final page posts false alongside its
                    // items.
                    _pageResult.postValue(
                        PhotoAlbumState(isEditing = pageBean.hasNextPage(), items = items)
                    )
                }

                override fun onFailed(s: String?, integer: Int?) {
                    // On failure only keyword (the error text) and showHeader are set; all other
                    // fields keep their defaults.
                    _pageResult.postValue(PhotoAlbumState(keyword = s, showHeader = false))
                }
            })
    }
}
