package com.elranix.lib_base.data.source

import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.MapAtlasBean
import com.elranix.lib_base.data.bean.OfflineMapBean
import com.elranix.lib_base.data.bean.RecordsPageBean
import com.elranix.lib_base.data.bean.RasterBean
import io.reactivex.Observable

interface MapApi {

    /**
     * No paging or filter parameters and no token defaults, so both tokens must be passed; the
     * result is still a RecordsPageBean.
     */
    fun queryRasterPage(
        token: String,
        userToken: String
    ): Observable<BaseBean<RecordsPageBean<RasterBean>>>

    /** 查询离线地图列表 */
    fun getMapOfflineList(
        token: String = UserCache.token,
        userToken: String = UserCache.token
    ): Observable<BaseBean<List<OfflineMapBean>>>

    /**
     * Defaults to page 1 of 100 atlases with all filters null.
     */
    fun getMapAtlas(
        token: String = UserCache.token,
        userToken: String = UserCache.token,
        pageNum: Int = 1,
        pageSize: Int = 100,
        keyword: String? = null,
        plotCode: String? = null,
        status: String? = null
    ): Observable<BaseBean<RecordsPageBean<MapAtlasBean>>>
}
