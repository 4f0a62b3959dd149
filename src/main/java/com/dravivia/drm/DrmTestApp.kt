/*
 * Application class that adds nothing to BaseApplication.
 */
package com.dravivia.drm

import com.elranix.lib_base.base.BaseApplication

 class DrmTestApp : BaseApplication()
