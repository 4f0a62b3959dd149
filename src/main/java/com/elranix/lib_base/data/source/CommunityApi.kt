/*
 * Declares the community calls as RxJava Observables of BaseBean results. Every method takes both
 * token and tenantToken, and both default to the same UserCache.instance.token, read afresh on
 * each call. Community-scoped reads take a communityId. The paged reads use pageNum and pageSize
 * with defaults of 1 and 100, and return RecordsPageBean. Write calls take a whole model and
 * return the same model type.
 */
package com.elranix.lib_base.data.source

import app.community.CommunityAmbitusUiModel
import app.community.CommunityInfoUiModel
import app.community.CommunityMediaUiModel
import app.community.CommunityMemberModel
import app.community.CommunityPublicizeModel
import app.community.CommunityReportModel
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.CommunityTreeBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import io.reactivex.Observable

/**
 * Because token and tenantToken share one default, a caller that needs a different tenant token
 * must pass it explicitly for each method.
 */
interface CommunityApi {
    /**
     * 获取社区上报记录
     */
    fun getCommunityReports(
            token: String = UserCache.instance.token,
            tenantToken: String = UserCache.instance.token,
            communityId: String,
            pageNum: Int = 1,
            pageSize: Int = 100
    ): Observable<BaseBean<RecordsPageBean<CommunityReportModel>>>

    /**
     * 获取社区信息
     */
    fun getCommunityInfos(
            token: String = UserCache.instance.token,
            tenantToken: String = UserCache.instance.token,
            communityId: String
    ): Observable<BaseBean<List<CommunityInfoUiModel>>>

    /**
     * 获取社区四至范围
     */
    fun getCommunityAmbitus(
            token: String = UserCache.instance.token,
            tenantToken: String = UserCache.instance.token,
            communityId: String
    ): Observable<BaseBean<List<CommunityAmbitusUiModel>>>

    /**
     * 社区宣传服务
     */
    fun getCommunityPublicize(
            token: String = UserCache.instance.token,
            tenantToken: String = UserCache.instance.token,
            communityId: String
    ): Observable<BaseBean<CommunityPublicizeModel>>

    /**
     * Takes the whole CommunityPublicizeModel rather than a communityId, and returns a BaseBean of
     * the same model type.
     */
    fun postCommunityPublicize(
            token: String = UserCache.instance.token,
            tenantToken: String = UserCache.instance.token,
            model: CommunityPublicizeModel
    ): Observable<BaseBean<CommunityPublicizeModel>>

    /**
     * @return 社区层级tree
     */
    fun getCommunityLevelTree(
            token: String = UserCache.instance.token,
            tenantToken: String = UserCache.instance.token,
    ): Observable<BaseBean<List<CommunityTreeBean>>>

    /**
     * Paged form of getCommunityPublicize: it returns a RecordsPageBean of the model rather than a
     * single model.
     */
    fun getCommunityPublicizePage(
            token: String = UserCache.instance.token,
            tenantToken: String = UserCache.instance.token,
            communityId: String,
            pageNum: Int = 1,
            pageSize: Int = 100
    ): Observable<BaseBean<RecordsPageBean<CommunityPublicizeModel>>>

    /**
     * 删除社区宣传服务
     */
    fun delCommunityPublicize(
            token: String = UserCache.instance.token,
            tenantToken: String = UserCache.instance.token,
            communityId: String
    ): Observable<BaseBean<CommunityPublicizeModel>>

    /**
     * 编辑社区信息
     */
    fun postCommunity(
            token: String = UserCache.instance.token,
            tenantToken: String = UserCache.instance.token,
            community: CommunityTreeBean
    ): Observable<BaseBean<CommunityTreeBean>>

    /**
     * mediaType is nullable and defaults to null, so callers can omit it and pass only
     * communityId.
     */
    fun getCommunityMedias(
            token: String = UserCache.instance.token,
            tenantToken: String = UserCache.instance.token,
            communityId: String,
            mediaType: String? = null
    ): Observable<BaseBean<List<CommunityMediaUiModel>>>

    /**
     * Uses the same pageNum and pageSize defaults (1 and 100) as getCommunityReports.
     */
    fun getCommunityMembers(
            token: String = UserCache.instance.token,
            tenantToken: String = UserCache.instance.token,
            communityId: String,
            pageNum: Int = 1,
            pageSize: Int = 100
    ): Observable<BaseBean<RecordsPageBean<CommunityMemberModel>>>
}
