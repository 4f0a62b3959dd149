/*
 * Holds record-screen events for observers: one-shot event channels grouped in RecordEvents, a
 * current index starting at 0, and a LiveValue whose callback republishes values onto indexEvent.
 */
package com.dravivia.module_work.viewmodel

import androidx.databinding.ObservableInt
import app.repository.DataRepository
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.RecordBean
import com.elranix.lib_base.data.db.FormEntity
import binding.LiveValue

class NewRecordViewModel(application: BaseApplication, model: DataRepository) :
    LoadRecordDetailInfoViewModel(application, model){
    /**
     * 记录单事件模型
     */
    inner class RecordEvents(){
        val formEvent = SingleLiveEvent<FormEntity>()
        val refreshEvent = SingleLiveEvent<Void>()
        val indexEvent = SingleLiveEvent<Int>()
        val detailEvent = SingleLiveEvent<RecordBean.RecordDetail>()
        val pathsEvent = SingleLiveEvent<List<String>>()
    }
    val recordEvents = RecordEvents()

    val currentIndex=ObservableInt(0)

    /**
     * Each value the LiveValue hands this lambda is sent with postValue, so it reaches indexEvent
     * observers on the main thread even from a background caller.
     */
    val indexWatcher = LiveValue<Int> {
        recordEvents.indexEvent.postValue(it)
    }
}
