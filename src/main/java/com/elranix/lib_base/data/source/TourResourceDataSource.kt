package com.elranix.lib_base.data.source

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.TourResourceDTO
import com.elranix.lib_base.data.bean.DTO.TourResourcePointDTO
import com.elranix.lib_base.data.bean.RecordsPageBean
import io.reactivex.Observable

/// <summary>
//// 导览资源
/// </summary>
interface TourResourceDataSource{

    /// <summary>
    //// 查询导览资源详情
    /// </summary>
    fun getTourResourceDetail(
        token: String = UserCache.getToken()
    ): Observable<BaseBean<TourResourceDTO>>

    /// <summary>
    //// 修改导览资源
    /// </summary>
    fun postTourResource(
        token: String = UserCache.getToken(),
        dto: TourResourceDTO
    ): Observable<BaseBean<TourResourceDTO>>

    /// <summary>
    //// 分页查询导览点
    /// </summary>
    fun getTourResourcePointPage(
        token: String = UserCache.getToken(),
        pageNum: Int,
        pageSize: Int
    ): Observable<BaseBean<RecordsPageBean<TourResourcePointDTO>>>

    /// <summary>
    //// 删除导览点
    /// </summary>
    fun delTourResourcePoint(
        token: String = UserCache.getToken(),
        id: String
    ): Observable<BaseBean<Boolean>>

    /// <summary>
    //// 修改导览点详情
    /// </summary>
    fun postTourResourcePoint(
        token: String = UserCache.getToken(),
        dto: TourResourcePointDTO
    ): Observable<BaseBean<TourResourcePointDTO>>
}
