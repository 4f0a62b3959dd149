// Stand-in for Huawei HMS Location Kit (not served by Maven Central): only the members this app calls. Fixes come from the platform LocationManager (GPS provider).
package com.huawei.hmf.tasks;

/** Told a task's failure. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
