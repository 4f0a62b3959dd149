package com.elranix.lib_base.util

import com.elranix.lib_base.mvvm.MvvmLifecycleObserver

object RxSchedulerUtil {


    fun <T> applyIoMainTransformer(): th.r_2<T, T> {
        return th.r_2<T, T> {
            applyIoMain(it)
        }
    }
    fun <T> applyIoMainTransformerWithLoading(loading: MvvmLifecycleObserver?): th.r_2<T, T> {
        return th.r_2<T, T> {
            applyIoMainWithLoading(loading, it)
        }
    }
    fun <T> applyIoIoTransformer(): th.r_2<T, T> {
        return th.r_2<T, T> {
            applyIoIo(it)
        }
    }
    fun <T> applyIoIoTransformerWithLoading(loading: MvvmLifecycleObserver?): th.r_2<T, T> {
        // A null observer selects the chain without doOnSubscribe, whereas
        // applyIoMainTransformerWithLoading passes null straight through.
        return if (loading != null) th.r_2<T, T> {
            applyIoIoWithLoading(loading, it)
        }
        else th.r_2<T, T> {
            applyIoIoWithoutLoading(it)
        }
    }

    /**
     * This is the same chain as applyIoMain with doOnSubscribe(loading) appended.
     */
    fun <T> applyIoMainWithLoading(loading: MvvmLifecycleObserver?, observable: th.l_2<T>): th.q_2<T> {
        return observable
            .subscribeOn(fi.a_2.b())
            .unsubscribeOn(fi.a_2.b())
            .observeOn(vh.a_2.a())
            .doOnSubscribe(loading)
    }

    fun <T> applyIoMain(observable: th.l_2<T>): th.q_2<T> {
        return observable
            .subscribeOn(fi.a_2.b())
            .unsubscribeOn(fi.a_2.b())
            .observeOn(vh.a_2.a())
    }

    fun <T> applyIoIoWithLoading(loading: MvvmLifecycleObserver?, observable: th.l_2<T>): th.q_2<T> {
        return observable
            .subscribeOn(fi.a_2.b())
            .unsubscribeOn(fi.a_2.b())
            .observeOn(fi.a_2.b())
            .doOnSubscribe(loading)
    }


    /**
     * This is an identical chain to applyIoIo and serves as the null branch of
     * applyIoIoTransformerWithLoading.
     */
    fun <T> applyIoIoWithoutLoading(observable: th.l_2<T>): th.q_2<T> {
        return observable
            .subscribeOn(fi.a_2.b())
            .unsubscribeOn(fi.a_2.b())
            .observeOn(fi.a_2.b())
    }

    fun <T> applyIoIo(observable: th.l_2<T>): th.q_2<T> {
        return observable
            .subscribeOn(fi.a_2.b())
            .unsubscribeOn(fi.a_2.b())
            .observeOn(fi.a_2.b())
    }
}
