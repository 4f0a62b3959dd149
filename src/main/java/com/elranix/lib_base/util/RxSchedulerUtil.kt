/*
 * Supplies RxJava 2 ObservableTransformers for compose() that subscribe and dispose on the io
 * scheduler and deliver items on either the Android main thread or io. Each transformer wraps one
 * of the apply functions below. The WithLoading variants add doOnSubscribe with the
 * MvvmLifecycleObserver, which therefore has to act as a consumer of the Disposable.
 */
package com.elranix.lib_base.util

import com.elranix.lib_base.mvvm.MvvmLifecycleObserver

object RxSchedulerUtil {


    fun <T> applyIoMainTransformer(): io.reactivex.ObservableTransformer<T, T> {
        return io.reactivex.ObservableTransformer<T, T> {
            applyIoMain(it)
        }
    }
    fun <T> applyIoMainTransformerWithLoading(loading: MvvmLifecycleObserver?): io.reactivex.ObservableTransformer<T, T> {
        return io.reactivex.ObservableTransformer<T, T> {
            applyIoMainWithLoading(loading, it)
        }
    }
    fun <T> applyIoIoTransformer(): io.reactivex.ObservableTransformer<T, T> {
        return io.reactivex.ObservableTransformer<T, T> {
            applyIoIo(it)
        }
    }
    /**
     * A null loading selects the chain without doOnSubscribe, because doOnSubscribe rejects a null
     * consumer with a NullPointerException.
     */
    fun <T> applyIoIoTransformerWithLoading(loading: MvvmLifecycleObserver?): io.reactivex.ObservableTransformer<T, T> {
        return if (loading != null) io.reactivex.ObservableTransformer<T, T> {
            applyIoIoWithLoading(loading, it)
        }
        else io.reactivex.ObservableTransformer<T, T> {
            applyIoIoWithoutLoading(it)
        }
    }

    /**
     * A null loading here just skips doOnSubscribe. The consumer runs as the subscription is set
     * up, on the thread that calls subscribe, not on the main thread.
     */
    fun <T> applyIoMainWithLoading(loading: MvvmLifecycleObserver?, observable: io.reactivex.Observable<T>): io.reactivex.ObservableSource<T> {
        return observable
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .let { if (loading != null) it.doOnSubscribe(loading) else it }
    }

    fun <T> applyIoMain(observable: io.reactivex.Observable<T>): io.reactivex.ObservableSource<T> {
        return observable
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * loading must be non-null here, since the null check is done only by
     * applyIoIoTransformerWithLoading.
     */
    fun <T> applyIoIoWithLoading(loading: MvvmLifecycleObserver?, observable: io.reactivex.Observable<T>): io.reactivex.ObservableSource<T> {
        return observable
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .doOnSubscribe(loading)
    }


    /**
     * Builds the same chain as applyIoIo.
     */
    fun <T> applyIoIoWithoutLoading(observable: io.reactivex.Observable<T>): io.reactivex.ObservableSource<T> {
        return observable
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
    }

    fun <T> applyIoIo(observable: io.reactivex.Observable<T>): io.reactivex.ObservableSource<T> {
        return observable
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.io())
    }
}
