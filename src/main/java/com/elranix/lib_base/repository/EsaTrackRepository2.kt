/*
 * Fetches pages of ESA track records from the remote API through a Retrofit service created on
 * each call, sending the cached user token, and also holds a lazily built DAO.
 */
package com.elranix.lib_base.repository

import app.net.RetrofitClient
import api.EsaTrackApi
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.EsaTrack
import com.elranix.lib_base.data.bean.RecordsPageBean
import io.reactivex.Observable

/**
 * ESA 轨迹仓库（Repository）。
 */
class EsaTrackRepository2 {
    /**
     * Built by EsaTrackDaoFactory on first access, then reused for this repository instance.
     */
    private val esaTrackDao by lazy(EsaTrackDaoFactory)

    private fun createEsaTrackApi(): EsaTrackApi {
        return RetrofitClient.retrofit().create(EsaTrackApi::class.java)
    }

    fun getEsaTrackPage(
        start: Int,
        limit: Int
    ): Observable<BaseBean<RecordsPageBean<EsaTrack>>> {
        return createEsaTrackApi().fetchEsaTrackPage(
            version = UserCache.instance.getToken(),
            authorization = UserCache.instance.getToken(),
            current = start,
            size = limit
        )
    }
}
