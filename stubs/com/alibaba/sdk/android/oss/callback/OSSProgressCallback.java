// Stand-in for the Aliyun OSS Android SDK (not served by Maven Central): only the members this app calls.
package com.alibaba.sdk.android.oss.callback;

/** Bytes sent so far of the total. */
public interface OSSProgressCallback<T> {
    void onProgress(T request, long currentSize, long totalSize);
}
