/*
 * Wraps the volunteer sign-up review endpoints: list, detail, pass and refuse. By default both
 * auth headers carry the UserCache token, read fresh on each call. Arguments pass unchanged to a
 * Retrofit interface built on first use, and each method returns its Observable to the caller.
 */
package com.dravivia.public_service.repo

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.VolunteerApplyBean
import com.elranix.lib_base.mvvm.repo.IDataRepository
import app.net.RetrofitClient
import io.reactivex.Observable

/**
 * 志愿者报名审批数据仓库
 */
class VolunteerApplyRepository : IDataRepository {

    /**
     * Built once, when first read, for the base URL from getBaseUrl(). The default synchronized
     * mode of lazy keeps concurrent first reads on one instance.
     */
    private val apiLazy: Lazy<VolunteerApplyApi> = lazy {
        RetrofitClient.getInstance().create(getBaseUrl(), VolunteerApplyApi::class.java)
    }

    private val api: VolunteerApplyApi get() = apiLazy.value

    /**
     * 志愿者报名审批分页查询
     */
    fun getVolunteerList(
        token: String = UserCache.instance.getToken(),
        bladeAuth: String = UserCache.instance.getToken(),
        current: Int = 1,
        size: Int = 100,
        status: String? = null,
        name: String? = null
    ): Observable<BaseBean<RecordsPageBean<VolunteerApplyBean>>> {
        // Null status or name is omitted from the query by Retrofit. With only defaults, this
        // requests page 1 with 100 records.
        return api.getVolunteerList(token, bladeAuth, current, size, status, name)
    }

    /**
     * 查看志愿者报名审批详情
     */
    fun getVolunteerDetail(
        token: String = UserCache.instance.getToken(),
        bladeAuth: String = UserCache.instance.getToken(),
        id: String
    ): Observable<BaseBean<VolunteerApplyBean>> {
        return api.getVolunteerDetail(token, bladeAuth, id)
    }

    /**
     * 通过报名
     */
    fun passVolunteer(
        token: String = UserCache.instance.getToken(),
        bladeAuth: String = UserCache.instance.getToken(),
        id: String
    ): Observable<BaseBean<Void>> {
        return api.passVolunteer(token, bladeAuth, id)
    }

    /**
     * 拒绝报名
     */
    fun refuseVolunteer(
        token: String = UserCache.instance.getToken(),
        bladeAuth: String = UserCache.instance.getToken(),
        id: String,
        reviewComments: String? = null
    ): Observable<BaseBean<Void>> {
        // The refuse request leaves out reviewComments when it is null.
        return api.refuseVolunteer(token, bladeAuth, id, reviewComments)
    }
}
