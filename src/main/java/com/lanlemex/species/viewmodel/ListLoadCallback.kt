/*
 * Turns an event-page response into display items and posts them through getEventItems. In modeTwo
 * the new items are appended after the given items, behind an EmReportItem(2, null, false) entry.
 * Any other mode replaces the list with the new page. On failure, modeTwo reposts the given items
 * unchanged and other modes post null.
 */
package com.lanlemex.species.viewmodel

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.EventBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.extension.ApiObserver
import com.lanlemex.species.adapter.EmReportItem

internal class ListLoadCallback(
    private val mode: Int,
    private val items: List<EmReportItem>?,
    private val viewModel: EventManagerViewModel
) : ApiObserver<BaseBean<RecordsPageBean<EventBean>>>() {

    override fun onSuccess(t: BaseBean<RecordsPageBean<EventBean>>) {
        val get = ArrayList<EmReportItem>()
        if (mode == EventManagerViewModel.EventMode.modeTwo) {
            // A null or empty items list simply contributes nothing.
            if (!items.isNullOrEmpty()) {
                get.addAll(items)
            }
            // The marker entry and new items are added only for a non-empty page, so an empty page
            // posts just the old items.
            if (t.data?.dataList != null && t.data?.dataList!!.isNotEmpty()) {
                get.add(EmReportItem(2, null, false))
                // hasNextPage() == true maps a null data object to false.
                get.addAll(viewModel.buildEventItemsStatic(1, t.data?.dataList, t.data?.hasNextPage() == true))
            }
            viewModel.getEventItems().postValue(get)
        } else {
            viewModel.getEventItems().postValue(viewModel.buildEventItemsStatic(1, t.data?.dataList, t.data?.hasNextPage() == true))
        }
    }

    override fun onFailed(msg: String?, code: Int?) {
        if (mode == EventManagerViewModel.EventMode.modeTwo) {
            viewModel.getEventItems().postValue(items)
        } else {
            viewModel.getEventItems().postValue(null)
        }
    }
}
