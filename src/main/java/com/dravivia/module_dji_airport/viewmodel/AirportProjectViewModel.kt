package com.dravivia.module_dji_airport.viewmodel

import android.os.SystemClock
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.net.RetrofitClient
import com.elranix.lib_base.AppConfig
import com.elranix.lib_base.UserCache
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.DTO.DjiAirportFlightWaylineDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportStreamOpenGetDTO
import com.elranix.lib_base.data.bean.DTO.DjiAirportStreamOpenPostDTO
import com.elranix.lib_base.data.bean.PageBean2
import com.elranix.lib_base.extension.ApiObserver
import com.elranix.lib_base.mvvm.core.MvvmViewModel
import com.elranix.lib_base.util.JsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class AirportProjectViewModel : MvvmViewModel() {

    fun getWaylineState(): ObservableField<ArrayList<DjiAirportFlightWaylineDTO>> {
        return waylineState
    }

    fun getWaylineListData(): MutableLiveData<ArrayList<DjiAirportFlightWaylineDTO>> {
        return waylineListData
    }

    private val waylineState = ObservableField<ArrayList<DjiAirportFlightWaylineDTO>>()
    private val waylineListData = MutableLiveData<ArrayList<DjiAirportFlightWaylineDTO>>()


    fun getAirportProjFlightWaylines(projectId: String) {
        val flightWaylines = ArrayList<DjiAirportFlightWaylineDTO>()
        // Paging starts at page 1 and every page appends to this one list, so both observers
        // receive the same instance once paging stops.
        getNextAirportProjFlightWaylines(projectId, 1, flightWaylines) {
            getWaylineState().set(flightWaylines)
            // postValue is used because this callback may run off the main thread.
            waylineListData.postValue(flightWaylines)
        }
    }

    // Loads the wayline pages one after another into waylines, then calls onComplete
    private fun getNextAirportProjFlightWaylines(
        projectId: String,
        page: Int,
        waylines: ArrayList<DjiAirportFlightWaylineDTO>,
        onComplete: () -> Unit
    ) {
        InfoManager.getDroneManager().getProjectFlightWaylines(projectId, page)
            .subscribe(object : ApiObserver<BaseBean<PageBean2<DjiAirportFlightWaylineDTO>>>() {

                override fun onSuccess(t: BaseBean<PageBean2<DjiAirportFlightWaylineDTO>>) {
                    if (t.ok()) {
                        val isHasNext = t.data?.hasNextPage() ?: false
                        t.data?.dataList?.let { data ->
                            waylines.addAll(data)
                        }
                        if (!isHasNext) {
                            onComplete()
                            return
                        }
                        // The next page is requested only after this one succeeds and reports more
                        // pages, so pages are appended in order and onComplete runs exactly once.
                        getNextAirportProjFlightWaylines(projectId, page + 1, waylines, onComplete)
                        return
                    }
                    // A response that is not ok ends paging and publishes whatever earlier pages
                    // collected.
                    onComplete()
                }

                override fun onFailed(errorMsg: String?, errorCode: Int?) {
                    Log.e(
                        TAG,
                        "==getNextAirportProjFlightWaylines===onFailed====$errorMsg"
                    )
                    // A failed page still completes, so observers get the partial list, or an
                    // empty one if page 1 failed.
                    onComplete()
                }

            })
    }

    private suspend fun syncLiveVideoClose(closeBean: DjiAirportStreamOpenGetDTO?, delayTime: Long) {
        withContext(Dispatchers.IO) {
            // A null closeBean sends no request and does not sleep.
            closeBean?.let {
                val request = Request.Builder()
                    .addHeader("Blade-Auth", UserCache.instance.token)
                    .post(
                        JsonUtils.toJson(it)
                            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    )
                    .url(AppConfig.instance.baseUrl + "fh/project/live-stream-close")
                    .build()
                try {
                    val call = RetrofitClient.getInstance().getOkHttpClient(null).newCall(request)
                    call.execute()
                    // The sleep blocks the IO thread for delayTime milliseconds and runs only
                    // after the close call returns without throwing; zero or negative skips it.
                    if (delayTime > 0) {
                        SystemClock.sleep(delayTime)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(TAG, "==syncLiveVideoClose==Exception=${e.message}")
                }
            }
        }
    }

    suspend fun videoStreamOpen(openPost: DjiAirportStreamOpenPostDTO): BaseBean<DjiAirportStreamOpenGetDTO> =
        withContext(Dispatchers.IO) {
            val request = Request.Builder()
                .addHeader("Blade-Auth", UserCache.instance.token)
                .post(
                    JsonUtils.toJson(openPost)
                        .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                )
                .url(AppConfig.instance.baseUrl + "fh/project/live-stream-start?streamType=flv")
                .build()
            // Stays an empty BaseBean if a 2xx response has no body.
            var result: BaseBean<DjiAirportStreamOpenGetDTO> =
                BaseBean()
            try {
                val call = RetrofitClient.getInstance().getOkHttpClient(null).newCall(request)
                val response = call.execute()
                // The body is read before the status check so an error body can be kept in msg.
                val stringResult: String? = response.body?.string()
                // http status code is 200-299
                if (response.isSuccessful) {
                    stringResult?.let {
                        val typeToken = object : TypeToken<BaseBean<DjiAirportStreamOpenGetDTO>>() {}.type
                        result = Gson().fromJson(it, typeToken)
                    }
                } else {
                    // For a non-2xx status, code holds the HTTP status and msg holds the raw body.
                    result.code = response.code
                    result.msg = stringResult ?: ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                result.msg = e.message
                // -1 marks a network or Gson parse exception rather than an HTTP status.
                result.code = -1
                Log.e(TAG, "==videoStreamOpen==Exception=${e.message}")
            }
            result
        }
}
