/*
 * ARouter provider contract exposing a main activity class and night mode switching.
 */
package com.elranix.lib_base.route.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IMainProvider : IProvider {

    val mainActivity: Class<*>

    fun setNightMode(nightMode: Boolean)

}
