// Stand-in for the Aliyun mobile push SDK (not served by Maven Central): only the members this app calls. There is no push channel here.
package com.alibaba.sdk.android.push;

import android.app.Application;

/** Vendor push channel registration; no vendor channel here, so it does nothing. */
public class HonorRegister {
    public static boolean register(Application application) {
        return false;
    }
}
