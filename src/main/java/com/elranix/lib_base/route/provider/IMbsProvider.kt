/*
 * ARouter provider contract that combines device list listener and actions callbacks with a
 * context-taking init2 entry point.
 */
package com.elranix.lib_base.route.provider

import android.content.Context
import app.callback.DeviceListActions
import app.callback.DeviceListListener
import com.alibaba.android.arouter.facade.template.IProvider

interface IMbsProvider : IProvider, DeviceListListener, DeviceListActions {

    fun init2(context: Context)

}
