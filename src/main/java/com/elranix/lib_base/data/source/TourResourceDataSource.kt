package com.elranix.lib_base.data.source

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.TourResourceDTO
import com.elranix.lib_base.data.bean.DTO.TourResourcePointDTO
import com.elranix.lib_base.data.bean.PageBean2
import th.l_2

/// <summary>
//// 导览资源
/// </summary>
interface TourResourceDataSource{

    /// <summary>
    //// 查询导览资源详情
    /// </summary>
    fun getTourResourceDetail(
        token: String = UserCache.getToken()
    ): l_2<BaseBean<TourResourceDTO>>

    /// <summary>
    //// 修改导览资源
    /// </summary>
    fun postTourResource(
        token: String = UserCache.getToken(),
        dto: TourResourceDTO
    ): l_2<BaseBean<TourResourceDTO>>

    /// <summary>
    //// 分页查询导览点
    /// </summary>
    fun getTourResourcePointPage(
        token: String = UserCache.getToken(),
        pageNum: Int,
        pageSize: Int
    ): l_2<BaseBean<PageBean2<TourResourcePointDTO>>>

    /// <summary>
    //// 删除导览点
    /// </summary>
    fun delTourResourcePoint(
        token: String = UserCache.getToken(),
        id: String
    ): l_2<BaseBean<Boolean>>

    /// <summary>
    //// 修改导览点详情
    /// </summary>
    fun postTourResourcePoint(
        token: String = UserCache.getToken(),
        dto: TourResourcePointDTO
    ): l_2<BaseBean<TourResourcePointDTO>>
}
