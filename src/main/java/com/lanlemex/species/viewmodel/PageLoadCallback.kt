package com.lanlemex.species.viewmodel

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.EventBean
import com.elranix.lib_base.data.bean.PageBean2
import com.elranix.lib_base.extension.ApiObserver
import com.lanlemex.species.adapter.EmReportItem

internal class PageLoadCallback(
    private val callback: (List<EmReportItem>?) -> Unit,
    private val viewModel: EventManagerViewModel
) : ApiObserver<BaseBean<PageBean2<EventBean>>>() {

    /**
     * Passes false instead of t.data?.hasNextPage(), and a null data list is still handed to the
     * builder.
     */
    override fun onSuccess(t: BaseBean<PageBean2<EventBean>>) {
        val newItems = viewModel.buildEventItemsStatic(
            1, t.data?.dataList, false
        )
        callback(newItems)
    }

    /**
     * Failure reaches the callback as null. The message and code are dropped.
     */
    override fun onFailed(msg: String?, code: Int?) {
        callback(null)
    }
}
