/*
 * Builds items from one page of events and hands them to the caller's callback without touching
 * any view-model holder. A failed request passes null to the callback.
 */
package com.lanlemex.species.viewmodel

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.EventBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.extension.ApiObserver
import com.lanlemex.species.adapter.EmReportItem

internal class PageLoadCallback(
    private val callback: (List<EmReportItem>?) -> Unit,
    private val viewModel: EventManagerViewModel
) : ApiObserver<BaseBean<RecordsPageBean<EventBean>>>() {

    override fun onSuccess(t: BaseBean<RecordsPageBean<EventBean>>) {
        // The more-pages flag is always false here, whatever the response says.
        val newItems = viewModel.buildEventItemsStatic(
            1, t.data?.dataList, false
        )
        callback(newItems)
    }

    override fun onFailed(msg: String?, code: Int?) {
        callback(null)
    }
}
