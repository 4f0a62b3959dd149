/*
 * Registers a common service provider with ARouter under a fixed path. Its init hook does nothing.
 */
package com.dravivia.common.pub.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.elranix.lib_base.route.provider.ICommonServiceProvider
import repo.impl.DefaultRepo

@Route(path = "/common/CommonServiceProvider")
class CommonServiceProvider : ICommonServiceProvider {
    /**
     * Built only on first access.
     */
    private val service: DefaultRepo by lazy { DefaultRepo() }

    override fun init(context: Context?) { }
}
