package com.dravivia.erange;

import android.os.Environment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * External storage as a device has it, mounted from the process's start (Robolectric's is removed): the app opens
 * its databases there when its Application is created, before any test or start step runs.
 */
@Implements(Environment.class)
public class MountedEnvironment extends ShadowEnvironment {
    @Implementation
    protected static String getExternalStorageState() {
        return Environment.MEDIA_MOUNTED;
    }
}
