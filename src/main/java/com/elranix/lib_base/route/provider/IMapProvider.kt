/*
 * Declares a routable map service that callers initialise, query for readiness and release as
 * separate steps.
 */
package com.elranix.lib_base.route.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IMapProvider : IProvider {
    /**
     * 判断地图是否已准备好
     */
    fun isMapReady(): Boolean

    /**
     * 销毁地图资源
     */
    fun releaseMap()

    fun initMap()
}
