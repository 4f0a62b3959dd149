/*
 * Declares patrol statistics queries: a paged rank listing plus four list queries keyed by a time
 * range or a user. All of them return RxJava Observables whose payload types are nullable at each
 * level.
 */
package com.elranix.lib_base.data.source

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.StatisticsRankBean
import com.elranix.lib_base.data.bean.UserPatrolRecordCountBean
import com.elranix.lib_base.data.bean.UserPatrolRecordRankBean
import com.elranix.lib_base.data.bean.UserPatrolTrackCountBean
import com.elranix.lib_base.data.bean.UserPatrolTrackStatBean
import io.reactivex.Observable

interface PatrolStatisticsDataSource{
    /**
     * startTime, endTime and userId come after defaulted parameters and have no defaults. A caller
     * who skips token and tenantId must therefore pass them by name, e.g.
     * getStatisticsRank(startTime = s, endTime = e, userId = u).
     */
    fun getStatisticsRank(
        token: String= UserCache.getToken(),
        tenantId: String = UserCache.getToken(),
        startTime: String,
        endTime: String,
        userId: String,
        pageNum: Int = 1,
        pageSize: Int = Int.MAX_VALUE
    ): Observable<BaseBean<RecordsPageBean<StatisticsRankBean?>>?>

    /**
     * The emission, the list and each element may all be null, so callers check all three before
     * reading a bean.
     */
    fun getUserPatrolRecordRank(token: String, tenantId: String,startTime: String, endTime: String):Observable<BaseBean<MutableList<UserPatrolRecordRankBean?>?>?>
    fun getUserPatrolTrackCount(token: String, tenantId: String,startTime: String, endTime: String):Observable<BaseBean<MutableList<UserPatrolTrackCountBean?>?>?>
    /**
     * Unlike its neighbours, this query is keyed by userId and takes no time range.
     */
    fun getUserPatrolTrackStat(token: String, tenantId: String,userId: String): Observable<BaseBean<MutableList<UserPatrolTrackStatBean?>?>?>
    fun getUserPatrolRecordCount(token: String, tenantId: String,startTime: String, endTime: String):Observable<BaseBean<MutableList<UserPatrolRecordCountBean?>?>?>

}
