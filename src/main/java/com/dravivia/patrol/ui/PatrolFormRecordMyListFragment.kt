/*
 * Requests the "patrol" record list for this screen by merging the filter selections and passing
 * them, with paging values, to the view model. Map mode sends page, and other modes send
 * pageIndex.
 */
package com.dravivia.patrol.ui

import android.annotation.SuppressLint
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.data.bean.FilterParam
import com.elranix.lib_base.databinding.BaseSmartRefreshBinding
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.DateTimeUtils
import com.dravivia.patrol.viewmodel.PatrolRecordViewModel

/**
 * 我的记录
 */
@Route(path = "/patrol/PatrolFormRecordMyListFragment")
class PatrolFormRecordMyListFragment : RecordListFragment<BaseSmartRefreshBinding, PatrolRecordViewModel>(){

    init {
        // Every load sends this key as targetType.
        searchKey = "patrol"
    }

    @SuppressLint("MissingPermission")
    override fun intentLoadData(isLoadMore: Boolean) {
        // Only page is advanced on load-more. The pageIndex used outside map mode is not changed
        // here.
        if (isLoadMore) {
            page++
        }
        // Project IDs come first, then mission IDs. If both are null, an empty list is sent.
        val patrolIDs = mutableListOf<String>()
        if (filterParam?.projIds != null) {
            patrolIDs.addAll(filterParam?.projIds!!)
        }
        if (filterParam?.missionIds != null) {
            patrolIDs.addAll(filterParam?.missionIds!!)
        }
        // The search text is sent as missionId.
        viewModel.loadRecordsTasks(
            isOfflineMode(), if (isMapMode()) page else pageIndex, pageSize,
            patrolIDs,
            filterStartDate = DateTimeUtils.formatDateTime(filterParam?.startDate),
            filterEndDate = DateTimeUtils.formatDateTime(filterParam?.endDate),
            missionId = searchText,
            formNames = filterParam?.formNames,
            formIds = filterParam?.formIds,
            createUserIds = CommonUtils.getContactIds(filterParam?.selectUsers),
            targetType = searchKey
        )
    }
}
