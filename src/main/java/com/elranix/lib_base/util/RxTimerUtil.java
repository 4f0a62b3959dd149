/*
 * Runs a callback repeatedly at a fixed period using Observable.interval, with each tick delivered
 * on the Android main thread. The subscription is stored in disposable so that cancel can stop it.
 * A callback that throws is logged without ending the stream, while an error in the stream itself
 * cancels. Each startInterval call subscribes a new timer and overwrites disposable, so cancel
 * then stops only the latest one.
 */
package com.elranix.lib_base.util;

import android.util.Log;

import java.util.concurrent.TimeUnit;

/**
 * RxJava循环执行定时器
 */
public class RxTimerUtil {
    /**
     * Holds only the most recent startInterval subscription; timers started earlier are no longer
     * reachable through it.
     */
    public io.reactivex.disposables.Disposable disposable;

    public interface TimerCallback {
        /**
         * tick starts at 0 and rises by one per period; the first tick comes one full period after
         * the start, not immediately.
         */
        void onTick(long tick);
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * ms is in milliseconds. Ticks are delivered through io.reactivex.android.schedulers.AndroidSchedulers.mainThread().
     */
    public void startInterval(long ms, TimerCallback callback) {
        // 循环执行定时任务
        io.reactivex.Observable.interval(ms, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        // Stored when the subscription is made, before the first tick, so cancel
                        // works right after startInterval returns.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long tick) {
                        // 定时任务循环
                        if (callback != null) {
                            // Catching here keeps a throwing callback from ending the interval;
                            // without it the exception would stop all later ticks.
                            try {
                                callback.onTick(tick);
                            } catch (Throwable throwable) {
                                Log.e("RxTimerUtil", "=onNext=doNext error=" + throwable.getMessage(), throwable);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e("RxTimerUtil", "=onError=" + t.getMessage());
                        // This disposes whatever subscription disposable holds at that moment.
                        cancel();
                    }

                    @Override
                    public void onComplete() {
                    }

                });
    }

}
