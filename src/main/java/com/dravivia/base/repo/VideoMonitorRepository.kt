/*
 * Serves video monitor detail, list and preset requests from VideoMonitorApi in two forms: suspend
 * functions that implement MonitorApi, and methods that return the Observables directly. The
 * suspend versions turn each Observable into a single value through awaitResult. Detail and list
 * responses pass through VideoMonitorMapper to become UI models, while presets are returned as
 * delivered.
 */
package com.dravivia.base.repo

import app.data.mapper.VideoMonitorMapper
import app.net.RetrofitClient
import app.network.VideoMonitorApi
import app.remote.MonitorApi
import com.elranix.lib_base.data.bean.BaseBean
import com.elranix.lib_base.data.bean.VideoMonitorPreset
import facility.ui.VideoMonitorUiModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class VideoMonitorRepository : MonitorApi {
    override suspend fun getMonitorDetail(
        uid: String,
        type: String?,
    ): BaseBean<VideoMonitorUiModel> {
        // The !! turns a null result from convertBean into a NullPointerException for the caller.
        // The same applies to convertBeanList below.
        return VideoMonitorMapper.convertBean(
            createApi().getVideoMonitorDetail(
                id = uid,
                outProtocol = type
            ).awaitResult()
        )!!
    }

    override suspend fun getMonitorList(): BaseBean<List<VideoMonitorUiModel>> {
        return VideoMonitorMapper.convertBeanList(
            createApi().getVideoMonitorList().awaitResult()
        )!!
    }

    override suspend fun getMonitorPresets(uid: String): BaseBean<List<VideoMonitorPreset>> {
        return createApi().getVideoMonitorPresetList(
            id = uid
        ).awaitResult()
    }

    private fun createApi(): VideoMonitorApi = RetrofitClient.getInstance().create(VideoMonitorApi::class.java)
    fun observeMonitorDetail(
        id: String,
        type: String? = null,
    ): Observable<BaseBean<VideoMonitorUiModel>> {
        // Returns the mapped Observable without subscribing, so nothing here waits for a response.
        return VideoMonitorMapper.mapBeanObservable(
            createApi().getVideoMonitorDetail(
                id = id,
                outProtocol = type
            )
        )
    }

    fun observeMonitorList(): Observable<BaseBean<List<VideoMonitorUiModel>>> {
        return VideoMonitorMapper.mapBeanListObservable(
            createApi().getVideoMonitorList()
        )
    }

    fun observeMonitorPresets(id: String): Observable<BaseBean<List<VideoMonitorPreset>>> {
        return createApi().getVideoMonitorPresetList(
            id = id
        )
    }

    /**
     * Adapts a Kotlin lambda to Consumer so it can be passed to subscribe.
     */
    private class FunctionConsumer<T>(block: (T) -> Unit) : Consumer<T> {
        val function: (T) -> Unit = block
        override fun accept(t: T) {
            function.invoke(t)
        }

    }

    private class ResumeOnError<T>(val cont: Continuation<T>) : (Throwable) -> Unit {
        /**
         * Makes the suspended call throw the Observable's error where it suspended.
         */
        override fun invoke(error: Throwable) {
            cont.resumeWithException(error)
        }
    }

    private class ResumeOnSuccess<T>(val cont: Continuation<T>) : (T) -> Unit {
        override fun invoke(value: T) {
            // The emitted value becomes the return value of awaitResult.
            cont.resume(value)
        }
    }

    /** Suspends until the observable emits a value or fails. */
    private suspend fun <T : Any> Observable<T>.awaitResult(): T {
        return suspendCoroutine {
            // The lambdas are wrapped as Consumer objects for the onNext and onError slots of
            // subscribe.
            this.subscribe(
                FunctionConsumer<T>(
                    ResumeOnSuccess<T>(it)
                ), FunctionConsumer<Throwable>(ResumeOnError(it))
            )

        }
    }
}
