/*
 * Wraps TeamAppointmentRepository calls for listing, loading, approving and rejecting team
 * appointments, and exposes each result through its own SingleLiveEvent. Every request goes
 * through RxSchedulerUtil's IO-to-main transformer with loading. Its ApiObserver posts either the
 * payload or a failure value: null for pages and detail, false for approve and reject. Approve and
 * reject also show a toast on failure. When the server answers but ok() is false, they reload the
 * detail so the screen shows the record's current state.
 */
package com.dravivia.public_service.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.TeamAppointmentBean
import com.elranix.lib_base.data.ormlite_db.table.SystemDict
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.viewmodel.AbsViewModel
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.public_service.repo.TeamAppointmentRepository

class PreBookApproveViewModel(application: BaseApplication) : AbsViewModel(application) {
    /**
     * Lazy, so the repository is created only when the first request is made.
     */
    private val repo by lazy { TeamAppointmentRepository() }

    private val pagesMutable = SingleLiveEvent<RecordsPageBean<TeamAppointmentBean>?>()
    /**
     * This is the same object as pagesMutable, so observers receive exactly what the request
     * callbacks post.
     */
    val pagesLiveData = pagesMutable
    private val detailMutable = SingleLiveEvent<TeamAppointmentBean?>()
    val detailLiveData = detailMutable
    private val approveMutable = SingleLiveEvent<Boolean>()
    val approveLiveData = approveMutable
    private val rejectMutable = SingleLiveEvent<Boolean>()
    val rejectLiveData = rejectMutable
    private val listMutable = SingleLiveEvent<List<SystemDict>>()
    val listLiveData = listMutable

    fun loadPages(
        pageSize: Int,
        pageNum: Int,
        serviceContent: String?,
        status: Int,
        minDate: String?,
        maxDate: String?,
        name: String?
    ) {
        repo.getAppointmentList(current = pageNum, size = pageSize, status = serviceContent, formType = status, name = name, startTime = minDate, endTime = maxDate)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<TeamAppointmentBean>>>() {
                override fun onSuccess(it: BaseBean<RecordsPageBean<TeamAppointmentBean>>) {
                    // it.data is posted as-is, so observers can still receive null when the
                    // response carries no data.
                    pagesMutable.postValue(it.data)
                }

                override fun onFailed(msg: String?, code: Int?) {
                    // Null signals a failed page load; msg and code are dropped, so no error text
                    // reaches the observer.
                    pagesMutable.postValue(null)
                }
            })
    }

    fun loadDetail(id: String) {
        repo.getAppointmentDetail(id = id)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .doOnSubscribe { showLoading() }
            .subscribe(object : ApiObserver<BaseBean<TeamAppointmentBean>>() {
                override fun onSuccess(it: BaseBean<TeamAppointmentBean>) {
                    // Observers such as a detail screen bind whatever this posts; the same path is
                    // reused by approve and reject to refresh after a refused operation.
                    detailMutable.postValue(it.data)
                }

                override fun onFailed(msg: String?, code: Int?) {
                    detailMutable.postValue(null)
                }
            })
    }

    fun approve(id: String) {
        repo.passAppointment(id = id)
            .doOnSubscribe { showLoading() }
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<Void>>() {
                override fun onSuccess(it: BaseBean<Void>) {
                    // A response can arrive successfully yet carry ok() false. That path toasts
                    // the server msg, posts false, and calls loadDetail(id) so detailLiveData
                    // receives the record as it now stands.
                    if (it.ok()) {
                        approveMutable.postValue(true)
                    } else {
                        ToastUtils.showLong(it.msg.toString())
                        approveMutable.postValue(false)
                        loadDetail(id)
                    }
                }

                override fun onFailed(msg: String?, code: Int?) {
                    // A request-level failure toasts msg, posts false and does not reload the
                    // detail.
                    ToastUtils.showLong("审核失败：$msg")
                    approveMutable.postValue(false)
                }
            })
    }

    fun reject(id: String, reason: String?) {
        // The reason is sent as reviewComments and may be null.
        repo.refuseAppointment(id = id, reviewComments = reason)
            .doOnSubscribe { showLoading() }
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<Void>>() {
                override fun onSuccess(it: BaseBean<Void>) {
                    // Same split as approve: an ok() response posts true, and a refused one
                    // toasts, posts false and refreshes the detail.
                    if (it.ok()) {
                        rejectMutable.postValue(true)
                    } else {
                        ToastUtils.showLong(it.msg.toString())
                        rejectMutable.postValue(false)
                        loadDetail(id)
                    }
                }

                override fun onFailed(msg: String?, code: Int?) {
                    // Uses the same toast prefix as approve, so the message does not tell the two
                    // actions apart.
                    ToastUtils.showLong("审核失败：$msg")
                    rejectMutable.postValue(false)
                }
            })
    }
}
