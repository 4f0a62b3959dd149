package config

import app.prefs.MapSettings
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.elranix.lib_base.data.bean.MapLayerBean

/**
 * 地图各功能图层与功能入口的开关。
 * Layer switches read the user's map settings; a module entry is on when its page is routed in
 * this build.
 */
object FeatureSwitch {

    fun isCommunityEnabled(): Boolean = MapSettings.isCommunityEnabled()

    fun isPatrolRouteEnabled(): Boolean = MapSettings.isRouteEnabled()

    fun isPatrolSignInPointEnabled(): Boolean = MapSettings.isSignInPointEnabled()

    /** 至少勾选了一个栅格图层 */
    fun isRasterEnabled(): Boolean = MapSettings.getSelectedRasters().isNotEmpty()

    fun isDeployCameraEnabled(): Boolean = MapSettings.isCameraEnabled()

    fun isFacilityBoundaryEnabled(): Boolean = MapSettings.isBoundaryEnabled()

    fun isFacilitySignEnabled(): Boolean = MapSettings.isSignEnabled()

    fun isMicroStationEnabled(): Boolean = MapSettings.isMicroStationEnabled()

    fun isDeployVoicePrintEnabled(): Boolean = MapSettings.isVoicePrintEnabled()

    fun isVideoMonitorEnabled(): Boolean = MapSettings.isVideoMonitorEnabled()

    fun isUserLocationEnabled(): Boolean = MapSettings.isUserLocEnabled()

    /** 物种速记页面在本构建中有路由时开启 */
    fun isSpeciesEnabled(): Boolean = hasRoute("/species/SpeciesShorthandFragment")

    /** 记下当前查看的图层标记，详情页从地图设置中读取 */
    fun addLayer(layer: MapLayerBean?) {
        MapSettings.setCurrentLayer(layer)
    }

    private fun hasRoute(path: String): Boolean =
        runCatching {
            // completion throws when no route is registered for the path.
            LogisticsCenter.completion(ARouter.getInstance().build(path))
            true
        }.getOrDefault(false)
}
