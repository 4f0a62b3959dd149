/*
 * Retrofit interface whose single GET returns the shift list as an RxJava Observable of a
 * BaseBean-wrapped PatrolShiftBean list.
 */
package com.dravivia.patrol.repo

import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.PatrolShiftBean
import retrofit2.http.GET
import io.reactivex.Observable

interface ShiftListApi {
    //获取班次列表
    @GET("fmate/v4/patrol/shift/list")
    fun fetchShiftList(): Observable<BaseBean<List<PatrolShiftBean>>>
}
