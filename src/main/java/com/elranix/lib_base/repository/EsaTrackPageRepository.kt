/*
 * Fetches a page of ESA tracks by page number and size, returning the server response as an RxJava
 * Observable that the caller subscribes to.
 */
package com.elranix.lib_base.repository

import app.dao.BirdSurveyRecordDao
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
class EsaTrackPageRepository {
    private val manager by lazy { BirdSurveyRecordDao() }

    /**
     * Each call creates a fresh EsaTrackApi from RetrofitClient's Retrofit instance rather than
     * reusing one.
     */
    private fun createApi(): EsaTrackApi {
        return RetrofitClient.retrofit()
                .create(EsaTrackApi::class.java)
    }

    /**
     * The page and size arguments map to the API's current and size parameters.
     */
    fun fetchEsaTrackPage(page: Int,size: Int): Observable<BaseBean<RecordsPageBean<EsaTrack>>> {
        return createApi().fetchEsaTrackPage(
                version = UserCache.token,
                authorization = UserCache.token,
            current = page,
            size = size,
        )
    }
}
