/*
 * Wraps the team appointment review endpoints so callers need only pass the query values. Each
 * method fills both the x-token and Blade-Auth headers from the UserCache token unless the caller
 * passes them, then forwards every argument unchanged to the Retrofit interface, which is created
 * on first use. Results come back as RxJava Observables for the caller to subscribe to.
 */
package com.dravivia.public_service.repo

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.TeamAppointmentBean
import com.elranix.lib_base.mvvm.repo.IDataRepository
import app.net.RetrofitClient
import io.reactivex.Observable

/**
 * 组织预约审批数据仓库
 */
class TeamAppointmentRepository : IDataRepository {

    /**
     * Created once, on first access, against the base URL from getBaseUrl(). Kotlin's lazy is
     * synchronized by default, so concurrent first calls share one instance.
     */
    private val apiLazy: Lazy<TeamAppointmentApi> = lazy {
        RetrofitClient.getInstance().create(getBaseUrl(), TeamAppointmentApi::class.java)
    }

    private val api: TeamAppointmentApi get() = apiLazy.value

    /**
     * 预约审批分页查询
     */
    fun getAppointmentList(
        token: String = UserCache.instance.getToken(),
        bladeAuth: String = UserCache.instance.getToken(),
        current: Int = 1,
        size: Int = 100,
        status: String? = null,
        formType: Int,
        name: String? = null,
        startTime: String? = null,
        endTime: String? = null
    ): Observable<BaseBean<RecordsPageBean<TeamAppointmentBean>>> {
        // Retrofit drops null query values, so unset filters are not sent. With the defaults this
        // asks for page 1 with 100 records.
        return api.getAppointmentList(token, bladeAuth, current, size, status, formType, name, startTime, endTime)
    }

    /**
     * 查看预约审批详情
     */
    fun getAppointmentDetail(
        token: String = UserCache.instance.getToken(),
        bladeAuth: String = UserCache.instance.getToken(),
        id: String
    ): Observable<BaseBean<TeamAppointmentBean>> {
        // Default header values are read on each call, so a token changed in UserCache is used by
        // the next request.
        return api.getAppointmentDetail(token, bladeAuth, id)
    }

    /**
     * 通过预约
     */
    fun passAppointment(
        token: String = UserCache.instance.getToken(),
        bladeAuth: String = UserCache.instance.getToken(),
        id: String
    ): Observable<BaseBean<Void>> {
        return api.passAppointment(token, bladeAuth, id)
    }

    /**
     * 拒绝预约
     */
    fun refuseAppointment(
        token: String = UserCache.instance.getToken(),
        bladeAuth: String = UserCache.instance.getToken(),
        id: String,
        reviewComments: String? = null
    ): Observable<BaseBean<Void>> {
        // A null reviewComments is left out of the refuse request.
        return api.refuseAppointment(token, bladeAuth, id, reviewComments)
    }
}
