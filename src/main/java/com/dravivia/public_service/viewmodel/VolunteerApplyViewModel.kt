/*
 * Loads and reviews volunteer applications by calling the repository through Rx, with a shared
 * transformer that switches threads and drives the loading state, and publishes each outcome on a
 * SingleLiveEvent that the UI observes. approve and reject post a true or false status. When the
 * server answers with a non-ok body, they show its message, post false and reload the detail so
 * that the shown record matches the server. loadDetail and loadPage post the returned data, or
 * null on any failure.
 */
package com.dravivia.public_service.viewmodel

import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.base.BaseApplication
import com.elranix.lib_base.bus.event.SingleLiveEvent
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.VolunteerApplyBean
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.viewmodel.AbsViewModel
import com.elranix.lib_base.util.RxSchedulerUtil
import com.dravivia.public_service.repo.VolunteerApplyRepository

class VolunteerApplyViewModel(application: BaseApplication) : AbsViewModel(application) {

    /**
     * Created on first use, so the repository exists only once a request is made.
     */
    private val repo by lazy {
        VolunteerApplyRepository()
    }

    //全量查询志愿者列表通过分页形式
    val pages = SingleLiveEvent<RecordsPageBean<VolunteerApplyBean>>()

    //志愿者详情
    val detail = SingleLiveEvent<VolunteerApplyBean?>()

    /**
     * True only when the approve response is ok; false on a network failure or a non-ok body.
     */
    val approveStatus = SingleLiveEvent<Boolean>()

    val rejectStatus = SingleLiveEvent<Boolean>()


    fun approve(id: String) {
        repo.passVolunteer(id = id)
            .doOnSubscribe { setLoading(true) }
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<Void>>() {
                // Approve and reject use the same failure prefix in the toast, and neither reloads
                // the detail here.
                override fun onFailed(message: String?, code: Int?) {
                    ToastUtils.showLong("审核失败：$message")
                    approveStatus.postValue(false)
                }

                override fun onSuccess(t: BaseBean<Void>) {
                    if (t.ok()) {
                        approveStatus.postValue(true)
                    } else {
                        ToastUtils.showLong(t.msg.toString())
                        approveStatus.postValue(false)
                        // Refreshes the detail after the server refuses the approval, so observers
                        // of detail see the record's current state.
                        loadDetail(id)
                    }
                }
            })
    }

    /**
     * remark may be null and is sent as the review comments.
     */
    fun reject(id: String, remark: String?) {
        repo.refuseVolunteer(id = id, reviewComments = remark)
            .doOnSubscribe { setLoading(true) }
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<Void>>() {
                override fun onFailed(message: String?, code: Int?) {
                    ToastUtils.showLong("审核失败：$message")
                    rejectStatus.postValue(false)
                }

                override fun onSuccess(t: BaseBean<Void>) {
                    if (t.ok()) {
                        rejectStatus.postValue(true)
                    } else {
                        ToastUtils.showLong(t.msg.toString())
                        rejectStatus.postValue(false)
                        // As in approve, a refused rejection triggers a detail reload.
                        loadDetail(id)
                    }
                }
            })
    }

    fun loadDetail(id: String) {
        repo.getVolunteerDetail(id = id)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .doOnSubscribe { setLoading(true) }
            .subscribe(object : ApiObserver<BaseBean<VolunteerApplyBean>>() {
                override fun onFailed(message: String?, code: Int?) {
                    // Observers must accept null, which here means the load failed.
                    detail.postValue(null)
                }

                override fun onSuccess(t: BaseBean<VolunteerApplyBean>) {
                    detail.postValue(t.data)
                }
            })
    }


    /**
     * page is sent as current and search as the name filter; null status or search are passed
     * through unchanged.
     */
    fun loadPage(page:Int,size:Int,status:String?,search:String?) {
        repo.getVolunteerList(current = page, size = size, name = search, status = status)
            .compose(RxSchedulerUtil.applyIoMainTransformerWithLoading(this))
            .subscribe(object : ApiObserver<BaseBean<RecordsPageBean<VolunteerApplyBean>>>() {
                override fun onFailed(message: String?, code: Int?) {
                    // Posts null on failure even though the event's type argument is non-null, so
                    // observers get null to mean no page.
                    pages.postValue(null)
                }

                override fun onSuccess(t: BaseBean<RecordsPageBean<VolunteerApplyBean>>) {
                    pages.postValue(t.data)
                }
            })
    }
}
