/*
 * Declares RxJava Observable operations for user accounts and related data: profile lookup,
 * deletion and status changes, GPS users and reporting, object storage settings, contacts, posts,
 * help videos, roles, departments, CSV file links, and bulk user-id operations. Account-level
 * calls take explicit credentials, while the lookup lists default to values from UserCache read at
 * call time. Most defaults use getToken() for both credentials. getRoleTree instead takes its
 * authToken from getTenantId().
 */
package com.elranix.lib_base.data.source

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.ContactsBean
import com.elranix.lib_base.data.bean.DTO.AppHelpVideoDTO
import com.elranix.lib_base.data.bean.DataFileUrlBean
import com.elranix.lib_base.data.bean.DepartmentBean
import com.elranix.lib_base.data.bean.GpsUser
import com.elranix.lib_base.data.bean.OssResp
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.PostBean
import com.elranix.lib_base.data.bean.RoleBean
import com.elranix.lib_base.data.bean.UserBean
import io.reactivex.Observable

/**
 * Operations typed BaseBean<Void> (deleteUser, updateUserStatus, submitBeanJson) declare no
 * payload type, so callers can only inspect the wrapper.
 */
interface UserService {
    /**
     * 获取用户信息
     * @param token token认证
     * @param authToken 租户认证
     */
    fun getUser(
        token: String,
        authToken: String
    ): Observable<BaseBean<UserBean>>

    /**
     * Has the same signature and result type as getUser. Both require credentials to be passed
     * explicitly.
     */
    fun getUserProfile(
        token: String,
        authToken: String
    ): Observable<BaseBean<UserBean>>

    //  deleteUser

    fun deleteUser(
        token: String,
        authToken: String
    ): Observable<BaseBean<Void>>

    /**
     * 根据当前用户token获取用户信息
     * @param token token认证
     * @param authToken 租户认证
     */
    fun getCurrentUser(
        token: String,
        authToken: String
    ): Observable<BaseBean<UserBean>>

    //GetGpsList
    fun getGpsList(
        token: String = UserCache.instance.getToken(),
        authToken: String = UserCache.instance.getToken()
    ): Observable<BaseBean<List<GpsUser>>>

    /**
     * userId comes before the defaulted credentials, so postGps(id) alone is a valid call.
     */
    fun postGps(
        userId: String,
        token: String = UserCache.instance.getToken(),
        authToken: String = UserCache.instance.getToken()
    ): Observable<BaseBean<Boolean>>

    /**
     * 启用/停用用户接口
     * @param token token认证
     * @param authToken 租户认证
     */
    fun updateUserStatus(
        token: String,
        authToken: String,
        id: String
    ): Observable<BaseBean<Void>>

    /**
     * Both credentials default to the cached token, so a bare call is enough.
     */
    fun getOssService(
        token: String = UserCache.instance.getToken(),
        authToken: String = UserCache.instance.getToken()
    ): Observable<BaseBean<OssResp>>

    /**
     * Contacts come back as an unpaged list.
     */
    fun getContactsDetail(
        token: String = UserCache.instance.getToken(),
        authToken: String = UserCache.instance.getToken()
    ): Observable<BaseBean<List<ContactsBean>>>

    /**
     * This has no authToken parameter. Because the defaulted token comes before the required
     * paging values, omitting token requires named arguments, such as pageNum = 1, pageSize = 20.
     */
    fun getPostList(
        token: String = UserCache.instance.getToken(),
        pageNum: Int,
        pageSize: Int
    ): Observable<BaseBean<RecordsPageBean<PostBean>>>

    //获取应用帮助视频列表
    fun getAppHelpVideoList(
        token: String,
        pageNum: Int,
        pageSize: Int,
        keyword: String?
    ): Observable<BaseBean<RecordsPageBean<AppHelpVideoDTO>>>

    /**
     * authToken defaults to the cached tenant id rather than the token, unlike every other default
     * in this interface.
     */
    fun getRoleTree(
        token: String = UserCache.instance.getToken(),
        authToken: String = UserCache.instance.getTenantId()
    ): Observable<BaseBean<List<RoleBean>>>

    /**
     * Departments come back as an unpaged list under the cached credentials.
     */
    fun getDepartmentDetail(
        token: String = UserCache.instance.getToken(),
        authToken: String = UserCache.instance.getToken()
    ): Observable<BaseBean<List<DepartmentBean>>>


    /**
     * All CSV links arrive in one DataFileUrlBean rather than as a list.
     */
    fun getCsvFileUrls(
        token: String = UserCache.instance.getToken(),
        authToken: String = UserCache.instance.getToken()
    ): Observable<BaseBean<DataFileUrlBean>>

    /** 分配用户（用户ID以逗号分隔） */
    fun assignUsers(token: String, bladeAuth: String, userIds: String): Observable<BaseBean<Boolean>>

    /** 绑定用户 */
    fun bindUsers(token: String, bladeAuth: String, userIds: String): Observable<BaseBean<Boolean>>

    /** 解绑用户 */
    fun unbindUsers(token: String, bladeAuth: String, userIds: String): Observable<BaseBean<Boolean>>

    /** 提交用户ID */
    fun submitUserIds(token: String, bladeAuth: String, userIds: String): Observable<BaseBean<Boolean>>

    /** 上报用户ID（GPS 提交） */
    fun postUserIds(token: String, bladeAuth: String, userIds: String): Observable<BaseBean<Boolean>>

    /** 提交用户信息 JSON */
    fun submitBeanJson(token: String, beanJsonStr: String): Observable<BaseBean<Void>>
}
