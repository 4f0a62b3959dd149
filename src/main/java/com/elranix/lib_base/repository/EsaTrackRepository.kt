/*
 * Gives callers one paged ESA track request, wrapped as an RxJava Observable of the server's
 * BaseBean, with scheduling and error handling left to the subscriber.
 */
package com.elranix.lib_base.repository

import app.dao.AmphibianSurveyRecordDao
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
class EsaTrackRepository {
    private val manager by lazy { AmphibianSurveyRecordDao() }

    /**
     * A new EsaTrackApi proxy is built from RetrofitClient for every request.
     */
    private fun createApi(): EsaTrackApi {
        return RetrofitClient.retrofit()
                .create(EsaTrackApi::class.java)
    }

    /**
     * For example, page 2 and size 20 become current = 2 and size = 20 in the request.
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
