/*
 * Requests one page of ESA tracks from the server through a Retrofit EsaTrackApi and returns the
 * RxJava Observable, leaving subscription and threading to the caller.
 */
package com.elranix.lib_base.repository

import app.dao.MammalSurveyRecordDao
import app.net.RetrofitClient
import api.EsaTrackApi
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.EsaTrack
import com.elranix.lib_base.data.bean.RecordsPageBean
import io.reactivex.Observable

/**
 * 轨迹请求
 */
class EsaTrackListRepository {
    private val manager by lazy { MammalSurveyRecordDao() }

    /**
     * Builds a new EsaTrackApi proxy from the shared Retrofit instance on every call; no proxy is
     * kept between requests.
     */
    private fun createApi(): EsaTrackApi {
        return RetrofitClient.retrofit()
                .create(EsaTrackApi::class.java)
    }

    fun fetchEsaTrackPage(page: Int,size: Int): Observable<BaseBean<RecordsPageBean<EsaTrack>>> {
        return createApi().fetchEsaTrackPage(
                version = UserCache.token,
                authorization = UserCache.token,
            current = page,
            size = size,
        )
    }
}
