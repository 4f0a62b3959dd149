// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served by Maven Central): only the members this app calls.
package me.jessyan.autosize;

import android.app.Activity;

/**
 * Told before and after AutoSize adapts the density for an activity it has started tracking.
 */
public interface onAdaptListener {

    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
