// Stand-in for the Aliyun mobile push SDK (not served by Maven Central): only the members this app calls. There is no push channel here.
package com.alibaba.sdk.android.push;

/** Outcome of a push service call. */
public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
