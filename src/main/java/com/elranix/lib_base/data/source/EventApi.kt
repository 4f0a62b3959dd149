/*
 * Declares the event report calls as Observables of BaseBean: a paged listing by status, detail,
 * flow history, approval actions, rollback nodes, report types, and submit, cancel, delete and
 * publish actions. Most calls default both tokens to UserCache.instance.token, which Kotlin
 * evaluates at each invocation, so every call reads the token current at that moment. The
 * tokens-only actions and getEmRelRecordPage declare no defaults, so callers must pass the tokens
 * themselves.
 */
package com.elranix.lib_base.data.source

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.EmRelRecordBean
import com.elranix.lib_base.data.bean.EventBean
import com.elranix.lib_base.data.bean.EventFlowBean
import com.elranix.lib_base.data.bean.EventReportApprovalAuth
import com.elranix.lib_base.data.bean.EventReportTypesBean
import com.elranix.lib_base.data.bean.EventType
import com.elranix.lib_base.data.bean.PageBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.ReportInfoBean
import com.elranix.lib_base.data.bean.RollbackListBean
import com.elranix.lib_base.data.bean.RollbackNodeBean
import io.reactivex.Observable
import retrofit2.http.GET

interface EventApi {
    /**
     * The approval actions (rollback, comment, reject, withdraw, agree) share one shape. Each
     * takes a record id plus the defaulted tokens and emits BaseBean<Void>, which carries no typed
     * payload.
     */
    fun eventApprovalRollback(
        token: String = UserCache.instance.token,
        authToken: String = UserCache.instance.token,
        id: String
    ): Observable<BaseBean<Void>>
    /**
     * Like the other tokens-only actions here, it has no defaults and no id, so callers pass both
     * tokens explicitly.
     */
    fun cancelEventReport(
        token: String,
        authToken: String
    ): Observable<BaseBean<Void>>
    fun eventApprovalComment(
        token: String = UserCache.instance.token,
        authToken: String = UserCache.instance.token,
        id: String
    ): Observable<BaseBean<Void>>
    fun submitEventReport(
        token: String,
        authToken: String
    ): Observable<BaseBean<Void>>
    fun getEventReportDetail(
        token: String = UserCache.instance.token,
        authToken: String = UserCache.instance.token,
        id: String
    ): Observable<BaseBean<EventBean>>
    fun getEventReportFilterType(
        token: String = UserCache.instance.token,
        authToken: String = UserCache.instance.token
    ): Observable<BaseBean<List<EventType>>>
    fun getEventReportApprovalAuth(
        token: String = UserCache.instance.token,
        authToken: String = UserCache.instance.token,
        id: String
    ): Observable<BaseBean<EventReportApprovalAuth>>
    fun getReportInfoList(
        token: String,
        authToken: String
    ): Observable<BaseBean<List<ReportInfoBean>>>
    /**
     * The only member here with an HTTP annotation. Status is required, keyword defaults to null,
     * and paging starts at page 1 with 100 records.
     */
    @GET("flow-service/event/page")
    fun getEventReports(
        token: String = UserCache.instance.token,
        authToken: String = UserCache.instance.token,
        pageNum: Int = 1,
        pageSize: Int = 100,
        status: Int,
        keyword: String? = null
    ): Observable<BaseBean<RecordsPageBean<EventBean>>>
    fun deleteEventReport(
        token: String,
        authToken: String
    ): Observable<BaseBean<Void>>
    fun getEventFlowDetail(
        token: String = UserCache.instance.token,
        authToken: String = UserCache.instance.token,
        id: String
    ): Observable<BaseBean<List<EventFlowBean>>>
    /**
     * Emits a List of RollbackNodeBean for one id, unlike getRollbackList, which takes no id and
     * emits RollbackListBean items.
     */
    fun getEventRollbackNoes(
        token: String = UserCache.instance.token,
        authToken: String = UserCache.instance.token,
        id: String
    ): Observable<BaseBean<List<RollbackNodeBean>>>
    fun getRollbackList(
        token: String,
        authToken: String
    ): Observable<BaseBean<List<RollbackListBean>>>
    fun reportEvent(
        token: String = UserCache.instance.token,
        authToken: String = UserCache.instance.token,
        id: String
    ): Observable<BaseBean<Void>>
    /**
     * There are no defaults here, so callers pass both tokens, id and keyword. The result is a
     * PageBean, not the RecordsPageBean returned by getEventReports.
     */
    fun getEmRelRecordPage(
        token: String,
        authToken: String,
        id: String,
        keyword: String
    ): Observable<BaseBean<PageBean<EmRelRecordBean>>>
    /**
     * Same parameters and result type as getEventReportFilterType.
     */
    fun getEventReportType(
        token: String = UserCache.instance.token,
        authToken: String = UserCache.instance.token
    ): Observable<BaseBean<List<EventType>>>
    fun eventApprovalReject(
        token: String = UserCache.instance.token,
        authToken: String = UserCache.instance.token,
        id: String
    ): Observable<BaseBean<Void>>
    fun eventApprovalWithdraw(
        token: String = UserCache.instance.token,
        authToken: String = UserCache.instance.token,
        id: String
    ): Observable<BaseBean<Void>>
    fun deleteEventRecord(
        token: String,
        authToken: String
    ): Observable<BaseBean<Void>>
    /**
     * Same parameters and result type as getReportInfoList. Neither takes an id, and both need the
     * two tokens passed explicitly.
     */
    fun getEventReportInfoList(
        token: String,
        authToken: String
    ): Observable<BaseBean<List<ReportInfoBean>>>
    fun publishEvent(
        token: String,
        authToken: String
    ): Observable<BaseBean<Void>>
    /**
     * Takes a single token with no authToken and no default, unlike every other call in this
     * interface.
     */
    fun getEventReportTypes(
        token: String
    ): Observable<BaseBean<List<EventReportTypesBean>>>
    /**
     * Returns one ReportInfoBean, whereas the two list calls return a List of the same type.
     */
    fun getReportInfo(
        token: String,
        authToken: String
    ): Observable<BaseBean<ReportInfoBean>>
    fun eventApprovalAgree(
        token: String = UserCache.instance.token,
        authToken: String = UserCache.instance.token,
        id: String
    ): Observable<BaseBean<Void>>
}
