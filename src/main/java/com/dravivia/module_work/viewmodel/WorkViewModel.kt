/*
 * Exposes work-screen events: album and notice events grouped in WorkEvents, plus a separate
 * album-items event.
 */
package com.dravivia.module_work.viewmodel

import app.form.model.ProjectUiModel
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.NoticeDataBean
import com.elranix.lib_base.mvvm.BaseViewModel
import app.repository.DataRepository

class WorkViewModel(
    application: BaseApplication,
    model: DataRepository,
) : BaseViewModel<DataRepository>(application, model) {


    inner class WorkEvents(){
        val albumEvents = SingleLiveEvent<List<ProjectUiModel>>()

        /**
         * 公告
         */
        val noticeEvent = SingleLiveEvent<NoticeDataBean>()
    }
    val workEvents = WorkEvents()

    val albumItemsBus = SingleLiveEvent<List<ProjectUiModel>>()
    /**
     * Same object as albumItemsBus, not a copy, so values posted under either name reach observers
     * of both.
     */
    val albumItemsOut = albumItemsBus

}
