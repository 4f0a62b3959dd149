// Stand-in for the Aliyun OSS Android SDK (not served by Maven Central): only the members this app calls.
package com.alibaba.sdk.android.oss.internal;

import java.util.concurrent.CountDownLatch;

import okhttp3.Call;

/** A running async request: can be cancelled or waited for. */
public class OSSAsyncTask<T> {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Call call;
    private volatile boolean canceled;
    private volatile T result;

    public void setCall(Call call) {
        this.call = call;
        if (canceled) call.cancel();
    }

    public void cancel() {
        canceled = true;
        Call current = call;
        if (current != null) current.cancel();
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isCompleted() {
        return done.getCount() == 0;
    }

    public void waitUntilFinished() {
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public T getResult() {
        waitUntilFinished();
        return result;
    }

    public void finish(T result) {
        this.result = result;
        done.countDown();
    }
}
